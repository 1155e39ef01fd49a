/*
 * Contract for an object that hands out a NamedItem2 through getNamedItem.
 */
package com.belnevo.sfxnet.internal;

public interface NamedItemProvider {
  public NamedItem2 getNamedItem();
}

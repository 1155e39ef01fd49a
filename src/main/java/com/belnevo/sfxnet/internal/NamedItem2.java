/*
 * Contract for an object that reports its name as a String.
 */
package com.belnevo.sfxnet.internal;

public  interface NamedItem2  {
  public String getName();
}

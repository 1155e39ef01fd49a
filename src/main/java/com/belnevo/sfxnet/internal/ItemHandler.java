/*
 * Callback that receives a ManagedException through its single method.
 */
package com.belnevo.sfxnet.internal;

public interface ItemHandler {
  public void handle(ManagedException e);
}

/*
 * Callback that receives objects one at a time through accept.
 */
package com.belnevo.sfxnet.internal;

public interface ObjectSink {
  void accept(com.belnevo.sfxnet.System.Object o);

}

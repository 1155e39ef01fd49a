/*
 * An event-argument type whose constructor ignores its ComponentHost argument and stores nothing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

public class CustomEventArgs extends EventArgs {
  public CustomEventArgs(ComponentHost arg)
  {
  }

}

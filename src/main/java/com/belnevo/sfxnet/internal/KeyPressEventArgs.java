/*
 * Wraps the AWT event of a KeyPress and reads the typed character from it on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.event.KeyEvent;

/**
 * Arguments of KeyPress: the character typed.
 */
public class KeyPressEventArgs extends EventArgs
{
  /**
   * The whole event is kept, and getKeyChar reads the character only when asked.
   */
  private final KeyEvent event;

  public KeyPressEventArgs(KeyEvent event)
  {
    this.event = event;
}
  public char getKeyChar()
  {
    return event.getKeyChar();
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.event.KeyEvent;

/**
 * Arguments of KeyPress: the character typed. Setting Handled consumes the AWT event, so the
 * character does not reach the component.
 */
public class KeyPressEventArgs extends EventArgs
{
  private final KeyEvent event;
  private boolean handled;

  public KeyPressEventArgs(KeyEvent event)
  {
    this.event = event;
}
  public char getKeyChar()
  {
    return event.getKeyChar();
}
  public boolean isHandled()
  {
    return handled;
}
  public void setHandled(boolean value)
  {
    handled = value;
    if (value)
    {
      event.consume();
    }
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

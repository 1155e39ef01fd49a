package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.event.KeyEvent;

/**
 * Arguments of KeyDown and KeyUp. The AWT key code becomes the framework's key code (the two
 * agree for letters, digits, arrows, function keys and the numeric pad).
 */
public class KeyEventArgs extends EventArgs
{
  private final int keyCode;

  public KeyEventArgs(KeyEvent event)
  {
    // The code is converted once, here; the AWT event itself is not kept.
    this.keyCode = toKeyCode(event.getKeyCode());
}
  /**
   * Codes that differ between AWT and the framework; any other code is kept as it is.
   */
  static int toKeyCode(int vk)
  {
    // For example, VK_ENTER is 10 in AWT but 13 here, and VK_DELETE is 127 but 46.
    switch (vk)
    {
      case KeyEvent.VK_ENTER: return 13;
      case KeyEvent.VK_DELETE: return 46;
      case KeyEvent.VK_INSERT: return 45;
      case KeyEvent.VK_PRINTSCREEN: return 44;
      case KeyEvent.VK_WINDOWS: return 91;
      case KeyEvent.VK_CONTEXT_MENU: return 93;
      case KeyEvent.VK_SEMICOLON: return 186;
      case KeyEvent.VK_EQUALS: return 187;
      case KeyEvent.VK_COMMA: return 188;
      case KeyEvent.VK_MINUS: return 189;
      case KeyEvent.VK_PERIOD: return 190;
      case KeyEvent.VK_SLASH: return 191;
      case KeyEvent.VK_OPEN_BRACKET: return 219;
      case KeyEvent.VK_BACK_SLASH: return 220;
      case KeyEvent.VK_CLOSE_BRACKET: return 221;
      // Any code not listed above passes through unchanged, so adding a key that differs means
      // adding a case.
      default: return vk;
    }
}
  public int getKeyCode()
  {
    return keyCode;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

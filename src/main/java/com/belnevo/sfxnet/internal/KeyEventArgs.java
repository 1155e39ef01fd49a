package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.event.KeyEvent;

/**
 * Arguments of KeyDown and KeyUp. The AWT key code becomes the framework's key code (the two
 * agree for letters, digits, arrows, function keys and the numeric pad); the modifier keys are
 * the bits Shift 0x10000, Control 0x20000 and Alt 0x40000. Setting Handled consumes the AWT
 * event.
 */
public class KeyEventArgs extends EventArgs
{
  public static final int Shift = 0x10000;
  public static final int Control = 0x20000;
  public static final int Alt = 0x40000;

  private final KeyEvent event;
  private final int keyCode;
  private final int modifiers;
  private boolean handled;

  public KeyEventArgs(KeyEvent event)
  {
    this.event = event;
    this.keyCode = toKeyCode(event.getKeyCode());
    int m = 0;
    if (event.isShiftDown()) m |= Shift;
    if (event.isControlDown()) m |= Control;
    if (event.isAltDown()) m |= Alt;
    this.modifiers = m;
}
  /**
   * Codes that differ between AWT and the framework; any other code is kept as it is.
   */
  static int toKeyCode(int vk)
  {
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
      default: return vk;
    }
}
  public int getKeyCode()
  {
    return keyCode;
}
  public int getModifiers()
  {
    return modifiers;
}
  public int getKeyData()
  {
    return keyCode | modifiers;
}
  public boolean isShift()
  {
    return (modifiers & Shift) != 0;
}
  public boolean isControl()
  {
    return (modifiers & Control) != 0;
}
  public boolean isAlt()
  {
    return (modifiers & Alt) != 0;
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

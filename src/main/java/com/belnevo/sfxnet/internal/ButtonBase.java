package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.io.Serializable;

import javax.swing.AbstractButton;

/**
 * Base of the controls hosted on a Swing button. It reports the text alignment as a
 * ContentAlignment code (1, 2, 4 top; 16, 32, 64 middle; 256, 512, 1024 bottom; left, centre,
 * right within each row): 32, MiddleCenter.
 */
public abstract class ButtonBase extends Control implements Serializable
{
  /**
   * Starts at 32, MiddleCenter.
   */
  private int textAlign = 32;

  /**
   * Builds nothing; the subclass sets its host through initialize.
   */
  protected ButtonBase(int dummy)
  {
    super(dummy);
}
  protected ButtonBase(AbstractButton host)
  {
    // The Swing button becomes the host of this control.
    super(host);
}
  /**
   * The text alignment code.
   */
  public int getImageWidth()
  {
    return textAlign;
}
  /**
   * Reports System.Windows.Forms as the assembly of this type.
   */
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private static final long serialVersionUID = 1L;

}

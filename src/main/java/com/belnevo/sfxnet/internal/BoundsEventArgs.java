/*
 * Event data that stores a Rectangle reference given at construction and hands the same reference
 * back from getInvalidRect.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Carries the rectangle of a control that was invalidated.
 */
public class BoundsEventArgs extends EventArgs
{
  /**
   * Stored as given with no null check, so getInvalidRect may return null.
   */
  private Rectangle invalidRect;

  public BoundsEventArgs(Rectangle invalidRect)
  {
    this.invalidRect = invalidRect;
}
  public Rectangle getInvalidRect()
  {
    return invalidRect;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Style of one row of a TableLayoutPanel. The size type is 0 AutoSize, 1 Absolute or 2
 * Percent; a height of 0 makes the panel use each control's own height.
 */
public class RowStyle extends com.belnevo.sfxnet.System.Object
{
  private int sizeType;
  private float height;

  /**
   * The no-argument form leaves size type 0 and height 0.
   */
  public RowStyle()
  {
}
  /**
   * Neither value is checked here; any int and float are stored as given.
   */
  public RowStyle(int sizeType, float height)
  {
    this.sizeType = sizeType;
    this.height = height;
}
  public int getSizeType()
  {
    return sizeType;
}
  public float getHeight()
  {
    return height;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

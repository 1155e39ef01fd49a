package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Style of one column of a TableLayoutPanel. The size type is 0 AutoSize, 1 Absolute or 2
 * Percent; a width of 0 makes the panel use each control's own width.
 */
public class ColumnStyle extends com.belnevo.sfxnet.System.Object
{
  private int sizeType;
  private float width;

  /**
   * Size type 0 (AutoSize) and width 0.
   */
  public ColumnStyle()
  {
}
  /**
   * Both values are kept as given, with no range check.
   */
  public ColumnStyle(int sizeType, float width)
  {
    this.sizeType = sizeType;
    this.width = width;
}
  public int getSizeType()
  {
    return sizeType;
}
  public float getWidth()
  {
    return width;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

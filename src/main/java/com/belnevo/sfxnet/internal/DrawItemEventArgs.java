package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Arguments of the DrawItem event of an owner-drawn item: where to draw, with which font and
 * Graphics, the item index and the DrawItemState bits (1 = Selected).
 */
public class DrawItemEventArgs extends EventArgs
{
  private Rectangle bounds;
  private Font font;
  private Graphics graphics;
  private int index;
  /**
   * DrawItemState bits, so test one with a mask, for example state & 1 for Selected.
   */
  private int state;
  private Color foreColor;

  /**
   * With no colour given, the fore colour is null.
   */
  public DrawItemEventArgs(Rectangle bounds, Font font, Graphics graphics, int index, int state)
  {
    this(bounds, font, graphics, index, state, null);
}
  /**
   * All values are kept as given, with no checks.
   */
  public DrawItemEventArgs(Rectangle bounds, Font font, Graphics graphics, int index, int state, Color foreColor)
  {
    this.bounds = bounds;
    this.font = font;
    this.graphics = graphics;
    this.index = index;
    this.state = state;
    this.foreColor = foreColor;
}
  public Rectangle getBounds()
  {
    return bounds;
}
  public Font getFont()
  {
    return font;
}
  public Graphics getGraphics()
  {
    return graphics;
}
  public int getIndex()
  {
    return index;
}
  public int getState()
  {
    return state;
}
  /**
   * Null when the five-argument constructor built this.
   */
  public Color getForeColor()
  {
    return foreColor;
}
  public static Assembly GetAssembly() {
    // Reports System.Windows.Forms as the assembly.
    return new System_Windows_Forms();
}

}

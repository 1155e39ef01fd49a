/*
 * Carries a Graphics and a clip rectangle to paint handlers; dispose releases the graphics and
 * clears the rectangle.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PaintEventArgs extends EventArgs implements Disposable
{
  public PaintEventArgs(Graphics graphics, Rectangle clipRect)
  {
    this.graphics = graphics;
clipRectangle = clipRect;
}
  public Graphics getGraphics()
  {
    return graphics;
}
  public Rectangle getClipRectangle()
  {
    return clipRectangle;
}
  public void dispose()
  {
    // After this, getClipRectangle returns null while getGraphics still returns the disposed
    // object; a null graphics throws NullPointerException.
    graphics.dispose();
clipRectangle = null;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private Graphics graphics;
  private Rectangle clipRectangle;

}

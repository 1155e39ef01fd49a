package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Arguments of a tool tip's Draw event: the tool tip's bounds and the Graphics to draw with.
 */
public class DrawEventArgs extends EventArgs
{
  private Rectangle bounds;
  private Graphics graphics;

  public DrawEventArgs(Rectangle bounds, Graphics graphics)
  {
    this.bounds = bounds;
    this.graphics = graphics;
}
  public Rectangle getBounds()
  {
    return bounds;
}
  public Graphics getGraphics()
  {
    return graphics;
}
  public static Assembly GetAssembly() {
    // Reports System.Windows.Forms as the assembly.
    return new System_Windows_Forms();
}

}

/*
 * Finds, at construction, the screen device whose area contains a given point. It then reports
 * that screen's bounds, or the local environment's maximum window bounds when no screen contains
 * the point, as a library Rectangle. getControlBounds simply delegates to the control.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Rectangle;

public class ScreenBounds extends com.belnevo.sfxnet.System.Object {
  /**
   * Stays null when the point lies outside every screen, for example at negative coordinates with
   * a single monitor at the origin.
   */
  GraphicsDevice device = null;

  private ScreenBounds(Point point) {
    java.awt.Point p = point.toAwtPoint();
    
    // Find the screen that contains the point
    for (GraphicsDevice gd : GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()) {
      // Bounds are in the shared desktop coordinate space, so screens beside the primary one have
      // nonzero x or y.
      Rectangle r = gd.getDefaultConfiguration().getBounds();
      
      // Left and top edges are inclusive, right and bottom edges exclusive, so a point such as
      // x equal to r.x belongs to this screen.
      if (p.x >= r.x && p.x < (r.x + r.width) && p.y >= r.y && p.y < (r.y + r.height)) {
        device = gd;
        // The first matching device wins when screen areas overlap.
        break;
      }
    }
  }
  
  public com.belnevo.sfxnet.System.Drawing.Rectangle getBounds2() {
    Rectangle r;
    
    if (device != null) {
      r = device.getDefaultConfiguration().getBounds();
    } else {
      // This fallback excludes areas such as task bars, so it can be smaller than the full screen.
      r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
    }
    
    return com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getNETObject(r);
  }
  
  /**
   * This is the only way to build an instance, because the constructor is private.
   */
  public static ScreenBounds forPoint(Point point) {
    return new ScreenBounds(point);
  }

  public static com.belnevo.sfxnet.System.Drawing.Rectangle getControlBounds(Control c) {
    return c.getBoundsRectangle();
  }

  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
  }
}

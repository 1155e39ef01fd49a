/*
 * Hands out solid brushes for four palette colors: each getter builds a new SolidBrush from the
 * matching Color getter on every call, so no brush is cached or shared between callers.
 * GetAssembly likewise returns a new System_Drawing assembly object each time.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Brushes extends com.belnevo.sfxnet.System.Object {
  private static final long serialVersionUID = 524376889L;

  public static Brush getPrimaryBrush() {
    return new SolidBrush(Color.getPrimaryColor());
  }

  public static Brush getSecondaryBrush() {
    return new SolidBrush(Color.getSecondaryColor());
  }

  public static Brush getTertiaryBrush() {
    return new SolidBrush(Color.getTertiaryColor());
  }

  public static Brush getQuaternaryBrush() {
    return new SolidBrush(Color.getQuaternaryColor());
  }

  public static Assembly GetAssembly() {
    return new System_Drawing();
  }
}

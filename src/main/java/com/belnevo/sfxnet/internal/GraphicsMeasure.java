/*
 * Static helper whose measure returns a default-constructed Size for a Graphics and an int, and
 * whose GetAssembly returns a new System_Windows_Forms.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class GraphicsMeasure extends com.belnevo.sfxnet.System.Object {
  public static Size measure(Graphics g, int v) {
    return new Size();
  }

  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
  }
}

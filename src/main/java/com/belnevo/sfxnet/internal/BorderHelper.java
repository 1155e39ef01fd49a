package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Color;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;

/**
 * Applies a BorderStyle to the native component of a control: 0 None (no border), 1 FixedSingle
 * (a one-pixel line) and 2 Fixed3D (a lowered bevel). Other values and components that are not
 * Swing components are left unchanged.
 */
public class BorderHelper
{
  public static void applyBorderStyle(Control control, int borderStyle)
  {
    Container c = control.getNativeComponent();
    // Containers that are not Swing components cannot take a Border, so they are left as they are.
    if (!(c instanceof JComponent))
    {
      return;
    }
    JComponent component = (JComponent) c;
    switch (borderStyle)
    {
      // Null removes the border altogether rather than setting an empty one.
      case 0: component.setBorder(null); break;
      case 1: component.setBorder(BorderFactory.createLineBorder(Color.BLACK)); break;
      case 2: component.setBorder(BorderFactory.createLoweredBevelBorder()); break;
      default: break;
    }
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

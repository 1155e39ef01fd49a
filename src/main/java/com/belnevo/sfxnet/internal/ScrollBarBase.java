package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.swing.JScrollBar;

/**
 * Forwards the enabled and visible state to one Swing scroll bar held for the wrapper's lifetime.
 * The package-private constructor limits subclasses to this package, and a null scroll bar fails
 * with NullPointerException on first use.
 */
public abstract class ScrollBarBase extends com.belnevo.sfxnet.System.Object {
  private JScrollBar scrollbar;

  ScrollBarBase(JScrollBar scrollbar) {
    this.scrollbar = scrollbar;
  }

  public boolean isEnabled() {
    return scrollbar.isEnabled();
  }

  public void setEnabled(boolean value) {
    scrollbar.setEnabled(value);
  }

  public boolean isVisible() {
    return scrollbar.isVisible();
  }

  public void setVisible(boolean value) {
    scrollbar.setVisible(value);
  }

  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
  }
}

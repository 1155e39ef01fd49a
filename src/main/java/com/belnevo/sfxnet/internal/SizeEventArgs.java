/*
 * Event data carrying one Size, which starts at 0x0. setSize copies into the held instance instead
 * of replacing it, so getSize always returns the same object, and changing that object changes the
 * event's size.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class SizeEventArgs extends DefaultEventArgs {
    private Size size;

    public SizeEventArgs() {
        this.size = new Size(0, 0);
    }

    public Size getSize() {
        return this.size;
    }

    public void setSize(Size size) {
        this.size.copyFrom(size);
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }
}

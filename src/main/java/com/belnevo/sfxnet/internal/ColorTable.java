/*
 * Base set of three colours. Each getter returns a new default-constructed Color. Neither the
 * class nor the getters are final, so a subclass can override them to supply other colours.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ColorTable extends com.belnevo.sfxnet.System.Object {
    public Color getBackColor() {
        return new Color();
    }

    public Color getForeColor() {
        return new Color();
    }

    public Color getBorderColor() {
        return new Color();
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }
}

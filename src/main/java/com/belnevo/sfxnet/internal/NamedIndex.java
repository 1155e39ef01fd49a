/*
 * Mutable pair of a name and an integer index, starting as null and 0, with plain getters and
 * setters and no checks on either value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NamedIndex extends com.belnevo.sfxnet.System.Object {

    private String name = null;
    private int index = 0;

    private static final long serialVersionUID = 2054776974L;

    public NamedIndex() {
        super();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}

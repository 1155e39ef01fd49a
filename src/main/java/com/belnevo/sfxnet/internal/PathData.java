/*
 * Holds a path as an array of PointF points and an array of short type codes. The accessors store
 * and return the arrays themselves, not copies, and GetAssembly reports System_Drawing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PathData extends com.belnevo.sfxnet.System.Object {
    
    private static final long serialVersionUID = 1623037054L;

    private PointF[] points;

    public PointF[] getPoints() { return this.points; }

    public void setPoints(PointF[] value) { this.points = value; }

    private short[] types;

    public short[] getTypes() { return this.types; }

    public void setTypes(short[] value) { this.types = value; }
    
     public static Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Drawing(); }
}

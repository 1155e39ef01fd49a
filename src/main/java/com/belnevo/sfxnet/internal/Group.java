package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One regular-expression group, as held by the GroupCollection of System.Text.RegularExpressions.
 */
public class Group extends com.belnevo.sfxnet.System.Object
{
    /**
     * Reports the System assembly, not mscorlib; each call makes a new object.
     */
    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}

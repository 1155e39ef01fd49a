package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One regular-expression match, as held by the MatchCollection of System.Text.RegularExpressions.
 */
public class Match extends com.belnevo.sfxnet.System.Object
{
    public static Assembly GetAssembly()
    {
        // Reports the System assembly, like Group; each call makes a new object.
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}

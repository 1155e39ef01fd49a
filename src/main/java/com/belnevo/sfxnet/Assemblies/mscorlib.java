package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The mscorlib assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class mscorlib extends Assembly
{
    public mscorlib()
    {
        // version repeats the Version in fullName; the two change together.
        this.version = "1.0.5000.0";
        this.fullName = "mscorlib, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
    }
}

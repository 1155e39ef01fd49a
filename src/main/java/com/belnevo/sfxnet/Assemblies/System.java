package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System extends Assembly
{
    public System()
    {
        // version repeats the Version in fullName; the two change together.
        this.version = "1.0.5000.0";
        this.fullName = "System, Version=1.0.5000.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
    }
}

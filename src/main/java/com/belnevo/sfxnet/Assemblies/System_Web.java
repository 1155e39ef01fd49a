package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System.Web assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System_Web extends Assembly
{
    public System_Web()
    {
        // version repeats the Version in fullName; the two change together.
        this.version = "2.0.0.0";
        this.fullName = "System.Web, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a";
    }
}

package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System.Configuration assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System_Configuration extends Assembly
{
    public System_Configuration()
    {
        // version repeats the Version in fullName; keep the two in step.
        this.version = "2.0.0.0";
        this.fullName = "System.Configuration, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a";
    }
}

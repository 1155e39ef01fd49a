package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System.Management assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System_Management extends Assembly
{
    public System_Management()
    {
        // version repeats the Version in fullName; keep the two in step.
        this.version = "2.0.0.0";
        this.fullName = "System.Management, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a";
    }
}

package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System.Windows.Forms assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System_Windows_Forms extends Assembly
{
    public System_Windows_Forms()
    {
        // version repeats the Version in fullName; keep the two in step.
        this.version = "2.0.0.0";
        this.fullName = "System.Windows.Forms, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
    }
}

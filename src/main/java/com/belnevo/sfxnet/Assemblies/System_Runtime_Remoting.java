package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System.Runtime.Remoting assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System_Runtime_Remoting extends Assembly
{
    public System_Runtime_Remoting()
    {
        // version repeats the Version in fullName; keep the two in step.
        this.version = "2.0.0.0";
        this.fullName = "System.Runtime.Remoting, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
    }
}

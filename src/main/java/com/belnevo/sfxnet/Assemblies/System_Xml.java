package com.belnevo.sfxnet.Assemblies;

import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The System.Xml assembly: AssemblyResolver loads it by name, with '.' read as '_'.
 */
public class System_Xml extends Assembly
{
    public System_Xml()
    {
        // version repeats the Version in fullName; the two change together.
        this.version = "2.0.0.0";
        this.fullName = "System.Xml, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b77a5c561934e089";
    }
}

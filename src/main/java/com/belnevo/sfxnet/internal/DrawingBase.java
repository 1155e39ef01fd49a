/*
 * An exception type whose GetAssembly builds a new System_Drawing object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DrawingBase extends SystemException implements AssemblyProvider
{
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}

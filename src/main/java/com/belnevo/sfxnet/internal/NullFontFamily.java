/*
 * Holds no state: the constructor ignores its name, dispose does nothing, and Clone returns null
 * rather than an instance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NullFontFamily extends AbstractObject implements Copyable, Disposable
{
    
    public NullFontFamily(String name) 
    {
    }
    
    public com.belnevo.sfxnet.System.Object Clone()
    {
        return null;
    }
    
    public void dispose()
    {
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }
}

/*
 * Provides a Disposable container of NativeResource items that stores nothing. The size argument
 * is ignored, setItems discards its value, getItems always returns null and dispose does nothing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NativeResourceArray extends com.belnevo.sfxnet.System.Object implements Disposable
{
    public NativeResourceArray(int size)
    {
    }

    public NativeResource[] getItems()
    {
        return null;
    }

    public void setItems(NativeResource[] value)
    {
    }

    public void dispose()
    {
    }

    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}

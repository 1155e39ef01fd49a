/*
 * Provides a Disposable resource whose constructor ignores its handle and size and keeps no state,
 * so dispose has nothing to release.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class NativeResource extends com.belnevo.sfxnet.System.Object implements Disposable
{
    public NativeResource(EmptyHandleHolder handle, long size)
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

/*
 * Disposable whose dispose does nothing, so it can be called any number of times; GetAssembly
 * returns a new System assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NoOpDisposable extends com.belnevo.sfxnet.System.Object implements Disposable
{
    public void dispose()
    {
    }
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}

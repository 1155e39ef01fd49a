/*
 * Provides a handle type whose one shared instance, Empty, is the constant null; the class holds
 * no state and offers only its assembly lookup.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class EmptyHandleHolder extends com.belnevo.sfxnet.System.Object
{
    public static final EmptyHandleHolder Empty = null;

    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}

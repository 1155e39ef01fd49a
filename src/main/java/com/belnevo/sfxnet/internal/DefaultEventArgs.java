/*
 * Event arguments that add nothing to EventArgs beyond a static accessor returning a new System
 * assembly object on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DefaultEventArgs extends EventArgs
{
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}

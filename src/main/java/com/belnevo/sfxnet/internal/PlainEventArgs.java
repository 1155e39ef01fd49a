/*
 * Event arguments with no data; EventDelegate's bound methods take this type as their second
 * parameter.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PlainEventArgs extends EventArgs
{
    public static Assembly GetAssembly()
    {
		return new com.belnevo.sfxnet.Assemblies.System();
    }
}

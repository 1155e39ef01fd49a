/*
 * Configurable remoting TCP channel type whose GetAssembly returns a new System_Runtime_Remoting
 * assembly object on each call.
 */
package com.belnevo.sfxnet.System.Runtime.Remoting.Channels.Tcp;

import com.belnevo.sfxnet.Assemblies.System_Runtime_Remoting;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Configurable;

public class TcpChannel extends Object implements Configurable
{

    public static Assembly GetAssembly()
    {
        return new System_Runtime_Remoting();
    }
    
}

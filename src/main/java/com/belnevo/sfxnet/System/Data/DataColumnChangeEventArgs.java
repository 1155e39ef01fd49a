/*
 * Event-argument type with no data of its own whose static GetAssembly returns a newly built
 * System_Data assembly.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DataColumnChangeEventArgs extends EventArgs 
{ 
public static Assembly GetAssembly() 
{ 
    return new com.belnevo.sfxnet.Assemblies.System_Data();
} 
}

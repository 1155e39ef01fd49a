/*
 * Delegate for row change events whose target methods take a System Object and a
 * DataRowChangeEventArgs. Its constructors bind a named method on an instance or on a referenced
 * type, and Invoke forwards the arguments to MulticastDelegate's void invocation.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Data.DataRowChangeEventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DataRowChangeHandler extends MulticastDelegate
{

    /**
     * Clone uses this copy constructor, so each clone is built through MulticastDelegate's copy
     * constructor.
     */
    protected DataRowChangeHandler(DataRowChangeHandler obj)
        
    {
        super(obj);
    }
    
    public DataRowChangeHandler(com.belnevo.sfxnet.System.Object target, String methodName)
    {
        // The Class array fixes the signature the named method must match: (System.Object,
        // DataRowChangeEventArgs).
        super(target, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataRowChangeEventArgs.class});
    }
    
    public DataRowChangeHandler(String typereference, String methodName)
    {
        super(typereference, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, DataRowChangeEventArgs.class});
    }
    
    public void Invoke(Object... args)  throws SfxRuntimeException
    {
        invokeVoid(args);
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object Clone()
    {
        return new DataRowChangeHandler(this);
    }
    
    public static Assembly GetAssembly()
    {
        return new System_Data();
    }
}

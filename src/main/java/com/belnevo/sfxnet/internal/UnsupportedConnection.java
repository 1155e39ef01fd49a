/*
 * Connection type whose open, getState and setConnectionString throw
 * UnsupportedOperationException. Clone returns null, and both constructors do nothing; the string
 * form ignores its connectionString argument.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class UnsupportedConnection extends RowSetBase implements DescriptorHolder, Copyable, Disposable
{

    @Override
    public void open()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }


    public int getState()
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setConnectionString(String value)
    {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    
    public UnsupportedConnection()
    {
        
    }
    
    public UnsupportedConnection(String connectionString)
    {
        
    }
    
    /**
     * Returns null rather than a copy, so callers of Clone must handle null.
     */
    public com.belnevo.sfxnet.System.Object Clone()
    {
        return null;
    }
    
    public static Assembly GetAssembly()
    {
        return new System_Data();
    }
    
}

/*
 * Keeps one NamedItem descriptor in a field that getDescriptor and setDescriptor read and write
 * directly. getTables and convert always return null, and dispose does nothing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Data.DataTableCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DataSetHolder extends NullSite implements DescriptorHolder, Disposable, TypeConverter2
{
    /**
     * Starts as null, so getDescriptor returns null until setDescriptor is called.
     */
    private NamedItem dataSet = null;

    @Override
    public NamedItem getDescriptor()
    {
        return dataSet;
    }

    @Override
    public void setDescriptor(NamedItem value)
    {
        dataSet = value;
    }
    
    public DataTableCollection getTables()
    {
        return null;
    }

    @Override
    public void dispose()
    {
        
    }

    @Override
    public com.belnevo.sfxnet.System.Object convert(Type sourceType)
    {
        return null;
    }
    
    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

}

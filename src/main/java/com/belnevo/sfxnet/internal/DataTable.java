/*
 * Table object that keeps three delegate chains for row events; each chain is grown with Combine
 * and shrunk with Remove by its add and remove methods. The column, row, property, constraint,
 * default row, view, name and descriptor getters all return null, and so does convert. The setters
 * and dispose do nothing, so getDescriptor and getTableName never reflect what was set.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Data.DataColumnCollection;
import com.belnevo.sfxnet.System.Data.DataRow;
import com.belnevo.sfxnet.System.Data.DataRowCollection;
import com.belnevo.sfxnet.System.Data.DataView;
import com.belnevo.sfxnet.System.Data.PropertyCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class DataTable extends NullSite implements DescriptorHolder, Disposable, TypeConverter2
{
    public DataColumnCollection getColumns()
    {
        return null;
    }

    public PropertyCollection getExtendedProperties()
    {
        return null;
    }

    public DataRowCollection getRows()
    {
        return null;
    }

    @Override
    public NamedItem getDescriptor()
    {
        return null;
    }

    @Override
    public void setDescriptor(NamedItem value)
    {
        
    }

    public DataParameter []getConstraints()
    {
        return null;
    }
    
    public void setConstraints(DataParameter []value)
    {
        
    }

    public DataRow getDefaultRow()
    {
        return null;
    }
    
    public DataView getDefaultView()
    {
        return null;
    }
    
    public String getTableName()
    {
        return null;
    }

    public void setTableName(String val)
    {
        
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

    
    /**
     * Null until the first add; afterwards it holds the combined chain of DataColumnChangeDelegate
     * handlers.
     */
    private DataColumnChangeDelegate rowChangedHandler = null;
    public void addRowChangedHandler(DataColumnChangeDelegate value)
    {
        // Stores the result of Combine on the current chain and the new handler back into the
        // field. The add and remove methods are the only code that changes the field, and they do
        // so without locking.
        rowChangedHandler = (DataColumnChangeDelegate)DataColumnChangeDelegate.Combine(rowChangedHandler, value);
    }

    public void removeRowChangedHandler(DataColumnChangeDelegate value)
    {
        // Remove takes the current chain and the handler to drop, and its result replaces the
        // field, so later adds build on the reduced chain.
        rowChangedHandler = (DataColumnChangeDelegate)DataColumnChangeDelegate.Remove(rowChangedHandler, value);
    }
        
    /**
     * rowChangingHandler and rowDeletingHandler hold DataRowChangeHandler chains and are kept in
     * the same way as rowChangedHandler.
     */
    private DataRowChangeHandler rowChangingHandler = null;
    public void addRowChangingHandler(DataRowChangeHandler value)
    {
        rowChangingHandler = (DataRowChangeHandler)DataRowChangeHandler.Combine(rowChangingHandler, value);
    }

    public void removeRowChangingHandler(DataRowChangeHandler value)
    {
        rowChangingHandler = (DataRowChangeHandler)DataRowChangeHandler.Remove(rowChangingHandler, value);
    }
    
    private DataRowChangeHandler rowDeletingHandler = null; 
    public void addRowDeletingHandler(DataRowChangeHandler value)
    {
        rowDeletingHandler = (DataRowChangeHandler)DataRowChangeHandler.Combine(rowDeletingHandler, value);
    }

    public void removeRowDeletingHandler(DataRowChangeHandler value)
    {
        rowDeletingHandler = (DataRowChangeHandler)DataRowChangeHandler.Remove(rowDeletingHandler, value);
    }    

}

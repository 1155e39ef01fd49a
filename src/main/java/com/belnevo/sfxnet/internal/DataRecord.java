/*
 * Reads a record's fields by position or by name, reports how many fields there are, and fills a
 * caller-supplied array through readValues, which returns an int. The nested holder returns a new
 * System_Data assembly on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DataRecord
{
    public int getFieldCount();

    public com.belnevo.sfxnet.System.Object getFieldByName(String name);
    public com.belnevo.sfxnet.System.Object getField(int i);

    public int readValues(com.belnevo.sfxnet.System.Object []arr);


    public static class DataRecordAssemblyHolder
    {
        public static Assembly GetAssembly()
        {
            return new System_Data();
        }
    }
}

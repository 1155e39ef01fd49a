/*
 * Indexer over items by position or by name. Its getters always return null and its setter
 * discards the value; GetAssembly returns a new System_Data.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ItemIndexer extends com.belnevo.sfxnet.System.Object
{

    public com.belnevo.sfxnet.System.Object getItemObject(int index)
    {
        return null;
    }

    public com.belnevo.sfxnet.System.Object getItemObjectByName(String name)
    {
        return null;
    }

    public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
    {
        
    }
    
    public static Assembly GetAssembly()
    {
        return new System_Data();
    }
}

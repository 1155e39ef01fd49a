package com.belnevo.sfxnet.System.Diagnostics;

import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CollectionContract;
import com.belnevo.sfxnet.internal.SyncRootHandle;
import com.belnevo.sfxnet.internal.EnumerableContract;
import com.belnevo.sfxnet.internal.CounterCreationEntry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Delegates every list operation to CollectionBase; the overrides add no checks of their own.
 */
public class CounterCreationDataCollection extends CollectionBase implements IList, CollectionContract, EnumerableContract, Serializable
{
    
private static final long serialVersionUID=1119221198L;

@Override
public int getCount()
{
return super.getCount();
}

@Override
public com.belnevo.sfxnet.System.Object getItemObject(int i1)
{
return super.getItemObject(i1);
}

@Override
public void setItemObject(int i, com.belnevo.sfxnet.System.Object value)
{
super.setItemObject(i, value);
}

@Override
public int indexOfItem(com.belnevo.sfxnet.System.Object value)
{
return super.indexOfItem(value);
}

/**
 * Typed lookup that shares the base index search, so the result matches indexOfItem for the same
 * value.
 */
public int indexOfCounter(CounterCreationEntry value)
{
    return super.indexOfItem(value);
}

@Override
public void Clear()
{
super.Clear();
}

@Override
public boolean containsItem(com.belnevo.sfxnet.System.Object value)
{
return super.containsItem(value);
}

@Override
public SyncRootHandle getSyncRoot()
{
return super.getSyncRoot();
}

/**
 * Adds without checking that the value is a CounterCreationEntry; the element type is not enforced
 * here.
 */
@Override
public int addItem(com.belnevo.sfxnet.System.Object value)
{
return super.addItem(value);

}

@Override
public void insertItem(int i, com.belnevo.sfxnet.System.Object value)
{
super.insertItem(i, value);
}

@Override
public void removeItem(com.belnevo.sfxnet.System.Object value)
{
super.removeItem(value);
}

@Override
public void removeAt(int i)
{
super.removeAt(i);
}

/**
 * Reports the System assembly as the owner.
 */
public static Assembly GetAssembly()
{
    return new com.belnevo.sfxnet.Assemblies.System();
}

/**
 * Writes a single marker byte; the items held by the base list are not serialized.
 */
private void writeObject(ObjectOutputStream oos) throws IOException{
    byte tmp=1;
    oos.writeByte(tmp);
}

/**
 * Consumes exactly the one byte writeObject writes; keep the two in step, or the rest of the
 * stream misaligns.
 */
private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException{
    
int n=0;
byte tmp=ois.readByte();

}

}

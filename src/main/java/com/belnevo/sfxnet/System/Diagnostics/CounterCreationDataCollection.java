/*
 * Collection of counter-creation entries whose list operations all pass straight to
 * CollectionBase, so storage, bounds checks and ordering are whatever the base class keeps. The
 * overrides add no behavior of their own, and indexOfCounter gives a typed search over the same
 * store. GetAssembly reports the System assembly, and Java serialization is customized so that
 * this class writes and reads a single byte.
 */
package com.belnevo.sfxnet.System.Diagnostics;

import com.belnevo.sfxnet.System.Collections.CollectionBase;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.internal.CounterCreationEntry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CounterCreationDataCollection extends CollectionBase implements IList, ICollection, IEnumerable, Serializable
{
    
/**
 * Fixed stream id; changing it makes instances serialized under the old value fail to deserialize.
 */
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
public int indexOf(com.belnevo.sfxnet.System.Object value)
{
return super.indexOf(value);
}

/**
 * Typed lookup that shares the base index search, so the result matches indexOf for the same
 * value.
 */
public int indexOfCounter(CounterCreationEntry value)
{
    return super.indexOf(value);
}

@Override
public void Clear()
{
super.Clear();
}

@Override
public boolean contains3(com.belnevo.sfxnet.System.Object value)
{
return super.contains3(value);
}

@Override
public com.belnevo.sfxnet.System.Object getSyncRoot()
{
return super.getSyncRoot();
}

@Override
public int add3(com.belnevo.sfxnet.System.Object value)
{
return super.add3(value);

}

@Override
public void insert(int i, com.belnevo.sfxnet.System.Object value)
{
super.insert(i, value);
}

@Override
public void remove4(com.belnevo.sfxnet.System.Object value)
{
super.remove4(value);
}

@Override
public void removeAt(int i)
{
super.removeAt(i);
}

public static Assembly GetAssembly()
{
    return new com.belnevo.sfxnet.Assemblies.System();
}

/**
 * Writes one byte for this class's own part of the stream, and readObject reads exactly one byte
 * back, so the two must stay in step.
 */
private void writeObject(ObjectOutputStream oos) throws IOException{
    byte tmp=1;
    oos.writeByte(tmp);
}

private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException{
    
int n=0;
// Consuming the byte keeps the stream positioned for what follows, and its value is not checked.
byte tmp=ois.readByte();

}

}

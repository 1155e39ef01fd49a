/*
 * Holds no state. The constructors ignore their argument; getTypeName, getDependencies and
 * resolveType return null; setTypeName, configure and handleEvent do nothing. GetAssembly returns
 * a new System_Drawing instance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class TypeNameResolver extends com.belnevo.sfxnet.System.Object {

  public TypeNameResolver()
  {
  }

  public TypeNameResolver(Type id)
  {
  }

public String getTypeName()
  {
    return null;
  }

public void setTypeName(String typeName)
  {
  }

  protected void configure(ValueStore store, EmptyValue value) {
  }

  protected DescriptorHolder[] getDependencies(ComponentHost host) {
    return null;
  }

  protected void handleEvent(CustomEventArgs args) {
  }

  /**
   * Returns null for every input, so callers receive no Type from this class.
   */
  protected Type resolveType(ComponentHost obj, AssemblyName assemblyName, String name, boolean flag) {
    return (Type)null;
  }
  
  public static Assembly GetAssembly() {
	  return new System_Drawing();
  }
}

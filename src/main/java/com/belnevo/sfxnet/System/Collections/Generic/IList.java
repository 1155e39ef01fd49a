/*
 * Declares the indexed-list contract (position lookup, insert, remove by index, get and set) on
 * top of ICollection and IEnumerable. Its Resolver has no logic of its own: each method passes
 * straight to CollectionResolver, the same calls List.Resolver makes.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.sfxUtils.CollectionResolver;

public abstract interface IList<T> extends ICollection<T>, IEnumerable<T>, com.belnevo.sfxnet.System.Collections.IEnumerable
{
  int indexOf(T item);

  void insert(int index, T item);

  void removeAt(int index);

  T get(int index);

  void set(int index, T value);

  public static class Resolver
  {
    /**
     * The two wrap methods take the element resolver as an argument. getNETObject and getAPIObject
     * take none and leave the choice to CollectionResolver.
     */
    public static Object wrapNetCollection(Object obj, ObjectResolver resolver)
    {
      return CollectionResolver.convertToNet(obj, resolver);
    }

    public static Object wrapApiCollection(Object obj, ObjectResolver resolver)
    {
      return CollectionResolver.convertToApi(obj, resolver);
    }

    public static Object getNETObject(Object obj)
    {
      return CollectionResolver.getNETObject(obj);
    }

    public static Object getAPIObject(Object obj)
    {
      return CollectionResolver.getAPIObject(obj);
    }

    public static ObjectResolver getResolver()
    {
      return CollectionResolver.getResolver();
    }
  }

  public static class AssemblyProvider
  {
    public static Assembly GetAssembly()
    {
      return new mscorlib();
    }
  }
}

/*
 * Bridges this library's enumerators and Java iterators in both directions. The Resolver turns a
 * Java Iterator into an EnumeratorAdapter and an enumerator into an IteratorAdapter. When given an
 * adapter that already wraps the other kind, it returns the wrapped object, so a round trip gives
 * back the original object and not a second layer. Each adapter converts elements as they pass
 * through, using the ObjectResolver it was built with: getApiObject on the way out of an
 * enumerator, getNetObject on the way into one.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IEnumerator<T> extends com.belnevo.sfxnet.System.Collections.IEnumerator, Disposable
{
  T getCurrent2();

  public static class Resolver implements ObjectResolver
  {
    /**
     * Shared instance, created on the first call to getResolver and reused after that.
     */
    private static ObjectResolver instance = null;

    public Object getApiObject(Object obj)
    {
      return getAPIObject(obj);
    }

    public Object getNetObject(Object obj)
    {
      return getNETObject(obj);
    }

    public static Object getNETObject(Object obj)
    {
      // The adapter converts its elements with the general System.Object resolver, not with this
      // enumerator resolver.
      return wrapNetEnumerator(obj, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
    }

    public static Object getAPIObject(Object obj)
    {
      return wrapApiEnumerator(obj, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
    }

    // Unwraps an adapted enumerator, or adapts a Java iterator to an enumerator.
    public static Object wrapNetEnumerator(Object obj, ObjectResolver resolver)
    {
      if ((obj instanceof IEnumerator.IteratorAdapter)) {
        return ((IEnumerator.IteratorAdapter)obj).enumerator;
      }
      // Any other value is cast to Iterator, so an argument that is neither an adapter nor an
      // Iterator throws ClassCastException here.
      return new IEnumerator.EnumeratorAdapter((Iterator)obj, resolver);
    }

    // Unwraps an adapted iterator, or adapts an enumerator to a Java iterator.
    public static Object wrapApiEnumerator(Object obj, ObjectResolver resolver)
    {
      if ((obj instanceof IEnumerator.EnumeratorAdapter)) {
        return ((IEnumerator.EnumeratorAdapter)obj).iterator;
      }
      // Any other value is cast to IEnumerator, with the same ClassCastException for an unrelated
      // type.
      return new IEnumerator.IteratorAdapter((IEnumerator)obj, resolver);
    }

    public static ObjectResolver getResolver()
    {
      if (instance == null) {
        instance = new IEnumerator.Resolver();
      }
      return instance;
    }
  }

  /**
   * Reads one element ahead. hasCurrent always holds the result of the most recent moveNext, so
   * hasNext only reports it and never moves the enumerator.
   */
  static class IteratorAdapter<T> implements Iterator<T>
  {
    IEnumerator<T> enumerator;
    private ObjectResolver resolver;
    private boolean hasCurrent;

    public IteratorAdapter(IEnumerator<T> enumerator, ObjectResolver resolver)
    {
      this.hasCurrent = false;

      this.enumerator = enumerator;
      this.resolver = resolver;
      // Advancing here moves the wrapped enumerator before the first hasNext call. For an empty
      // enumerator, hasCurrent starts false.
      advance();
    }

    public T next()
    {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      // The current element must be read before advance, because moveNext replaces it. For
      // elements a, b: the constructor moves to a; next returns a and moves to b; next returns b
      // and moveNext returns false, so hasNext is then false.
      Object apiObject = this.resolver.getApiObject(this.enumerator.getCurrent2());
      advance();
      return (T) apiObject;
    }

    public boolean hasNext()
    {
      return this.hasCurrent;
    }

    public void remove()
    {
      throw new UnsupportedOperationException();
    }

    private void advance()
    {
      this.hasCurrent = this.enumerator.moveNext();
    }
  }

  /**
   * Converts each Java item into a System.Object on moveNext and keeps it as current. Before the
   * first moveNext, current is null.
   */
  static class EnumeratorAdapter<T> implements IEnumerator<T>
  {
    Iterator<T> iterator;
    private com.belnevo.sfxnet.System.Object current;
    private ObjectResolver resolver;

    public EnumeratorAdapter(Iterator<T> iterator, ObjectResolver resolver)
    {
      this.iterator = iterator;
      this.resolver = resolver;
    }

    public T getCurrent2()
    {
      // Gives the stored element unboxed through ObjectBoxer, while getCurrent gives the boxed
      // System.Object.
      return (T)ObjectBoxer.unbox(this.current);
    }

    public void dispose()
    {
    }

    public com.belnevo.sfxnet.System.Object getCurrent()
    {
      return this.current;
    }

    public boolean moveNext()
    {
      // Clearing first means current is null once the iterator is exhausted.
      this.current = null;
      if (!this.iterator.hasNext()) {
        return false;
      }
      Object item = this.iterator.next();
      // The cast requires the resolver to return a System.Object. Any other result throws
      // ClassCastException.
      this.current = (com.belnevo.sfxnet.System.Object)this.resolver.getNetObject(item);
      return true;
    }

    public void reset()
    {
      throw new UnsupportedOperationException("Not supported yet.");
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

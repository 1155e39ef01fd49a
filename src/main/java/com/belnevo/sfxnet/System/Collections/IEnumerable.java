/*
 * Defines enumeration through getEnumerator and converts between it and Java iteration. The
 * Resolver maps Java Iterables and arrays to framework enumerables and back, and it unwraps an
 * existing adapter instead of wrapping it again, so a round trip returns the original object.
 * EnumerableIterable and IterableEnumerable are the two adapters; each builds the matching
 * iterator or enumerator through IEnumerator.Resolver on every call.
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

public interface IEnumerable
{
    //Methods
    IEnumerator getEnumerator();

    public static class AssemblyAccess {
        public static Assembly GetAssembly() {
            return new mscorlib();
        }
    }


    public static class Resolver implements ObjectResolver {

        public Object getApiObject(Object object) {
            return getAPIObject(object);
        }

        public Object getNetObject(Object object) {
            return getNETObject(object);
        }

        @SuppressWarnings("unchecked")
        public static Object getNETObject(Object object) {
            if (object == null) {
                return null;
            }

            // Order matters: an adapter is unwrapped first, Java arrays are then boxed, and
            // anything else is assumed to be an Iterable, so other types fail with
            // ClassCastException.
            if (object instanceof IEnumerable.EnumerableIterable) {
                return ((IEnumerable.EnumerableIterable) object).enumerable;
            }
            if (object.getClass().isArray()) {
                return ObjectBoxer.box(object);
            }
            return new IEnumerable.IterableEnumerable((Iterable<Object>) object);
        }

        public static Object getAPIObject(Object object) {
            if (object == null) {
                return null;
            }

            if (object instanceof IterableEnumerable) {
                return ((IterableEnumerable)object).iterable;
            }
            // Framework arrays become their unboxed Java counterparts; any other object must be an
            // IEnumerable, or the cast fails.
            if (object instanceof Array) {
                return ObjectBoxer.unbox((Array) object);
            }

            return new IEnumerable.EnumerableIterable((IEnumerable)object);
        }

        private static ObjectResolver resolverInstance = null;

        public static ObjectResolver getResolver() {
            // Created on the first call and reused after that.
            if (resolverInstance  == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
        }
    }

    public static class EnumerableIterable implements Iterable<Object> {
        public EnumerableIterable(IEnumerable enumerable) {
            this.enumerable = enumerable;
        }

        @SuppressWarnings("unchecked")
        public Iterator<Object> iterator() {
            // Each call asks the enumerable for a fresh enumerator, so the Iterable can be
            // iterated more than once.
            return (Iterator<Object>) (com.belnevo.sfxnet.System.Collections.IEnumerator.Resolver.getAPIObject(enumerable.getEnumerator()));
        }

        IEnumerable enumerable;
    }

    public static class IterableEnumerable extends com.belnevo.sfxnet.System.Object implements IEnumerable {
        public IterableEnumerable(Iterable<Object> iterable) {
            this.iterable = iterable;
        }

        public IEnumerator getEnumerator() {
            return (IEnumerator)IEnumerator.Resolver.getNETObject(iterable.iterator());
        }

        Iterable<Object> iterable;
    }

}

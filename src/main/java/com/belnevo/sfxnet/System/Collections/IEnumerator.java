/*
 * Defines step-by-step enumeration (moveNext, getCurrent, reset) and bridges it with
 * java.util.Iterator. The Resolver wraps an Iterator as an IteratorEnumerator, or an enumerator as
 * an EnumeratorIterator, and unwraps an existing adapter so that a round trip returns the
 * original. Each adapter converts elements as they pass, using the ObjectResolver that
 * getNETObject and getAPIObject take from System.Object.Resolver.getResolver().
 */
package com.belnevo.sfxnet.System.Collections;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;
import java.util.NoSuchElementException;

public interface IEnumerator  {

    //Properties
    com.belnevo.sfxnet.System.Object getCurrent();
    //Methods
    boolean moveNext();
    void reset();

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

        public static Object getNETObject(Object object) {
            return resolveNet(object, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
        }

        public static Object getAPIObject(Object object) {
            return resolveApi(object, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
        }

        @SuppressWarnings("unchecked")
        public static Object resolveNet( Object object,  ObjectResolver resolver) {
            // An EnumeratorIterator is unwrapped; anything else must be an Iterator, or the cast
            // fails.
            if (object instanceof EnumeratorIterator) {
                return ((EnumeratorIterator)object).enumerator;
            }
            return new IteratorEnumerator((Iterator<Object>)object, resolver);
        }

        public static Object resolveApi( Object object,  ObjectResolver resolver) {
            if (object instanceof IteratorEnumerator) {
                return ((IteratorEnumerator)object).iterator;
            }
            // The cast targets the non-generic IEnumerator, which is all the adapter needs.
            return new EnumeratorIterator((IEnumerator)object, resolver);
        }

        private static ObjectResolver resolverInstance = null;

        public static ObjectResolver getResolver() {
            if (resolverInstance  == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
        }
    }

    public static class EnumeratorIterator implements Iterator<Object> {

        public EnumeratorIterator(IEnumerator enumerator, ObjectResolver resolver) {
            this.enumerator = enumerator;
            this.resolver = resolver;
            // Advancing once at construction fills hasNextCache, so hasNext answers without moving
            // the enumerator, and the first next returns the first element.
            advance();
        }

        public Object next() {
            if (hasNext()) {
                // The element is read before advancing, because moveNext replaces what getCurrent
                // returns.
                Object ret = resolver.getApiObject(enumerator.getCurrent());
                advance();
                return ret;
            } else {
                throw new NoSuchElementException();
            }
        }

        public boolean hasNext() {
            return hasNextCache;
        }

        public void remove() {
            // Always throws, since the wrapped enumerator offers no way to remove an element.
            throw new UnsupportedOperationException();
        }

        private void advance() {
            hasNextCache = enumerator.moveNext();
        }

        private ObjectResolver resolver;

        IEnumerator enumerator;
        private boolean hasNextCache = false;
    }

    public static class IteratorEnumerator<T> implements IEnumerator {

        public IteratorEnumerator (Iterator<T> iterator, ObjectResolver resolver) {
            this.iterator = iterator;
            this.resolver = resolver;
        }

        public com.belnevo.sfxnet.System.Object getCurrent() {
            return current;
        }

        public boolean moveNext() {
            // Cleared first so that getCurrent returns null once the iterator is exhausted, for
            // example after the last element.
            current = null;
            if (iterator.hasNext()) {
                // Each Java element is converted by the resolver and then cast to the framework
                // Object.
                current = (com.belnevo.sfxnet.System.Object)resolver.getNetObject(iterator.next());
                return true;
            } else {
                return false;
            }
        }

        public void reset() {
            // Java iterators cannot rewind, so reset always throws.
            throw new UnsupportedOperationException("Not supported yet.");
        }

        private ObjectResolver resolver;
        Iterator<T> iterator;
        private com.belnevo.sfxnet.System.Object current;
    }

}

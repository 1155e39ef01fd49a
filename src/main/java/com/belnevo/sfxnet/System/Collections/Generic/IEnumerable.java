/*
 * Converts between this library's enumerables and Java Iterables in both directions. Toward this
 * library, Resolver wraps an Iterable in an EnumerableAdapter; toward Java, it wraps an
 * IEnumerable in an IterableAdapter. Each direction first unwraps an adapter made by the other, so
 * a round trip returns the original object instead of a double wrapper. Both adapters create their
 * iterators through IEnumerator.Resolver and pass along the element resolver they were built with.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.Iterator;

public interface IEnumerable<T> extends com.belnevo.sfxnet.System.Collections.IEnumerable {
	IEnumerator<T> getGenericEnumerator();

	static class Resolver implements ObjectResolver {
		/**
		 * Created on the first getResolver call and reused afterwards.
		 */
		private static ObjectResolver resolver = null; 

		static public Object getNETObject(Object o) {
			// The element resolver comes from System.Object.Resolver, so elements are converted
			// with the general object rules.
			return toNetWrapper(o, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
		}
	
		static public Object getAPIObject(Object o) {
			return toApiWrapper(o, com.belnevo.sfxnet.System.Object.Resolver.getResolver());
		}

		static public Object toNetWrapper(Object value, ObjectResolver resolver) {
			if (value instanceof IterableAdapter)
				return ((IterableAdapter<?>)value).source;
			return new EnumerableAdapter<Object>((Iterable<Object>)value, resolver);
		}

		static public Object toApiWrapper(Object value, ObjectResolver resolver) {
			if (value instanceof EnumerableAdapter)
				return ((EnumerableAdapter<?>)value).source;
			return new IterableAdapter<Object>((IEnumerable<Object>)value, resolver);
		}

		static public ObjectResolver getResolver() {
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}

		public Object getApiObject(Object o) {
			return getAPIObject(o);
		}

		public Object getNetObject(Object o) {
			return getNETObject(o);
		}
	}

	/**
	 * Asks the source for a fresh Java iterator on each enumerator request, so it can be
	 * enumerated again as often as the source allows.
	 */
	static class EnumerableAdapter<T> extends com.belnevo.sfxnet.System.Object implements IEnumerable<T> {
	    Iterable<Object> source;
	    ObjectResolver resolver;

	    public EnumerableAdapter(Iterable<Object> source, ObjectResolver resolver) {
	    	this.source = source;
	    	this.resolver = resolver;
	    }

		public IEnumerator getNonGenericEnumerator() {
			return getGenericEnumerator();
		}

		public IEnumerator<T> getGenericEnumerator() {
			return (IEnumerator<T>)IEnumerator.Resolver.wrapNetEnumerator(source.iterator(), resolver);
		}

		public com.belnevo.sfxnet.System.Collections.IEnumerator getEnumerator() {
			return getNonGenericEnumerator();
		}
	}

	/**
	 * Asks the source for a fresh generic enumerator on each iterator() call.
	 */
	static class IterableAdapter<T> implements Iterable<T> {
	    IEnumerable<T> source;
	    ObjectResolver resolver;

	    public IterableAdapter(IEnumerable<T> source, ObjectResolver resolver) {
	    	this.source = source;
	    	this.resolver = resolver;
	    }

		public Iterator<T> iterator() {
			return (Iterator<T>)IEnumerator.Resolver.wrapApiEnumerator(source.getGenericEnumerator(), resolver);
		}
	}

	static public class AssemblyProvider
	{
		static public com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()	{
			return (new com.belnevo.sfxnet.Assemblies.mscorlib());
		}
	}
}

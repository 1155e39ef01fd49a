/*
 * Declares the generic collection contract over elements of T: adding, removing, membership tests,
 * copying into an array, count and a read-only flag. It extends both the generic and the
 * non-generic enumerable interfaces. Nested helpers return the assembly object and route
 * conversions between this library's collections and plain Java ones to CollectionResolver.
 */
package com.belnevo.sfxnet.System.Collections.Generic;

public interface ICollection<T> extends IEnumerable<T>, com.belnevo.sfxnet.System.Collections.IEnumerable {
    void add(T item);
    void Clear();
    boolean contains(T item);
    void copyTo(T[] array, int index);
    boolean remove(T item);
   	int getCount();
   	boolean isReadOnly();

	class AssemblyProvider {
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()	{
			return (new com.belnevo.sfxnet.Assemblies.mscorlib());
		}
	}

	/**
	 * Each method forwards unchanged to CollectionResolver. The two convert methods take an
	 * explicit resolver, while the others leave that choice to CollectionResolver.
	 */
	class Resolver {
		static public Object toNetObject(Object value, com.belnevo.sfxnet.internal.ObjectResolver resolver) {
			return com.belnevo.sfxnet.sfxUtils.CollectionResolver.convertToNet(value, resolver);
		}
		static public Object toApiObject(Object value, com.belnevo.sfxnet.internal.ObjectResolver resolver) {
			return com.belnevo.sfxnet.sfxUtils.CollectionResolver.convertToApi(value, resolver);
		}
		static public Object getNETObject(Object o) {
			return com.belnevo.sfxnet.sfxUtils.CollectionResolver.getNETObject(o);
		}
		static public Object getAPIObject(Object o) {
			return com.belnevo.sfxnet.sfxUtils.CollectionResolver.getAPIObject(o);
		}
		static public com.belnevo.sfxnet.internal.ObjectResolver getResolver() {
			return com.belnevo.sfxnet.sfxUtils.CollectionResolver.getResolver();
		}
	}
}

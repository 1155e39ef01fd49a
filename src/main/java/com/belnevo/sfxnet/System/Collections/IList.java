/*
 * Declares the non-generic list contract: index-based insert, read, replace and remove on top of
 * the non-generic collection, with items of this library's Object type. add3 returns an int, and
 * remove4 returns nothing. The nested AssemblyProvider and Resolver have the same bodies as those
 * on the generic ICollection and delegate to the same CollectionResolver methods.
 */
package com.belnevo.sfxnet.System.Collections;

public interface IList extends ICollection, IEnumerable {
	int add3(com.belnevo.sfxnet.System.Object item);
	void Clear();
	boolean contains3(com.belnevo.sfxnet.System.Object item);
	int indexOf(com.belnevo.sfxnet.System.Object item);
	void insert(int index, com.belnevo.sfxnet.System.Object item);
	void remove4(com.belnevo.sfxnet.System.Object item);
	void removeAt(int index);

	boolean isFixedSize();
	boolean isReadOnly();
	com.belnevo.sfxnet.System.Object getItemObject(int index);
	void setItemObject(int index, com.belnevo.sfxnet.System.Object item);

	class AssemblyProvider {
		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()	{
			return (new com.belnevo.sfxnet.Assemblies.mscorlib());
		}
	}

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

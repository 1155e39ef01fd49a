/*
 * Declares an item comparison returning an int, plus a nested holder whose GetAssembly returns a
 * new mscorlib.
 */
package com.belnevo.sfxnet.internal;

public interface Comparer2<T> {
int compareItem(T obj);

public static class ComparerAssemblies {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

}
}

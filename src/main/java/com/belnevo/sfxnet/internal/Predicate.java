/*
 * Declares a boolean test on one item, plus a nested holder whose GetAssembly returns a new
 * mscorlib.
 */
package com.belnevo.sfxnet.internal;

public interface Predicate<T> {
boolean test(T obj);

public static class PredicateAssemblies {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

}
}

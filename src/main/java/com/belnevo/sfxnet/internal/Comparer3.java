package com.belnevo.sfxnet.internal;

/**
 * Generic comparer (IComparer of T): a negative result puts x before y, zero keeps them equal.
 */
public interface Comparer3<T> {
/**
 * A positive result puts y before x. The values arrive unboxed.
 */
int compare(T x, T y);

/**
 * Reports mscorlib as the assembly.
 */
public static class ComparerAssemblies {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

}
}

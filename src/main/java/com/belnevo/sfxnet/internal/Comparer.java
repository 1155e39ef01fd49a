package com.belnevo.sfxnet.internal;

/**
 * Non-generic comparer (IComparer): a negative result puts x before y, zero keeps them equal.
 */
public interface Comparer {
/**
 * A positive result puts y before x.
 */
int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y);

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

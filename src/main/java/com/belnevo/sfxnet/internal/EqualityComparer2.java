package com.belnevo.sfxnet.internal;

/**
 * Non-generic equality comparer (IEqualityComparer): two values that Equals accepts must give the
 * same getHashCode.
 */
public interface EqualityComparer2 {
boolean Equals(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y);
int getHashCode(com.belnevo.sfxnet.System.Object obj);

public static class ComparerAssemblies {
	/**
	 * Each call builds a new mscorlib object, so callers never get a shared instance back.
	 */
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

}
}

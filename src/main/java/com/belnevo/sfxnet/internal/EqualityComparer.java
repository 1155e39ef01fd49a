/*
 * Declares a pluggable equality test and hash function for values of type T.
 */
package com.belnevo.sfxnet.internal;

public abstract interface EqualityComparer<T>
{
	public boolean areEqual(T x, T y);
	public int hashOf(T obj);
	class AssemblyHolder { public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.mscorlib(); } }
}

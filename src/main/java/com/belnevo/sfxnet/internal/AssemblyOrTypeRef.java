/*
 * Holds either an assembly or a type, and never neither, and hands out the assembly. When built
 * from a type, it takes the assembly from that type on the first request.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class AssemblyOrTypeRef
{
	private Assembly assembly = null;
	private Type type = null;

	public AssemblyOrTypeRef(Assembly assembly)
	{
		if (assembly == null)
			throw new NullArgumentException();
		this.assembly = assembly;
	}

	public AssemblyOrTypeRef(Type type)
	{
		if (type == null)
			throw new NullArgumentException();
		this.type = type;
	}

	public Assembly getAssembly()
	{
		// Only the type constructor leaves assembly null, so type is set here; the result is
		// stored so later calls skip type.getAssembly().
		if (assembly == null)
		{
			assembly = type.getAssembly();
		}
		return assembly;
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}

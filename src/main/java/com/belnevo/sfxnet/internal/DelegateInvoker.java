/*
 * Calls a reflected member with arguments taken from a collection, choosing what to do from the
 * member's type code. The constructors store the target and the arguments. invokeTarget copies the
 * collection into an array, then creates an instance, reads a field, calls a method or reads a
 * property, passing null as the instance in each non-constructor case.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DelegateInvoker extends com.belnevo.sfxnet.System.Object
{

	MemberInfo target = null;
	ICollection arguments = null;
	boolean ownsArguments = true;

	public DelegateInvoker (MemberInfo _target, ICollection _arguments)
	{
		this(_target, _arguments, true);
	}

	public DelegateInvoker (MemberInfo _target, ICollection _arguments, boolean transferOwnership)
	{
		super();
		this.target = _target;
		this.arguments = _arguments;
		this.ownsArguments = transferOwnership;
	}

	public com.belnevo.sfxnet.System.Object invokeTarget()
	{
		// A null target short-circuits to null before the arguments are touched.
		if (target == null)
			return null;

		com.belnevo.sfxnet.System.Object[] paramArray = null;

		// With no argument collection an empty array is passed, so a parameterless constructor or
		// method still gets a non-null array.
		if (arguments == null)
		{
			paramArray = new com.belnevo.sfxnet.System.Object[] {};
		}
		else
		{
			// The array is sized from getCount, so a collection of two items fills slots 0 and 1
			// through copyTo starting at index 0.
			Array.ArrayT array = Array.wrap(new com.belnevo.sfxnet.System.Object[arguments.getCount()]);

			arguments.copyTo(array, 0);

			paramArray = (com.belnevo.sfxnet.System.Object[]) Array.toApiArray(array);
		}

		// member type codes: 1 constructor, 4 field, 8 method, 16 property
		switch (target.getMemberType())
		{
		case 1:
			RuntimeConstructor runtimeCtor = (RuntimeConstructor) target;

			return runtimeCtor.createInstance(paramArray);

		// Fields ignore the argument array and are read with a null instance.
		case 4:
			FieldInfo propInfo2 = (FieldInfo) target;

			return propInfo2.getValue(null);

		case 8:
			JavaMethodInfo methodInfo = (JavaMethodInfo) target;

			return methodInfo.invoke(null, paramArray);

		case 16:
			PropertyInfoWrapper propInfo = (PropertyInfoWrapper) target;

			return propInfo.getValue(null, paramArray);

		// Any code other than 1, 4, 8 or 16 yields null rather than an exception.
		default:
			return null;
		}
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}

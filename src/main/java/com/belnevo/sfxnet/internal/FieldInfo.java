package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/**
 * A reflected field; the member-type code is 4.
 */
public abstract class FieldInfo extends MemberInfo
{

	protected FieldInfo()
	{
		super();
	}

	@Override
	public int getMemberType()
	{
		// Must stay 4, the field code in the list that MemberInfo's getMemberType uses to tell
		// members apart.
		return 4;
	}

	public abstract Type getFieldType();

	/**
	 * A null obj reads a static field.
	 */
	public abstract com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object obj);

	/**
	 * Unlike getValue, the value taken here is a plain Java Object, not a framework Object.
	 */
	public abstract void setValue(com.belnevo.sfxnet.System.Object obj, Object value);

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}

}

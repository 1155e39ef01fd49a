/*
 * Abstract base describing a named member and its attributes. The name also serves as the display
 * name, the description is null and the member reports as writable unless a subclass overrides
 * these getters. The no-argument constructor leaves both the name and the attributes null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class MemberDescriptor extends com.belnevo.sfxnet.System.Object
{
	protected String mName;
	protected AttributeCollection attributes;

	private static final long serialVersionUID = 1136927064L;

	public MemberDescriptor()
	{
	}

	protected MemberDescriptor(String name, Attribute[] attrs)
	{
		mName = name;
		// The attribute array is wrapped in a new AttributeCollection.
		attributes = new AttributeCollection(attrs);
	}

	public AttributeCollection getAttributes()
	{
		return attributes;
	}

	public String getDescription()
	{
		return null;
	}

	public String getDisplayName()
	{
		return mName;
	}

	public boolean isReadOnly()
	{
		return false;
	}

	public String getName()
	{
		return mName;
	}

	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}

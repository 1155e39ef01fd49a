/*
 * Holds writer options, of which only the indent flag is stored; XmlTextWriter reads it once at
 * construction, so later changes do not affect a writer that already exists.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class XmlWriterSettings 
	extends com.belnevo.sfxnet.System.Object
{

	private boolean indent = false;

	private static final long serialVersionUID = 650999583L;

	public boolean getIndent()
	{
		return this.indent;
	}

	public void setIndent(boolean value)
	{
		this.indent = value;
	}

	public void setNewLineOnAttributes(boolean value)
	{
	}
	
	public boolean getNewLineOnAttributes()
	{
		return false;
	}
	
	public void setConformanceLevel(boolean value)
	{
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}
	
}

/*
 * Holds reader options, with defaults set by reset: DTDs prohibited, input left open, comments and
 * whitespace kept.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class XmlReaderSettings
	extends com.belnevo.sfxnet.System.Object
{

	private boolean ignoreComments;
	private boolean ignoreWhitespace;
	private boolean prohibitDtd;
	private boolean closeInput;
	
 	/**
 	 * Calls reset, so construction and reset share the same defaults.
 	 */
 	public XmlReaderSettings()
	{
		this.reset();
	}

	public boolean getIgnoreComments()
	{
		return this.ignoreComments;
	}

	public void setIgnoreComments(boolean value)
	{
		this.ignoreComments = value;
	}

	public boolean getIgnoreWhitespace()
	{
		return this.ignoreWhitespace;
	}

	public void setIgnoreWhitespace(boolean value)
	{
		this.ignoreWhitespace = value;
	}

	public boolean getProhibitDtd()
	{
		return this.prohibitDtd;
	}

	public void setProhibitDtd(boolean value)
	{
		this.prohibitDtd = value;
	}

	public boolean getCloseInput()
	{
		return this.closeInput;
	}

	public void setCloseInput(boolean value)
	{
		this.closeInput = value;
	}

 	public void reset()
	{
		this.prohibitDtd = true;
		// XmlTextReader reads this flag when built from settings, so by default closing that
		// reader leaves the stream open.
		this.closeInput = false;
		this.ignoreComments = false;
		this.ignoreWhitespace = false;
	}
	
	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}

}

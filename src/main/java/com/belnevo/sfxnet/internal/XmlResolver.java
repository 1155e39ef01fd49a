/*
 * Base class for resolving relative URIs against a base FileUri.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.net.URI;

public abstract class XmlResolver extends com.belnevo.sfxnet.System.Object 
{

	private static final long serialVersionUID = 1408015651L;

	protected XmlResolver() 
	{
	}

	/**
	 * Uses java.net.URI resolution, so base file:/charts/a.xml with b.xsd gives
	 * file:/charts/b.xsd; a null relative URI throws, and a malformed one returns null.
	 */
	public FileUri resolveUri(FileUri baseUri, String relativeUri) 
    {
        if (relativeUri == null)
        	throw new InvalidArgumentException();
        
        URI resolvedUri;
		try {
			resolvedUri = baseUri.uri.resolve(relativeUri);
			return new FileUri(resolvedUri);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
	
	public static Assembly GetAssembly() 
	{
		return new System_Xml();
	}
	
}

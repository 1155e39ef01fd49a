/*
 * Name-object collection for application-wide state, built from the servlet context of the web
 * application.
 */
package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.servlet.ServletContext;

public class HttpApplicationState extends NameObjectCollectionBase
{

	/**
	 * Servlet context given to the constructor, kept exactly as passed, including null.
	 */
	private ServletContext m_context;

	public HttpApplicationState( ServletContext context )
	{
		m_context = context;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}

/*
 * Derives browser details from a request's user-agent header. The request constructor stores the
 * header and, when it contains ".NET CLR", parses the version text after it into the Version2 that
 * getBrowserVersion returns. isMobile and getBrowser read the stored header on each call without
 * regard to case, so setUserAgent changes their answers but not the CLR version.
 */
package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.BrowserInfo;
import com.belnevo.sfxnet.internal.Version2;

import javax.servlet.http.HttpServletRequest;

public class HttpBrowserCapabilities extends BrowserInfo
{

	private String m_userAgent;

	/**
	 * True only when the header given to the request constructor contained ".NET CLR"; reset
	 * clears it.
	 */
	private boolean m_isClr;

	private Version2 m_clrInfo;

	private String m_uuu;

	public HttpBrowserCapabilities()
	{
		this.reset();
	}

	public HttpBrowserCapabilities( HttpServletRequest request )
	{
		// With no user-agent header both CLR fields keep their Java defaults, false and null, so
		// getBrowserVersion then returns null.
		this.m_userAgent = request.getHeader( "user-agent" );
		if( this.m_userAgent != null )
		{
			int clridx = this.m_userAgent.indexOf( ".NET CLR" );
			if( clridx != -1 )
			{
				this.m_isClr = true;

				// The trailing ')' is dropped from the stored header itself, so getUserAgent later
				// returns the shortened string.
				if( this.m_userAgent.endsWith( ")" ) )
				{
					this.m_userAgent = this.m_userAgent.substring( 0, this.m_userAgent.length() - 1 );
				}

				// version text follows ".NET CLR" up to the next ';'
				String clr = this.m_userAgent.substring( clridx + 8 );
				// Only the first ".NET CLR" is used: for "...; .NET CLR 1.1.4322; .NET CLR 2.0)"
				// the text after the 8-character marker is cut at the first ';' to " 1.1.4322",
				// with its leading space.
				int colidx = clr.indexOf( ';' );
				if( colidx != -1 )
					clr = clr.substring( 0, colidx );

				// A marker at the very end, as in "...; .NET CLR)", leaves empty text, which
				// becomes "0.0".
				if( clr.isEmpty() )
					clr = "0.0";
				this.m_clrInfo = new Version2( clr );
			}
			else
			{
				this.m_clrInfo = new Version2();
			}
		}
	}

	/**
	 * Clears only the CLR fields; the stored user-agent is kept.
	 */
	public void reset()
	{
		this.m_isClr = false;
		this.m_clrInfo = new Version2();
	}

	@Override
	public boolean isMobile()
	{
		return this.m_userAgent != null && this.m_userAgent.toLowerCase().indexOf( "mobile" ) != -1;
	}

	@Override
	public Version2 getBrowserVersion()
	{
		return this.m_clrInfo;
	}

	public String getUserAgent()
	{
		return m_userAgent;
	}

	public void setUserAgent( String userAgent )
	{
		this.m_userAgent = userAgent;
	}

	/**
	 * Checks run in order and the first match wins, so an agent with both "opera" and "webkit" is
	 * Opera and one with "webkit" and "gecko" is AppleMAC-Safari; an unmatched agent comes back
	 * unchanged, in its original case.
	 */
	public String getBrowser()
	{
		if( this.m_userAgent == null )
			return null;
		String agent = this.m_userAgent.toLowerCase();
		if( agent.indexOf( "presto" ) != -1 || agent.indexOf( "opera" ) != -1 )
			return "Opera";
		if( agent.indexOf( "webkit" ) != -1 )
			return "AppleMAC-Safari";
		if( agent.indexOf( "msie" ) != -1 )
			return "IE";
		if( agent.indexOf( "netscape" ) != -1 )
			return "Netscape";
		if( agent.indexOf( "gecko" ) != -1 || agent.indexOf( "mozilla" ) != -1 )
			return "Mozilla";
		return this.m_userAgent;
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

}

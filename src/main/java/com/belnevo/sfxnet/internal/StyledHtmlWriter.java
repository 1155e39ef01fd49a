/*
 * HtmlTextWriter subtype that passes the given TextWriter straight to its parent constructor.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class StyledHtmlWriter
	extends HtmlTextWriter
{
	public StyledHtmlWriter(TextWriter writer)
	{
		super(writer);
	}
}

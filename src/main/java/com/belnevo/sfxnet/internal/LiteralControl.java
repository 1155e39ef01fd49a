/*
 * Server control that renders a fixed string verbatim and exposes it through TextContainer.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class LiteralControl
	extends ServerControl implements TextContainer {

	private String text;
	
	public LiteralControl(String text) {
		// Null becomes the empty string here and in setText, so getText never returns null and
		// rendering then writes nothing.
		this.text = (text != null) ? text : "";
	}
	
	public String getText() {
		return this.text;
	}
	
	public void setText(String value) {
		this.text = (value != null) ? value : "";
	}

	@Override
	protected void renderControl(HtmlTextWriter writer) {
		writer.writeString(text);
	}
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

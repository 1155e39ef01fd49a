/*
 * Holds text that is rendered directly, optionally HTML-encoded, unless the control has children,
 * which the base class then renders instead. During view-state loading, consecutive LiteralControl
 * states are merged into the text, and any other state makes the accumulated text go to the base
 * loader first as a LiteralControl.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class LiteralControl3 extends WebControlBase2
{
	public LiteralControl3()
	{
		this(84);
	}

	public LiteralControl3(int tagKey)
	{
		super(tagKey);
	}

	public String getText()
	{
		if(text != null)
			return text;
		else
			return "";
	}

	public void setText(String value)
	{
		// Setting text discards any child controls, so text and children do not coexist after this
		// call.
		if(hasControls())
			getControls().Clear();
		text = value;
	}

	public boolean isEncodeText()
	{
		return encodeText;
	}

	public void setEncodeText(boolean value)
	{
		encodeText = value;
	}

	@Override
	public void loadViewState3(com.belnevo.sfxnet.System.Object savedState)
	{
		if(hasControls())
		{
			super.loadViewState3(savedState);
		}
		else
		{
			// Once one literal has been taken, later ones append: loading "a" then "b" leaves the
			// text "ab".
			if(savedState instanceof LiteralControl)
			{
				if(textAppended)
					setText(getText() + ((LiteralControl) savedState).getText());
				else
					setText(((LiteralControl) savedState).getText());
				textAppended = true;
			}
			else
			{
				String text = getText();
				// Pending text is flushed before the other state so the base loader receives both
				// in their arrival order.
				if(text.length() != 0)
				{
					super.loadViewState3(new LiteralControl(text));
					setText("");
				}
				super.loadViewState3(savedState);
			}
		}
	}

	@Override
	protected void addRenderAttributes(HtmlTextWriter writer)
	{
		super.addRenderAttributes(writer);
	}

	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		// The text is written as given, or HTML-encoded when encodeText is set.
		if(hasControls())
			super.renderContents(writer);
		else if(encodeText)
			writer.writeString(HtmlUrlCodec.htmlEncode(getText()));
		else
			writer.writeString(getText());
	}

//#region -------------------------Assembly information----------------------------
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}
//#endregion

	private String text = null;
	private boolean encodeText = false;
	private boolean textAppended = false;
}

/*
 * Renders a text box whose text and read-only flag are held in fields and written as coded
 * attributes. renderControl writes only the begin and end tags, so everything else comes from
 * addRenderAttributes, which adds this control's attributes before the base class's. View state is
 * restored by loadViewState3, which accepts only a LiteralControl and takes its text.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.LiteralControl;
import com.belnevo.sfxnet.internal.RequestException;
import com.belnevo.sfxnet.internal.TextContainer;
import com.belnevo.sfxnet.internal.WebControlBase2;

public class TextBox extends WebControlBase2 implements TextContainer
{
	private boolean readOnly = false;
	private String text = null;

	public TextBox ()
	{
		super (47);
	}

	public boolean getReadOnly ()
	{
		return readOnly;
	}

	public void setReadOnly (boolean value)
	{
		readOnly = value;
	}

	public String getText ()
	{
		if (text == null)
			return "";

		return text;
	}

	public void setText (String value)
	{
		text = value;
	}

	@Override
	public void loadViewState3 (com.belnevo.sfxnet.System.Object state)
	{
		// Any other state, including null, throws RequestException, since instanceof is false for
		// null.
		if (!(state instanceof LiteralControl))
			throw new RequestException ();

		LiteralControl ltc = (LiteralControl)state;
		setText (ltc.getText ());
	}

	@Override
	protected void addRenderAttributes (HtmlTextWriter writer)
	{
		String uniqueID = getUniqueID ();

		if (uniqueID != null)
			writer.addAttributeByCode (20, uniqueID);

		writer.addAttributeByCode (35, "text");
		String text = getText ();
		// Empty text, including a null field read back as "", adds no code 37 attribute at all.
		if (text.length () != 0)
			writer.addAttributeByCode (37, text);

		if (getReadOnly ())
			writer.addAttributeByCode (24, "readonly");

		// Covers only a box enabled itself while an ancestor makes isEnabledInHierarchy false.
		if (getEnabled () && !isEnabledInHierarchy ())
			writer.addAttributeByCode (13, "disabled");

		super.addRenderAttributes (writer);
	}

	@Override
	protected void renderControl (HtmlTextWriter writer)
	{
		renderBeginTag (writer);
		renderEndTag (writer);
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}

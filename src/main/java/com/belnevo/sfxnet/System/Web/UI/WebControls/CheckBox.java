/*
 * Renders a check box input, optionally wrapped in an outer tag and followed by a label tied to
 * the input through the client ID. renderControl decides on wrapping from style, enabled state,
 * tool tip and attributes, then calls renderInput and, for non-empty text, renderLabel. Subclasses
 * can override renderInput to change the input while keeping this layout. Input-only attributes
 * live in a lazily created AttributeCollection2, separate from the control's own attributes.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.AttributeCollection2;
import com.belnevo.sfxnet.internal.WebControlBase2;

public class CheckBox extends WebControlBase2
{
	private boolean checked = false;
	private String text = null;

	/**
	 * Stays null until getInputAttributes is first called; renderInput skips it while it is null
	 * or empty.
	 */
	protected AttributeCollection2 inputAttributes = null;

	public CheckBox ()
	{
		super (47);
	}

	public boolean getChecked ()
	{
		return checked;
	}

	public void setChecked (boolean value)
	{
		checked = value;
	}

	public AttributeCollection2 getInputAttributes ()
	{
		if (inputAttributes == null)
			inputAttributes = new AttributeCollection2 ();

		return inputAttributes;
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
	protected void addRenderAttributes (HtmlTextWriter writer)
	{
		addInlineBlockStyle (writer);
	}

	@Override
	protected void renderControl (HtmlTextWriter writer)
	{
		// the input is wrapped in an outer tag when style, state or attributes must be rendered
		boolean createOuterTag = false;
		// The inline block style is added before any condition is tested, so it is added whether
		// or not an outer tag is written.
		addRenderAttributes (writer);

		if (hasStyle ())
		{
			getStyle ().renderStyle (writer, this);
			createOuterTag = true;
		}

		// Disabled is set here for the outer tag and again on the input in renderInput.
		if (!isEnabledInHierarchy ())
		{
			writer.addAttributeByCode (13, "disabled");
			createOuterTag = true;
		}

		if (getToolTip ().length () != 0)
		{
			writer.addAttributeByCode (34, getToolTip ());
			createOuterTag = true;
		}

		if (hasAttributes ())
		{
			getAttributes ().renderAttributes (writer);
			createOuterTag = true;
		}

		if (createOuterTag)
			writer.writeBeginTagByCode (76);

		String text = getText ();
		String clientID = getClientID ();
		// The input always comes first; with text "Agree" a label holding "Agree" follows it and
		// refers to clientID.
		if (text.length () != 0)
		{
			renderInput (writer, clientID);
			renderLabel (writer, text, clientID);
		}
		else
			renderInput (writer, clientID);

		if (createOuterTag)
			writer.writeEndTag ();
	}

	protected void renderInput (HtmlTextWriter writer, String clientID)
	{
		if (clientID != null)
			writer.addAttributeByCode (17, clientID);

		writer.addAttributeByCode (35, "checkbox");

		String uniqueID = getUniqueID ();

		if (uniqueID != null)
			writer.addAttributeByCode (20, uniqueID);

		if (getChecked ())
			writer.addAttributeByCode (9, "checked");

		if (!isEnabledInHierarchy ())
			writer.addAttributeByCode (13, "disabled");

		if (inputAttributes != null && inputAttributes.getCount () != 0)
			inputAttributes.renderAttributes (writer);

		writer.writeBeginTagByCode (47);
		writer.writeEndTag ();
	}

	protected void renderLabel (HtmlTextWriter writer, String text, String clientID)
	{
		// The label gets clientID under code 14, the same value the input got under code 17, which
		// ties the two together.
		writer.addAttributeByCode (14, clientID);
		writer.writeBeginTagByCode (51);

		writer.writeString (text);
		writer.writeEndTag ();
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}

/*
 * Renders a button by adding coded attributes to an HtmlTextWriter, holding its caption and access
 * key in nullable fields that read back as empty strings. addRenderAttributes adds this control's
 * attributes and then the base class's, and renderContents writes nothing.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.PostBackEventHandler;
import com.belnevo.sfxnet.internal.WebControlBase2;

public class Button extends WebControlBase2 implements PostBackEventHandler
{
	private String text = null;
	private String accessKey = null;

	public Button ()
	{
		super (47);
	}

	public String getAccessKey ()
	{
		if (accessKey == null)
			return "";

		return accessKey;
	}

	public void setAccessKey (String value)
	{
		accessKey = value;
	}

	public String getText ()
	{
		if (text != null)
			return text;

		return "";
	}

	public void setText (String value)
	{
		text = value;
	}

	private EventHandler clickHandler = null;

	public void addClickListener (EventHandler listener)
	{
	}

	public void removeClickListener (EventHandler listener)
	{
	}

	public void raisePostBackEvent (String eventArgument)
	{
	}

	@Override
	protected void addRenderAttributes (HtmlTextWriter writer)
	{
		writer.addAttributeByCode (35, "button");

		String uniqueID = getUniqueID ();

		if (uniqueID != null)
			writer.addAttributeByCode (20, uniqueID);

		writer.addAttributeByCode (37, getText ());

		// The access key is added only when the control is enabled through its whole hierarchy and
		// the key is non-empty, so a null or "" key adds nothing.
		if (isEnabledInHierarchy ())
		{
			String key = getAccessKey ();
			if (key.length () != 0)
				writer.addAttributeByCode (23, key);
		}

		// This branch covers only a control that is enabled itself while isEnabledInHierarchy is
		// false.
		if (getEnabled () && !isEnabledInHierarchy ())
			writer.addAttributeByCode (13, "disabled");

		// The base attributes are added after this control's own.
		super.addRenderAttributes (writer);
	}

	@Override
	protected void renderContents (HtmlTextWriter writer)
	{
	}

	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}

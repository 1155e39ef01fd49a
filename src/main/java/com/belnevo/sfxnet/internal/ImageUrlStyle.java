/*
 * Renders a control whose optional image URL becomes a url(...) style value; addRenderAttributes
 * adds it after the base attributes, and renderBeginTag applies those attributes before opening
 * the tag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class ImageUrlStyle extends WebControlBase2
{
	private String imageUrl = null;
	public ImageUrlStyle()
	{
		super(25);
	}

	public String getImageUrl()
	{
		// A null URL reads as empty, so callers never see null.
		if(imageUrl == null)
			return "";
		return imageUrl;
	}

	public void setImageUrl(String value)
	{
		imageUrl = value;
	}

	@Override
	protected void addRenderAttributes(HtmlTextWriter writer)
	{
		super.addRenderAttributes(writer);

		String imageUrl = getImageUrl();
		// Whitespace-only URLs add nothing; otherwise the URL passes through resolveClientUrl
		// before being wrapped in url(...).
		if(imageUrl.trim().length() > 0)
		{
			writer.addStyleByCode(1, "url(" + resolveClientUrl(imageUrl) + ")");
		}
	}

	@Override
	public void renderBeginTag(HtmlTextWriter writer)
	{
		addRenderAttributes(writer);
		int key = getTagKey();
		// With a key of 0 the tag is opened by its name instead of by code.
		if(key != 0)
			writer.writeBeginTagByCode(key);
		else
			writer.renderBeginTag(getTagName());
	}

	@Override
	public void renderEndTag(HtmlTextWriter writer)
	{
		super.renderEndTag(writer);
	}

	//#region -------------------------Assembly information----------------------------
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}
	//#endregion

}

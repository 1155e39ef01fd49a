/*
 * Stores presentation settings (colors, border style and width, font unit, CSS class, height and
 * width) and turns them into rendered output. renderStyle writes the CSS class attribute, then
 * builds a CssStyleCollection through createAttributes and collectAttributes and renders it;
 * subclasses can override collectAttributes to add entries. Empty colors and units are skipped, so
 * only settings that were given appear. The view-state methods keep no state, and serialization
 * stores only a version byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class WebStyle extends ComponentBase implements ViewStateManager, Serializable
{
	public Color getBackColor()
	{
		return backColor;
	}

	public void setBackColor(Color value)
	{
		backColor = value;
	}

	public Color getBorderColor()
	{
		return borderColor;
	}

	public void setBorderColor(Color value)
	{
		borderColor = value;
	}

	public int getBorderStyle()
	{
		return borderStyle;
	}

	public void setBorderStyle(int value)
	{
		borderStyle = value;
	}

	public Unit getBorderWidth()
	{
		return borderWidth;
	}

	public void setBorderWidth(Unit value)
	{
		borderWidth = value;
	}

	/**
	 * The font holder is created on first use, which collectAttributes relies on through getFont.
	 */
	public UnitProperty getFont()
	{
		if(font == null)
			font = new UnitProperty();
		return font;
	}

	public String getCssClass()
	{
		return cssClass;
	}

	public void setCssClass(String value)
	{
		cssClass = value;
	}

	public Color getForeColor()
	{
		return foreColor;
	}

	public void setForeColor(Color value)
	{
		foreColor = value;
	}

	public Unit getHeight()
	{
		return height;
	}

	public void setHeight(Unit value)
	{
		height = value;
	}

	public Unit getWidth()
	{
		return width;
	}

	public void setWidth(Unit value)
	{
		width = value;
	}

	public void loadViewState(com.belnevo.sfxnet.System.Object state)
	{
	}

	public com.belnevo.sfxnet.System.Object saveViewState()
	{
		return null;
	}

	public void trackViewState()
	{
	}

	public boolean isTrackingViewState()
	{
		return false;
	}

	/**
	 * Renders with no control, so collectAttributes receives null for it.
	 */
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		renderStyle(writer, null);
	}

	public void renderStyle(HtmlTextWriter writer, WebControlBase2 control)
	{
		String cssClass = getCssClass();
		// Null and empty class names both write no class attribute.
		if(cssClass != null && cssClass.length() != 0)
		{
			writer.addAttributeByCode(10, cssClass);
		}
		CssStyleCollection attributes = createAttributes(control);
		attributes.render(writer);
	}

	protected CssStyleCollection createAttributes(WebControlBase2 control)
	{
		CssStyleCollection j = new CssStyleCollection();
		collectAttributes(j, control);
		return j;
	}

	protected void collectAttributes(CssStyleCollection _collection, WebControlBase2 control)
	{
		Color c = getForeColor();
		if(!c.isEmpty())
			_collection.putByIndexOrdered(6, HtmlColors.toHtml(c));

		c = getBackColor();
		if(!c.isEmpty())
			_collection.putByIndexOrdered(0, HtmlColors.toHtml(c));

		c = getBorderColor();
		if(!c.isEmpty())
			_collection.putByIndexOrdered(3, HtmlColors.toHtml(c));

		int i = getBorderStyle();
		Unit u = getBorderWidth();
		// Border width and style interact: a nonzero width with style 0 writes the width string
		// and "solid", a zero width with style 0 writes only the width, and with no width a
		// nonzero style is written alone.
		if(!u.isEmpty())
		{
			_collection.putByIndexOrdered(5, u.ToString());
			if(i != 0)
				_collection.putByIndexOrdered(4, borderStyleToCss(i));
			else
				if(u.getValue() != 0)
					_collection.putByIndexOrdered(4, "solid");
		}
		else
			if(i != 0)
				_collection.putByIndexOrdered(4, borderStyleToCss(i));
		WebUnitValue wuv = getFont().getUnit();
		if(!wuv.isEmpty())
		{
			_collection.putByIndexOrdered(8, wuv.ToString());
		}

		u = getHeight();
		if(!u.isEmpty())
			_collection.putByIndexOrdered(11, u.ToString());

		u = getWidth();
		if(!u.isEmpty())
			_collection.putByIndexOrdered(13, u.ToString());
	}

	private static String borderStyleToCss(int value)
	{
		// Maps the stored integer through BorderStyleValue to its enum constant and lower-cases
		// the constant's name for CSS.
		return BorderStyle.BorderStyleValue.ofValue(value).getEnumConstant().toString().toLowerCase();
	}

//#region ----------------------- Serialization routines ----------------------
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// Only the version byte is written, so no setting survives serialization.
		out.writeByte(1); 

	}

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Field initializers do not run when a Serializable object is deserialized, so the Color
		// and Unit fields are reset to Empty here; left null, collectAttributes would throw on
		// isEmpty. cssClass, borderStyle and font come back as null, 0 and null, matching their
		// initial values.
		int _streamVersion = in.readByte();
		backColor = Color.Empty;
		borderColor = Color.Empty;
		borderWidth = Unit.Empty;
		foreColor = Color.Empty;
		height = Unit.Empty;
		width = Unit.Empty;

	}
	//#endregion

//#region -------------------------Assembly information----------------------------
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System_Web();
	}
//#endregion
	private static final long serialVersionUID = 4639315363481634496L;
	private Color backColor = Color.Empty;
	private Color borderColor = Color.Empty;
	private int borderStyle = 0;
	private Unit borderWidth = Unit.Empty;
	private String cssClass = null;
	private Color foreColor = Color.Empty;
	private Unit height = Unit.Empty;
	private Unit width = Unit.Empty;
	private UnitProperty font = null;

}

/*
 * Renders a server control as one HTML element with its attributes, optional style and contents.
 * renderControl writes the begin tag, then ServerControl's own rendering as contents, then the end
 * tag; addRenderAttributes puts id, disabled, title, inline-block display, style and custom
 * attributes on the writer before the begin tag. The element is chosen by a tag key, or by name
 * when the key is 0. Style and attributes are created lazily, and most style getters return empty
 * values without creating them.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

public class WebControlBase2 extends ServerControl implements ClientScriptRegistry {
	private boolean enabled = true;
	private int tagKey;
	private String tagName;
	private WebStyle style;
	private AttributeCollection2 attributes;
	private String toolTip;
	
	protected WebControlBase2() {
		// Default tag key 76 is the one addRenderAttributes checks before adding inline-block
		// display.
		this(76);
	}
	
	public WebControlBase2(int tagKey) {
		this.tagKey = tagKey;		
	}
	
	protected WebControlBase2(String tagName) {
		this.tagName = tagName;
		// no tag key; the tag is written by its name
		tagKey = 0;
	}
	
	protected int getTagKey() {
		return tagKey;
	}
	
	protected String getTagName() {
		if (tagName == null && getTagKey() != 0) {
			// Resolved from the key once and cached; with key 0 and no name this returns null.
			tagName = HtmlTextWriter.getTagName(tagKey);
		}
		return tagName;
	}

	public boolean getEnabled() {
		return enabled;
	}
	
	public void setEnabled(boolean value) {
		enabled = value;
	}
	
	protected boolean isEnabledInHierarchy() {
		// Walks up while each parent is a WebControlBase2; the walk stops at the first parent of
		// another type, so ancestors above it are not checked.
		for (WebControlBase2 control = this; control != null; control = control.getParent() instanceof WebControlBase2 ? (WebControlBase2)control.getParent() : null) {
			if (!control.getEnabled()) {
				return false;
			}
		}
		return true;				
	}
	
	public UnitProperty getFont() {
		// Unlike the colour and size getters, this goes through getStyle and so creates the style.
		return getStyle().getFont();		
	}

	public Color getBackColor() {
		// Checks hasStyle so reading a default never allocates a style; setters go through
		// getStyle and create one.
		if (!hasStyle()) {
			return Color.Empty;
		}
		return getStyle().getBackColor();
	}
	
	public void setBackColor(Color value) {
		getStyle().setBackColor(value);
	}
	
	public Color getBorderColor() {
		if (!hasStyle()) {
			return Color.Empty;
		}
		return getStyle().getBorderColor();
	}
	
	public void setBorderColor(Color value) {
		getStyle().setBorderColor(value);
	}
	
	public int getBorderStyle() {
		if (!hasStyle()) {
			return 0;
		}
		return getStyle().getBorderStyle();
	}
	
	public void setBorderStyle(int value) {
		getStyle().setBorderStyle(value);
	}
	
	public Unit getWidth() {
		if (!hasStyle()) {
			return Unit.Empty;
		}
		return getStyle().getWidth();
	}
	
	public void setWidth(Unit value) {
		getStyle().setWidth(value);	
	}
	
	public WebStyle getStyle() {
		if(style == null) {
			style = new WebStyle();
		}
		return style;
	}

	public boolean hasStyle() {
		return style != null;
	}
	
	public String getCssClass() {
		if (!hasStyle()) {
			return "";
		}
		return getStyle().getCssClass();		
	}
	
	public void setCssClass(String value) {
		getStyle().setCssClass(value);
	}

	public Color getForeColor() {
		if (!hasStyle()) {
			return Color.Empty;
		}
		return getStyle().getForeColor();
	}
	
	public void setForeColor(Color value) {
		getStyle().setForeColor(value);
	}
	
	public Unit getHeight() {
		if (!hasStyle()) {
			return Unit.Empty;
		}
		return getStyle().getHeight();		
	}
	
	public void setHeight(Unit value) {
		getStyle().setHeight(value);	
	}
	
	/**
	 * Font size reads and writes the size of the style's font.
	 */
	public Unit getFontSize() {
		if (!hasStyle()) {
			return Unit.Empty;
		}
		// Reaches the size through the style's font holder and its unit value; setFontSize wraps
		// the Unit in a new WebUnitValue.
		return getStyle().getFont().getUnit().getUnit();
	}
	
	public void setFontSize(Unit value) {
		getStyle().getFont().setUnit(new WebUnitValue(value));
	}
	
	public CssStyleCollection getControlState() {
		return getAttributes().getStyle();
	}
	
	public String getToolTip() {
		if (toolTip != null) {
			return toolTip;
		}
		// Null maps to "", so addRenderAttributes can call length() without a null check.
		return "";
	}
	
	public void setToolTip(String value) {
		toolTip = value;
	}
	
    public AttributeCollection2 getAttributes() {
    	if (attributes == null) {
    		attributes = new AttributeCollection2();
    	}
    	return attributes;
    }
    
    public boolean hasAttributes() {
    	return attributes != null && attributes.getCount() != 0;
    }
	
	public void registerScript(String key, String value) {
		// Stored as an ordinary attribute, so addRenderAttributes writes it on the begin tag.
		getAttributes().addAttribute(key, value);
	}
	
	@Override
	protected void renderControl(HtmlTextWriter writer) {
		renderBeginTag(writer);
		renderContents(writer);
		renderEndTag(writer);
	}
	
	public void renderBeginTag(HtmlTextWriter writer) {
		addRenderAttributes(writer);
		if (getTagKey() != 0) {
	        writer.writeBeginTagByCode(getTagKey());
	    } 
	    else {
	        writer.renderBeginTag(getTagName());
	    }
	}

	protected void addRenderAttributes(HtmlTextWriter writer) {
		// attribute codes: 17 id, 13 disabled, 34 title
		if(getID() != null){	
			// The id is written only when an ID is set, and the client ID is what appears.
			writer.addAttributeByCode(17, getClientID());
		}
		if (!getEnabled()) {
			writer.addAttributeByCode(13, "disabled");
		}
		String toolTip = getToolTip();
		if (toolTip.length() > 0) {
			writer.addAttributeByCode(34, toolTip);
		}	
		if (getTagKey() == 76) {
			addInlineBlockStyle(writer);
		}
		if(hasStyle()) {
			getStyle().renderStyle(writer, this);
		}
		// Reads the field, not getAttributes, so rendering does not create an empty collection.
		if(attributes != null) {
			AttributeCollection2 attributeCollection = getAttributes();
			IEnumerator enumerator = attributeCollection.getKeys().getEnumerator();
			while(enumerator.moveNext()) {
				String key = com.belnevo.sfxnet.System.String.fromObject(enumerator.getCurrent());
				writer.addAttribute(key, attributeCollection.getAttribute(key));
			}
		}
	}
	
	protected void addInlineBlockStyle(HtmlTextWriter writer) {
		// E.g. a width alone is enough to add inline-block display; with no style every test sees
		// 0 or an empty Unit and nothing is added.
		if (getBorderStyle() != 0 || !getWidth().isEmpty() || !getHeight().isEmpty() || !getFontSize().isEmpty()) {
			// style code 18 is display
			writer.addStyleByCode(18, "inline-block");
		}        
	}
	
	protected void renderContents(HtmlTextWriter writer) {
		  // Calls ServerControl's renderControl rather than this class's override, so the tags are
		  // not written again here.
		  super.renderControl(writer);
	}
	
	public void renderEndTag(HtmlTextWriter writer) {
		writer.writeEndTag();
	}	

	public static Assembly GetAssembly() {    	
		return new System_Web();
	}
}

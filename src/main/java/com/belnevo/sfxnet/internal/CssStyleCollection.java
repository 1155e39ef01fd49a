package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IDictionary;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * Replacement for CssStyleCollection class in JVM environment.
 * 
 * Holds style names and values, parsed from and serialized to a css text
 * (or to the <i>style</i> entry of the control attributes, when given).
 * 
 */
public final class CssStyleCollection extends com.belnevo.sfxnet.System.Object
{
	/** Key for accessing style attributes as <i>style</i> 
	 */
	static private final com.belnevo.sfxnet.System.String STYLE_KEY = com.belnevo.sfxnet.System.String.wrap("style"); //$NON-NLS-1$
	
	/**
	 * Pattern to parse style string (which is like "color : green; font-size : small; font-style : normal; font-family: Arial").
	 */
	static private final Pattern STYLE_PATTERN = Pattern.compile("(?:\\s*((?:\\w|-)+)\\s*:\\s*([^;]*[^;\\s])\\s*;?\\s*)");
	
	/** Collection of all attributes (is specified on creation)
	 */
	private IDictionary attributes = null;

	/** Internal table of styles (name : value).
	 * Built on demand from the css text.
	 */
	private IDictionary table  =  null;

	/** Internal copy of style string. 
	 *  Used to produce table on demand.
	 */
	private String cssText = null;

	
	/** Returns number of styles
	 * 
	 * @return number of styles
	 */
	public int getCount ()
	{
		// The table is built lazily from the css text, or from the style attribute when bound.
		if (table == null)
			buildTable();
		
		return table.getCount();
	}
	
	/** Clear all styles.
	 */
	public void Clear()
	{
		// Dropping both the table and the text empties the collection, and a bound style attribute
		// is removed as well.
		table = null;
		cssText = null;
		if( attributes != null)
			writeStyleAttribute(null);
	}

	/** Return style value associated with name or null.
	 * 
	 * @param key
	 * @return stored value or null.
	 */
	public String getItem(String key)
	{
		if (table == null)
			buildTable();
		// A missing name gives null. Names are matched exactly, so "Color" and "color" are
		// different styles.
		return com.belnevo.sfxnet.System.String.fromObject(table.getValue(com.belnevo.sfxnet.System.String.wrap(key)));
	}

	/** Associate style value with name. 
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, String value)
	{
		addStyle(key, value);
	}

	/** Return style value for style index or null.
	 * 
	 * @param index
	 * @return stored value.
	 */
	public String getItemByIndex(int index)
	{
		// The index is turned into a style name by HtmlTextWriter, so index and name access share
		// one entry.
		return getItem(HtmlTextWriter.getStyleName(index));
	}

	/** Associate style value with style index. 
	 * 
	 * @param key
	 * @param value
	 */
	public void putByIndex(int key, String value)
	{
		put(HtmlTextWriter.getStyleName(key), value);
	}

	/**Returns collection of key (style name).
	 * 
	 * @return keys
	 */
	public ICollection getKeys()
	{
		if (table == null)
			buildTable();
		
		return table.getKeys();
	}

	/** Returns css text (style string) of collection.
	 * 
	 * @return css text.
	 */
	public String getValue()
	{
		// When bound to attributes, the style entry is the source of the text, and the cached text
		// is not used.
		if( attributes != null)
		{
			return readStyleAttribute();
		}

		// The text is cached until the next change. An empty table serializes to null, not to an
		// empty string.
		if( cssText == null)
			cssText = serializeStyle();
		
		return cssText;
	}
	
	/** Initialize collection not bound to control attributes.
	 */
	public CssStyleCollection()
	{
		this(null);
	}

	/** Initialize collection with attributes on control or null.
	 * 
	 * @param attributes collection or null.
	 */
	public CssStyleCollection(IDictionary attributes)
	{
		this.attributes = attributes;
		cssText  = null;
	}

	/** Set css text (style string) of collection.
	 * 
	 * @param value
	 */
	public void setValue(String value)
	{
		// The attribute is written first, and then the cached text is replaced and the table is
		// dropped, so the next read parses the new text.
		if( attributes != null)
		{
			writeStyleAttribute(value);
		}

		cssText = value;
		table = null;
	}

	private String readStyleAttribute()
	{
		com.belnevo.sfxnet.System.Object value = attributes.getValue(STYLE_KEY);
		if( value != null)
			return com.belnevo.sfxnet.System.String.fromObject(value);
		
		return null;
	}
	
	private void writeStyleAttribute(String value)
	{
		// A null or empty style removes the attribute entry instead of storing an empty value.
		if( value == null || value.length() == 0)
			attributes.remove4(STYLE_KEY);
		else
			attributes.setValue(STYLE_KEY, com.belnevo.sfxnet.System.String.wrap(value));
	}
	
	/** Associate style with style index. 
	 * 
	 * @param key
	 * @param style
	 */
	public void putByIndexOrdered(int key, String style)
	{
		addStyle(HtmlTextWriter.getStyleName(key), style);
	}

	/** Add style with name and value. An empty value removes the style.
	 * 
	 * @param name
	 * @param value
	 */
	public void addStyle(String name, String value)
	{
		// Null and empty names are both rejected with the same exception.
		if( name == null || name.length() == 0)
		{
			throw new NullArgumentException("key");
		}
		
		if( table == null)
			buildTable();
		
		// An empty value removes the style, so an empty value is never stored in the table.
		if( value == null || value.length() == 0)
		{
			table.remove4(com.belnevo.sfxnet.System.String.wrap(name));
		}
		else
		{
			com.belnevo.sfxnet.System.String key = com.belnevo.sfxnet.System.String.wrap(name);
			// Hashtable.add rejects a duplicate key, so any old entry is removed first and the new
			// value replaces it.
			if( table.contains3(key) ) 
				table.remove4(key);

			table.add(key, com.belnevo.sfxnet.System.String.wrap(value));
		}

		// A bound collection rewrites the style attribute after every change to keep it in step
		// with the table.
		if( attributes != null)
			writeStyleAttribute(serializeStyle());
		
		// The cached text is stale after a change, so getValue serializes again.
		cssText = null;
	}

	private void buildTable()
	{
		table = new Hashtable();
		String text = attributes != null ? readStyleAttribute() : cssText;

		// With no text, the result is an empty table rather than null, so callers can use table
		// right after this call.
		if( text == null) return;

        Matcher matcher = STYLE_PATTERN.matcher(text);
       
        // Names match word characters and hyphens and a value runs up to the next ';', so
        // "color: green; font-size: small" gives two entries. Pieces that do not match are skipped.
        while (matcher.find())
        {
        	// A name repeated in the text keeps the last value.
        	table.setValue(com.belnevo.sfxnet.System.String.wrap(matcher.group(1)), com.belnevo.sfxnet.System.String.wrap(matcher.group(2)));
        }
	}
	
	private String serializeStyle()
	{
		if( table == null || table.getCount() == 0)
			return null;

		StringBuilder buffer = new StringBuilder();
		
		// Hashtable order is not defined, so the order of styles in the output can differ from the
		// parsed text.
		IEnumerator i = table.getEnumerator();
		while(i.moveNext())
		{
			KeyValueEntry entry = (KeyValueEntry)i.getCurrent();
			appendStyle(
					buffer, 
					com.belnevo.sfxnet.System.String.fromObject(entry.getKey()), 
					com.belnevo.sfxnet.System.String.fromObject(entry.getValue()));
		}
		
		return buffer.toString();
	}
	
    private static void appendStyle(StringBuilder builder, String key, String value)
    {
        builder.append(key)
        	.append(":"); //$NON-NLS-1$
        
        // Only background-image values are wrapped in url(...).
        if( !isImageProperty(key) )
            builder.append(value);
        else
            builder.append(toUrlValue(value));
        
        builder.append(";"); //$NON-NLS-1$
    }

    private static boolean isImageProperty(String key)
    {
        return key.equals("background-image"); //$NON-NLS-1$
    }

    private static String toUrlValue(String value)
    {
    	if( value == null) return null;
    	
        StringBuilder buffer = new StringBuilder("url("); //$NON-NLS-1$
        
        // An existing url(...) wrapper is removed, so "url(a.png)" stays "url(a.png)" and is not
        // wrapped twice. A value without ')' makes substring throw.
        if (value.startsWith("url(")) //$NON-NLS-1$
            value = value.substring(4, value.lastIndexOf(')'));
        
        buffer.append(value);
        buffer.append(")"); //$NON-NLS-1$
        
        return buffer.toString();
    }

    /**Write the first styles of an array to writer.
     * 
     * @param writer 
     * @param styles 
     * @param count
     */
    static public void renderAttributes(HtmlTextWriter writer, HtmlTextWriter.Style[] styles, int count)
    {
    	// Only the first count entries are written. A count larger than the array length throws.
    	for( int i = 0; i < count; ++i)
    	{
    		HtmlTextWriter.Style style = styles[i];
    		renderAttribute(writer, style.name, style.value);
    	}
	}

    /**Write all styles to writer.
     * 
     * @param writer 
     * @param styles 
     */
    static public void renderAttributes(HtmlTextWriter writer, Dictionary<String, String> styles)
    {
    	com.belnevo.sfxnet.System.Collections.Generic.IEnumerator i = styles.getGenericEnumerator();
    	while (i.moveNext())
    	{
    		KeyValuePair entry = (KeyValuePair)i.getCurrent2();
    		renderAttribute(writer, (String)entry.getKey(), (String)entry.getValue());
    	}
	}
    
    /**Write specific style to writer.
     * 
     * @param writer
     * @param name 
     * @param value 
     */
    static public void renderAttribute(HtmlTextWriter writer, String name, String value)
    {
        writer.writeString(name);
        writer.writeChar(':');
        
        // The url wrapping here matches appendStyle, so direct rendering and serializing write the
        // same text.
        if( !isImageProperty(name) )
            writer.writeString(HtmlUrlCodec.htmlEncodeCopy(value));
        else
            writer.writeString(toUrlValue(value));
        
        writer.writeChar(';');
	}

    /**Write all styles to writer.
     * 
     * @param writer 
     */
	public void render(HtmlTextWriter writer)
	{
		// A table that was never built is built here, so styles that exist only as css text
		// are rendered too.
		if( table == null)
			buildTable();
		if( table == null || table.getCount() == 0)
			return;

		IEnumerator i = table.getEnumerator();
		while(i.moveNext())
		{
			KeyValueEntry entry = (KeyValueEntry)i.getCurrent();
			String key = com.belnevo.sfxnet.System.String.fromObject(entry.getKey());
			String value = com.belnevo.sfxnet.System.String.fromObject(entry.getValue());
			// The styles are handed to the writer's addStyle instead of being written inline.
			writer.addStyle(key, value);
		}
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}

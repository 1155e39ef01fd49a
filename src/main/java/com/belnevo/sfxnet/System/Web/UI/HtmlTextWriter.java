/*
 * Writes HTML through a TextWriter, queuing attributes and styles until a tag is rendered. Callers
 * queue with addAttribute or addStyle, then call renderBeginTag, which writes the tag, flushes and
 * clears both queues and pushes the matching end tag; writeEndTag later pops and writes it, so
 * begin and end calls must nest. writeBeginTag and writeEndTagName write raw tag text without the
 * queues or the stack. Indentation is written only at the start of a line begun by writeNewLine.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.CssStyle;
import com.belnevo.sfxnet.internal.CssStyleCollection;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.HtmlTag;
import com.belnevo.sfxnet.internal.HtmlTextWriterAttribute;
import com.belnevo.sfxnet.internal.HtmlUrlCodec;
import com.belnevo.sfxnet.internal.MissingElementException;

public class HtmlTextWriter extends TextWriter implements Disposable
{

	/**
	 * Punctuation constants used in the markup; each _ALT constant holds the same value as the one
	 * before it.
	 */
	public static final String TAB_STRING = "\t";

	public static final String TAB_STRING_ALT = "\t";

	public static final char DOUBLE_QUOTE_CHAR = '"';

	public static final char DOUBLE_QUOTE_CHAR_ALT = '"';

	public static final String END_TAG_OPEN = "</";

	public static final String END_TAG_OPEN_ALT = "</";

	public static final char EQUALS_CHAR = '=';

	public static final char EQUALS_CHAR_ALT = '=';

	public static final String EQUALS_DQUOTE = "=\"";

	public static final String EQUALS_DQUOTE_ALT = "=\"";

	public static final String SLASH_SPACE = " /";

	public static final String SLASH_SPACE_ALT = " /";

	public static final String SELF_CLOSE_TAG = " />";

	public static final String SELF_CLOSE_TAG_ALT = " />";

	public static final char SEMICOLON_CHAR = ';';

	public static final char SEMICOLON_CHAR_ALT = ';';

	public static final char SINGLE_QUOTE_CHAR = '\'';

	public static final char SINGLE_QUOTE_CHAR_ALT = '\'';

	public static final char SLASH_CHAR = '/';

	public static final char SLASH_CHAR_ALT = '/';

	public static final char SPACE_CHAR = ' ';

	public static final char SPACE_CHAR_ALT = ' ';

	public static final char COLON_CHAR = ':';

	public static final char COLON_CHAR_ALT = ':';

	public static final char LT_CHAR = '<';

	public static final char LT_CHAR_ALT = '<';

	public static final char GT_CHAR = '>';

	public static final char GT_CHAR_ALT = '>';

	/**
	 * Set by writeNewLine and cleared by writeIndent, so only the first write on a new line is
	 * indented.
	 */
	private boolean m_newLinePending = false;

	/**
	 * Number of tabs writeIndent writes; setIndent keeps it at zero or above.
	 */
	private int m_indentLevel = 0;

	/**
	 * The writer given at construction or to setWriter, returned by getInnerWriter.
	 */
	private TextWriter innerWriter;

	/**
	 * Stack of end tags pushed by renderBeginTag and popped by writeEndTag.
	 */
	private String[] endTagStack;

	/**
	 * Number of end tags currently on the end tag stack.
	 */
	private int endTagCount;

	/**
	 * Attributes (name/value pairs) queued by addAttribute and written by the
	 * next call to renderBeginTag.
	 */
	private Attribute[] attributes;

	/**
	 * Number of queued attributes.
	 */
	private int attributeCount;

	/**
	 * Style entries (name/value pairs) queued by addStyle and written into the
	 * style attribute by the next call to renderBeginTag.
	 */
	private Style[] styles;

	/**
	 * Number of queued style entries.
	 */
	private int styleCount;

	/**
	 * The end tag, attribute and style arrays are allocated on first use, so only the counts are
	 * set here.
	 */
	public HtmlTextWriter( TextWriter writer )
	{
		super( writer );

		this.innerWriter = writer;
		this.endTagCount = 0;
		this.attributeCount = 0;
		this.styleCount = 0;
	}

	/**
	 * Used only by Resolver.getNETObject to wrap a plain java.io.Writer; innerWriter stays null,
	 * so getInnerWriter returns null for writers made this way.
	 */
	private HtmlTextWriter( java.io.Writer writer )
	{
		super( writer );
	}

	public void writeString( String value )
	{
		this.write( value );
	}

	public void writeChar( char value )
	{
		this.write( value );
	}

	/**
	 * Ends the line; the next tag written is indented by the current indent level.
	 */
	public void writeNewLine()
	{
		this.writeLine();
		this.m_newLinePending = true;
	}

	/**
	 * Writes only "<" and the name: the tag is left open, queued attributes stay queued and no end
	 * tag is pushed, so close it with writeEndTagName rather than writeEndTag.
	 */
	public void writeBeginTag( String tagName )
	{
		this.writeIndent();
		this.writeChar( '<' );
		this.writeString( tagName );
	}

	public void writeBeginTagByCode( int code )
	{
		// Unlike writeBeginTag, this goes through renderBeginTag, so the tag is closed, the queues
		// are flushed and an end tag is pushed.
		String tagName = getTagName( code );
		this.renderBeginTag( tagName );
	}

	public void renderBeginTag( String tagName )
	{
		this.writeIndent();
		this.writeChar( '<' );
		this.writeString( tagName );

		String styleAttribute = null;
		for( int i = 0; i < this.attributeCount; i++ )
		{
			Attribute attribute = this.attributes[i];
			// If several style attributes are queued the last value wins; it is written after the
			// queued styles inside one style attribute.
			if( attribute.name.equals( "style" ) )
			{
				// style attribute is handled below
				styleAttribute = attribute.value;
			}
			else if( tagName.equals( "span" ) && attribute.name.equals( "disabled" ) )
			{
				// a disabled span gets a CSS class instead of the attribute
				this.writeAttribute( "class", "aspNetDisabled" );
			}
			else
			{
				// Values are HTML-encoded through writeAttribute; a null value writes the name
				// alone.
				this.writeAttribute( attribute.name, attribute.value );
			}
		}
		// Example: with addStyle("color", "red") queued and no style attribute, the output
		// continues with a space, style=", what CssStyleCollection.renderAttributes writes for
		// that one style, and the closing quote.
		if( this.styleCount > 0 || styleAttribute != null )
		{
			this.writeChar( ' ' );
			this.writeString( "style" );
			this.writeString( "=\"" );
			CssStyleCollection.renderAttributes( this, this.styles, this.styleCount );
			if( styleAttribute != null )
			{
				this.writeString( HtmlUrlCodec.htmlEncodeCopy( styleAttribute ) );
			}
			this.writeChar( '"' );
		}

		String endTag = null;
		// Only input is self-closing; it pushes a null entry so each renderBeginTag adds exactly
		// one stack entry for writeEndTag to pop, while div pushes "</div>".
		if( isSelfClosing( tagName ) )
		{
			this.writeString( SELF_CLOSE_TAG );
		}
		else
		{
			this.writeChar( '>' );
			endTag = END_TAG_OPEN + tagName + GT_CHAR;
		}
		this.pushEndTag( endTag );

		// clear attributes for next tag
		this.attributeCount = 0;
		// Only the counts are reset; the arrays are kept and later additions overwrite them from
		// slot zero.
		this.styleCount = 0;
	}

	private static boolean isSelfClosing( String tagName )
	{
		// Every other name, void elements such as br included, gets a separate end tag on the
		// stack.
		return tagName.equals( "input" );
	}

	public void writeEndTag()
	{
		this.writeIndent();
		// popEndTag throws MissingElementException when this is called more times than
		// renderBeginTag.
		this.writeString( this.popEndTag() );
	}

	private void pushEndTag( String endTag )
	{
		// Starts at 16 entries and doubles when full: the 17th push grows the array to 32.
		if( this.endTagStack == null )
		{
			this.endTagStack = new String[16];
		}
		else
		{
			if( this.endTagCount >= this.endTagStack.length )
			{
				String[] newStack = new String[this.endTagStack.length * 2];
				System.arraycopy( this.endTagStack, 0, newStack, 0, this.endTagStack.length );
				this.endTagStack = newStack;
			}
		}

		endTagStack[this.endTagCount] = endTag;
		this.endTagCount = this.endTagCount + 1;
	}

	private String popEndTag()
	{
		// An empty stack means no tag opened by renderBeginTag is left to close.
		if( this.endTagCount <= 0 )
		{
			throw new MissingElementException();
		}

		this.endTagCount = this.endTagCount - 1;
		return endTagStack[this.endTagCount];
	}

	public int getIndent()
	{
		return this.m_indentLevel;
	}

	public void setIndent( int indent )
	{
		// Negative levels are clamped: setIndent(-2) stores 0.
		if( indent < 0 )
		{
			indent = 0;
		}

		this.m_indentLevel = indent;
	}

	protected void writeIndent()
	{
		// Tabs are written only when a new line is pending, as writeNewLine leaves it.
		if( !this.m_newLinePending )
		{
			return;
		}

		// With an indent level of 2, two tab characters precede the text.
		for( int i = 0; i < this.m_indentLevel; i++ )
		{
			this.writeString( TAB_STRING );
		}

		this.m_newLinePending = false;
	}

	public void writeEndTagName( String tagName )
	{
		// Writes an end tag directly without popping the stack, so it pairs with writeBeginTag.
		this.writeIndent();
		this.writeString( END_TAG_OPEN );
		this.writeString( tagName );
		this.writeChar( GT_CHAR );
	}

	public TextWriter getInnerWriter()
	{
		return this.innerWriter;
	}

	public void setWriter( TextWriter writer )
	{
		this.copyFrom( writer );
		this.innerWriter = writer;
	}

	// a null value writes the attribute name only
	public void writeAttributeEncoded( String name, String value, boolean encode )
	{
		// Example: writeAttributeEncoded("id", "a", false) writes a space, then id="a"; the space
		// separates it from the tag name or the previous attribute.
		this.writeChar( SPACE_CHAR );
		this.writeString( name );
		if( value != null )
		{
			this.writeString( EQUALS_DQUOTE );
			if( encode )
				value = HtmlUrlCodec.htmlEncodeCopy( value );
			this.writeString( value );
			this.writeChar( DOUBLE_QUOTE_CHAR );
		}
	}

	public void writeAttribute( String name, String value )
	{
		this.writeAttributeEncoded( name, value, true );
	}

	public void addAttributeByCode( int key, String value )
	{
		// The code becomes the lowercased enum constant name, and the code itself is stored beside
		// it.
		String attribute = getAttributeName( key );
		this.storeAttribute( attribute, value, key );
	}

	public void addAttribute( String name, String value )
	{
		// Key -1 marks an attribute added by name rather than by code.
		this.storeAttribute( name, value, -1 );
	}

	public void storeAttribute( String attribute, String value, int key )
	{
		// Starts at 20 slots and doubles when full: the 21st queued attribute grows the array to
		// 40; duplicate names are all kept and written.
		if( this.attributes == null )
		{
			this.attributes = new Attribute[20];
		}
		else if( this.attributeCount >= this.attributes.length )
		{
			Attribute[] newAttributes = new Attribute[this.attributes.length * 2];
			System.arraycopy( this.attributes, 0, newAttributes, 0, this.attributes.length );
			this.attributes = newAttributes;
		}

		this.attributes[this.attributeCount] = new Attribute( attribute, value, key );
		this.attributeCount = this.attributeCount + 1;
	}

	public void addStyleByCode( int key, String value )
	{
		String style = getStyleName( key );
		this.storeStyle( style, value, key );
	}

	public void addStyle( String name, String value )
	{
		this.storeStyle( name, value, -1 );
	}

	public void storeStyle( String style, String value, int key )
	{
		// Same growth as storeAttribute: 20 slots, doubled when full.
		if( this.styles == null )
		{
			this.styles = new Style[20];
		}
		else if( this.styleCount >= this.styles.length )
		{
			Style[] newAttributes = new Style[this.styles.length * 2];
			System.arraycopy( this.styles, 0, newAttributes, 0, this.styles.length );
			this.styles = newAttributes;
		}
		// background-image values are HTML-encoded when queued; other style values are stored as
		// given.
		if( style.equals( "background-image" ) )
		{
			value = HtmlUrlCodec.htmlEncodeCopy( value );
		}

		this.styles[this.styleCount] = new Style( style, value, key );
		this.styleCount = this.styleCount + 1;
	}

	public static String getAttributeName( int key )
	{
		// The code is resolved through HtmlTextWriterAttribute.AttributeValue and its constant
		// name lowercased.
		HtmlTextWriterAttribute.AttributeValue att = HtmlTextWriterAttribute.AttributeValue.fromInt( key );
		return att.getEnumConstant().toString().toLowerCase();
	}

	public static String getStyleName( int key )
	{
		// Listed codes map to fixed hyphenated names; every other code takes the enum constant
		// name, lowercased with a hyphen between its words.
		switch( key )
		{
			case 0:
				return "background-color";
			case 1:
				return "background-image";
			case 2:
				return "border-collapse";
			case 3:
				return "border-color";
			case 4:
				return "border-style";
			case 5:
				return "border-width";
			case 8:
				return "font-size";
			case 9:
				return "font-style";
			case 10:
				return "font-weight";
			case 12:
				return "text-decoration";
			case 23:
				return "margin-bottom";
			case 26:
				return "margin-top";
			case 36:
				return "text-align";
			default:
				// The regex adds a hyphen only between a lowercase and an uppercase letter: a
				// constant spelled ListStyleType would become list-style-type, while ZIndex would
				// become zindex.
				CssStyle.CssStyleValue val = CssStyle.CssStyleValue.fromInt( key );
				return val.getEnumConstant().toString().replaceAll( "([a-z])([A-Z])", "$1-$2" ).toLowerCase();
		}
	}

	public static String getTagName( int key )
	{
		// Tag names are the lowercased constant names of HtmlTag.HtmlTagValue.
		HtmlTag.HtmlTagValue tag = HtmlTag.HtmlTagValue.fromInt( key );
		return tag.getEnumConstant().toString().toLowerCase();
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}

	/**
	 * Queued attribute; key is the code from addAttributeByCode, or -1 when added by name.
	 */
	static class Attribute
	{
		public String name;
		public String value;
		public int key;

		public Attribute( String name, String value, int key )
		{
			this.name = name;
			this.value = value;
			this.key = key;
		}
	}

	/**
	 * Queued style entry with the same key rule as Attribute; renderBeginTag passes the array of
	 * these to CssStyleCollection.renderAttributes.
	 */
	public static class Style
	{
		public String name;
		public String value;
		public int key;

		public Style( String name, String value, int key )
		{
			this.name = name;
			this.value = value;
			this.key = key;
		}
	}

	/**
	 * Converts between a java.io.Writer and an HtmlTextWriter, mapping null to null in both
	 * directions.
	 */
	public static class Resolver implements ObjectResolver
	{
		/**
		 * Shared instance created by getResolver on its first call.
		 */
		private static ObjectResolver instance = null;

		public Object getNetObject( Object apiObject )
		{
			return HtmlTextWriter.Resolver.getNETObject( (java.io.Writer) apiObject );
		}

		public Object getApiObject( Object netObject )
		{
			return HtmlTextWriter.Resolver.getAPIObject( (HtmlTextWriter) netObject );
		}

		public static HtmlTextWriter getNETObject( java.io.Writer writer )
		{
			if( writer == null )
				return null;
			// A new wrapper is made on each call, so converting the same writer twice gives two
			// distinct HtmlTextWriter objects.
			return new HtmlTextWriter( writer );
		}

		public static java.io.Writer getAPIObject( HtmlTextWriter writer )
		{
			if( writer == null )
				return null;
			// Returns the writer field inherited from TextWriter.
			return writer.writer;
		}

		public static ObjectResolver getResolver()
		{
			if( instance == null )
				instance = new HtmlTextWriter.Resolver();
			return instance;
		}
	}

}

/*
 * Reader that loads its whole input as one string, parses it into a document node and hands that
 * node to the base walker. The closeInput flag decides whether close also closes the underlying
 * TextReader.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextReader;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class XmlTextReader 
	extends XmlReaderBase
{
	private TextReader reader;
	private boolean closeInput;

	public XmlTextReader(TextReader input)
	{
		this.closeInput = true;
		this.initialize(input);
	}

	public XmlTextReader(Stream input)
	{
		this.closeInput = true;
		StreamTextReader upper = new StreamTextReader(input);
		this.initialize(upper);
	}
	
	/**
	 * The public constructors always close their input; this one takes closeInput from the
	 * settings instead.
	 */
	XmlTextReader(Stream input, XmlReaderSettings settings)
	{
		this.closeInput = true;
		this.settings = settings;
		this.closeInput = settings.getCloseInput();
		StreamTextReader upper = new StreamTextReader(input);
		this.initialize(upper);
	}

	private void initialize(TextReader input)
	{
		XmlDocumentNode tdom;
		
		this.reader = input;
		// The whole input is consumed here, before the first read.
		String xmlString = input.readToEnd();
		tdom = new XmlDocumentNode();
		tdom.loadXml(xmlString);
		currentNode = tdom;
		// The root element is kept so the base class can name the final end element.
		endNode = tdom.getRootElement();
	}

	public void setResolver(XmlResolver resolver)  
	{
	}

	@Override
	public void close()
	{
		if (this.closeInput)
		{
			if (reader != null)
				reader.close();
		}
		currentNode = null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}

}

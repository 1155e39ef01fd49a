/*
 * Holds a DOM Document and fills it from strings, streams or files, writes it back out, and
 * creates wrapped nodes inside it. Every load goes through parseStream, which drops any bytes
 * before the first '<' and parses with this instance's builder. Unless preserveWhitespace is set,
 * it then removes text nodes that hold only whitespace. Because that stripping happens during the
 * load, setPreserveWhitespace must be called before loading to have any effect. The Document lives
 * in the inherited node field, and the factory methods cast it back, so a document must be loaded
 * or passed in before they are used.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Xml.XmlNode;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlDocumentNode extends XmlNode {
	/**
	 * Built in the no-argument constructor, which the Document constructor also runs through
	 * this(), so every instance can parse.
	 */
	private DocumentBuilder builder;
	/**
	 * Shared by all instances and configured once in the static block below, before any builder is
	 * made from it.
	 */
	private static final DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();

	static {
		// keep the parser from resolving external entities and DTDs
		try {
			builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException exc) {
			Logger.getLogger(XmlDocumentNode.class.getName()).log(Level.INFO, null, exc);
		}
	}
  
	private boolean preserveWhitespace = false;
	
	public XmlDocumentNode() {
		try {
			builder = builderFactory.newDocumentBuilder();
		} catch (Exception exc) {
			// Any builder failure, configuration errors included, comes out as ManagedException.
			throw new ManagedException(exc);
		}
	}
	public XmlDocumentNode(Document document) {
		this();
		node = document;
	}

	public XmlElementNode getRootElement() {
		return new XmlElementNode(((Document)node).getDocumentElement());
	}

    public XmlCommentNode createComment2(String value) {
    	return new XmlCommentNode(((Document)node).createComment(value));
    }
    
    /**
     * Handles only types 1, 2 and 14, which make an element, an attribute or a text node. For type
     * 14 the name becomes the text and the namespace is ignored.
     */
    public XmlNode createNode(int type, String name, String namespace) {
    	switch (type) {
    	case 1:
    		return wrapNode(((Document)node).createElementNS(namespace, name));
    	case 2:
    		return wrapNode(((Document)node).createAttributeNS(namespace, name));
    	case 14:
    		return wrapNode(((Document)node).createTextNode(name));
    	}
       	// Any other type falls through to here, so the caller gets null rather than an exception.
       	return null;
    }

    public XmlNodeListWrapper getElementsByTagName2(String localName) {
    	return new XmlNodeListWrapper(((Document)node).getElementsByTagName(localName));
    }


	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		XmlDocumentNode result = new XmlDocumentNode();
        // The deep clone is assigned after construction, so the copy also gets its own builder.
        result.node = (Document)node.cloneNode(true);
        return result;
	}

	@Override
    public IEnumerator getEnumerator() {
		Document document = (Document)node;
	    String version = document.getXmlVersion();
	    String encoding = document.getXmlEncoding();
	    // When a version or encoding is reported, an element named xml_declaration carrying them
	    // is listed ahead of the real children. It is created but never appended, so the tree
	    // itself is unchanged.
	    if ((version != null) || (encoding != null)) {
	    	Element declarationNode = document.createElement("xml_declaration");
	    	declarationNode.setAttribute("version", document.getXmlVersion());
	    	// A missing encoding becomes an empty value; e.g. version 1.0 with no encoding gives
	    	// version="1.0" encoding="".
	    	declarationNode.setAttribute("encoding", (encoding != null) ? encoding : "");
		    NodeList nodes = document.getChildNodes();
			SimpleNodeList newNodes = new SimpleNodeList();
			newNodes.addNode(declarationNode);
			for (int i = 0; i < nodes.getLength(); i++) {
				newNodes.addNode(nodes.item(i));
			}
			return new XmlNodeEnumerator(new XmlNodeListWrapper(newNodes));
	    } else {
	    	return new XmlNodeEnumerator(getChildNodes2());
	    }
    }
	
	/**
	 * Copies the stream into memory starting at the first '<', so leading bytes such as a
	 * byte-order mark never reach the parser. Input with no '<' yields an empty stream.
	 */
	private static InputStream bufferInput(InputStream inputStream) {
		try {
			BufferedInputStream in = new BufferedInputStream(inputStream);
			// available() only sizes the starting buffer; the loops below read until the end of
			// the stream.
			ByteArrayOutputStream out = new ByteArrayOutputStream(in.available());
			// skip anything before the first '<'
			int data = in.read();
			while (data != '<' && data != -1) {
				data = in.read();
			}
			while (data != -1) {
				out.write(data);
				data = in.read();
			}
			return new ByteArrayInputStream(out.toByteArray());
		} catch (IOException e) {
			throw new ImageIOException(e);
		}
	}

	public void loadXml(String value) {
		InputStream in = null;
		try {
			in = new ByteArrayInputStream(value.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException exc) {
			throw new XmlFormatException();
		}
		parseStream(in);
	}

	public void load(Stream stream) {
		// The InputStream comes from Stream.Resolver; the caller keeps ownership, and this method
		// does not close it.
		parseStream((InputStream)Stream.Resolver.getAPIObject(stream));
	}

	public void loadFromFile(String fileName) {
		InputStream in = null;
		try {
			in = new FileInputStream(fileName);
		} catch (FileNotFoundException exc) {
			throw new FileNotFoundIOException(exc);
		}
		// The file is closed in finally even when parsing throws, and a failure while closing is
		// only logged, so it cannot hide the parse exception.
		try {
			parseStream(in);
		} finally {
			try {
				in.close();
			} catch (IOException exc) {
				Logger.getLogger(XmlDocumentNode.class.getName()).log(Level.INFO, null, exc);
			}
		}
	}

	private void parseStream(InputStream inputStream) {
		InputStream in = bufferInput(inputStream);
		try {
			// Replaces any earlier Document on success; whitespace stripping then runs on the new
			// one right away.
			node = builder.parse(in);
			stripWhitespaceNodes();
		} catch (SAXException exc) {
			throw new XmlFormatException();
		} catch (IOException exc) {
			throw new SystemException(exc);
		}
	}

	public void save(Stream stream) {
		try {
			// A fresh identity transformer is made on each call, so output uses its default
			// settings. The target stream is written but not closed.
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
	        Result result = new StreamResult((OutputStream)Stream.Resolver.getAPIObject(stream));
	        Source input = new DOMSource(node);
			transformer.transform(input, result);
		} catch (TransformerConfigurationException exc) {
			throw new XmlFormatException();
		} catch (TransformerFactoryConfigurationError exc) {
			throw new XmlFormatException();
		} catch (TransformerException exc) {
			throw new XmlFormatException();
		}
	}

	public XmlElementNode createElement2(String name) {
		return (XmlElementNode)wrapNode(((Document)node).createElement(name));
	}

	public XmlAttributeNode createAttribute(String name) {
		// Checks run in a set order: null, then empty, then the colon count, and each failure
		// throws before the DOM is touched.
		if (name == null) {
			throw new NullReferenceException();
		}
		if (name.length() == 0) {
			throw new InvalidArgumentException();
		}
		// Names with no prefix, or with a prefix other than xml or xmlns, get the empty namespace.
		// E.g. "a:b" uses "", while "xmlns:a" gets the xmlns namespace.
		String namespace = "";
		int prefixPos = name.indexOf(":");
		if (prefixPos != -1) {
			if (name.indexOf(":", prefixPos + 1) != -1) {
				throw new XmlFormatException();
			}
			String prefix = name.substring(0, prefixPos);
			// Matching ignores case, so "XML:lang" also maps to the reserved xml namespace.
			if (prefix.equalsIgnoreCase("xml")) {
				namespace = "http://www.w3.org/XML/1998/namespace";
			} else if (prefix.equalsIgnoreCase("xmlns")) {
				namespace = "http://www.w3.org/2000/xmlns/";
			}
		}
		try {
			return (XmlAttributeNode)wrapNode(((Document)node).createAttributeNS(namespace, name));
		} catch (DOMException exc) {
			throw new XmlFormatException();
		}
	}

    public boolean getPreserveWhitespace() { return preserveWhitespace; }
    public void setPreserveWhitespace(boolean value) { preserveWhitespace = value; }

    public XmlXPathNode createXPathNode(XmlNode xmlNode) {
    	return new XmlNodeNavigator(this, xmlNode);
    }

	/**
	 * Runs only from parseStream, so turning preserveWhitespace on later does not bring back nodes
	 * already removed.
	 */
	private void stripWhitespaceNodes() {
		if (preserveWhitespace) {
			return;
		}
        try {
        	XPathFactory factory = XPathFactory.newInstance();
        	XPath xpath = factory.newXPath();
            // Matches every text node anywhere in the document whose normalized content is empty,
            // meaning it holds only whitespace.
            XPathExpression expression = xpath.compile("//text()[normalize-space(.) = '']");
            NodeList nodeList = (NodeList)expression.evaluate(node, XPathConstants.NODESET);
            for (int i = 0; i < nodeList.getLength(); i++) {
            	Node whitespaceNode = nodeList.item(i);
            	whitespaceNode.getParentNode().removeChild(whitespaceNode);
            }
        } catch (XPathExpressionException exc) {
            // A compile or evaluation failure is only logged; the whitespace stays, and the load
            // still succeeds.
            Logger.getLogger(XmlDocumentNode.class.getName()).log(Level.INFO, null, exc);
        } 
	}

    public static Assembly GetAssembly() { return new System_Xml(); }
}

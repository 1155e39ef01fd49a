/*
 * Navigates a single XmlNode inside an XmlDocumentNode, giving the DOM node to XmlXPathNode
 * through getNode. getName and getValue choose their result by the DOM node type. Text values
 * merge a run of adjacent text-like siblings, and the document's value is its root element's inner
 * text. Child queries return an XmlChildNodeList, which builds its filtered list on the first
 * getNodes call and reuses it afterwards.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Xml.XmlNode;

import org.w3c.dom.Node;

public class XmlNodeNavigator extends XmlXPathNode {
	/**
	 * document serves prefix lookup and root text; xmlNode serves everything else.
	 */
	XmlDocumentNode document;
	XmlNode xmlNode;

	public XmlNodeNavigator(XmlDocumentNode _doc, XmlNode _nd) {
		document = _doc;
		xmlNode = _nd;
	}

	/**
	 * The new navigator shares the same document and XmlNode references; neither node is copied.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object Clone() {
		return new XmlNodeNavigator(document, xmlNode);
	}

	@Override
	protected Node getNode() {
		return xmlNode.node;
	}

	/**
	 * Looks the prefix up from the document node rather than the current node; a null result
	 * becomes an empty string.
	 */
	@Override
	protected String resolvePrefix(String namespaceUri) {
		String prefix = document.node.lookupPrefix(namespaceUri);
		return prefix != null ? prefix : "";
	}

	@Override
	public String getName() {

		// Only element, attribute and processing-instruction nodes report a name. Text, comment,
		// document and other kinds give an empty string.
		switch (xmlNode.getNodeType()) {
		case org.w3c.dom.Node.ELEMENT_NODE:
		case org.w3c.dom.Node.ATTRIBUTE_NODE:
		case org.w3c.dom.Node.PROCESSING_INSTRUCTION_NODE:
			return xmlNode.getName();
		default:
			return "";
		}

	}

	@Override
	public String getNamespaceURI() {
		return xmlNode.getNamespaceURI();
	}

	@Override
	public String getValue() {
		// Elements and fragments yield their inner text, and text-like nodes yield a merged run of
		// adjacent text siblings. The document yields its root element's text. Every other kind,
		// such as attributes and comments, falls back to getValue.
		switch (xmlNode.getNodeType()) {
		case org.w3c.dom.Node.ELEMENT_NODE:
		case org.w3c.dom.Node.DOCUMENT_FRAGMENT_NODE:
			return xmlNode.getInnerText();

		case org.w3c.dom.Node.TEXT_NODE:
		case org.w3c.dom.Node.CDATA_SECTION_NODE:		
		case 13: // whitespace
		case 14: // significant whitespace
			return getTextContent();
			
		case org.w3c.dom.Node.DOCUMENT_NODE:
			return getRootText();

		default :
			return xmlNode.getValue();
		}
	}

	// Joins the value of this node with the values of its adjacent following text siblings.
	private String getTextContent() {
		// The node's own value comes first, and each adjacent following text sibling is then appended in order.
		String result = xmlNode.getValue();
		XmlNode next = xmlNode.getNextSibling();
		if (!isTextNode(next)) {
			return result;
		}

		StringBuilder builder = new StringBuilder(result);
		// A text 'a' followed by a CDATA 'b', a text 'c' and then an element gives 'abc'; the
		// element ends the run.
		do {
			builder.append(next.getValue());
			next = next.getNextSibling();
		} while (isTextNode(next));

		return builder.toString();
	}

	private static boolean isTextNode(XmlNode nd) {
		// A null sibling marks the end of the parent's children and so ends the run.
		if (nd == null) {
			return false;
		}
		switch (nd.getNodeType()) {
		case org.w3c.dom.Node.TEXT_NODE:
		case org.w3c.dom.Node.CDATA_SECTION_NODE:
		case 13: // whitespace
		case 14: // significant whitespace
			return true;
		default:
			return false;
		}
	}

	private String getRootText() {
		XmlElementNode result = document.getRootElement();
		// A document with no root element gives an empty string rather than null.
		return result != null ? result.getInnerText() : "";
	}

	@Override
	public XmlNodeCollection getChildAt(int nodeType) {
		return new XmlChildNodeList(this, nodeType);
	}

	@Override
	public XmlNodeCollection getElementsByName(String name, String namespaceURI) {
		return new XmlChildNodeList(this, name, namespaceURI);
	}

	/**
	 * Filters the navigator's direct children in one of two modes: by node type when mName is
	 * null, otherwise by element name and namespace.
	 */
	static class XmlChildNodeList extends XmlNodeCollection {
		private XmlNodeListWrapper nodes = null;
		private XmlNodeNavigator navigator = null;
		private String mName = null;
		private String namespaceUri = null;
		/**
		 * Read only in node-type mode, while mName stays null.
		 */
		private int nodeType;

		protected XmlChildNodeList(XmlNodeNavigator nav, int _ntTp) {
			super();
			nodeType = _ntTp;
			navigator = nav;
		}

		protected XmlChildNodeList(XmlNodeNavigator nav, String in_name, String in_namespace) {
			super();

			// Rejecting null keeps mName == null as the marker for node-type mode, and lets
			// matches call namespaceUri.equals without a null check.
			if (in_name == null) {
				throw new NullArgumentException("name");
			}

			if (in_namespace == null) {
				throw new NullArgumentException("namespaceURI");
			}

			mName = in_name;
			namespaceUri = in_namespace;

			navigator = nav;
		}

		@Override
		protected XmlNodeListWrapper getNodes() {
			// The list is built on the first call and then reused, so children added or removed
			// after that call are not reflected.
			if (nodes != null) {
				return nodes;
			}

			SimpleNodeList nodeList = new SimpleNodeList();
			nodes = new XmlNodeListWrapper(nodeList);

			// Visits only direct children, in document order, and each match adds its underlying
			// DOM node.
			for (XmlNode next = navigator.xmlNode.getFirstChild(); next != null; next = next.getNextSibling()) {
				if (matches(next)) {
					nodeList.addNode(next.node);
				}
			}

			return nodes;
		}

		private boolean matches(XmlNode nd) {
			if (mName == null) {
				return nd.getNodeType() == nodeType;
			}

			if (nd.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {

				// An empty name matches every element name, but the namespace must still be equal.
				// A node whose getNamespaceURI is null never matches, even when namespaceUri is
				// empty.
				if ((mName.length() == 0) || mName.equals(nd.getName())) {
					return namespaceUri.equals(nd.getNamespaceURI());
				}

			}

			return false;
		}
	}
}

/*
 * Tests the XML wrappers: a document node that loads, selects by path, edits and saves; a pull
 * reader that reports node types, names and depths; a writer that escapes text; and the error
 * raised for malformed input. Java streams and writers are adapted to the wrapper Stream and
 * TextWriter types through their Resolvers.
 */
package com.belnevo.sfxnet.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.IO.TextWriter;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.XmlDocumentNode;
import com.belnevo.sfxnet.internal.XmlFormatException;
import com.belnevo.sfxnet.internal.XmlNodeType.XmlNodeTypeValue;
import com.belnevo.sfxnet.internal.XmlReaderBase;
import com.belnevo.sfxnet.internal.XmlWriterBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class XmlTest {
	/**
	 * The saved output and the reader both leave out the newline and indentation between the tags,
	 * as the assertions below show.
	 */
	private static final String DOC = "<a>\n <b id=\"1\">x</b>\n</a>";

	@Test
	public void documentIsLoadedSelectedEditedAndSaved() throws Exception {
		XmlDocumentNode d = new XmlDocumentNode();
		d.loadXml(DOC);
		XmlNode b = d.selectSingleNode("/a/b");
		assertEquals("x", b.getInnerText());

		b.getAttributes().getNamedItem("id").setValue("2");
		// The attribute's outer XML reflects the new value.
		assertEquals("id=\"2\"", b.getAttributes().getNamedItem("id").getOuterXml());
		d.getRootElement().appendChild(d.createElement2("c"));

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		d.save((Stream) Stream.Resolver.getNETObject(out));
		String saved = out.toString("UTF-8");
		// The check uses endsWith, so whatever save writes before the root element is not tested;
		// the new empty element c is written self-closed.
		assertTrue(saved, saved.endsWith("<a><b id=\"2\">x</b><c/></a>"));

		// a text node's value stops at the next element
		XmlDocumentNode t = new XmlDocumentNode();
		t.loadXml("<r>t1<e>E</e>t2</r>");
		// The root's first child is the text node t1, and its value ends where the element e
		// begins.
		assertEquals("t1", t.createXPathNode(t.getRootElement().getFirstChild()).getValue());
	}

	@Test
	public void readerWalksElementsWithDepthsAndReadsAttributesToTheEnd() {
		Stream in = (Stream) Stream.Resolver.getNETObject(new ByteArrayInputStream(DOC.getBytes(StandardCharsets.UTF_8)));
		XmlReaderBase r = XmlReaderBase.create(in, null);

		// DOC has no XML declaration, yet the reader reports one as its first node.
		assertTrue(r.read());
		assertEquals(XmlNodeTypeValue.XmlDeclaration, r.getNodeType());
		assertTrue(r.read());
		assertNode(r, XmlNodeTypeValue.Element, "a", 0);
		// The whitespace between a and b is not reported as a node, so b at depth 1 comes next.
		assertTrue(r.read());
		assertNode(r, XmlNodeTypeValue.Element, "b", 1);
		// hasAttributes must leave the reader on the element.
		assertTrue(r.hasAttributes());
		assertNode(r, XmlNodeTypeValue.Element, "b", 1);
		assertTrue(r.moveToNextAttribute());
		assertEquals("id", r.getName());
		assertEquals("1", r.getValue());
		assertFalse(r.moveToNextAttribute());
		assertTrue(r.read());
		assertEquals(XmlNodeTypeValue.Text, r.getNodeType());
		assertEquals("x", r.getValue());
		// The text inside b is at depth 2, one deeper than its element.
		assertEquals(2, r.getDepth());
		assertTrue(r.read());
		assertNode(r, XmlNodeTypeValue.EndElement, "b", 1);
		assertTrue(r.read());
		assertNode(r, XmlNodeTypeValue.EndElement, "a", 0);
		assertFalse(r.read());

		// past the end of an empty element the reader stays at the end
		XmlReaderBase e = XmlReaderBase.create((Stream) Stream.Resolver.getNETObject(
				new ByteArrayInputStream("<a/>".getBytes(StandardCharsets.UTF_8))), null);
		assertTrue(e.read());
		assertTrue(e.read());
		assertEquals("a", e.getName());
		// After <a/> is read, read keeps returning false and the name becomes empty.
		assertFalse(e.read());
		assertFalse(e.read());
		assertEquals("", e.getName());
	}

	@Test
	public void writerEscapesTextAndWritesWellFormedXml() {
		StringWriter sw = new StringWriter();
		XmlWriterBase w = XmlWriterBase.create(TextWriter.Resolver.getNETObject(sw), null);
		w.writeStartElement("a");
		w.writeAttribute("id", "1");
		w.writeString("a<b");
		w.writeEndElement();
		// The text reaches the StringWriter only after flush.
		w.flush();
		// The < in the text is escaped as &lt;, and loading it back turns it into < again.
		assertEquals("<a id=\"1\">a&lt;b</a>", sw.toString());

		XmlDocumentNode d = new XmlDocumentNode();
		d.loadXml(sw.toString());
		assertEquals("a<b", d.getRootElement().getInnerText());
	}

	@Test
	public void malformedXmlRaisesXmlFormatException() {
		XmlDocumentNode d = new XmlDocumentNode();
		try {
			// The end tag for a arrives while b is still open, which makes the input malformed.
			d.loadXml("<a><b></a>");
			fail();
		} catch (XmlFormatException expected) {
		}
	}

	/**
	 * Checks the node type, name and depth of the reader's current node in one call.
	 */
	private static void assertNode(XmlReaderBase r, int type, String name, int depth) {
		assertEquals(type, r.getNodeType());
		assertEquals(name, r.getName());
		assertEquals(depth, r.getDepth());
	}
}

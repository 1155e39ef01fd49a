/*
 * Keeps XmlAttributeNode wrappers in an ArrayList. The list starts empty or is filled from a DOM
 * NamedNodeMap in the map's order. Name lookups and replacements scan the list in order and
 * compare getName() with String.equals, so names are case-sensitive. XmlNode.getAttributes builds
 * a new collection on each call, so setNamedItem and selectNode change only the list of that
 * instance. Equality compares entries by position.
 */
package com.belnevo.sfxnet.System.Xml;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.XmlAttributeNode;
import com.belnevo.sfxnet.internal.XmlNodeSelector;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;

public final class XmlAttributeCollection extends XmlNodeSelector implements ICollection, IEnumerable
{
	private ArrayList attributes;

	public XmlAttributeCollection()
	{
		this.attributes = new ArrayList();
	}

	/**
	 * Each DOM attribute gets its own new XmlAttributeNode wrapper, at the same index it has in
	 * the map.
	 */
	public XmlAttributeCollection(NamedNodeMap map)
	{
		this.attributes = new ArrayList();

		for (int i = 0; i < map.getLength(); i++)
		{
			attributes.add3(new XmlAttributeNode((Attr)map.item(i)));
		} 
	}

	public int getCount()
	{
		return (this.attributes.getCount());
	}

	public boolean isSynchronized()
	{
		return (false);
	}

	/**
	 * The collection itself is the sync root, and isSynchronized reports false, so callers must
	 * lock on this object themselves.
	 */
	public com.belnevo.sfxnet.System.Object getSyncRoot()
	{
		return (this);
	}

	public XmlAttributeNode getAttributeItem(int index)
	{
		return ((XmlAttributeNode)this.attributes.getItemObject(index));
	}

	@Override
	public IEnumerator getEnumerator()
	{
		return (this.attributes.getEnumerator());
	}

	/**
	 * Replaces the first entry whose name equals node's name, keeping its index, or appends node
	 * at the end when no name matches. For [a,b,c], a new b stays at index 1. Returns the node it
	 * was given.
	 */
	@Override
	public XmlNode selectNode(XmlNode node)
	{
		for (int i = 0; i < this.attributes.getCount(); i++)
		{
			XmlAttributeNode attr = (XmlAttributeNode)((XmlAttributeNode)this.attributes.getItemObject(i));
			if (attr.getName().equals(node.getName()))
			{
				this.attributes.setItemObject(i, node);
				return (node);
			}
		}

		this.attributes.add3(node);
		return (node);
	}

	/**
	 * When the list is non-empty, attr must report the same parent object as the first held
	 * attribute, or InvalidArgumentException is thrown. Then the first same-named entry is removed
	 * and attr is appended. Replacing b in [a,b,c] gives [a,c,b'], unlike selectNode, which keeps
	 * the position.
	 */
	public XmlAttributeNode setNamedItem(XmlAttributeNode attr)
	{
		if (this.attributes.getCount() > 0)
		{
			if (attr.getParent() != ((XmlAttributeNode)this.attributes.getItemObject(0)).getParent())
			{
				throw new InvalidArgumentException();
			}
		}

		for (int i = 0; i < this.attributes.getCount(); i++)
		{
			XmlAttributeNode tempAttr = (XmlAttributeNode)((XmlAttributeNode)this.attributes.getItemObject(i));
			if (tempAttr.getName().equals(attr.getName()))
			{
				this.attributes.removeAt(i);
				break;
			}
		}

		this.attributes.add3(attr);
		return (attr);
	}

	public void copyTo(Array arr, int index)
	{
		this.attributes.copyTo(arr, index);
	}

	/**
	 * Order-sensitive: the counts must match and each pair at the same index must be DOM-equal. So
	 * x="1" y="2" compared with y="2" x="1" is false, though the attribute sets match.
	 */
	public boolean isEqualTo(XmlAttributeCollection obj)
	{
		if (this.attributes.getCount() == obj.attributes.getCount())
		{
			for (int i = 0; i < this.attributes.getCount(); i++)
			{
				if (!((XmlNode)this.attributes.getItemObject(i)).node.isEqualNode(((XmlNode)obj.attributes.getItemObject(i)).node))
				{
					return (false);
				}
			}
			return (true);
		}
		return (false);
	}

	/**
	 * Same lookup as getAttributeItem; both read the list by index.
	 */
	public XmlAttributeNode getAttributeItemAt(int index)
	{
		return ((XmlAttributeNode)this.attributes.getItemObject(index));
	}

	/**
	 * Returns the first entry whose name matches exactly, or null if none matches.
	 */
	public XmlAttributeNode getNamedItem(String name)
	{
		for (int i = 0; i < this.attributes.getCount(); i++)
		{
			XmlAttributeNode node = (XmlAttributeNode)((XmlAttributeNode)this.attributes.getItemObject(i));
			if (node.getName().equals(name))
			{
				return (node);
			}
		}

		return ((XmlAttributeNode)null);
	}

	public static Assembly GetAssembly()
	{
		return new System_Xml();
	}
}

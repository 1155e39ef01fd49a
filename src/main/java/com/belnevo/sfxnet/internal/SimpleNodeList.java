/*
 * Growable DOM NodeList backed by an ArrayList, filled through addNode and read by index in
 * insertion order.
 */
package com.belnevo.sfxnet.internal;

import java.util.ArrayList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class SimpleNodeList implements NodeList{

	ArrayList<Node> nodes;
	
	public SimpleNodeList(){
		this.nodes = new ArrayList<Node>();
	}
	
	public void addNode(Node nd) {
		this.nodes.add(nd);
	}
	
	public int getLength() {
		return this.nodes.size();
	}

	/**
	 * An index outside 0 to getLength()-1 throws IndexOutOfBoundsException from the ArrayList.
	 */
	public Node item(int index) {
		return this.nodes.get(index);
	}

	
}

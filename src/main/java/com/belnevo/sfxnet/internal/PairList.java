/*
 * Stores key/value pairs in insertion order and finds them by key reference, creating the backing
 * list only on the first add.
 */
package com.belnevo.sfxnet.internal;

import java.util.ArrayList;
import java.util.List;

public class PairList < API, NET >
{
	class Pair < API, NET >
	{
		private API first;
		private NET second;
		
		public Pair(API first, NET second)
		{
			this.first = first;
			this.second = second;
		} 
		
		public API getFirst()
		{
			return this.first;
		} 
		
		public NET getSecond()
		{
			return this.second;
		} 
		
		public void setFirst(API first)
		{
			this.first = first;
		} 
		
		public void setSecond(NET second)
		{
			this.second = second;
		} 
	} 
	
	/**
	 * Stays null until the first add; every reader treats null as empty.
	 */
	private List < Pair < API, NET >> entries = null;
	
	public boolean isEmpty()
	{
		if (this.entries == null)
			return true;
		return this.entries.size() == 0;
	} 
	
	public void add(API first, NET second)
	{
		if (this.entries == null)
			this.entries = new ArrayList < Pair < API, NET >> ();
		// Keys are not checked for duplicates; get and remove act on the first matching pair.
		this.entries.add(new Pair < API, NET > (first, second));
	} 
	
	public boolean contains(API key)
	{
		return indexOf(key) != -1;
	}
	
	public NET get(API key)
	{
		int index = indexOf(key);
		// An absent key and a key stored with a null value both give null.
		if (index == -1)
			return null;
		return this.entries.get(index).getSecond();
	}
	
	public void remove(API key)
	{
		int index = indexOf(key);
		if (index == -1)
			return;
		this.entries.remove(index);
	}
	
	// Keys are compared by reference.
	private int indexOf(API key)
	{
		if (this.entries != null)
		{
			for (int i = 0; i < this.entries.size(); i++)
			{
				if (this.entries.get(i).getFirst() == key)
					return i;
			} 
		}
		
		return -1;
	}
}

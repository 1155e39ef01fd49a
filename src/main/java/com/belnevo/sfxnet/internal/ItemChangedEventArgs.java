/*
 * Event data that carries a change-type code and an item index for item-change notifications.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ItemChangedEventArgs extends EventArgs
{
	private int previousIndex = -1;
	private int newIndex = -1;
	private int changeType = 0;
	
	public ItemChangedEventArgs(int changeType, int index)
	{
		// newIndex still holds its initial -1 at this point, so getOldIndex returns -1 for every
		// instance.
		this.previousIndex = this.newIndex;
		this.newIndex = index;
		this.changeType = changeType;
	}
	
	public int getChangeType()
	{
		return changeType;
	}
	
	public int getNewIndex()
	{
		return newIndex;
	}
	
	public int getOldIndex()
	{
		return previousIndex;
	}
	
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}

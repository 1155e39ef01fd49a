package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.ToolStripItemCollection;

/// <summary>
/// Hosts a collection of <see cref="ToolStripItem"/> instances.
/// </summary>
public class ToolStripHost extends ContainerBase implements Layoutable, Disposable, java.io.Serializable {
	
	private ToolStripItemCollection items;
	
	/// <summary>
	/// Creates a new instance of the <see cref="ToolStripHost"/> class.
	/// </summary>
	public ToolStripHost() {
		// The collection exists from construction, so getItems never returns null before reset2.
		items = new ToolStripItemCollection();
	}

	/// <summary>
	/// Gets the collection of <see cref="ToolStripItem"/> instances to hold.
	/// </summary>
	public ToolStripItemCollection getItems() {	
		return items;
	}
	
	/// <summary>
	/// Clears the items and resets the component.
	/// </summary>
	@Override
	protected void reset2(boolean disposed) {
		items.Clear();
		// After reset, getItems returns null.
		items = null;
		
		super.reset2(disposed);
	}
	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}

	
	private static final long serialVersionUID = -4858858787058692626L;
	private void writeObject( java.io.ObjectOutputStream ostream ) throws java.io.IOException
	{
		// Only a version byte is written. The items are not serialized, and the field holds an empty
		// collection after deserialization.
		ostream.writeByte(0x01);
	}
	private void readObject( java.io.ObjectInputStream istream ) throws java.io.IOException, ClassNotFoundException
	{
		// The version byte is consumed, and the items start as an empty collection.
		int varVersion = istream.readByte();
		items = new ToolStripItemCollection();
	}
}

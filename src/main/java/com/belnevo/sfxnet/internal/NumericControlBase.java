package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/// <summary>
/// Base class for a numeric control.
/// </summary>
public abstract class NumericControlBase extends ScalableControl implements java.io.Serializable {
	
	private final static long serialVersionUID = 6998316061692753515L;

	public NumericControlBase() {
		
	}
	
	protected NumericControlBase(int value) {
		super(value);
	}
	
	/// <summary>
	/// Gets or sets the minimum int value for the numeric control.
	/// </summary>
	public int getMinimum2() {
		
		// A fixed 0 is returned, and setMinimum2 ignores its argument.
		return 0;
	}
	/// <summary>
	/// Gets or sets the minimum int value for the numeric control.
	/// </summary>
	public void setMinimum2(int value) {
		
	}
	
	/// <summary>
	/// Gets the current numeric value of the <see cref="NumericControlBase"/>.
	/// </summary>
	public int getCurrent() {
		
		// This always reads as 0, whatever setCurrent received.
		return 0;
	}
	/// <summary>
	/// Sets the current numeric value of the <see cref="NumericControlBase"/>.
	/// </summary>
	public void setCurrent(int value) {
		
	}
	
	/**
	 * A no-op hook. Subclasses override it to react to changes.
	 */
	protected void onChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e) {}
	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
	
	private void writeObject( java.io.ObjectOutputStream ostream ) throws java.io.IOException
	{
		// Only the version byte is written, so no subclass state is stored at this level.
		ostream.writeByte(0x01);
	}
	private void readObject( java.io.ObjectInputStream istream ) throws java.io.IOException, ClassNotFoundException
	{
		int varVersion = istream.readByte();
	}
}

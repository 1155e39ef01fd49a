package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/// <summary>
/// Base class for components that expose the layout properties of a host control.
/// </summary>
public abstract class ControlLayoutBase extends ComponentBase implements Layoutable, Disposable {
	
	/// <summary>
	/// Creates a new instance of the <see cref="ControlLayoutBase"/> class.
	/// </summary>
	protected ControlLayoutBase() {
		
	}
	
	/// <summary>
	/// Gets or sets the layout properties of a host control.
	/// </summary>
	public Layout getLayout() {
		// A new Layout is made on each call, so changes to the returned object are not kept.
		return new Layout();
	}
	/// <summary>
	/// Gets or sets the layout properties of a host control.
	/// </summary>
	public void setLayout(Layout value) {
	}
	
	/// <summary>
	/// Gets or sets the previous layout properties of a host control.
	/// </summary>
	public Layout getPreviousLayout() {
		// This also returns a fresh Layout each time, and setPreviousLayout ignores its argument.
		return new Layout();
	}
	/// <summary>
	/// Gets or sets the previous layout properties of a host control.
	/// </summary>
	public void setPreviousLayout(Layout value) {
	}
	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
}

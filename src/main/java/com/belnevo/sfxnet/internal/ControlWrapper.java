package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

/// <summary>
/// Layout wrapper for a <see cref="Control"/> instance.
/// </summary>
public class ControlWrapper extends ControlLayoutBase {
	
	/// <summary>
	/// Creates a new instance of the <see cref="ControlWrapper"/> class.
	/// </summary>
	/// <param name="control">Control to wrap; it is not stored.</param>
	public ControlWrapper(Control control) {
		
	}
	
	/**
	 * Every class in this package reports the same assembly object type, and a new instance is
	 * made on each call.
	 */
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/// <summary>
/// Event arguments for a value event handler.
/// </summary>
public class ValueEventArgs extends EventArgs {
	
	public boolean isCancelled() {
		
		// Always false. No event using these arguments can be cancelled.
		return false;
	}
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
	
	
}

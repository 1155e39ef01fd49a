/*
 * Event data type with no fields of its own, passed to EventDelegate3 callbacks.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HostEventArgs extends EventArgs {

	static public Assembly GetAssembly() { return new System_Windows_Forms(); }

}

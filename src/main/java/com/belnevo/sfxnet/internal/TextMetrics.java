/*
 * Static text-measurement entry points that take the text, a font name, a size, a style flag and
 * optionally inner and outer widths or an assembly provider; every overload returns 0 without
 * reading its arguments.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TextMetrics extends com.belnevo.sfxnet.System.Object {

	private static final long serialVersionUID = -1356028549L;
	
	public static int measureText(String text, String font, int size, int style) {
		return 0;
	}
	public static int measureText(String text, String font, int size, int style, int innerWidth) {
		return 0;
	}
	public static int measureText(String text, String font, int size, int style, int innerWidth, int outerWidth) {
		return 0;
	}
	public static int measureText(WinFormsAssemblyProvider provider, String text, String font, int size, int style, int innerWidth, int outerWidth) {
		return 0;
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}

}

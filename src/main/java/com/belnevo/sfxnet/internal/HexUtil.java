/*
 * Formats an array of shorts as upper-case hex pairs joined by hyphens, and reports mscorlib as
 * its assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HexUtil extends com.belnevo.sfxnet.System.Object {
	
	public static String formatBytes(short[] guid) {
		if (guid == null) {
			throw new NullArgumentException();
		}
		String hexStr = "";
		for (int index = 0; index < guid.length; index++) {
			// Each value is padded to at least two hex digits, so {10, 255} gives 0A-FF, and the
			// last value gets no hyphen. An empty array gives an empty string. A negative value
			// yields eight digits, because toHexString widens it to int.
			String str = Integer.toHexString(guid[index]);
			if (str.length() == 1) {
				str = "0" + str;
			}
			hexStr += str + (index == guid.length - 1 ? "" : "-");
		}
		return hexStr.toUpperCase();
	}


	public static Assembly GetAssembly() {
		return new mscorlib();
	}


}

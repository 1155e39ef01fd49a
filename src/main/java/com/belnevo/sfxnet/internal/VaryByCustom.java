/*
 * Records which custom strings a cached response varies by. The empty name stands for
 * vary-by-none, "*" stands for every custom string, and other names are kept in a table. Setting
 * any non-empty name to true turns vary-by-none off.
 */
package com.belnevo.sfxnet.internal;

import java.util.Dictionary;
import java.util.Hashtable;

public final class VaryByCustom extends com.belnevo.sfxnet.System.Object {
	
	private boolean varyByNone = false;
	private boolean varyByAllCustom = false;
	private Dictionary customNames = null;

	public boolean isVaryByNone() {
		return varyByNone;
	}
	
	public void setVaryByNone(boolean value) {
		varyByNone = value;
	}
	
	public boolean isVaryByCustom(String customName) {
		if (customName == null) {
			throw new NullArgumentException();
		}
		// An empty name asks about vary-by-none. For any other name, an earlier "*" answers true.
		if (customName.length() == 0) {
			return varyByNone;
		}
		return varyByAllCustom 
				|| (customNames != null && customNames.get(customName) != null);
	}

	public void setVaryByCustom(String customName, boolean value) {
		if (customName == null) {
			throw new NullArgumentException();
		}
		if (customName.length() == 0) {
			varyByNone = value;
		}
		else if (value) {
			varyByNone = false;
			if (customName.equals("*")) {
				varyByAllCustom = true;
				customNames = null;
			}
			else if (!varyByAllCustom) {
				if (customNames == null) {
					customNames = new Hashtable();
				}
				// Each name is stored as its own value, so get is non-null only for added names.
				// After "*", names are not stored because they already count. A false value for a
				// non-empty name changes nothing, so names are never removed.
				customNames.put(customName, customName);
			}
		}
	}

}

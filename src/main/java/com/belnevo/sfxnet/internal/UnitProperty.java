package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Font settings of a web style; only the size is kept. It starts empty.
 */
public final class UnitProperty extends com.belnevo.sfxnet.System.Object {

	/**
	 * Starts as the shared Empty value; setUnit stores its argument as given, null included.
	 */
	private WebUnitValue unit = WebUnitValue.Empty;

	public UnitProperty() {
	}

	public WebUnitValue getUnit() {
		return unit;
	}

	public void setUnit(WebUnitValue value) {
		unit = value;
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

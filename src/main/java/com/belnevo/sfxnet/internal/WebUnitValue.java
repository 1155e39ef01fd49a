package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.WebControls.Unit;

/**
 * A font size, held as a unit; it is empty when the unit is.
 */
public final class WebUnitValue extends com.belnevo.sfxnet.System.Object {

	public static final WebUnitValue Empty = new WebUnitValue(Unit.Empty);

	private final Unit unit;

	public WebUnitValue(Unit unit) {
		// unit is stored as given; a null unit makes isEmpty and ToString throw
		// NullPointerException.
		this.unit = unit;
	}

	public Unit getUnit() {
		return unit;
	}

	public boolean isEmpty() {
		return unit.isEmpty();
	}

	/**
	 * The unit's text, for example "12pt"; an empty size gives "".
	 */
	@Override
	public String ToString() {
		return unit.ToString();
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

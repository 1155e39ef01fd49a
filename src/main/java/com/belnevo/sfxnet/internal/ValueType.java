/*
 * Base for value-like objects: subclasses supply equalsValue, computeHashCode and copyValue, and
 * Equals and GetHashCode route to them, so subclasses must keep the two consistent. op_Equality
 * and op_Inequality take plain Java references and settle nulls first, then class compatibility,
 * then equalsValue; op_Inequality is the exact negation.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class ValueType extends com.belnevo.sfxnet.System.Object {
	protected abstract boolean equalsValue(com.belnevo.sfxnet.System.Object other);

	protected abstract int computeHashCode();

	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	public abstract ValueType copyValue();
	
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		// Copies nothing here; TypeCodeValue calls it and then copies its own code.
		return this;
	}

	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object obj) {
		return equalsValue(obj);
	}

	public static boolean op_Equality(Object obj1, Object obj2) {
		if (obj1 == null && obj2 == null) {
			return true;
		}
		if (obj1 == null || obj2 == null) {
			return false;
		}
		// One-way check: obj2 must be obj1's class or a subclass, so swapping the arguments can
		// change the result.
		if (!obj1.getClass().isAssignableFrom(obj2.getClass())) {
			return false;
		}
		if (!(obj1 instanceof ValueType)) {
			return false;
		}
		return ((ValueType) obj1).Equals((ValueType) obj2);
	}

	public static boolean op_Inequality(Object obj1, Object obj2) {
		if (obj1 == null && obj2 == null) {
			return false;
		}
		if (obj1 == null || obj2 == null) {
			return true;
		}
		if (!obj1.getClass().isAssignableFrom(obj2.getClass())) {
			return true;
		}
		if (!(obj1 instanceof ValueType)) {
			return true;
		}
		return !((ValueType) obj1).Equals((ValueType) obj2);
	}

	@Override
	public int GetHashCode() {
		return computeHashCode();
	}
	
}

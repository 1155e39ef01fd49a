/*
 * Value type with no state of its own: every instance equals every other EmptyValue2 and all hash
 * to 0, and the flags property always reads 0 and ignores writes. Copies go through the base clone
 * and shallow-copy helpers, and serialization writes only a format byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class EmptyValue2 extends ValueType implements Serializable {

	private static final long serialVersionUID = 8114092349099384471L;

	public EmptyValue2() {
		super();
		initialize();
	}

	public int getFlags() {
		return 0;
	}
	public void setFlags(int value) {
	}

	public EmptyValue2 assign(EmptyValue2 s) {
		return (EmptyValue2)_shallowCopyFrom(s);
	}
	public EmptyValue2 copy() {
		return (EmptyValue2)_memberwiseClone();
	}

	/**
	 * Fills every slot with its own new instance, so no element is null; len 0 yields an empty
	 * array and a negative len throws NegativeArraySizeException.
	 */
	public static EmptyValue2[] createArray(int len) {
		EmptyValue2[] result = new EmptyValue2[len];
		for(int i = 0; i < len; i++)
			result[i] = new EmptyValue2();
		return result;
	}

	@Override
	protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
		if(value == null) {
			return false;
		}
		if(!(value instanceof EmptyValue2)) {
			return false;
		}
		return true;
	}

	@Override
	protected int computeHashCode() {
		return 0;
	}

	public void initialize() {
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeByte(1);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int version = s.readByte();
	}

	@Override
	public ValueType copyValue() {
		return copy();
	}
}

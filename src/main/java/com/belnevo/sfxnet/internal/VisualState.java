/*
 * Pairs a two-constant Java enum with a value class that stores each constant's integer and
 * converts between ints, constants and EnumSets. Sets are built by ORing integers and read back by
 * masking bits. Equality and hashing look only at the integer, and copies go through
 * _memberwiseClone and _shallowCopyFrom.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum VisualState {
	/**
	 * Normal is 1 and Disabled is 4, distinct bits, so a set of both combines without overlap.
	 */
	Normal(VisualStateValue.Normal),
	Disabled(VisualStateValue.Disabled);

	static public class VisualStateValue extends com.belnevo.sfxnet.System.Enum {
		static public final int Normal = 1;
		static public final int Disabled = 4;

		public VisualStateValue(){
			this(0);
		}

		public VisualStateValue(int value){
			this.mValue = value;
		}

		/**
		 * Copies the constant's integer into this new object, leaving the constant's shared value
		 * untouched.
		 */
		public VisualStateValue(VisualState e){
			copyFrom(e.mUnderlyingValue);
		}

		static public VisualStateValue fromInt(int value){
			return new VisualStateValue(value);
		}

		static public int getValue(VisualStateValue e){
			return e.mValue;
		}

		static public int valueOfEnum(com.belnevo.sfxnet.System.Enum e){
			return getValue((VisualStateValue)e);
		}

		static public int valueOfObject(com.belnevo.sfxnet.System.Object o){
			return getValue((VisualStateValue)o);
		}

		@Override public boolean isFlags(){
			return false;
		}

		static public VisualStateValue underlyingOf(VisualState e){
			return e.mUnderlyingValue;
		}

		/**
		 * ORs the members' integers: {Normal, Disabled} gives 1 | 4 = 5, and an empty set gives 0.
		 */
		static public VisualStateValue fromSet(EnumSet<VisualState> set){
			int result = 0;

			for (VisualState e : set){
				result = result | e.mUnderlyingValue.mValue;
			}

			return new VisualStateValue(result);
		}

		/**
		 * Only 1 and 4 map to constants. Combined values such as 5, and 0 from the no-argument
		 * constructor, throw IllegalArgumentException.
		 */
		static public VisualState toEnum(VisualStateValue e) {
			for (VisualState kind : VisualState.values()) {
				if (kind.mUnderlyingValue.mValue == e.mValue) {
					return kind;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Tracing 5: Normal tests 1 & 5 = 1, so it joins and v drops to 4; Disabled tests 4 & 4 =
		 * 4 and joins too. 4 gives {Disabled}, and 2 gives an empty set.
		 */
		static public EnumSet<VisualState> toSet(VisualStateValue e) {
			VisualState[] enumConstants = VisualState.values();

			Arrays.sort(enumConstants);

			EnumSet<VisualState> set = EnumSet.noneOf(VisualState.class);

			int v = e.mValue;

			for (VisualState constant : enumConstants) {
				if ((constant.mUnderlyingValue.mValue & v) == constant.mUnderlyingValue.mValue) {
					v -= constant.mUnderlyingValue.mValue;
					set.add(constant);
				}
			}

			return set;
		}

		@Override public java.lang.Enum<?> getEnumConstant() {
			return toEnum(this);
		}

		@Override public EnumSet<?> getFlags(){
			return toSet(this);
		}

		/**
		 * Requires the exact class, so VisualState.Disabled and DisabledVisualState.Disabled,
		 * which both carry 4, are not equal.
		 */
		@Override protected boolean equalsValue(com.belnevo.sfxnet.System.Object o) {
			if (o == null) {
				return false;
			}
			if (!o.getClass().equals(VisualStateValue.class)) {
				return false;
			}

			VisualStateValue other = (VisualStateValue)o;

			return this.mValue == other.mValue;
		}

		/**
		 * Besides the class constant, depends only on mValue, matching equalsValue.
		 */
		@Override protected int computeHashCode() {
			return VisualStateValue.class.hashCode() + this.mValue;
		}

		static public Assembly GetAssembly() {
			return new System_Windows_Forms();
		}

		/**
		 * Returns a copy from cloneValue rather than this instance.
		 */
		@Override public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return this.cloneValue();
		}

		public VisualStateValue cloneValue() {
			return (VisualStateValue)_memberwiseClone();
		}

		/**
		 * srcObj must be a VisualStateValue, or the cast throws ClassCastException.
		 */
		@Override public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
			super._shallowCopyFrom(srcObj);
			this.mValue = ((VisualStateValue)srcObj).mValue;
			return this;
		}

		public VisualStateValue copyFrom(VisualStateValue srcObj) {
			return (VisualStateValue)this._shallowCopyFrom(srcObj);
		}

		@Override public ValueType copyValue() {
			return cloneValue();
		}

		/**
		 * Public and mutable. A constant's instance is shared, so changing it alters every
		 * conversion involving that constant.
		 */
		public int mValue;
	}

	public final VisualStateValue mUnderlyingValue;

	VisualState(int value) {
		mUnderlyingValue = new VisualStateValue(value);
	}
}

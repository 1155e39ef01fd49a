/*
 * Enumerates the owner-draw item state bits with their framework numbers, each a single bit except
 * None. Each constant is paired with a DrawItemStateValue that holds the raw number. A value equal
 * to one constant converts back with toEnum. Combined values go through toFlags, which splits the
 * number into the constants whose bits it contains; getEnumConstant and getFlags expose these two
 * paths.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * State bits of an owner-drawn item; the values are flags that combine.
 */
public enum DrawItemState2 {
	None(0),
	Selected(1),
	Grayed(2),
	Disabled(4),
	Checked(8),
	Focus(16),
	Default(32),
	HotLight(64),
	Inactive(128),
	NoAccelerator(256),
	NoFocusRect(512),
	ComboBoxEdit(4096);
	public final DrawItemStateValue mUnderlyingValue;
	DrawItemState2(int value) {
		mUnderlyingValue = new DrawItemStateValue(value);
	}
	/**
	 * Mutable holder of the raw bits, so combined values can be stored.
	 */
	public static class DrawItemStateValue extends com.belnevo.sfxnet.System.Enum {
		private static final long serialVersionUID = 1L;
		public int mValue;
		public DrawItemStateValue() {
			this(0);
		}
		public DrawItemStateValue(int value) {
			mValue = value;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			mValue = ((DrawItemStateValue)obj).mValue;
			return this;
		}
		public DrawItemStateValue cloneValue() {
			return (DrawItemStateValue)_memberwiseClone();
		}
		@Override
		public boolean isFlags() {
			return true;
		}
		/**
		 * Throws IllegalArgumentException for a value with no single matching constant, such as 3.
		 */
		static public DrawItemState2 toEnum(DrawItemStateValue value) {
			for(DrawItemState2 item : DrawItemState2.values()) {
				if(item.mUnderlyingValue.mValue == value.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}
		/**
		 * Greedy bit match in declaration order; None (0) matches only a value of 0.
		 */
		static public EnumSet<DrawItemState2> toFlags(DrawItemStateValue value) {
			DrawItemState2[] all = DrawItemState2.values();
			// Enum arrays sort by ordinal, which here is declaration order and ascending by value,
			// so None is tried first.
			Arrays.sort(all);
			EnumSet<DrawItemState2> set = EnumSet.noneOf(DrawItemState2.class);
			// k holds the bits not yet claimed; subtracting a matched single-bit value clears that
			// bit.
			int k = value.mValue;
			for(DrawItemState2 e : all) {
				// Example: 9 matches Selected (k becomes 8), skips Grayed and Disabled, then
				// matches Checked, giving {Selected, Checked}. Bits with no constant, such as
				// 1024, stay in k and are ignored.
				if((e.mUnderlyingValue.mValue & k) == e.mUnderlyingValue.mValue
						&& (e.mUnderlyingValue.mValue != 0 || value.mValue == 0)) {
					k -= e.mUnderlyingValue.mValue;
					set.add(e);
				}
			}
			return set;
		}
		@Override
		public Enum<?> getEnumConstant() {
			// Throws for any combined value, while getFlags accepts it.
			return DrawItemStateValue.toEnum(this);
		}
		@Override
		public EnumSet<?> getFlags() {
			return DrawItemStateValue.toFlags(this);
		}
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			// Exact class check: a subclass instance never compares equal.
			if (obj == null || !obj.getClass().equals(DrawItemStateValue.class)) {
				return false;
			}
			return mValue == ((DrawItemStateValue)obj).mValue;
		}
		@Override
		protected int computeHashCode() {
			return mValue + DrawItemStateValue.class.hashCode();
		}
		static public Assembly GetAssembly() { return new System_Windows_Forms(); }

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return cloneValue();
		}
		@Override
		public ValueType copyValue() {
			return cloneValue();
		}
	}
}

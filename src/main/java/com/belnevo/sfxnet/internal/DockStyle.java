/*
 * Enumerates the dock styles with their framework numbers 0 to 5. Each constant is paired with a
 * DockStyleValue, the framework-enum form that carries the raw number. A constant exposes its
 * number through mUnderlyingValue, and toEnum scans the constants to turn a number back into a
 * constant. The values are not flags, so each number stands for exactly one constant.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

/**
 * Which edge of its parent a control is docked to; Fill takes the space the other docked
 * children leave.
 */
public enum DockStyle {
	None(0),
	Top(1),
	Bottom(2),
	Left(3),
	Right(4),
	Fill(5);
	/**
	 * Built once per constant in the constructor; toEnum compares against its mValue.
	 */
	public final DockStyleValue mUnderlyingValue;
	DockStyle(int value) {
		mUnderlyingValue = new DockStyleValue(value);
	}
	public static class DockStyleValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		public static final int None = 0;
		public static final int Top = 1;
		public static final int Bottom = 2;
		public static final int Left = 3;
		public static final int Right = 4;
		public static final int Fill = 5;
		public DockStyleValue() {
			this(0);
		}
		public DockStyleValue(int value) {
			mValue = value;
		}
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			mValue = ((DockStyleValue)obj).mValue;
			return this;
		}
		public DockStyleValue cloneValue() {
			return (DockStyleValue)_memberwiseClone();
		}
		static public DockStyleValue ofValue(int value) {
			return new DockStyleValue(value);
		}
		@Override
		public boolean isFlags() {
			return false;
		}
		/**
		 * Throws IllegalArgumentException for any number with no matching constant, such as 6.
		 */
		static public DockStyle toEnum(DockStyleValue value) {
			// Scans all six constants; their numbers are distinct, so at most one can match.
			for(DockStyle item : DockStyle.values()) {
				if(item.mUnderlyingValue.mValue == value.mValue) {
					return item;
				}
			}
			throw new IllegalArgumentException();
		}
		@Override
		public Enum<?> getEnumConstant() {
			return DockStyleValue.toEnum(this);
		}
		/**
		 * The values are not flags, so the set holds just the matching constant.
		 */
		@Override
		public EnumSet<?> getFlags() {
			return EnumSet.of(DockStyleValue.toEnum(this));
		}
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			// An exact class match is required, so a subclass instance never equals a
			// DockStyleValue, even with the same number.
			if (obj == null || !obj.getClass().equals(DockStyleValue.class)) {
				return false;
			}
			return mValue == ((DockStyleValue)obj).mValue;
		}
		@Override
		protected int computeHashCode() {
			// Equal values share mValue, so they get equal hashes, as equalsValue requires.
			return mValue + DockStyleValue.class.hashCode();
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

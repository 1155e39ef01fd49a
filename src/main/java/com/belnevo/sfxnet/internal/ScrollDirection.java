/*
 * Pairs a flags enum of scroll directions with a mutable int-backed value class for the library's
 * System.Enum base. Horizontal is bit 1, Vertical is bit 2, Both is their OR (3) and None is 0.
 * combine ORs members into one int, toEnum maps an int to its exact constant, and toEnumSet splits
 * an int back into members. Only this value type here reports isFlags as true.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ScrollDirection {
	Horizontal(ScrollDirectionValue.Horizontal),
	Vertical(ScrollDirectionValue.Vertical),
	Both(ScrollDirectionValue.Both),
	None(ScrollDirectionValue.None),
	;
	
	/**
	 * Shared by every use of the constant; underlyingOf returns this very instance, whose mValue
	 * is publicly writable.
	 */
	public final ScrollDirectionValue mUnderlyingValue;

	private ScrollDirection(int underlyingValue) {
		mUnderlyingValue = new ScrollDirectionValue(underlyingValue);
	}
	
	public static class ScrollDirectionValue extends com.belnevo.sfxnet.System.Enum {
		public static final int Horizontal = 1;
		
		public static final int Vertical = 2;
		
		public static final int Both = 3;
		
		public static final int None = 0;
		
		public int mValue;
		
		public ScrollDirectionValue() {
			// Raw 0 is None, so a default-constructed value means no direction.
			this(0);
		}
		
		public ScrollDirectionValue(int value) {
			mValue = value;
		}
		
		public ScrollDirectionValue(ScrollDirection enumValue) {
			// Copies the constant's int into this new object, so the two do not share state.
			copyFrom(enumValue.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object __other) {
			super._shallowCopyFrom(__other);
			ScrollDirectionValue __castedOther = (ScrollDirectionValue) __other;
			mValue = __castedOther.mValue;
			return this;
		}
		
		public ScrollDirectionValue copyFrom(ScrollDirectionValue other) {
			return (ScrollDirectionValue) _shallowCopyFrom(other);
		}
		
		public ScrollDirectionValue cloneValue() {
			return (ScrollDirectionValue) _memberwiseClone();
		}
		
		public static ScrollDirectionValue of(int rawValue) {
			return new ScrollDirectionValue(rawValue);
		}
		
		public static int getValue(ScrollDirectionValue enumValue) {
			return enumValue.mValue;
		}
		
		public static int getValueFromEnum(com.belnevo.sfxnet.System.Enum enumValue) {
			return getValue((ScrollDirectionValue) enumValue);
		}

		public static int getValueFromObject(com.belnevo.sfxnet.System.Object enumObject) {
			return getValue((ScrollDirectionValue) enumObject);
		}

		@Override
		public boolean isFlags() {
			return true;
		}
		
		public static ScrollDirectionValue underlyingOf(ScrollDirection enumValue) {
			return enumValue.mUnderlyingValue;
		}
		
		/**
		 * {Horizontal, Vertical} combines to 3, which toEnum returns as Both; the empty set and
		 * {None} both give 0, which is None.
		 */
		public static ScrollDirectionValue combine(EnumSet<ScrollDirection> enumSet) {
			int combinedValue = 0;
			
			for (ScrollDirection e : enumSet) {
				combinedValue |= e.mUnderlyingValue.mValue;
			}
			
			return new ScrollDirectionValue(combinedValue);
		}
		
		public static ScrollDirection toEnum(ScrollDirectionValue value) {
			for (ScrollDirection e : ScrollDirection.values()) {
				// Any int outside 0 to 3, such as 4, matches no constant and throws below.
				if (e.mUnderlyingValue.mValue == value.mValue) {
					return e;
				}
			}
			
			throw new IllegalArgumentException();
		}
		
		public static EnumSet<ScrollDirection> toEnumSet(ScrollDirectionValue value) {
			ScrollDirection[] enumValues = ScrollDirection.values();
			// Sorting by ordinal keeps declaration order, so Horizontal and Vertical are tested
			// before Both, and None is tested last.
			Arrays.sort(enumValues);
			
			EnumSet<ScrollDirection> flags = EnumSet.noneOf(ScrollDirection.class);
			
			// Bits are subtracted as members match, so for 3 Horizontal and Vertical take all bits
			// and Both no longer fits; None (0) is added only when the value is 0.
			int processedValue = value.mValue;
			for (ScrollDirection e : enumValues) {
				// Because Horizontal and Vertical remove their bits first, Both is never added for
				// any input. For example, 1 yields {Horizontal}, 7 yields {Horizontal, Vertical}
				// with bit 4 dropped, and 4 yields an empty set.
				if ((e.mUnderlyingValue.mValue & processedValue) == e.mUnderlyingValue.mValue
						&& (e.mUnderlyingValue.mValue != 0 || value.mValue == 0)) {
					// Every bit of the matched value is still present, so subtracting clears
					// exactly those bits.
					processedValue -= e.mUnderlyingValue.mValue;
					flags.add(e);
				}
			}
			
			return flags;
		}
		
		@Override
		public java.lang.Enum<?> getEnumConstant() {
			return toEnum(this);
		}
		
		@Override
		public EnumSet<?> getFlags() {
			return toEnumSet(this);
		}
		
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			if (obj == null) {
				return false;
			}
			
			// Requires the exact class, so subclass instances never compare equal.
			if (!(obj.getClass().equals(ScrollDirectionValue.class))) {
				return false;
			}
			
			ScrollDirectionValue right = (ScrollDirectionValue) obj;
			
			return this.mValue == right.mValue;
		}
		
		@Override
		protected int computeHashCode() {
			// Values equal under equalsValue produce the same hash, since only the int varies.
			return ScrollDirectionValue.class.hashCode() + this.mValue;
		}
		
		public static Assembly GetAssembly() {
			return new System_Windows_Forms();
		}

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

/*
 * Pairs a single-constant Java enum with a value class that stores the constant's integer and
 * converts between ints, the constant and EnumSets, using bitwise OR and masking. Equality and
 * hashing look only at the integer. Copies go through _memberwiseClone and _shallowCopyFrom.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum TextColorKind{
	/**
	 * Takes its integer from TextColorValue.TextColor, the only constant of this enum.
	 */
	TextColor(TextColorValue.TextColor);
	
	static public class TextColorValue extends com.belnevo.sfxnet.System.Enum{
		static public final int TextColor = 0xEDB;
		
		public TextColorValue(){
			this(0);
		}
		
		public TextColorValue(int value){
			this.mValue = value;
		}
		
		/**
		 * Copies the constant's integer into this new object, so changes to it leave the
		 * constant's shared value alone.
		 */
		public TextColorValue(TextColorKind e){
			copyFrom(e.mUnderlyingValue);
		}

		static public TextColorValue fromInt(int value){
			return new TextColorValue(value);
		}

		static public int getValue(TextColorValue e){
			return e.mValue;
		}

		static public int valueOfEnum(com.belnevo.sfxnet.System.Enum e){
			return getValue((TextColorValue)e);
		}

		static public int valueOfObject(com.belnevo.sfxnet.System.Object o){
			return getValue((TextColorValue)o);
		}
		
		@Override
		public boolean isFlags(){
			return false;
		}
		
		static public TextColorValue underlyingOf(TextColorKind e){
			return e.mUnderlyingValue;
		}

		/**
		 * ORs the members' integers: an empty set gives 0, and {TextColor} gives
		 * TextColorValue.TextColor.
		 */
		static public TextColorValue fromSet(EnumSet<TextColorKind> set){
			int result = 0;
			
			for (TextColorKind e : set){
				result = result | e.mUnderlyingValue.mValue;
			}
			
			return new TextColorValue(result);
		}
		
		/**
		 * Only the integer TextColorValue.TextColor maps to a constant. Any other integer throws
		 * IllegalArgumentException, including 0 from the no-argument constructor.
		 */
		static public TextColorKind toEnum(TextColorValue e) {
			for (TextColorKind kind : TextColorKind.values()) {
				if (kind.mUnderlyingValue.mValue == e.mValue) {
					return kind;
				}
			}
			
			throw new IllegalArgumentException();
		}
	
		/**
		 * TextColor joins only when all of its bits are set in the value. 0 gives an empty set,
		 * and a value holding those bits plus extra ones still gives {TextColor}.
		 */
		static public EnumSet<TextColorKind> toSet(TextColorValue e) {
			TextColorKind[] enumConstants = TextColorKind.values();
			
			// Enum constants sort by ordinal, the order values() already returns.
			Arrays.sort(enumConstants);
			
			EnumSet<TextColorKind> set = EnumSet.noneOf(TextColorKind.class);
			
			int v = e.mValue;
			
			for (TextColorKind constant : enumConstants) {
				if ((constant.mUnderlyingValue.mValue & v) == constant.mUnderlyingValue.mValue) {
					v -= constant.mUnderlyingValue.mValue;
					set.add(constant);
				}
			}
			
			return set;
		}
		
		@Override
		public java.lang.Enum<?> getEnumConstant() {
			return toEnum(this);
		}

		@Override
		public EnumSet<?> getFlags(){
			return toSet(this);
		}
	
		/**
		 * Requires the exact class, so a subclass instance with the same integer is not equal.
		 */
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object o) {
			if (o == null) {
				return false;
			}
			if (!o.getClass().equals(TextColorValue.class)) {
				return false;
			}

			TextColorValue other = (TextColorValue)o;

			return this.mValue == other.mValue;
		}

		@Override
		protected int computeHashCode() {
			// Besides the class constant, depends only on mValue, matching equalsValue.
			return TextColorValue.class.hashCode() + this.mValue;
		}

		
		static public Assembly GetAssembly() {
			return new System_Windows_Forms();
		}
		
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			// Returns a copy from cloneValue, not this instance.
			return this.cloneValue();
		}
		
		public TextColorValue cloneValue() {
			return (TextColorValue)_memberwiseClone();
		}

		/**
		 * srcObj must be a TextColorValue, or the cast throws ClassCastException.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
			super._shallowCopyFrom(srcObj);
			this.mValue = ((TextColorValue)srcObj).mValue; 
			return this;
		}
		
		public TextColorValue copyFrom(TextColorValue srcObj) {
			return (TextColorValue)this._shallowCopyFrom(srcObj);
		}
		
		@Override
		public ValueType copyValue() {
			return cloneValue();
		}
		
		/**
		 * Public and mutable. A constant's instance is shared, so changing it changes every
		 * conversion that uses that constant.
		 */
		public int mValue;
	}
		
	/**
	 * One value object per constant, built from the constant's integer.
	 */
	public final TextColorValue mUnderlyingValue;

	private TextColorKind(int value){ mUnderlyingValue = new TextColorValue(value); }
}

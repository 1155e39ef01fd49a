package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Specifies the direction that controls are laid out in a FlowLayoutPanel.
 *
 */

public enum FlowDirection
{
	/**
	 * Controls flow from left to right and top to bottom.
	 */
	LeftToRight(0), 

	/**
	 * Controls flow from top to bottom and left to right.
	 */
	TopDown(1), 

	/**
	 * Controls flow from right to left and top to bottom.
	 */
	RightToLeft(2), 

	/**
	 * Controls flow from bottom to top and left to right.
	 */
	BottomUp(3);

	private FlowDirection(int value) {
		this.mUnderlyingValue = new EnumValue(value);
	}

	public final EnumValue mUnderlyingValue;

	public static class EnumValue
			extends
			com.belnevo.sfxnet.System.Enum
	{
		
		public int mValue;
		
		public EnumValue() {
			this(0);
		}
		
		public EnumValue(final int value) {
			mValue = value;
		}
		
		/**
		 * param value - FlowDirection to copy from.
		 */
		public EnumValue(final FlowDirection value) {
			// Copies the value from the constant's shared EnumValue instead of keeping a reference
			// to it. Changing mValue here cannot alter the enum constant.
			this.copyFrom(value.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(final com.belnevo.sfxnet.System.Object source) {
			super._shallowCopyFrom(source);
			this.mValue = ((EnumValue)source).mValue;
			return this;
		}
		
		public EnumValue copyFrom(final EnumValue source) {
			return (EnumValue)this._shallowCopyFrom(source);
		}
		
		public EnumValue shallowCopy() {
			return (EnumValue)this._memberwiseClone();
		}
		
		public static EnumValue fromInt(final int init) {
			return new EnumValue(init);
		}

		/**
		Gets the int value of this enum.
		
		param enumValue A reference to a value of this.
		return The underlying int value of this enum.
		*/
		public static int getValue(final EnumValue enumValue) {
			return enumValue.mValue;
		}
		
		/**
		Gets the int value of this enum.
		
		param object A reference to a value of this.
		return The underlying int value of this enum.
		*/
		public static int getEnumValue(final com.belnevo.sfxnet.System.Enum object) {
			return EnumValue.getValue((EnumValue)object);
		}
		
		/**
		Gets the int value of this enum.
		
		param object A reference to a value of this.
		return The underlying value of this enum.
		*/
		public static int getObjectValue(final com.belnevo.sfxnet.System.Object object) {
			return EnumValue.getValue((EnumValue)object);
		}

		/**
		 * Always false, because the constants are sequential values rather than single bits.
		 */
		@Override
		public boolean isFlags() {
			return false;
		}
		
		/**
		 * These ints must equal the constructor arguments above. FlowLayoutPanel stores the
		 * direction as a plain int and switches on these constants.
		 */
		public static final int LeftToRight = 0;
		public static final int TopDown = 1;
		public static final int RightToLeft = 2;
		public static final int BottomUp = 3;
		
		public static EnumValue underlyingOf(final FlowDirection value) {
			return value.mUnderlyingValue;
		}
		
		/**
		 * ORs the underlying ints together, so different sets can give the same value. Example:
		 * {TopDown, RightToLeft} gives 1 | 2 = 3, which equals BottomUp. An empty set gives 0,
		 * which equals LeftToRight.
		 */
		public static EnumValue combine(final EnumSet<FlowDirection> values) {
			int result = 0;
			for (FlowDirection curValue : values) {
				result |= curValue.mUnderlyingValue.mValue;
			}
			return new EnumValue(result);
		}
		
		/**
		 * Matches on the int only. Any value with no constant, such as 4 or -1, throws
		 * IllegalArgumentException.
		 */
		public static FlowDirection fromValue(final EnumValue value) {
			for (FlowDirection curValue : FlowDirection.values()) {
				if (curValue.mUnderlyingValue.mValue == value.mValue) {
					return curValue;
				}
			}
			throw new IllegalArgumentException();
		}

		/**
		 * These values are not bit flags, and LeftToRight is 0, so (0 & x) == 0 always matches.
		 * LeftToRight is therefore always in the result. Example: for 3, LeftToRight is added,
		 * TopDown takes 1 and leaves 2, RightToLeft takes 2 and leaves 0, and BottomUp (3) no
		 * longer matches. The result is {LeftToRight, TopDown, RightToLeft}.
		 */
		public static EnumSet<FlowDirection> decompose(EnumValue object) {
			final FlowDirection[] values = FlowDirection.values();
			// Sort values in declaration order.
			Arrays.sort(values);
			EnumSet<FlowDirection> result = EnumSet.<FlowDirection>noneOf(FlowDirection.class);
			int remainingValue = object.mValue;
			for (FlowDirection currentConst : values) {
				if ((currentConst.mUnderlyingValue.mValue & remainingValue) == currentConst.mUnderlyingValue.mValue) {
					remainingValue = remainingValue - currentConst.mUnderlyingValue.mValue;
					result.add(currentConst);
				}
			}
			return result;
		}

		@Override
		public Enum<?> getEnumConstant() {
			return FlowDirection.EnumValue.fromValue(this);
		}

		@Override
		public EnumSet<?> getFlags() {
			return FlowDirection.EnumValue.decompose(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj){
			if(obj == null){
				return false;
			}
			// Requires the exact class, so a subclass with the same mValue never compares equal.
			if(!obj.getClass().equals(FlowDirection.EnumValue.class)){
				return false;
			}
			return this.mValue == ((EnumValue)obj).mValue;
		}
		
		@Override
		protected int computeHashCode(){
			// Depends only on mValue plus a fixed class hash, so values that are equal under
			// equalsValue always hash equally.
			return FlowDirection.EnumValue.class.hashCode() + this.mValue;
		}

		public static Assembly GetAssembly() {
			return new System_Windows_Forms();
		}

		/**
		 * Returns a copy, so callers cannot change this instance's mValue through the result.
		 */
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum(){
			return this.shallowCopy();
		}

		@Override
		public ValueType copyValue() {
			return this.shallowCopy();
		}

	}
}

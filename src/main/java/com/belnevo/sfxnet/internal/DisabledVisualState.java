/*
 * Pairs a Java enum with a value class that stores the constant's integer and converts between
 * ints, the enum constant and EnumSets. Sets are built by ORing the members' integers and read
 * back by masking bits. Equality and hashing look only at the integer. Copies go through
 * _memberwiseClone and _shallowCopyFrom.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum DisabledVisualState{
	/**
	 * Carries the integer 4 from DisabledVisualStateValue.Disabled.
	 */
	Disabled(DisabledVisualStateValue.Disabled);

	static public class DisabledVisualStateValue extends com.belnevo.sfxnet.System.Enum{
		static public final int Disabled = 4;

		public DisabledVisualStateValue(){
			this(0);
		}

		public DisabledVisualStateValue(int value){
			this.mValue = value;
		}

		/**
		 * Copies the constant's integer into this new object through copyFrom, so later changes to
		 * this object leave the constant's shared value alone.
		 */
		public DisabledVisualStateValue(DisabledVisualState e){
			copyFrom(e.mUnderlyingValue);
		}

		static public DisabledVisualStateValue fromInt(int value){
			return new DisabledVisualStateValue(value);
		}

		static public int getValue(DisabledVisualStateValue e){
			return e.mValue;
		}

		static public int valueOfEnum(com.belnevo.sfxnet.System.Enum e){
			return getValue((DisabledVisualStateValue)e);
		}

		static public int valueOfObject(com.belnevo.sfxnet.System.Object o){
			return getValue((DisabledVisualStateValue)o);
		}

		@Override public boolean isFlags(){
			return false;
		}

		static public DisabledVisualStateValue underlyingOf(DisabledVisualState e){
			return e.mUnderlyingValue;
		}

		/**
		 * ORs the integers of all members: an empty set gives 0, and {Disabled} gives 4.
		 */
		static public DisabledVisualStateValue fromSet(EnumSet<DisabledVisualState> set){
			int result = 0;

			for (DisabledVisualState e : set){
				result = result | e.mUnderlyingValue.mValue;
			}

			return new DisabledVisualStateValue(result);
		}

		/**
		 * Searches values() one by one for a matching integer. 4 returns Disabled, and any other
		 * value throws IllegalArgumentException, including 0 from the no-argument constructor.
		 */
		static public DisabledVisualState toEnum(DisabledVisualStateValue e){
			for (DisabledVisualState kind : DisabledVisualState.values()){
				if (kind.mUnderlyingValue.mValue == e.mValue){
					return kind;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * A constant joins the set only when all of its bits are present in v, and its bits are
		 * then subtracted so later constants test only what remains. 4 or 5 gives {Disabled}; 0 or
		 * 1 gives an empty set.
		 */
		static public EnumSet<DisabledVisualState> toSet(DisabledVisualStateValue e){
			DisabledVisualState[] enumConstants = DisabledVisualState.values();

			// Enum constants sort by ordinal, which is the order values() already returns.
			Arrays.sort(enumConstants);

			EnumSet<DisabledVisualState> set = EnumSet.noneOf(DisabledVisualState.class);

			int v = e.mValue;

			for (DisabledVisualState constant : enumConstants){
				if ((constant.mUnderlyingValue.mValue & v) == constant.mUnderlyingValue.mValue){
					v -= constant.mUnderlyingValue.mValue;
					set.add(constant);
				}
			}

			return set;
		}

		@Override public java.lang.Enum<?> getEnumConstant(){
			return toEnum(this);
		}

		@Override public EnumSet<?> getFlags(){
			return toSet(this);
		}

		/**
		 * Requires the exact class, so a subclass instance with the same integer is not equal.
		 */
		@Override protected boolean equalsValue(com.belnevo.sfxnet.System.Object o){
			if (o == null)
				return false;

			if (!o.getClass().equals(DisabledVisualStateValue.class))
				return false;

			DisabledVisualStateValue other = (DisabledVisualStateValue)o;

			return this.mValue == other.mValue;
		}

		/**
		 * Besides the class constant, depends only on mValue, which keeps it in line with
		 * equalsValue.
		 */
		@Override protected int computeHashCode(){
			return DisabledVisualStateValue.class.hashCode() + this.mValue;
		}

		static public Assembly GetAssembly(){
			return new System_Windows_Forms();
		}

		/**
		 * Hands out a copy made by cloneValue rather than this instance.
		 */
		@Override public com.belnevo.sfxnet.System.Enum getUnderlyingEnum(){
			return this.cloneValue();
		}

		public DisabledVisualStateValue cloneValue(){
			return (DisabledVisualStateValue)_memberwiseClone();
		}

		/**
		 * srcObj must be a DisabledVisualStateValue, or the cast throws ClassCastException.
		 */
		@Override public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj){
			super._shallowCopyFrom(srcObj);
			this.mValue = ((DisabledVisualStateValue)srcObj).mValue;
			return this;
		}

		public DisabledVisualStateValue copyFrom(DisabledVisualStateValue srcObj){
			return (DisabledVisualStateValue)this._shallowCopyFrom(srcObj);
		}

		@Override public ValueType copyValue(){
			return cloneValue();
		}

		/**
		 * Public and mutable. The instance held by a constant is shared, so changing its mValue
		 * changes what toEnum, toSet and fromSet see for that constant everywhere.
		 */
		public int mValue;
	}

	/**
	 * One value object per constant, created in the constructor from the constant's integer.
	 */
	public final DisabledVisualStateValue mUnderlyingValue;

	DisabledVisualState(int value){
		mUnderlyingValue = new DisabledVisualStateValue(value);
	}
}

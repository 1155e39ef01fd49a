/*
 * Enum with one constant, After, which owns a PlacementValue holding its int 0x1 in the public
 * mValue field. PlacementValue converts between ints, constants and EnumSets: combine ORs the
 * values of a set, toPlacement finds the constant with an equal value, and toPlacementSet collects
 * the constants whose bits are all present. Equality and hashing use only the exact class and
 * mValue, and isFlags reports false.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum Placement
{
	After(0x1);

	static public class PlacementValue extends com.belnevo.sfxnet.System.Enum
	{
		static public final int After = 0x1;

		public PlacementValue()
		{
			this(0);
		}
	
		public PlacementValue(int value)
		{
			mValue = value;
		} 

		/**
		 * Copies mValue from the constant's own instance into this new object, so later changes
		 * here leave the constant untouched.
		 */
		public PlacementValue(Placement placement)
		{
			copyFrom(placement.mUnderlyingValue);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super._shallowCopyFrom(object);

			mValue = ((PlacementValue)object).mValue;

			return this;
		}


		public PlacementValue copyFrom(PlacementValue value)
		{
			return (PlacementValue)_shallowCopyFrom(value);
		}

		public PlacementValue clonePlacement()
		{
			return (PlacementValue)_memberwiseClone();
		}

		static public PlacementValue ofInt(int value)
		{
			return new PlacementValue(value);
		}

		static public int intValue(PlacementValue obj)
		{
			return obj.mValue;
		}

		static public int fromEnum(com.belnevo.sfxnet.System.Enum enumValue)
		{
			return intValue((PlacementValue)enumValue);
		}

		static public int fromObject(com.belnevo.sfxnet.System.Object value)
		{
			return intValue((PlacementValue)value);
		}

		public int mValue;

		static public PlacementValue fromPlacement(Placement placement)
		{
			// Returns the constant's shared instance, not a copy, so assigning mValue on the
			// result alters the value the constant holds.
			return placement.mUnderlyingValue;
		}

		static public PlacementValue combine(EnumSet<Placement> set)
		{
			// An empty set yields 0; the set {After} yields 0x1.
			int result = 0;

			for (Placement placement : set)
				result |= placement.mUnderlyingValue.mValue;

			return new PlacementValue(result);
		}

		static public Placement toPlacement(PlacementValue value)
		{
			// Only an exact match is accepted: a value of 0 or 0x3 matches no constant and throws
			// IllegalArgumentException.
			for (Placement placement : Placement.values())
			{
				if (placement.mUnderlyingValue.mValue == value.mValue)
					return placement;
			}

			throw new IllegalArgumentException();
		}

		static public EnumSet<Placement> toPlacementSet(PlacementValue value)
		{
			Placement[] values = Placement.values();

			Arrays.sort(values);

			EnumSet<Placement> result = EnumSet.noneOf(Placement.class);

			int remaining = value.mValue;

			for (Placement placement : values)
			{
				// A constant is included when all its bits remain in the value, and its bits are
				// then subtracted so they count once; 0x1 gives {After}, while 0 or 0x2 gives an
				// empty set.
				if ((placement.mUnderlyingValue.mValue & remaining) == placement.mUnderlyingValue.mValue)
				{
					remaining -= placement.mUnderlyingValue.mValue;
					result.add(placement);
				}
			}

			return result;
		}

		@Override
		public boolean isFlags()
		{
				return false;
		}

		@Override
		public Enum<?> getEnumConstant()
		{
			return toPlacement(this);
		}

		@Override
		public EnumSet<?> getFlags()
		{
			return toPlacementSet(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object object)
		{
			if (object == null)
				return false;

			// Compares the exact class, so a subclass instance is never equal even with the same
			// mValue.
			if (!object.getClass().equals(PlacementValue.class))
				return false;

			return this.mValue == ((PlacementValue)object).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			return PlacementValue.class.hashCode() + mValue;
		}
		static public Assembly GetAssembly()
		{
			return new System_Design();
		}
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() 
        {
            // Returns a clone, so changes made through the result do not reach this value.
            return clonePlacement();
        }

        @Override
        public ValueType copyValue() 
        {
            return clonePlacement();
        }
	}


	public final PlacementValue mUnderlyingValue;

	Placement(int value)
	{
		mUnderlyingValue = new PlacementValue(value);
	}
}

/*
 * Maps three dialog outcomes to integer codes and converts among enum constants, their int codes
 * and flag sets. Each constant owns an Underlying wrapper holding its code, and Underlying, an
 * sfxnet Enum, turns codes back into a constant or an EnumSet and compares instances by code.
 * Loading Underlying runs Resolver.init, which registers com.belnevo.DialogResult against
 * Underlying in TypeMapper. Resolver then converts between that API enum and plain int codes.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ValueType;

public enum DialogResult
{
	/**
	 * Declaration order matters: values() and the ordinal sort in toDialogResultSet both visit
	 * Cancel, Yes, OK in this order.
	 */
	Cancel(0x2), Yes(0x6), OK(0x1),
	;

	public final com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying mUnderlyingValue;

  private DialogResult(int value)
  {
    // Each constant keeps one wrapper for its lifetime; callers that need their own instance use
    // the Underlying constructor that takes a DialogResult.
    this.mUnderlyingValue = new com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying(value);
  }

	public static class Underlying
		extends com.belnevo.sfxnet.System.Enum
	{


		public int mValue;

		public static final int Cancel = 0x2;
		public static final int Yes = 0x6;
		public static final int OK = 0x1;

		static
		{
			// Runs once when Underlying is first initialised, so the type mapping is registered
			// before the class is used.
			com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.init();
		}

    public Underlying()
    {
    	// Code 0 matches no constant, so getEnumConstant on a default instance throws
    	// IllegalArgumentException.
    	this(0);
    }

		public Underlying(int value)
		{
			this.mValue = value;
		}

    public Underlying(com.belnevo.sfxnet.System.Windows.Forms.DialogResult value)
    {
			// Copies the code out of the constant's shared wrapper instead of keeping a reference
			// to it.
			this.copyFrom(value.mUnderlyingValue);
    }

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object pSource)
		{
			super._shallowCopyFrom(pSource);
			// The cast makes copying from any other type fail with ClassCastException.
			this.mValue = ((com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying)pSource).mValue;
			return this;
		}

		public com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying copyFrom(com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying value)
		{
			return (com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying)this._shallowCopyFrom(value);
		}

		public com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying clone5()
		{
			return (com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying)this._memberwiseClone();
		}

		public static com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying fromInt(int value)
		{
			return new com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying(value);
		}

		public static int getValue(com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying value)
		{
			return (int)value.mValue;
		}

		public static int toInt(com.belnevo.sfxnet.System.Enum value)
		{
			// Arguments that are not an Underlying fail the cast with ClassCastException.
			return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.getValue((com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying)value);
		}

		public static int toInt(com.belnevo.sfxnet.System.Object value)
		{
			return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.getValue((com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying)value);
		}

		@Override
		public boolean isFlags()
		{
			return false;
		}

		public static com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying toUnderlying(com.belnevo.sfxnet.System.Windows.Forms.DialogResult value)
		{
			return value.mUnderlyingValue;
		}

		public static com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying toUnderlying(java.util.EnumSet<com.belnevo.sfxnet.System.Windows.Forms.DialogResult> values)
		{
			// ORs the codes together: {Cancel, OK} gives 2|1 = 3, and an empty set gives 0.
			int newValue = 0;
			for (com.belnevo.sfxnet.System.Windows.Forms.DialogResult value : values)
			{
				newValue |= com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.toUnderlying(value).mValue;
			}
			return new com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying(newValue);
		}

		public static com.belnevo.sfxnet.System.Windows.Forms.DialogResult toDialogResult(com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying underlying)
		{
			for (com.belnevo.sfxnet.System.Windows.Forms.DialogResult value : com.belnevo.sfxnet.System.Windows.Forms.DialogResult.values())
			{
				// Linear search in declaration order; a combined code such as 3, or the default 0,
				// matches nothing and reaches the throw.
				if (value.mUnderlyingValue.mValue == underlying.mValue)
				{
					return value;
				}
			}
			throw new IllegalArgumentException();
		}

		public static java.util.EnumSet<com.belnevo.sfxnet.System.Windows.Forms.DialogResult> toDialogResultSet(com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying underlying)
		{
			com.belnevo.sfxnet.System.Windows.Forms.DialogResult[] myEnums = com.belnevo.sfxnet.System.Windows.Forms.DialogResult.values();
			java.util.Arrays.sort(myEnums);
			java.util.EnumSet<com.belnevo.sfxnet.System.Windows.Forms.DialogResult> set = java.util.EnumSet.noneOf(com.belnevo.sfxnet.System.Windows.Forms.DialogResult.class);
			int value = underlying.mValue;
			for (com.belnevo.sfxnet.System.Windows.Forms.DialogResult myEnum : myEnums)
			{
				// Each constant whose bits are all still present is taken and its bits removed: 7
				// yields Cancel (leaving 5), skips Yes since 6&5 is 4, then takes OK (leaving 4),
				// giving {Cancel, OK}; 6 yields only {Cancel}, and leftover bits are dropped.
				if ((myEnum.mUnderlyingValue.mValue & value) == myEnum.mUnderlyingValue.mValue)
				{
					value -= myEnum.mUnderlyingValue.mValue;
					set.add(myEnum);
				}
			}
			return set;
		}

		@Override
		public java.lang.Enum<?> getEnumConstant()
		{
			return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.toDialogResult(this);
		}

		@Override
		public java.util.EnumSet<?> getFlags()
		{
			return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.toDialogResultSet(this);
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object value)
		{
			if (value == null)
			{
				return false;
			}
			// Requires the exact class, so a subclass instance with the same code is not equal.
			if (!value.getClass().equals(Underlying.class))
			{
				return false;
			}
			return this.mValue == ((Underlying)value).mValue;
		}

		@Override
		protected int computeHashCode()
		{
			// Equal codes give equal hashes, matching equalsValue.
			return Underlying.class.hashCode() + this.mValue;
		}

		public static Assembly GetAssembly()
		{
			return new System_Windows_Forms();
		}
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
		{
		  return this.clone5();
		}

		@Override
		public ValueType copyValue()
		{
	    return this.clone5();
		}

		/**
		 * Converts between the API enum com.belnevo.DialogResult and int codes; the instance
		 * methods delegate to the statics so that the single getResolver instance can be passed
		 * around as an ObjectResolver.
		 */
		public static class Resolver
			implements ObjectResolver
		{
			private static ObjectResolver resolver = null;

			public static void init()
			{
				TypeMapper.register(com.belnevo.DialogResult.class, com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.class);
			}

			public static Object getNETObject(Object value)
			{
				if (value == null)
				{
					return null;
				}
				// Null passes through as null; any other value must be a com.belnevo.DialogResult
				// or the cast fails, and its code is returned boxed.
				return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.toUnderlyingValue(value);
			}

			public static Object getAPIObject(Object value)
			{
				if (value == null)
				{
					return null;
				}
				// Expects a boxed Integer; a code matching no API constant throws
				// IllegalArgumentException from fromUnderlyingValue.
				return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.fromUnderlyingValue(((Integer)value).intValue());
			}

			@Override
			public Object getNetObject(Object value)
			{
				return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.getNETObject(value);
			}

			@Override
			public Object getApiObject(Object value)
			{
				return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.getAPIObject(value);
			}

			public static ObjectResolver getResolver()
			{
		    // Created on the first call, and the same instance is returned afterwards.
		    if (com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.resolver == null)
		    {
		    	com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.resolver = new com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver();
		    }
		    return com.belnevo.sfxnet.System.Windows.Forms.DialogResult.Underlying.Resolver.resolver;
			}

			public static com.belnevo.DialogResult fromUnderlyingValue(int value)
			{
				for (com.belnevo.DialogResult current : com.belnevo.DialogResult.values())
				{
					if (current.getUnderlyingValue() == value)
					{
						return current;
					}
				}

				throw new IllegalArgumentException();
			}

			public static int toUnderlyingValue(Object value)
			{
				return ((com.belnevo.DialogResult)value).getUnderlyingValue();
			}
		}
	}
}

/*
 * Lists the four edges a control can be anchored to, plus None. Each constant owns an Underlying
 * object that holds an int bit mask. Underlying converts between a single constant, an EnumSet of
 * constants and the combined mask. Its nested Resolver converts between an EnumSet of
 * com.belnevo.AnchorStyles and the same int mask, and is registered with TypeMapper whenever
 * Underlying is initialised.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.EnumSet;

public enum AnchorStyles
{
	Top		( Underlying.Top ),
	Bottom	( Underlying.Bottom ),
	Left	( Underlying.Left ),
	Right	( Underlying.Right ),
	None	( Underlying.None );

	private AnchorStyles( int value )
	{
		// Each constant gets its own Underlying holding its single bit.
		mUnderlyingValue = new Underlying( value );
	}

	public final Underlying mUnderlyingValue;

	public static class Underlying extends com.belnevo.sfxnet.System.Enum
	{
		/**
		 * The four edge bits are distinct powers of two, so any set of them ORs into one
		 * unambiguous mask; None is 0.
		 */
		public static final int Top         = 0x00000001;
		public static final int Bottom      = 0x00000002;
		public static final int Left        = 0x00000004;
		public static final int Right       = 0x00000008;
		public static final int None        = 0x00000000;

		/**
		 * May hold a combination of bits, for example 5 for Top with Left, not only a single
		 * constant's value.
		 */
		public int mValue;

		public Underlying()
		{
			this( (int)0 );
		}

		public Underlying( int value )
		{
			mValue = value;
		}

		public Underlying( AnchorStyles value )
		{
			// Copies the style's mask into this new object instead of sharing the style's own
			// Underlying.
			assign( value.mUnderlyingValue );
		}

		public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
		{
			super._shallowCopyFrom( obj );
			mValue = ( (Underlying)obj ).mValue;
			return this;
		}

		public Underlying assign( Underlying from ) { return (Underlying)_shallowCopyFrom( from ); }

		public Underlying clone3()
		{
			return (Underlying)_memberwiseClone();
		}

		public static Underlying fromInt( int value )
		{
			return new Underlying( value );
		}

		public static int toInt( Underlying underlying )
		{
			return underlying.mValue;
		}

		public static int toInt( com.belnevo.sfxnet.System.Enum val )
		{
			return toInt((Underlying)val);
		}

		public static int toInt( com.belnevo.sfxnet.System.Object val )
		{
			return toInt((Underlying)val);
		}

		public boolean isFlags()
		{
			return true;
		}

		public static Underlying fromStyle( AnchorStyles style )
		{
			// Returns the constant's own Underlying, not a copy, so changing its mValue changes
			// that constant's mask.
			return style.mUnderlyingValue;
		}

		public static Underlying fromSet( java.util.EnumSet<AnchorStyles> set )
		{
			// Top and Left give 1 | 4 = 5; an empty set gives 0.
			int value = 0;

			for( AnchorStyles style : set )
			{
				value |= style.mUnderlyingValue.mValue;
			}

			return new Underlying( value );
		}

		public static AnchorStyles toStyle( Underlying underlying )
		{
			// Only an exact match counts: 0 gives None, and a combined mask such as 5 matches no
			// constant and throws. getEnumConstant inherits this.
			for( AnchorStyles style : AnchorStyles.values() )
			{
				if( style.mUnderlyingValue.mValue == underlying.mValue )
				{
					return style;
				}
			}

			throw new IllegalArgumentException();
		}

		/**
		 * Adds each style whose bits are all present in the value. None has value 0 and is added
		 * only when the value itself is 0; bits with no constant are ignored.
		 */
		public static java.util.EnumSet<AnchorStyles> toSet( Underlying underlying )
		{
			AnchorStyles[] allValues = AnchorStyles.values();
			java.util.Arrays.sort( allValues );

			java.util.EnumSet<AnchorStyles> set = java.util.EnumSet.noneOf( AnchorStyles.class );

			int value = underlying.mValue;

			for( AnchorStyles val : allValues )
			{
				// Tracing mask 5: Top matches (5 & 1 = 1), Bottom does not, Left matches, Right
				// does not, and None is skipped because the original mask is not 0, so the result
				// is {Top, Left}.
				if( ( val.mUnderlyingValue.mValue & value ) == val.mUnderlyingValue.mValue
						&& ( val.mUnderlyingValue.mValue != 0 || underlying.mValue == 0 ) )
				{
					// Because the bits are distinct, subtracting a matched value clears exactly
					// that bit.
					value -= val.mUnderlyingValue.mValue;

					set.add( val );
				}
			}

			return set;
		}

		public java.lang.Enum<?> getEnumConstant()
		{
			return toStyle( this );
		}

		public java.util.EnumSet<?> getFlags()
		{
			return toSet( this );
		}

		static {
			// Registering here ties the type mapping to the first use of Underlying.
			Resolver.init();
		}

		protected boolean equalsValue(com.belnevo.sfxnet.System.Object value)
		{
			if( value == null )
			{
				return false;
			}
			// Requires the exact class, so a subclass instance never compares equal.
			if( value.getClass().equals( Underlying.class ) == false )
			{
				return false;
			}

			return mValue == ((Underlying)value).mValue;
		}

		protected int computeHashCode() {
			// Equal masks give equal hashes, matching equalsValue.
			return Underlying.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly()
		{
			return new System_Windows_Forms();
		}

		//For enums
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return clone3();
		}

		public ValueType copyValue() {
			return clone3();
		}

		/**
		 * Bridges the external com.belnevo.AnchorStyles set form and the int mask used here.
		 */
		public static class Resolver implements ObjectResolver
		{
			public static void init()
			{
				TypeMapper.register( com.belnevo.AnchorStyles.class, Underlying.class );
			}

			private static ObjectResolver instance = null;
			
			/**
			 * Returns the mask as a boxed Integer; a null input returns null.
			 */
			public static Object getNETObject(Object obj)
			{
				if( obj == null )
				{
					return null;
				}

				EnumSet<com.belnevo.AnchorStyles> value = (EnumSet<com.belnevo.AnchorStyles>)obj;

				return toInt( value );
			}

			/**
			 * Unboxes an Integer mask into an EnumSet; a null input returns null.
			 */
			public static Object getAPIObject(Object obj)
			{
				if( obj == null )
				{
					return null;
				}

				int value = (Integer)obj;

				return toEnumSet( value );
			}

			public Object getNetObject(Object obj)
			{
				return getNETObject(obj);
			}

			public Object getApiObject(Object obj)
			{
				return getAPIObject(obj);
			}

			public static ObjectResolver getResolver()
			{
				if (instance == null)
					instance = new Resolver();
				return instance;
			}

			public static EnumSet<com.belnevo.AnchorStyles> toEnumSet( int value )
			{
				com.belnevo.AnchorStyles[] allValues = com.belnevo.AnchorStyles.values();
				java.util.Arrays.sort( allValues );

				EnumSet<com.belnevo.AnchorStyles> set = EnumSet.noneOf( com.belnevo.AnchorStyles.class );

				// Unlike toSet, there is no guard for a zero value, so any external constant whose
				// value is 0 matches every mask.
				for( com.belnevo.AnchorStyles val : allValues )
				{
					int val1 = val.getUnderlyingValue();

					if( ( val1 & value ) == val1 )
					{
						value -= val1;

						set.add( val );
					}
				}

				return set;
			}

			public static int toInt ( EnumSet<com.belnevo.AnchorStyles> set )
			{
				int result = 0;

				for( com.belnevo.AnchorStyles item : set )
				{
					// ORs each member's value, so a duplicate bit cannot add twice.
					result |= item.getUnderlyingValue();
				}

				return result;
			}

			public static int toInt ( Object obj )
			{
				return toInt( (EnumSet<com.belnevo.AnchorStyles>)obj );
			}
		}

	}
}

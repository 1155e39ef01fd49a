/*
 * Defines the six dash styles as an enum whose constants each hold an Underlying carrying their
 * integer value, 0 to 5. Underlying extends the library's System.Enum: it converts between plain
 * ints, single constants and EnumSet masks, and compares and hashes by value. Its nested Resolver
 * registers the API-side DashStyle with TypeMapper and converts it to and from a boxed integer by
 * matching underlying values.
 */
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum DashStyle
{
    Solid (0),
    
    Dash (1),
    
    Dot (2),
    
    DashDot (3),
    
    DashDotDot (4),
    
    Custom (5)
	;

    public static class Underlying 
    	extends com.belnevo.sfxnet.System.Enum 
    {
        static {
        	Underlying.Resolver.init();
        }

        public final static int Solid = 0;
        public final static int Dash = 1;
        public final static int Dot = 2;
        public final static int DashDot = 3;
        public final static int DashDotDot = 4;
        public final static int Custom = 5;
    	
    	/**
    	 * Defaults to 0, the value of Solid.
    	 */
    	public Underlying() {
    		this(0);
    	}
    	
    	public Underlying(int value) {
    		mValue = value;
    	}
    	
    	/**
    	 * Takes its value from the constant's own Underlying through copyFrom.
    	 */
    	public Underlying(DashStyle e) {
    		copyFrom(e.mUnderlyingValue);
    	}
    	
    	public int mValue;
    	
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
			super._shallowCopyFrom(from);
			this.mValue = ((Underlying)from).mValue;
			return (com.belnevo.sfxnet.System.Object)this;
		}
    	
    	public Underlying copyFrom(Underlying from) {
    		return (Underlying)_shallowCopyFrom(from);
    	}
    	
    	public Underlying duplicate() {
    		return (Underlying)_memberwiseClone();
    	}
    	
    	public static Underlying fromInt(int value) {
    		return new Underlying(value);
    	}

    	public static int toInt(Underlying from) {
    		return from.mValue;
    	}
    	
    	public static int intValueOfEnum(com.belnevo.sfxnet.System.Enum from) {
    		return toInt((Underlying)from);
    	}
    	
    	public static int intValueOfObject(com.belnevo.sfxnet.System.Object from) {
    		return toInt((Underlying)from);
    	}
    	
		@Override
		public boolean isFlags() {
			return false;
		}
		
        public static Underlying underlyingOf(DashStyle e) {
        	return e.mUnderlyingValue;
        }
        	
        /**
         * ORs the members' values. For example, {Dash, Dot} gives 1 | 2 = 3, which is DashDot's
         * value. An empty set gives 0.
         */
        public static Underlying combine(EnumSet<DashStyle> value) {
        	int mMask = 0;

			for (DashStyle e : value) {
				mMask = mMask | e.mUnderlyingValue.mValue;
			}
	
			return new Underlying(mMask);
        }

        /**
         * Searches in declaration order; a value that no constant holds, such as 6, throws
         * IllegalArgumentException.
         */
        public static DashStyle toEnum(Underlying value) {
        	for (DashStyle e: DashStyle.values()) {
        		if (e.mUnderlyingValue.mValue == value.mValue)
        			return e;
        	}
        	
        	throw new IllegalArgumentException();
        }

        /**
         * Arrays.sort keeps the ordinal order of values(), since enums compare by ordinal. For
         * mask 3: Solid (0) is added and the mask is unchanged, Dash takes it to 2, Dot takes it
         * to 0, and nothing else fits, giving {Solid, Dash, Dot}.
         */
        public static EnumSet<DashStyle> toEnumSet(Underlying value) {
        	DashStyle[] list = DashStyle.values();
        	Arrays.sort(list);
				
            EnumSet<DashStyle> set = EnumSet.<DashStyle>noneOf(DashStyle.class);
			int mask = value.mValue;
			DashStyle e;

            for (int i = 0; i < list.length; i++) {
            	e = list[i];
            	// A constant fits when all of its bits are still in the mask; a zero value fits
            	// any mask, so Solid is in every result.
            	if ((e.mUnderlyingValue.mValue & mask) == e.mUnderlyingValue.mValue) {
            		mask -= e.mUnderlyingValue.mValue;
            		set.add(e);
            	}
            }
                    	
            return set;
        }
        
		@Override
		public Enum<?> getEnumConstant() {
			return toEnum(this);
		}
		
		@Override
		public EnumSet<?> getFlags() {
			return toEnumSet(this);
		}
		
		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
			// Only an object of exactly this Underlying class with the same mValue is equal;
			// subclasses and other enums' Underlying types are not.
			if (obj == null) 
				return false;

			if (!obj.getClass().equals(Underlying.class))
				return false;
			
			return this.mValue == ((Underlying)obj).mValue;
		}
		
		@Override
		protected int computeHashCode() {
			// Values that equalsValue treats as equal share both class and mValue, so they get the
			// same hash.
			return Underlying.class.hashCode() + mValue;
		}
		
		public static class Resolver 
			implements ObjectResolver 
		{
			private static ObjectResolver resolver;
	
			public static void init() {
				TypeMapper.register(com.belnevo.DashStyle.class, Underlying.class);
			}

			/**
			 * Throws IllegalArgumentException when no API-side constant has this value.
			 */
			public static com.belnevo.DashStyle fromUnderlyingValue(int value) {
                for (com.belnevo.DashStyle e : com.belnevo.DashStyle.values()) {
                    if (e.getUnderlyingValue() == value)
                        return e;
                }
                throw new IllegalArgumentException();
			}
			
			public static int toUnderlyingValue(Object obj) {
				return (int)((com.belnevo.DashStyle)obj).getUnderlyingValue();
			}
			
			public static Object getNETObject(Object obj) {
				if (obj == null)
					return null;
				return toUnderlyingValue(obj);
			}
	
			public static Object getAPIObject(Object obj) {
				if (obj == null)
					return null;
				// Expects a boxed Integer; any other non-null type fails the cast.
				return fromUnderlyingValue(((Integer)obj).intValue());
			}
	
			@Override
			public Object getNetObject(Object obj) {
				return Resolver.getNETObject(obj);
			}
			
			@Override
			public Object getApiObject(Object obj) {
				return Resolver.getAPIObject(obj);
			}
	
			public static ObjectResolver getResolver() {
				if (resolver == null)
					resolver = new Resolver();
				return resolver;
			}
		}

		public static Assembly GetAssembly() {
			return new System_Drawing();
		}
		
		/**
		 * Both return duplicate() rather than this, which may be the instance a constant holds in
		 * mUnderlyingValue.
		 */
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return this.duplicate();
		}
		
		@Override
		public ValueType copyValue() {
			return this.duplicate();
		}
    }

    public final Underlying mUnderlyingValue;

    DashStyle(int value) {
        // Each constant builds its own Underlying once here; toEnum, combine and toEnumSet read
        // mValue through it.
        this.mUnderlyingValue = new Underlying(value);
    }
}

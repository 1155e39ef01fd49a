/*
 * Lists the hatch fill patterns as an enum whose constants each hold an Underlying carrying their
 * integer value, from -1 for Undefined up to 52. Several names share a value: Cross and LargeGrid
 * are 4, Horizontal and Min are 0, and Max and SolidDiamond are 52, so turning an integer back
 * into a constant cannot tell which alias was used. Underlying converts between ints, constants
 * and EnumSet masks and compares by value. Its Resolver maps the API-side HatchStyle to and from a
 * boxed integer.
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

public enum HatchStyle
{
    BackwardDiagonal (3),
    
    /**
     * Shares 4 with LargeGrid and is declared first, so toEnum returns Cross for 4.
     */
    Cross (4),
    
    DarkDownwardDiagonal (20),
    
    DarkHorizontal (29),
    
    DarkUpwardDiagonal (21),
    
    DarkVertical (28),
    
    DashedDownwardDiagonal (30),
    
    DashedHorizontal (32),
    
    DashedUpwardDiagonal (31),
    
    DashedVertical (33),
    
    DiagonalBrick (38),
    
    DiagonalCross (5),
    
    Divot (42),
    
    DottedDiamond (44),
    
    DottedGrid (43),
    
    ForwardDiagonal (2),
    
    /**
     * Shares 0 with Min and comes first, so toEnum maps 0, and therefore the no-argument
     * Underlying, to Horizontal.
     */
    Horizontal (0),
    
    HorizontalBrick (39),
    
    LargeCheckerBoard (50),
    
    LargeConfetti (35),
    
    /**
     * toEnum never returns this constant, because Cross has the same value and an earlier place.
     */
    LargeGrid (4),
    
    LightDownwardDiagonal (18),
    
    LightHorizontal (25),
    
    LightUpwardDiagonal (19),
    
    LightVertical (24),
    
    /**
     * Shares 52 with SolidDiamond and is declared first, so toEnum returns Max for 52.
     */
    Max (52),
    
    /**
     * toEnum cannot yield this alias of 0, yet toEnumSet adds it for every mask, as it adds
     * Horizontal.
     */
    Min (0),
    
    NarrowHorizontal (27),
    
    NarrowVertical (26),
    
    OutlinedDiamond (51),
    
    Percent05 (6),
    
    Percent10 (7),
    
    Percent20 (8),
    
    Percent25 (9),
    
    Percent30 (10),
    
    Percent40 (11),
    
    Percent50 (12),
    
    Percent60 (13),
    
    Percent70 (14),
    
    Percent75 (15),
    
    Percent80 (16),
    
    Percent90 (17),
    
    Plaid (41),
    
    Shingle (45),
    
    SmallCheckerBoard (49),
    
    SmallConfetti (34),
    
    SmallGrid (48),
    
    SolidDiamond (52),
    
    Sphere (47),
    
    Trellis (46),
    
    /**
     * This is the only negative value. In two's complement, -1 has every bit set, so toEnumSet
     * adds it only if the mask still has every bit set when this constant is reached.
     */
    Undefined (-1),
    
    Vertical (1),
    
    Wave (37),
    
    Weave (40),
    
    WideDownwardDiagonal (22),
    
    WideUpwardDiagonal (23),
    
    ZigZag (36)
	;

    public static class Underlying 
    	extends com.belnevo.sfxnet.System.Enum 
    {
        static {
        	Underlying.Resolver.init();
        }

        /**
         * These ints repeat the enum constants' values, including the shared ones.
         */
        public final static int BackwardDiagonal = 3;
        public final static int Cross = 4;
        public final static int DarkDownwardDiagonal = 20;
        public final static int DarkHorizontal = 29;
        public final static int DarkUpwardDiagonal = 21;
        public final static int DarkVertical = 28;
        public final static int DashedDownwardDiagonal = 30;
        public final static int DashedHorizontal = 32;
        public final static int DashedUpwardDiagonal = 31;
        public final static int DashedVertical = 33;
        public final static int DiagonalBrick = 38;
        public final static int DiagonalCross = 5;
        public final static int Divot = 42;
        public final static int DottedDiamond = 44;
        public final static int DottedGrid = 43;
        public final static int ForwardDiagonal = 2;
        public final static int Horizontal = 0;
        public final static int HorizontalBrick = 39;
        public final static int LargeCheckerBoard = 50;
        public final static int LargeConfetti = 35;
        public final static int LargeGrid = 4;
        public final static int LightDownwardDiagonal = 18;
        public final static int LightHorizontal = 25;
        public final static int LightUpwardDiagonal = 19;
        public final static int LightVertical = 24;
        public final static int Max = 52;
        public final static int Min = 0;
        public final static int NarrowHorizontal = 27;
        public final static int NarrowVertical = 26;
        public final static int OutlinedDiamond = 51;
        public final static int Percent05 = 6;
        public final static int Percent10 = 7;
        public final static int Percent20 = 8;
        public final static int Percent25 = 9;
        public final static int Percent30 = 10;
        public final static int Percent40 = 11;
        public final static int Percent50 = 12;
        public final static int Percent60 = 13;
        public final static int Percent70 = 14;
        public final static int Percent75 = 15;
        public final static int Percent80 = 16;
        public final static int Percent90 = 17;
        public final static int Plaid = 41;
        public final static int Shingle = 45;
        public final static int SmallCheckerBoard = 49;
        public final static int SmallConfetti = 34;
        public final static int SmallGrid = 48;
        public final static int SolidDiamond = 52;
        public final static int Sphere = 47;
        public final static int Trellis = 46;
        public final static int Undefined = -1;
        public final static int Vertical = 1;
        public final static int Wave = 37;
        public final static int Weave = 40;
        public final static int WideDownwardDiagonal = 22;
        public final static int WideUpwardDiagonal = 23;
        public final static int ZigZag = 36;
    	
    	public Underlying() {
    		this(0);
    	}
    	
    	public Underlying(int value) {
    		mValue = value;
    	}
    	
    	public Underlying(HatchStyle e) {
    		// Takes its value from the constant's own Underlying through copyFrom, which casts and
    		// copies mValue.
    		copyFrom(e.mUnderlyingValue);
    	}
    	
    	public int mValue;
    	
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from) {
			// The base state is copied before mValue; a from that is not this Underlying class
			// throws ClassCastException.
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
		
        public static Underlying underlyingOf(HatchStyle e) {
        	return e.mUnderlyingValue;
        }
        	
        /**
         * ORs the values, so overlapping bits merge. For example, {BackwardDiagonal, Cross} gives
         * 3 | 4 = 7, which is Percent10's value. Any set holding Undefined gives -1, and an empty
         * set gives 0.
         */
        public static Underlying combine(EnumSet<HatchStyle> value) {
        	int mMask = 0;

			for (HatchStyle e : value) {
				mMask = mMask | e.mUnderlyingValue.mValue;
			}
	
			return new Underlying(mMask);
        }

        /**
         * Searches in declaration order, so for a shared value the earlier name wins; a value no
         * constant holds, such as 53, throws IllegalArgumentException.
         */
        public static HatchStyle toEnum(Underlying value) {
        	for (HatchStyle e: HatchStyle.values()) {
        		if (e.mUnderlyingValue.mValue == value.mValue)
        			return e;
        	}
        	
        	throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order, which Arrays.sort leaves unchanged. For mask
         * 5: BackwardDiagonal (3) does not fit; Cross (4) fits and leaves 1; Horizontal and Min
         * (0) fit and leave 1; LargeGrid (4) no longer fits; Vertical (1) fits and leaves 0. The
         * result is {Cross, Horizontal, Min, Vertical}.
         */
        public static EnumSet<HatchStyle> toEnumSet(Underlying value) {
        	HatchStyle[] list = HatchStyle.values();
        	Arrays.sort(list);
				
            EnumSet<HatchStyle> set = EnumSet.<HatchStyle>noneOf(HatchStyle.class);
			int mask = value.mValue;
			HatchStyle e;

            for (int i = 0; i < list.length; i++) {
            	e = list[i];
            	// The test requires every bit of the constant to remain in the mask. Subtracting
            	// then clears exactly those bits, so a later alias with a nonzero value, such as
            	// LargeGrid after Cross, no longer fits.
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
			// Equality requires exactly this Underlying class and the same mValue, so aliases such
			// as Cross and LargeGrid compare equal.
			if (obj == null) 
				return false;

			if (!obj.getClass().equals(Underlying.class))
				return false;
			
			return this.mValue == ((Underlying)obj).mValue;
		}
		
		@Override
		protected int computeHashCode() {
			// Equal values share class and mValue, so they get the same hash.
			return Underlying.class.hashCode() + mValue;
		}
		
		public static class Resolver 
			implements ObjectResolver 
		{
			private static ObjectResolver resolver;
	
			public static void init() {
				TypeMapper.register(com.belnevo.HatchStyle.class, Underlying.class);
			}

			/**
			 * Returns the first API-side constant with this value and throws
			 * IllegalArgumentException if none has it.
			 */
			public static com.belnevo.HatchStyle fromUnderlyingValue(int value) {
                for (com.belnevo.HatchStyle e : com.belnevo.HatchStyle.values()) {
                    if (e.getUnderlyingValue() == value)
                        return e;
                }
                throw new IllegalArgumentException();
			}
			
			public static int toUnderlyingValue(Object obj) {
				// Casts obj to the API-side HatchStyle, so any other non-null type throws
				// ClassCastException; getNETObject filters out null before calling.
				return (int)((com.belnevo.HatchStyle)obj).getUnderlyingValue();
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

    HatchStyle(int value) {
        // Each constant builds its own Underlying, so aliases such as Cross and LargeGrid hold
        // distinct instances with equal values.
        this.mUnderlyingValue = new Underlying(value);
    }
}

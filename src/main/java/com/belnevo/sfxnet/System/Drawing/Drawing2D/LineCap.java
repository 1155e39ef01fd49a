/*
 * Models six line-cap styles as a Java enum whose constants each own an Underlying object holding
 * an integer code, and bridges those codes to com.belnevo.LineCap. Underlying converts both ways:
 * from a constant or a set of constants to an int, and from an int back to one constant or to the
 * constants whose bits it contains. Each LineCap constant builds an Underlying, so Underlying's
 * static initializer registers the com.belnevo.LineCap pairing with TypeMapper while the enum
 * initializes. Resolver carries values across as raw ints.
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

public enum LineCap
{
    Flat      ( Underlying.Flat     ),
    Square    ( Underlying.Square   ),
    Round     ( Underlying.Round    ),
    Triangle  ( Underlying.Triangle ),
    NoAnchor  ( Underlying.NoAnchor ),
    Custom    ( Underlying.Custom   )
    ;

    /**
     * This object is shared and mutable, and underlyingOf returns this same instance, so writing
     * its mValue changes the code the constant reports everywhere.
     */
    public final Underlying mUnderlyingValue;

    private LineCap( int value )
    {
        mUnderlyingValue = new Underlying( value );
    }

    /**
     * Value object carrying the integer behind a LineCap. It also converts to and from the
     * com.belnevo.LineCap type registered below.
     */
    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Translates between com.belnevo.LineCap and the plain int it carries. A null input
         * always yields null.
         */
        public static class Resolver implements ObjectResolver
        {
            /**
             * Runs from Underlying's static initializer, which is triggered when the first LineCap
             * constant constructs its Underlying.
             */
            public static void init()
            {
                TypeMapper.register( com.belnevo.LineCap.class, Underlying.class );
            }

            public static Object getNETObject( Object obj )
            {
                if ( obj == null )
                    return null;
                // Returns the boxed int, not an Underlying, so the NET side of this resolver is
                // the raw code.
                return getUnderlying( obj );
            }

            public static Object getAPIObject( Object obj )
            {
                if ( obj == null )
                    return null;
                // A non-Integer argument fails the cast with ClassCastException. An int that
                // matches no com.belnevo.LineCap, such as 4, makes resolveCap throw
                // IllegalArgumentException.
                return resolveCap( (Integer)obj );
            }

            public Object getNetObject( Object obj )
            {
                return getNETObject( obj );
            }

            public Object getApiObject( Object obj )
            {
                return getAPIObject( obj );
            }

            public static ObjectResolver getResolver()
            {
                // The instance is created on the first call and reused afterwards; the two
                // instance methods above only forward to the static ones.
                if ( instance == null )
                    instance = new Resolver();
                return instance;
            }

            private static ObjectResolver instance = null;
            public static com.belnevo.LineCap resolveCap( int value )
            {
                for ( com.belnevo.LineCap v : com.belnevo.LineCap.values() )
                {
                    if ( v.getUnderlyingValue() == value )
                        return v;
                }
                throw new IllegalArgumentException();
            }
            public static int getUnderlying( Object obj )
            {
                return ((com.belnevo.LineCap)obj).getUnderlyingValue();
            }
        }

        static { Resolver.init(); }

        public int mValue = 0;

        public Underlying()
        {
            this( 0 );
        }

        public Underlying( int value )
        {
            mValue = value;
        }

        public Underlying( LineCap value )
        {
            // The field starts at 0, then assignFrom copies the constant's code, so this object is
            // separate from the constant's own instance.
            assignFrom( value.mUnderlyingValue );
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object rhsObjArg )
        {
            // The base class copies its state first; a right-hand side that is not an Underlying
            // fails the cast with ClassCastException.
            super._shallowCopyFrom( rhsObjArg );
            Underlying rhs = (Underlying) rhsObjArg;
            mValue = rhs.mValue;
            return this;
        }

        public Underlying assignFrom( Underlying rhs )
        {
            return (Underlying) _shallowCopyFrom( rhs );
        }

        public Underlying duplicate()
        {
            return (Underlying) _memberwiseClone();
        }

        public static Underlying ofValue( int value )
        {
            return new Underlying( value );
        }

        public static int getValue( Underlying value )
        {
            return value.mValue;
        }

        public static int enumValue( com.belnevo.sfxnet.System.Enum value )
        {
            return getValue( (Underlying) value );
        }

        public static int objectValue( com.belnevo.sfxnet.System.Object value )
        {
            return getValue( (Underlying) value );
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        //
        // Convertion
        //
        public static Underlying underlyingOf( LineCap value )
        {
            // Returns the shared instance rather than a copy, unlike getUnderlyingEnum and
            // copyValue, which go through duplicate.
            return value.mUnderlyingValue;
        }

        public static Underlying combine( EnumSet<LineCap> values )
        {
            // ORs the codes together. For example {Square, Round} gives 1|2 = 3, which equals
            // Triangle's code, and an empty set gives 0, Flat's code.
            int total = 0;
            for ( LineCap value : values )
                total |= value.mUnderlyingValue.mValue;
            return new Underlying( total );
        }

        public static LineCap toLineCap( Underlying value )
        {
            // Only an exact code match succeeds, so a combined value such as 17 (Square|NoAnchor)
            // throws IllegalArgumentException.
            for ( LineCap v : LineCap.values() )
            {
                if ( v.mUnderlyingValue.mValue == value.mValue )
                    return v;
            }
            throw new IllegalArgumentException();
        }

        // Splits the value into the constants whose bits it contains
        public static EnumSet<LineCap> toLineCaps( Underlying value )
        {
            LineCap[] values = LineCap.values();
            // Enum sorting follows ordinals, so constants are tested in declaration order.
            Arrays.sort( values );
            EnumSet<LineCap> result = EnumSet.noneOf( LineCap.class );

            int total = value.mValue;
            for ( LineCap v : values )
            {
                // Flat's code is 0, so it passes this test for every input. Tracing 3: Flat is
                // added, Square is added (total 2), Round is added (total 0), and Triangle then
                // fails, giving {Flat, Square, Round}.
                if ( ( v.mUnderlyingValue.mValue & total ) == v.mUnderlyingValue.mValue )
                {
                    total -= v.mUnderlyingValue.mValue;
                    result.add( v );
                }
            }
            return result;
        }

        //
        // Enum
        //
        @Override
        public java.lang.Enum<?> getEnumConstant()
        {
            // Throws IllegalArgumentException when mValue matches no single constant.
            return toLineCap( this );
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return toLineCaps( this );
        }

        //
        // Public Constants
        //
        public static final int Flat = 0;
        public static final int Square = 1;
        public static final int Round = 2;
        public static final int Triangle = 3;
        public static final int NoAnchor = 16;
        public static final int Custom = 255;

        //
        // Object
        //
        @Override
        protected boolean equalsValue( com.belnevo.sfxnet.System.Object object )
        {
            if ( object == null )
                return false;
            // An exact class match is required, so subclasses never compare equal.
            if ( !object.getClass().equals( Underlying.class ) )
                return false;
            return mValue == ( (Underlying) object ).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal mValue gives equal hashes, which is consistent with equalsValue.
            return Underlying.class.hashCode() + mValue;
        }

        //
        // Reflection
        //
        public static Assembly GetAssembly()
        {
            return new System_Drawing();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            return duplicate();
        }

        @Override
        public ValueType copyValue()
        {
            return duplicate();
        }
    }
}

/*
 * Models two line-join styles as a Java enum in which each constant owns an Underlying object with
 * its integer code (Miter 0, Round 2). Underlying maps sets of constants to an OR of their codes,
 * and maps a code back to one constant or to the constants whose bits it holds. When LineJoin's
 * constants are created, the first Underlying built runs the static initializer, which registers
 * com.belnevo.LineJoin with TypeMapper. The nested Resolver passes plain ints across: outward from
 * a com.belnevo.LineJoin to its code, inward from an Integer to the matching com.belnevo.LineJoin.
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

public enum LineJoin
{
    Miter( Underlying.Miter ),
    Round( Underlying.Round )
    ;

    /**
     * This instance is public, shared and mutable; underlyingOf hands it out directly, so a change
     * to its mValue is seen through the constant itself.
     */
    public final Underlying mUnderlyingValue;

    private LineJoin( int value )
    {
        mUnderlyingValue = new Underlying( value );
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum
    {
        /**
         * Translates between com.belnevo.LineJoin and the int it carries. Null passes through
         * as null in both directions.
         */
        public static class Resolver implements ObjectResolver
        {
            public static void init()
            {
                // Invoked by Underlying's static block, so it runs once per class load of
                // Underlying.
                TypeMapper.register( com.belnevo.LineJoin.class, Underlying.class );
            }

            public static Object getNETObject( Object obj )
            {
                if ( obj == null )
                    return null;
                // The outward value is a boxed int rather than an Underlying; a
                // non-com.belnevo.LineJoin argument fails the cast in getUnderlying.
                return getUnderlying( obj );
            }

            public static Object getAPIObject( Object obj )
            {
                if ( obj == null )
                    return null;
                // A non-Integer argument throws ClassCastException at the cast. A code with no
                // match, such as 1, throws IllegalArgumentException from resolveJoin.
                return resolveJoin( (Integer)obj );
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
                if ( instance == null )
                    instance = new Resolver();
                // Built lazily on the first call and then returned every time after.
                return instance;
            }

            private static ObjectResolver instance = null;
            public static com.belnevo.LineJoin resolveJoin( int value )
            {
                // Scans com.belnevo.LineJoin.values() in order and returns the first entry whose
                // code equals value.
                for ( com.belnevo.LineJoin v : com.belnevo.LineJoin.values() )
                {
                    if ( v.getUnderlyingValue() == value )
                        return v;
                }
                throw new IllegalArgumentException();
            }
            public static int getUnderlying( Object obj )
            {
                return ((com.belnevo.LineJoin)obj).getUnderlyingValue();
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

        public Underlying( LineJoin value )
        {
            // Copies the constant's code into this new object instead of sharing the constant's
            // own Underlying.
            assignFrom( value.mUnderlyingValue );
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object rhsObjArg )
        {
            // The base state is copied before mValue; any argument other than an Underlying throws
            // ClassCastException at the cast.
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
            // Casts blindly, so passing any other System.Object throws ClassCastException.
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
        public static Underlying underlyingOf( LineJoin value )
        {
            return value.mUnderlyingValue;
        }

        public static Underlying combine( EnumSet<LineJoin> values )
        {
            // Starts from 0, so an empty set yields Miter's code, and {Miter, Round} yields 0|2 =
            // 2, Round's code.
            int total = 0;
            for ( LineJoin value : values )
                total |= value.mUnderlyingValue.mValue;
            return new Underlying( total );
        }

        public static LineJoin toLineJoin( Underlying value )
        {
            // Requires an exact code match; for example 1 or 3 throws IllegalArgumentException.
            for ( LineJoin v : LineJoin.values() )
            {
                if ( v.mUnderlyingValue.mValue == value.mValue )
                    return v;
            }
            throw new IllegalArgumentException();
        }

        // Splits the value into the constants whose bits it contains
        public static EnumSet<LineJoin> toLineJoins( Underlying value )
        {
            LineJoin[] values = LineJoin.values();
            Arrays.sort( values );
            EnumSet<LineJoin> result = EnumSet.noneOf( LineJoin.class );

            int total = value.mValue;
            for ( LineJoin v : values )
            {
                // Miter's code 0 always satisfies this test, so Miter is in every result. Tracing
                // 2: Miter is added, then Round matches (2&2 = 2) and total drops to 0, giving
                // {Miter, Round}.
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
            // Fails with IllegalArgumentException when mValue is not exactly 0 or 2.
            return toLineJoin( this );
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return toLineJoins( this );
        }

        //
        // Public Constants
        //
        public static final int Miter = 0;
        public static final int Round = 2;

        //
        // Object
        //
        @Override
        protected boolean equalsValue( com.belnevo.sfxnet.System.Object object )
        {
            if ( object == null )
                return false;
            // The classes must match exactly; other System.Object types compare unequal.
            if ( !object.getClass().equals( Underlying.class ) )
                return false;
            return mValue == ( (Underlying) object ).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            // Equal codes yield equal hashes, which keeps hashing in step with equalsValue.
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

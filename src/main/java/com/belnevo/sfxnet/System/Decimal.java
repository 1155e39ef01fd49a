/*
 * Represents a decimal value as a BigDecimal kept in mValue, and bridges it mostly to and from
 * Java double. Factories build it from a double, a BigDecimal or a four-word bit layout, while the
 * static converters, the parsers and the Resolver hand back doubles. Parsing goes through
 * NumberParser and rejects results outside the fixed MinValue..MaxValue range before narrowing to
 * double. Equality and hashing compare numerically and ignore scale. Serialization writes one
 * marker byte and then the BigDecimal, and readObject consumes them in that order.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.NumberFormatter;
import com.belnevo.sfxnet.internal.NumberParser;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.SfxIOException;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;

public final class Decimal extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {
    /**
     * Keeps whatever scale the value was built with; equalsValue and computeHashCode compare
     * numerically, so 2.0 and 2.00 count as the same value.
     */
    public BigDecimal mValue;

    /**
     * Used by createArray so that each slot holds zero instead of a null mValue.
     */
    private Decimal() {
        setZero();
    }

    public Decimal(double d) {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion; NaN or an infinity throws NumberFormatException.
        this.mValue = BigDecimal.valueOf(d);
    }

    private Decimal(BigDecimal bigDecimal) {
        this.mValue = bigDecimal;
    }

    // bits holds the low, middle and high words of the magnitude, then a flags word (sign in bit 31, scale in bits 16-23)
    public Decimal(int[] bits) {
        if (bits == null) {
            throw new NullArgumentException("bits");
        } else if (bits.length != 4) {
            throw new InvalidArgumentException();
        } else if ((bits[3] & 0x7F00FFFF) != 0 || (16711680 & bits[3]) > 1835008) {
            throw new InvalidArgumentException();
        } else {
            // BigInteger reads its magnitude big-endian, so the high word goes first; for bits {5,
            // 0, 0, 0x00020000} the magnitude is 5 and the scale is 2, giving 0.05.
            byte[] magnitude = new byte[12];
            byte[] highBytes = toBigEndianBytes(bits[2]);
            byte[] middleBytes = toBigEndianBytes(bits[1]);
            byte[] lowBytes = toBigEndianBytes(bits[0]);
            System.arraycopy(highBytes, 0, magnitude, 0, 4);
            System.arraycopy(middleBytes, 0, magnitude, 4, 4);
            System.arraycopy(lowBytes, 0, magnitude, 8, 4);
            // A zero magnitude with the sign bit set still yields plain zero, because BigInteger
            // gives a zero magnitude the sign 0.
            this.mValue = new BigDecimal(new BigInteger((bits[3] & Integer.MIN_VALUE) != 0 ? -1 : 1, magnitude), (bits[3] & 16711680) >>> 16);
        }
    }

    private static byte[] toBigEndianBytes(int i) {
        // Most significant byte first: 0x01020304 becomes {1, 2, 3, 4}.
        return new byte[]{(byte) (i >>> 24), (byte) (i >>> 16), (byte) (i >>> 8), (byte) i};
    }

    public static Decimal fromInt(int i) {
        // The int widens to double, which selects the Decimal(double) constructor; every int is
        // exactly representable as a double.
        return new Decimal(i);
    }

    public static double asDouble(Object obj) {
        return objectToDouble(obj);
    }

    public static double unwrapDouble(double d) {
        return d;
    }

    public static boolean lessThan(double d, double d2) {
        return d < d2;
    }

    public static boolean greaterThan(double d, double d2) {
        return d > d2;
    }

    /**
     * Plain double division, so a zero divisor gives an infinity or NaN instead of throwing.
     */
    public static double divide(double d, double d2) {
        return d / d2;
    }

    public static Decimal fromBigDecimal(BigDecimal bigDecimal) {
        return new Decimal(bigDecimal);
    }

    public static Decimal fromDouble(double d) {
        return new Decimal(d);
    }

    public static Decimal fromBoxedDouble(java.lang.Double d) {
        return fromDouble(d.doubleValue());
    }

    public static double toDouble(Decimal decimal) {
        // Rounds to the nearest double, so digits beyond about 17 significant places are lost;
        // MaxValue becomes 7.922816251426434E28.
        return decimal.mValue.doubleValue();
    }

    public static double unboxDouble(java.lang.Double d) {
        return d;
    }

    /**
     * A null argument matches neither branch and throws ClassCastException, as does a Nullable
     * whose unwrapped value is not a java.lang.Double.
     */
    public static double objectToDouble(Object obj) {
        if (obj instanceof Decimal) {
            return toDouble((Decimal) obj);
        }
        if (obj instanceof Nullable) {
            return ((java.lang.Double) Nullable.unwrap((Nullable) obj)).doubleValue();
        }
        throw new ClassCastException();
    }

    public static double objectToDoubleAny(java.lang.Object obj) {
        // Object here is this package's Object type, not java.lang.Object, so this check separates
        // library values from a boxed Java double.
        if (obj instanceof Object) {
            return objectToDouble((Object) obj);
        }
        if (obj instanceof java.lang.Double) {
            return unboxDouble((java.lang.Double) obj);
        }
        throw new ClassCastException();
    }

    public static double[] toDoubleArray(Decimal[] decimals) {
        if (decimals == null) {
            return null;
        }
        double[] values = new double[decimals.length];
        int i = 0;
        while (i < decimals.length) {
            values[i] = toDouble(decimals[i]);
            i++;
        }
        return values;
    }

    public static double identityDouble(double d) {
        return d;
    }

    @Override
    public Object _shallowCopyFrom(Object obj) {
        // Multiplying by one, which has scale 0, keeps the source's unscaled value and scale, so
        // 1.50 stays 1.50; returning this lets assign hand back the updated instance.
        this.mValue = ((Decimal) obj).mValue.multiply(BigDecimal.valueOf(1));
        return this;
    }

    public Decimal assign(Decimal decimal) {
        return (Decimal) _shallowCopyFrom(decimal);
    }

    public Decimal copy() {
        // BigDecimal is immutable, so the copy can share mValue.
        return new Decimal(this.mValue);
    }

    public static Decimal[] createArray(int length) {
        // A negative length throws NegativeArraySizeException; otherwise every slot gets its own
        // zero-valued Decimal.
        Decimal[] decimals = new Decimal[length];
        for (int i = 0; i < length; i++) {
            decimals[i] = new Decimal();
        }
        return decimals;
    }

    public void setZero() {
        this.mValue = new BigDecimal(0.0d);
    }

    public static double parse(java.lang.String str) {
        return parseWithProvider(str, (TypeResolver3) null);
    }

    public static double parseWithProvider(java.lang.String str, TypeResolver3 typeResolver3) {
        // parse and parseWithProvider both reach parseWithStyle with the same style value 167.
        return parseWithStyle(str, 167, typeResolver3);
    }

    public static double parseWithStyle(java.lang.String str, int i, TypeResolver3 typeResolver3) {
        Decimal parseDecimal = NumberParser.parseDecimal(str, i, typeResolver3);
        // Both bounds are inclusive: exactly MaxValue converts to a double, while one more than
        // MaxValue or one less than MinValue throws SfxIOException.
        if (parseDecimal.mValue.compareTo(MinValue) < 0) {
            throw new SfxIOException();
        } else if (parseDecimal.mValue.compareTo(MaxValue) <= 0) {
            return toDouble(parseDecimal);
        } else {
            throw new SfxIOException();
        }
    }

    @Override
    public boolean equalsValue(Object obj) {
        if (obj == null) {
            return false;
        }
        // Decimal is final, so this exact-class test accepts only Decimal values.
        if (!obj.getClass().equals(Decimal.class)) {
            return false;
        }
        // compareTo ignores scale, so 2.0 and 2.00 are equal here, unlike under BigDecimal.equals.
        return this.mValue.compareTo(((Decimal) obj).mValue) == 0;
    }

    @Override
    public int computeHashCode() {
        // Stripping trailing zeros gives 2.0 and 2.00 the same representation and hash; a zero of
        // any scale maps straight to 0, matching equalsValue, which treats every zero as equal.
        return this.mValue.signum() == 0 ? 0 : this.mValue.stripTrailingZeros().hashCode();
    }

    @Override
    public Type GetType() {
        return Type.fromClass(getClass());
    }

    @Override
    public java.lang.String ToString() {
        return formatResolved(null, (TypeResolver3) null);
    }

    public int compareTo2(Object obj) {
        // A null after unboxing sorts below this value; any Number goes to NumberCompare, and
        // anything else throws.
        java.lang.Object unbox = ObjectBoxer.unbox(obj);
        if (unbox == null) {
            return 1;
        }
        if (unbox instanceof Number) {
            return NumberCompare.compareNumber(this.mValue, (Number) unbox);
        }
        throw new InvalidArgumentException("value is not a Decimal.");
    }

    public int compareToDouble(java.lang.Double d) {
        // The argument goes through BigDecimal.valueOf, so a Double of 0.1 compares equal to a
        // Decimal of 0.1; NaN or an infinity throws NumberFormatException.
        return this.mValue.compareTo(BigDecimal.valueOf(d.doubleValue()));
    }

    public short toInt16(TypeResolver3 typeResolver3) {
        // Narrowing drops the fraction and keeps only the low-order bits, so 70000.5 becomes 4464;
        // the provider is not consulted here or in the other conversions.
        return this.mValue.shortValue();
    }

    public int toInt32(TypeResolver3 typeResolver3) {
        return this.mValue.intValue();
    }

    public long toUInt64(TypeResolver3 typeResolver3) {
        // Returns the same long as toInt64.
        return this.mValue.longValue();
    }

    public long toInt64(TypeResolver3 typeResolver3) {
        return this.mValue.longValue();
    }

    public float toSingle(TypeResolver3 typeResolver3) {
        return this.mValue.floatValue();
    }

    public double toDouble(TypeResolver3 typeResolver3) {
        return this.mValue.doubleValue();
    }

    /**
     * The sign is tested, so a zero with any scale (for example 0.00) yields false.
     */
    public boolean toBoolean(TypeResolver3 typeResolver3) {
        return this.mValue.signum() != 0;
    }

    public java.lang.String toStringWithProvider(TypeResolver3 typeResolver3) {
        return formatResolved(null, typeResolver3);
    }

    public java.lang.String formatResolved(java.lang.String str, TypeResolver3 typeResolver3) {
        // ToString and toStringWithProvider both pass a null format string here.
        return NumberFormatter.formatDouble(this.mValue, str, typeResolver3);
    }

    @Override
    public void _initializeValueTypeFields() {
        // Resets the value to zero, as the private constructor does.
        setZero();
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        // The marker byte comes before the value, so readObject must consume it first.
        objectOutputStream.writeByte(1);
        objectOutputStream.writeObject(this.mValue);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        int i = 0;
        // The marker is read and discarded without checking its value, which leaves the stream at
        // the BigDecimal.
        objectInputStream.readByte();
        this.mValue = (BigDecimal) objectInputStream.readObject();
    }

    private static final long serialVersionUID = -2308049221838953941L;

    @Override
    public ValueType copyValue() {
        return copy();
    }

    public int compareItem(java.lang.Object obj) {
        // Only a java.lang.Double is accepted; any other argument throws ClassCastException.
        return compareToDouble((java.lang.Double) obj);
    }

    /**
     * The bounds are plus and minus 2^96 - 1, the largest magnitude the 96-bit layout of the bits
     * constructor can hold.
     */
    private static final BigDecimal MinValue = new BigDecimal("-79228162514264337593543950335");
    private static final BigDecimal MaxValue = new BigDecimal("79228162514264337593543950335");
    /**
     * These read MinValue and MaxValue, which static initialization in textual order has already
     * set; both bounds round to plus or minus 2^96 as doubles.
     */
    public static final double minValueAsDouble = MinValue.doubleValue();
    public static final double maxValueAsDouble = MaxValue.doubleValue();

    /**
     * Converts between Decimal and Java's double or BigDecimal, mapping a null Java value to null
     * and a null Decimal to 0.0.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static Decimal getNETObject(double d) {
            return new Decimal(d);
        }

        public static Decimal getNETObject(java.lang.Double d) {
            if (d == null) {
                return null;
            }
            return getNETObject(d.doubleValue());
        }

        public static Decimal getNETObject(BigDecimal bigDecimal) {
            if (bigDecimal == null) {
                return null;
            }
            return new Decimal(bigDecimal);
        }

        public static double getAPIObject(Decimal decimal) {
            if (decimal == null) {
                return 0.0d;
            }
            return decimal.mValue.doubleValue();
        }

        public java.lang.Object getNetObject(java.lang.Object obj) {
            // A null argument passes the cast and comes back as null.
            return getNETObject((java.lang.Double) obj);
        }

        public java.lang.Object getApiObject(java.lang.Object obj) {
            return getAPIObject((Decimal) obj);
        }

        public static ObjectResolver getResolver() {
            // Created on the first call and reused afterwards.
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }
}

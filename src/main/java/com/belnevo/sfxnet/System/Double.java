/*
 * Wraps a primitive double in a value object and supplies static helpers that box, unbox, test and
 * parse doubles. Parsing funnels through parseWithStyleAndProvider into NumberParser, and the
 * tryParse variants write into a mutable ParseResult or ParseRequest holder, reporting a
 * ManagedException as false. Equality uses primitive comparison, while compareToDouble and hashing
 * go through java.lang.Double. Resolver moves single values and arrays between this type and
 * primitive double, turning null into null or 0.0.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.NumberFormatter;
import com.belnevo.sfxnet.internal.NumberParser;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Double extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable {
    /**
     * IEEE 754 division gives 0/0 as NaN and ±1/0 as the infinities; MaxValue equals
     * Double.MAX_VALUE, and Epsilon is the smallest positive subnormal double, Double.MIN_VALUE.
     */
    public static final double NaN = (0.0d / 0.0d);
    public static final double NegativeInfinity = (-1.0d / 0.0d);
    public static final double PositiveInfinity = (1.0d / 0.0d);
    public static final double MaxValue = 1.7976931348623157E308d;
    public static final double Epsilon = 5e-324;
    private double mValue;

    private Double() {
        setZero();
    }

    private Double(double d) {
        this.mValue = d;
    }

    public static Double box(double d) {
        return new Double(d);
    }

    public static Double fromBoxedDouble(java.lang.Double d) {
        return box(d.doubleValue());
    }

    public static double toPrimitive(Double d) {
        // A null argument throws NullPointerException.
        return d.mValue;
    }

    public static double unboxDouble(java.lang.Double d) {
        return d.doubleValue();
    }

    /**
     * A null argument, or a Nullable holding something other than a java.lang.Double, throws
     * ClassCastException.
     */
    public static double objectToDouble(Object obj) {
        if (obj instanceof Double) {
            return toPrimitive((Double) obj);
        }
        if (obj instanceof Nullable) {
            return ((java.lang.Double) Nullable.unwrap((Nullable) obj)).doubleValue();
        }
        throw new ClassCastException();
    }

    public static double objectToDoubleAny(java.lang.Object obj) {
        // Object is this package's Object type, so library values are tried before a boxed Java
        // double.
        if (obj instanceof Object) {
            return objectToDouble((Object) obj);
        }
        if (obj instanceof java.lang.Double) {
            return unboxDouble((java.lang.Double) obj);
        }
        throw new ClassCastException();
    }

    public static double[] toPrimitiveArray(Double[] values) {
        // Null elements become 0.0 through Resolver.getAPIObject, while toPrimitiveBoxedArray
        // throws NullPointerException on a null element.
        return Resolver.getAPIObject(values);
    }

    public static double[] toPrimitiveBoxedArray(java.lang.Double[] values) {
        if (values == null) {
            return null;
        }
        double[] result = new double[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = values[i].doubleValue();
        }
        return result;
    }

    public static boolean isNaN(double d) {
        return java.lang.Double.isNaN(d);
    }

    public static boolean isInfinity(double d) {
        // NaN matches neither infinity, so isInfinity(NaN) is false.
        return isPositiveInfinity(d) || isNegativeInfinity(d);
    }

    public static boolean isPositiveInfinity(double d) {
        return java.lang.Double.POSITIVE_INFINITY == d;
    }

    public static boolean isNegativeInfinity(double d) {
        return java.lang.Double.NEGATIVE_INFINITY == d;
    }

    public static double parse(java.lang.String str) {
        // parse and parseWithProvider use the fixed style 167, and parseWithStyle passes a null
        // provider.
        return parseWithStyleAndProvider(str, 167, (TypeResolver3) null);
    }

    public static double parseWithProvider(java.lang.String str, TypeResolver3 typeResolver3) {
        return parseWithStyleAndProvider(str, 167, typeResolver3);
    }

    public static double parseWithStyle(java.lang.String str, int i) {
        return parseWithStyleAndProvider(str, i, (TypeResolver3) null);
    }

    public static double parseWithStyleAndProvider(java.lang.String str, int i, TypeResolver3 typeResolver3) {
        return NumberParser.parseDouble(str, i, typeResolver3);
    }

    /**
     * On a ManagedException the result field keeps the value given to the constructor and false is
     * returned; any other exception propagates.
     */
    public static boolean tryParse(ParseResult parseResult) {
        try {
            parseResult.result = parse(parseResult.text);
            return true;
        } catch (ManagedException unused) {
            return false;
        }
    }

    /**
     * Same contract as tryParse, but with the request's own style and provider.
     */
    public static boolean tryParseWithStyle(ParseRequest parseRequest) {
        try {
            parseRequest.result = parseWithStyleAndProvider(parseRequest.text, parseRequest.style, parseRequest.provider);
            return true;
        } catch (ManagedException unused) {
            return false;
        }
    }

    public java.lang.String formatString(java.lang.String str) {
        return formatResolved(str, (TypeResolver3) null);
    }

    public java.lang.String toStringWithProvider(TypeResolver3 typeResolver3) {
        return formatResolved(null, typeResolver3);
    }

    public java.lang.String formatResolved(java.lang.String str, TypeResolver3 typeResolver3) {
        return NumberFormatter.formatDouble(this.mValue, str, typeResolver3);
    }

    @Override
    public Object _shallowCopyFrom(Object obj) {
        // Copies the primitive in place and returns this, so assign can return the updated
        // instance; a non-Double argument throws ClassCastException.
        this.mValue = ((Double) obj).mValue;
        return this;
    }

    public Double assign(Double d) {
        return (Double) _shallowCopyFrom(d);
    }

    public Double copy() {
        return new Double(this.mValue);
    }

    public void setZero() {
        this.mValue = 0.0d;
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    @Override
    public boolean equalsValue(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!obj.getClass().equals(getClass())) {
            return false;
        }
        return valueEquals(((Double) obj).mValue);
    }

    public boolean valueEquals(double d) {
        // Primitive ==, so NaN never equals NaN and 0.0 equals -0.0.
        return this.mValue == d;
    }

    public boolean equalsDoubleValue(double d) {
        return valueEquals(d);
    }

    @Override
    public int computeHashCode() {
        // Hashes the IEEE bit pattern as java.lang.Double does, so all NaN values hash alike.
        return java.lang.Double.valueOf(this.mValue).hashCode();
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
        throw new InvalidArgumentException("value is not a Double.");
    }

    public int compareToDouble(java.lang.Double d) {
        // java.lang.Double.compareTo puts -0.0 below 0.0 and NaN above positive infinity, and
        // treats NaN as equal to NaN.
        return java.lang.Double.valueOf(this.mValue).compareTo(java.lang.Double.valueOf(d.doubleValue()));
    }

    public short toInt16(TypeResolver3 typeResolver3) {
        // The double narrows to int first and then to short: NaN gives 0, 70000.9 gives 70000 and
        // then 4464, and values past the int range saturate before the cut.
        return new java.lang.Double(this.mValue).shortValue();
    }

    public int toInt32(TypeResolver3 typeResolver3) {
        // The fraction is dropped toward zero, NaN gives 0, and out-of-range values saturate at
        // Integer.MIN_VALUE or Integer.MAX_VALUE.
        return new java.lang.Double(this.mValue).intValue();
    }

    public long toUInt64(TypeResolver3 typeResolver3) {
        // Same signed conversion as toInt64, saturating at the bounds of long.
        return new java.lang.Double(this.mValue).longValue();
    }

    public long toInt64(TypeResolver3 typeResolver3) {
        return new java.lang.Double(this.mValue).longValue();
    }

    public boolean toBoolean(TypeResolver3 typeResolver3) {
        // NaN is not equal to 0.0, so it converts to true, while both 0.0 and -0.0 give false.
        return this.mValue != 0.0d;
    }

    public float toSingle(TypeResolver3 typeResolver3) {
        // Values beyond the float range become an infinity.
        return new java.lang.Double(this.mValue).floatValue();
    }

    public double toDouble(TypeResolver3 typeResolver3) {
        return this.mValue;
    }

    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        // Writes a marker byte first, then the eight bytes of the double; readObject reads them
        // back in the same order.
        objectOutputStream.writeByte(1);
        objectOutputStream.writeDouble(this.mValue);
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        int i = 0;
        // The marker is read and discarded without being checked.
        objectInputStream.readByte();
        this.mValue = objectInputStream.readDouble();
    }

    private static final long serialVersionUID = 8123397329573498922L;

    @Override
    public java.lang.String toString() {
        // Routes Java's toString through the library's formatting, so printing and string
        // concatenation match ToString.
        return ToString();
    }

    @Override
    public ValueType copyValue() {
        return copy();
    }

    public int compareItem(java.lang.Object obj) {
        // Only a java.lang.Double is accepted; any other argument throws ClassCastException.
        return compareToDouble((java.lang.Double) obj);
    }

    /**
     * Converts between this type and primitive double, singly and for arrays; null maps to null on
     * the way in and to 0.0 on the way out, element by element for arrays.
     */
    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        public static Double getNETObject(double d) {
            return new Double(d);
        }

        public static Double getNETObject(java.lang.Double d) {
            if (d == null) {
                return null;
            }
            return getNETObject(d.doubleValue());
        }

        public static double getAPIObject(Double d) {
            if (d == null) {
                return 0.0d;
            }
            return d.mValue;
        }

        public static Double[] getNETObject(double[] values) {
            if (values == null) {
                return null;
            }
            Double[] result = new Double[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = getNETObject(values[i]);
            }
            return result;
        }

        public static double[] getAPIObject(Double[] values) {
            if (values == null) {
                return null;
            }
            double[] result = new double[values.length];
            for (int i = 0; i < values.length; i++) {
                result[i] = getAPIObject(values[i]);
            }
            return result;
        }

        public java.lang.Object getNetObject(java.lang.Object obj) {
            // A null argument passes the cast and comes back as null.
            return getNETObject((java.lang.Double) obj);
        }

        public java.lang.Object getApiObject(java.lang.Object obj) {
            return getAPIObject((Double) obj);
        }

        public static ObjectResolver getResolver() {
            // Created on the first call and reused afterwards.
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }

    /**
     * Holder for tryParseWithStyle: text, style and provider are read, and result is overwritten
     * only when parsing succeeds.
     */
    public static class ParseRequest {
        public double result;
        public TypeResolver3 provider;
        public int style;
        public java.lang.String text;

        public ParseRequest(java.lang.String str, int i, TypeResolver3 typeResolver3, double d) {
            this.text = str;
            this.style = i;
            this.provider = typeResolver3;
            this.result = d;
        }
    }

    /**
     * Holder for tryParse: text is read, and result is overwritten only on success, so the value
     * given to the constructor serves as the fallback.
     */
    public static class ParseResult {
        public double result;
        public java.lang.String text;

        public ParseResult(java.lang.String str, double d) {
            this.text = str;
            this.result = d;
        }
    }
}

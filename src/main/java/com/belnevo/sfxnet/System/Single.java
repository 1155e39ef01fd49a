/*
 * Wraps a single float as a mutable value object and offers static helpers that convert among it,
 * boxed Float, primitive float and arrays of each. Parsing goes through the package's Double
 * parser and then narrows to float after a range check. The try variants report failure through a
 * boolean and write the value into a request object. Comparison, equality, hashing, conversion and
 * formatting all read the one mValue field. Resolver converts between Single and Float, one object
 * or a whole array at a time.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Comparer2;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.NumberCompare;
import com.belnevo.sfxnet.internal.NumberFormatter;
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

public final class Single  extends ValueType implements IComparable, IConvertible, Comparer2, ResolvingFormatter, Serializable   {

	/**
	 * Carries the inputs of tryParseWithStyle and receives its output; result is written only when
	 * parsing succeeds.
	 */
	public static class ParseArgs  {
		public java.lang.String text;
		public int style;
		public TypeResolver3 provider;
		public float result;

		public ParseArgs(java.lang.String text, int style, TypeResolver3 provider, float result)	{
			this.text = text;
			this.style = style;
			this.provider = provider;
			this.result = result;
		}

	}

	/**
	 * Carries the input of tryParse and receives its output; result is written only when parsing
	 * succeeds.
	 */
	public static class ParseRequest  {
		public java.lang.String text;
		public float result;

		public ParseRequest(java.lang.String text, float result)	{
			this.text = text;
			this.result = result;
		}
	}

	public static final float NaN = Float.NaN;
	public static final float MaxValue = Float.MAX_VALUE;
	public static final float MinValue = -Float.MAX_VALUE;
	
	/**
	 * The only state. Every comparison, conversion and format reads it, and _shallowCopyFrom
	 * overwrites it in place.
	 */
	private float mValue;
	
	private Single()	{
		reset();
	}

	private Single(float value) {
		mValue = value;
	}

	public static Single fromPrimitive(float value)	{
		return new Single(value);
	}
	
	public static Single fromBoxed(Float value)	{
		return fromPrimitive(value);
	}
	
    public static float getValue(Single value)	{
    	return value.mValue;
    }
    
    public static float toPrimitive(Float value)    {
        return value;
    }
    
    /**
     * Accepts only the package's Object type. A Single yields its field directly, and a Nullable
     * is unwrapped and must hold a Float or the cast throws. Anything else throws
     * ClassCastException.
     */
    public static float unwrapFloat(Object value)    {
    	if(value instanceof Single) return getValue((Single)value);
    	if(value instanceof Nullable) return ((Float)(Nullable.unwrap((Nullable)value))).floatValue();
    	throw new ClassCastException();
    }
    
    /**
     * Tries the package Object type first and then a boxed Float; any other object, or null,
     * throws ClassCastException.
     */
    public static float castToFloat(java.lang.Object value)    {
    	if(value instanceof Object) return unwrapFloat((Object)value);
    	if(value instanceof Float) return toPrimitive((Float)value);
    	throw new ClassCastException();
    }
    
    public static float[] toFloatArray(Single[] value)	{
		return Resolver.getAPIObject(value);
	}

	public static float[] toPrimitiveArray(Float[] value)	{
		if(value == null) return null;
		float[] response = new float[value.length];
		for (int i = 0; i < value.length; i++) {
			response[i] = value[i];
		}
		return response;
	}

	public static Float[] toBoxedArray(float[] value)	{
		if(value == null) return null;
		Float[] response = new Float[value.length];
		for (int i = 0; i < value.length; i++) {
			response[i] = value[i];
		}
		return response;
	}

	public static boolean isInfinity(float d)
	{
	    return Float.isInfinite(d);
	}

	public static boolean isNaN(float d)
	{
	    return Float.isNaN(d);
	}

	public static float parse(java.lang.String text)
	{
	    return parse(text, (TypeResolver3)null);
	}

	public static float parse(java.lang.String text, TypeResolver3 provider)
	{
	    return parseWithStyle(text, 167, provider);
	}

	public static float parseWithStyle(java.lang.String s, int style, TypeResolver3 provider)
	{
		// Parses at double precision first, so a value outside the float range can be caught
		// before the narrowing cast.
		double d = Double.parseWithStyleAndProvider(s, style, (TypeResolver3)provider);
		// Infinity fails this check. NaN compares false on both sides and passes through. A parsed
		// 1e39 exceeds MaxValue and throws, while 1e-50 passes and the cast rounds it to 0.0F.
		if(d > MaxValue || d < MinValue) throw new SfxIOException();
		return (float) d;
	}
	
	public static boolean tryParse(ParseRequest req)	{
		try {
			// parse throws before the assignment, so req.result keeps its earlier value on
			// failure. Only ManagedException is turned into false; other exceptions propagate.
			req.result = parse(req.text);
			return true;
		}
		catch(ManagedException e)	{
			return false;
		}
	}
	
	public static boolean tryParseWithStyle(ParseArgs parseArgs)	{
		try {
			parseArgs.result = parseWithStyle(parseArgs.text, parseArgs.style, parseArgs.provider);
			return true;
		}
		catch(ManagedException e)	{
			return false;
		}
	}

    @Override
    public Object _shallowCopyFrom(Object value) {
		mValue = ((Single)value).mValue;
		return this;
	}

	public Single assign(Single value)	{
		return (Single)_shallowCopyFrom(value);
	}

	public Single copy()	{
		return new Single(mValue);
	}
	
	public void reset()	{
		mValue = 0.0F;
	}

	/**
	 * A null after unboxing ranks this value above it. Any Number is compared numerically by
	 * NumberCompare, so an Integer or Double argument is accepted, and other types throw
	 * InvalidArgumentException.
	 */
	public int compareTo2(Object value)	{
		java.lang.Object unboxed = ObjectBoxer.unbox(value);
		if(unboxed == null)	return 1;
		if(unboxed instanceof Number) return NumberCompare.compare(mValue, (Number)unboxed);
		throw new InvalidArgumentException("value is not a Single.");
	}

	/**
	 * Float.compareTo orders NaN above every value and -0.0F below 0.0F. valueEquals uses ==
	 * instead, which treats NaN as unequal to itself and the two zeros as equal.
	 */
	public int compareToFloat(Float value)	{
		return Float.valueOf(mValue).compareTo(value);
	}

	/**
	 * Java narrows float to int and then to short, so large values wrap: 40000F becomes 40000 and
	 * then -25536.
	 */
	public short toInt16(TypeResolver3 provider)	{
		return (short)mValue;
	}
	
	/**
	 * intValue saturates at the int range and turns NaN into 0.
	 */
	public int toInt32(TypeResolver3 provider)	{
		return new Float(mValue).intValue();
	}
	
	/**
	 * Same conversion as toInt64, so a negative value yields a negative long.
	 */
	public long toUInt64(TypeResolver3 provider)	{
		return new Float(mValue).longValue();
	}
	
	public long toInt64(TypeResolver3 provider)	{
		return new Float(mValue).longValue();
	}

	public float toSingle(TypeResolver3 provider)	{
		return mValue;
	}
	
	public double toDouble(TypeResolver3 provider)	{
		return mValue;
	}
	
	/**
	 * Only positive and negative zero give false; NaN is nonzero and gives true.
	 */
	public boolean toBoolean(TypeResolver3 provider)	{
		return mValue== 0F ? false : true;
	}

	@Override
	public java.lang.String toString()	{
		return ToString();
	}

	@Override
	public java.lang.String ToString() {
		return toStringWithProvider((TypeResolver3)null);
	}		
	
	public java.lang.String toStringWithProvider(TypeResolver3 provider) {
		return formatResolved((java.lang.String) null, provider);
	}
	
	/**
	 * The float is widened to double, so format and provider handling are those of
	 * NumberFormatter.formatDouble.
	 */
	public java.lang.String formatResolved(java.lang.String format, TypeResolver3 provider) {
		return NumberFormatter.formatDouble(mValue, format, provider);
	}

    @Override
    public boolean equalsValue(Object value) {
		if(value == null) return false;		
		// Requires an exact class match, so a boxed Float or a Nullable never equals a Single
		// here, even with the same number.
		if(!value.getClass().equals(getClass())) return false;
    	return valueEquals(((Single)value).mValue);
    }
	
	public boolean equalsFloat(float value) {
		return valueEquals(value);
	}
	
	public boolean valueEquals(float value)	{
		return mValue == value;
	}
	
    @Override
    public int computeHashCode()	{
    	return Float.valueOf(mValue).hashCode();
    }

	public static Assembly GetAssembly()	{
		return new mscorlib();
	}
	
	private static final long serialVersionUID = -8335256583151929625L;
	
	/**
	 * Writes a one-byte version tag before the float; readObject reads the tag and ignores it.
	 */
	private void writeObject(ObjectOutputStream objectOutputStream) throws IOException	{		
		objectOutputStream.writeByte(1);
		objectOutputStream.writeFloat(mValue);
	}
	
	private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException	{
		@SuppressWarnings("unused")
		int version = objectInputStream.readByte();
		mValue = objectInputStream.readFloat();
	}
	
	/**
	 * Null maps to null both for single objects and for whole arrays. getResolver creates one
	 * instance on its first call and returns that same instance afterwards.
	 */
	public static class Resolver implements ObjectResolver {
	    private static ObjectResolver resolver = null;
	    
	    public static Single getNETObject(Float value)	{
	    	if(value == null) return null;
	    	Single response = new Single(value.floatValue());
	    	return response;
	    }
	    
	    public static Float getAPIObject(Single value)	{
    		if(value == null) return null;
    		Float response = new Float(value.mValue);
    		return response;
	    }

	    public static Single[] getNETObject(float[] value)	{
	    	if(value == null) return null;
	    	Single[] response = new Single[value.length];
	    	for (int i = 0; i < value.length; i++)
	    		response[i] = getNETObject(Float.valueOf(value[i]));
	    	return response;
	    }

	    public static float[] getAPIObject(Single[] value)	{
    		if(value == null) return null;
    		float[] response = new float[value.length];
    		for (int i = 0; i < value.length; i++)
    			response[i] = getAPIObject(value[i]);
    		return response;
	    }
	    
	    public java.lang.Object getNetObject(java.lang.Object value)	{
	    	return Resolver.getNETObject((Float)value);
	    }

		public java.lang.Object getApiObject(java.lang.Object value)	{
	    	return Resolver.getAPIObject((Single)value);
	    }

		public static ObjectResolver getResolver() {
			if(resolver == null) resolver = new Resolver();
			return resolver;
		}
	}

    @Override
    public ValueType copyValue() {
        return copy();
    }

    @Override
    public int compareItem(java.lang.Object value) {
        // The argument must be a Float, or the cast throws ClassCastException.
        return compareToFloat((Float)value);
    }	
    
}

/*
 * Two-constant enum, Prepend 0 and Append 1, in which each constant owns an InsertModeValue built
 * in its constructor. The nested InsertModeValue carries the raw int inside the library's Enum
 * type. It converts among the int, the wrapper, the Java constant and EnumSet flags, with equality
 * and hashing by value. fromValue and toFlags search values() by the int, so the codes and the
 * constants must stay in step.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum InsertMode
{
	Prepend(0),

	Append(1);

	InsertMode(int value)
	{
		// toValue hands out this same instance, not a copy.
		mUnderlyingValue = new InsertModeValue(value);
	}
	public final InsertModeValue mUnderlyingValue;
	
	// ----- underlying enum -------------------------------------
	
	public static class InsertModeValue extends com.belnevo.sfxnet.System.Enum
	{
	    public static final int Prepend = 0;
	    public static final int Append = 1;
	    
	    public int mValue;
	    
	    /**
	     * Defaults to 0, which is Prepend.
	     */
	    public InsertModeValue() { this(0); }
	    public InsertModeValue(int value) {
	    	mValue = value;
	    }
	    public InsertModeValue(InsertMode enumConstant)
	    {
	    	copyFrom(enumConstant.mUnderlyingValue); 
	    }
	    
	    @Override
	    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value)
	    {
	        // The base state is copied first, then mValue from the source; the source must be an
	        // InsertModeValue or the cast fails.
	        super._shallowCopyFrom(value);
	        mValue = ((InsertModeValue)value).mValue;
	        return this;
	    }
	    
	    public InsertModeValue copy() { return (InsertModeValue)_memberwiseClone(); }
	    public InsertModeValue copyFrom(final InsertModeValue value) { return ((InsertModeValue)_shallowCopyFrom(value)); }
	    
	    public static InsertModeValue fromInt(int value) { return new InsertModeValue(value); }
	    public static int getValue(final InsertModeValue value) { return value.mValue; }
	    public static int enumToValue(final com.belnevo.sfxnet.System.Enum value) { return ((InsertModeValue)value).mValue; }
	    public static int objectToValue(final com.belnevo.sfxnet.System.Object value) { return ((InsertModeValue)value).mValue; }
		@Override
		public boolean isFlags() { return false; }

		public static InsertModeValue toValue(final InsertMode enumConstant) { return enumConstant.mUnderlyingValue; }
		public static InsertModeValue combine(EnumSet<InsertMode> flags)
		{
			int flagsValue = 0;
			for(InsertMode flag: flags)
			{
    			// Takes the OR of the members. {Prepend, Append} gives 0 | 1 = 1, the same as
    			// Append alone, since Prepend adds no bits.
    			flagsValue |= flag.mUnderlyingValue.mValue;
			}
			return new InsertModeValue(flagsValue);
		}
    	public static InsertMode fromValue(final InsertModeValue value)
    	{
    		for(InsertMode enumConstant: InsertMode.values())
    		{
    			if(enumConstant.mUnderlyingValue.mValue == value.mValue)
    			{
    				return enumConstant;
    			}
    		}
    		// Thrown when no constant has the int, for example 2.
    		throw new IllegalArgumentException();
    	}
    	public static EnumSet<InsertMode> toFlags(final InsertModeValue value)
    	{
    		InsertMode[] allConstants = InsertMode.values();
    		// Sorted by ordinal, so Prepend is tested first. Since (0 & v) == 0 always holds,
    		// Prepend is in every result: 1 gives {Prepend, Append} and 0 gives {Prepend}.
    		Arrays.sort(allConstants);
    		EnumSet<InsertMode> flags = EnumSet.noneOf(InsertMode.class);
    		int unprocessedValue = value.mValue;
    		for(InsertMode enumConstant: allConstants)
    		{
    			if((enumConstant.mUnderlyingValue.mValue & unprocessedValue) == enumConstant.mUnderlyingValue.mValue)
    			{
    				unprocessedValue -= enumConstant.mUnderlyingValue.mValue;
    				flags.add(enumConstant);
    			}
    		}
    		return flags;
    	}
		@Override
		public Enum<?> getEnumConstant() { return fromValue(this); }
		@Override
		public EnumSet<?> getFlags() { return toFlags(this); }

	    @Override
	    protected boolean equalsValue(com.belnevo.sfxnet.System.Object other)
	    {
	        if(other == null) return false;
	        // Requires the exact class, so a subclass instance with the same mValue is not equal.
	        if(!(other.getClass().equals(InsertModeValue.class))) return false;
	        return mValue == ((InsertModeValue)other).mValue;
	    }
	    
	    @Override
	    protected int computeHashCode()
	    {
	        // Equal mValue gives an equal hash, in line with equalsValue.
	        return InsertModeValue.class.hashCode() + mValue;
	    }
	    
	    public static Assembly GetAssembly() { return new System_Drawing(); }
		@Override public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() { return copy(); }
		@Override
		public ValueType copyValue()
		{
			return copy();
		}
	}
}

/*
 * Enumerates HTML tags, each with a numeric code held in an HtmlTagValue that the framework's Enum
 * base can carry. HtmlTagValue maps between constant, int code and EnumSet, and compares by code.
 * One HtmlTagValue is created per constant at class load; fromEnum returns that shared object,
 * while copy and the HtmlTagValue(HtmlTag) constructor produce separate ones.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum HtmlTag {
	/**
	 * Unknown has code 0, which is also the code the no-argument HtmlTagValue constructor
	 * produces.
	 */
	Unknown(0), Span(76), Div(25), Caption(15), Select(74), Label(51), Script(73), Input(47), Table(82), Td(84), Tbody(83), Tr(90); 
	
	public final HtmlTagValue mUnderlyingValue;

	HtmlTag(int value) {
		this.mUnderlyingValue = new HtmlTagValue(value);
	}

	public static class HtmlTagValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		public final static int Unknown = 0, Span = 76, Div = 25, Caption = 15, Select = 74, Label = 51, Script = 73, Input = 47, Table = 82, Td = 84, Tbody = 83, Tr = 90;
		
		public HtmlTagValue() {
			this(0);
		}
		
		public HtmlTagValue(HtmlTag _enumConstant) {
			this.copyFrom(_enumConstant.mUnderlyingValue);
		}

		public HtmlTagValue(int _value) {
			mValue = _value;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			HtmlTagValue other = (HtmlTagValue) obj;
			mValue = other.mValue;
			return this;
		}
		
		public HtmlTagValue copyFrom(HtmlTagValue other) {
			return (HtmlTagValue) this._shallowCopyFrom(other);
		}
		
		public HtmlTagValue copy() {
			return (HtmlTagValue) this._memberwiseClone();
		}
		
		public static HtmlTagValue fromInt(int val) {
			return new HtmlTagValue(val);
		}
		
		public static int toInt(HtmlTagValue val) {
	 		return val.mValue;
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Enum val) {
	 		return toInt((HtmlTagValue)val);
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Object val) {
	 		return toInt((HtmlTagValue)val);
		}
		
		@Override
		public boolean isFlags() {
            return false;
		}
		
		public static HtmlTagValue fromEnum(HtmlTag enumVal) {
			return enumVal.mUnderlyingValue;
		}
		
		/**
		 * Takes the bitwise OR of the codes, so an empty set yields 0, the code of Unknown.
		 */
		public static HtmlTagValue fromFlags(EnumSet<HtmlTag> flagsVal) {
			int intVal = 0;
			for(HtmlTag val : flagsVal) {
				intVal |= val.mUnderlyingValue.mValue;
			}
			return new HtmlTagValue(intVal);
		}
		
		/**
		 * Returns the first constant in declaration order with the same code; a code that no tag
		 * uses, such as 1, throws IllegalArgumentException.
		 */
		public static HtmlTag toEnum(HtmlTagValue enumVal) {
			for (HtmlTag val : HtmlTag.values()) {
				if (val.mUnderlyingValue.mValue == enumVal.mValue) {
					return val;
				}
			}
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<HtmlTag> toFlags(HtmlTagValue flagsVal) {
            HtmlTag[] mProperties = HtmlTag.values();
    		Arrays.sort(mProperties);

			EnumSet<HtmlTag> propCol = EnumSet.noneOf(HtmlTag.class);
			int test = flagsVal.mValue;
			
            // Matched bits are subtracted before later tests, and Unknown's zero code passes for
            // any input. Tracing 90: Unknown passes, Span, Div and Caption fail, and Select (74)
            // fits inside 90 and leaves 16. No later code fits 16, so the result is {Unknown,
            // Select}.
            for (HtmlTag mProperty : mProperties) {
	           	if ((mProperty.mUnderlyingValue.mValue & test) == mProperty.mUnderlyingValue.mValue) {
	    			test = test - mProperty.mUnderlyingValue.mValue;
        			propCol.add(mProperty);
	           	}
            }

            return propCol;
		}

		@Override
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
			boolean result;
			// Only an exact HtmlTagValue with the same code is equal; the hash is the class hash
			// plus the code, which keeps it consistent with equality.
			if (other == null) {
				result = false;
			}
			else if (!other.getClass().equals(HtmlTagValue.class)) {
				result = false;
			}
			else {
				HtmlTagValue val = (HtmlTagValue) other;
				result = this.mValue == val.mValue;
			}
			return result;
		}
		
		@Override
		protected int computeHashCode() {
			return HtmlTagValue.class.hashCode() + mValue;
		}
		
		@Override
		public Enum<?> getEnumConstant() {
			return toEnum(this);
		}

		@Override
		public EnumSet<?> getFlags() {
			return toFlags(this);
		}
		
		public static Assembly GetAssembly() {
			return new System_Web();
		}
		
		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return this.copy();
		}
		
		@Override
		public ValueType copyValue() {
			return this.copy();
		}		
	}
}

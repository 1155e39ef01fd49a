/*
 * Enumerates CSS style properties, each carrying a numeric code wrapped in a CssStyleValue, the
 * value form that the framework's Enum base works with. CssStyleValue converts between the Java
 * constant, its int code and EnumSet collections, and compares by code. Each constant owns one
 * CssStyleValue built at class load; fromEnum hands out that shared instance, while the
 * CssStyleValue(CssStyle) constructor and copy give separate objects.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum CssStyle {
	Visibility(40), Height(11), FontStyle(9), Color(6), BorderColor(3), BorderStyle(4), BorderCollapse(2), 
	Left(21), Overflow(27), Display(18), Width(13), BorderWidth(5), FontSize(8), FontWeight(10), TextDecoration(12),
	VerticalAlign(37), MarginTop(26), MarginBottom(23), Position(35), BackgroundImage(1), BackgroundColor(0),
	Top(39), TextAlign(36);
	
	/**
	 * Shared per constant, and its mValue is public, so a write through it changes what every
	 * later lookup of this constant sees.
	 */
	public final CssStyleValue mUnderlyingValue;

	CssStyle(int value) {
		this.mUnderlyingValue = new CssStyleValue(value);
	}

	public static class CssStyleValue extends com.belnevo.sfxnet.System.Enum {
		public int mValue;
		/**
		 * These int codes repeat the constant arguments and must stay in step with them, since
		 * toEnum matches constants by code.
		 */
		public final static int Visibility = 40, Height = 11, FontStyle = 9, Color = 6, BorderColor = 3, BorderStyle = 4, BorderCollapse = 2; 
		public final static int Left = 21, Overflow = 27, Display = 18, Width = 13, BorderWidth = 5, FontSize = 8, FontWeight = 10, TextDecoration = 12;
		public final static int VerticalAlign = 37, MarginTop = 26, MarginBottom = 23, Position = 35, BackgroundImage = 1, BackgroundColor = 0;
		public final static int Top = 39, TextAlign = 36;
		
		public CssStyleValue() {
			this(0);
		}
		
		public CssStyleValue(CssStyle _enumConstant) {
			this.copyFrom(_enumConstant.mUnderlyingValue);
		}

		public CssStyleValue(int _value) {
			mValue = _value;
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
			super._shallowCopyFrom(obj);
			// Throws ClassCastException when obj is not a CssStyleValue, after the base copy has
			// already run.
			CssStyleValue other = (CssStyleValue) obj;
			mValue = other.mValue;
			return this;
		}
		
		public CssStyleValue copyFrom(CssStyleValue other) {
			return (CssStyleValue) this._shallowCopyFrom(other);
		}
		
		public CssStyleValue copy() {
			return (CssStyleValue) this._memberwiseClone();
		}
		
		public static CssStyleValue fromInt(int val) {
			return new CssStyleValue(val);
		}
		
		public static int toInt(CssStyleValue val) {
	 		return val.mValue;
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Enum val) {
	 		return toInt((CssStyleValue)val);
		}
		
		public static int toInt(com.belnevo.sfxnet.System.Object val) {
	 		return toInt((CssStyleValue)val);
		}
		
		@Override
		public boolean isFlags() {
            return false;
		}
		
		public static CssStyleValue fromEnum(CssStyle enumVal) {
			return enumVal.mUnderlyingValue;
		}
		
		/**
		 * ORs the codes together: an empty set gives 0, and {Color, BorderColor} gives 6 | 3 = 7.
		 */
		public static CssStyleValue fromFlags(EnumSet<CssStyle> flagsVal) {
			int intVal = 0;
			for(CssStyle val : flagsVal) {
				intVal |= val.mUnderlyingValue.mValue;
			}
			return new CssStyleValue(intVal);
		}
		
		/**
		 * Searches linearly in declaration order and returns the first constant with a matching
		 * code, so 11 yields Height, while 7 matches nothing and throws IllegalArgumentException.
		 */
		public static CssStyle toEnum(CssStyleValue enumVal) {
			for (CssStyle val : CssStyle.values()) {
				if (val.mUnderlyingValue.mValue == enumVal.mValue) {
					return val;
				}
			}
			throw new IllegalArgumentException();
		}

		// Collects every constant whose bits are all contained in the value.
		public static EnumSet<CssStyle> toFlags(CssStyleValue flagsVal) {
            CssStyle[] mProperties = CssStyle.values();
    		Arrays.sort(mProperties);

			EnumSet<CssStyle> propCol = EnumSet.noneOf(CssStyle.class);
			int test = flagsVal.mValue;
			
            // Constants are tested in declaration order against the bits still left, so each match
            // removes its bits from later tests, and any zero code always passes. For 6, Color
            // matches and leaves 0, then BackgroundColor (0) also passes, which gives {Color,
            // BackgroundColor}.
            for (CssStyle mProperty : mProperties) {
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
			// Only an object of exactly this class with the same code is equal; computeHashCode
			// adds the code to the class hash, so equal values hash alike.
			if (other == null) {
				result = false;
			}
			else if (!other.getClass().equals(CssStyleValue.class)) {
				result = false;
			}
			else {
				CssStyleValue val = (CssStyleValue) other;
				result = this.mValue == val.mValue;
			}
			return result;
		}
		
		@Override
		protected int computeHashCode() {
			return CssStyleValue.class.hashCode() + mValue;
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

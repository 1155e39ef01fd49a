/*
 * Pairs a Java enum with a mutable integer wrapper, DialogResultValue, so a dialog result can be
 * handled both as an enum constant and as a numeric value of the framework's Enum type. Each
 * constant owns one wrapper built from its int code (OK = 0, YesNo = 4), and static helpers
 * convert between ints, wrappers, single constants and EnumSets. toEnum and getEnumConstant look
 * up a constant by exact code, while fromFlags and toFlags treat the codes as bits.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum DialogResult2 {
	OK(DialogResultValue.OK), YesNo(DialogResultValue.YesNo);
  	public final DialogResult2.DialogResultValue mUnderlyingValue;
  	DialogResult2(int value) {
  		mUnderlyingValue = new DialogResult2.DialogResultValue(value);
  	}
  	public static class DialogResultValue extends com.belnevo.sfxnet.System.Enum {
  		public static final int OK = 0;
  		public static final int YesNo = 4;
  		/**
  		 * Public and mutable; equality, hashing and every conversion read it directly.
  		 */
  		public int mValue;

  		public DialogResultValue() {
  			this(0);
  		}
  		public DialogResultValue(int value)
  		{
  			this.mValue = value;
  		}
  		/**
  		 * Takes the constant's code through assign, so the new instance is a separate object from
  		 * the constant's own wrapper.
  		 */
  		public DialogResultValue(DialogResult2 enumValue)
  		{
  			this.assign(enumValue.mUnderlyingValue);
  		}

  		@Override
  		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object s) {
  			super._shallowCopyFrom(s);
  			this.mValue = ((DialogResult2.DialogResultValue)s).mValue;
  			return this;
  		}

  		public DialogResult2.DialogResultValue assign(DialogResult2.DialogResultValue s) {
  			return (DialogResult2.DialogResultValue)this._shallowCopyFrom(s);
  		}
  		public DialogResult2.DialogResultValue copy() {
  			return (DialogResult2.DialogResultValue)this._memberwiseClone();
  		}

  		public static DialogResult2.DialogResultValue fromInt(int s) { 
  			return new DialogResult2.DialogResultValue(s); 
  		}
  		public static int toInt(DialogResult2.DialogResultValue s) { 
  			return s.mValue; 
  		}
  		public static int toInt(com.belnevo.sfxnet.System.Enum s) { 
  			return DialogResult2.DialogResultValue.toInt((DialogResult2.DialogResultValue)s); 
  		}
  		public static int toInt(com.belnevo.sfxnet.System.Object s) { 
  			return DialogResult2.DialogResultValue.toInt((DialogResult2.DialogResultValue)s); 
  		}
  		@Override
  		public boolean isFlags() {
  			return false;
  		}
  		public static DialogResult2.DialogResultValue underlyingOf(DialogResult2 from) {
  			return from.mUnderlyingValue;
  		}
  		/**
  		 * ORs the codes of the set: {OK, YesNo} gives 0 | 4 = 4, and an empty set gives 0.
  		 */
  		public static DialogResult2.DialogResultValue fromFlags(EnumSet<DialogResult2> set) {
  			int value = 0;
  			for(DialogResult2 item : set)
  				value |= item.mUnderlyingValue.mValue;
  			return new DialogResult2.DialogResultValue(value);
  		}
  		/**
  		 * Returns the first constant whose code equals the value; a code with no constant, such as
  		 * 2, throws IllegalArgumentException.
  		 */
  		public static DialogResult2 toEnum(DialogResult2.DialogResultValue from) {
  			for(DialogResult2 value : DialogResult2.values())
  				if(value.mUnderlyingValue.mValue == from.mValue)
  					return value;
  			throw new IllegalArgumentException();
  		}
  		/**
  		 * Walks the constants in ordinal order and adds each one whose bits are all present,
  		 * subtracting them from the remaining value. A code of 0 matches any value, so 4 yields
  		 * {OK, YesNo} and 0 yields {OK}.
  		 */
  		public static EnumSet<DialogResult2> toFlags(DialogResult2.DialogResultValue from) {
  			DialogResult2[] list = DialogResult2.values();
  			Arrays.sort(list);
  			EnumSet<DialogResult2> result = EnumSet.noneOf(DialogResult2.class);
  			int value = from.mValue;
  			for(DialogResult2 current : list) {
  				int up = value & current.mUnderlyingValue.mValue;
  				if(up == current.mUnderlyingValue.mValue) {
  					value -= up;
  					result.add(current);
  				}
  			}
  			return result;
  		}
  		@SuppressWarnings({ "unchecked", "rawtypes" })
  		@Override public Enum<?> getEnumConstant() {
  			return toEnum(this);
  		}
  		@SuppressWarnings({ "unchecked", "rawtypes" })
  		@Override
  		public EnumSet<?> getFlags() {
  			return toFlags(this);
  		}
  	
  		@Override
  		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
  			// Requires the exact class, so a subclass instance never equals a DialogResultValue
  			// even with the same code.
  			if(obj == null) {
  				return false;
  			}
  			if(!obj.getClass().equals(DialogResult2.DialogResultValue.class)) {
  				return false;
  			}
  			return this.mValue == ((DialogResult2.DialogResultValue)obj).mValue;
  		}
  		@Override
  		protected int computeHashCode() { 
  			// Equal codes give equal hashes, as equalsValue needs: both wrappers of 4 hash to the
  			// class hash plus 4.
  			return DialogResult2.DialogResultValue.class.hashCode() + this.mValue;
  		}

    public static Assembly GetAssembly()
    {
        return new System_Windows_Forms();
    }

  		@Override
  		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
  			return copy();
  		}
  	
  		@Override
  		public ValueType copyValue() {
  			return copy();
  		}
  }

  }

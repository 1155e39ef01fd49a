package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Single-choice format set. isFlags is false, but it has the same value-class API as the flag
 * enums.
 */
public enum DateTimePickerFormat {
   Custom(8),
   Short(2),
   Time(4);
   
   /** This is the actual enum value that we are wrapping. */
   public final DateTimePickerFormatValue mUnderlyingValue;
 
   /**
    * Creates the constant with its format value.
    */
   DateTimePickerFormat(int value) {
      // Each constant owns one value object, and underlyingOf hands out that same instance, so a
      // caller that mutates mValue changes the constant for everyone.
      mUnderlyingValue = new DateTimePickerFormatValue(value);
   }
   
   /** Value class that carries the value of a constant as a System.Enum. */
   public static class DateTimePickerFormatValue extends com.belnevo.sfxnet.System.Enum
   {
      public int mValue;
      
      public DateTimePickerFormatValue()
      {
         this(0);
      }
      
      public DateTimePickerFormatValue(int value)
      {
         mValue = value;
      }

      public DateTimePickerFormatValue(DateTimePickerFormat theEnum)
      {
         copyFrom(theEnum.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
      {
         super._shallowCopyFrom(other);
         mValue = ((DateTimePickerFormatValue)other).mValue;
         return this;
      }
      
      public DateTimePickerFormatValue copyFrom(DateTimePickerFormatValue other)
      {
         return (DateTimePickerFormatValue)_shallowCopyFrom(other);
      }
      
      public DateTimePickerFormatValue cloneValue()
      {
         return (DateTimePickerFormatValue)_memberwiseClone();
      }
      
      public static DateTimePickerFormatValue fromInt(int value)
      {
         return new DateTimePickerFormatValue(value);
      }
      
      public static int getValue(DateTimePickerFormatValue enumValue) { return enumValue.mValue; }
      
      public static int getEnumValue(com.belnevo.sfxnet.System.Enum enumValue) {
         return getValue((DateTimePickerFormatValue)enumValue);
      }
      
      public static int getObjectValue(com.belnevo.sfxnet.System.Object enumValue) {
         return getValue((DateTimePickerFormatValue)enumValue);
      }
      
      @Override
      public boolean isFlags()
      {
         return false;
      }
      
      /**
       * Returns the value object of the given constant.
       */
      public static DateTimePickerFormatValue underlyingOf(DateTimePickerFormat theEnum)
      {
         return theEnum.mUnderlyingValue;
      }
      
      /**
       * ORs the members' values. Example: {Short, Time} gives 6, which toEnum rejects.
       */
      public static DateTimePickerFormatValue combineFlags(EnumSet<DateTimePickerFormat> theFlags)
      {
         int newVal = 0;
         for (DateTimePickerFormat thisFlag : theFlags)
         {
            newVal |= thisFlag.mUnderlyingValue.mValue;
         }
         return new DateTimePickerFormatValue(newVal);
      }

      /**
       * Any value that is not exactly 8, 2 or 4 (including 0) throws IllegalArgumentException.
       */
      public static DateTimePickerFormat toEnum(DateTimePickerFormatValue thiz)
      {
         for (DateTimePickerFormat theEnum : DateTimePickerFormat.values())
         {
            if (theEnum.mUnderlyingValue.mValue == thiz.mValue)
            {
               return theEnum;
            }
         }
         throw new IllegalArgumentException();
      }

      /**
       * Decomposes by declaration order. Example: 12 gives {Custom, Time}; bits no constant names
       * are dropped.
       */
      public static EnumSet<DateTimePickerFormat> toFlagSet(DateTimePickerFormatValue thiz)
      {
         DateTimePickerFormat[] flagValues = DateTimePickerFormat.values();
         Arrays.sort(flagValues);
         EnumSet<DateTimePickerFormat> flagSet = EnumSet.noneOf(DateTimePickerFormat.class);
         int flagLeft = thiz.mValue;
         for (DateTimePickerFormat flagValue : flagValues)
         {
            int bitValue = flagValue.mUnderlyingValue.mValue;
            int tempFlagLeft = flagLeft & bitValue;
            if (tempFlagLeft == bitValue)
            {
               flagLeft = flagLeft - bitValue;
               flagSet.add(flagValue);
            }
         }
         return flagSet;
      }

      @Override
      public Enum<?> getEnumConstant() {
         return toEnum(this);
      }
      
      @Override
      public EnumSet<?> getFlags() {
         return toFlagSet(this);
      }
      
      @Override
      protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
      {
         if (obj == null)
         {
            return false;
         }
         // An exact class match is required, so a subclass instance never compares equal.
         if (!obj.getClass().equals(DateTimePickerFormatValue.class))
         {
            return false;
         }
         return mValue == ((DateTimePickerFormatValue)obj).mValue;
      }
      
      @Override
      protected int computeHashCode()
      {
         // Adding the class hash offsets this hash from other enum value classes that hold the
         // same int.
         return mValue + DateTimePickerFormatValue.class.hashCode();
      }
      // Format values
      
      public static final int Custom = 8;
      public static final int Short = 2;
      public static final int Time = 4;
      
      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
         return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
      }

      @Override
      public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
      {
         return cloneValue();
      }

      @Override
      public ValueType copyValue()
      {
         return cloneValue();
      }
   };
}

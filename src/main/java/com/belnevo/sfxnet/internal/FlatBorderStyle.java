/*
 * Wraps the single constant Flat, code 16394, in a FlatBorderStyleValue so framework Enum objects
 * and the Java enum convert both ways. fromValue, toEnumSet and combine convert between codes and
 * constants. isFlags reports false. Equality and hashing use only mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum FlatBorderStyle {

   Flat(FlatBorderStyleValue.Flat);

   public static class FlatBorderStyleValue extends com.belnevo.sfxnet.System.Enum {

      public static final int Flat = 16394;


      /**
       * The default code 0 matches no constant, so getEnumConstant on a default-built value throws
       * IllegalArgumentException.
       */
      public FlatBorderStyleValue() {
         this(0);
      }

      public FlatBorderStyleValue(int value) {
         mValue = value;
      }

      /**
       * Copies the constant's int into this separate object.
       */
      public FlatBorderStyleValue(FlatBorderStyle value) {
         copyFrom(value.mUnderlyingValue);
      }


      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src1) {
         // Base state is copied before mValue. Another source class throws ClassCastException.
         super._shallowCopyFrom(src1);
         mValue = ((FlatBorderStyleValue) src1).mValue;
         return this;
      }

      public FlatBorderStyleValue copyFrom(FlatBorderStyleValue src) {
         return (FlatBorderStyleValue) _shallowCopyFrom(src);
      }

      public FlatBorderStyleValue cloneValue() {
         return (FlatBorderStyleValue) _memberwiseClone();
      }

      public static FlatBorderStyleValue fromInt(int value) {
         return new FlatBorderStyleValue(value);
      }

      public static int getValue(FlatBorderStyleValue underlyingEnum) {
         return underlyingEnum.mValue;
      }

      public static int toInt(com.belnevo.sfxnet.System.Enum enm) {
         return getValue((FlatBorderStyleValue) enm);
      }

      public static int toInt(com.belnevo.sfxnet.System.Object obj) {
         return getValue((FlatBorderStyleValue) obj);
      }

      @Override
      public boolean isFlags() {
         return false;
      }

      public int mValue;

      public static FlatBorderStyleValue underlyingOf(FlatBorderStyle value) {
         return value.mUnderlyingValue;
      }

      /**
       * An empty set gives 0, and {Flat} gives 16394.
       */
      public static FlatBorderStyleValue combine(EnumSet<FlatBorderStyle> values) {
         int flags = 0;

         for (FlatBorderStyle value: values) {
            flags |= value.mUnderlyingValue.mValue;
         }

         return new FlatBorderStyleValue(flags);
      }

      /**
       * Only 16394 maps to a constant. Every other code, 0 included, throws
       * IllegalArgumentException.
       */
      public static FlatBorderStyle fromValue(FlatBorderStyleValue value) {
         for (FlatBorderStyle aValue: FlatBorderStyle.values()) {
            if (aValue.mUnderlyingValue.mValue == value.mValue) {
               return aValue;
            }
         }

         throw new IllegalArgumentException();
      }

      public static EnumSet<FlatBorderStyle> toEnumSet(FlatBorderStyleValue value) {
         final FlatBorderStyle[] allEnumValues = FlatBorderStyle.values();
         Arrays.sort(allEnumValues);

         final EnumSet<FlatBorderStyle> result = EnumSet.noneOf(FlatBorderStyle.class);
         int currentValue = value.mValue;

         for (FlatBorderStyle enumValue : allEnumValues) {
            // Flat is taken only when every bit of 16394 is set in the value. 16394 gives {Flat},
            // and 0 gives an empty set, because no constant has code 0.
            if ((enumValue.mUnderlyingValue.mValue & currentValue) == enumValue.mUnderlyingValue.mValue) {
               currentValue -= enumValue.mUnderlyingValue.mValue;
               result.add(enumValue);
            }
         }

         return result;
      }

      @Override
      public Enum<?> getEnumConstant() {
         return fromValue(this);
      }

      @Override
      public EnumSet<?> getFlags() {
         return toEnumSet(this);
      }

      @Override
      protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj1) {
         if (obj1 == null)
            return false;

         // Requires an exact FlatBorderStyleValue.
         if (!obj1.getClass().equals(FlatBorderStyleValue.class))
            return false;

         return mValue == ((FlatBorderStyleValue) obj1).mValue;
      }

      @Override
      protected int computeHashCode() {
         // Equal codes give equal hashes, in line with equalsValue.
         return FlatBorderStyleValue.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly() {
         return new System_Windows_Forms();
      }

      @Override
      public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
         return cloneValue();
      }

      @Override
      public ValueType copyValue() {
         return cloneValue();
      }
   }

   /**
    * Built once from the code in Flat's declaration.
    */
   public final FlatBorderStyleValue mUnderlyingValue;

   FlatBorderStyle(int value) {
      mUnderlyingValue = new FlatBorderStyleValue(value);
   }
}

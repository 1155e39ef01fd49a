/*
 * Pairs each border-style constant with a BorderStyleValue that holds its integer code, so
 * framework Enum objects and Java enum constants convert both ways. fromValue turns a code into
 * one constant, toEnumSet splits a code into constants in ordinal order, and combine ORs constants
 * together. isFlags reports false. Equality and hashing depend only on mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum BorderStyle2 {

   /**
    * No border.
    */
   None(BorderStyleValue.None),

   /**
    * A three-dimensional border.
    */
   Fixed3D(BorderStyleValue.Fixed3D),

   /**
    * A single-line border.
    */
   FixedSingle(BorderStyleValue.FixedSingle);

   public static class BorderStyleValue extends com.belnevo.sfxnet.System.Enum {

      /**
       * Codes do not follow declaration order: Fixed3D (2) is declared before FixedSingle (1), so
       * ordinal-based steps see Fixed3D first.
       */
      public static final int None = 0;
      public static final int Fixed3D = 2;
      public static final int FixedSingle = 1;


      /**
       * The default code is 0, which is None.
       */
      public BorderStyleValue() {
         this(0);
      }

      public BorderStyleValue(int value) {
         mValue = value;
      }

      /**
       * Copies the constant's int into this new object, so the constant's value object is not
       * shared.
       */
      public BorderStyleValue(BorderStyle2 value) {
         copyFrom(value.mUnderlyingValue);
      }


      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src1) {
         super._shallowCopyFrom(src1);
         mValue = ((BorderStyleValue) src1).mValue;
         return this;
      }

      public BorderStyleValue copyFrom(BorderStyleValue src) {
         return (BorderStyleValue) _shallowCopyFrom(src);
      }

      public BorderStyleValue cloneValue() {
         return (BorderStyleValue) _memberwiseClone();
      }

      public static BorderStyleValue fromInt(int value) {
         return new BorderStyleValue(value);
      }

      public static int getValue(BorderStyleValue underlyingEnum) {
         return underlyingEnum.mValue;
      }

      public static int toInt(com.belnevo.sfxnet.System.Enum enm) {
         return getValue((BorderStyleValue) enm);
      }

      public static int toInt(com.belnevo.sfxnet.System.Object obj) {
         return getValue((BorderStyleValue) obj);
      }

      @Override
      public boolean isFlags() {
         return false;
      }

      public int mValue;

      public static BorderStyleValue underlyingOf(BorderStyle2 value) {
         return value.mUnderlyingValue;
      }

      /**
       * ORs the codes. For example, {Fixed3D, FixedSingle} gives 3, which matches no constant, so
       * fromValue rejects it.
       */
      public static BorderStyleValue combine(EnumSet<BorderStyle2> values) {
         int flags = 0;

         for (BorderStyle2 value: values) {
            flags |= value.mUnderlyingValue.mValue;
         }

         return new BorderStyleValue(flags);
      }

      /**
       * Scans by code. An unmatched code, such as 3, throws IllegalArgumentException.
       */
      public static BorderStyle2 fromValue(BorderStyleValue value) {
         for (BorderStyle2 aValue: BorderStyle2.values()) {
            if (aValue.mUnderlyingValue.mValue == value.mValue) {
               return aValue;
            }
         }

         throw new IllegalArgumentException();
      }

      public static EnumSet<BorderStyle2> toEnumSet(BorderStyleValue value) {
         final BorderStyle2[] allEnumValues = BorderStyle2.values();
         // Sorting puts the constants in ordinal order, so Fixed3D is tested before FixedSingle.
         Arrays.sort(allEnumValues);

         final EnumSet<BorderStyle2> result = EnumSet.noneOf(BorderStyle2.class);
         int currentValue = value.mValue;

         for (BorderStyle2 enumValue : allEnumValues) {
            // A constant is taken when its bits are all left, and those bits are then removed.
            // None always matches. 3 gives {None, Fixed3D, FixedSingle}, and 1 gives {None,
            // FixedSingle} because Fixed3D's 2 is absent.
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

         // Only an exact BorderStyleValue counts as equal.
         if (!obj1.getClass().equals(BorderStyleValue.class))
            return false;

         return mValue == ((BorderStyleValue) obj1).mValue;
      }

      @Override
      protected int computeHashCode() {
         // Equal codes give equal hashes.
         return BorderStyleValue.class.hashCode() + mValue;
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

   public final BorderStyleValue mUnderlyingValue;

   BorderStyle2(int value) {
      mUnderlyingValue = new BorderStyleValue(value);
   }
}

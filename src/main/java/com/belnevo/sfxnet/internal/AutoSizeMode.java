/*
 * Pairs each auto-size constant with an AutoSizeModeValue that holds its integer code, linking
 * framework Enum objects with Java enum constants. The nested class turns a code into a constant
 * with fromValue, splits a code into constants with toEnumSet and ORs constants with combine.
 * isFlags reports false. Equality and hashing use only the int in mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AutoSizeMode {

   /**
    * The control grows or shrinks to fit its contents.
    */
   GrowAndShrink(AutoSizeModeValue.GrowAndShrink),

   /**
    * The control grows as needed to fit its contents.
    */
   GrowOnly(AutoSizeModeValue.GrowOnly);

   public static class AutoSizeModeValue extends com.belnevo.sfxnet.System.Enum {

      public static final int GrowAndShrink = 0;
      public static final int GrowOnly = 1;


      /**
       * The default code is 0, which fromValue maps to GrowAndShrink.
       */
      public AutoSizeModeValue() {
         this(0);
      }

      public AutoSizeModeValue(int value) {
         mValue = value;
      }

      /**
       * The constant's int is copied into this separate object, so writes to this mValue leave the
       * constant's value object untouched.
       */
      public AutoSizeModeValue(AutoSizeMode value) {
         copyFrom(value.mUnderlyingValue);
      }


      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src1) {
         // Base state is copied before mValue. A source of another class throws ClassCastException
         // at the cast.
         super._shallowCopyFrom(src1);
         mValue = ((AutoSizeModeValue) src1).mValue;
         return this;
      }

      public AutoSizeModeValue copyFrom(AutoSizeModeValue src) {
         return (AutoSizeModeValue) _shallowCopyFrom(src);
      }

      public AutoSizeModeValue cloneValue() {
         return (AutoSizeModeValue) _memberwiseClone();
      }

      public static AutoSizeModeValue fromInt(int value) {
         return new AutoSizeModeValue(value);
      }

      public static int getValue(AutoSizeModeValue underlyingEnum) {
         return underlyingEnum.mValue;
      }

      public static int toInt(com.belnevo.sfxnet.System.Enum enm) {
         return getValue((AutoSizeModeValue) enm);
      }

      public static int toInt(com.belnevo.sfxnet.System.Object obj) {
         return getValue((AutoSizeModeValue) obj);
      }

      @Override
      public boolean isFlags() {
         return false;
      }

      public int mValue;

      public static AutoSizeModeValue underlyingOf(AutoSizeMode value) {
         return value.mUnderlyingValue;
      }

      /**
       * ORs the codes of the set. An empty set gives 0, which is GrowAndShrink, and
       * {GrowAndShrink, GrowOnly} gives 1, which is GrowOnly.
       */
      public static AutoSizeModeValue combine(EnumSet<AutoSizeMode> values) {
         int flags = 0;

         for (AutoSizeMode value: values) {
            flags |= value.mUnderlyingValue.mValue;
         }

         return new AutoSizeModeValue(flags);
      }

      /**
       * A code with no constant, such as 2, throws IllegalArgumentException.
       */
      public static AutoSizeMode fromValue(AutoSizeModeValue value) {
         for (AutoSizeMode aValue: AutoSizeMode.values()) {
            if (aValue.mUnderlyingValue.mValue == value.mValue) {
               return aValue;
            }
         }

         throw new IllegalArgumentException();
      }

      public static EnumSet<AutoSizeMode> toEnumSet(AutoSizeModeValue value) {
         final AutoSizeMode[] allEnumValues = AutoSizeMode.values();
         Arrays.sort(allEnumValues);

         final EnumSet<AutoSizeMode> result = EnumSet.noneOf(AutoSizeMode.class);
         int currentValue = value.mValue;

         for (AutoSizeMode enumValue : allEnumValues) {
            // A constant is taken when all of its bits remain, and then its bits are removed.
            // GrowAndShrink (0) always matches, so 1 gives {GrowAndShrink, GrowOnly} and 0 gives
            // {GrowAndShrink}.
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

         // An exact class match is required, so subclasses compare unequal.
         if (!obj1.getClass().equals(AutoSizeModeValue.class))
            return false;

         return mValue == ((AutoSizeModeValue) obj1).mValue;
      }

      @Override
      protected int computeHashCode() {
         // Equal codes give equal hashes, matching equalsValue.
         return AutoSizeModeValue.class.hashCode() + mValue;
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
    * Built once per constant from the code in its declaration.
    */
   public final AutoSizeModeValue mUnderlyingValue;

   AutoSizeMode(int value) {
      mUnderlyingValue = new AutoSizeModeValue(value);
   }
}

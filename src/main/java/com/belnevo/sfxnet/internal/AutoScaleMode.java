/*
 * Pairs each scaling-mode constant with an AutoScaleModeValue that holds its integer code, so
 * framework Enum objects and Java enum constants can be converted both ways. Each constant's
 * constructor wraps the int taken from the nested class. fromValue maps a code back to one
 * constant, toEnumSet splits a code into constants, and combine ORs constants into one code.
 * isFlags reports false, and equality and hashing depend only on the int in mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum AutoScaleMode {

   /**
    *  Specifies that the control does not use automatic scaling.
    */
   None(AutoScaleModeValue.None),

   /**
    *  Specifies an automatic scaling of the control based on the font set for the form or the control.
    */
   Font(AutoScaleModeValue.Font),

   /**
    * Specifies an automatic scaling of the control based on the screen resolution.
    */
   Dpi(AutoScaleModeValue.Dpi),

   Inherit(AutoScaleModeValue.Inherit);

   public static class AutoScaleModeValue extends com.belnevo.sfxnet.System.Enum {

      public static final int None = 0;
      public static final int Font = 1;
      public static final int Dpi = 2;
      public static final int Inherit = 3;


      /**
       * The default code is 0, which fromValue maps to None.
       */
      public AutoScaleModeValue() {
         this(0);
      }

      public AutoScaleModeValue(int value) {
         mValue = value;
      }

      /**
       * The constant's int is copied through copyFrom into this separate object, so later writes
       * to this mValue leave the constant's own value object untouched.
       */
      public AutoScaleModeValue(AutoScaleMode value) {
         copyFrom(value.mUnderlyingValue);
      }


      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src1) {
         // Base state is copied first, then mValue. A source of any other class fails the cast
         // with ClassCastException.
         super._shallowCopyFrom(src1);
         mValue = ((AutoScaleModeValue) src1).mValue;
         return this;
      }

      public AutoScaleModeValue copyFrom(AutoScaleModeValue src) {
         return (AutoScaleModeValue) _shallowCopyFrom(src);
      }

      public AutoScaleModeValue cloneValue() {
         return (AutoScaleModeValue) _memberwiseClone();
      }

      public static AutoScaleModeValue fromInt(int value) {
         return new AutoScaleModeValue(value);
      }

      public static int getValue(AutoScaleModeValue underlyingEnum) {
         return underlyingEnum.mValue;
      }

      public static int toInt(com.belnevo.sfxnet.System.Enum enm) {
         return getValue((AutoScaleModeValue) enm);
      }

      public static int toInt(com.belnevo.sfxnet.System.Object obj) {
         return getValue((AutoScaleModeValue) obj);
      }

      @Override
      public boolean isFlags() {
         return false;
      }

      public int mValue;

      public static AutoScaleModeValue underlyingOf(AutoScaleMode value) {
         return value.mUnderlyingValue;
      }

      public static AutoScaleModeValue combine(EnumSet<AutoScaleMode> values) {
         int flags = 0;

         for (AutoScaleMode value: values) {
            flags |= value.mUnderlyingValue.mValue;
         }

         return new AutoScaleModeValue(flags);
      }

      /**
       * Scans the constants in declaration order by code. A code with no constant, such as 7,
       * throws IllegalArgumentException.
       */
      public static AutoScaleMode fromValue(AutoScaleModeValue value) {
         for (AutoScaleMode aValue: AutoScaleMode.values()) {
            if (aValue.mUnderlyingValue.mValue == value.mValue) {
               return aValue;
            }
         }

         throw new IllegalArgumentException();
      }

      public static EnumSet<AutoScaleMode> toEnumSet(AutoScaleModeValue value) {
         final AutoScaleMode[] allEnumValues = AutoScaleMode.values();
         // values() returns a fresh array on each call, and sorting it orders the constants by
         // ordinal.
         Arrays.sort(allEnumValues);

         final EnumSet<AutoScaleMode> result = EnumSet.noneOf(AutoScaleMode.class);
         int currentValue = value.mValue;

         for (AutoScaleMode enumValue : allEnumValues) {
            // A constant is taken when all of its bits are still left, and those bits are then
            // removed. None (0) always matches. For 3: None is taken, Font leaves 2, Dpi leaves 0,
            // and Inherit no longer matches, giving {None, Font, Dpi}.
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

         // Only an exact AutoScaleModeValue counts, so a subclass instance compares unequal even
         // when it holds the same code.
         if (!obj1.getClass().equals(AutoScaleModeValue.class))
            return false;

         return mValue == ((AutoScaleModeValue) obj1).mValue;
      }

      @Override
      protected int computeHashCode() {
         // Agrees with equalsValue, because equal codes give equal hashes.
         return AutoScaleModeValue.class.hashCode() + mValue;
      }

      /**
       * Builds a new System_Windows_Forms object on each call.
       */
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
    * Created once per constant from the int code given in its declaration.
    */
   public final AutoScaleModeValue mUnderlyingValue;

   AutoScaleMode(int value) {
      mUnderlyingValue = new AutoScaleModeValue(value);
   }
}

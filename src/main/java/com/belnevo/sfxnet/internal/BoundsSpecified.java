package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Bit-flag enum. Location (3), Size (12) and All (15) are unions of the single bits X=1, Y=2,
 * Width=4 and Height=8.
 */
public enum BoundsSpecified {

   /**
    * No bounds are specified.
    */
   None(BoundsSpecifiedValue.None),

   /**
    * The specified x coordinate should be applied to the upper-left corner of this control's bounding rectangle.
    */
   X(BoundsSpecifiedValue.X),

   /**
    * The specified y coordinate should be applied to the upper-left corner of this control's bounding rectangle.
    */
   Y(BoundsSpecifiedValue.Y),

   /**
    * The specified x and y coordinate should be applied to the upper-left corner of this control's bounding rectangle.
    */
   Location(BoundsSpecifiedValue.Location),

   /**
    * The specified width should be applied to this control's bounding rectangle.
    */
   Width(BoundsSpecifiedValue.Width),

   /**
    * The specified height should be applied to this control's bounding rectangle.
    */
   Height(BoundsSpecifiedValue.Height),

   /**
    * The specified width and height should be applied to this control's bounding rectangle.
    */
   Size(BoundsSpecifiedValue.Size),

   /**
    * All bounds are specified.
    */
   All(BoundsSpecifiedValue.All);

   /**
    * Mutable carrier for the flag number. Equality and hash use only mValue and the exact class.
    */
   public static class BoundsSpecifiedValue extends com.belnevo.sfxnet.System.Enum {

      public static final int None = 0;
      public static final int X = 1;
      public static final int Y = 2;
      public static final int Location = 3;
      public static final int Width = 4;
      public static final int Height = 8;
      public static final int Size = 12;
      public static final int All = 15;


      /**
       * The default holds 0, meaning None.
       */
      public BoundsSpecifiedValue() {
         this(0);
      }

      public BoundsSpecifiedValue(int value) {
         mValue = value;
      }

      /**
       * Copies the number rather than sharing the constant's carrier.
       */
      public BoundsSpecifiedValue(BoundsSpecified value) {
         copyFrom(value.mUnderlyingValue);
      }


      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src1) {
         super._shallowCopyFrom(src1);
         mValue = ((BoundsSpecifiedValue) src1).mValue;
         return this;
      }

      public BoundsSpecifiedValue copyFrom(BoundsSpecifiedValue src) {
         return (BoundsSpecifiedValue) _shallowCopyFrom(src);
      }

      public BoundsSpecifiedValue cloneValue() {
         return (BoundsSpecifiedValue) _memberwiseClone();
      }

      public static BoundsSpecifiedValue fromInt(int value) {
         return new BoundsSpecifiedValue(value);
      }

      public static int getValue(BoundsSpecifiedValue underlyingEnum) {
         return underlyingEnum.mValue;
      }

      public static int toInt(com.belnevo.sfxnet.System.Enum enm) {
         return getValue((BoundsSpecifiedValue) enm);
      }

      public static int toInt(com.belnevo.sfxnet.System.Object obj) {
         return getValue((BoundsSpecifiedValue) obj);
      }

      /**
       * This is the only enum among these files that reports itself as flags, so getFlags is the
       * meaningful view of combined values.
       */
      @Override
      public boolean isFlags() {
         return true;
      }

      public int mValue;

      /**
       * Returns the constant's own carrier. Mutating it changes the constant.
       */
      public static BoundsSpecifiedValue underlyingOf(BoundsSpecified value) {
         return value.mUnderlyingValue;
      }

      /**
       * ORs the bits together. For example, {X, Width} gives 5, and {Location, Size} gives 15, the
       * same as All.
       */
      public static BoundsSpecifiedValue combine(EnumSet<BoundsSpecified> values) {
         int flags = 0;

         for (BoundsSpecified value: values) {
            flags |= value.mUnderlyingValue.mValue;
         }

         return new BoundsSpecifiedValue(flags);
      }

      /**
       * Matches whole numbers only. A combination such as 5 has no constant and throws
       * IllegalArgumentException, so use toEnumSet for combined flags.
       */
      public static BoundsSpecified fromValue(BoundsSpecifiedValue value) {
         for (BoundsSpecified aValue: BoundsSpecified.values()) {
            if (aValue.mUnderlyingValue.mValue == value.mValue) {
               return aValue;
            }
         }

         throw new IllegalArgumentException();
      }

      /**
       * Greedy match in ordinal order, removing the bits of each constant taken. Composite
       * constants declared after their parts never match once the parts are taken: 15 gives {None,
       * X, Y, Width, Height}, not All. None (0) is included only when the value is 0.
       */
      public static EnumSet<BoundsSpecified> toEnumSet(BoundsSpecifiedValue value) {
         final BoundsSpecified[] allEnumValues = BoundsSpecified.values();
         Arrays.sort(allEnumValues);

         final EnumSet<BoundsSpecified> result = EnumSet.noneOf(BoundsSpecified.class);
         int currentValue = value.mValue;

         for (BoundsSpecified enumValue : allEnumValues) {
            if ((enumValue.mUnderlyingValue.mValue & currentValue) == enumValue.mUnderlyingValue.mValue
                  && (enumValue.mUnderlyingValue.mValue != 0 || value.mValue == 0)) {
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

         // Exact class match is required.
         if (!obj1.getClass().equals(BoundsSpecifiedValue.class))
            return false;

         return mValue == ((BoundsSpecifiedValue) obj1).mValue;
      }

      @Override
      protected int computeHashCode() {
         return BoundsSpecifiedValue.class.hashCode() + mValue;
      }

      public static Assembly GetAssembly() {
         return new System_Windows_Forms();
      }

      /**
       * Returns a clone so callers cannot mutate this value.
       */
      @Override
      public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
         return cloneValue();
      }

      @Override
      public ValueType copyValue() {
         return cloneValue();
      }
   }

   public final BoundsSpecifiedValue mUnderlyingValue;

   BoundsSpecified(int value) {
      mUnderlyingValue = new BoundsSpecifiedValue(value);
   }
}

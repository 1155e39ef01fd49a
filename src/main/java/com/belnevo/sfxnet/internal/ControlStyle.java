/*
 * Maps control style options to integer bit flags and back. Each enum constant owns one
 * ControlStyleValue that holds its bit. The nested class converts between an int, a single
 * constant and a set of constants: combineFlags ORs a set into one value, toEnum finds the
 * constant whose value is exactly equal, and toFlagSet splits a value back into constants. The int
 * fields repeat the constants' bits for code that works with plain ints.
 */
package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

public enum ControlStyle {
   ContainerControl(1),
   OptimizedDoubleBuffer(131072),
   Selectable(512),
   AllPaintingInWmPaint(8192),
   Opaque(4),
   ResizeRedraw(16),
   StandardClick(256),
   UserMouse(1024),
   FixedWidth(32),
   FixedHeight(64),
   UserPaint(2),
   SupportsTransparentBackColor(2048),
   StandardDoubleClick(4096);
   
   /** This is the actual enum value that we are wrapping. */
   public final ControlStyleValue mUnderlyingValue;
 
   /**
    * Creates the constant with its flag value.
    */
   ControlStyle(int value) {
      mUnderlyingValue = new ControlStyleValue(value);
   }
   
   /** Value class that carries the flag bits of a constant as a System.Enum. */
   public static class ControlStyleValue extends com.belnevo.sfxnet.System.Enum
   {
      /**
       * Mutable, and a constant's own instance is shared through mUnderlyingValue, so writing this
       * field on that instance changes the constant for every user.
       */
      public int mValue;
      
      public ControlStyleValue()
      {
         // No style constant is 0, so a default-built value gives an empty set from toFlagSet and
         // makes toEnum throw.
         this(0);
      }
      
      public ControlStyleValue(int value)
      {
         mValue = value;
      }

      public ControlStyleValue(ControlStyle theEnum)
      {
         // Copies the constant's bits into this new object, so later changes here leave the
         // constant untouched.
         copyFrom(theEnum.mUnderlyingValue);
      }

      @Override
      public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other)
      {
         // other must be a ControlStyleValue, or the cast throws ClassCastException after the base
         // state has already been copied.
         super._shallowCopyFrom(other);
         mValue = ((ControlStyleValue)other).mValue;
         return this;
      }
      
      public ControlStyleValue copyFrom(ControlStyleValue other)
      {
         return (ControlStyleValue)_shallowCopyFrom(other);
      }
      
      public ControlStyleValue cloneValue()
      {
         return (ControlStyleValue)_memberwiseClone();
      }
      
      public static ControlStyleValue fromInt(int value)
      {
         return new ControlStyleValue(value);
      }
      
      public static int getValue(ControlStyleValue enumValue) { return enumValue.mValue; }
      
      public static int getEnumValue(com.belnevo.sfxnet.System.Enum enumValue) {
         return getValue((ControlStyleValue)enumValue);
      }
      
      public static int getObjectValue(com.belnevo.sfxnet.System.Object enumValue) {
         return getValue((ControlStyleValue)enumValue);
      }
      
      @Override
      public boolean isFlags()
      {
         return true;
      }
      
      /**
       * Returns the value object of the given constant.
       */
      public static ControlStyleValue underlyingOf(ControlStyle theEnum)
      {
         // Hands back the constant's own instance rather than a copy, so call cloneValue before
         // changing it.
         return theEnum.mUnderlyingValue;
      }
      
      /**
       * ORs the bits of every constant in the set; for example, {ContainerControl, UserPaint}
       * gives 1 | 2 = 3, and an empty set gives 0.
       */
      public static ControlStyleValue combineFlags(EnumSet<ControlStyle> theFlags)
      {
         int newVal = 0;
         for (ControlStyle thisFlag : theFlags)
         {
            newVal |= thisFlag.mUnderlyingValue.mValue;
         }
         return new ControlStyleValue(newVal);
      }

      /**
       * Needs an exact match with one constant, so a combined value such as 3 throws
       * IllegalArgumentException; use toFlagSet for combinations.
       */
      public static ControlStyle toEnum(ControlStyleValue thiz)
      {
         for (ControlStyle theEnum : ControlStyle.values())
         {
            if (theEnum.mUnderlyingValue.mValue == thiz.mValue)
            {
               return theEnum;
            }
         }
         throw new IllegalArgumentException();
      }

      public static EnumSet<ControlStyle> toFlagSet(ControlStyleValue thiz)
      {
         ControlStyle[] flagValues = ControlStyle.values();
         // Enum arrays sort by ordinal, so constants are tested in declaration order, not by bit
         // value.
         Arrays.sort(flagValues);
         EnumSet<ControlStyle> flagSet = EnumSet.noneOf(ControlStyle.class);
         int flagLeft = thiz.mValue;
         for (ControlStyle flagValue : flagValues)
         {
            int bitValue = flagValue.mUnderlyingValue.mValue;
            int tempFlagLeft = flagLeft & bitValue;
            // A constant is taken only when all of its bits are still left. For 8194, this picks
            // AllPaintingInWmPaint (8192) and UserPaint (2). Bits that no constant owns are
            // dropped without error.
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
         // Requires the exact class, so a subclass instance with the same bits never compares
         // equal.
         if (!obj.getClass().equals(ControlStyleValue.class))
         {
            return false;
         }
         return mValue == ((ControlStyleValue)obj).mValue;
      }
      
      @Override
      protected int computeHashCode()
      {
         // Agrees with equalsValue, since equal objects share both mValue and class.
         return mValue + ControlStyleValue.class.hashCode();
      }
      // Flag values
      
      public static final int ContainerControl = 1;
      public static final int OptimizedDoubleBuffer = 131072;
      public static final int Selectable = 512;
      public static final int AllPaintingInWmPaint = 8192;
      public static final int SupportsTransparentBackColor = 2048;
      public static final int Opaque = 4;
      public static final int ResizeRedraw = 16;
      public static final int StandardClick = 256;
      public static final int UserMouse = 1024;
      public static final int FixedWidth = 32;
      public static final int FixedHeight = 64;
      public static final int UserPaint = 2;
      public static final int StandardDoubleClick = 4096;
      
      public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
      {
         return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
      }

      @Override
      public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
      {
         // Returns a clone, so callers can change the result without altering the constant's
         // shared value.
         return cloneValue();
      }

      @Override
      public ValueType copyValue()
      {
         return cloneValue();
      }
   };
}

/*
 * Maps three counter kinds to fixed int codes and back. Each enum constant owns one
 * PerformanceCounterTypeValue, built when the enum loads. The nested value class wraps a mutable
 * int and converts it to a single constant by exact match (toType) or to a set by bit tests
 * (toFlags). It also ORs a set back into one int (combine). Equality and hashing depend only on
 * the int and the exact class, so two value objects with the same code act as the same key.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum PerformanceCounterType {
    AverageTimer32(0x30020400),
    AverageCount64(0x40020500),
    AverageBase(0x40030402);

  /**
   * toValue returns this very object, so writing its public mValue changes the code that the
   * constant maps to for every later lookup.
   */
  public final PerformanceCounterTypeValue mUnderlyingValue;

  private PerformanceCounterType(int value) {
    mUnderlyingValue = new PerformanceCounterTypeValue(value);
  }

  public static class PerformanceCounterTypeValue extends com.belnevo.sfxnet.System.Enum {
    public static final int AverageTimer32 = 0x30020400;
    public static final int AverageCount64 = 0x40020500;
    public static final int AverageBase = 0x40030402;

    public int mValue;

    public PerformanceCounterTypeValue() {
      this(0);
    }

    public PerformanceCounterTypeValue(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's code instead of keeping a reference, so changes to this instance leave
     * the constant untouched.
     */
    public PerformanceCounterTypeValue(PerformanceCounterType value) {
      copyFrom(value.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom) {
      super._shallowCopyFrom(copyFrom);
      mValue = ((PerformanceCounterTypeValue)copyFrom).mValue;
      return this;
    }

    public PerformanceCounterTypeValue copyFrom(PerformanceCounterTypeValue copyFrom) {
      return (PerformanceCounterTypeValue)_shallowCopyFrom(copyFrom);
    }

    public PerformanceCounterTypeValue clone() {
      return (PerformanceCounterTypeValue)_memberwiseClone();
    }

    public static PerformanceCounterTypeValue ofValue(int value) {
      return new PerformanceCounterTypeValue(value);
    }

    public static int getValue(PerformanceCounterTypeValue value) {
      return value.mValue;
    }

    public static int getValue(com.belnevo.sfxnet.System.Enum value) {
      return getValue((PerformanceCounterTypeValue)value);
    }

    public static int getValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((PerformanceCounterTypeValue)value);
    }

    public static PerformanceCounterTypeValue toValue(PerformanceCounterType value) {
      return value.mUnderlyingValue;
    }

    /**
     * ORs the codes together; an empty set yields 0, which toType rejects because no constant has
     * code 0.
     */
    public static PerformanceCounterTypeValue combine(EnumSet<PerformanceCounterType> value) {
      int flagsValue = 0;
      Iterator i = value.iterator();

      while ( i.hasNext() ) {
        PerformanceCounterType type = (PerformanceCounterType)i.next();
        flagsValue |= toValue(type).mValue;
      }

      return ofValue(flagsValue);
    }

    /**
     * Scans for an exact code match; any code that is not one of the three constants, such as 0 or
     * an OR of two, throws IllegalArgumentException.
     */
    public static PerformanceCounterType toType(PerformanceCounterTypeValue value) {
      PerformanceCounterType [] values = PerformanceCounterType.values();

      for ( PerformanceCounterType phase : values ) {
        if ( toValue(phase).mValue == value.mValue ) {
          return phase;
        }
      }

      throw new IllegalArgumentException();
    }

    /**
     * Tests each constant in ordinal order, keeps it when all its bits are present, then subtracts
     * it; because the test proves those bits are set, subtraction clears exactly them. Example:
     * 0x40020500 fails AverageTimer32 (0x40020500 & 0x30020400 is 0x00020400), matches
     * AverageCount64 leaving 0, then fails AverageBase, giving {AverageCount64}.
     */
    public static EnumSet<PerformanceCounterType> toFlags(PerformanceCounterTypeValue value) {
       PerformanceCounterType[] list = PerformanceCounterType.values();
       Arrays.sort(list);
       EnumSet<PerformanceCounterType> flags = EnumSet.noneOf(PerformanceCounterType.class);
       int intValue = value.mValue;

       for( PerformanceCounterType current : list ) {
         if ( (intValue & toValue(current).mValue) == toValue(current).mValue ) {
           intValue -= toValue(current).mValue;
           flags.add(current);
         }
       }

       return flags;
    }

    @Override
    public Enum<?> getEnumConstant() {
      return toType(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return toFlags(this);
    }

    /**
     * Requires the exact class, not a subclass, before comparing codes; computeHashCode adds the
     * code to the class hash, so equal objects hash equally.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
      if (null == value) {
        return false;
      }

      if ( !value.getClass().equals(PerformanceCounterTypeValue.class) ) {
        return false;
      }

      return mValue == ((PerformanceCounterTypeValue)value).mValue;
    }

    @Override
    protected int computeHashCode() {
      return PerformanceCounterTypeValue.class.hashCode() + mValue;
    }

    @Override
    public boolean isFlags() {
      return false;
    }

    public static Assembly GetAssembly() {
      return new com.belnevo.sfxnet.Assemblies.System();
    }

    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      return clone();
    }

    @Override
    public ValueType copyValue() {
      return clone();
    }
  }
}

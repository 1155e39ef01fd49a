/*
 * Pairs three trace options with codes Error 2, Warning 4 and Verbose 16, each on a separate bit.
 * Each constant owns one TraceOptionsValue, built when the enum loads. The nested class ORs a set
 * into one code and splits a code back into a set by bit tests. It maps a code to a single
 * constant only on an exact match. Equality and hashing use the exact class and the code alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum TraceOptions {
  Warning(4),
  Error(2),
  Verbose(16);

  /**
   * toValue returns this very object, so writing its public mValue changes that constant's code
   * for every later lookup.
   */
  public final TraceOptionsValue mUnderlyingValue;

  private TraceOptions(int value) {
    mUnderlyingValue = new TraceOptionsValue(value);
  }

  public static class TraceOptionsValue extends com.belnevo.sfxnet.System.Enum {
    public static final int Warning = 4;
    public static final int Error = 2;
    public static final int Verbose = 16;

    public int mValue;

    public TraceOptionsValue() {
      this(0);
    }

    public TraceOptionsValue(int value) {
      mValue = value;
    }

    /**
     * Copies the constant's code rather than sharing its value object, so changing this instance
     * leaves the constant intact.
     */
    public TraceOptionsValue(TraceOptions value) {
      copyFrom(value.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom) {
      super._shallowCopyFrom(copyFrom);
      mValue = ((TraceOptionsValue)copyFrom).mValue;
      return this;
    }

    public TraceOptionsValue copyFrom(TraceOptionsValue copyFrom) {
      return (TraceOptionsValue)_shallowCopyFrom(copyFrom);
    }

    public TraceOptionsValue clone() {
      return (TraceOptionsValue)_memberwiseClone();
    }

    public static TraceOptionsValue ofValue(int value) {
      return new TraceOptionsValue(value);
    }

    public static int getValue(TraceOptionsValue value) {
      return value.mValue;
    }

    public static int getValue(com.belnevo.sfxnet.System.Enum value) {
      return getValue((TraceOptionsValue)value);
    }

    public static int getValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((TraceOptionsValue)value);
    }

    public static TraceOptionsValue toValue(TraceOptions value) {
      return value.mUnderlyingValue;
    }

    /**
     * Because the three codes share no bits, OR and addition agree: {Error, Verbose} gives 18.
     */
    public static TraceOptionsValue combine(EnumSet<TraceOptions> value) {
      int flagsValue = 0;
      Iterator i = value.iterator();

      while ( i.hasNext() ) {
        TraceOptions type = (TraceOptions)i.next();
        flagsValue |= toValue(type).mValue;
      }

      return ofValue(flagsValue);
    }

    /**
     * Only a lone option maps back; 0, or a combined code such as 18, throws
     * IllegalArgumentException.
     */
    public static TraceOptions toOptions(TraceOptionsValue value) {
      TraceOptions [] values = TraceOptions.values();

      for ( TraceOptions phase : values ) {
        if ( toValue(phase).mValue == value.mValue ) {
          return phase;
        }
      }

      throw new IllegalArgumentException();
    }

    /**
     * Walks the constants in ordinal order, keeping each whose bit is set and subtracting it.
     * Example: 22 keeps Warning (leaving 18), Error (leaving 16) and Verbose (leaving 0), giving
     * all three. A bit outside 2, 4 and 16 is ignored, so 1 gives an empty set.
     */
    public static EnumSet<TraceOptions> toFlags(TraceOptionsValue value) {
       TraceOptions[] list = TraceOptions.values();
       Arrays.sort(list);
       EnumSet<TraceOptions> flags = EnumSet.noneOf(TraceOptions.class);
       int intValue = value.mValue;

       for( TraceOptions current : list ) {
         if ( (intValue & toValue(current).mValue) == toValue(current).mValue ) {
           intValue -= toValue(current).mValue;
           flags.add(current);
         }
       }

       return flags;
     }

    @Override
    public Enum<?> getEnumConstant() {
      return toOptions(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return toFlags(this);
    }

    /**
     * Checking the exact class before comparing codes keeps equality consistent with
     * computeHashCode.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
      if (null == value) {
        return false;
      }

      if ( !value.getClass().equals(TraceOptionsValue.class) ) {
        return false;
      }

      return mValue == ((TraceOptionsValue)value).mValue;
    }

    @Override
    protected int computeHashCode() {
      return TraceOptionsValue.class.hashCode() + mValue;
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

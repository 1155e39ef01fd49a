/*
 * Pairs three trace levels with int codes: Off 0, Error 2, Warning 4. Each constant owns one
 * TraceLevelValue, created when the enum loads. The nested class turns a raw code into a constant
 * by exact match or into a set by bit tests, and turns a set into a code by OR. Equality and
 * hashing use only the exact class and the code.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum TraceLevel {
  Off(0),
  Warning(4),
  Error(2);

  /**
   * toValue hands out this very object, so a write to its public mValue would change the code of
   * that constant everywhere.
   */
  public final TraceLevelValue mUnderlyingValue;

  private TraceLevel(int value) {
    mUnderlyingValue = new TraceLevelValue(value);
  }

  public static class TraceLevelValue extends com.belnevo.sfxnet.System.Enum {
    public static final int Off = 0;
    public static final int Warning = 4;
    public static final int Error = 2;

    public int mValue;

    public TraceLevelValue() {
      this(0);
    }

    public TraceLevelValue(int value) {
      mValue = value;
    }

    public TraceLevelValue(TraceLevel value) {
      copyFrom(value.mUnderlyingValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom) {
      super._shallowCopyFrom(copyFrom);
      mValue = ((TraceLevelValue)copyFrom).mValue;
      return this;
    }

    public TraceLevelValue copyFrom(TraceLevelValue copyFrom) {
      return (TraceLevelValue)_shallowCopyFrom(copyFrom);
    }

    public TraceLevelValue clone() {
      return (TraceLevelValue)_memberwiseClone();
    }

    public static TraceLevelValue ofValue(int value) {
      return new TraceLevelValue(value);
    }

    public static int getValue(TraceLevelValue value) {
      return value.mValue;
    }

    public static int getValue(com.belnevo.sfxnet.System.Enum value) {
      return getValue((TraceLevelValue)value);
    }

    public static int getValue(com.belnevo.sfxnet.System.Object value) {
      return getValue((TraceLevelValue)value);
    }

    public static TraceLevelValue toValue(TraceLevel value) {
      return value.mUnderlyingValue;
    }

    /**
     * ORs the codes; for example {Warning, Error} gives 6, which toLevel then rejects, while an
     * empty set gives 0, which toLevel maps to Off.
     */
    public static TraceLevelValue combine(EnumSet<TraceLevel> value) {
      int flagsValue = 0;
      Iterator i = value.iterator();

      while ( i.hasNext() ) {
        TraceLevel type = (TraceLevel)i.next();
        flagsValue |= toValue(type).mValue;
      }

      return ofValue(flagsValue);
    }

    /**
     * Scans for an exact match; codes other than 0, 2 and 4 throw IllegalArgumentException.
     */
    public static TraceLevel toLevel(TraceLevelValue value) {
      TraceLevel [] values = TraceLevel.values();

      for ( TraceLevel phase : values ) {
        if ( toValue(phase).mValue == value.mValue ) {
          return phase;
        }
      }

      throw new IllegalArgumentException();
    }

    /**
     * Sorting by ordinal keeps declaration order. Off has code 0, so its bit test passes for every
     * input and Off is always in the result. Example: 6 adds Off, then Warning leaves 2, then
     * Error leaves 0, giving {Off, Warning, Error}.
     */
    public static EnumSet<TraceLevel> toFlags(TraceLevelValue value) {
       TraceLevel[] list = TraceLevel.values();
       Arrays.sort(list);
       EnumSet<TraceLevel> flags = EnumSet.noneOf(TraceLevel.class);
       int intValue = value.mValue;

       for( TraceLevel current : list ) {
         if ( (intValue & toValue(current).mValue) == toValue(current).mValue ) {
           intValue -= toValue(current).mValue;
           flags.add(current);
         }
       }

       return flags;
     }

    @Override
    public Enum<?> getEnumConstant() {
      return toLevel(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return toFlags(this);
    }

    /**
     * Rejects null and any other class, subclasses included, before comparing codes, which matches
     * computeHashCode adding the code to this class's hash.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
      if (null == value) {
        return false;
      }

      if ( !value.getClass().equals(TraceLevelValue.class) ) {
        return false;
      }

      return mValue == ((TraceLevelValue)value).mValue;
    }

    @Override
    protected int computeHashCode() {
      return TraceLevelValue.class.hashCode() + mValue;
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

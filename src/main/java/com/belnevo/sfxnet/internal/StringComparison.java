/*
 * Two comparison modes, InvariantCultureIgnoreCase (3) and OrdinalIgnoreCase (5), form a Java enum
 * whose constants each own a StringComparisonValue int holder. Unlike the flag types alongside it,
 * isFlags reports false, yet the holder still offers combine and toFlagSet. Because 3 and 5 share
 * bit 0, those helpers mix the two modes, while fromValue accepts only 3 or 5 exactly. Equality,
 * hashing and copies work on the int alone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum StringComparison
{
  InvariantCultureIgnoreCase(StringComparisonValue.InvariantCultureIgnoreCase),OrdinalIgnoreCase(StringComparisonValue.OrdinalIgnoreCase);
  
  /**
   * Each constant's holder is created once and shared by getUnderlying, so writing its public
   * mValue changes that constant for all callers.
   */
  public final StringComparisonValue mUnderlyingValue;

  StringComparison(int apValue) {
    this.mUnderlyingValue = new StringComparisonValue(apValue);
  }

  public static class StringComparisonValue extends com.belnevo.sfxnet.System.Enum {  
    public static final int InvariantCultureIgnoreCase = 3;
    public static final int OrdinalIgnoreCase = 5;
    public int mValue;

    /**
     * The default is 0, which matches neither constant, so getEnumConstant on such a value throws
     * IllegalArgumentException.
     */
    public StringComparisonValue()
    {
      this(0);
    }

    public StringComparisonValue(int anImpl) {
      mValue = anImpl;
    }

    public StringComparisonValue( StringComparison apValue ) {
      copyFrom(apValue.mUnderlyingValue);
    }

    /**
     * The base class copies first, then the cast, which throws ClassCastException for any other
     * type, and then the int copy.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object anOther) {
      super._shallowCopyFrom(anOther);
      StringComparisonValue that = (StringComparisonValue) anOther;
      mValue = that.mValue;
      return this;
    }

    public StringComparisonValue copyFrom( StringComparisonValue value ) {
      return (StringComparisonValue) _shallowCopyFrom(value);
    }

    public StringComparisonValue cloneValue() {
      return (StringComparisonValue) _memberwiseClone();
    }

    public static StringComparisonValue fromInt( int anInt ) {
      return new StringComparisonValue(anInt);
    }

    public static int toInt( StringComparisonValue anEnumValue ) {
      return anEnumValue.mValue;
    }

    /**
     * Both casting helpers throw ClassCastException when given anything other than a
     * StringComparisonValue.
     */
    public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum aValue) {
      StringComparisonValue that  = (StringComparisonValue) aValue;
      return toInt(that);
    }

    public static int toIntFromObject(com.belnevo.sfxnet.System.Object aValue) {
      StringComparisonValue that  = (StringComparisonValue) aValue;
      return toInt(that);
    }

    @Override
    public boolean isFlags() {
      return false;
    }

    public static StringComparisonValue getUnderlying(StringComparison aValue) {
      return aValue.mUnderlyingValue;
    }

    /**
     * ORing both constants gives 3 | 5 = 7, a value that fromValue rejects and toFlagSet reads as
     * {InvariantCultureIgnoreCase} alone.
     */
    static public StringComparisonValue combine( EnumSet<StringComparison> aValues ) {
      int value = 0;

      for ( StringComparison lpValue : aValues ) {
        value |= getUnderlying(lpValue).mValue;
      }

      return fromInt(value);
    }

    /**
     * Only 3 or 5 match; 0, 7 and every other int throw IllegalArgumentException.
     */
    public static StringComparison fromValue( StringComparisonValue aValue ) {
      StringComparison ai_r;
      StringComparison[] ai_values = StringComparison.values();

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_r = ai_values[i];

        if ( (getUnderlying(ai_r).mValue) == aValue.mValue )
          return ai_r;

      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<StringComparison> toFlagSet(StringComparisonValue aValue) {
      StringComparison ai_value;
      StringComparison[] ai_values = StringComparison.values();
      // Enum constants sort by declaration order, so InvariantCultureIgnoreCase is always tried
      // first.
      Arrays.sort(ai_values);
      EnumSet ai_set = EnumSet.noneOf(StringComparison.class);
      int lintValue = aValue.mValue;

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_value = ai_values[i];

        // Each match clears its bits: 3 gives {InvariantCultureIgnoreCase}; 5 gives
        // {OrdinalIgnoreCase} because 3 & 5 is 1; and 7 matches 3 first, leaving 4, which no
        // longer contains all of 5.
        if ( (((getUnderlying(ai_value).mValue) & lintValue)) == (getUnderlying(ai_value).mValue) ) {
          lintValue -= (getUnderlying(ai_value).mValue);
          ai_set.add(ai_value);
        }
      }
      return ai_set;
    }

    @Override
    public Enum<?> getEnumConstant() {
      return StringComparisonValue.fromValue(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return StringComparisonValue.toFlagSet(this);
    }

    /**
     * The class must match exactly, and null gives false; otherwise the ints decide.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object anOther) {
      if (anOther == null)
        return false;
      if (!anOther.getClass().equals(StringComparisonValue.class)) 
        return false;
      StringComparisonValue that = (StringComparisonValue) anOther;
      return mValue == that.mValue;
    }

    /**
     * Equal ints give equal hash codes because the class hash added to them is the same.
     */
    @Override
    protected int computeHashCode() {
      return mValue + StringComparisonValue.class.hashCode();
    }

    public static Assembly GetAssembly() { return new mscorlib(); }

    /**
     * Returns the clone from cloneValue, the same thing copyValue hands out.
     */
    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      StringComparisonValue res = cloneValue();
      return res;
    }

    @Override
    public ValueType copyValue() {
      return cloneValue();
    }

  }
}

/*
 * Two option constants, None (0) and RemoveEmptyEntries (1), form a Java enum whose constants each
 * hold an int in a SplitOptionsValue. The holder is the working form: it is built from an int or a
 * constant, ORed together by combine, mapped back to one constant by fromValue and split into an
 * EnumSet by toFlagSet. Equality and hashing compare only the int, and copies go through
 * _shallowCopyFrom or _memberwiseClone.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SplitOptions
{
  None(SplitOptionsValue.None),RemoveEmptyEntries(SplitOptionsValue.RemoveEmptyEntries);
  
  /**
   * One holder per constant, made in the constructor below; getUnderlying shares it rather than
   * copying it, so its public mValue must stay unchanged.
   */
  public final SplitOptionsValue mUnderlyingValue;

  SplitOptions(int apValue) {
    this.mUnderlyingValue = new SplitOptionsValue(apValue);
  }

  public static class SplitOptionsValue extends com.belnevo.sfxnet.System.Enum {
      
    public static final int None = 0;
    public static final int RemoveEmptyEntries = 1;
    public int mValue;

    /**
     * A no-argument holder is 0, which fromValue maps to None.
     */
    public SplitOptionsValue()
    {
      this(0);
    }

    public SplitOptionsValue(int anImpl) {
      mValue = anImpl;
    }

    /**
     * copyFrom copies the int out of the constant's holder, so this object and the constant share
     * no state.
     */
    public SplitOptionsValue( SplitOptions apValue ) {
      copyFrom(apValue.mUnderlyingValue);
    }

    /**
     * The base class copies its part first; a wrong argument type then fails the cast with
     * ClassCastException.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object anOther) {
      super._shallowCopyFrom(anOther);
      SplitOptionsValue that = (SplitOptionsValue) anOther;
      mValue = that.mValue;
      return this;
    }

    public SplitOptionsValue copyFrom( SplitOptionsValue value ) {
      return (SplitOptionsValue) _shallowCopyFrom(value);
    }

    public SplitOptionsValue cloneValue() {
      return (SplitOptionsValue) _memberwiseClone();
    }

    public static SplitOptionsValue fromInt( int anInt ) {
      return new SplitOptionsValue(anInt);
    }

    public static int toInt( SplitOptionsValue anEnumValue ) {
      return anEnumValue.mValue;
    }

    /**
     * Both casting helpers throw ClassCastException for any Enum or Object that is not a
     * SplitOptionsValue.
     */
    public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum aValue) {
      SplitOptionsValue that  = (SplitOptionsValue) aValue;
      return toInt(that);
    }

    public static int toIntFromObject(com.belnevo.sfxnet.System.Object aValue) {
      SplitOptionsValue that  = (SplitOptionsValue) aValue;
      return toInt(that);
    }

    @Override
    public boolean isFlags() {
      return true;
    }

    public static SplitOptionsValue getUnderlying(SplitOptions aValue) {
      return aValue.mUnderlyingValue;
    }

    /**
     * With only bits 0 and 1 in use, any set combines to 0 or 1; {None, RemoveEmptyEntries} gives
     * 0 | 1 = 1.
     */
    static public SplitOptionsValue combine( EnumSet<SplitOptions> aValues ) {
      int value = 0;

      for ( SplitOptions lpValue : aValues ) {
        value |= getUnderlying(lpValue).mValue;
      }

      return fromInt(value);
    }

    /**
     * Exact match only, so 2 or any int other than 0 and 1 throws IllegalArgumentException.
     */
    public static SplitOptions fromValue( SplitOptionsValue aValue ) {
      SplitOptions ai_r;
      SplitOptions[] ai_values = SplitOptions.values();

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_r = ai_values[i];

        if ( (getUnderlying(ai_r).mValue) == aValue.mValue )
          return ai_r;

      }
      throw new IllegalArgumentException();
    }

    /**
     * None is zero and is added only when the value is 0; a value of 1 gives
     * {RemoveEmptyEntries}.
     */
    public static EnumSet<SplitOptions> toFlagSet(SplitOptionsValue aValue) {
      SplitOptions ai_value;
      SplitOptions[] ai_values = SplitOptions.values();
      Arrays.sort(ai_values);
      EnumSet ai_set = EnumSet.noneOf(SplitOptions.class);
      int lintValue = aValue.mValue;

      // For the value 3, None is skipped because it is zero and the value is not, and
      // RemoveEmptyEntries matches and leaves 2, which no constant covers, so the set is
      // {RemoveEmptyEntries}; 2 alone gives an empty set.
      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_value = ai_values[i];

        if ( (((getUnderlying(ai_value).mValue) & lintValue)) == (getUnderlying(ai_value).mValue)
            && ((getUnderlying(ai_value).mValue) != 0 || aValue.mValue == 0) ) {
          lintValue -= (getUnderlying(ai_value).mValue);
          ai_set.add(ai_value);
        }
      }
      return ai_set;
    }

    @Override
    public Enum<?> getEnumConstant() {
      return SplitOptionsValue.fromValue(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return SplitOptionsValue.toFlagSet(this);
    }

    /**
     * Exact class check: null or any other type gives false, and otherwise the ints decide.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object anOther) {
      if (anOther == null)
        return false;
      if (!anOther.getClass().equals(SplitOptionsValue.class)) 
        return false;
      SplitOptionsValue that = (SplitOptionsValue) anOther;
      return mValue == that.mValue;
    }

    /**
     * The hash is the int plus the class hash, so equal ints give equal hash codes.
     */
    @Override
    protected int computeHashCode() {
      return mValue + SplitOptionsValue.class.hashCode();
    }

    public static Assembly GetAssembly() { return new mscorlib(); }

    /**
     * Returns a clone from cloneValue, which copyValue also returns.
     */
    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      SplitOptionsValue res = cloneValue();
      return res;
    }

    @Override
    public ValueType copyValue() {
      return cloneValue();
    }
  }

}

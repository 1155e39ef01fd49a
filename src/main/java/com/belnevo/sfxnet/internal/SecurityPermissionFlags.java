/*
 * Wraps a single bit-flag constant, UnmanagedCode with value 2, as a Java enum backed by the int
 * holder SecurityPermissionFlagsValue. The holder converts between raw ints, the constant and
 * EnumSets: combine ORs a set into an int, fromValue maps an exact int back to the constant, and
 * toFlagSet keeps the constants whose bits are all present. No constant has the value zero, so a
 * holder of 0, which the no-argument constructor makes, maps to no enum constant.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum SecurityPermissionFlags
{
  UnmanagedCode(SecurityPermissionFlagsValue.UnmanagedCode);

  
  /**
   * Created once per constant at class load and returned unchanged by getUnderlying, so writing
   * its public mValue changes the constant's value for every caller.
   */
  public final SecurityPermissionFlagsValue mUnderlyingValue;

  SecurityPermissionFlags(int apValue) {
    this.mUnderlyingValue = new SecurityPermissionFlagsValue(apValue);
  }

  public static class SecurityPermissionFlagsValue extends com.belnevo.sfxnet.System.Enum {
    public static final int UnmanagedCode = 2;
    public int mValue;

    public SecurityPermissionFlagsValue()
    {
      this(0);
    }

    public SecurityPermissionFlagsValue(int anImpl) {
      mValue = anImpl;
    }

    /**
     * Takes a copy of the constant's int instead of sharing the constant's holder.
     */
    public SecurityPermissionFlagsValue( SecurityPermissionFlags apValue ) {
      copyFrom(apValue.mUnderlyingValue);
    }

    /**
     * The base copy runs before the cast, so an argument of another type still reaches
     * super._shallowCopyFrom before the ClassCastException.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object anOther) {
      super._shallowCopyFrom(anOther);
      SecurityPermissionFlagsValue that = (SecurityPermissionFlagsValue) anOther;
      mValue = that.mValue;
      return this;
    }

    public SecurityPermissionFlagsValue copyFrom( SecurityPermissionFlagsValue value ) {
      return (SecurityPermissionFlagsValue) _shallowCopyFrom(value);
    }

    public SecurityPermissionFlagsValue cloneValue() {
      return (SecurityPermissionFlagsValue) _memberwiseClone();
    }

    public static SecurityPermissionFlagsValue fromInt( int anInt ) {
      return new SecurityPermissionFlagsValue(anInt);
    }

    public static int toInt( SecurityPermissionFlagsValue anEnumValue ) {
      return anEnumValue.mValue;
    }

    /**
     * Both casting helpers throw ClassCastException when passed an Enum or Object of any other
     * type.
     */
    public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum aValue) {
      SecurityPermissionFlagsValue that  = (SecurityPermissionFlagsValue) aValue;
      return toInt(that);
    }

    public static int toIntFromObject(com.belnevo.sfxnet.System.Object aValue) {
      SecurityPermissionFlagsValue that  = (SecurityPermissionFlagsValue) aValue;
      return toInt(that);
    }

    @Override
    public boolean isFlags() {
      return true;
    }

    public static SecurityPermissionFlagsValue getUnderlying(SecurityPermissionFlags aValue) {
      return aValue.mUnderlyingValue;
    }

    /**
     * An empty set gives 0, and {UnmanagedCode} gives 2.
     */
    static public SecurityPermissionFlagsValue combine( EnumSet<SecurityPermissionFlags> aValues ) {
      int value = 0;

      for ( SecurityPermissionFlags lpValue : aValues ) {
        value |= getUnderlying(lpValue).mValue;
      }

      return fromInt(value);
    }

    /**
     * Only the exact value 2 finds UnmanagedCode; 0, 3 or any other int throws
     * IllegalArgumentException, which getEnumConstant passes on.
     */
    public static SecurityPermissionFlags fromValue( SecurityPermissionFlagsValue aValue ) {
      SecurityPermissionFlags ai_r;
      SecurityPermissionFlags[] ai_values = SecurityPermissionFlags.values();

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_r = ai_values[i];

        if ( (getUnderlying(ai_r).mValue) == aValue.mValue )
          return ai_r;

      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<SecurityPermissionFlags> toFlagSet(SecurityPermissionFlagsValue aValue) {
      SecurityPermissionFlags ai_value;
      SecurityPermissionFlags[] ai_values = SecurityPermissionFlags.values();
      // Enum constants sort by declaration order, the same order that values() returns.
      Arrays.sort(ai_values);
      EnumSet ai_set = EnumSet.noneOf(SecurityPermissionFlags.class);
      int lintValue = aValue.mValue;

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_value = ai_values[i];

        // The values 2 and 3 both give {UnmanagedCode} because bit 1 is set in each and the other
        // bits match nothing, while 0 and 4 give an empty set.
        if ( (((getUnderlying(ai_value).mValue) & lintValue)) == (getUnderlying(ai_value).mValue) ) {
          lintValue -= (getUnderlying(ai_value).mValue);
          ai_set.add(ai_value);
        }
      }
      return ai_set;
    }

    @Override
    public Enum<?> getEnumConstant() {
      return SecurityPermissionFlagsValue.fromValue(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return SecurityPermissionFlagsValue.toFlagSet(this);
    }

    /**
     * The class must match exactly, so only another SecurityPermissionFlagsValue holding the same
     * int counts as equal.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object anOther) {
      if (anOther == null)
        return false;
      if (!anOther.getClass().equals(SecurityPermissionFlagsValue.class)) 
        return false;
      SecurityPermissionFlagsValue that = (SecurityPermissionFlagsValue) anOther;
      return mValue == that.mValue;
    }

    /**
     * The hash is the int plus the class hash, so equal ints always give equal hash codes.
     */
    @Override
    protected int computeHashCode() {
      return mValue + SecurityPermissionFlagsValue.class.hashCode();
    }

    public static Assembly GetAssembly() { return new mscorlib(); }

    /**
     * Returns a clone made by cloneValue, the same thing copyValue returns.
     */
    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      SecurityPermissionFlagsValue res = cloneValue();
      return res;
    }

    @Override
    public ValueType copyValue() {
      return cloneValue();
    }

  }
}

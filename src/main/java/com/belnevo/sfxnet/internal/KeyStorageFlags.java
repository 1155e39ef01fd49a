/*
 * Maps three bit-flag constants, NoFlags (0), UseMachineKeyStore (1) and NoPrompt (64), onto a
 * Java enum whose constants each hold an int in a KeyStorageFlagsValue. The holder is the working
 * form and moves between raw ints, single constants and EnumSets. combine ORs a set into one int,
 * fromValue finds the constant with exactly that int, and toFlagSet splits an int back into the
 * constants whose bits it contains. Equality, hashing and cloning look only at the int.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum KeyStorageFlags
{
  NoFlags(KeyStorageFlagsValue.NoFlags),UseMachineKeyStore(KeyStorageFlagsValue.UseMachineKeyStore),

  NoPrompt(KeyStorageFlagsValue.NoPrompt);
  
  /**
   * Built once per constant when the enum loads and handed out as is by getUnderlying; its mValue
   * is public and mutable, so writing it changes what this constant means to combine, fromValue
   * and toFlagSet.
   */
  public final KeyStorageFlagsValue mUnderlyingValue;

  KeyStorageFlags(int apValue) {
    this.mUnderlyingValue = new KeyStorageFlagsValue(apValue);
  }

  public static class KeyStorageFlagsValue extends com.belnevo.sfxnet.System.Enum {
    public static final int NoFlags = 0;
    public static final int UseMachineKeyStore = 1;
    public static final int NoPrompt = 64;
    /**
     * Raw flag bits, and the only state that equalsValue compares and computeHashCode hashes.
     */
    public int mValue;

    /**
     * A default holder is 0, which fromValue maps to NoFlags.
     */
    public KeyStorageFlagsValue()
    {
      this(0);
    }

    public KeyStorageFlagsValue(int anImpl) {
      mValue = anImpl;
    }

    /**
     * Copies the constant's int into this new holder rather than sharing the constant's instance,
     * so later writes to this object leave the constant unchanged.
     */
    public KeyStorageFlagsValue( KeyStorageFlags apValue ) {
      copyFrom(apValue.mUnderlyingValue);
    }

    /**
     * The base class copies its own state first; an argument of any other type then fails the cast
     * with ClassCastException after that base copy has already run.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object anOther) {
      super._shallowCopyFrom(anOther);
      KeyStorageFlagsValue that = (KeyStorageFlagsValue) anOther;
      mValue = that.mValue;
      return this;
    }

    public KeyStorageFlagsValue copyFrom( KeyStorageFlagsValue value ) {
      return (KeyStorageFlagsValue) _shallowCopyFrom(value);
    }

    /**
     * cloneValue backs both getUnderlyingEnum and copyValue, so both return what _memberwiseClone
     * produces, cast to this type.
     */
    public KeyStorageFlagsValue cloneValue() {
      return (KeyStorageFlagsValue) _memberwiseClone();
    }

    public static KeyStorageFlagsValue fromInt( int anInt ) {
      return new KeyStorageFlagsValue(anInt);
    }

    public static int toInt( KeyStorageFlagsValue anEnumValue ) {
      return anEnumValue.mValue;
    }

    /**
     * Both casting helpers throw ClassCastException when given an Enum or Object of any other
     * type.
     */
    public static int toIntFromEnum(com.belnevo.sfxnet.System.Enum aValue) {
      KeyStorageFlagsValue that  = (KeyStorageFlagsValue) aValue;
      return toInt(that);
    }

    public static int toIntFromObject(com.belnevo.sfxnet.System.Object aValue) {
      KeyStorageFlagsValue that  = (KeyStorageFlagsValue) aValue;
      return toInt(that);
    }

    @Override
    public boolean isFlags() {
      return true;
    }

    public static KeyStorageFlagsValue getUnderlying(KeyStorageFlags aValue) {
      return aValue.mUnderlyingValue;
    }

    /**
     * ORs the int of each member, and an empty set gives 0; {UseMachineKeyStore, NoPrompt} gives 1
     * | 64 = 65.
     */
    static public KeyStorageFlagsValue combine( EnumSet<KeyStorageFlags> aValues ) {
      int value = 0;

      for ( KeyStorageFlags lpValue : aValues ) {
        value |= getUnderlying(lpValue).mValue;
      }

      return fromInt(value);
    }

    /**
     * Linear search for an exact match, so a mixed value such as 65 or an unknown one such as 2
     * matches no constant and throws IllegalArgumentException, which getEnumConstant passes on.
     */
    public static KeyStorageFlags fromValue( KeyStorageFlagsValue aValue ) {
      KeyStorageFlags ai_r;
      KeyStorageFlags[] ai_values = KeyStorageFlags.values();

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_r = ai_values[i];

        if ( (getUnderlying(ai_r).mValue) == aValue.mValue )
          return ai_r;

      }
      throw new IllegalArgumentException();
    }

    /**
     * Declaration order is ascending by value here, so the sort keeps NoFlags first; a zero-valued
     * constant is added only when the value is 0.
     */
    public static EnumSet<KeyStorageFlags> toFlagSet(KeyStorageFlagsValue aValue) {
      KeyStorageFlags ai_value;
      KeyStorageFlags[] ai_values = KeyStorageFlags.values();
      Arrays.sort(ai_values);
      EnumSet ai_set = EnumSet.noneOf(KeyStorageFlags.class);
      int lintValue = aValue.mValue;

      for ( int i = 0; i < ai_values.length; i++ ) {
        ai_value = ai_values[i];

        // A constant is taken when all its bits are set in what is left; for 65,
        // UseMachineKeyStore and NoPrompt are added and 0 remains.
        if ( (((getUnderlying(ai_value).mValue) & lintValue)) == (getUnderlying(ai_value).mValue)
            && ((getUnderlying(ai_value).mValue) != 0 || aValue.mValue == 0) ) {
          // Subtracting is the same as clearing these bits because all of them were set; leftover
          // bits that match no constant are dropped, so 3 yields {UseMachineKeyStore} and 2 yields
          // an empty set.
          lintValue -= (getUnderlying(ai_value).mValue);
          ai_set.add(ai_value);
        }
      }
      return ai_set;
    }

    @Override
    public Enum<?> getEnumConstant() {
      return KeyStorageFlagsValue.fromValue(this);
    }

    @Override
    public EnumSet<?> getFlags() {
      return KeyStorageFlagsValue.toFlagSet(this);
    }

    /**
     * Requires the exact class, so a subclass holding the same int is unequal, and null gives
     * false.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object anOther) {
      if (anOther == null)
        return false;
      if (!anOther.getClass().equals(KeyStorageFlagsValue.class)) 
        return false;
      KeyStorageFlagsValue that = (KeyStorageFlagsValue) anOther;
      return mValue == that.mValue;
    }

    /**
     * Equal ints always give equal hash codes, which keeps hashing consistent with equalsValue.
     */
    @Override
    protected int computeHashCode() {
      return mValue + KeyStorageFlagsValue.class.hashCode();
    }

    public static Assembly GetAssembly() { return new mscorlib(); }

    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      KeyStorageFlagsValue res = cloneValue();
      return res;
    }

    @Override
    public ValueType copyValue() {
      return cloneValue();
    }
  }
  
}

/*
 * Three-constant enum, Modified, Minimal and Full, each paired with a mutable
 * ConfigurationSaveModeValue holding 0, 1 or 2. The nested value class converts between the int,
 * the constant and an EnumSet, compares by exact class and int, and gives copies through
 * cloneValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ConfigurationSaveMode {

  Modified(ConfigurationSaveModeValue.Modified),
  Minimal(ConfigurationSaveModeValue.Minimal),
  Full(ConfigurationSaveModeValue.Full);
  /**
   * One instance per constant, shared by everyone who reaches it through mUnderlyingValue or
   * toValue; its public mValue field can be changed.
   */
  public final ConfigurationSaveModeValue mUnderlyingValue;

  ConfigurationSaveMode(int value) {
    mUnderlyingValue = new ConfigurationSaveModeValue(value);
  }

  public static class ConfigurationSaveModeValue extends com.belnevo.sfxnet.System.Enum {

    /**
     * A value made with no argument holds 0, the same as Modified.
     */
    public ConfigurationSaveModeValue() {
      this(ConfigurationSaveModeValue.Modified);
    }

    public ConfigurationSaveModeValue(int value) {
      mValue = value;
    }


    /**
     * Copies the int from the constant's shared instance, so the new object is separate from it.
     */
    public ConfigurationSaveModeValue(ConfigurationSaveMode source) {
      assign(source.mUnderlyingValue);
    }

    public ConfigurationSaveModeValue assign(ConfigurationSaveModeValue other) {
      return (ConfigurationSaveModeValue) _shallowCopyFrom(other);
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
      super._shallowCopyFrom(other);
      mValue = ((ConfigurationSaveModeValue) other).mValue;
      return this;
    }

    public ConfigurationSaveModeValue cloneValue() {
      return (ConfigurationSaveModeValue) _memberwiseClone();
    }

    public static final int Modified = 0;

    public static final int Minimal = 1;

    public static final int Full = 2;

    public static ConfigurationSaveModeValue of(int value) {
      return new ConfigurationSaveModeValue(value);
    }

    public static int getValue(ConfigurationSaveModeValue self) {
      return self.mValue;
    }

    public static int getValue(com.belnevo.sfxnet.System.Enum __value) {
      return getValue((ConfigurationSaveModeValue) __value);
    }

    public static int getValue(com.belnevo.sfxnet.System.Object __value) {
      return getValue((ConfigurationSaveModeValue) __value);
    }

    public int mValue;

    public static ConfigurationSaveModeValue toValue(ConfigurationSaveMode enumThing)
    {
      return enumThing.mUnderlyingValue;
    }

    /**
     * ORs the constants' ints; {Minimal, Full} gives 1 | 2 = 3, and an empty set gives 0.
     */
    public static ConfigurationSaveModeValue fromSet(EnumSet<ConfigurationSaveMode> flags) {
      int value = 0;
      for (ConfigurationSaveMode flag : flags) {
        value |= flag.mUnderlyingValue.mValue;
      }
      return new ConfigurationSaveModeValue(value);
    }

    /**
     * Finds the constant with an equal int; an int no constant holds, such as the 3 from fromSet,
     * throws IllegalArgumentException.
     */
    public static ConfigurationSaveMode toEnum(ConfigurationSaveModeValue val)
    {
      for (ConfigurationSaveMode flag: ConfigurationSaveMode.values()) {
        if (flag.mUnderlyingValue.mValue == val.mValue) {
          return flag;
        }
      }
      throw new IllegalArgumentException();
    }

    public static EnumSet<ConfigurationSaveMode> toSet(ConfigurationSaveModeValue value) {
      ConfigurationSaveMode flags[] = ConfigurationSaveMode.values();
      // Sorting an enum array orders it by declaration, so the constants are tested in the order
      // 0, 1, 2.
      Arrays.sort(flags);

      EnumSet<ConfigurationSaveMode> flagSet = EnumSet.noneOf(ConfigurationSaveMode.class);

      int rest = value.mValue;
      for (ConfigurationSaveMode flag : flags) {
        // Zero passes this test for any input, so Modified is in every returned set. For 2:
        // Modified is added, Minimal fails since 1 & 2 is 0, Full matches and rest drops to 0.
        if ((flag.mUnderlyingValue.mValue & rest) == flag.mUnderlyingValue.mValue) {
          rest -= flag.mUnderlyingValue.mValue;
          flagSet.add(flag);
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
      return toSet(this);
    }

    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      return cloneValue();
    }

    @Override
    public boolean isFlags() {
      return false;
    }


    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
      if (obj == null) {
        return false;
      }

      Class<?> cls = obj.getClass();
      // Subclasses and other types are never equal, even with the same int.
      if (!cls.equals(ConfigurationSaveModeValue.class)) {
        return false;
      }

      ConfigurationSaveModeValue other = (ConfigurationSaveModeValue) obj;
      return mValue == other.mValue;
    }

    @Override
    protected int computeHashCode() {
      return mValue + ConfigurationSaveModeValue.class.hashCode();
    }


    public static Assembly GetAssembly() {
      return new com.belnevo.sfxnet.Assemblies.System();
    }

    @Override
    public ValueType copyValue() {
      return cloneValue();
    }
  }
}

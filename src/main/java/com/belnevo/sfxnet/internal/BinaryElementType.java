package com.belnevo.sfxnet.internal;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * Binary element codes.
 */
enum BinaryElementType {
  /**
   * Each constant wraps the matching code in BinaryElementCode. Code 19 has no constant here, so
   * elementOf throws for it, and _Unknown5 carries code 20.
   */
  Header(0),
  RefTypeObject(1),
  UntypedRuntimeObject(2),
  UntypedExternalObject(3),
  RuntimeObject(4),
  ExternalObject(5),
  String(6),
  GenericArray(7),
  BoxedPrimitiveTypeValue(8),
  ObjectReference(9),
  NullValue(10),
  End(11),
  Assembly(12),
  ArrayFiller8b(13),
  ArrayFiller32b(14),
  ArrayOfPrimitiveType(15),
  ArrayOfObject(16),
  ArrayOfString(17),
  Method(18),
  _Unknown5(20),
  MethodCall(21),
  MethodResponse(22);

  /**
   * Each constant owns a single instance. valueOfElement hands out this instance itself, so
   * changing its mValue changes the code for every user of the constant.
   */
  public final BinaryElementCode mUnderlyingValue;

  BinaryElementType(int underlyingValue) {
    mUnderlyingValue = new BinaryElementCode(underlyingValue);
  }

  /**
   * Boxed int form of the element codes. mValue may hold any int, including values that match no
   * BinaryElementType constant.
   */
  static class BinaryElementCode extends com.belnevo.sfxnet.System.Enum {
    public static final int Header = 0;
    public static final int RefTypeObject = 1;
    public static final int UntypedRuntimeObject = 2;
    public static final int UntypedExternalObject = 3;
    public static final int RuntimeObject = 4;
    public static final int ExternalObject = 5;
    public static final int String = 6;
    public static final int GenericArray = 7;
    public static final int BoxedPrimitiveTypeValue = 8;
    public static final int ObjectReference = 9;
    public static final int NullValue = 10;
    public static final int End = 11;
    public static final int Assembly = 12;
    public static final int ArrayFiller8b = 13;
    public static final int ArrayFiller32b = 14;
    public static final int ArrayOfPrimitiveType = 15;
    public static final int ArrayOfObject = 16;
    public static final int ArrayOfString = 17;
    public static final int Method = 18;
    public static final int Unknown19 = 19;
    public static final int Unknown20 = 20;
    public static final int MethodCall = 21;
    public static final int MethodResponse = 22;
    public int mValue;

    /**
     * Default constructor.
     */
    public BinaryElementCode() {
      this(0);
    }

    /**
     * Initializing constructor.
     */
    public BinaryElementCode(int initialValue) {
      mValue = initialValue;
    }

    /**
     * Initializing constructor.
     */
    public BinaryElementCode(BinaryElementType underlyingValue) {
      // Copies the value out of the constant's own instance, so the new object does not share
      // state with the constant.
      copyFrom(underlyingValue.mUnderlyingValue);
    }

    /**
     * Copies members from another instance.
     */
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object sourceObject) {
        // The base members are copied first, then the value. The source must be a
        // BinaryElementCode, or the cast below throws ClassCastException.
        super._shallowCopyFrom(sourceObject);
        BinaryElementCode sourceEnum = (BinaryElementCode) sourceObject;
        mValue = sourceEnum.mValue;
        return this;
    }

    /**
     * Copies members from another instance.
     */
    public BinaryElementCode copyFrom(BinaryElementCode sourceEnum) {
      return (BinaryElementCode) _shallowCopyFrom(sourceEnum);
    }

    /**
     * Returns a copy of this object.
     */
    public BinaryElementCode copy() {
        return (BinaryElementCode) _memberwiseClone();
    }

    /**
     * Creates an enum instance from its underlying value.
     */
    public static BinaryElementCode fromInt(int i) {
      return new BinaryElementCode(i);
    }

    /**
     * Unboxes the enum value to it's integer value.
     */
    public static int intOf(BinaryElementCode binaryElementCode) {
      return binaryElementCode.mValue;
    }

    /**
     * Unboxes the enum value to it's integer value.
     */
    public static int intOfEnum(com.belnevo.sfxnet.System.Enum enumValue) {
      return intOf((BinaryElementCode) enumValue);
    }

    /**
     * Unboxes the enum value to it's integer value.
     */
    public static int intOfObject(com.belnevo.sfxnet.System.Object // NOSONAR
        enumValue) {
      return intOf((BinaryElementCode) enumValue);
    }

    /**
     * Indicates that this type is not flagged.
     */
    @Override
    public boolean isFlags() {
      return false;
    }

    /**
     * Returns the enum value for the given logic enum.
     */
    public static BinaryElementCode valueOfElement(BinaryElementType logicValue) {
      return logicValue.mUnderlyingValue;
    }

    /**
     * Combines the specified logic enumeration values into a flag value.
     */
    public static BinaryElementCode combine(EnumSet<BinaryElementType> logicValues) {
      // The codes are sequential, not single bits. For example, {RefTypeObject(1), String(6)}
      // gives 1 | 6 = 7, which is also GenericArray. An empty set gives 0, which is Header.
      int value = 0;
      for (BinaryElementType b : logicValues) {
        value |= b.mUnderlyingValue.mValue;
      }
      return new BinaryElementCode(value);
    }

    /**
     * Returns the logic enum value for the given enum instance.
     */
    public static BinaryElementType elementOf(BinaryElementCode logicValue) {
      // A linear scan in declaration order. Any value with no constant, such as 19 or anything
      // above 22, ends in IllegalArgumentException.
      for (BinaryElementType u : BinaryElementType.values()) {
        if (u.mUnderlyingValue.mValue == logicValue.mValue) {
          return u;
        }
      }
      throw new IllegalArgumentException();
    }

    /**
     * Breaks the flags value down to its component parts.
     */
    public static EnumSet<BinaryElementType> flagsOf(BinaryElementCode theValue) {
      BinaryElementType[] logicValues = BinaryElementType.values();
      // values() returns a fresh array, and sorting enums orders them by declaration, which here
      // is ascending code.
      Arrays.sort(logicValues);
      EnumSet<BinaryElementType> list = EnumSet.noneOf(BinaryElementType.class);
      int temp = theValue.mValue;
      for (BinaryElementType value : logicValues) {
        BinaryElementCode realValue = value.mUnderlyingValue;
        // Header (0) always matches because x & 0 == 0. For example, 7 yields Header,
        // RefTypeObject (temp 6), UntypedRuntimeObject (temp 4) and RuntimeObject (temp 0).
        if ((realValue.mValue & temp) == realValue.mValue) {
          temp -= realValue.mValue;
          list.add(value);
        }
      }
      return list;
    }

    /**
     * Returns the logic enum value for this instance.
     */
    @Override
    public java.lang.Enum<?> getEnumConstant() {
      return elementOf(this);
    }

    /**
     * Breaks the flags value down to its component parts.
     */
    @Override
    public java.util.EnumSet<?> getFlags() {
      return flagsOf(this);
    }

    /**
     * Tests whether the given object is an instance with the same value.
     */
    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
      if (obj == null) {
        return false;
      }
      // Only exact BinaryElementCode instances can be equal; subclasses never compare equal.
      if (!obj.getClass().equals(BinaryElementCode.class)) {
        return false;
      }
      return mValue == ((BinaryElementCode) obj).mValue;
    }

    /**
     * Computes a hash code for this instance.
     */
    @Override
    protected int computeHashCode() {
      // Consistent with equalsValue: equal values always give equal hashes.
      return BinaryElementCode.class.hashCode() + mValue;
    }

    /**
     * Retrieves the assembly of the System class library.
     */
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
      // This type reports the System assembly, created anew on each call.
      return new com.belnevo.sfxnet.Assemblies.System();
    }

    /**
     * Returns a copy of this value as an enum.
     */
    @Override
    public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
      // Returns a copy, so callers cannot change this instance through the result.
      return copy();
    }

    /**
     * Returns a copy of this struct.
     */
    @Override
    public ValueType copyValue() {
      return copy();
    }

  }

}

/*
 * Defines the two fill modes, Alternate and Winding, each paired with a FillModeValue wrapper
 * holding 0 or 1 so it can be handled as a .NET-style enum value. fromEnum returns a constant's
 * own wrapper, and fromValue searches the constants for a matching integer. combine ORs a set into
 * one integer, and decompose splits an integer back into a set. Wrappers compare and hash by their
 * integer, and copies come from a memberwise clone followed by copying mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum FillMode {

  /**
   * Each constant creates its wrapper once. fromEnum hands out that instance directly, and its
   * mValue field is public, so any change to it is shared.
   */
  Alternate(FillModeValue.Alternate), 
  
  Winding(FillModeValue.Winding); 
  
  /**
   * Convenient wrapper of FillMode to apply operations with .NET enumeration values
   */
  static public class
  FillModeValue
    extends com.belnevo.sfxnet.System.Enum {
      
    // Values
        
    static public final int Alternate = 0;    
    static public final int Winding = 1;
        
    
    
    // Factories
    
    public
    FillModeValue
      (int value) {
        
      // No range check is made; values other than 0 and 1 can be stored, but fromValue and
      // getEnumConstant reject them with IllegalArgumentException.
      this.mValue = value;
    }
    
    public
    FillModeValue
      (FillMode value) {
        
      // Copies the constant's integer into this instance through _shallowCopyFrom instead of
      // keeping a reference to the constant's wrapper.
      copyFrom(value.mUnderlyingValue);
    }
    
    
    
    // Instance members
    
    public int mValue;
    
    
    
    // System.Object overrides
    
    @Override
    protected boolean
    equalsValue(
      com.belnevo.sfxnet.System.Object other) {
      
      if (other == null) {
        
        return false;
      }
      
      // Uses exact class equality, so only another FillModeValue with the same integer is equal.
      if (!other.getClass().equals(FillModeValue.class)) {
        
        return false;
      }
      
      return this.mValue ==
               ((FillModeValue)other).mValue;
    }

    @Override
    protected int
    computeHashCode 
      () {
        
      // The class hash plus mValue keeps equal wrappers at equal hashes.
      return FillModeValue.class.hashCode() + mValue;
    }
    
    
    
    // Enum overrides

    @Override
    public boolean
    isFlags
      () {

      return false;
    }
    
    @Override
    public Enum<?>
    getEnumConstant
      () {
      
      // Maps 0 to Alternate and 1 to Winding; any other integer throws.
      return FillModeValue.fromValue(this);
    }
    
    @Override
    public EnumSet<?>
    getFlags
      () {

      return FillModeValue.decompose(this);
    }    
    
    @Override
    public com.belnevo.sfxnet.System.Enum
    getUnderlyingEnum
      () {
        
      // Hands out a copy so the caller cannot change this wrapper through the result.
      return this.copy();
    }
    
    
    
    // Methods
    
    public static int 
    toInt(FillModeValue value) {
      
      return value.mValue;
    }
    
    public static int
    toInt(com.belnevo.sfxnet.System.Enum value) {
      
      // Casts its argument, so passing any non-FillModeValue object raises ClassCastException.
      return FillModeValue.toInt((FillModeValue)value);
    }
      
    public static int
    toInt(com.belnevo.sfxnet.System.Object value) {
      
      return FillModeValue.toInt((FillModeValue)value);
    }
    
    static public FillModeValue 
    fromInt(int value) {
      
      return new FillModeValue(value);
    }
    
    static public FillModeValue 
    fromEnum(FillMode value) {
      
      return value.mUnderlyingValue;
    }
    
    static public FillModeValue
    combine(EnumSet<FillMode> value) {
      
      // {Alternate, Winding} gives 0|1 = 1, the same as Winding alone, so combining and then
      // calling fromValue returns Winding. An empty set gives 0, which maps to Alternate.
      int valueCombination = 0;
      
      for (FillMode item : value) {
        
        valueCombination |= item.mUnderlyingValue.mValue;
      }
      
      return new FillModeValue(valueCombination);
    }
    
    static public FillMode 
    fromValue(FillModeValue enumValue) { 
        
      for (FillMode underlyingEnum : FillMode.values()) {

        if (underlyingEnum.mUnderlyingValue.mValue == enumValue.mValue) {

          return underlyingEnum;
        }
      }

      throw new IllegalArgumentException();
    }
    
    static public EnumSet<FillMode>
    decompose(FillModeValue enumValue) {
      
      FillMode[] valueCombination = FillMode.values();
      // Enum sorting follows declaration order, so Alternate is tested before Winding.
      Arrays.sort(valueCombination);
      
      EnumSet<FillMode> result =
        EnumSet.noneOf(FillMode.class);
      
      int remainder = enumValue.mValue;
      
      for (FillMode item : valueCombination) {
        
        // Alternate is 0 and always passes the bit test, so it appears in every result. Value 1
        // yields {Alternate, Winding} and value 0 yields {Alternate}; for value 2 neither bit is
        // 1, so the result is {Alternate} and the leftover 2 is ignored.
        if ((item.mUnderlyingValue.mValue & remainder) ==
            item.mUnderlyingValue.mValue) {
                    	
          remainder -= item.mUnderlyingValue.mValue;
          
          result.add(item);
        }
      }
      
      return result;
    }
    
    // Assembly
    
    public static Assembly GetAssembly() {
		return new System_Drawing();
	}
    
    
    
    // Clone
    
    public FillModeValue
    copy() {

      return (FillModeValue)_memberwiseClone();
    }

    @Override
    public com.belnevo.sfxnet.System.Object
    _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {

      super._shallowCopyFrom(other);

      // The base class copies its fields first; mValue has to be copied here.
      mValue =
        ((FillModeValue)other).mValue;

      return this;
    }

    public FillModeValue
    copyFrom(FillModeValue other) {

      return (FillModeValue)_shallowCopyFrom(other);
    }
    
    @Override
    public ValueType
    copyValue() {
    	
      return copy();
    }    
        
    
    
    // Default constructor

    public 
    FillModeValue() {
      
      // The default wrapper holds 0, the Alternate value.
      this(FillModeValue.Alternate);
    }
  }

  
    
  // System.Enum
  
  public final FillModeValue	mUnderlyingValue;

  private FillMode(int underlyingValue) {
      
    // This is the wrapper that fromEnum and combine read.
    this.mUnderlyingValue = new FillModeValue(underlyingValue);
  }
}

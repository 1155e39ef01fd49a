/*
 * Defines three coordinate spaces, World, Page and Device, each paired with a CoordinateSpaceValue
 * wrapper holding the integer 0, 1 or 2 so it can be handled as a .NET-style enum value. fromEnum
 * returns a constant's own wrapper, and fromValue scans the constants for a matching integer.
 * combine and decompose translate between EnumSets and OR-ed bit patterns. Wrappers compare and
 * hash by their integer, and they are copied through a memberwise clone followed by an explicit
 * copy of mValue.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum CoordinateSpace {

  /**
   * Each constant builds its wrapper once, at class initialisation. fromEnum returns that same
   * instance rather than a copy, and mValue is public, so a write through it is seen by every
   * holder.
   */
  World(CoordinateSpaceValue.World), 
  
  Page(CoordinateSpaceValue.Page), 
  
  Device(CoordinateSpaceValue.Device); 
  
  /**
   * Convenient wrapper of CoordinateSpace to apply operations with .NET enumeration values
   */
  static public class
  CoordinateSpaceValue
    extends com.belnevo.sfxnet.System.Enum {

    
    
    // Values
        
    static public final int World = 0;    
    static public final int Page = 1;    
    static public final int Device = 2;
        
    
    
    // Factories
    
    public
    CoordinateSpaceValue
      (int value) {
        
      // Any int is accepted, including values that match no constant; getEnumConstant and
      // fromValue then throw IllegalArgumentException.
      this.mValue = value;
    }
    
    public
    CoordinateSpaceValue
      (CoordinateSpace value) {
        
      // Copies the constant's integer into this new object through _shallowCopyFrom, so this
      // wrapper stays separate from the constant's shared one.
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
      
      // Requires an exact class match, so an object of another class is unequal even when it holds
      // the same integer.
      if (!other.getClass().equals(CoordinateSpaceValue.class)) {
        
        return false;
      }
      
      return this.mValue ==
               ((CoordinateSpaceValue)other).mValue;
    }
    
    @Override
    protected int
    computeHashCode 
      () {
        
      // The hash adds mValue to the class hash, which keeps it consistent with equalsValue
      // comparing only mValue.
      return CoordinateSpaceValue.class.hashCode() + mValue;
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
      
      // Throws IllegalArgumentException when mValue is not 0, 1 or 2.
      return CoordinateSpaceValue.fromValue(this);
    }
    
    @Override
    public EnumSet<?>
    getFlags
      () {

      return CoordinateSpaceValue.decompose(this);
    }    
    
    @Override
    public com.belnevo.sfxnet.System.Enum
    getUnderlyingEnum
      () {
        
      // Returns a copy, so a caller that changes the result leaves this wrapper untouched.
      return this.copy();
    }
    
    
    
    // Methods
    
    public static int 
    toInt(CoordinateSpaceValue value) {
      
      return value.mValue;
    }
    
    public static int
    toInt(com.belnevo.sfxnet.System.Enum value) {
      
      // The argument is cast, so a value of any other type throws ClassCastException.
      return CoordinateSpaceValue.toInt((CoordinateSpaceValue)value);
    }
      
    public static int
    toInt(com.belnevo.sfxnet.System.Object value) {
      
      return CoordinateSpaceValue.toInt((CoordinateSpaceValue)value);
    }
    
    static public CoordinateSpaceValue 
    fromInt(int value) {
      
      return new CoordinateSpaceValue(value);
    }
    
    static public CoordinateSpaceValue 
    fromEnum(CoordinateSpace value) {
      
      return value.mUnderlyingValue;
    }
    
    static public CoordinateSpaceValue
    combine(EnumSet<CoordinateSpace> value) {
      
      // ORs the members' integers: {Page, Device} gives 1|2 = 3, which fromValue cannot map back
      // to a constant, and an empty set gives 0, the same value as World.
      int valueCombination = 0; 
      
      for (CoordinateSpace item : value) {
        
        valueCombination |= item.mUnderlyingValue.mValue;
      }
      
      return new CoordinateSpaceValue(valueCombination);
    }
    
    static public CoordinateSpace 
    fromValue(CoordinateSpaceValue enumValue) { 
        
      for (CoordinateSpace underlyingEnum : CoordinateSpace.values()) {

        if (underlyingEnum.mUnderlyingValue.mValue == enumValue.mValue) {

          return underlyingEnum;
        }
      }

      throw new IllegalArgumentException();
    }
    
    static public EnumSet<CoordinateSpace> 
    decompose(CoordinateSpaceValue enumValue) {
     
      CoordinateSpace[] valueCombination = CoordinateSpace.values();
      
      // Enum constants sort by declaration order, so the loop tests World, then Page, then Device.
      Arrays.sort(valueCombination);
      
      EnumSet<CoordinateSpace> result =
        EnumSet.noneOf(CoordinateSpace.class);
      
      int remainder = enumValue.mValue;
      
      for (CoordinateSpace item : valueCombination) {
        
        // Because World is 0, the test 0 & r == 0 always passes, so World is in every result.
        // Value 3 yields World, Page and Device; value 2 yields World and Device, since 1 & 2 is
        // 0.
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
    
    public CoordinateSpaceValue
    copy() {

      return (CoordinateSpaceValue)_memberwiseClone();
    }

    @Override
    public com.belnevo.sfxnet.System.Object
    _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {

      super._shallowCopyFrom(other);

      // After the base class copies its own fields, mValue is copied here explicitly.
      mValue =
        ((CoordinateSpaceValue)other).mValue;

      return this;
    }

    public CoordinateSpaceValue
    copyFrom(CoordinateSpaceValue other) {

      return (CoordinateSpaceValue)_shallowCopyFrom(other);
    }
    
    @Override
    public ValueType
    copyValue() {
    	
      return copy();
    }    
        
    
    
    // Default constructor

    public 
    CoordinateSpaceValue() {
      
      // The default wrapper holds 0, the World value.
      this(CoordinateSpaceValue.World);
    }
  }
  
    
  
  // System.Enum
  
  public final CoordinateSpaceValue mUnderlyingValue;

  private CoordinateSpace(int underlyingValue) {
      
    this.mUnderlyingValue = new CoordinateSpaceValue(underlyingValue);
  }
}

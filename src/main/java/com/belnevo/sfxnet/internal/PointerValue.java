/*
 * Value-type wrapper built either around a host object and a pointer, or empty. Any two instances
 * compare equal and share hash code 0, and copies are made by memberwise cloning or shallow copy.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PointerValue extends ValueType {

    public PointerValue(
            com.belnevo.sfxnet.System.Object hostObj,
            IntPtr intPtr) {
        super();
        // The pointer is passed on as intPtr.duplicate() rather than as the caller's own IntPtr
        // instance; a null intPtr throws NullPointerException here.
        initWithPointer(hostObj, intPtr.duplicate());
    }

    public PointerValue() {
        super();
        initialize();
    }

    public PointerValue copyFrom(PointerValue other) {
        return (PointerValue) _shallowCopyFrom(other);
    }

    public PointerValue cloneValue() {
        return (PointerValue) _memberwiseClone();
    }

    /**
     * Every slot is filled with a new instance from the no-argument constructor, so the array
     * holds no nulls; a negative length throws NegativeArraySizeException.
     */
    public static PointerValue[] createArray(int length) {
        PointerValue[] result = new PointerValue[length];
        for (int idx = 0; idx < length; ++idx) {
            result[idx] = new PointerValue();
        }
        return result;
    }

    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
        if (other == null) {
            return false;
        }
        if (!(other instanceof PointerValue)) {
            return false;
        }
        return true;
    }

    @Override
    protected int computeHashCode() {
        int result = 0;
        return result;
    }

    public void initWithPointer(
            com.belnevo.sfxnet.System.Object hostObj,
            IntPtr intPtr) {
    }

    public void initialize() {
    }

    public static Assembly GetAssembly() {
        mscorlib assmRef = new mscorlib();
        return assmRef;
    }

    @Override
    public ValueType copyValue() {
        return cloneValue();
    }

}

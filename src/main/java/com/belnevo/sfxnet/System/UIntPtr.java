package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ResolvingFormatter;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * Value wrapper around a byte buffer; equality and hashing follow the buffer's remaining bytes, so
 * two instances with equal contents compare equal.
 */
public final class UIntPtr extends ValueType implements ResolvingFormatter, Serializable {

    /**
     * Creates a new instance of UIntPtr;
     */
    public UIntPtr() {
        buffer = ByteBuffer.allocate(0);
    }

    /**
     * Creates UIntPtr from a byte buffer.
     * @param buffer Buffer containing the data.
     */
    public UIntPtr(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * All the values of <i>this</i> are replaced with the values from the
     * <i>obj</i>. The <i>obj</i> must be of the same type as <i>this</i>.
     * @param obj source for the valueCopy.
     * @return <i>this</i>
     */
    @Override
    public Object _shallowCopyFrom(Object obj) {
        // Duplicating gives this instance its own position and limit while still sharing the
        // source's bytes, so later writes through either buffer are visible to both.
        buffer = ((UIntPtr)obj).buffer.duplicate();
        return this;
    }

    public UIntPtr copyFrom(UIntPtr obj) {
        return (UIntPtr)_shallowCopyFrom(obj);
    }

    public UIntPtr deepCopy() {
        if (buffer == null)
            return new UIntPtr();
        // The whole buffer is copied into a new direct buffer that keeps the source's position
        // and limit.
        ByteBuffer src = buffer.duplicate();
        src.clear();
        ByteBuffer copy = ByteBuffer.allocateDirect(buffer.capacity()).put(src);
        copy.limit(buffer.limit());
        copy.position(buffer.position());
        return new UIntPtr(copy);
    }

    /**
     * Creates an array filled with new instances of UIntPtr
     * @param size Desired size of the array
     * @return Array of new UIntPtrs.
     */
    public static UIntPtr[] createArray(int size) {
        UIntPtr[] array = new UIntPtr[size];
        for (int i=0; i<size; ++i) {
            array[i] = new UIntPtr();
        }
        return array;
    }
    
    public static Assembly GetAssembly() {
        return new mscorlib();
    }
    
    /**
     * Represents the empty bytebuffer.
     */
    public static final UIntPtr EMPTY = new UIntPtr(ByteBuffer.allocate(0));

    public static boolean isNotEqual(UIntPtr one, UIntPtr other) {
        return !isEqual(one, other);
    }

    public static boolean isEqual(UIntPtr one, UIntPtr other) {
        // Compares only the remaining bytes from each buffer's position to its limit; throws if
        // either operand or its buffer is null.
        return one.buffer.equals(other.buffer);
    }

    /**
     * Returns its argument unchanged.
     */
    public static long identity(long ptr) {
        return ptr;
    }
    
    private ByteBuffer buffer;

    /**
     * Returns string representation of <i>this</i>
     * @return String representation.
     */
    @Override
    public java.lang.String ToString() {
        // ByteBuffer.toString describes the buffer's position, limit and capacity, not its
        // contents.
        return buffer.toString();
    }

    /**
     * Formats <i>this</i>; the format specifier is ignored.
     * @param formatSpecifier Format specifier.
     * @param resolver Resolver.
     * @return String representation of <i>this</i>.
     */
    public java.lang.String formatResolved(java.lang.String formatSpecifier, TypeResolver3 resolver) {
        return ToString();
    }

    @Override
    public boolean equalsValue(Object obj) {
        if (obj == null)
            return false;
        if (!obj.getClass().equals(getClass()))
            return false;
        return buffer.equals(((UIntPtr)obj).buffer);
    }

    @Override
    public int computeHashCode() {
        return buffer.hashCode();
    }

//<editor-fold defaultstate="collapsed" desc="Serialization">

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Version 2 writes a length prefix followed by the buffer's bytes; readObject depends
        // on this exact order.
        out.writeByte(2); //version
        // Writes the whole buffer regardless of position or limit.
        ByteBuffer src = buffer.duplicate();
        src.clear();
        byte[] b = new byte[src.remaining()];
        src.get(b);
        out.writeInt(b.length);
        out.write(b);
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        byte version = in.readByte();
        // The length is read before the version check, so version 1 and older streams must also
        // carry this int.
        int length = in.readInt();
        // Older versions leave the buffer null and skip the payload bytes.
        if (version <= 1) {
            //previous version
            return;
        }
        byte[] b = new byte[length];
        in.readFully(b);
        // The restored direct buffer is flipped so its remaining bytes are the payload.
        buffer = ByteBuffer.allocateDirect(length).put(b);
        buffer.flip();
    }

    private static final long serialVersionUID = 2388009753285983668L;
    //</editor-fold>

    @Override
    public ValueType copyValue() {
        return deepCopy();
    }

    public static class Resolver implements ObjectResolver {

        /**
         * Wraps the given buffer without copying; null maps to null.
         */
        public static  UIntPtr getNETObject(  ByteBuffer bb) {
            if (bb == null)
                return null;
            return new UIntPtr(bb);
        }

        public static   ByteBuffer getAPIObject( UIntPtr obj) {
            if (obj == null)
                return null;
            return obj.buffer;
        }

        public java.lang.Object getNetObject(java.lang.Object apiObject) {
            return getNETObject((ByteBuffer)apiObject);
        }

        public java.lang.Object getApiObject(java.lang.Object netObject) {
            return getAPIObject((UIntPtr)netObject);
        }

        private static ObjectResolver resolverInstance = null;
        /**
         * Lazy singleton without synchronization; concurrent first calls may build separate but
         * equivalent resolvers.
         */
        public static ObjectResolver getResolver() {
            if (resolverInstance  == null)
                resolverInstance = new Resolver();
            return resolverInstance;
        }
    }
}

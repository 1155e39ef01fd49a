/*
 * Wraps a java.nio.ByteBuffer in the framework's value-type model and converts in both directions
 * between raw buffers and IntPtr wrappers through the nested Resolver. duplicate, assign and
 * copyValue give it value-copy semantics. Equality and hashing use ByteBuffer's own rules, which
 * look only at the remaining bytes between position and limit, so wrappers over different arrays
 * with the same remaining content are equal. Java serialization writes a version byte, the backing
 * array's length and then that whole array, and reading rebuilds a heap buffer from those bytes.
 */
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
 * Wraps a ByteBuffer as a value type; equality, hashing and ToString all go through the buffer. The
 * default instance holds an empty buffer.
 */
public final class IntPtr extends ValueType implements ResolvingFormatter, Serializable {

    /**
     * Held by reference: the one-argument constructor and _shallowCopyFrom store the caller's
     * buffer itself, so later changes to its bytes or position show through this wrapper.
     */
    private ByteBuffer buffer;
    public IntPtr() {
        this.buffer = ByteBuffer.allocate(0);
    }

    public IntPtr(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;

        /**
         * A null buffer maps to null rather than to a wrapper, and getAPIObject does the same in
         * reverse, so null survives a round trip unchanged.
         */
        public static IntPtr getNETObject(ByteBuffer buffer) {
            if (buffer == null) {
                return null;
            }
            return new IntPtr(buffer);
        }

        public static ByteBuffer getAPIObject(IntPtr ptr) {
            if (ptr == null) {
                return null;
            }
            return ptr.buffer;
        }

        public java.lang.Object getNetObject(java.lang.Object arg) {
            return getNETObject((ByteBuffer)arg);
        }

        public java.lang.Object getApiObject(java.lang.Object arg) {
            return getAPIObject((IntPtr)arg);
        }

        /**
         * Creates one shared resolver lazily on the first call and returns that same instance
         * afterwards.
         */
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Resolver();
            }
            return instance;
        }
    }

    /**
     * ByteBuffer.duplicate shares the bytes but gives the copy its own position, limit and mark,
     * so moving one does not move the other, while writes to the content are seen by both.
     */
    public IntPtr duplicate() {
        if (this.buffer == null) {
            return new IntPtr();
        }
        return new IntPtr(this.buffer.duplicate());
    }

    public IntPtr assign(IntPtr src) {
        return (IntPtr)this._shallowCopyFrom(src);
    }

    @Override
    public Object _shallowCopyFrom(Object src) {
        // Copies only the reference, so after assign both wrappers point at the same ByteBuffer
        // object, including its position.
        this.buffer = ((IntPtr)src).buffer;
        return this;
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    public static boolean notEqual(IntPtr val1, IntPtr val2) {
        return !equal(val1, val2);
    }

    public static boolean equal(IntPtr val1, IntPtr val2) {
         // Both arguments must be non-null, and so must val1's buffer. Buffers compare by their
         // remaining bytes, not by identity.
         return val1.buffer.equals(val2.buffer);
    }

    public static IntPtr[] createArray(int size) {
        IntPtr[] array = new IntPtr[size];
        for (int i = 0; i < size; ++i) {
            // Each slot gets its own empty instance rather than null, as a default value-type
            // array would have.
            array[i] = new IntPtr();
        }
        return array;
    }

    /**
     * A zero-length heap buffer, equal to an instance built with the no-argument constructor.
     */
    public static final IntPtr empty = new IntPtr(ByteBuffer.allocate(0));

    @Override
    public java.lang.String ToString() {
        // ByteBuffer.toString reports the class, position, limit and capacity, not the contents,
        // so two equal buffers print differently if their positions or capacities differ.
        return this.buffer.toString();
    }

    public java.lang.String formatResolved(java.lang.String format, TypeResolver3 services) {
        return this.ToString();
    }

    private static final long serialVersionUID = 2388009753285983668L;

    @Override
    public boolean equalsValue(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!obj.getClass().equals(getClass())) {
            return false;
        }
        IntPtr other = (IntPtr)obj;
        return this.buffer.equals(other.buffer);
    }

    @Override
    public int computeHashCode() {
        return this.buffer.hashCode();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Layout is a version byte, an int length, then the full backing array regardless of
        // position and limit. A buffer over 4 bytes writes 1 + 4 + 4 = 9 bytes.
        out.writeByte(2);    // version
        out.writeInt(this.buffer.array().length);
          out.write(this.buffer.array());
    }

    private void readObject(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException {
        int version = 0;
        version = in.readByte();
        // The length is read before the version is checked, so it is consumed from the stream even
        // when no data follows.
        int size = in.readInt();
        if (version < 2) {
            // invalid version of serializable object
            return;
        }
        byte [] data = new byte[size];
        in.readFully(data);
        // The restored buffer wraps the data as a heap buffer, with position 0 and limit size.
        this.buffer = ByteBuffer.wrap(data);
    }

    @Override
    public ValueType copyValue() {
        // Returns a duplicate, so the value copy has its own position and limit but the same
        // bytes.
        return this.duplicate();
    }
}

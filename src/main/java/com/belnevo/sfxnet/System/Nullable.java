/*
 * Models an optional value: an instance is empty exactly when its held value is null, and getValue
 * throws MissingElementException when it is empty, while getValueOr and getValueOrNull fall back
 * instead. wrapObject and the Resolver move values across the bridge, unboxing framework objects
 * on the way in and turning them back into API objects on the way out. Equality, hashing and
 * ToString box the held value with ObjectBoxer and delegate to the boxed framework object. An
 * empty instance equals null and any other empty instance.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.MissingElementException;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectBridge;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.Serializable;

public class Nullable<T> extends ValueType implements Serializable {

    /**
     * Null means no value. There is no separate flag, so passing null to setValue or to the
     * constructor leaves the instance empty.
     */
    private T mValue;
    public void setValue(T value) {
        mValue = value;
    }

    public Nullable(T value) {
        setValue(value);
    }

    public Nullable() {
        clear();
    }

    public void clear() {
        mValue = null;
    }

    public boolean hasValue() {
        return mValue != null;
    }

    public T getValue() {
        if (mValue == null) {
            throw new MissingElementException();
        }
        return mValue;
    }

    public T getValueOrNull() {
        return getValueOr(null);
    }

    public T getValueOr(T defaultValue) {
        // hasValue is checked first, so getValue's exception cannot be raised from here.
        return hasValue() ? getValue() : defaultValue;
    }

    public static Type getUnderlyingType(Type type) {
        return null;
    }

    public static <K> Nullable<K> of(K value) {
        return new Nullable<K>(value);
    }

    public static <K> K unwrap(Nullable<K> nullable) {
        // Reads the field directly and so returns null for an empty instance instead of throwing.
        // The argument itself must be non-null.
        return nullable.mValue;
    }

    public static <K> Nullable<K> wrap(K value) {
        return wrapObject(value);
    }

    public static Nullable wrapRaw(Object value) {
        return wrapObject(value);
    }

    public static <K> Nullable<K> wrapObject(java.lang.Object value) {
        // An existing Nullable is returned as is, not copied, so wrapping a wrapper does not nest:
        // wrap(wrap(x)) is the very instance that wrap(x) produced.
        if (value instanceof Nullable) {
            return (Nullable<K>)value;
        }
        java.lang.Object unboxedValue;
        // Object here is the framework class in this package, not java.lang.Object. Framework
        // objects are unboxed before they are stored, and any other Java value, null included, is
        // stored unchanged.
        if (value instanceof Object) {
            unboxedValue = ObjectBoxer.unbox((Object) value);
        } else {
            unboxedValue = value;
        }
        return new Nullable<K>((K) unboxedValue);
    }

    public static <K> Nullable<K> combine(Nullable<K> left, Nullable<K> right) {
        throw new MissingElementException();
    }

    public static <K> Nullable<K> combine(Nullable<K> left, K right) {
        throw new MissingElementException();
    }

    public static <K> Nullable<K> combine(Nullable<K> left, ValueType right) {
        throw new MissingElementException();
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        /**
         * A null argument yields an empty Nullable rather than null, so callers always receive an
         * instance. Otherwise the argument is bridged and then unboxed before it is stored.
         */
        public static java.lang.Object getNETObject(java.lang.Object arg) {
            if (arg == null) {
                return new Nullable();
            }
            return Nullable.<java.lang.Object>of(ObjectBoxer.unbox((Object) ObjectBridge.getNETObject(arg)));
        }

        @SuppressWarnings("unchecked")
        public static java.lang.Object getAPIObject(java.lang.Object arg) {
            if (arg == null) {
                return null;
            }

            if (!(arg instanceof Nullable)) {
                // Any argument that is not a Nullable is rejected rather than passed through.
                throw new ClassCastException();
            }

            Nullable n = (Nullable)arg;
            // An empty instance converts back to null.
            if (n.hasValue() == false) {
                return null;
            }
            java.lang.Object value = unwrap(n);
            // Framework objects are converted back to their API form.
            if (value instanceof Object) {
                return ObjectBridge.getAPIObject(value);
            }
            return value;
        }

        public java.lang.Object getNetObject(java.lang.Object arg) {
            return getNETObject(arg);
        }
        public java.lang.Object getApiObject(java.lang.Object arg) {
            return getAPIObject(arg);
        }
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Nullable.Resolver();
            }
            return instance;
        }
    }

    @Override
    public java.lang.String ToString() {
        if (mValue == null) {
            // An empty instance prints as an empty string.
            return "";
        }
        Object boxed = ObjectBoxer.box(mValue);
        return boxed.ToString();
    }

    @Override
    public Object _shallowCopyFrom(Object src) {
        // Copies the reference to the held value, so both instances share one value object.
        mValue = ((Nullable<T>)src).mValue;
        return this;
    }

    public Nullable<T> assign(Nullable<T> src) {
        return (Nullable<T>)_shallowCopyFrom(src);
    }

    public Nullable<T> duplicate() {
        return new Nullable<T>(mValue);
    }

    @Override
    protected int computeHashCode() {
        if (mValue == null) {
            // Empty instances all hash to 0, which agrees with all empty instances being equal to
            // one another.
            return 0;
        }
        return ObjectBoxer.box(mValue).GetHashCode();
    }

    @Override
    protected boolean equalsValue(Object obj) {
        // Compared with null, only an empty instance is equal.
        if (obj == null) {
            return mValue == null;
        }

        if (obj instanceof Nullable) {
            return equalsNullable((Nullable<T>)obj);
        }

        // A non-Nullable argument can never equal an empty instance.
        if (mValue == null) {
            return false;
        }
        return equalsUnwrapped(obj);

    }

    private boolean equalsNullable(Nullable<T> obj) {
        if (mValue == null) {
            return obj.mValue == null;
        }

        if (obj.mValue == null) {
            return false;
        }

        // The other side's value is boxed, so both operands are compared as framework objects.
        return equalsUnwrapped(ObjectBoxer.box(obj.mValue));
    }

    private boolean equalsUnwrapped(Object other) {
        Object boxed = ObjectBoxer.box(mValue);

        Class<?> objClass = boxed.getClass();
        Class<?> otherClass = other.getClass();
        // One-directional check: the argument's class must be the boxed value's class or a
        // subclass of it, so Equals is never called on unrelated types and they compare unequal.
        if (objClass.isAssignableFrom(otherClass) == false) {
            return false;
        }
        return boxed.Equals(other);
    }

    /**
     * Treats an empty Nullable and a Java null alike. Object.ReferenceEquals uses it.
     */
    static boolean isNull(java.lang.Object obj) {
        if (obj instanceof Nullable) {
            return ((Nullable<?>)obj).mValue == null;
        }
        return obj == null;
    }

    // operator ==
    public static boolean op_Equality(java.lang.Object left, java.lang.Object right) {
        // The identity shortcut also covers the case where both operands are null.
        if (left == right) {
            return true;
        }

        if (left instanceof Nullable<?>) {
            // Right is boxed so that a raw Java value can match the held value. The decision is
            // made by the left operand's Equals.
            return ((Nullable<?>)left).Equals(ObjectBoxer.box(right));
        }

        // A left operand that is not a Nullable and is not the same reference as the right is
        // never equal here.
        return false;
    }

    public static boolean op_Inequality(java.lang.Object left, java.lang.Object right) {
        if (left == right) {
            return false;
        }

        if (left instanceof Nullable<?>) {
            return !((Nullable<?>)left).Equals(ObjectBoxer.box(right));
        }

        return true;
    }

    private static final long serialVersionUID = 6739882224223268317L;

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // Writes version 1 and then the held value, so the value must itself be serializable or
        // writing fails. An empty instance writes null and reads back empty.
        out.writeByte(1);    // version
        out.writeObject(mValue);
    }

    private void readObject(java.io.ObjectInputStream in)
    throws IOException, ClassNotFoundException {
        int version = 0;
        // The version byte is read but not branched on. The value follows it directly.
        version = in.readByte();
        mValue = (T)in.readObject();
    }

    @Override
    public ValueType copyValue() {
        return this.duplicate();
    }
}

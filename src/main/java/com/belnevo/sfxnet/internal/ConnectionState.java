/*
 * Models the connection-state flags with the same two-layer scheme as the other enum wrappers.
 * ConnectionState has one constant, Open, and its ConnectionStateFlags object carries the value 1
 * in mValue. combine ORs constants into a value, toEnum needs an exact match, and toSet splits a
 * value back into constants. Equality and hashing look only at mValue within this one class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum ConnectionState {
    Open(1);

    private ConnectionState(int val) {
        // The constructor runs before the field declaration that follows it in the source, but the
        // final field is still assigned exactly once here.
        mUnderlyingValue = ConnectionStateFlags.of(val);

    }

    /**
     * This is the one shared instance per constant; flagsOf returns it as is, so changing its
     * mValue changes Open for all callers.
     */
    public final ConnectionStateFlags mUnderlyingValue;

    static public class ConnectionStateFlags extends Enum {
        static public final int Open = 1;

        public int mValue;

        public ConnectionStateFlags() {
            this(0);
        }

        public ConnectionStateFlags(int val) {
            mValue = val;
        }

        /**
         * Copies the constant's bits into this new object instead of sharing the constant's
         * instance.
         */
        public ConnectionStateFlags(ConnectionState val) {
            assign(val.mUnderlyingValue);
        }

        @Override
        public ValueType copyValue() {
            return clone9();
        }

        @Override
        public Object /* Self */ _shallowCopyFrom(Object obj) {
            // Copies the base state first, then mValue; the cast throws ClassCastException for any
            // other type.
            super._shallowCopyFrom(obj);
            mValue = ((ConnectionStateFlags) obj).mValue;
            return this;
        }

        public ConnectionStateFlags assign(ConnectionStateFlags obj) {
            return (ConnectionStateFlags) _shallowCopyFrom(obj);
        }

        public ConnectionStateFlags clone9() {
            return (ConnectionStateFlags) _memberwiseClone();
        }

        static public ConnectionStateFlags of(int value) {
            return new ConnectionStateFlags(value);
        }

        static public int getValue(ConnectionStateFlags self) {
            return self.mValue;
        }

        /**
         * These overloads only cast and delegate, so a non-ConnectionStateFlags argument throws
         * ClassCastException.
         */
        static public int getValue(Enum self) {
            return getValue((ConnectionStateFlags) self);
        }

        static public int getValue(Object self) {
            return getValue((ConnectionStateFlags) self);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        static public ConnectionStateFlags flagsOf(ConnectionState value) {
            return value.mUnderlyingValue;
        }

        /**
         * An empty set gives 0 and {Open} gives 1.
         */
        static public ConnectionStateFlags combine(EnumSet<ConnectionState> array) {
            int value = 0;
            Iterator<ConnectionState> it = array.iterator();
            while (it.hasNext()) {
                value |= it.next().mUnderlyingValue.mValue;
            }
            return new ConnectionStateFlags(value);
        }

        /**
         * Only mValue 1 maps to a constant; 0 or 3 throws IllegalArgumentException.
         */
        static public ConnectionState toEnum(ConnectionStateFlags self) {
            ConnectionState[] values = ConnectionState.values();
            for (ConnectionState value : values) {
                if (value.mUnderlyingValue.mValue == self.mValue) {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * For example, 3 yields {Open} because bit 2 matches no constant, and 0 yields an empty
         * set.
         */
        static public EnumSet<ConnectionState> toSet(ConnectionStateFlags self) {
            ConnectionState[] sorted = ConnectionState.values();
            Arrays.sort(sorted);
            EnumSet<ConnectionState> set = EnumSet.noneOf(ConnectionState.class);
            int value = self.mValue;
            for (ConnectionState state : sorted) {
                // Open is added only when bit 1 is set; subtracting it keeps the remaining value
                // in step with the constants already taken.
                if ((state.mUnderlyingValue.mValue & value) == state.mUnderlyingValue.mValue) {
                    value -= state.mUnderlyingValue.mValue;
                    set.add(state);
                }
            }
            return set;
        }

        @Override
        public java.lang.Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toSet(this);
        }

        @Override
        protected boolean equalsValue(Object obj) {
            if (obj == null) {
                return false;
            }
            // The class must match exactly, so a subclass with equal bits compares unequal.
            if (!obj.getClass().equals(ConnectionStateFlags.class)) {
                return false;
            }
            return mValue == ((ConnectionStateFlags) obj).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Adding the class hash to mValue keeps equal values hashing alike, in step with
            // equalsValue.
            return mValue + ConnectionStateFlags.class.hashCode();
        }

        @Override
        public Enum getUnderlyingEnum() {
            return clone9();
        }


        public static Assembly GetAssembly() {
            return new System_Data();
        }
    }

}

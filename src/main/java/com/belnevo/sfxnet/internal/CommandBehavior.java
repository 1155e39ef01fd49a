/*
 * Models a flags enumeration in two layers. The Java enum CommandBehavior holds one
 * CommandBehaviorFlags object per constant, and that object carries the raw int in mValue. The
 * static helpers move between the layers: combine ORs a set of constants into one flags value,
 * toEnum finds the one constant with exactly that value, and toSet splits a value back into
 * constants. equalsValue and computeHashCode compare only mValue, so two flags objects with equal
 * bits are interchangeable.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Enum;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Iterator;

public enum CommandBehavior {
    KeyInfo(4),
    SchemaOnly(2);

    /**
     * Each constant owns this instance, and flagsOf hands it out directly, so writing its public
     * mValue changes the constant's value for every later caller.
     */
    public final CommandBehaviorFlags mUnderlyingValue;

    CommandBehavior(int val) {
        // The constant's number becomes its flags value here, so KeyInfo carries 4 and SchemaOnly
        // carries 2.
        mUnderlyingValue = CommandBehavior.CommandBehaviorFlags.of(val);
    }

    static public class CommandBehaviorFlags extends Enum {
        static public final int KeyInfo = 4;
        static public final int SchemaOnly = 2;

        /**
         * Holds the raw bit pattern; the no-argument constructor leaves it 0, which matches no
         * constant.
         */
        public int mValue;

        public CommandBehaviorFlags() {
            this(0);
        }

        public CommandBehaviorFlags(int val) {
            mValue = val;
        }

        /**
         * assign copies mValue into this new object, so later edits to it leave the constant's own
         * flags untouched.
         */
        public CommandBehaviorFlags(CommandBehavior val) {
            assign(val.mUnderlyingValue);
        }

        @Override
        public ValueType copyValue() {
            return clone8();
        }

        @Override
        public com.belnevo.sfxnet.System.Object /* Self */ _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
            // The base class copies its part first; the cast throws ClassCastException when obj is
            // another Enum subtype.
            super._shallowCopyFrom(obj);
            mValue = ((CommandBehaviorFlags) obj).mValue;
            return (com.belnevo.sfxnet.System.Object) this;
        }

        public CommandBehaviorFlags assign(CommandBehaviorFlags obj) {
            return (CommandBehaviorFlags) _shallowCopyFrom(obj);
        }

        public CommandBehaviorFlags clone8() {
            return (CommandBehaviorFlags) _memberwiseClone();
        }

        static public CommandBehaviorFlags of(int value) {
            return new CommandBehaviorFlags(value);
        }

        static public int getValue(CommandBehaviorFlags self) {
            return self.mValue;
        }

        /**
         * Both wider overloads only cast and delegate, so any argument that is not a
         * CommandBehaviorFlags throws ClassCastException.
         */
        static public int getValue(Enum self) {
            return getValue((CommandBehaviorFlags) self);
        }

        static public int getValue(com.belnevo.sfxnet.System.Object self) {
            return getValue((CommandBehaviorFlags) self);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        static public CommandBehaviorFlags flagsOf(CommandBehavior value) {
            return value.mUnderlyingValue;
        }

        /**
         * ORs the bits of every constant in the set: {KeyInfo, SchemaOnly} gives 4 | 2 = 6, and an
         * empty set gives 0.
         */
        static public CommandBehaviorFlags combine(EnumSet<CommandBehavior> array) {
            int value = 0;
            Iterator<CommandBehavior> it = array.iterator();
            while (it.hasNext()) {
                value |= it.next().mUnderlyingValue.mValue;
            }
            return new CommandBehaviorFlags(value);
        }

        /**
         * Only an exact match is accepted; a combined value such as 6, or 0, throws
         * IllegalArgumentException.
         */
        static public CommandBehavior toEnum(CommandBehaviorFlags self) {
            CommandBehavior[] values = CommandBehavior.values();
            for (CommandBehavior value : values) {
                if (value.mUnderlyingValue.mValue == self.mValue) {
                    return value;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Decomposes a value into constants: 6 yields {KeyInfo, SchemaOnly}, 5 yields {KeyInfo}
         * because bit 1 belongs to no constant and is dropped, and 0 yields an empty set.
         */
        static public EnumSet<CommandBehavior> toSet(CommandBehaviorFlags self) {
            CommandBehavior[] sorted = CommandBehavior.values();
            // Enum constants sort by declaration order, so KeyInfo is tested before SchemaOnly.
            Arrays.sort(sorted);
            EnumSet<CommandBehavior> set = EnumSet.noneOf(CommandBehavior.class);
            int value = self.mValue;
            for (CommandBehavior state : sorted) {
                // A constant is added only when all of its bits are set in the value that remains.
                if ((state.mUnderlyingValue.mValue & value) == state.mUnderlyingValue.mValue) {
                    // Subtracting the matched bits keeps a later constant from being counted again
                    // for bits that an earlier one already claimed.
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
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            }
            // The class must match exactly, so a subclass instance with the same bits is never
            // equal.
            if (!obj.getClass().equals(CommandBehaviorFlags.class)) {
                return false;
            }
            return mValue == ((CommandBehaviorFlags) obj).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Consistent with equalsValue, which compares only mValue within this one class.
            return mValue + CommandBehaviorFlags.class.hashCode();
        }

        @Override
        public Enum getUnderlyingEnum() {
            return clone8();
        }


        public static Assembly GetAssembly() {
            return new System_Data();
        }
    }

}

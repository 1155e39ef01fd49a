/*
 * Enum of node kinds, each paired with an integer value object that the framework's Enum base can
 * copy, compare and split into flags. Constants map to values through mUnderlyingValue. Values map
 * back through kindOf for an exact match, or through flagsOf for a bitwise split. Only Element,
 * with value 1, is defined.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum XmlNodeKind {
	Element(0x01)
        ;
	/**
	 * fromKind returns this object itself, so every caller shares it; changing its mValue would
	 * change the constant, so copy it first.
	 */
	public final XmlNodeKindValue mUnderlyingValue;

    private XmlNodeKind(int val) {
        mUnderlyingValue = new XmlNodeKindValue(val);
    }

    public static class XmlNodeKindValue extends com.belnevo.sfxnet.System.Enum {
        public static final int Element = 1;

        /**
         * Public and mutable; copy and copyFrom carry this field over in addition to what the base
         * class copies.
         */
        public int mValue;

        public XmlNodeKindValue() {
            this(0);
        }

        public XmlNodeKindValue(int value) {
            mValue = value;
        }

        /**
         * Starts from mValue 0 and copies in the kind's number, leaving the constant's own object
         * untouched.
         */
        public XmlNodeKindValue(XmlNodeKind kind) {
            this.copyFrom(kind.mUnderlyingValue);
        }


        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object src) {
            super._shallowCopyFrom(src);
            mValue = ((XmlNodeKindValue)src).mValue;
            return this;
        }

        public XmlNodeKindValue copyFrom(XmlNodeKindValue src) {
            return (XmlNodeKindValue) this._shallowCopyFrom(src);
        }

        public XmlNodeKindValue copy() {
            return (XmlNodeKindValue) this._memberwiseClone();
        }

        public static XmlNodeKindValue fromInt(int value) {
            return new XmlNodeKindValue(value);
        }

        public static int intValue4(XmlNodeKindValue value) {
            return value.mValue;
        }

        public static int intOf(com.belnevo.sfxnet.System.Enum value) {
            return intValue4((XmlNodeKindValue)value);
        }

        public static int intOf(com.belnevo.sfxnet.System.Object value) {
            return intValue4((XmlNodeKindValue)value);
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        public static XmlNodeKindValue fromKind(XmlNodeKind kind) {
            return kind.mUnderlyingValue;
        }

        /**
         * ORs together the numbers of the given kinds; an empty set gives 0, and Element alone
         * gives 1.
         */
        public static XmlNodeKindValue combine(EnumSet<XmlNodeKind> kinds) {
            int flag = 0;
            for (XmlNodeKind kind : kinds) {
                flag |= kind.mUnderlyingValue.mValue;
            }
            return new XmlNodeKindValue(flag);
        }

        /**
         * Linear search for an exact numeric match; any other number, 0 included, throws
         * IllegalArgumentException.
         */
        public static XmlNodeKind kindOf(XmlNodeKindValue kindValue) {
            for (XmlNodeKind kind : XmlNodeKind.values()) {
                if (kind.mUnderlyingValue.mValue == kindValue.mValue) {
                    return kind;
                }
            }
            throw new IllegalArgumentException();
        }

        /**
         * Sorting an enum array puts it in declaration order. A kind is added when all its bits
         * are set in the remaining value, and those bits are then subtracted; e.g. 3 gives
         * {Element}, and 0 gives an empty set.
         */
        public static EnumSet<XmlNodeKind> flagsOf(XmlNodeKindValue kindValue) {
            XmlNodeKind[] array = XmlNodeKind.values();
            Arrays.sort(array);
            EnumSet<XmlNodeKind > kinds = EnumSet.noneOf(XmlNodeKind.class);
            int kindInt = kindValue.mValue;
            for (XmlNodeKind kind : array) {
                if ((kind.mUnderlyingValue.mValue & kindInt) == kind.mUnderlyingValue.mValue) {
                    kindInt -= kind.mUnderlyingValue.mValue;
                    kinds.add(kind);
                }
            }
            return kinds;
        }

        @Override
        public Enum<?> getEnumConstant() {
            return kindOf(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return flagsOf(this);
        }


        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object o) {
            if (o == null)
                return false;
            // Requires this exact class, not a subclass, and the same number.
            if (!o.getClass().equals(XmlNodeKindValue.class))
                return false;
            return (this.mValue == ((XmlNodeKindValue)o).mValue);
        }

        @Override
        protected int computeHashCode() {
            // Matches equalsValue: equal numbers always give equal hashes.
            return XmlNodeKindValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() { return new System_Xml(); }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            // Returns a copy, so callers cannot change this value through the result.
            return this.copy();
        }

        @Override
        public ValueType copyValue() {
            return copy();
        }

    }
}

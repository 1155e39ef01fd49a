/*
 * Lists seven reader states numbered 0 through 6 as consecutive integers. Each constant holds an
 * XmlReaderStateValue that converts between ints, the constant and EnumSets, with equality and
 * hashing by integer alone. fromSet sums the members' integers, and toSet keeps every constant
 * that shares at least one bit with the value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

public enum XmlReaderState {
    Start(XmlReaderStateValue.Start),//0 
    Prolog(XmlReaderStateValue.Prolog),//0x1
    Element(XmlReaderStateValue.Element),//0x2
    Attribute(XmlReaderStateValue.Attribute),//0x3
    Content(XmlReaderStateValue.Content),//0x4
    Closed(XmlReaderStateValue.Closed),//0x5
    Error(XmlReaderStateValue.Error);//0x6

    static public class XmlReaderStateValue extends com.belnevo.sfxnet.System.Enum {
        static public final int Start = 0;
        static public final int Prolog = 0x1;
        static public final int Element = 0x2;
        static public final int Attribute = 0x3;
        static public final int Content = 0x4;
        static public final int Closed = 0x5;
        static public final int Error = 0x6;

        /**
         * Public and mutable. The instance held by a constant is shared, so changing it affects
         * every lookup of that constant.
         */
        public int mValue;

        /**
         * Private, so outside code builds values through fromInt or the copy constructor; there is
         * no no-argument constructor.
         */
        private XmlReaderStateValue(int value) {
            this.mValue = value;
        }

        /**
         * mValue starts at 0, and copyFrom overwrites it with the constant's integer.
         */
        public XmlReaderStateValue(XmlReaderState e) {
            this.copyFrom(e.mUnderlyingValue);
        }
         
        static public XmlReaderStateValue fromInt(int value) {
            return new XmlReaderStateValue(value);
        }

        static public int getValue(XmlReaderStateValue e) {
            return e.mValue;
        }

        static public int valueOfEnum(com.belnevo.sfxnet.System.Enum e) {
            return getValue((XmlReaderStateValue) e);
        }

        static public int valueOfObject(com.belnevo.sfxnet.System.Object o) {
            return getValue((XmlReaderStateValue) o);
        }
        
        @Override
        public boolean isFlags() {
            return false;
        }
        
        static public XmlReaderStateValue underlyingOf(XmlReaderState e) {
            return e.mUnderlyingValue;
        }

        /**
         * Adds rather than ORs: {Prolog, Element} gives 1 + 2 = 3, the integer of Attribute, and
         * an empty set gives 0, the integer of Start.
         */
        static public XmlReaderStateValue fromSet(EnumSet<XmlReaderState> set) {
            int result = 0;

            for (XmlReaderState e : set) {
                result += e.mUnderlyingValue.mValue;
            }

            return new XmlReaderStateValue(result);
        }

        /**
         * Each integer from 0 through 6 maps to exactly one constant; 7 or any negative integer
         * throws IllegalArgumentException.
         */
        static public XmlReaderState toEnum(XmlReaderStateValue e) {
            for (XmlReaderState kind : XmlReaderState.values()) {
                if (kind.mUnderlyingValue.mValue == e.mValue) {
                    return kind;
                }
            }
            
            throw new IllegalArgumentException();
        }

        /**
         * Start, at 0, never appears, because 0 shares no bit with anything. For 3 the set is
         * {Prolog, Element, Attribute, Closed, Error}, since only Content (4) has no bit in common
         * with 3.
         */
        static public EnumSet<XmlReaderState> toSet(XmlReaderStateValue e) {
            EnumSet<XmlReaderState> set = EnumSet.noneOf(XmlReaderState.class);

            for (XmlReaderState constant : XmlReaderState.values()) {
                if ((constant.mUnderlyingValue.mValue & e.mValue) != 0) {
                    set.add(constant);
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

        /**
         * Requires the exact class, so a subclass instance with the same integer is not equal.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object o) {
            if (o == null) {
                return false;
            }
            
            if (!o.getClass().equals(XmlReaderStateValue.class)) {
                return false;
            }

            XmlReaderStateValue other = (XmlReaderStateValue) o;

            return this.mValue == other.mValue;
        }

        /**
         * Besides the class constant, depends only on mValue, matching equalsValue.
         */
        @Override
        protected int computeHashCode() {
            return XmlReaderStateValue.class.hashCode() + this.mValue;
        }

        
        static public Assembly GetAssembly() {
            return new System_Drawing();
        }

        /**
         * Returns a copy from cloneValue, not this instance.
         */
        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return this.cloneValue();
        }
	    
        public XmlReaderStateValue cloneValue() {
            return (XmlReaderStateValue) _memberwiseClone();
        }

        /**
         * srcObj must be an XmlReaderStateValue, or the cast throws ClassCastException.
         */
        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object srcObj) {
            super._shallowCopyFrom(srcObj);
            this.mValue = ((XmlReaderStateValue) srcObj).mValue; 
            return this;
        }

        public XmlReaderStateValue copyFrom(XmlReaderStateValue srcObj) {
            return (XmlReaderStateValue)this._shallowCopyFrom(srcObj);
        }

        @Override
        public ValueType copyValue() {
            return cloneValue();
        }
    }

    /**
     * One value object per constant, built in the constructor from the constant's integer.
     */
    public final XmlReaderStateValue mUnderlyingValue;

    private XmlReaderState(int value) {
        mUnderlyingValue = new XmlReaderStateValue(value);
    }
}

/*
 * Defines the eighteen XML node kinds, values 0 to 17, and each enum constant owns an
 * XmlNodeTypeValue that carries its integer. The nested value class repeats the integers as
 * compile-time constants so readers can switch on them. It also converts between integers, enum
 * constants and EnumSets. It overrides the copy, equality and hash members of its framework Enum
 * base.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.EnumSet;

public enum XmlNodeType 
{
	None(0), 
	Element(1), 
	Attribute(2), 
    Text(3), 
    CDATA(4), 
    EntityReference(5), 
    Entity(6), 
    ProcessingInstruction(7), 
    Comment(8), 
	Document(9), 
	DocumentType(10), 
	DocumentFragment(11), 
	Notation(12), 
	Whitespace(13), 
	SignificantWhitespace(14), 
	EndElement(15), 
	EndEntity(16), 
	XmlDeclaration(17);

	public static class XmlNodeTypeValue extends com.belnevo.sfxnet.System.Enum 
	{
		public final static int None = 0;
		public final static int Element = 1;
		public final static int Attribute = 2;
		public final static int Text = 3;
		public final static int CDATA = 4;
		public final static int EntityReference = 5;
		public final static int Entity = 6;
		public final static int ProcessingInstruction = 7;
		public final static int Comment = 8;
		public final static int Document = 9;
		public final static int DocumentType = 10;
		public final static int DocumentFragment = 11;
		public final static int Notation = 12;
		public final static int Whitespace = 13;
		public final static int SignificantWhitespace = 14;
		public final static int EndElement = 15;
		public final static int EndEntity = 16;
		public final static int XmlDeclaration = 17;
		
		/**
		 * Raw integer of the node kind; equality and hashing depend on it alone.
		 */
		public int mValue;
		
		private XmlNodeTypeValue(int value) {
			mValue = value;
		}
		
		/**
		 * Copies the integer out of the constant's own value object into this new instance instead
		 * of sharing that object.
		 */
		public XmlNodeTypeValue(XmlNodeType type) {
			copyFrom(type.mUnderlyingValue);
		}
		
		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(
				com.belnevo.sfxnet.System.Object o) {
			super._shallowCopyFrom(o);
			this.mValue = ((XmlNodeTypeValue) o).mValue;
			return this;
		}

		public XmlNodeTypeValue copyFrom(final XmlNodeTypeValue value) {
			return (XmlNodeTypeValue) _shallowCopyFrom(value);
		}

		public XmlNodeTypeValue copy() {
			return (XmlNodeTypeValue) _memberwiseClone();
		}

		public static XmlNodeTypeValue fromValue(int value) {
			return new XmlNodeTypeValue(value);
		}
		
		public static int getValue(XmlNodeTypeValue value) {
			return value.mValue;
		}
		
		public static int valueOfEnum(final com.belnevo.sfxnet.System.Enum e) {
			return getValue((XmlNodeTypeValue) e);
		}

		public static int valueOfObject(final com.belnevo.sfxnet.System.Object v) {
			return getValue((XmlNodeTypeValue) v);
		}

		@Override
		public boolean isFlags() {
			return false;
		}

		public static XmlNodeTypeValue getUnderlyingValue(XmlNodeType i) {
			return i.mUnderlyingValue;
		}

		/**
		 * Sums the values, so {Element, Attribute} gives 1 + 2 = 3; an empty set gives 0.
		 */
		public static XmlNodeTypeValue combineFlags(final EnumSet<XmlNodeType> flags) {
			int value = 0;
			for (XmlNodeType flag : flags) {
				XmlNodeTypeValue underlyingValue = flag.mUnderlyingValue;
				value += underlyingValue.mValue;
			}
			return new XmlNodeTypeValue(value);
		}

		/**
		 * Linear search over the constants; any integer outside 0 to 17 throws
		 * IllegalArgumentException.
		 */
		public static XmlNodeType toNodeType(XmlNodeTypeValue value) {
			for (XmlNodeType curType : XmlNodeType.values()) {
				if (curType.mUnderlyingValue.mValue == value.mValue) {
					return curType;
				}
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Adds every constant that shares at least one bit with the value, so None (0) is never
		 * included, and a value of 1 yields all nine odd-valued kinds, from Element through
		 * XmlDeclaration.
		 */
		public static EnumSet<XmlNodeType> toFlags(XmlNodeTypeValue flags) {
			EnumSet<XmlNodeType> set = EnumSet.noneOf(XmlNodeType.class);
			for (XmlNodeType curType : XmlNodeType.values()) {
				if ((curType.mUnderlyingValue.mValue & flags.mValue) != 0) {
					set.add(curType);
				}
			}
			return set;
		}

		@Override
		public Enum<?> getEnumConstant() {
			return toNodeType(this);
		}

		@Override
		public EnumSet<?> getFlags() {
			return toFlags(this);
		}

		@Override	
		protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) 
		{
			if (obj==null) {
				return false;
			}
			// Requires the exact class, so a subclass instance holding the same integer is not
			// equal.
			if (!obj.getClass().equals(XmlNodeTypeValue.class)) {
				return false;
			}
			return (this.mValue == ((XmlNodeTypeValue) obj).mValue);
		}

		@Override
		protected int computeHashCode() {
			// Consistent with equalsValue: equal integers give equal hashes.
			return XmlNodeTypeValue.class.hashCode() + mValue;
		}

		public static Assembly GetAssembly() 
		{
			return new System_Drawing();
		}

		@Override
		public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
			return copy();
		}

		@Override
		public ValueType copyValue() {
			return copy();
		}
	}
	
	public final XmlNodeTypeValue mUnderlyingValue;
	
	/**
	 * Each constant gets its own value object when the enum class initializes.
	 */
	XmlNodeType(int value) {
		mUnderlyingValue = new XmlNodeTypeValue(value);
	}

}

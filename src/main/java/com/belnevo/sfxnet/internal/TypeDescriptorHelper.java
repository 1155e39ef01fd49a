/*
 * Static helpers describing components: getConverter picks a converter from a type's code and, for
 * code 1, from its exact class, and getProperties wraps each PropertyInfoWrapper of a type in a
 * MemberPropertyDescriptor. The component-based getConverter and getProperties overloads resolve
 * the component's type and delegate to the Type-based form; the noCustomTypeDesc flags do not
 * affect those results.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;

public final class TypeDescriptorHelper extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 1796934762L;

	public static PropertyDescriptor createProperty(Type componentType, String name, Type type, Attribute[] attributes)
	{
		return null;
	}

	public static AttributeCollection getAttributes(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static String getComponentName(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		// Returns the full name of the component's runtime type.
		return component.GetType().getFullName();
	}

	public static String getClassName(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static TypeConverter getConverter(Type componentType)
	{
		// A null type gives no converter, as does any code or class not matched below.
		if (componentType == null)
			return null;
		// Codes are compared one by one; each matched code returns a new converter instance per
		// call.
		int typeCode = Type.getTypeCode(componentType);
		if (typeCode == 14) {
			return new DoubleConverter();
		}
		if (typeCode == 13)
		{
			return new StringTypeConverter();
		}
		if (typeCode == 18) {
			return new StringCastTypeConverter();
		} 
		if (typeCode == 9) {
			return new Int32Converter();
		} 
		if (typeCode == 11) {
			return new StringConverter();
		}
		if (typeCode == 3) {
			return new BooleanTypeConverter();
		} 
		if (typeCode == 4) {
			return new CharTypeConverter();
		}
		// Code 1 alone falls back to class tests, tried in this order: framework Enum subclasses
		// and Java enums, then exact matches for Point, Color, TimeSpan, DateTime and ImageCursor;
		// subclasses of those classes get no converter.
		if (typeCode == 1)
		{
			if (componentType.isSubclassOf(Type.fromClass(com.belnevo.sfxnet.System.Enum.class)))
				return new EnumConverter(componentType);
			if (Enum.class.isAssignableFrom(componentType.getJavaClass()))
				return new EnumConverter(componentType);
			if (componentType.sameClass(Type.fromClass(Point.class)))
				return new PointConverter();
			if (componentType.sameClass(Type.fromClass(Color.class)))
				return new ColorConverter();
			if (componentType.sameClass(Type.fromClass(TimeSpan.class)))
				return new TimeSpanTypeConverter();
			if (componentType.sameClass(Type.fromClass(DateTime.class)))
				return new DateTimeConverter();
			if (componentType.sameClass(Type.fromClass(ImageCursor.class)))
				return new CursorConverter();
		}
		
		return null;
	}

	public static TypeConverter getConverter(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		// Uses the Java class of the component, not its GetType result as getProperties does.
		return getConverter(Type.fromClass(component.getClass()));
	}

	public static CoreBase getDefaultEvent(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static PropertyDescriptor getDefaultProperty(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static com.belnevo.sfxnet.System.Object getEditor(com.belnevo.sfxnet.System.Object component, Type editorBaseType, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static EventDescriptorCollection getEvents(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static EventDescriptorCollection getEvents(com.belnevo.sfxnet.System.Object component, Attribute[] attributes, boolean noCustomTypeDesc)
	{
		return null;
	}

	public static PropertyDescriptorCollection getProperties(com.belnevo.sfxnet.System.Object component)
	{
		return getProperties(component.GetType());
	}

	public static PropertyDescriptorCollection getProperties(Type t)
	{
		// An empty attribute array means descriptors carry only the members' own attributes.
		return getProperties(t, new Attribute[0]);
	}

	public static PropertyDescriptorCollection getProperties(com.belnevo.sfxnet.System.Object component, boolean noCustomTypeDesc) {
		return getProperties(component.GetType());
	}

	public static PropertyDescriptorCollection getProperties(com.belnevo.sfxnet.System.Object component, Attribute[] attributes) {
		return getProperties(component.GetType(), attributes);
	}

	public static PropertyDescriptorCollection getProperties(Type t, Attribute[] attributes)
	{
		// Descriptors keep the order returned by getProperties, and every one receives the same
		// attribute array to merge.
		PropertyInfoWrapper[] members = t.getProperties();
		com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[] propertyDescriptors = new PropertyDescriptor[members.length];
		for (int i = 0; i < members.length; i++)
			propertyDescriptors[i] = new MemberPropertyDescriptor(members[i], attributes);
		return new PropertyDescriptorCollection(propertyDescriptors);
	}

	public static PropertyDescriptorCollection getProperties(com.belnevo.sfxnet.System.Object component, Attribute[] attributes, boolean noCustomTypeDesc) {
		return getProperties(component, attributes);
	}

	public static void refresh(com.belnevo.sfxnet.System.Object o)
	{
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}

	/**
	 * Adapts one PropertyInfoWrapper to the PropertyDescriptor API: reads and writes go straight
	 * to the wrapper with a null index, and the property is read-only exactly when the wrapper has
	 * no setter.
	 */
	static final class MemberPropertyDescriptor extends PropertyDescriptor
	{
		private PropertyInfoWrapper m_member;

		private MemberPropertyDescriptor(PropertyInfoWrapper member, Attribute[] attributes)
		{
			// The merged array is computed before the member is stored, which is why
			// mergeAttributes is static and takes the member as an argument.
			super(member.getName(), mergeAttributes(member, attributes));
			m_member = member;
		}

		/**
		 * Reset is refused and resetValue does nothing, so values change only through setValue.
		 */
		@Override
		public boolean canResetValue(com.belnevo.sfxnet.System.Object component)
		{
			return false;
		}

		@Override
		public com.belnevo.sfxnet.System.Object getValue(com.belnevo.sfxnet.System.Object component)
		{
			return m_member.getValue(component, null);
		}

		@Override
		public void resetValue(com.belnevo.sfxnet.System.Object component)
		{
		}

		@Override
		public void setValue(com.belnevo.sfxnet.System.Object component, com.belnevo.sfxnet.System.Object value)
		{
			m_member.setValue(component, value, null);
		}

		@Override
		public boolean shouldSerializeValue(com.belnevo.sfxnet.System.Object component)
		{
			return false;
		}

		@Override
		public Type getComponentType() { return m_member.getDeclaringType(); }

		@Override
		public Type getPropertyType() { return m_member.getPropertyType(); }

		@Override
		public boolean isReadOnly2() { return m_member.getSetter() == null; }

		/**
		 * Builds a new array with the member's own attributes first and the caller's after; a null
		 * from either side counts as empty. For member attributes [A, B] and caller attributes [C]
		 * the result is [A, B, C].
		 */
		private static Attribute[] mergeAttributes(PropertyInfoWrapper member, Attribute[] attributes)
		{
			Attribute[] parAttrs = (Attribute[]) (attributes != null ? attributes : new Attribute[0]);
			Attribute[] memberAttrs1 = (Attribute[]) member.getCustomAttributes(true);
			Attribute[] memberAttrs2;
			if (memberAttrs1 != null)
				memberAttrs2 = memberAttrs1;
			else
				memberAttrs2 = new Attribute[0];
			Attribute[] allAttributes = new Attribute[parAttrs.length + memberAttrs2.length];
			int i = 0;
			// Member attributes fill indexes from 0; the caller's start at memberAttrs2.length, so
			// nothing is overwritten.
			for (i = 0; i < memberAttrs2.length; i++)
				allAttributes[i] = memberAttrs2[i];
			for (i = 0; i < parAttrs.length; i++)
				allAttributes[memberAttrs2.length + i] = parAttrs[i];
			return allAttributes;
		}
	}
}

/*
 * Maps single values between plain Java types and their .NET-style wrappers. getNETObject picks a
 * wrapper by runtime class: boxed primitives, dates, big numbers, locales, DOM nodes, arrays and
 * lists, with anything else going into a JavaObjectWrapper. getAPIObject tests the .NET types in
 * turn and unwraps them. It ends with JavaObjectWrapper, so wrapped objects come back as
 * themselves. The singleton exposes both directions through the ObjectResolver interface.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.SByte;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.System.UInt64;
import com.belnevo.sfxnet.System.Xml.XmlNode;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Node;

public class JavaObjectResolver implements ObjectResolver {
	
	private static ObjectResolver instance = null;

	private JavaObjectResolver() {
	}

	public Object getNetObject(Object obj) {
		return getNETObject(obj);
	}

	public Object getApiObject(Object obj) {
		return getAPIObject(obj);
	}
	
	public static ObjectResolver getResolver() {
		if (instance == null) {
			instance = new JavaObjectResolver();
		}
		return instance;
	}
	
	public static Object getNETObject(Object obj) {
		if (obj == null) return null;
		// Values that are already .NET objects pass through, so converting twice does not wrap
		// twice.
		if (obj instanceof com.belnevo.sfxnet.System.Object) return (com.belnevo.sfxnet.System.Object)obj;
		Class<?> c = obj.getClass();

		// Boxed types are matched by exact class; Calendar and Node use isAssignableFrom so their
		// subclasses match, while a subclass of Date does not and falls through to the generic
		// wrapper.
		if (c.equals(Integer.class))
		{
			return Int32.Resolver.getNETObject((Integer)obj);
		}		
		if (c.equals(Double.class))
		{
			return com.belnevo.sfxnet.System.Double.Resolver.getNETObject((Double)obj);
		}		
		if (c.equals(String.class))
		{
			return com.belnevo.sfxnet.System.String.Resolver.getNETObject((String)obj);
		}
		if (c.equals(Boolean.class))
		{
			return com.belnevo.sfxnet.System.Boolean.Resolver.getNETObject((Boolean)obj);
		}
		if (c.equals(Float.class))
		{
			return Single.Resolver.getNETObject((Float)obj);
		}
		if (c.equals(Long.class))
		{
			return Int64.Resolver.getNETObject((Long)obj);
		}
		if (c.equals(Short.class))
		{
			return Int16.Resolver.getNETObject(((Short)obj).shortValue());
		}
		if (c.equals(Byte.class))
		{
			// A Java byte is signed, so it maps to SByte rather than Byte.
			return SByte.Resolver.getNETObject(((Byte)obj).byteValue());
		}
		if (c.equals(Character.class))
		{
			return Char.Resolver.getNETObject(((Character)obj).charValue());
		}
		
		if (Calendar.class.isAssignableFrom(obj.getClass()))
        {
            return DateTime.Resolver.getNETObject((Calendar)obj);
        }
		if (c.equals(Date.class))
		{
			return DateTime.Resolver.getNETObject((Date)obj);
		}		
		if (c.equals(BigDecimal.class))
		{
			return Decimal.Resolver.getNETObject((BigDecimal)obj);
		}		
		if (c.equals(BigInteger.class))
		{
			return UInt64.Resolver.getNETObject((BigInteger)obj);
		}
		if (c.equals(Locale.class))
		{
			return CultureInfo.Resolver.getNETObject((Locale)obj);
		}		
		if (Node.class.isAssignableFrom(c))
		{
			return XmlNode.Resolver.getNETObject(obj);
		}
		if (c.isArray())
		{
			return ObjectBoxer.boxPrimitiveArray(obj);
		}		
		if (List.class.isAssignableFrom(c))
		{
			return ObjectBoxer.boxList((List<?>)obj);
		}		
		
		// Any other type is wrapped here and unwrapped again by the last branch of getAPIObject.
		return ObjectBoxer.JavaObjectWrapper.wrap(obj);
	}

	public static Object getAPIObject(Object obj) {
		if (obj == null) return null;

		if (obj instanceof com.belnevo.sfxnet.System.Boolean)
		{
			return com.belnevo.sfxnet.System.Boolean.unwrapBoolean((com.belnevo.sfxnet.System.Boolean)obj);
		}
		if (obj instanceof com.belnevo.sfxnet.System.Byte)
		{
			return com.belnevo.sfxnet.System.Byte.unwrapByte((com.belnevo.sfxnet.System.Byte)obj);
		}
		if (obj instanceof com.belnevo.sfxnet.System.String)
		{
			return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)obj);
		}
		
		if (obj instanceof Int32)
		{
			return Int32.unwrapInt((Int32)obj);
		}
		if (obj instanceof SByte)
		{
			return SByte.toByte((SByte)obj);
		}
		if (obj instanceof Char)
		{
			return Char.toChar((Char)obj);
		}
		if (obj instanceof Int16)
		{
			return Int16.unwrapShort((Int16)obj);
		}
		if (obj instanceof UInt16)
		{
			// UInt16 and UInt32 widen to int and long, types wide enough for their full unsigned
			// range.
			return UInt16.toInt((UInt16)obj);
		}
		if (obj instanceof UInt32)
		{
			return UInt32.toLong((UInt32)obj);
		}
		if (obj instanceof Int64)
		{
			return Int64.unwrapLong((Int64)obj);
		}
		if (obj instanceof UInt64)
		{
			return UInt64.toLong((UInt64)obj);
		}
		if (obj instanceof Single)
		{
			return Single.getValue((Single)obj);
		}
		if (obj instanceof com.belnevo.sfxnet.System.Double)
		{
			return com.belnevo.sfxnet.System.Double.toPrimitive((com.belnevo.sfxnet.System.Double)obj);
		}
		if (obj instanceof Decimal)
		{
			// A Decimal comes back as a double, not the BigDecimal that getNETObject accepts, so a
			// round trip changes the Java type.
			return Decimal.toDouble((Decimal)obj);
		}
		if (obj instanceof DateTime)
		{
			return DateTime.Resolver.getAPIObject(obj);
		}
		if (obj instanceof TimeSpan)
		{
			return TimeSpan.Resolver.getAPIObject(obj);
		}
		if (obj instanceof CultureInfo)
		{
			return CultureInfo.Resolver.getAPIObject(obj);
		}
		if (obj instanceof XmlNode)
		{
			return XmlNode.Resolver.getAPIObject(obj);
		}
		
		if (obj instanceof Array)
		{
			return Array.toApiArray((Array)obj);
		}		
		
		if (obj instanceof ObjectBoxer.JavaObjectWrapper)
		{
			return ObjectBoxer.JavaObjectWrapper.unwrap(obj);
		}
				
		// .NET objects matching no branch are returned unchanged.
		return obj;
	}

}

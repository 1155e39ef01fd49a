/*
 * Creates a License for a type. It reads the type's first LicenseProviderAttribute, instantiates
 * the provider class that attribute names by reflection, and calls the provider's GetLicense
 * method with a new LicenseContext. A type without the attribute yields null, and every reflective
 * failure caught here is rethrown as LicenseException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LicenseManager2 extends com.belnevo.sfxnet.System.Object
{
	public static License create(Type runtimeType, com.belnevo.sfxnet.System.Object instance)
	{
		com.belnevo.sfxnet.System.Object[] provAttrs = runtimeType.getCustomAttributes(Type.fromClass(LicenseProviderAttribute.class), false);
		if (provAttrs == null || provAttrs.length == 0)
			return null;
		
		// Only the first provider attribute is used; Attribute.Resolver turns it back into the
		// Java annotation so that its provider class can be read.
		Class<?> provClass = ((LicenseProviderAttribute) Attribute.Resolver.getAPIObject((Attribute) provAttrs[0])).value();
		Object provider;
		try
		{
			// The provider needs an accessible no-argument constructor, and GetLicense is looked
			// up with exactly the parameter types (LicenseContext, Type, Object, boolean) that
			// LicenseProvider declares.
			provider = provClass.newInstance();
			Method m = provClass.getMethod("GetLicense", new Class[] { LicenseContext.class, Type.class, com.belnevo.sfxnet.System.Object.class, boolean.class });
			// allowExceptions is always passed as true.
			return (License) m.invoke(provider, new Object[] { new LicenseContext(), runtimeType, instance, new Boolean(true) });
		} catch (IllegalArgumentException e)
		{
			throw new LicenseException(runtimeType, instance, e.getMessage());
		} catch (IllegalAccessException e)
		{
			throw new LicenseException(runtimeType, instance, e.getMessage());
		} catch (InvocationTargetException e)
		{
			// When GetLicense itself throws, the message of the underlying cause is used instead
			// of the reflection wrapper's message.
			throw new LicenseException(runtimeType, instance, e.getCause().getMessage());
		}
		catch (SecurityException e) 
		{
			throw new LicenseException(runtimeType, instance, e.getMessage());
		} catch (NoSuchMethodException e) 
		{
			throw new LicenseException(runtimeType, instance, e.getMessage());
		} catch (InstantiationException e) 
		{
			throw new LicenseException(runtimeType, instance, e.getMessage());
		}
	}
	
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}

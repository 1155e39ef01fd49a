/*
 * Converts objects both ways between their API form and their NET form. It finds a resolver class
 * for the type and reflectively calls that class's static getNETObject or getAPIObject method.
 * TypeResolver locates the resolver as the class related to the type under the suffix Resolver,
 * with JavaObjectResolver as the fallback. A null input, an unresolvable type, a missing method or
 * a failed call each yield null rather than an exception.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.sfxUtils.JavaObjectResolver;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ObjectBridge {

	public static Object getNETObject(Object api) {
		if (api == null) {
			return null;
		}
		return convertToNet(api.getClass(), api);
	}

	public static Object getNETObjectByName(String typeName, Object api) {
		if (api == null) {
			return null;
		}
		Class<?> cls = TypeResolver.findType(typeName, api);
		return convertToNet(cls, api);
	}
	
	public static Object convertToNet(Class<?> cls, Object api) {
		if (api == null || cls == null) {
			return null;
		}
		
		// Types that already derive from the NET Object base need no conversion and are returned
		// unchanged.
		if (com.belnevo.sfxnet.System.Object.class.isAssignableFrom(cls)) {
			return api;
		}
		
		Class<?> resolver = findResolver(cls);
		Method m = findGetNetMethod(resolver, api);
		if (m == null) {
			return null;
		}
		return invoke(m, api);
	}

	public static Object getAPIObject(Object net) {
		if (net == null) {
			return null;
		}
		// The runtime class is first mapped through TypeMapper, which returns it unchanged when no
		// pairing is registered.
		return convertToApi(TypeMapper.toApiType(net.getClass()), net);
	}

	public static Object getAPIObjectByName(String dllName, String typeName, Object net) {
		if (!canResolve(typeName, net)) {
			return null;
		}
		Class<?> cls = TypeResolver.getClass(typeName);
		return convertToApi(cls, net);
	}
	
	public static Object convertToApi(Class<?> cls, Object net) {
		if (net == null || cls == null) {
			return null;
		}
		// Arrays bypass the resolver and are unboxed directly by ObjectBoxer.
		if (net instanceof Array) {
			return ObjectBoxer.unbox((Array) net);
		}
		Class<?> resolver = findResolver(cls);
		Method m = findGetApiMethod(resolver, net);
		if (m == null) {
			return null;
		}
		return invoke(m, net);
	}

	
	private static Class<?> findResolver(Class<?> cls) {
		Class<?> c = TypeResolver.findRelatedClass(cls, "Resolver");
		if (null != c) {
			return c;
		}
		return JavaObjectResolver.class;
	}
	
	private static boolean canResolve(String typeName, Object net) {
		return TypeResolver.findType(typeName, net) != null;
	}
	
	private static Method findGetNetMethod(Class<?> c, Object api) {
		return findMethod(c, "getNETObject", api);
	}

	private static Method findGetApiMethod(Class<?> c, Object net) {
		return findMethod(c, "getAPIObject", net);
	}

	/**
	 * Prefers a method whose parameter is exactly the argument's runtime class, then falls back to
	 * one taking Object.
	 */
	private static Method findMethod(Class<?> c, String name, Object arg) {
		Method m = TypeResolver.getMethod(c, name, arg.getClass());
		if (m != null) {
			return m;
		}
		return TypeResolver.getMethod(c, name, Object.class);
	}
	
	private static Object invoke(Method m, Object... args) {
		return invokeMethod(null, m, args);
	}

	/**
	 * A null source makes Method.invoke call a static method; reflection failures are printed and
	 * the result stays null, so callers cannot tell a failure from a null return.
	 */
	private static Object invokeMethod(Object source, Method m, Object... args) {
		Object result = null;

		try {
			result = m.invoke(source, args);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return result;
	}

}

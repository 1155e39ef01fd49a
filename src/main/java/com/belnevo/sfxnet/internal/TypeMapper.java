/*
 * Keeps a lazily created registry of paired API and NET classes; a lookup returns the paired
 * class, or the class itself when nothing is registered.
 */
package com.belnevo.sfxnet.internal;

import java.util.HashMap;

public class TypeMapper {

	private static HashMap<Class<?>, Class<?>> forwardMap;
	private static HashMap<Class<?>, Class<?>> reverseMap;
	
	public static Class<?> toNetType(Class<?> apiType) {
		return lookup(getForwardMap(), apiType);
	}

	public static Class<?> toApiType(Class<?> netType) {
		return lookup(getForwardMap(), netType);
	}
	
	/**
	 * Both directions go into the same map, so after register(A, N), toNetType(A) gives N and
	 * toApiType(N) gives A, and either method resolves from either side.
	 */
	public static void register(Class<?> apiType, Class<?> netType) {
		getForwardMap().put(apiType, netType);
		getForwardMap().put(netType, apiType);
	}
	
	private static Class<?> lookup(HashMap<Class<?>, Class<?>> map, Class<?> c) {
		Class<?> result = map.get(c);
		return (result == null) ? c : result;
	}

	private static HashMap<Class<?>, Class<?>> getForwardMap() {
		if (forwardMap == null) {
			forwardMap = new HashMap<Class<?>, Class<?>>();
		}
		return forwardMap;
	}
	
	private static HashMap<Class<?>, Class<?>> getReverseMap() {
		if (reverseMap == null) {
			reverseMap = new HashMap<Class<?>, Class<?>>();
		}
		return reverseMap;
	}

}

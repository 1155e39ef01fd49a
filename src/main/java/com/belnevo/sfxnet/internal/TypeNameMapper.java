package com.belnevo.sfxnet.internal;

import java.util.HashMap;

@Deprecated
public abstract class TypeNameMapper
{

	/**
	 * Shared across all mappers and both directions. A name that is cached by one mapper or
	 * direction is returned unchanged by the others. The synchronized methods lock per instance,
	 * not on this map.
	 */
	private static HashMap<String, String> cache = new HashMap<String, String>();

	public synchronized String toBinaryName(String sourceName)
	{
		if (sourceName == null)
			return null;
		
		String name = cache.get(sourceName);
		if (name != null)
			return name;
		
		// Nested-type '+' becomes '$'.
		name = mapToBinary(sourceName).replace('+', '$');
		cache.put(sourceName, name);
		
		return name;
	}

	public synchronized String toSourceName(String binaryName)
	{
		if (binaryName == null)
			return null;
		
		String name = cache.get(binaryName);
		if (name != null)
			return name;
		
		// Nested-type '$' becomes '+'.
		name = mapToSource(binaryName).replace('$', '+');
		cache.put(binaryName, name);
		
		return name;
	}

	protected abstract String mapToBinary(String sourceName);

	protected abstract String mapToSource(String binaryName);
}

package com.belnevo.sfxnet.internal;

import java.util.HashMap;

@Deprecated
public abstract class TypeNameMapper
{

	/**
	 * Held per mapper and per direction: cache for toBinaryName, sourceCache for toSourceName.
	 * The synchronized methods lock per instance, which guards both maps.
	 */
	private HashMap<String, String> cache = new HashMap<String, String>();

	private HashMap<String, String> sourceCache = new HashMap<String, String>();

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
		
		String name = sourceCache.get(binaryName);
		if (name != null)
			return name;
		
		// Nested-type '$' becomes '+'.
		name = mapToSource(binaryName).replace('$', '+');
		sourceCache.put(binaryName, name);
		
		return name;
	}

	protected abstract String mapToBinary(String sourceName);

	protected abstract String mapToSource(String binaryName);
}

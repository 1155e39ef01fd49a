/*
 * Passes every element through identity, which returns it unchanged, writing back in place; a null
 * array is returned as null.
 */
package com.belnevo.sfxnet.internal;

public class ObjectArrays
{
	public static Object[] identityAll(Object[] objArray)
	{
		
		if (objArray != null)
		{
			for (int i = 0 ; i < objArray.length ; i++)
				objArray[i] = identity(objArray[i]);
		} 
		
		return objArray;
	} 
	
	public static Object identity(Object obj)
	{
		return obj;
	} 
}

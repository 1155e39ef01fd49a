/*
 * Singleton Comparer that orders null before any non-null value and otherwise delegates to
 * compareTo2 on the first argument when it is IComparable, throwing otherwise.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ObjectComparer implements Comparer
{
	private ObjectComparer()
	{
	}

	public static final ObjectComparer comparer = new ObjectComparer();
	
	public int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y)
	{
		// Identical references, including two nulls, compare equal; so compare(null, null) is 0
		// and compare(null, a) is -1.
		if( x == y)
			return 0;
		if( x == null)
			return -1;
		if( y == null)
			return 1;
		
		if( x instanceof IComparable)
		{
			return ((IComparable)x).compareTo2(y); 
		}
		
		throw new InvalidArgumentException("Trying to compare non IComparable objects."); //$NON-NLS-1$
	}

	public static Assembly GetAssembly()
	{
		return new mscorlib();
	}
}

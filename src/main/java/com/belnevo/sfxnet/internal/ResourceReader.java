/*
 * Contract for resource readers: enumerable and disposable, with a typed enumerator from
 * getReader; the nested Factory only supplies the mscorlib assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ResourceReader extends IEnumerable, Disposable
{
	public TypedEnumerator getReader();

	public void dispose();

	static class Factory
	{
		public static Assembly GetAssembly()
		{
			return new mscorlib();
		}
	}
}

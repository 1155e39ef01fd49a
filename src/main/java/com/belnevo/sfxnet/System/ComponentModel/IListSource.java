/*
 * Describes an object that supplies an IList through getList, plus a flag method; a nested class
 * returns the assembly.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract interface IListSource {
	boolean containsListCollection();

	IList getList();

	public static class ListSourceAssemblyAccess {
		public static Assembly GetAssembly() {
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}

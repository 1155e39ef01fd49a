/*
 * Takes all list behavior from TableLayoutStyleCollection. Its only addition is a static
 * GetAssembly that builds a new System_Windows_Forms object on every call.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class TableLayoutRowStyleCollection extends TableLayoutStyleCollection implements ICollection, IEnumerable, IList
{
	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}
}

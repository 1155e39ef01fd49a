/*
 * A BindingsCollection tied to the Marker2 owner given at construction; as written it keeps no
 * bindings, reports a count of 0, and returns null from both createBinding and getEnumerator, so
 * callers must be ready for null.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PropertyChangeInfo;
import com.belnevo.sfxnet.internal.Marker2;

public class ControlBindingsCollection
	extends BindingsCollection
{
	Marker2 owner;

	public ControlBindingsCollection(Marker2 owner)
	{
		this.owner = owner;
	}
	@Override
	public int getCount()
	{
		return 0;
	}
	public void Add(PropertyChangeInfo info)
	{

	}
	public PropertyChangeInfo createBinding(String propertyName, com.belnevo.sfxnet.System.Object dataSource, String dataMember)
	{
		return null;
	}
	@Override
	public IEnumerator getEnumerator()
	{
		return null;
	}

	public void remove(PropertyChangeInfo value)
	{

	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}
	private static final long serialVersionUID = 33296788L;
}

/*
 * Repeats AbstractBindingHost's members unchanged: getDescriptor returns null, setDescriptor and
 * dispose do nothing, and static GetAssembly returns a new System_Web.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class AbstractBindingAdapter extends AbstractBindingHost implements DescriptorHolder, Disposable {
	@Override
	public NamedItem getDescriptor() { return null; }
	
	@Override
	public void setDescriptor(NamedItem value) {}

	@Override
	public void dispose() {}
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

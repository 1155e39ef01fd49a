/*
 * Declares a disposable container that lists its components and adds or removes them by descriptor
 * holder; the nested holder's GetAssembly returns a new System assembly object per call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.ComponentCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface ComponentContainer extends Disposable
{

	ComponentCollection getComponentList();

	void addComponent(DescriptorHolder parent);

	void removeComponent(DescriptorHolder parent);

	public static class ContainerHolder
	{

		public static Assembly GetAssembly()
		{
			return new com.belnevo.sfxnet.Assemblies.System();
		}
	}
}

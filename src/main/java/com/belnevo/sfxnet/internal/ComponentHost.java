/*
 * Interface extending TypeConverter2 that exposes a ComponentContainer, maps a Type to a
 * DescriptorHolder and wraps a DescriptorHolder into a HandlerTag.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public interface ComponentHost extends TypeConverter2
{

	ComponentContainer getComponents();

	DescriptorHolder resolve(Type type);

	HandlerTag wrap(DescriptorHolder handler);

	static public Assembly GetAssembly(){
		return new System_Windows_Forms();
	}

	static public final class Nested extends com.belnevo.sfxnet.System.Object{
		static public final class Inner extends com.belnevo.sfxnet.System.Object{
			/**
			 * Returns null on every call, so code that takes a host from here must handle null.
			 */
			static public ComponentHost create(){
				return null;
			}
		}
	}
}

/*
 * ComponentBase subtype that adds the HandlerTag interface and no behaviour of its own beyond
 * GetAssembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Design;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DesignComponent2 extends  ComponentBase 
	implements HandlerTag, Disposable
{

	public static Assembly GetAssembly()
	{
		return new System_Design();
	}
}

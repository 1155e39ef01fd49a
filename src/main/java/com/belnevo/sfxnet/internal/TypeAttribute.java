/*
 * Attribute subclass constructed with a Type; it stores no state.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Type;

public class TypeAttribute extends Attribute
{
	public TypeAttribute(Type classType)
	{
	}
}

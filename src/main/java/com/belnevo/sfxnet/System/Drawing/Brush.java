/*
 * Abstract root for brushes: a concrete subclass such as SolidBrush supplies getPaint, and the
 * Copyable and Disposable contracts are left to subclasses.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.Disposable;

import java.io.Serializable;

/**
 * Base of the brushes: each gives the java.awt.Paint that Graphics fills with.
 */
public abstract class Brush extends AbstractObject implements Copyable, Disposable, Serializable
{
	private static final long serialVersionUID = 5826853453404211163L;

	public abstract java.awt.Paint getPaint();

	/**
	 * Creates a new System_Drawing object on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}

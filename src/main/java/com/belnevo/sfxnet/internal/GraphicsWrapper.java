/*
 * Holds the Graphics2D given at construction and hands back that same object from getGraphics;
 * GetAssembly returns a new drawing-assembly object.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Graphics2D;

public final class GraphicsWrapper extends AbstractObject
{
	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	public GraphicsWrapper(Graphics2D g)
	{
		this.mGraphics = null;
		this.mGraphics = g;
	}

	public Graphics2D getGraphics()
	{
		return this.mGraphics;
	}

	private Graphics2D mGraphics;
}

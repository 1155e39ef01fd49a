/*
 * Builds Pen objects from the shared system colors in SystemColors: each accessor reads one color
 * through its SystemColors getter and wraps it in a new Pen, so every call returns a fresh Pen
 * while the underlying Color is the single instance SystemColors holds.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class SystemBrushes2 extends com.belnevo.sfxnet.System.Object
{
	public static Pen controlBrush()
	{
		return new Pen(SystemColors.getControl());
	}

	public static Pen controlTextBrush()
	{
		return new Pen(SystemColors.getControlText());
	}

	public static Pen highlightBrush()
	{
		return new Pen(SystemColors.getHighlight());
	}

	public static Pen controlDarkBrush()
	{
		return new Pen(SystemColors.getControlDark());
	}

	public static Pen controlDarkDarkBrush()
	{
		return new Pen(SystemColors.getControlDarkDark());
	}

	public static Pen inactiveBorderBrush()
	{
		return new Pen(SystemColors.getInactiveBorder());
	}
	
	/**
 	 * Returns the assembly this class belongs to.
 	 * 
 	 * @return the System.Drawing assembly
 	 */
	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}

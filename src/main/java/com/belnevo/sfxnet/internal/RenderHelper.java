/*
 * Holds two static render hooks: drawBorder leaves the graphics untouched for any rectangle and
 * pixel count, and isActive returns false on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * @exclude
 */
public final class RenderHelper extends com.belnevo.sfxnet.System.Object
{
  public static Assembly GetAssembly()
  {
    return new System_Windows_Forms();
  }

	public static void drawBorder(Graphics graphics, Rectangle rect, int pixels)
	{
	}

	public static boolean isActive()
	{
		return false;
	}
}

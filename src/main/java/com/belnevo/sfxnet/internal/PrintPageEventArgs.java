/*
 * Arguments for one print-page callback: the Graphics to draw with, the margin bounds to draw
 * within, and a hasMorePages flag that starts false and that handlers may set. PrintDocument
 * builds one instance each time it renders a page and shares it across all of its page handlers.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PrintPageEventArgs extends EventArgs
{
	public PrintPageEventArgs(Graphics graphics, Rectangle marginBounds)
	{
		this.graphics = graphics;
		this.hasMorePages = false;
		this.marginBounds = marginBounds;
	}

	public Graphics getGraphics()
	{
		return graphics;
	}

	public boolean getHasMorePages()
	{
		return hasMorePages;
	}

	public void setHasMorePages(boolean value)
	{
		hasMorePages = value;
	}

	public Rectangle getMarginBounds()
	{
		return marginBounds;
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	private Graphics graphics;
	private boolean hasMorePages;
	private Rectangle marginBounds;
}

/*
 * Holds the data of one mouse event: a button code, click count, position and wheel delta, either
 * copied from an AWT MouseEvent or given directly. The AWT path maps the AWT button constants onto
 * fixed integer codes and never sets delta, so delta stays 0. The nested Resolver converts between
 * this object and the com.belnevo.MouseEvent wrapper in both directions.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.event.MouseEvent;

public class MouseEventArgs extends EventArgs
{
	/**
	 * One of the codes chosen in the AWT constructor, or any value a caller passes to the
	 * five-argument constructor.
	 */
	private int button;
	private int clickCount;
	private int x;
	private int y;
	private int delta;

	public MouseEventArgs(MouseEvent e)
	{
		this(e, false);
	}

	/**
	 * The switch runs first and px overrides it, so a right-button event built with px true
	 * reports the Left code.
	 */
	public MouseEventArgs(MouseEvent e, boolean px)
	{
		switch (e.getButton())
		{
			case MouseEvent.BUTTON1:
				this.button = 1048576; // Left
				break;

			case MouseEvent.BUTTON2:
				this.button = 4194304; // Middle
				break;

			case MouseEvent.BUTTON3:
				this.button = 2097152; // Right
				break;

			default:
				this.button = 0; // None
				break;
		}

		if (px)
		{
			this.button = 1048576; // Left
		}

		this.clickCount = e.getClickCount();
		// AWT reports x and y relative to the component that fired the event.
		this.x = e.getX();
		this.y = e.getY();
	}

	public MouseEventArgs(int nButton, int nClickCount, int nX, int nY, int nDelta)
	{
		this.button = nButton;
		this.clickCount = nClickCount;
		this.x = nX;
		this.y = nY;
		this.delta = nDelta;
	}

	public int getButton()
	{
		return this.button;
	}

	public int getClickCount()
	{
		return this.clickCount;
	}

	public int getDelta()
	{
		return this.delta;
	}

	public Point getLocation()
	{
		return new Point(this.x, this.y);
	}

	public int getX()
	{
		return this.x;
	}

	public int getY()
	{
		return this.y;
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	// =================================================================================
	// Resolver class
	public static class Resolver
	{
		/**
		 * A null input gives null. A com.belnevo.MouseEvent gives the object its reserved()
		 * returns, cast to MouseEventArgs. Any other type throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof com.belnevo.MouseEvent)
			{
				return (MouseEventArgs)((com.belnevo.MouseEvent)apiObject).reserved();
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Reverse of getNETObject: null stays null, and a MouseEventArgs is wrapped together with
		 * its owner in a new com.belnevo.MouseEvent.
		 */
		public static Object getAPIObject(Object owner, Object owObject)
		{
			if (owObject == null)
			{	
				return null;
			}
			if (owObject instanceof MouseEventArgs)
			{
				return new com.belnevo.MouseEvent(owner, (MouseEventArgs)owObject);
			}	
			throw new IllegalArgumentException();
		}
	}
}

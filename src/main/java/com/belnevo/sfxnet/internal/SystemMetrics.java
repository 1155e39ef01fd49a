/*
 * Static desktop metrics: fixed answers for theming (false), spacing (8), offset (0) and grip size
 * (4 by 4), plus screen bounds from the maximum window bounds and the menu font from the current
 * Swing look and feel.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.GraphicsEnvironment;

import javax.swing.UIManager;

public class SystemMetrics extends com.belnevo.sfxnet.System.Object {
	public static boolean isThemed() {
		return false;
	}

	public static int getSpacing() {
		return 8;
	}

	public static int getOffset() {
		return 0;
	}

	public static Rectangle getScreenBounds() {
		// These bounds leave out task bars and menu bars, and cover only the main screen's usable
		// area.
		java.awt.Rectangle r = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

		Rectangle bounds = Rectangle.Resolver.getNETObject(r);

		return bounds;
	}

	public static Size getGripSize() {
		return new Size(4, 4);
	}

	public static Font getMenuFont() {
	    // Reads the look and feel's Menu.font entry, so switching look and feel changes the
	    // result.
	    return Font.Resolver.getNETObject(UIManager.getFont("Menu.font"));
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
}

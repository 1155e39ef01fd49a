package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.SystemColor;

/**
 * Each method builds a new brush from the current java.awt.SystemColor, so nothing is cached or
 * shared.
 */
public final class SystemBrushes extends com.belnevo.sfxnet.System.Object {
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of a Windows button face.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of a Windows button face.
	public static Brush controlBrush() {
		return new SolidBrush(SystemColor.control);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of a Windows button shadow.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of a Windows button shadow.
	public static Brush controlShadowBrush() {
		return new SolidBrush(SystemColor.controlShadow);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the dark shadow color of a 3-D element.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the dark shadow color of a 3-D element.
	public static Brush controlDarkShadowBrush() {
		return new SolidBrush(SystemColor.controlDkShadow);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of the face color of a 3-D
	// element.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of the face color of a 3-D element.
	public static Brush controlFaceBrush() {
		// Face and control brushes use the same SystemColor.control.
		return new SolidBrush(SystemColor.control);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of a Windows button text.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of a Windows button text.
	public static Brush controlTextBrush() {
		return new SolidBrush(SystemColor.controlText);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of the ToolTip background.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of the ToolTip background.
	public static Brush infoBrush() {
		return new SolidBrush(SystemColor.info);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of inactive text.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of inactive text.
	public static Brush inactiveTextBrush() {
		return new SolidBrush(SystemColor.textInactiveText);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of the window background.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of the window background.
	public static Brush windowBrush() {
		return new SolidBrush(SystemColor.window);
	}

	//
	// Summary:
	// Gets a solid System.Drawing.Brush with the color of the window text.
	//
	//
	// Returns:
	// A solid System.Drawing.Brush with the color of the window text.
	public static Brush windowTextBrush() {
		return new SolidBrush(SystemColor.windowText);
	}

	public static Assembly GetAssembly() {
		return new System_Drawing();
	}
}

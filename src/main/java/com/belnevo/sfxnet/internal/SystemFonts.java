/*
 * Supplies the tooltip font from the current Swing look-and-feel defaults, converted to this
 * library's Font type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import javax.swing.UIManager;

public final class SystemFonts extends com.belnevo.sfxnet.System.Object
{

	public static Font getToolTipFont()
	{
		java.awt.Font result = UIManager.getFont("ToolTip.font");
		// Falls back to Label.font when the look and feel defines no ToolTip.font entry.
		if (result == null)
			result = UIManager.getFont("Label.font");

		return Font.Resolver.getNETObject(result);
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

/*
 * Provides a fixed table of named system colors, built once when the class is initialized. The
 * static initializer creates one Color per name from a java.awt.SystemColor (or, for two names, a
 * fixed AWT color), stores it in a private static field, and records the lowercased name in
 * knownColorNames. The getters return those stored instances, isKnownColorName checks a name
 * against the set ignoring case, and getAwtColor maps a numeric code to one getter and converts
 * its result to java.awt.Color. Nothing is written to these fields after initialization.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.HashSet;

public final class SystemColors extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Lowercased forms of the 33 color names added in the static initializer; lookups in
	 * isKnownColorName depend on every entry being lowercase.
	 */
	private static final HashSet<String> knownColorNames;
	
	/**
	 * Every getter returns the same instance stored by the static initializer, so all callers
	 * share one Color object per name rather than receiving a copy.
	 */
	public static Color getActiveBorder()
	{
		return activeBorder;
	}
	public static Color getActiveCaption()
	{
		return activeCaption;
	}
	public static Color getActiveCaptionText()
	{
		return activeCaptionText;
	}
	public static Color getAppWorkspace()
	{
		return appWorkspace;
	}
	public static Color getButtonFace()
	{
		return buttonFace;
	}
	public static Color getButtonHighlight()
	{
		return buttonHighlight;
	}
	public static Color getButtonShadow()
	{
		return buttonShadow;
	}
	public static Color getControl()
	{
		return control;
	}
	public static Color getControlDark()
	{
		return controlDark;
	}
	public static Color getControlDarkDark()
	{
		return controlDarkDark;
	}
	public static Color getControlLight()
	{
		return controlLight;
	}
	public static Color getControlLightLight()
	{
		return controlLightLight;
	}
	public static Color getControlText()
	{
		return controlText;
	}
	public static Color getDesktop()
	{
		return desktop;
	}
	public static Color getGradientActiveCaption()
	{
		return gradientActiveCaption;
	}
	public static Color getGradientInactiveCaption()
	{
		return gradientInactiveCaption;
	}
	public static Color getGrayText()
	{
		return grayText;
	}
	public static Color getHighlight()
	{
		return highlight;
	}
	public static Color getHighlightText()
	{
		return highlightText;
	}
	public static Color getHotTrack()
	{
		return hotTrack;
	}
	public static Color getInactiveBorder()
	{
		return inactiveBorder;
	}
	public static Color getInactiveCaption()
	{
		return inactiveCaption;
	}
	public static Color getInactiveCaptionText()
	{
		return inactiveCaptionText;
	}
	public static Color getInfo()
	{
		return info;
	}
	public static Color getInfoText()
	{
		return infoText;
	}
	public static Color getMenu()
	{
		return menu;
	}
	public static Color getMenuBar()
	{
		return menuBar;
	}
	public static Color getMenuHighlight()
	{
		return menuHighlight;
	}
	public static Color getMenuText()
	{
		return menuText;
	}
	public static Color getScrollBar()
	{
		return scrollBar;
	}
	public static Color getWindow()
	{
		return window;
	}
	public static Color getWindowFrame()
	{
		return windowFrame;
	}
	public static Color getWindowText()
	{
		return windowText;
	}
	
	/**
	 * Matches case-insensitively by lowercasing the argument before the lookup, so "controltext"
	 * and "CONTROLTEXT" both return true just as "ControlText" does. A null name throws
	 * NullPointerException from the toLowerCase call.
	 */
	public static boolean isKnownColorName(String name)
	{
		return knownColorNames.contains(name.toLowerCase());
	}
	
	/**
	 * Maps a numeric code to one of the system colors and returns its AWT form via toAwtColor. The
	 * codes fall in two ranges, 1 to 26 and 168 to 174, each labelled by its case comment; any
	 * other value, such as 0 or 100, matches no case and yields null.
	 */
	public static java.awt.Color getAwtColor(int knownColor)
	{
		// Stays null when no case matches, which is what the caller receives for an unknown code.
		java.awt.Color result = null;
		switch (knownColor)
		{
			case 1: // ActiveBorder
				result = getActiveBorder().toAwtColor();
				break;
			case 2: // ActiveCaption
				result = getActiveCaption().toAwtColor();
				break;
			case 3: // ActiveCaptionText
				result = getActiveCaptionText().toAwtColor();
				break;
			case 4: // AppWorkspace
				result = getAppWorkspace().toAwtColor();
				break;
			case 5: // Control
				result = getControl().toAwtColor();
				break;
			case 6: // ControlDark
				result = getControlDark().toAwtColor();
				break;
			case 7: // ControlDarkDark
				result = getControlDarkDark().toAwtColor();
				break;
			case 8: // ControlLight
				result = getControlLight().toAwtColor();
				break;
			case 9: // ControlLightLight
				result = getControlLightLight().toAwtColor();
				break;
			case 10: // ControlText
				result = getControlText().toAwtColor();
				break;
			case 11: // Desktop
				result = getDesktop().toAwtColor();
				break;
			case 12: // GrayText
				result = getGrayText().toAwtColor();
				break;
			case 13: // Highlight
				result = getHighlight().toAwtColor();
				break;
			case 14: // HighlightText
				result = getHighlightText().toAwtColor();
				break;
			case 15: // HotTrack
				result = getHotTrack().toAwtColor();
				break;
			case 16: // InactiveBorder
				result = getInactiveBorder().toAwtColor();
				break;
			case 17: // InactiveCaption
				result = getInactiveCaption().toAwtColor();
				break;
			case 18: // InactiveCaptionText
				result = getInactiveCaptionText().toAwtColor();
				break;
			case 19: // Info
				result = getInfo().toAwtColor();
				break;
			case 20: // InfoText
				result = getInfoText().toAwtColor();
				break;
			case 21: // Menu
				result = getMenu().toAwtColor();
				break;
			case 22: // MenuText
				result = getMenuText().toAwtColor();
				break;
			case 23: // ScrollBar
				result = getScrollBar().toAwtColor();
				break;
			case 24: // Window
				result = getWindow().toAwtColor();
				break;
			case 25: // WindowFrame
				result = getWindowFrame().toAwtColor();
				break;
			case 26: // WindowText
				result = getWindowText().toAwtColor();
				break;
			// The second range starts here: for example getAwtColor(168) reads buttonFace, which
			// the static initializer built from SystemColor.control, the same source as Control at
			// code 5.
			case 168: // ButtonFace
				result = getButtonFace().toAwtColor();
				break;
			case 169: // ButtonHighlight
				result = getButtonHighlight().toAwtColor();
				break;
			case 170: // ButtonShadow
				result = getButtonShadow().toAwtColor();
				break;
			case 171: // GradientActiveCaption
				result = getGradientActiveCaption().toAwtColor();
				break;
			case 172: // GradientInactiveCaption
				result = getGradientInactiveCaption().toAwtColor();
				break;
			case 173: // MenuBar
				result = getMenuBar().toAwtColor();
				break;
			case 174: // MenuHighlight
				result = getMenuHighlight().toAwtColor();
				break;
		}
		return result;
	}

	/**
	 * Runs once on class initialization, before any getter can be reached, and fills every color
	 * field plus the name set. Each block follows the same three steps: set name, build the Color
	 * from that name and an AWT color, and add the lowercased name to knownColorNames. The fields
	 * are declared below this block; assigning them here is allowed because only their simple
	 * names appear on the left of an assignment.
	 */
	static
	{
		// 26 is only the starting capacity; the HashSet grows as the 33 names below are added.
		knownColorNames = new HashSet<String>(26);
		// Reused for each entry so the same string feeds both the Color constructor and the name
		// set, keeping the two in step.
		String name;

		name = "ActiveBorder";
		// ActiveBorder takes its value from the AWT active caption border color.
		activeBorder = new Color(name, java.awt.SystemColor.activeCaptionBorder);
		knownColorNames.add(name.toLowerCase());
			
		name = "ActiveCaption";
		activeCaption = new Color(name, java.awt.SystemColor.activeCaption);
		knownColorNames.add(name.toLowerCase());
			
		name = "ActiveCaptionText";
		activeCaptionText = new Color(name, java.awt.SystemColor.activeCaptionText);
		knownColorNames.add(name.toLowerCase());
			
		name = "AppWorkspace";
		// AppWorkspace reads white through SystemColor, which inherits that constant from
		// java.awt.Color, so this entry is a fixed white rather than a desktop setting.
		appWorkspace = new Color(name, java.awt.SystemColor.white);
		knownColorNames.add(name.toLowerCase());
			
		name = "ButtonFace";
		// ButtonFace and Control both use SystemColor.control; likewise ButtonShadow and
		// ControlDark share controlShadow, and ButtonHighlight and ControlLight share
		// controlHighlight, so each pair is built from the same AWT source under different names.
		buttonFace = new Color(name, java.awt.SystemColor.control);
		knownColorNames.add(name.toLowerCase());
			
		name = "ButtonHighlight";
		buttonHighlight = new Color(name, java.awt.SystemColor.controlHighlight);
		knownColorNames.add(name.toLowerCase());
			
		name = "ButtonShadow";
		buttonShadow = new Color(name, java.awt.SystemColor.controlShadow);
		knownColorNames.add(name.toLowerCase());
			
		name = "Control";
		control = new Color(name, java.awt.SystemColor.control);
		knownColorNames.add(name.toLowerCase());
			
		name = "ControlDark";
		controlDark = new Color(name, java.awt.SystemColor.controlShadow);
		knownColorNames.add(name.toLowerCase());
			
		name = "ControlDarkDark";
		controlDarkDark = new Color(name, java.awt.SystemColor.controlDkShadow);
		knownColorNames.add(name.toLowerCase());
			
		name = "ControlLight";
		controlLight = new Color(name, java.awt.SystemColor.controlHighlight);
		knownColorNames.add(name.toLowerCase());
			
		name = "ControlLightLight";
		controlLightLight = new Color(name, java.awt.SystemColor.controlLtHighlight);
		knownColorNames.add(name.toLowerCase());
			
		name = "ControlText";
		controlText = new Color(name, java.awt.SystemColor.controlText);
		knownColorNames.add(name.toLowerCase());
			
		name = "Desktop";
		desktop = new Color(name, java.awt.SystemColor.desktop);
		knownColorNames.add(name.toLowerCase());
			
		name = "GradientActiveCaption";
		// The gradient caption entries reuse the plain caption colors, activeCaption here and
		// inactiveCaption for GradientInactiveCaption, so each is built from the same source as
		// its plain counterpart.
		gradientActiveCaption = new Color(name, java.awt.SystemColor.activeCaption);
		knownColorNames.add(name.toLowerCase());
			
		name = "GradientInactiveCaption";
		gradientInactiveCaption = new Color(name, java.awt.SystemColor.inactiveCaption);
		knownColorNames.add(name.toLowerCase());
			
		name = "GrayText";
		grayText = new Color(name, java.awt.SystemColor.textInactiveText);
		knownColorNames.add(name.toLowerCase());
			
		name = "Highlight";
		highlight = new Color(name, java.awt.SystemColor.textHighlight);
		knownColorNames.add(name.toLowerCase());
			
		name = "HighlightText";
		highlightText = new Color(name, java.awt.SystemColor.textHighlightText);
		knownColorNames.add(name.toLowerCase());
			
		name = "HotTrack";
		// HotTrack has no SystemColor source and is built from the fixed RGB value 0, 102, 204.
		hotTrack = new Color(name, new java.awt.Color(0, 102, 204));
		knownColorNames.add(name.toLowerCase());
			
		name = "InactiveBorder";
		inactiveBorder = new Color(name, java.awt.SystemColor.inactiveCaptionBorder);
		knownColorNames.add(name.toLowerCase());
			
		name = "InactiveCaption";
		inactiveCaption = new Color(name, java.awt.SystemColor.inactiveCaption);
		knownColorNames.add(name.toLowerCase());
			
		name = "InactiveCaptionText";
		inactiveCaptionText = new Color(name, java.awt.SystemColor.inactiveCaptionText);
		knownColorNames.add(name.toLowerCase());
			
		name = "Info";
		info = new Color(name, java.awt.SystemColor.info);
		knownColorNames.add(name.toLowerCase());
			
		name = "InfoText";
		infoText = new Color(name, java.awt.SystemColor.infoText);
		knownColorNames.add(name.toLowerCase());
			
		name = "Menu";
		menu = new Color(name, java.awt.SystemColor.menu);
		knownColorNames.add(name.toLowerCase());
			
		name = "MenuBar";
		// MenuBar shares SystemColor.menu with Menu, and MenuHighlight below shares textHighlight
		// with Highlight.
		menuBar = new Color(name, java.awt.SystemColor.menu);
		knownColorNames.add(name.toLowerCase());
			
		name = "MenuHighlight";
		menuHighlight = new Color(name, java.awt.SystemColor.textHighlight);
		knownColorNames.add(name.toLowerCase());
			
		name = "MenuText";
		menuText = new Color(name, java.awt.SystemColor.menuText);
		knownColorNames.add(name.toLowerCase());
			
		name = "ScrollBar";
		scrollBar = new Color(name, java.awt.SystemColor.scrollbar);
		knownColorNames.add(name.toLowerCase());
			
		name = "Window";
		window = new Color(name, java.awt.SystemColor.window);
		knownColorNames.add(name.toLowerCase());
			
		name = "WindowFrame";
		// WindowFrame maps to the AWT window border color.
		windowFrame = new Color(name, java.awt.SystemColor.windowBorder);
		knownColorNames.add(name.toLowerCase());
			
		name = "WindowText";
		windowText = new Color(name, java.awt.SystemColor.windowText);
		knownColorNames.add(name.toLowerCase());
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
	
	/**
	 * Assigned only in the static initializer above; none of these fields has an initializer of
	 * its own, so the values set there are the ones the getters return.
	 */
	private static  Color activeBorder;
	private static  Color activeCaption;
	private static  Color activeCaptionText;
	private static  Color appWorkspace;
	private static  Color buttonFace;
	private static  Color buttonHighlight;
	private static  Color buttonShadow;
	private static  Color control;
	private static  Color controlDark;
	private static  Color controlDarkDark;
	private static  Color controlLight;
	private static  Color controlLightLight;
	private static  Color controlText;
	private static  Color desktop;
	private static  Color gradientActiveCaption;
	private static  Color gradientInactiveCaption;
	private static  Color grayText;
	private static  Color highlight;
	private static  Color highlightText;
	private static  Color hotTrack;
	private static  Color inactiveBorder;
	private static  Color inactiveCaption;
	private static  Color inactiveCaptionText;
	private static  Color info;
	private static  Color infoText;
	private static  Color menu;
	private static  Color menuBar;
	private static  Color menuHighlight;
	private static  Color menuText;
	private static  Color scrollBar;
	private static  Color window;
	private static  Color windowFrame;
	private static  Color windowText;
}

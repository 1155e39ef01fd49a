/*
 * Maps KnownColor numbers to named Color values and back. Web colours come from two parallel
 * tables, WEB_NAMES and WEB_ARGB, indexed from FIRST_WEB_COLOR. System colours use two name tables
 * numbered from 1 and from FIRST_LATE_SYSTEM_COLOR, and their colour is fetched from SystemColors
 * by number. fromIndex goes from number to colour, indexOf goes from name to number with 0 meaning
 * not found, and isKnownColor rests on indexOf.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The known-colour table, numbered as the framework's KnownColor: 1 to 26 and 168 to 174 are the
 * system colours (taken from SystemColors), 27 is Transparent and 28 to 167 the web colours in
 * alphabetical order.
 */
public final class ColorFactory extends com.belnevo.sfxnet.System.Object
{
	private static final long serialVersionUID = 4191503672580931166L;

	/**
	 * Web table index 0 (Transparent) is number 27, so number = 27 + index; with 141 names the web
	 * range ends at 167.
	 */
	private static final int FIRST_WEB_COLOR = 27;
	/**
	 * Sits just after the web range, so the ranges 1–26, 27–167 and 168–174 never overlap.
	 */
	private static final int FIRST_LATE_SYSTEM_COLOR = 168;

	/**
	 * Position i holds number i + 1, so ActiveBorder is 1 and WindowText is 26; inserting a name
	 * renumbers every later one.
	 */
	private static final String[] SYSTEM_NAMES = {
		"ActiveBorder", "ActiveCaption", "ActiveCaptionText", "AppWorkspace", "Control",
		"ControlDark", "ControlDarkDark", "ControlLight", "ControlLightLight", "ControlText",
		"Desktop", "GrayText", "Highlight", "HighlightText", "HotTrack", "InactiveBorder",
		"InactiveCaption", "InactiveCaptionText", "Info", "InfoText", "Menu", "MenuText",
		"ScrollBar", "Window", "WindowFrame", "WindowText"
	};

	/**
	 * Position i holds number 168 + i, so MenuBar at position 5 is 173.
	 */
	private static final String[] LATE_SYSTEM_NAMES = {
		"ButtonFace", "ButtonHighlight", "ButtonShadow", "GradientActiveCaption",
		"GradientInactiveCaption", "MenuBar", "MenuHighlight"
	};

	/**
	 * A name's position plus 27 is its number; adding or moving a name shifts all later numbers
	 * and must be mirrored in WEB_ARGB.
	 */
	private static final String[] WEB_NAMES = {
		"Transparent", "AliceBlue", "AntiqueWhite", "Aqua", "Aquamarine", "Azure",
		"Beige", "Bisque", "Black", "BlanchedAlmond", "Blue", "BlueViolet",
		"Brown", "BurlyWood", "CadetBlue", "Chartreuse", "Chocolate", "Coral",
		"CornflowerBlue", "Cornsilk", "Crimson", "Cyan", "DarkBlue", "DarkCyan",
		"DarkGoldenrod", "DarkGray", "DarkGreen", "DarkKhaki", "DarkMagenta", "DarkOliveGreen",
		"DarkOrange", "DarkOrchid", "DarkRed", "DarkSalmon", "DarkSeaGreen", "DarkSlateBlue",
		"DarkSlateGray", "DarkTurquoise", "DarkViolet", "DeepPink", "DeepSkyBlue", "DimGray",
		"DodgerBlue", "Firebrick", "FloralWhite", "ForestGreen", "Fuchsia", "Gainsboro",
		"GhostWhite", "Gold", "Goldenrod", "Gray", "Green", "GreenYellow",
		"Honeydew", "HotPink", "IndianRed", "Indigo", "Ivory", "Khaki",
		"Lavender", "LavenderBlush", "LawnGreen", "LemonChiffon", "LightBlue", "LightCoral",
		"LightCyan", "LightGoldenrodYellow", "LightGray", "LightGreen", "LightPink", "LightSalmon",
		"LightSeaGreen", "LightSkyBlue", "LightSlateGray", "LightSteelBlue", "LightYellow", "Lime",
		"LimeGreen", "Linen", "Magenta", "Maroon", "MediumAquamarine", "MediumBlue",
		"MediumOrchid", "MediumPurple", "MediumSeaGreen", "MediumSlateBlue", "MediumSpringGreen", "MediumTurquoise",
		"MediumVioletRed", "MidnightBlue", "MintCream", "MistyRose", "Moccasin", "NavajoWhite",
		"Navy", "OldLace", "Olive", "OliveDrab", "Orange", "OrangeRed",
		"Orchid", "PaleGoldenrod", "PaleGreen", "PaleTurquoise", "PaleVioletRed", "PapayaWhip",
		"PeachPuff", "Peru", "Pink", "Plum", "PowderBlue", "Purple",
		"Red", "RosyBrown", "RoyalBlue", "SaddleBrown", "Salmon", "SandyBrown",
		"SeaGreen", "SeaShell", "Sienna", "Silver", "SkyBlue", "SlateBlue",
		"SlateGray", "Snow", "SpringGreen", "SteelBlue", "Tan", "Teal",
		"Thistle", "Tomato", "Turquoise", "Violet", "Wheat", "White",
		"WhiteSmoke", "Yellow", "YellowGreen"
	};

	/**
	 * Parallel to WEB_NAMES: entry i is the packed ARGB value of WEB_NAMES[i], so both arrays must
	 * keep the same length and order.
	 */
	private static final int[] WEB_ARGB = {
		0x00FFFFFF, 0xFFF0F8FF, 0xFFFAEBD7, 0xFF00FFFF, 0xFF7FFFD4, 0xFFF0FFFF,
		0xFFF5F5DC, 0xFFFFE4C4, 0xFF000000, 0xFFFFEBCD, 0xFF0000FF, 0xFF8A2BE2,
		0xFFA52A2A, 0xFFDEB887, 0xFF5F9EA0, 0xFF7FFF00, 0xFFD2691E, 0xFFFF7F50,
		0xFF6495ED, 0xFFFFF8DC, 0xFFDC143C, 0xFF00FFFF, 0xFF00008B, 0xFF008B8B,
		0xFFB8860B, 0xFFA9A9A9, 0xFF006400, 0xFFBDB76B, 0xFF8B008B, 0xFF556B2F,
		0xFFFF8C00, 0xFF9932CC, 0xFF8B0000, 0xFFE9967A, 0xFF8FBC8B, 0xFF483D8B,
		0xFF2F4F4F, 0xFF00CED1, 0xFF9400D3, 0xFFFF1493, 0xFF00BFFF, 0xFF696969,
		0xFF1E90FF, 0xFFB22222, 0xFFFFFAF0, 0xFF228B22, 0xFFFF00FF, 0xFFDCDCDC,
		0xFFF8F8FF, 0xFFFFD700, 0xFFDAA520, 0xFF808080, 0xFF008000, 0xFFADFF2F,
		0xFFF0FFF0, 0xFFFF69B4, 0xFFCD5C5C, 0xFF4B0082, 0xFFFFFFF0, 0xFFF0E68C,
		0xFFE6E6FA, 0xFFFFF0F5, 0xFF7CFC00, 0xFFFFFACD, 0xFFADD8E6, 0xFFF08080,
		0xFFE0FFFF, 0xFFFAFAD2, 0xFFD3D3D3, 0xFF90EE90, 0xFFFFB6C1, 0xFFFFA07A,
		0xFF20B2AA, 0xFF87CEFA, 0xFF778899, 0xFFB0C4DE, 0xFFFFFFE0, 0xFF00FF00,
		0xFF32CD32, 0xFFFAF0E6, 0xFFFF00FF, 0xFF800000, 0xFF66CDAA, 0xFF0000CD,
		0xFFBA55D3, 0xFF9370DB, 0xFF3CB371, 0xFF7B68EE, 0xFF00FA9A, 0xFF48D1CC,
		0xFFC71585, 0xFF191970, 0xFFF5FFFA, 0xFFFFE4E1, 0xFFFFE4B5, 0xFFFFDEAD,
		0xFF000080, 0xFFFDF5E6, 0xFF808000, 0xFF6B8E23, 0xFFFFA500, 0xFFFF4500,
		0xFFDA70D6, 0xFFEEE8AA, 0xFF98FB98, 0xFFAFEEEE, 0xFFDB7093, 0xFFFFEFD5,
		0xFFFFDAB9, 0xFFCD853F, 0xFFFFC0CB, 0xFFDDA0DD, 0xFFB0E0E6, 0xFF800080,
		0xFFFF0000, 0xFFBC8F8F, 0xFF4169E1, 0xFF8B4513, 0xFFFA8072, 0xFFF4A460,
		0xFF2E8B57, 0xFFFFF5EE, 0xFFA0522D, 0xFFC0C0C0, 0xFF87CEEB, 0xFF6A5ACD,
		0xFF708090, 0xFFFFFAFA, 0xFF00FF7F, 0xFF4682B4, 0xFFD2B48C, 0xFF008080,
		0xFFD8BFD8, 0xFFFF6347, 0xFF40E0D0, 0xFFEE82EE, 0xFFF5DEB3, 0xFFFFFFFF,
		0xFFF5F5F5, 0xFFFFFF00, 0xFF9ACD32
	};

	/**
	 * The colour of a KnownColor number, carrying its name; any other number gives Color.Empty.
	 */
	public static Color fromIndex(int knownColor)
	{
		// Example: 28 gives index 1, so AliceBlue is built with WEB_ARGB[1].
		if (knownColor >= FIRST_WEB_COLOR && knownColor < FIRST_WEB_COLOR + WEB_NAMES.length)
		{
			int i = knownColor - FIRST_WEB_COLOR;
			// The true flag makes java.awt.Color read the top byte as alpha instead of forcing the
			// colour opaque.
			return new Color(WEB_NAMES[i], new java.awt.Color(WEB_ARGB[i], true));
		}
		// Numbers outside all three ranges, including 0 and negatives, get no name here and end as
		// Color.Empty.
		String name = systemName(knownColor);
		if (name == null)
		{
			return Color.Empty;
		}
		return new Color(name, SystemColors.getAwtColor(knownColor));
	}

	/**
	 * The KnownColor number of a name, ignoring case, or 0 when the name is not known (or null).
	 */
	public static int indexOf(String name)
	{
		// 0 can mean "not found" because no table starts its numbering at 0.
		if (name == null)
		{
			return 0;
		}
		// Example: "aliceblue" matches index 1 and returns 28; the returned number, not the
		// caller's spelling, fixes the canonical name.
		for (int i = 0; i < WEB_NAMES.length; i++)
		{
			if (WEB_NAMES[i].equalsIgnoreCase(name))
			{
				return FIRST_WEB_COLOR + i;
			}
		}
		// "Control" sits at position 4 here and so returns number 5.
		for (int i = 0; i < SYSTEM_NAMES.length; i++)
		{
			if (SYSTEM_NAMES[i].equalsIgnoreCase(name))
			{
				return 1 + i;
			}
		}
		for (int i = 0; i < LATE_SYSTEM_NAMES.length; i++)
		{
			if (LATE_SYSTEM_NAMES[i].equalsIgnoreCase(name))
			{
				return FIRST_LATE_SYSTEM_COLOR + i;
			}
		}
		return 0;
	}

	public static boolean isKnownColor(String name)
	{
		return indexOf(name) != 0;
	}

	private static String systemName(int knownColor)
	{
		// Example: 26 maps to position 25, WindowText, the last early system name.
		if (knownColor >= 1 && knownColor <= SYSTEM_NAMES.length)
		{
			return SYSTEM_NAMES[knownColor - 1];
		}
		if (knownColor >= FIRST_LATE_SYSTEM_COLOR && knownColor < FIRST_LATE_SYSTEM_COLOR + LATE_SYSTEM_NAMES.length)
		{
			return LATE_SYSTEM_NAMES[knownColor - FIRST_LATE_SYSTEM_COLOR];
		}
		return null;
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}

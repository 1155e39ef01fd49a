/*
 * Turns HTML color strings into Color objects and back. parse checks, in order, for empty input,
 * known color names, and then '#' hex forms of 3, 4, 6 or 8 digits; parseHexComponents splits
 * those digits into one- or two-character components. toHtml writes only the red, green and blue
 * parts as six hex digits after '#', dropping alpha, and returns an empty string for null or empty
 * colors.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class HtmlColors extends com.belnevo.sfxnet.System.Object {

   private static final long serialVersionUID = 1744155672L;

   public static Color parse(String htmlColor) {
      // Null or empty input yields Color.Empty instead of an exception.
      if (htmlColor == null || htmlColor.length() == 0) {
         return Color.Empty;
      }
      if (ColorFactory.isKnownColor(htmlColor)) {
         return Color.fromName(htmlColor);
      }
      if (htmlColor.charAt(0) == '#') {
         //RGB
         if (htmlColor.length() == 4 || htmlColor.length() == 7) {
            int[] colors = parseHexComponents(htmlColor);
            return new Color(colors[0], colors[1], colors[2], 255);
         }
         //ARGB
         else if (htmlColor.length() == 5 || htmlColor.length() == 9) {
            int[] colors = parseHexComponents(htmlColor);
            return new Color(colors[1], colors[2], colors[3], colors[0]);
         }
      }
      throw new InvalidArgumentException(htmlColor + " is not a valid HTML color value");
   }

   private static int[] parseHexComponents(String htmlColor) {
      //Length of color part
      int len = htmlColor.length() < 7 ? 1 : 2;
      StringBuffer buf = new StringBuffer(htmlColor);

      //Components array
      int[] components = {
         0, 0, 0, 255
      };
      buf.deleteCharAt(0);
      int index = 0;
      while (buf.length() >= len) {
         try {
            String compPart = buf.substring(0, len);
            // The accepted lengths produce at most four components, which fits the array. Any
            // component that is not read, such as the fourth in RGB input, keeps its preset value.
            components[index++] =
               Integer.parseInt(len == 1 ? compPart + compPart : compPart, 16);
         }
         catch (NumberFormatException ex) {
            throw new InvalidArgumentException(htmlColor + " is not a valid HTML color value");
         }
         buf.delete(0, len);
      }

      return components;
   }

   
   public static String toHtml(Color color) {
      if (color == null || color.isEmpty()) {
         return "";
      }
      // Masking with 0xffffff removes alpha. toHexString drops leading zeros, so pure blue gives
      // "ff", which is then padded to "0000ff".
      String s = Integer.toHexString(color.toAwtColor().getRGB() & 0xffffff);
      if (s.length() < 6) {
         s = "000000".substring(0, 6 - s.length()) + s;
      }
      return '#' + s;
   }

   public static Assembly GetAssembly() {
      return new System_Drawing();
    }
   
}

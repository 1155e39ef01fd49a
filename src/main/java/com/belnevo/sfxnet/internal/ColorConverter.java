/*
 * Converts between Color values and the wrapped String type. Parsing accepts a single color name,
 * "r, g, b" with alpha 255, or "a, r, g, b" with alpha first. Formatting emits the name of a named
 * color, or otherwise the components, with alpha placed first only when it is not 255. The
 * overloads that take plain Java strings or fewer arguments wrap their input and forward it to the
 * full convertFrom or convertTo, so those two methods hold all the logic. The culture argument is
 * passed along, but the parsing and formatting shown never read it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class ColorConverter extends TypeConverter {

   private static final long serialVersionUID = 769310810027836744L;

   @Override
   public boolean canConvertFrom(Type type) {
      // Exact type comparison: only the wrapped String type reports as convertible, and a Java
      // String Type does not.
      return type.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
   }

   @Override
   public boolean canConvertFrom(PropertyAccessor context, Type type) {
      return canConvertFrom(type);
   }

   @Override
   public boolean canConvertTo(PropertyAccessor context, Type destinationType) {
      return destinationType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture,
         com.belnevo.sfxnet.System.Object obj) {
      // Uses class equality rather than instanceof, so a subclass of the wrapped String is also
      // rejected.
      if (!obj.getClass().equals(com.belnevo.sfxnet.System.String.class))
         throw new InvalidArgumentException("Cannot convert from " + obj.getClass() + " type to Color!");

      String[] array = com.belnevo.sfxnet.System.String.unwrap(((com.belnevo.sfxnet.System.String) (obj))).split(",");
      // Input with no comma is resolved by name through Color.fromName, before any attempt at
      // numeric parsing.
      if(array.length == 1)
    	  return Color.fromName(com.belnevo.sfxnet.System.String.unwrap(((com.belnevo.sfxnet.System.String) (obj))));
      // "10, 20, 30" yields r=10, g=20, b=30 and alpha 255, while "128, 10, 20, 30" yields alpha
      // 128. Any other count of parts falls through to the exception, and a non-numeric part
      // throws NumberFormatException from parseInt.
      switch (array.length) {
      case 3:
         return new Color(Integer.parseInt(array[0].trim()), Integer.parseInt(array[1].trim()),
               Integer.parseInt(array[2].trim()), 255);
      case 4:
         return new Color(Integer.parseInt(array[1].trim()), Integer.parseInt(array[2].trim()),
               Integer.parseInt(array[3].trim()), Integer.parseInt(array[0].trim()));
      }

      throw new InvalidArgumentException("Cannot convert from " + obj.getClass() + " type to Color!");
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object value) {
      // Unlike the three-argument overload, a non-string value here raises NotSupportedException
      // rather than InvalidArgumentException.
      if (!value.getClass().equals(com.belnevo.sfxnet.System.String.class)) {
         throw new NotSupportedException();
      }
      return convertFrom(null, null, value);
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType) {
      return convertTo(null, null, value, destinationType);
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture,
         com.belnevo.sfxnet.System.Object obj, Type destinationType) {
      if (destinationType == null) {
         throw new NullArgumentException();
      }

      // Only the pair Color to wrapped String is supported; every other source or destination type
      // ends in NotSupportedException.
      if (destinationType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class))
            && obj.GetType().sameClass(Type.fromClass(Color.class))) {
         return com.belnevo.sfxnet.System.String.wrap(convertToString(culture, obj));
      }

      throw new NotSupportedException();
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom2(String s) {
      // Java strings are wrapped and parsed with the invariant culture.
      return convertFrom(null, CultureInfo.getInvariantCulture(), com.belnevo.sfxnet.System.String.wrap(s));
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo ci, String s) {
      return convertFrom(context, ci, com.belnevo.sfxnet.System.String.wrap(s));
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(String str) {
      return convertFrom(null, null, str);
   }

   @Override
   public String convertToString(com.belnevo.sfxnet.System.Object obj) {
      return convertToString(CultureInfo.getInvariantCulture(), obj);
   }

   @Override
   public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object obj) {
      Color color = (Color) obj;
      // Output matches the forms convertFrom accepts: a named color gives its name, opaque
      // (10,20,30) gives "10, 20, 30", and the same color with alpha 128 gives "128, 10, 20, 30".
      if (color.isNamedColor()) {
         return color.getName();
      }

      return (color.getA() != 255 ? (color.getA() + ", ") : "") + color.getR() + ", " + color.getG() + ", "
            + color.getB();
   }
   
   public static Assembly GetAssembly() {
	 return new System_Drawing();
   }

}

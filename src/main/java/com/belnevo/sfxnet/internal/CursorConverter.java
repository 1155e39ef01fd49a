/*
 * Converts between cursors and text that holds the numeric java.awt.Cursor type. Only the
 * framework String type is accepted as a source or a target. convertFrom parses the text as an int
 * and wraps a new Cursor in an ImageCursor, and convertTo writes the wrapped cursor's type back as
 * decimal text. The shorter overloads supply a null accessor and a null or current culture and
 * forward to these two methods; the culture never changes the result.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

import java.awt.Cursor;

public class CursorConverter extends TypeConverter
{
   private static final long serialVersionUID = 6945572029994104818L;

   @Override
   public boolean canConvertFrom(PropertyAccessor propertyAccessor, Type sourceType) {
      return sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
   }

   @Override
   public boolean canConvertTo(PropertyAccessor propertyAccessor, Type destinationType) {
      return destinationType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class));
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor propertyAccessor, CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object obj)
   {
       // obj must be non-null, since its type is read first; anything other than a framework
       // String gets NotSupportedException.
       if (!canConvertFrom(propertyAccessor, obj.GetType()))
       {
           throw new NotSupportedException("Cannot convert from " + obj.getClass().toString() + " to Cursor type.");                 
       }
       // Text such as "12" becomes Cursor type 12, HAND_CURSOR. Non-numeric text throws
       // NumberFormatException, and the Cursor constructor rejects numbers outside its predefined
       // range with IllegalArgumentException.
       int cursorId = Integer.parseInt(com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)obj));
       return new ImageCursor(new Cursor(cursorId));
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor propertyAccessor, CultureInfo cultureInfo, com.belnevo.sfxnet.System.Object obj, Type destinationType) {
      if (!canConvertTo(propertyAccessor, destinationType))
      {
           throw new NotSupportedException("Cannot convert to " + destinationType.ToString() + " from Cursor type.");
      }

      // obj must be an ImageCursor that holds a cursor; this is the inverse of convertFrom, so a
      // hand cursor gives "12".
      return com.belnevo.sfxnet.System.String.wrap(String.valueOf(((ImageCursor)obj).getCursor().getType()));
   }

   @Override
   public boolean canConvertFrom(Type sourceType) {
      return canConvertFrom((PropertyAccessor)null, sourceType);
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object obj) {
      return convertFrom(null, null, obj);
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(String obj) {
      return convertFrom(null, CultureInfo.getCurrentCulture(), obj);
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor propertyAccessor, CultureInfo cultureInfo, String text) {
      // Wraps the plain Java string so that the type check in the main convertFrom accepts it.
      return convertFrom(propertyAccessor, cultureInfo, com.belnevo.sfxnet.System.String.wrap(text));
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertFrom2(String obj) {
      return convertFrom(null, null, obj);
   }

   @Override
   public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object obj, Type destinationType) {
      return convertTo(null, null, obj, destinationType);
   }

   @Override
   public String convertToString(com.belnevo.sfxnet.System.Object obj) {
      return convertToString(CultureInfo.getCurrentCulture(), obj);
   }

   @Override
   public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object obj) {
      // The framework String result is unwrapped back to a plain Java string.
      return com.belnevo.sfxnet.System.String.unwrap((com.belnevo.sfxnet.System.String)convertTo(null, culture, obj,
            Type.fromClass(com.belnevo.sfxnet.System.String.class)));
   }

   public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
   {
	    return new com.belnevo.sfxnet.Assemblies.System();
   }
 
}

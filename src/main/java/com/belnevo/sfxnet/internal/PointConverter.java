/*
 * Converts between Point values and "x,y" text. It accepts only the library String type as the
 * source or destination type. Text parsing goes through parsePointText, which strips one optional
 * bracket or brace at each end and reads the first two comma-separated integers. Formatting goes
 * through convertToString, which writes each coordinate with the culture's integer formatting and
 * joins them with a comma.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

/// <summary>
/// The class represents a point converter.
/// </summary>
public class PointConverter extends TypeConverter {

    @Override
    public boolean canConvertFrom(Type sourceType)
    {
        // The context overload below gives the same answer; the context is never consulted.
        return (sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)));
    }

    @Override
    public boolean canConvertFrom(PropertyAccessor context, Type sourceType)
    {
        return (sourceType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)));
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        return convertFrom(value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object value)
    {
        // A null value is not an instance either, so it also throws NotSupportedException.
        if (value instanceof com.belnevo.sfxnet.System.String)
        {
            return parsePoint((com.belnevo.sfxnet.System.String)value);
        }
        throw new NotSupportedException();
    }

    /// <summary>
    /// Parses the string and returns the appropriate value.
    /// </summary>
    /// <param name="str">The string to parse.</param>
    /// <returns>The appropriate value.</returns>
    public com.belnevo.sfxnet.System.Object parsePoint(com.belnevo.sfxnet.System.String str)
    {
        return parsePointText(com.belnevo.sfxnet.System.String.unwrap(str));
    }

    /// <summary>
    /// Parses the string and returns the appropriate value.
    /// </summary>
    /// <param name="text">The text to parse.</param>
    /// <returns>The appropriate value.</returns>
    @Override
    public com.belnevo.sfxnet.System.Object convertFrom2(String text)
    {
        // text is a Java String, so this resolves to the String overload, which parses directly
        // and ignores the culture.
        return convertFrom(null, CultureInfo.getInvariantCulture(), text);
    }

    public com.belnevo.sfxnet.System.Object parsePointText(String text)
    {
        // The start and the end are checked independently, so "[1,2}" and "1,2]" are accepted as
        // well.
        if (text.startsWith("[") || text.startsWith("{"))
        {
            text = text.substring(1);
        }

        if (text.endsWith("]") || text.endsWith("}"))
        {
            text = text.substring(0, text.length() - 1);
        }

        // Trimming each part lets "{3, -4}" parse as Point(3, -4). Extra parts are ignored, so
        // "1,2,3" gives (1, 2). A single part throws ArrayIndexOutOfBoundsException, and
        // non-integer text throws NumberFormatException.
        String[] points = text.split(",");
        int x = Integer.parseInt(points[0].trim());
        int y = Integer.parseInt(points[1].trim());

        return new Point(x, y);
    }

    @Override
    public boolean canConvertTo(PropertyAccessor context, Type destinationType)
    {
        if (destinationType.sameClass(Type.fromClass(com.belnevo.sfxnet.System.String.class)))
        {
            return true;
        }

        return false;
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        // Passes a null culture through to convertToString.
        return convertTo(null, null, value, destinationType);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        // Any destination type other than the library String throws before any formatting.
        if (!canConvertTo(context, destinationType))
        {
            throw new NotSupportedException();
        }

        return com.belnevo.sfxnet.System.String.wrap(convertToString(culture, value));
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, String value)
    {
        return parsePointText(value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object convertFrom(String value)
    {
        return convertFrom(null, null, value);
    }

    @Override
    public String convertToString(com.belnevo.sfxnet.System.Object value)
    {
        return convertToString(CultureInfo.getInvariantCulture(), value);
    }

    @Override
    public String convertToString(CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        // Requires exactly Point, so subclasses are rejected, and a null value throws
        // NullPointerException from getClass.
        if (!value.getClass().equals(Point.class))
        {
            throw new NotSupportedException();
        }
        // The culture is cast to TypeResolver3, so a CultureInfo of another kind throws
        // ClassCastException.
        String x = Int32.fromInt(((Point)value).getX()).toStringWithProvider((TypeResolver3)culture);
        String y = Int32.fromInt(((Point)value).getY()).toStringWithProvider((TypeResolver3)culture);
        // The separator is always a comma, whatever the culture, so Point(5, 7) becomes "5,7",
        // which parsePointText reads back.
        return x + "," + y;
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    private static final long serialVersionUID = 7041846526564456127L;
}

/*
 * Converts a Size to and from text made of its width and height joined by the culture's list
 * separator. It can also turn a Size into a DelegateInvoker that pairs Size's (int, int)
 * constructor with the width and height. canConvertFrom and canConvertTo accept String as a source
 * and as a target, and DelegateInvoker as a target; every other type is left to TypeConverter.
 * Both conversions use the current culture when none is given and pass null input to the base
 * class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.ComponentModel.TypeConverter;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public class SizeConverter extends TypeConverter {
    public SizeConverter() {
    }

    @Override
    public  boolean canConvertFrom(PropertyAccessor context, Type sourceType) {
        if (sourceType == null)
            return false;
        if (Type.fromClass(com.belnevo.sfxnet.System.String.class).sameClass(sourceType))
            return true;
        return super.canConvertFrom(context, sourceType);
    }

    @Override
    public  boolean canConvertTo(PropertyAccessor context, Type destinationType) {
        if (destinationType == null)
            return false;
        if (Type.fromClass(com.belnevo.sfxnet.System.String.class).sameClass(destinationType))
            return true;
        if (Type.fromClass(DelegateInvoker.class).sameClass(destinationType))
            return true;
        return super.canConvertTo(context, destinationType);
    }

    @Override
    public  com.belnevo.sfxnet.System.Object convertFrom(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value) {
        if (value == null)
            return super.convertFrom(context, culture, value);
        if (value instanceof com.belnevo.sfxnet.System.String) {
            if (culture == null)
                culture = CultureInfo.getCurrentCulture();
            // The text is split on each character of the separator, and each piece is parsed by
            // Int32Converter, so with "," the text "10,20" gives width 10 and height 20.
            String[] tokens = ((com.belnevo.sfxnet.System.String) value).split(culture.getTextInfo().getListSeparator().toCharArray());
            // Exactly two pieces are required, so "5" or "1,2,3" throws instead of being truncated
            // or padded.
            if (tokens.length != 2)
                throw new InvalidArgumentException("Failed to parse Text(" + value + ") expected text in the format \"Width,Height\"");
            Int32Converter y = new Int32Converter();
            int w = Int32.toIntFromObject(y.convertFrom(tokens[0]));
            int h = Int32.toIntFromObject(y.convertFrom(tokens[1]));
            return new Size(w, h);
        }
        // A non-null value that is not a string throws here rather than being handed to the base
        // class.
        throw new NotSupportedException("Cannot convert from " + value.GetType().ToString() + " type");
    }

    @Override
    public  com.belnevo.sfxnet.System.Object convertTo(PropertyAccessor context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType) {
        if (destinationType == null)
            return super.convertTo(context, culture, value, destinationType);
        if (culture == null)
            culture = CultureInfo.getCurrentCulture();
        // The text output is width, separator, one space, then height, so Size(10, 20) with ","
        // becomes "10, 20".
        if (Type.fromClass(com.belnevo.sfxnet.System.String.class).sameClass(destinationType)) {
            if (value instanceof Size) {
                return com.belnevo.sfxnet.System.String.wrap(Int32.fromInt(((Size) value).getWidth()).toStringWithProvider(culture) + culture.getTextInfo().getListSeparator() + " " + Int32.fromInt(((Size) value).getHeight()).toStringWithProvider(culture));
            }
        } else if (destinationType.sameClass(Type.fromClass(DelegateInvoker.class))) {
            if (value instanceof Size) {
                Size sz = (Size) value;
                // The constructor is looked up by two int parameters, and the arguments are added
                // as width then height in that order, so invoking the result rebuilds an equal
                // Size.
                RuntimeConstructor ctor = Type.fromClass(Size.class).getConstructor(new Type[]{Type.fromClass(int.class), Type.fromClass(int.class)});
                ArrayList args = new ArrayList(2);
                args.add3(Int32.fromInt(sz.getWidth()));
                args.add3(Int32.fromInt(sz.getHeight()));
                return new DelegateInvoker(ctor, args);
            }
        }
        // Values that are not a Size, and any other target type, fall through to the base
        // conversion.
        return super.convertTo(context, culture, value, destinationType);
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }
}

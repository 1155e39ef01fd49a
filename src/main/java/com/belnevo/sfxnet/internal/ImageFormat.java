/*
 * Wraps a MIME type string and lists the image formats that the running Java ImageIO can write,
 * one ImageFormat per distinct lower-cased writer MIME type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

final public class ImageFormat extends com.belnevo.sfxnet.System.Object
{
    private String mimeType;

    public String getMimeType()
    {
        return mimeType;
    }

    public void setMimeType(String value)
    {
        mimeType = value;
    }

    public static ImageFormat[] getSupportedFormats()
    {
        String[] readerMimeTypes = null;
        String[] writerMimeTypes = null;
        readerMimeTypes = toLowerCaseDistinct(ImageIO.getReaderMIMETypes());
        writerMimeTypes = toLowerCaseDistinct(ImageIO.getWriterMIMETypes());
        // The result length is the writer list's size after deduplication. Its order is whatever
        // the HashSet yields, so callers should not rely on it.
        ImageFormat[] formats = new ImageFormat[writerMimeTypes.length];
        for(int i = 0; i < writerMimeTypes.length; ++i)
        {
            formats[i] = new ImageFormat();
            formats[i].setMimeType(writerMimeTypes[i]);
        }
        return formats;
    }

    public static String[] toLowerCaseDistinct(String[] mimeTypes)
    {
        // Case variants collapse into one entry; for example "image/PNG" and "image/png" give the
        // single "image/png".
        Set<String> mimeTypesSet = new HashSet<String>();
        for (int i = 0; i < mimeTypes.length; ++i)
        {
            mimeTypesSet.add(mimeTypes[i].toLowerCase());
        }
        return (String[])(mimeTypesSet.toArray(new String[0]));
    }
    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }
}

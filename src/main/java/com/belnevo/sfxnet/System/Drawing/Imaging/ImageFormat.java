/*
 * Holds a named image format and shares one lazily built instance per format name through static
 * getters, since the constructor is private. The Resolver, registered with TypeMapper when the
 * class initializes, maps com.belnevo.ImageFormat to this class through reserved(), and wraps
 * instances in a new com.belnevo.ImageFormat going the other way. Custom serialization writes a
 * version byte followed by the name.
 */
package com.belnevo.sfxnet.System.Drawing.Imaging;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ImageFormat extends com.belnevo.sfxnet.System.Object implements Serializable
{
    public String name;

    public static class Resolver implements ObjectResolver
    {
        public static void init()
        {
            TypeMapper.register( com.belnevo.ImageFormat.class, ImageFormat.class );
        }

        public static Object getNETObject( Object value )
        {
            if ( value == null )
                return null;
            // Anything other than null or a com.belnevo.ImageFormat throws
            // IllegalArgumentException; the result is whatever reserved() returns, cast to
            // ImageFormat.
            if ( value instanceof com.belnevo.ImageFormat )
                return (ImageFormat)((com.belnevo.ImageFormat)value).reserved();
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject( Object value )
        {
            if ( value == null )
                return null;
            // A fresh wrapper is built on every call, so two calls with the same format give
            // distinct wrapper objects.
            if ( value instanceof ImageFormat )
                return new com.belnevo.ImageFormat( (ImageFormat)value );
            throw new IllegalArgumentException();
        }

        public Object getNetObject( Object value )
        {
            return getNETObject( value );
        }

        public Object getApiObject( Object value )
        {
            return getAPIObject( value );
        }

        public static ObjectResolver getResolver()
        {
            if ( instance == null )
                instance = new Resolver();
            return instance;
        }

        private static ObjectResolver instance = null;
    }
    static{ Resolver.init(); }

    private ImageFormat( String value )
    {
        name = value;
    }

    private static ImageFormat bmp = null;
    private static ImageFormat wmf = null;
    private static ImageFormat gif = null;
    private static ImageFormat jpeg = null;
    private static ImageFormat png = null;
    private static ImageFormat memoryBmp = null;

    public static ImageFormat getBmp()
    {
        // The first call creates the BMP instance, and later calls return that same object; the
        // other getters below follow the same pattern for their own field.
        if (bmp != null)
            return bmp;
        bmp = new ImageFormat("BMP");
        return bmp;
    }

    public static ImageFormat getGif()
    {
        if (gif != null)
            return gif;
        gif = new ImageFormat("GIF");
        return gif;
    }

    public static ImageFormat getJpeg()
    {
        if (jpeg != null)
            return jpeg;
        jpeg = new ImageFormat("JPEG");
        return jpeg;
    }

    public static ImageFormat getPng()
    {
        if (png != null)
            return png;
        png = new ImageFormat("PNG");
        return png;
    }

    public static ImageFormat getMemoryBmp()
    {
        if (memoryBmp != null)
            return memoryBmp;
        memoryBmp = new ImageFormat("MemoryBmp");
        return memoryBmp;
    }

    public static ImageFormat getWmf()
    {
        if (wmf != null)
            return wmf;
        wmf = new ImageFormat("WMF");
        return wmf;
    }

    public static Assembly GetAssembly()
    {
        return new System_Drawing();
    }

    private static final long serialVersionUID = 5134812143247630166L;

    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        // The version byte comes before the name, and readObject must consume it in that same
        // order to reach the name.
        out.writeByte( 1 );

        out.writeObject( name );
    }

    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        // The byte is read only to advance past it and is not checked. A deserialized object is a
        // new instance, distinct from the cached one a getter returns for the same name.
        byte version = in.readByte();

        name = (String)in.readObject();
    }
}

package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Base of the images: holds the AWT image that Graphics draws and ImageLoader saves.
 */
public abstract class Image extends AbstractObject
{
	/**
	 * The AWT image; ImageLoader, TextureBrush and the clipped drawing of Graphics expect a
	 * BufferedImage.
	 */
	public java.awt.Image nativeImage;

	protected Image()
	{
	}

	protected Image(java.awt.Image image)
	{
		this.nativeImage = image;
	}

	public int getWidth()
	{
		// With no observer, a BufferedImage answers at once; an image whose size is not yet known
		// returns -1.
		return nativeImage.getWidth(null);
	}

	public int getHeight()
	{
		return nativeImage.getHeight(null);
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		/**
		 * Wraps the AWT image in a Bitmap without copying it.
		 */
		public static Image getNETObject(java.awt.Image val)
		{
			if (val == null)
			{
				return null;
			}
			return new Bitmap(val, null);
		}

		public static java.awt.Image getAPIObject(Image val)
		{
			if (val == null)
			{
				return null;
			}
			return val.nativeImage;
		}

		public static Image[] getNETObject(java.awt.Image[] val)
		{
			if (val == null)
			{
				return null;
			}
			Image[] net = new Image[val.length];
			for (int i = 0; i < val.length; i++)
			{
				// The result has the same length, and null elements stay null.
				net[i] = getNETObject(val[i]);
			}
			return net;
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject((java.awt.Image) obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((Image) obj);
		}

		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
}

package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.net.URL;

/**
 * An image held as an AWT image, usually a BufferedImage; ImageLoader loads and saves it.
 */
public final class Bitmap extends Image
{
	/**
	 * Wraps the image without copying it. A null image (the loaders pass one when the data is not
	 * an image) raises the IO exception; the file name serves only its message.
	 */
	public Bitmap(java.awt.Image image, String fileName)
	{
		// Java requires super first, so the null test runs only after Image has received the
		// image.
		super(image);
		if (image == null)
			throw new ImageIOException(fileName == null ? "the data is not a valid image" : fileName + " is not a valid image");
	}

	/**
	 * A copy of the image as 32-bit ARGB.
	 */
	public Bitmap(Image original)
	{
		this(copyToArgb(original.nativeImage), null);
	}

	/**
	 * Loads the image stored as a resource beside the class of the type.
	 */
	public Bitmap(Type type, String resource)
	{
		this(loadResource(type, resource), resource);
	}

	/**
	 * Turns every pixel of the colour fully transparent; the image becomes a 32-bit ARGB copy.
	 */
	public void makeTransparent(Color transparentColor)
	{
		// Works on a copy, so no pixel is written into an image others may share until the swap
		// below.
		BufferedImage image = copyToArgb(nativeImage);
		int argb = transparentColor.toAwtColor().getRGB();
		for (int y = 0; y < image.getHeight(); y++)
		{
			for (int x = 0; x < image.getWidth(); x++)
			{
				// Compares all 32 ARGB bits, so a pixel of the same RGB but another alpha stays.
				if (image.getRGB(x, y) == argb)
					image.setRGB(x, y, 0);
			}
		}
		nativeImage = image;
	}

	private static BufferedImage copyToArgb(java.awt.Image image)
	{
		// getWidth(null) gives -1 for an image whose size is not yet known, and BufferedImage
		// rejects that size.
		BufferedImage copy = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = copy.createGraphics();
		g.drawImage(image, 0, 0, null);
		g.dispose();
		return copy;
	}

	private static java.awt.Image loadResource(Type type, String resource)
	{
		URL url = type.getJavaClass().getResource(resource);
		if (url == null)
			throw new InvalidArgumentException("Resource '" + resource + "' cannot be found in class '" + type.getJavaClass().getName() + "'.");
		return ImageLoader.loadImage(url).nativeImage;
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}
}

/*
 * Decodes images from a file name, a byte or short array, a URL or a library Stream into Bitmap
 * objects, and encodes an Image's native BufferedImage as PNG, BMP, JPEG or GIF into a file or a
 * Stream. Each loader first tries ImageIO. An IOException is rethrown as ImageIOException, while
 * any other exception sends the same source to createBitmap. createBitmap decodes through the AWT
 * Toolkit and then rasterizes with loadImage(java.awt.Image), which shares one static MediaTracker
 * and is synchronized. Saving goes through encodeImage, which picks the encoder from the format
 * string's suffix.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.internal.FileNotFoundIOException;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.NativeResourceArray;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageLoader
{
	/**
	 * MediaTracker needs a Component to be constructed, and an empty anonymous subclass serves
	 * because Component is abstract.
	 */
	private static final Component component = new Component()
	{
	};
	/**
	 * Shared by every call of loadImage(java.awt.Image), with every image registered under ID 0.
	 */
	private static final MediaTracker tracker = new MediaTracker(component);

	public static Image loadImage(String fileName)
	{
		if (fileName == null)
			throw new FileNotFoundIOException("invalid file name for loading image.");

		try
		{
			BufferedImage bImg = ImageIO.read(new File(fileName));
			return new Bitmap(bImg, fileName);
		}
		catch (IOException ioe)
		{
			throw new ImageIOException(ioe);
		}
		catch(Exception e)
		{
			// Any non-IO exception raised in the try block retries the same file name through the
			// AWT Toolkit.
			return createBitmap( fileName );
		}
	}

	public static Image loadImage(short[] bytes)
	{
		// Each short is narrowed to its low 8 bits, so both 255 and -1 become byte -1; this undoes
		// the sign-extending widening done in saveImageToStream.
		byte[] bytes2 = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes2[i] = (byte) bytes[i];
		}

		return loadImage(bytes2);
	}

	public static Image loadImage(byte[] bytes)
	{
		try
		{
			BufferedImage bImg = ImageIO.read(new ByteArrayInputStream(bytes));
			return new Bitmap(bImg, null);
		}
		catch (IOException ioe)
		{
			throw new ImageIOException(ioe);
		}
		catch(Exception e)
		{
			return createBitmap( bytes );
		}
	}

	public static Bitmap loadImage(URL url)
	{
		if (url == null)
			throw new ImageIOException("invalid image URL");

		try (java.io.InputStream in = url.openConnection().getInputStream())
		{
			// The connection stream is closed when the try block exits.
			BufferedImage bImg = ImageIO.read(in);
			// URL.getFile() keeps any query string, so a URL such as /img/a.png?v=2 is recorded
			// with its query.
			return new Bitmap(bImg, url.getFile());
		}
		catch (IOException ioe)
		{
			throw new ImageIOException(ioe);
		}
		catch(Exception e)
		{
			return createBitmap( url );
		}
	}

	static Image loadImage( Stream stream )
	{
		// Declared outside the try so that a non-IO failure inside Stream.toByteArray reaches
		// createBitmap(null), which returns null.
		byte bytes[] = null;
		try
		{
			bytes = Stream.toByteArray( stream );
			BufferedImage bImg = ImageIO.read(new ByteArrayInputStream(bytes));
			return new Bitmap(bImg, null);
		}
		catch (IOException ioe)
		{
			throw new ImageIOException(ioe);
		}
		catch(Exception e)
		{
			return createBitmap( bytes );
		}
	}

	// Fallback to the AWT toolkit when ImageIO cannot decode the source
	private static Bitmap createBitmap( Object image )
	{
		// A null source yields null rather than an exception.
		if (image == null)
			return null;

		// Dispatches on the runtime types the loaders pass (byte array, file name, URL); any other
		// type returns null.
		if (image instanceof byte[])
		{
			java.awt.Image img = null;
			img = Toolkit.getDefaultToolkit().createImage( (byte[]) image );
			// loadImage(img) may return null on interruption or an incomplete load; the Bitmap
			// constructor then raises the IO exception.
			return new Bitmap( loadImage(img), null );
		}
		if (image instanceof String)
		{
			java.awt.Image img = null;
			img = Toolkit.getDefaultToolkit().createImage( (String) image );
			return new Bitmap( loadImage(img), (String) image );
		}
		if (image instanceof URL)
		{
			java.awt.Image img = null;
			img = Toolkit.getDefaultToolkit().createImage( (URL) image );
			return new Bitmap( loadImage(img), ((URL) image).getFile() );
		}
		return null;
	}

	public static void saveImageToFile(String fileName, Image image, String imgFormat)
	{
		FileOutputStream fos = null;
		try
		{
			fos = new FileOutputStream(fileName);
			// The cast requires nativeImage to be a BufferedImage; a ClassCastException is not
			// caught, since only IOException is handled here.
			encodeImage(fos, (BufferedImage) image.nativeImage, imgFormat);
			fos.close();
		}
		catch (IOException ioe)
		{
			throw new ImageIOException(ioe);
		}
	}

	public static void saveImage(Stream stream, Image image, ImageFormat format, NativeResourceArray referencedNativeHandles)
	{
		// encodeImage matches by suffix, so a MIME-style string ending in png, bmp, jpg, jpeg or
		// gif selects that encoder and anything else becomes PNG.
		String imgFormat = format.getMimeType();
		saveImageToStream(stream, image, imgFormat);
	}

	public static void saveImageToStream( Stream stream, Image image, String imgFormat)
	{
		try
		{
			ByteArrayOutputStream baOut = new ByteArrayOutputStream();
			encodeImage( baOut, (BufferedImage)image.nativeImage, imgFormat );
			byte bytes[] = baOut.toByteArray();

			short packed[] = new short[bytes.length];
			for( int i = 0; i < bytes.length; i++ )
			{
				// Widening sign-extends, so byte 0xFF becomes short -1, and loadImage(short[])
				// narrows it back to the same byte.
				packed[i] = (short) bytes[i];
			}

			stream.write( packed, 0, packed.length );
			baOut.close();
		}
		catch (IOException ioe)
		{
			throw new ImageIOException(ioe);
		}
	}

	private static void encodeImage(OutputStream out, BufferedImage image, String imgFormat) throws IOException
	{
		// PNG and "memorybmp" are tested before the bmp branch, which "memorybmp" would otherwise
		// match by its suffix.
		if ((imgFormat.toLowerCase().endsWith("png")) ||
			(imgFormat.toLowerCase().equals("memorybmp")))
		{
			ImageIO.write(image, "png", out);
			return;
		}
		else if ((imgFormat.toLowerCase().endsWith("bmp")))
		{
			BufferedImage imageToSave = image;

			int bands = image.getSampleModel().getNumBands();
			// One-band (grey) and three-band (RGB) images are written unchanged; others, such as a
			// four-band ARGB image, become an opaque TYPE_INT_RGB copy first.
			if (bands != 1 && bands != 3)
			{
				imageToSave = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
				new ColorConvertOp(null).filter(image, imageToSave);
			}

			ImageIO.write(imageToSave, "bmp", out);
			return;
		}
		else if (imgFormat.toLowerCase().endsWith("jpg") || imgFormat.toLowerCase().endsWith("jpeg"))
		{
			// JPEG output always goes through a fresh TYPE_INT_RGB copy, so any alpha channel is
			// dropped before writing.
			BufferedImage jpgImage = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
			new ColorConvertOp(null).filter(image, jpgImage);
			ImageIO.write(jpgImage, "jpg", out);
			return;
		}
		else if ((imgFormat.toLowerCase().endsWith("gif")))
		{
			ImageIO.write(image, "gif", out);
			return;
		}
		// Unrecognized format strings fall back to PNG.
		ImageIO.write(image, "png", out);
	}

	/**
	 * Get buffered image from API image (java.awt.Image)
	 * @param img API image (java.awt.Image)
	 * @return new BufferedImage.
	 */
	public static synchronized BufferedImage loadImage(java.awt.Image img)
	{
		// Synchronized because the tracker is static and statusID(0, ...) reports on every image
		// registered under ID 0.
		if (img == null)
		{
			return null;
		}
		tracker.addImage(img,0);
		try
		{
			// Blocks until every tracked image has finished loading, failed or been aborted.
			tracker.waitForAll();
		}
		catch(InterruptedException e)
		{
			// On interruption the image is deregistered and null is returned to the caller.
			tracker.removeImage(img);

			return null;
		}

		// The COMPLETE bit must be set in the ID-0 status; an errored or aborted load falls
		// through to null.
		if( (img != null) && (0 != ( tracker.statusID(0,false) & MediaTracker.COMPLETE )))
		{
			// Drawing into a TYPE_INT_ARGB buffer keeps the source's transparency, and width and
			// height are available because loading completed.
			BufferedImage bufferedImage = new BufferedImage(img.getWidth(null), img.getHeight(null), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = bufferedImage.createGraphics();
			g.drawImage(img, 0, 0, null);
			g.dispose();
			tracker.removeImage(img);

			return bufferedImage;
		}
		else
		{
			return null;
		}
	}

}

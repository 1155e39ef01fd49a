package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.IO.Stream;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageLoader2 {
	
	
	/**
	 * An anonymous Component exists only so that a MediaTracker can be created.
	 */
	private static final Component component = new Component() {};
	private static final MediaTracker tracker = new MediaTracker(component);
	
	/**
	 * Loads an image from existing file.
	 * @param fileName The name of file to load into.
	 * @return Loaded image.
	 */
	
	public static Image loadImage(String fileName) {
		if (fileName == null) {
			// A null name fails at once, before any load is tried.
			throw new FileNotFoundIOException("invalid file name for loading image.");
		}
		
		try {
			File srcFile = new File(fileName);
			// ImageIO.read returns null for formats it cannot decode. That null is passed to
			// Bitmap, and any exception it causes sends the call to the fallback.
			BufferedImage img = ImageIO.read(srcFile);

			return new Bitmap(img, fileName);
		}
		catch (java.io.IOException io) {
			// I/O errors propagate wrapped. Only other exceptions reach the toolkit fallback.
			throw new ImageIOException(io);
		}
		catch (Exception ex) {
			// Try again using an alternative method. 

			return createBitmapFallback(fileName);
		}
	}
	
	/**
	 * Load an image from byte array.
	 * @param imageBytes Input bytes.
	 * @return Loaded image.
	 */
	public static Image loadImage(short[] imageBytes)
	{
		byte[] byteArray = new byte[imageBytes.length];

		for (int i = 0; i < imageBytes.length; i++) {
			// Each short is narrowed to its low 8 bits, so values 0..255 and -128..127 map to the
			// same bytes.
			byteArray[i] = (byte)imageBytes[i];
		}

		return loadImage(byteArray);
	}
	
	/**
	 * Load an image from byte array.
	 * @param imageBytes Input bytes.
	 * @return Loaded image.
	 */
	public static Image loadImage(byte[] imageBytes)
	{
		try {
			ByteArrayInputStream s = new ByteArrayInputStream(imageBytes);
			BufferedImage img = ImageIO.read(s);
		
			return new Bitmap(img, null);
		}
		catch (java.io.IOException io) {
			throw new ImageIOException(io);
		}
		catch (Exception ex) {
			// Try again using an alternative method. 

			return createBitmapFallback(imageBytes);
		}
	}
	
	/**
	 * Load an image from a URL.
	 * @param url URL where the image is located.
	 * @return Loaded image.
	 */
	public static Bitmap loadImage(java.net.URL url) {
		if (url == null) {
			throw new ImageIOException("invalid image URL");
		}
	
		try (java.io.InputStream in = url.openConnection().getInputStream()) {
			// The connection stream is closed when the try block exits.
			BufferedImage img = ImageIO.read(in);
			return new Bitmap(img, url.getFile());
		}
		catch (java.io.IOException io) {
			throw new ImageIOException(io);
		}
		catch (Exception ex) {
			// Try again using an alternative method. 

			return createBitmapFallback(url);
		}
	}

	/**
	 * Load an image from a stream object.
	 * @param stream Stream object used as the input. 
	 * @return Loaded image.
	 */
	public static Image loadImage(Stream stream) {
			// The buffer is declared outside the try so the fallback can use it. If toByteArray
			// fails with a non-I/O exception, buffer is still null and the fallback returns null.
			byte[] buffer = null;

		try {
			buffer = Stream.toByteArray(stream);

			ByteArrayInputStream memStream = new ByteArrayInputStream(buffer);
			BufferedImage img = ImageIO.read(memStream);

			return new Bitmap(img, null);
		}
		catch (java.io.IOException io) {
			throw new ImageIOException(io);
		}
		catch (Exception ex) {
			// Try again using an alternative method. 

			return createBitmapFallback(buffer);
		}
	}
	
	// Fallback that loads the image through the AWT toolkit when ImageIO fails.
	private static Bitmap createBitmapFallback(Object src)
	{
		
		// Returns null rather than throwing when there is nothing to retry with.
		if (src == null) {
			return null;
		}

		if (src instanceof byte[]) {
			BufferedImage bufImg = null;
			java.awt.Image awtImg = Toolkit.getDefaultToolkit().createImage((byte[])src);
			
			// The toolkit loads images asynchronously; loadImage(java.awt.Image) blocks until
			// loading finishes and may return null.
			return new Bitmap(loadImage(awtImg), null);
		} else if (src instanceof String) {
			BufferedImage bufImg = null;
			java.awt.Image awtImg = Toolkit.getDefaultToolkit().createImage((String)src);
			
			return new Bitmap(loadImage(awtImg), (String)src);
		} else if (src instanceof java.net.URL) {
			BufferedImage bufImg = null;
			java.awt.Image awtImg = Toolkit.getDefaultToolkit().createImage((java.net.URL)src);
			
			return new Bitmap(loadImage(awtImg), ((java.net.URL)src).getFile());
		} else {
			return null;
		}
	}
	
	/**
	 * Save an image to file.
	 * @param fileName Name of the file.
	 * @param image Image to save.
	 * @param format Format which image is saved.
	 */
	public static void saveImage(String fileName, Image image, String format) {
		try {
			FileOutputStream oStream = new FileOutputStream(fileName);
		
			// Assumes getBufferedImage yields a BufferedImage; the cast throws otherwise.
			ImageEncoder.write((BufferedImage)image.getBufferedImage(), format, oStream);
			
			// The stream is closed only on success. If an exception is thrown, the file handle
			// stays open.
			oStream.close();
		}
		catch (java.io.IOException io) {
			throw new ImageIOException(io);
		}
	}
	
	/**
	 * Save selected image to the given stream object.
	 * @param stream Stream object used as the output. 
	 * @param image Image to save.
	 * @param format The encoding definition to save the image in.
	 */
	public static void saveImageByMimeType(Stream stream, Image image, ImageFormat format, NativeResourceArray warnings) {        
		// Only "image/..." MIME types are written; any other type is silently ignored. For
		// "image/png", the text after the slash is "png".
		String mime = format.getMimeType();

		if (mime != null && mime.startsWith("image/")) {
			// The warnings argument is not used.
			writeImageToStream(stream, image, mime.substring(mime.indexOf('/') + 1));
		}
	}
	
	public static void writeImageToStream(Stream stream, Image image, String format)
	{
		try
		{
			// Write the image to a byte array.
			ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();

			ImageEncoder.write ((BufferedImage)image.getBufferedImage(),
						 format, byteOutput);

			byte[] buf = byteOutput.toByteArray();
			
			short[] buf3 = new short[buf.length];
			// Each byte is widened with its sign, so 0xFF becomes -1 in the short array.
			for (int i = 0; i < buf.length; i++) {
				buf3[i] = (short)buf[i];
			}

			// Copy the contents of the byte array to the stream.
			stream.write(buf3, 0, buf3.length);

			byteOutput.close();
		}
		catch (java.io.IOException io)
		{
			throw new ImageIOException(io);
		}
	}
	
	/**
	 * Synchronized because the single shared tracker and its ID 0 are used by every call; running
	 * calls concurrently would mix their statuses.
	 */
	public static synchronized BufferedImage loadImage(java.awt.Image image) {
		if (image != null) {
			tracker.addImage(image, 0);

			try {
				tracker.waitForAll();
			} catch (InterruptedException ex) {
				// On interruption the image is removed so the tracker holds no stale entries. The
				// interrupt flag is not restored.
				tracker.removeImage(image);

				return null;
			}
		}

		BufferedImage img = null;

		// Images that errored or were aborted lack the COMPLETE bit and yield null. Note that an
		// error leaves the image registered with the tracker.
		if (image != null && (tracker.statusID(0, false) & MediaTracker.COMPLETE) != 0) {
			// The image is redrawn into ARGB so that any transparency is preserved.
			img = new BufferedImage(image.getWidth(null), image.getHeight(null), BufferedImage.TYPE_INT_ARGB);
			Graphics2D g = img.createGraphics();

			g.drawImage(image, 0, 0, null);
			g.dispose();

			tracker.removeImage(image);

			return img;
		} else {
			return null;
		}
	}
}

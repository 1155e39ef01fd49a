package com.belnevo.sfxnet.internal;

import java.awt.image.BufferedImage;
import java.awt.image.ColorConvertOp;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class ImageEncoder {
	/**
	 * This is a global switch. When false, PNG output goes through ImageIO instead of
	 * DeflatePngEncoder.
	 */
	public static boolean useCustomPngEncoder = true;
	
	public static boolean write(BufferedImage img, String format, OutputStream o) throws IOException {		
		// The format is matched case-insensitively. A null format throws NullPointerException
		// here.
		String formatLc = format.toLowerCase();

		// The "memorybmp" format is written as PNG, not as BMP.
		if (formatLc.equals("png") || formatLc.equals("memorybmp")) {
				return writePng(img, o);
		} else if (formatLc.equals("jpg") || formatLc.equals("jpeg")) {
			// JPEG output is first redrawn into an RGB image with no alpha channel.
			return ImageIO.write(toGrayscale(img), "jpg", o);
		} else if (formatLc.equals("bmp"))	{

			BufferedImage bmpImg = img;

			int numBands = bmpImg.getSampleModel().getNumBands();

			// Images that do not have 1 or 3 bands are converted to 24-bit color depth before
			// being written as BMP. The color conversion is slow and uses a lot of memory.

			if (numBands != 1 && numBands != 3) {
				bmpImg = toGrayscale(img);
			}

			return ImageIO.write(bmpImg, "bmp", o);
		} else if (formatLc.equals("gif")) {
			return ImageIO.write(img, "gif", o);
		} else {
			// Format not recognized. Save as PNG.
			return writePng(img, o);
		}
	}

	public static boolean writePng(BufferedImage img, OutputStream o) throws IOException {
		if (useCustomPngEncoder) {
			// The custom encoder uses compression level 6 and always reports success; any failure
			// surfaces only as an exception.
			new DeflatePngEncoder(6).writePng(img, o);
			return true;
		} else {
			return ImageIO.write(img, "png", o);
		}
	}
	
	private static BufferedImage toGrayscale(BufferedImage img) {
		// The target is TYPE_INT_RGB, so alpha is dropped and colours are kept.
		BufferedImage grayImg = new BufferedImage(img.getWidth(), img.getHeight(), BufferedImage.TYPE_INT_RGB);
		ColorConvertOp op = new ColorConvertOp(null);
		
		op.filter(img, grayImg);
		
		return grayImg;
	}
}

package com.belnevo.sfxnet.internal;

import java.awt.image.ColorModel;
import java.io.IOException;

/**
 * Encodes a PNG file with a Grayscale + Alpha layout (layout 4).
 */
public class GrayAlphaPngWriter extends GrayPngWriter {
	
	/**
	 * Initialize a new instance of the GrayAlphaPngWriter.
	 * @param compressionLevel ZLib compression level for the image data.
	 */
	GrayAlphaPngWriter(int compressionLevel) {
		// The base constructor runs first, so this type code replaces the grayscale value 0 that
		// GrayPngWriter sets.
		super(compressionLevel);
		colorType = 4;
	}
	
	/** 
	 * Sets array of pixels.
	 * @see PngWriterBase#setPixels
	 */
	@Override
	public void setPixels(int x, int y, int w, int h, ColorModel model, int[] pixels, int offset, int scansize)
	{
		if (model == null || pixels == null)
		{
			return;
		}
		
		// Each pixel takes four bytes (16-bit gray plus 16-bit alpha), plus one filter byte per
		// row. A larger buffer left from an earlier call is reused.
		if (scanline == null || scanline.length < (scansize * 4) + 1)
		{
			scanline = new byte[(scansize * 4) + 1];
		}
		
		int yOffset = 0;
		
		for (int row = 0; row < h; row++)
		{
			yOffset = offset + (row * scansize);
			scanline[0] = (byte)(0); // set the filter byte to None.
			
			int rowOffset = 1;
			
			for (int i = 0; i < w; i++)
			{
				// Alpha comes from the top byte of the packed ARGB int, so it always lies in
				// 0..255.
				int a = (pixels[yOffset] >> 24) & 0xff;
				int r = (pixels[yOffset] >> 16) & 0xff;
				int g = (pixels[yOffset] >> 8)  & 0xff;
				int b = (pixels[yOffset])       & 0xff;
				
				// Equal channels are copied directly, which skips the floating-point weighting.
				if (r == g && r == b)
				{
					scanline[rowOffset] = (byte)r;
				}
				else
				{
					// Weighted luminance conversion from color to gray.
					scanline[rowOffset] = (byte)((0.3 * r) + (0.59 * g) + (0.11 * b));
				}
				
				// Set alpha bytes.
				
				scanline[rowOffset + 2] = (byte)(a % 256);
				// Because a is at most 255, a / 256 is always 0 and a % 256 equals a.
				scanline[rowOffset + 3] = (byte)(a / 256);
				
				rowOffset += 4; // advance past the two gray bytes and the two alpha bytes.
				yOffset++;
			}
			
			try
			{
				// Write failures are rethrown unchecked, since setPixels cannot declare IOException.
				output.write(scanline, 0, (w * 4) + 1);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}

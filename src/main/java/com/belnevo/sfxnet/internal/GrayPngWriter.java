package com.belnevo.sfxnet.internal;

import java.awt.image.ColorModel;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes a PNG file with a Grayscale layout (layout 0).
 */
public class GrayPngWriter extends PngWriterBase {
	
	/**
	 * Initialize a new instance of the GrayPngWriter.
	 * @param compressionLevel ZLib compression level for the image data.
	 */
	GrayPngWriter(int compressionLevel) {
		// The base constructor runs first; subclasses then replace this type code.
		super(compressionLevel);
		colorType = 0;
	}
	
	/**
	 * Sets the height/width of image in pixels.
	 * @see PngWriterBase#setDimensions
	 */
	@Override
	public void setDimensions(int imageWidth, int imageHeight)
	{
		// The header is rebuilt from scratch, so calling this more than once leaves only the last
		// dimensions.
		headerBuffer.reset();
		
		try
		{
			DataOutputStream stream = new DataOutputStream(headerBuffer);
			stream.write("IHDR".getBytes());
			stream.writeInt(imageWidth);  // width
			stream.writeInt(imageHeight); // height
			// The writer declares 16 bits per sample, so each gray sample takes two bytes in the
			// scanline.
			stream.write((byte)16);       // bit depth
			stream.write(colorType);      // color type
			stream.write((byte)0);        // compression - deflate
			stream.write((byte)0);        // filtering
			stream.write((byte)0);        // interlace - none
		}
		catch (IOException ex)
		{
		}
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
		
		// Each pixel takes two bytes, plus one leading filter byte per row. A larger buffer is
		// reused and its bytes are not cleared.
		if (scanline == null || scanline.length < (scansize * 2) + 1)
		{
			scanline = new byte[(scansize * 2) + 1];
		}
		
		int yOffset = 0;
		
		// yOffset is set at the start of each row from offset and scansize, and w pixels are read
		// per row. The x/y arguments are not used.
		for (int row = 0; row < h; row++)
		{
			yOffset = offset + (row * scansize);
			scanline[0] = (byte)(0); // set the filter byte to None.
			
			int rowOffset = 1;
			
			for (int i = 0; i < w; i++)
			{
				int r = (pixels[yOffset] >> 16) & 0xff;
				int g = (pixels[yOffset] >> 8)  & 0xff;
				int b = (pixels[yOffset])       & 0xff;
				
				// Pure grays are copied without weighting. For other colours, r=200, g=100, b=50
				// gives 60 + 59 + 5.5 = 124.5, which the cast truncates to 124.
				if (r == g && r == b)
				{
					scanline[rowOffset] = (byte)r;
				}
				else
				{
					// Weighted luminance conversion from color to gray.
					scanline[rowOffset] = (byte)((0.3 * r) + (0.59 * g) + (0.11 * b));
				}
				
				rowOffset += 2; // skip the low byte of the 16-bit sample; the high byte holds the intensity
				yOffset++;
			}
			
			try
			{
				// Write failures are rethrown unchecked, since setPixels cannot declare IOException.
				output.write(scanline, 0, (w * 2) + 1);
			}
			catch (IOException e)
			{
				throw new RuntimeException(e);
			}
		}
	}
}

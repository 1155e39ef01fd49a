package com.belnevo.sfxnet.internal;

import java.awt.Image;
import java.awt.image.ColorModel;
import java.awt.image.IndexColorModel;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Encodes a PNG file with an indexed palette layout (layout 3).
 */
public class PalettePngWriter extends IndexedPngWriterBase {
	
	protected ByteArrayOutputStream paletteAlphas = new ByteArrayOutputStream();
	
	protected ByteArrayOutputStream transparencyChunk = new ByteArrayOutputStream();
	
	private boolean transparencyWritten;
	
	PalettePngWriter(int compressionLevel)  {
		super(compressionLevel);
		// This value overrides the base type code, but setDimensions below writes 3 in IHDR
		// regardless of it.
		colorType = 5;
	}
	
	/** 
	 * Writes the image as PNG data to the stream.
	 */
	@Override
	synchronized void writeImage(Image image, DataOutputStream stream) throws IOException {
		// Reset the palette alpha chunk.
		paletteAlphas.reset();
		// Each chunk buffer starts with its four-byte type, so later size computations subtract 4.
		paletteAlphas.write("tRNS".getBytes());
		
		transparencyChunk.reset();
		transparencyChunk.write("tRNS".getBytes());
		
		// Per-image state is reset before encoding, so a reused writer does not carry over
		// transparency data from the previous image.
		transparencyWritten = false;
		super.writeImage(image, stream);
	}
	
	/** 
	 * Writes data to the stream.
	 */
	@Override
	protected void writeChunks(DataOutputStream stream) throws IOException {
			// Chunk order is fixed: IHDR, then the palette or direct colours with their tRNS
			// chunk, then image data.
			writeChunk(headerBuffer, stream);

			if (!useDirectPalette) {
				writeChunk(paletteBuffer, stream);

				writeChunk(paletteAlphas, stream);
			} else {
				writeChunk(colorBuffer, stream);

				writeChunk(transparencyChunk, stream);
			}

			writeChunk(dataBuffer, stream);
	}
	
	/**
	 * Sets the height/width of image in pixels.
	 * @see PngWriterBase#setDimensions
	 */
	@Override
	public void setDimensions(int imageWidth, int imageHeight)
	{
		headerBuffer.reset();
		
		try
		{
			DataOutputStream stream = new DataOutputStream(headerBuffer);
			stream.write("IHDR".getBytes());
			stream.writeInt(imageWidth);  // width
			stream.writeInt(imageHeight); // height
			stream.write((byte)8);        // bit depth
			stream.write((byte)3);        // color type - indexed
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
		
		// The palette is built from the collected colours only in modes 0 and 1, and only once per
		// image.
		if (!paletteWritten && (alphaMode == 1 || alphaMode == 0))
		{
			// Gather the colors and alpha values of the image data and
			// place them in the palette chunk. 
			buildPalette();

			paletteWritten = true;
		}
		
		if (!transparencyWritten) {
			// Write dummy transparency byte.
			transparencyChunk.write(0);
			
			transparencyWritten = true;
		}
		
		int yOffset = 0;
		// The four-byte "PLTE" tag is excluded, so paletteSize is three bytes per entry; for
		// example, 30 bytes means 10 colours.
		paletteSize = paletteBuffer.size() - 4;
		
		for (int row = 0; row < h; row++)
		{
			yOffset = offset + row * scansize;
			// rowOffset is an inherited field and is not reset here, so it keeps advancing across
			// rows and calls.
			alphaRow[rowOffset] = 0;                         // Fills the alpha filter byte with 0x00.
			scanline[rowOffset] = 0; rowOffset++;            // Sets the scanline filter byte to 0x00.
			
			for (int col = 0; col < w; col++)
			{
				if (alphaMode == 1 || alphaMode == 0)
				{
					if (model.getAlpha(pixels[yOffset]) == 0)
					{
						// Index a transparent pixel.
						alphaRow[col + 1] = 0;
					}
					else
					{
						addColor(pixels[yOffset]);
					}
				}
				
				if (alphaMode == 2 || alphaMode == 0)
				{
					// A value of -1 means the colour has no index yet.
					int index = colorIndexMap.get(pixels[yOffset]);
					
					// If the current color index hasn't been created yet,
					// then create it and add it to the palette.
					
					if (index == -1 && paletteSize < 768)
					{
						paletteBuffer.write((byte)model.getRed(pixels[yOffset]));
						paletteBuffer.write((byte)model.getGreen(pixels[yOffset]));
						paletteBuffer.write((byte)model.getBlue(pixels[yOffset]));
						paletteAlphas.write((byte)model.getAlpha(pixels[yOffset]));
						
						// The new index is the entry count before the append; for example,
						// paletteSize 30 gives index 10.
						index = paletteSize / 3;
						colorIndexMap.put(pixels[yOffset], index);
						paletteSize += 3;
					}
					
					if (index >= 0)
					{
						// Colours seen after the palette is full get no index and are written as
						// 0.
						scanline[rowOffset] = (byte)index;
					}
					else
					{
						// Index a transparent pixel.
						scanline[rowOffset] = 0;
					}
				}
				
				rowOffset++;
				yOffset++;
			}
			
			// Switch to direct color in mode 1, or in mode 0 once the palette is full.
			if (alphaMode == 1 || (alphaMode == 0 && paletteSize >= 768))
			{
				// Direct Color will be used.
				useDirectPalette = true;
			}
		}
	}
	
	/** 
	 * Sets array of pixels.
	 * @see PngWriterBase#setPixels
	 */
	@Override
	public void setPixels(int x, int y, int w, int h, ColorModel model, byte[] pixels, int offset, int scansize)
	{
		if (model == null || pixels == null)
		{
			return;
		}
		
		if (!paletteWritten)
		{
			// The arrays assume at most 256 entries. Entries beyond the model's map size stay 0
			// and are still written, so the palette always has 256 entries.
			byte[] alpha = new byte[256], red = new byte[256], green = new byte[256], blue = new byte[256];
			((IndexColorModel)model).getAlphas(alpha);
			((IndexColorModel)model).getReds(red);
			((IndexColorModel)model).getGreens(green);
			((IndexColorModel)model).getBlues(blue);
			
			for (int i = 0; i < 256; i++)
			{
				paletteBuffer.write(red[i]);
				paletteBuffer.write(green[i]);
				paletteBuffer.write(blue[i]);
				paletteAlphas.write(alpha[i]);
			}
			
			paletteWritten = true;
		}
		
		try
		{
			// Writes one filter byte per row, followed by that row's pixels.
			for (int row = 0; row < h; row++)
			{
				output.write(0);  // set the filter byte to None.
				output.write(pixels, offset + row * scansize, w);
			}
		}
		catch (IOException ex)
		{
		}
	}
}

/*
 * Draws into in-memory ARGB bitmaps through the Graphics wrapper and checks single pixels, either
 * directly or after a PNG round trip, to confirm fills, lines, hatches, gradients, pies, scaled
 * images and text. Further tests cover the colour converter, printing to a PostScript stream
 * through a page handler, null-argument and bad-file exceptions, page-unit transforms,
 * character-range measurement, serialisation of brushes and paints, rectangle inflation, pen
 * cloning, region intersection and font families. The two private helpers create the bitmaps and
 * strip alpha from pixel reads. PageCounter is the object the print handler calls back.
 */
package com.belnevo.sfxnet.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.ImageLoader;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.ArcPath;
import com.belnevo.sfxnet.internal.ColorConverter;
import com.belnevo.sfxnet.internal.FloatRectangle;
import com.belnevo.sfxnet.internal.FontFamily;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.ImageIOException;
import com.belnevo.sfxnet.internal.LinearGradientBrush;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.PathGradientBrush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.PrintDocument;
import com.belnevo.sfxnet.internal.PrintPageEventArgs;
import com.belnevo.sfxnet.internal.PrintPageHandler;
import com.belnevo.sfxnet.internal.Range;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.StringFormat;

import java.awt.BasicStroke;
import java.awt.image.BufferedImage;
import java.awt.print.PrinterJob;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.print.StreamPrintServiceFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DrawingTest
{
	/**
	 * Gives each test a fresh temporary directory for its PNG and PostScript files, and removes it
	 * after the test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static final Color WHITE = Color.fromName("White");
	private static final Color RED = Color.fromName("Red");
	private static final Color BLUE = Color.fromName("Blue");
	private static final Color BLACK = Color.fromName("Black");

	/**
	 * Wraps a new ARGB buffer. The null second argument goes to the Bitmap constructor as it
	 * stands. Pixels start fully transparent until a test clears or draws on them.
	 */
	private static Bitmap newBitmap(int w, int h)
	{
		return new Bitmap(new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB), null);
	}

	/**
	 * Masking with 0xFFFFFF drops the alpha byte, so results compare with plain 0xRRGGBB
	 * constants. For example, opaque red 0xFFFF0000 becomes 0xFF0000.
	 */
	private static int rgb(BufferedImage img, int x, int y)
	{
		return img.getRGB(x, y) & 0xFFFFFF;
	}

	@Test
	public void drawsShapesFillsAndTextThatSurviveAPngRoundTrip() throws Exception
	{
		Bitmap bitmap = newBitmap(200, 120);
		Graphics g = Graphics.fromImage(bitmap);
		g.clear(WHITE);
		// The red rectangle covers x 10–39 and y 10–29, so the check at (20, 20) lands inside it.
		g.fillRectangle(new SolidBrush(RED), 10, 10, 30, 20);
		// The one-pixel black line runs along y = 60 across the full width, so any x on that row,
		// such as 100, reads black.
		g.drawLine(new Pen(BLACK, 1f), 0, 60, 199, 60);
		// The hatch fills the 16-pixel square from (50, 10). The checks further down sample inside
		// it at offsets (3, 3) and (3, 6).
		g.fillRectangle(new HatchBrush(2 /* ForwardDiagonal */, BLACK, WHITE), 50, 10, 16, 16);
		// The gradient rectangle matches the filled area, x 100 to 180. Its left edge is therefore
		// pure red and its right edge pure blue.
		g.fillRectangle(new LinearGradientBrush(new Rectangle(100, 10, 80, 20), RED, BLUE, 0 /* Horizontal */), 100, 10, 80, 20);
		Font font = new Font("Dialog", 10f);
		g.drawString("Hello", font, new SolidBrush(BLACK), new PointF(10, 70));
		SizeF size = g.measureString("Hello", font);
		assertTrue(size.getWidth() > 0 && size.getHeight() > 0);

		File png = new File(tmp.getRoot(), "out.png");
		ImageLoader.saveImageToFile(png.getPath(), bitmap, "png");
		BufferedImage read = ImageIO.read(png);
		assertEquals(0xFF0000, rgb(read, 20, 20));
		// (5, 5) lies outside every shape, so it shows the white from clear().
		assertEquals(0xFFFFFF, rgb(read, 5, 5));
		assertEquals(0x000000, rgb(read, 100, 60));
		// the hatch tile has its foreground on the diagonal and background beside it
		assertEquals(0x000000, rgb(read, 53, 13));
		assertEquals(0xFFFFFF, rgb(read, 53, 16));
		// the gradient runs from red on the left to blue on the right
		assertTrue((read.getRGB(101, 20) >> 16 & 0xFF) > 200 && (read.getRGB(101, 20) & 0xFF) < 50);
		assertTrue((read.getRGB(178, 20) & 0xFF) > 200 && (read.getRGB(178, 20) >> 16 & 0xFF) < 50);
		// The text is black on white, so a pixel whose blue channel is below 128 counts as ink.
		// More than 20 such pixels in the box around the text origin (10, 70) shows that
		// drawString wrote something.
		int dark = 0;
		for (int y = 65; y < 95; y++)
			for (int x = 5; x < 80; x++)
				if ((read.getRGB(x, y) & 0xFF) < 128)
					dark++;
		assertTrue("text drawn", dark > 20);
	}

	@Test
	public void fillPieCoversTheQuarterThatDrawPieOutlines()
	{
		Bitmap filled = newBitmap(100, 100);
		Graphics g = Graphics.fromImage(filled);
		g.clear(WHITE);
		// The pie's bounding box is 10–90, so its centre is (50, 50) with radius 40. Angles grow
		// clockwise on this y-down surface, so 90° points down and 180° points left.
		g.fillPie(new SolidBrush(BLACK), new Rectangle(10, 10, 80, 80), 90, 90);
		BufferedImage f = (BufferedImage) filled.nativeImage;
		// 90 to 180 degrees clockwise from the x axis is the lower-left quarter
		assertEquals(0x000000, rgb(f, 35, 65));
		assertEquals(0xFFFFFF, rgb(f, 65, 35));
		assertEquals(0xFFFFFF, rgb(f, 65, 65));

		Bitmap outlined = newBitmap(100, 100);
		g = Graphics.fromImage(outlined);
		g.clear(WHITE);
		g.drawPie(new Pen(BLACK, 1f), new Rectangle(10, 10, 80, 80), 90, 90);
		BufferedImage o = (BufferedImage) outlined.nativeImage;
		// The outline includes the radius drawn from the centre to the 180° end, along y = 50
		// towards x = 10, so (30, 50) lies on it.
		assertEquals(0x000000, rgb(o, 30, 50)); // the radius along the x axis, left of the centre
		// Nothing in the outline reaches right of the centre, so (70, 50) stays white.
		assertEquals(0xFFFFFF, rgb(o, 70, 50));
	}

	@Test
	public void loadsAnImageFileAndDrawsItScaled() throws Exception
	{
		// A 2×2 checkerboard: red on one diagonal and blue on the other, so each quadrant of the
		// scaled copy has a known colour.
		BufferedImage src = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		src.setRGB(0, 0, 0xFF0000);
		src.setRGB(1, 0, 0x0000FF);
		src.setRGB(0, 1, 0x0000FF);
		src.setRGB(1, 1, 0xFF0000);
		File file = new File(tmp.getRoot(), "in.png");
		ImageIO.write(src, "png", file);

		Image image = ImageLoader.loadImage(file.getPath());
		assertEquals(2, image.getWidth());
		Bitmap target = newBitmap(40, 40);
		// Scaling 2×2 to 40×40 makes each source pixel a 20×20 block. The sample points sit 5 px
		// from the outer edges and 15 px from the inner block edges, away from any blending at the
		// joins.
		Graphics.fromImage(target).drawImage(image, new Rectangle(0, 0, 40, 40));
		BufferedImage t = (BufferedImage) target.nativeImage;
		assertEquals(0xFF0000, rgb(t, 5, 5));
		assertEquals(0x0000FF, rgb(t, 35, 5));
		assertEquals(0xFF0000, rgb(t, 35, 35));
	}

	@Test
	public void colorConverterReadsAlphaFirst()
	{
		// The first of the four numbers is read as alpha, then red, green and blue. The string is
		// wrapped in the library's String type because the converter takes that type.
		Color c = (Color) new ColorConverter().convertFrom(com.belnevo.sfxnet.System.String.wrap("128, 10, 20, 30"));
		assertEquals(128, c.getA());
		assertEquals(10, c.getR());
		assertEquals(20, c.getG());
		assertEquals(30, c.getB());
		// Converting back gives four components again, starting with alpha, because alpha here is
		// not 255.
		assertEquals("128, 10, 20, 30", new ColorConverter().convertToString(c));
	}

	/**
	 * The print handler is built from an instance of this class and the method name "onPage", so
	 * that method has to keep that name and this signature.
	 */
	public static class PageCounter
	{
		public int pages;

		public void onPage(com.belnevo.sfxnet.System.Object sender, PrintPageEventArgs e)
		{
			// Counts each page the document requests and draws text on it, so the PostScript
			// output has content.
			pages++;
			e.getGraphics().drawString("Printed", new Font("Dialog", 12f), new SolidBrush(BLACK), new PointF(100, 100));
		}
	}

	@Test
	public void printsANewDocumentToAPostScriptStream() throws Exception
	{
		// Looks up the JDK's stream print services that produce PostScript. The test stops with a
		// message if none exists rather than failing inside print().
		StreamPrintServiceFactory[] factories = PrinterJob.lookupStreamPrintServices("application/postscript");
		assertTrue("the JDK offers a PostScript stream service", factories.length > 0);
		File ps = new File(tmp.getRoot(), "page.ps");
		PageCounter counter = new PageCounter();
		PrintDocument doc = new PrintDocument();
		doc.addPrintPageHandler(new PrintPageHandler(counter, "onPage"));
		try (FileOutputStream out = new FileOutputStream(ps))
		{
			// Points the document's printer job at a service that writes into the file stream, so
			// printing needs no physical printer. The stream stays open until print() returns.
			doc.getPrinterJob().setPrintService(factories[0].getPrintService(out));
			doc.print();
		}
		assertTrue(counter.pages > 0);
		assertTrue(ps.length() > 0);
		// The bytes are decoded as ISO-8859-1, which maps every byte to one character, and the
		// text must open with the PostScript header "%!PS".
		assertTrue(new java.lang.String(Files.readAllBytes(ps.toPath()), "ISO-8859-1").startsWith("%!PS"));
	}

	@Test
	public void errorPaths() throws Exception
	{
		Graphics g = Graphics.fromImage(newBitmap(10, 10));
		try
		{
			// Each null argument must raise NullArgumentException. The fail() after the call
			// catches the case where the null was accepted silently.
			g.drawImage((Image) null, new Rectangle(0, 0, 5, 5));
			fail("null image");
		}
		catch (NullArgumentException expected)
		{
		}
		try
		{
			g.drawString("x", new Font("Dialog", 10f), null, new FloatRectangle(0, 0, 10, 10));
			fail("null brush");
		}
		catch (NullArgumentException expected)
		{
		}
		// The file has a .png name but holds plain text, so loading it must fail with
		// ImageIOException and not return an image.
		File notAnImage = tmp.newFile("text.png");
		Files.write(notAnImage.toPath(), "not an image".getBytes("US-ASCII"));
		try
		{
			ImageLoader.loadImage(notAnImage.getPath());
			fail("not an image");
		}
		catch (ImageIOException expected)
		{
		}
	}

	@Test
	public void graphicsSlips()
	{
		Graphics g = Graphics.fromImage(newBitmap(10, 10));
		// a new surface has a mode, and measures text with an empty line
		g.getInterpolationMode();
		g.measureString("a\n\nb", new Font("Dialog", 10f));
		// a new surface and mode 3 have antialiasing off; mode 0 stays apart
		g.setSmoothingMode(3);
		assertEquals(3, g.getSmoothingMode());
		g.setSmoothingMode(0);
		assertEquals(0, g.getSmoothingMode());

		// page unit Point scales world to device by dpi / 72, and back
		g.setPageUnit(3);
		float factor = g.getHorizontalDpi() / 72f;
		PointF[] pts = { new PointF(100, 100) };
		// The first call multiplies by dpi / 72. The second call, with the two space arguments
		// swapped, divides back, so x returns to 100.
		g.transformPoints(2, 0, pts);
		assertEquals(100 * factor, pts[0].getX(), 0.01);
		g.transformPoints(0, 2, pts);
		assertEquals(100, pts[0].getX(), 0.01);

		Font font = new Font("Dialog", 10f);
		FloatRectangle layout = new FloatRectangle(0, 0, 500, 50);
		// A default StringFormat carries no ranges, so no regions are measured and the result is
		// null.
		assertNull(g.measureCharacterRanges("Hello", font, layout, new StringFormat()));
		StringFormat format = new StringFormat();
		// A range starting at 5 with length -2 covers characters 3–4, the same as start 3 with
		// length 2. Both regions must therefore have the same left edge and width.
		format.tabStops = new Range[] { new Range(5, -2), new Range(3, 2) };
		com.belnevo.sfxnet.internal.Region[] regions = g.measureCharacterRanges("Hello", font, layout, format);
		FloatRectangle backwards = regions[0].getBounds(g);
		FloatRectangle forwards = regions[1].getBounds(g);
		assertEquals(forwards.getX(), backwards.getX(), 0.01);
		assertEquals(forwards.getWidth(), backwards.getWidth(), 0.01);
	}

	@Test
	public void brushPenAndGeometrySlips() throws Exception
	{
		// a backward-diagonal gradient is turned by 135 degrees (cosine below 0)
		LinearGradientBrush brush = new LinearGradientBrush(new Rectangle(0, 0, 100, 100), RED, BLUE, 3);
		// Matrix element 0 is the cosine of the rotation. At 135° it is about -0.71, so a value
		// below zero shows the brush was turned.
		assertTrue(brush.getTransform().getMatrix()[0] < 0);
		Bitmap bitmap = newBitmap(100, 100);
		Graphics.fromImage(bitmap).fillRectangle(brush, 0, 0, 100, 100);
		BufferedImage img = (BufferedImage) bitmap.nativeImage;

		// a serialised brush reads back and paints the same
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(brush);
		}
		LinearGradientBrush copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
		{
			copy = (LinearGradientBrush) in.readObject();
		}
		Bitmap again = newBitmap(100, 100);
		Graphics.fromImage(again).fillRectangle(copy, 0, 0, 100, 100);
		// Pixels near two opposite corners of the original and the deserialised copy must match
		// exactly, so the copy has to keep its colours and rotation.
		assertEquals(img.getRGB(97, 2), ((BufferedImage) again.nativeImage).getRGB(97, 2));
		assertEquals(img.getRGB(2, 97), ((BufferedImage) again.nativeImage).getRGB(2, 97));

		FloatRectangle rect = new FloatRectangle(10, 10, 20, 20);
		// Inflating moves each side outward: x becomes 10 - 2 = 8, the width 20 + 2 × 2 = 24 and
		// the height 20 + 2 × 3 = 26.
		rect.inflate(2, 3);
		assertEquals(8, rect.getX(), 0);
		assertEquals(24, rect.getWidth(), 0);
		assertEquals(26, rect.getHeight(), 0);

		Pen pen = new Pen(BLACK, 2f);
		pen.setMiterLimit(3f);
		assertEquals(3f, ((BasicStroke) pen.createStroke()).getMiterLimit(), 0);
		// Each pen's miter limit has to reach the stroke it creates, and so does the limit of its
		// clone.
		assertEquals(3f, ((BasicStroke) ((Pen) pen.Clone()).createStroke()).getMiterLimit(), 0);

		AdjustableArrowCap arrow = new AdjustableArrowCap(4, 2, true);
		pen.setCustomEndCap(arrow);
		Pen penCopy = (Pen) pen.Clone();
		assertTrue(penCopy.getCustomEndCap() instanceof AdjustableArrowCap);
		// The cloned pen must keep the arrow cap as an AdjustableArrowCap, including the filled
		// flag passed as true to its constructor.
		assertTrue(((AdjustableArrowCap) penCopy.getCustomEndCap()).getFilled());

		// a serialised path gradient keeps its transform and still paints
		ArcPath circle = new ArcPath();
		circle.addEllipse(0, 0, 100, 100);
		PathGradientBrush radial = new PathGradientBrush(circle);
		radial.setSurroundColors(new Color[] { BLUE });
		bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes))
		{
			out.writeObject(radial.getPaint());
		}
		java.awt.Graphics2D g = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB).createGraphics();
		// There is no assertion here. Deserialising the paint and filling with it must complete
		// without throwing.
		g.setPaint((java.awt.Paint) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
		g.fillRect(0, 0, 100, 100);

		// a square cut by the circle in it, of the same bounds, becomes the circle
		Region square = new Region(new Rectangle(0, 0, 100, 100));
		square.intersectWith(new Region(circle));
		// The corner (2, 2) is about 68 px from the centre (50, 50), beyond the radius of 50, so
		// it is outside the intersection. The centre itself stays inside.
		assertTrue(!square.containsPoint(new Point(2, 2)) && square.containsPoint(new Point(50, 50)));

		// A family is disposed first, so the next line shows that disposing one instance leaves a
		// new one with the same name usable.
		new FontFamily("SansSerif").dispose();
		assertTrue(new FontFamily("SansSerif").getAscent2(0) > 0);
	}
}

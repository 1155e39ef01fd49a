/*
 * Runs a single-page Java print job driven by event handlers. print raises the begin handlers,
 * wraps this document's PrintableAdapter in a one-page Book whose format comes from the page
 * settings, and starts the PrinterJob. The job calls back into drawPage, which renders the page
 * once into an off-screen image through the print-page handlers and then draws that image onto the
 * printer graphics. End handlers run after the job returns or throws. Handler lists, page settings
 * and print range are serialized, while the PrinterJob and the adapter are rebuilt on read.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Printing.Margins;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

public class PrintDocument extends DesignComponent implements DescriptorHolder, Disposable, Serializable
{
	/**
	 * Orientation follows the system default page, but margins are fixed at 100 on each side.
	 * createPageFormat passes them to Paper, which measures in 1/72 inch.
	 */
	public PrintDocument()
	{
		this.printerJob = PrinterJob.getPrinterJob();
		this.printable = new PrintableAdapter(this);

		PageFormat pageFormat = this.printerJob.defaultPage();
		Margins margins = new Margins(100, 100, 100, 100);
		this.pageSettings = new PageSettings(pageFormat.getOrientation() == PageFormat.LANDSCAPE, margins, new Resolution(600, 600));
		this.printRange = new PrintRange();
		// The framework's default name; PrinterJob.setJobName refuses null.
		this.documentName = "document";
	}

	public PageSettings getPageSettings()
	{
		return pageSettings;
	}

	public void setPageSettings(PageSettings value)
	{
		pageSettings = value;
	}

	public String getDocumentName()
	{
		return documentName;
	}

	public void setDocumentName(String value)
	{
		documentName = value;
	}

	public PrintRange getPrintRange()
	{
		return printRange;
	}

	public void setPrintRange(PrintRange value)
	{
		printRange = value;
	}

	/**
	 * Clears and then drops every handler list and nulls the job and the adapter. After this,
	 * print and the add or remove methods reach null references.
	 */
	@Override
	public void dispose()
	{
		super.dispose();

		this.documentName = null;
		this.pageSettings = null;
		this.printRange = null;
		this.beginPrintHandlers.clear();
		this.beginPrintHandlers = null;
		this.endPrintHandlers.clear();
		this.endPrintHandlers = null;
		this.printPageHandlers.clear();
		this.printPageHandlers = null;
		this.printable = null;
		this.printerJob = null;
	}

	public void print()
	{
		// Each begin handler gets its own PrintEventArgs before the job is configured.
		for (PrintEventHandler handler : beginPrintHandlers)
		{
			handler.Invoke(this, new PrintEventArgs());
		}
		this.printerJob.setJobName(this.documentName);

		Book book = new Book();
		// The Book holds a single entry, and drawPage also answers NO_SUCH_PAGE for any index
		// above 0.
		book.append(printable, createPageFormat(), 1);

		this.printerJob.setPageable(book);
		// Cleared so that drawPage renders this job afresh instead of reusing the previous job's
		// image.
		this.pageImage = null;
		try
		{
			// Any exception from the job is caught here, so the end handlers below still run.
			this.printerJob.print();
		}
		catch (Exception ex)
		{
		}

		for (PrintEventHandler handler : endPrintHandlers)
		{
			handler.Invoke(this, new PrintEventArgs());
		}
	}

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	private ArrayList<PrintEventHandler> beginPrintHandlers = new ArrayList<PrintEventHandler>();

	public void addBeginPrintHandler(PrintEventHandler value)
	{
		this.beginPrintHandlers.add(value);
	}

	public void removeBeginPrintHandler(PrintEventHandler value)
	{
		this.beginPrintHandlers.remove(value);
	}

	private ArrayList<PrintEventHandler> endPrintHandlers = new ArrayList<PrintEventHandler>();

	public void addEndPrintHandler(PrintEventHandler value)
	{
		this.endPrintHandlers.add(value);
	}

	public void removeEndPrintHandler(PrintEventHandler value)
	{
		this.endPrintHandlers.remove(value);
	}

	private ArrayList<PrintPageHandler> printPageHandlers = new ArrayList<PrintPageHandler>();
	private BufferedImage pageImage;

	public void addPrintPageHandler(PrintPageHandler value)
	{
		this.printPageHandlers.add(value);
	}

	public void removePrintPageHandler(PrintPageHandler value)
	{
		this.printPageHandlers.remove(value);
	}

	int count = 0;

	private synchronized int drawPage(Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Index 0 is the only page this document produces.
		if (pageIndex > 0)
		{
			return Printable.NO_SUCH_PAGE;
		}

		// the page is rendered once and the cached image is reused on later calls
		if (this.pageImage != null)
		{
			g.drawImage(this.pageImage, 0, 0, null);

			return Printable.PAGE_EXISTS;
		}

		// The image covers the whole page, with fractional sizes truncated by the casts. It is
		// translucent, so areas the handlers leave untouched add nothing when drawn.
		this.pageImage = ((Graphics2D)g).getDeviceConfiguration().createCompatibleImage((int)pageFormat.getWidth(), (int)pageFormat.getHeight(), Transparency.TRANSLUCENT);
		com.belnevo.sfxnet.System.Drawing.Graphics graphics = new com.belnevo.sfxnet.System.Drawing.Graphics(this.pageImage.createGraphics());

		graphics.setSmoothingMode(2);
		graphics.setSkipSmallFontScale(true);

		// Handlers receive the imageable area of the format the job passed in, truncated to
		// integers, as the region to draw within; the graphics itself still spans the whole page.
		Rectangle imageableBounds = new Rectangle();
		imageableBounds.setX((int)pageFormat.getImageableX());
		imageableBounds.setY((int)pageFormat.getImageableY());
		imageableBounds.setWidth((int)pageFormat.getImageableWidth());
		imageableBounds.setHeight((int)pageFormat.getImageableHeight());
		PrintPageEventArgs args = new PrintPageEventArgs(graphics, imageableBounds);
		// Every page handler draws into the same image with the same args object, in registration
		// order.
		for (PrintPageHandler handler : printPageHandlers)
		{
			handler.Invoke(this, args);
		}

		g.drawImage(this.pageImage, 0, 0, null);

		return Printable.PAGE_EXISTS;
	}

	/**
	 * Paper size comes from a default PageFormat, truncated to integers, and the imageable area is
	 * that size minus the margins. For example, a 612 by 792 page with margins of 100 gives an
	 * area at (100,100) of 412 by 592. Landscape is set after the paper, so the format then
	 * reports width and height swapped.
	 */
	private PageFormat createPageFormat()
	{
		PageFormat pageFormat = new PageFormat();
		Paper paper = new Paper();
		int width = (int)pageFormat.getWidth();
		int height = (int)pageFormat.getHeight();
		paper.setSize(width, height);
		Margins margins = this.pageSettings.getMargins();
		paper.setImageableArea((double)margins.getLeft(), (double)margins.getTop(), (double)(width - (margins.getLeft() + margins.getRight())), (double)(height - (margins.getTop() + margins.getBottom())));
		pageFormat.setPaper(paper);

		if (this.pageSettings.isLandscape())
		{
			pageFormat.setOrientation(PageFormat.LANDSCAPE);
		}

		return pageFormat;
	}

	/**
	 * Bridges Printable callbacks to the document's private drawPage.
	 */
	static class PrintableAdapter implements Printable
	{
		public PrintableAdapter(PrintDocument document)
		{
			this.document = document;
		}

		public int print(Graphics g, PageFormat pageFormat, int pageIndex) throws PrinterException
		{
			return this.document.drawPage(g, pageFormat, pageIndex);
		}

		PrintDocument document;
	}

	public PrinterJob getPrinterJob()
	{
		return printerJob;
	}

	private PageSettings pageSettings;
	private String documentName;
	private PrintRange printRange;
	private PrinterJob printerJob;
	private PrintableAdapter printable;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
		out.writeObject(this.pageSettings);
		out.writeObject(this.documentName);
		out.writeObject(this.printRange);

		out.writeObject(this.beginPrintHandlers);
		out.writeObject(this.endPrintHandlers);
		out.writeObject(this.printPageHandlers);
	}

	/**
	 * Reads the fields in writeObject's order. The PrinterJob is not in the stream, so a fresh job
	 * and a new adapter bound to this instance are created; pageImage starts null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		this.pageSettings = (PageSettings)in.readObject();
		this.documentName = (String)in.readObject();
		this.printRange = (PrintRange)in.readObject();

		this.printerJob = PrinterJob.getPrinterJob();
		this.printable = new PrintableAdapter(this);

		this.beginPrintHandlers = (ArrayList<PrintEventHandler>)in.readObject();
		this.endPrintHandlers = (ArrayList<PrintEventHandler>)in.readObject();
		this.printPageHandlers = (ArrayList<PrintPageHandler>)in.readObject();
	}

	private static final long serialVersionUID = -1633911519935409919L;
}

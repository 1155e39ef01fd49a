/*
 * Print-dialog wrapper that holds a PrintDocument and a ready flag. showDialog asks the document
 * for its PrinterJob and shows the Java print dialog. It returns 1 when the user confirms, and 2
 * when there is no document, no job, or the dialog is cancelled. The page-settings accessors read
 * and write the document's print range, so setPrinter must be called first. Scrollable and
 * auto-size always read false.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.print.PrinterJob;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PrintableControl extends OkCancelDialog implements Serializable {
    private PrintDocument printer;
    private boolean ready;

    public PrintableControl() {
        super(0);
        this.ready = false;
    }

    public boolean isScrollable() {
        return false;
    }

    public void setScrollable(boolean scrollable) {
    }

    public boolean isAutoSize() {
        return false;
    }

    public void setAutoSize(boolean autoSize) {
    }

    public PrintDocument getPrinter() {
        return this.printer;
    }

    public void setPrinter(PrintDocument printer) {
        this.printer = printer;
    }

    /**
     * Needs a printer to be set; with none, dereferencing the null field throws
     * NullPointerException.
     */
    public PrintRange getPageSettings() {
        return this.printer.getPrintRange();
    }

    public void setPageSettings(PrintRange range) {
        this.printer.setPrintRange(range);
    }

    public boolean isReady() {
        return this.ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    protected void reset2(boolean disposing) {
        this.printer = null;
        super.reset2(disposing);
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }

    @Override
    public int showDialog() {
        if (this.printer == null) {
            return 2;
        } else {
            PrinterJob job = this.printer.getPrinterJob();
            if (job == null) {
                return 2;
            } else {
                // PrinterJob.printDialog returns false when the user cancels, which maps to 2.
                return job.printDialog() ? 1 : 2;
            }
        }
    }

    private static final long serialVersionUID = 5775671740261166632L;

    /**
     * Writes the marker byte, then the printer, and readObject reads them in the same order. ready
     * is not written, so after reading it keeps the default false.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(1);
        stream.writeObject(this.printer);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
        this.printer = (PrintDocument)stream.readObject();
    }
}

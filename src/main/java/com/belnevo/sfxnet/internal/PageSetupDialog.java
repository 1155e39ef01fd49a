/*
 * Runs the Java page dialog and copies the chosen orientation and margins into printSettings. It
 * returns 1 on confirm and 2 on cancel. The allow flags always read false, and their setters do
 * nothing. printSettings must be set before a confirmed dialog.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Printing.Margins;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.Serializable;

import javax.print.attribute.HashPrintRequestAttributeSet;

final public class PageSetupDialog extends OkCancelDialog implements Serializable
{
  public PageSetupDialog()
  {
    super(0);
}
  public boolean getAllowPrint()
  {
    return false;
}
  public void setAllowPrint(boolean value)
  {
}
  public boolean getAllowPaper()
  {
    return false;
}
  public void setAllowPaper(boolean value)
  {
}
  public PageSettings getPrintSettings()
  {
    return printSettings;
}
  public void setPrintSettings(PageSettings value)
  {
    printSettings = value;
}
  /**
   * Clears settings and then resets the base.
   */
  @Override
  protected void reset2(boolean disposing)
  {
    printSettings = null;
super.reset2(disposing);
}
  @Override
  public int showDialog()
  {
    PrinterJob job = PrinterJob.getPrinterJob();
PageFormat pf = job.pageDialog(new HashPrintRequestAttributeSet());
// pageDialog returns null on cancel, so printSettings is left untouched.
if (pf == null) return 2;
// On confirm this throws NullPointerException if printSettings was never set.
if (pf.getOrientation() == PageFormat.LANDSCAPE) printSettings.setLandscape(true); else printSettings.setLandscape(false);
int pw = (int) pf.getWidth();
int ph = (int) pf.getHeight();
int left = (int) pf.getImageableX();
// Margins are page size minus the printable area, in points, e.g. width 612 with imageable X 72
// and width 468 gives left 72 and right 612 - 540 = 72; the casts drop fractions.
int right = (int) (pw - (pf.getImageableX() + pf.getImageableWidth()));
int top = (int) pf.getImageableY();
int bottom = (int) (ph - (pf.getImageableY() + pf.getImageableHeight()));
// Passed in left, right, top, bottom order.
Margins m = new Margins(left, right, top, bottom);
printSettings.setMargins(m);
return 1;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
  {
    int version = 1;
    out.writeByte(version);
out.writeObject(printSettings);
}
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
  {
    int version = in.readByte();
printSettings = (PageSettings) in.readObject();
}
  private PageSettings printSettings;
  private static final long serialVersionUID =  300139539330334219L;

}

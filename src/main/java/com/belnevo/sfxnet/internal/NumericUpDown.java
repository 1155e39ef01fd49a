/*
 * Wraps a Swing JSpinner with a numeric model as a control. Each property getter or setter reads
 * or writes either the spinner's SpinnerNumberModel or its NumberEditor's DecimalFormat. onOpen
 * suspends layout, and onClose attaches a change listener and resumes it, so change events reach
 * handlers only after onClose. Each event then passes through onChanged, which runs the base
 * handling and then every handler in changeHandlers. reset2 detaches the listener and drops the
 * handler list. Custom serialization writes a version byte and the handler list.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Serializable;
import java.text.DecimalFormat;

import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class NumericUpDown extends NumericControlBase implements Lifecycle, Serializable
{
  public NumericUpDown()
  {
    super(0);
// The model starts at value 0.0 with range 0 to 100 and step 1, all Doubles, which is why the
// getters read them through Number.
super.initialize(new JSpinner(new SpinnerNumberModel(0.0, 0.0, 100.0, 1)), true);
}
  public int getDecimalPlaces()
  {
    // The cast needs the spinner's editor to be a NumberEditor; only the minimum fraction digits
    // are reported.
    DecimalFormat format = ((JSpinner.NumberEditor) ((JSpinner) getNativeComponent()).getEditor()).getFormat();
int dp = format.getMinimumFractionDigits();
return dp;
}
  public void setDecimalPlaces(int value)
  {
    DecimalFormat format = ((JSpinner.NumberEditor) ((JSpinner) getNativeComponent()).getEditor()).getFormat();
    // Setting both the minimum and the maximum fixes the number of digits shown, e.g. 2 formats
    // 1.5 as 1.50 and 1.234 as 1.23.
    format.setMinimumFractionDigits(value);
format.setMaximumFractionDigits(value);
}
  public double getIncrement()
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
double i = model.getStepSize().doubleValue();
return i;
}
  public void setIncrement(double value)
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
model.setStepSize(value);
}
  public double getMaximum2()
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
double i = ((Number) model.getMaximum()).doubleValue();
return i;
}
  public void setMaximum3(double value)
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
model.setMaximum(value);
}
  public void setMaximum2(Decimal value)
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
// Decimal bounds are converted with doubleValue, so the model holds only double bounds.
model.setMaximum(value.mValue.doubleValue());
}
  public double getMinimum3()
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
double i = ((Number) model.getMinimum()).doubleValue();
return i;
}
  public void setMinimum4(double value)
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
model.setMinimum(value);
}
  public void setMinimum3(Decimal value)
  {
    SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner) getNativeComponent()).getModel();
model.setMinimum(value.mValue.doubleValue());
}
  public boolean getThousandsSeparator()
  {
    DecimalFormat format = ((JSpinner.NumberEditor) ((JSpinner) getNativeComponent()).getEditor()).getFormat();
boolean s = format.isGroupingUsed();
return s;
}
  public void setThousandsSeparator(boolean value)
  {
    DecimalFormat format = ((JSpinner.NumberEditor) ((JSpinner) getNativeComponent()).getEditor()).getFormat();
    format.setGroupingUsed(value);
}
  public double getValue()
  {
    Number n = (Number) ((JSpinner) getNativeComponent()).getValue();
 
return n.doubleValue();
}
  /**
   * After onClose, a change made here reaches the registered handlers through the spinner's change
   * listener.
   */
  public void setValue(double v)
  {
    ((JSpinner) getNativeComponent()).setValue(v);
}
  public void setValue2(Decimal v)
  {
    ((JSpinner) getNativeComponent()).setValue(v.mValue.doubleValue());
}
  @Override
  protected void reset2(boolean disposing)
  {
    ((JSpinner) getNativeComponent()).removeChangeListener(listener);
// Handlers are cleared and the list dropped; addChangeHandler and removeChangeHandler need the
// list, so they must not run after this.
changeHandlers.clear();
changeHandlers = null;
super.reset2(disposing);
}
  public void onOpen()
  {
    // Layout stays suspended until onClose resumes it.
    super.suspendLayout();
  }
  public void onClose()
  {
    // Each call attaches a new listener and replaces the field, and reset2 detaches only the
    // listener held there.
    listener = new ValueChangeListener(this);
    ((JSpinner) getNativeComponent()).addChangeListener(listener);
    super.resumeLayout();
}
  class ValueChangeListener implements ChangeListener
  {
    public ValueChangeListener(NumericUpDown owner)
    {
      this.owner = owner;
}
    public void stateChanged(ChangeEvent event)
    {
      // Wraps the Swing event in ActionEventArgs and routes it through the owner's onChanged, with
      // the owner as sender.
      owner.onChanged(owner, new ActionEventArgs(event));
}
    NumericUpDown owner;
}
  private ValueChangeListener listener;
  public void addChangeHandler(EventHandler pValue)
  {
    changeHandlers.add(pValue);
}
  public void removeChangeHandler(EventHandler pValue)
  {
    changeHandlers.remove(pValue);
}
  @Override
  protected void onChanged(com.belnevo.sfxnet.System.Object sender, EventArgs ea)
  {
    // The base handling runs before this control's own handlers.
    super.onChanged(sender, ea);
    super.raiseHandlers(changeHandlers, ea);
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
  {
    int version = 1;
    out.writeByte(version);
    // Only the version byte and the handler list are written for this class; the listener is not,
    // so a read object gets one only after onClose.
    out.writeObject(changeHandlers);
}
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
  {
    // Reads in the order written; the version is read but not checked.
    int version = in.readByte();
    changeHandlers = (java.util.ArrayList<com.belnevo.sfxnet.System.EventHandler>) in.readObject();
}
  private java.util.ArrayList<com.belnevo.sfxnet.System.EventHandler> changeHandlers = new java.util.ArrayList<com.belnevo.sfxnet.System.EventHandler>();
  private static final long serialVersionUID =  7323530154718601772L;

}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Serializable;

import javax.swing.JFileChooser;

/**
 * Base of the Open and Save file dialogs, shown through a Swing JFileChooser. No OK/Cancel
 * JDialog is built; showDialog returns 1 when the user approves a file and 2 otherwise.
 */
public abstract class FileDialogBase extends OkCancelDialog implements Serializable
{
  protected JFileChooser fileChooser;

  protected FileDialogBase()
  {
    super(0);
    // The chooser is created once per dialog and reused by every showDialog call on it.
    fileChooser = new JFileChooser();
}
  /**
   * Implementations must map the chooser's result to 1 for an approved file and 2 for anything
   * else.
   */
  @Override
  public abstract int showDialog();

  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private static final long serialVersionUID = 1L;

}

/*
 * Shows a Swing save-file chooser and opens the chosen file for writing. showDialog maps approval
 * to 1 and any other outcome to 2.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JFileChooser;

public final class SaveFileDialog extends FileDialogBase implements DescriptorHolder, Disposable, Serializable {
  private static final long serialVersionUID = -8278767098788660339L;

  @Override
  public int showDialog() {
    // A null parent leaves the dialog without an owner window.
    if (fileChooser.showSaveDialog(null) == JFileChooser.APPROVE_OPTION) {
      return 1;
    } else {
      return 2;
    }
  }

  public Stream openOutputStream() {
    try {
      // Returns null when no file is selected, or when FileOutputStream cannot open it, for
      // example because it is a directory; otherwise the caller owns the open stream, which
      // truncates an existing file.
      if (fileChooser.getSelectedFile() == null) return null;
      return new OutputStreamAdapter(new FileOutputStream(fileChooser.getSelectedFile()));
    } catch (FileNotFoundException ex) {
      return null;
    }
  }

  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
  }

  private void writeObject(ObjectOutputStream s) throws IOException {
    int version = 1;
    // The serialized form is this one version byte, which readObject consumes.
    s.writeByte(version);
  }

  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int version = 0;
    byte storedVersion = s.readByte();
  }
}

/*
 * Shows a file-open chooser and reports the result as 1 for approval or 2 otherwise. openStream
 * opens the selected file as a Stream, or returns null if no file is selected or the file is not
 * found. Serialization writes only a version byte for this class.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.Serializable;

public class OpenFileDialog extends FileDialogBase implements Serializable
{
  public OpenFileDialog()
  {
    super();
}
  @Override
  public int showDialog()
  {
    int result = fileChooser.showOpenDialog(null);
    // Cancel, error and dismissal all map to 2.
    if (result == javax.swing.JFileChooser.APPROVE_OPTION) return 1; else return 2;
}
  public Stream openStream()
  {
        try
        {
            // No selection gives null, the same as a file that cannot be found.
            if (fileChooser.getSelectedFile() == null) return null;
            return new InputStreamAdapter(new FileInputStream(fileChooser.getSelectedFile()));
        }
        catch(FileNotFoundException e)
        {
            return null;
        }
}
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
  {
    int version = 1;
    out.writeByte(version);
}
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
  {
    int version = in.readByte();
}
  private static final long serialVersionUID =  3881567066572177070L;

}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.File;
import java.io.Serializable;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Base of the Open and Save file dialogs, shown through a Swing JFileChooser. No OK/Cancel
 * JDialog is built; showDialog returns 1 when the user approves a file and 2 otherwise.
 */
public abstract class FileDialogBase extends OkCancelDialog implements Serializable
{
  protected JFileChooser fileChooser;
  private String filter = "";

  protected FileDialogBase()
  {
    super(0);
    fileChooser = new JFileChooser();
}
  @Override
  public abstract int showDialog();

  /**
   * The full path of the chosen file, or "" when none is chosen.
   */
  public String getFileName()
  {
    File file = fileChooser.getSelectedFile();
    return file == null ? "" : file.getPath();
}
  public void setFileName(String value)
  {
    fileChooser.setSelectedFile(value == null || value.length() == 0 ? null : new File(value));
}
  public String getInitialDirectory()
  {
    File dir = fileChooser.getCurrentDirectory();
    return dir == null ? "" : dir.getPath();
}
  public void setInitialDirectory(String value)
  {
    fileChooser.setCurrentDirectory(value == null || value.length() == 0 ? null : new File(value));
}
  public String getTitle()
  {
    String title = fileChooser.getDialogTitle();
    return title == null ? "" : title;
}
  public void setTitle(String value)
  {
    fileChooser.setDialogTitle(value);
}
  public String getFilter()
  {
    return filter;
}
  /**
   * The filter is pairs of description and patterns separated by '|', such as
   * "Text files|*.txt;*.log|All files|*.*". Each pair becomes a choosable filter on its
   * extensions, and "*.*" stands for all files; the first pair is selected. An odd number of
   * parts is refused.
   */
  public void setFilter(String value)
  {
    String[] parts = value == null || value.length() == 0 ? new String[0] : value.split("\\|", -1);
    if (parts.length % 2 != 0)
    {
      throw new InvalidArgumentException("Filter");
    }
    fileChooser.resetChoosableFileFilters();
    fileChooser.setAcceptAllFileFilterUsed(parts.length == 0);
    for (int i = 0; i < parts.length; i += 2)
    {
      java.util.List<String> extensions = new java.util.ArrayList<String>();
      boolean all = false;
      for (String pattern : parts[i + 1].split(";"))
      {
        pattern = pattern.trim();
        int dot = pattern.lastIndexOf('.');
        String ext = dot < 0 ? pattern : pattern.substring(dot + 1);
        if (ext.equals("*") || ext.length() == 0)
        {
          all = true;
        }
        else
        {
          extensions.add(ext);
        }
      }
      if (all || extensions.isEmpty())
      {
        fileChooser.addChoosableFileFilter(fileChooser.getAcceptAllFileFilter());
      }
      else
      {
        fileChooser.addChoosableFileFilter(new FileNameExtensionFilter(parts[i], extensions.toArray(new String[0])));
      }
    }
    if (parts.length > 0)
    {
      fileChooser.setFileFilter(fileChooser.getChoosableFileFilters()[0]);
    }
    filter = value == null ? "" : value;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private static final long serialVersionUID = 1L;

}

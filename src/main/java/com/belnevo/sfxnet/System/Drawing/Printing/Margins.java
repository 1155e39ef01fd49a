/*
 * Holds four page margins in an AWT Insets and exposes them through getters and setters that read
 * and write that object's fields directly. The nested Resolver converts between Margins and Insets
 * by sharing one Insets instance in both directions, so edits through either side show up on the
 * other. Clone instead copies the four values into a fresh Insets. Serialization writes a one-byte
 * marker before the Insets and reads them back in that order.
 */
package com.belnevo.sfxnet.System.Drawing.Printing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Margins
  extends com.belnevo.sfxnet.System.Object
  implements Copyable, Serializable
{
  /**
   * Starts at all zeros; the Resolver may replace it with a caller's Insets, which is then shared.
   */
  private Insets insets = new Insets(0, 0, 0, 0);
  
  public Margins() {}
  
  public Margins(int left, int right, int top, int bottom)
  {
    // Argument order is left, right, top, bottom, unlike the Insets constructor order of top,
    // left, bottom, right.
    this();insets.left = left;insets.right = right;insets.top = top;insets.bottom = bottom;
  }
  
  public int getBottom()
  {
    return insets.bottom;
  }
  
  public void setBottom(int bottom) {
    insets.bottom = bottom;
  }
  
  public int getLeft() {
    return insets.left;
  }
  
  public void setLeft(int left) {
    insets.left = left;
  }
  
  public int getRight() {
    return insets.right;
  }
  
  public void setRight(int right) {
    insets.right = right;
  }
  
  public int getTop() {
    return insets.top;
  }
  
  public void setTop(int top) {
    insets.top = top;
  }
  
  public com.belnevo.sfxnet.System.Object Clone() {
    return new Margins(insets.left, insets.right, insets.top, insets.bottom);
  }
  
  public static Assembly GetAssembly()
  {
    return new System_Drawing();
  }
  
  public static class Resolver implements ObjectResolver
  {
    private static ObjectResolver instance = null;
    
    public static Margins getNETObject(Insets insets)
    {
      if (insets == null) {
        return null;
      }
      Margins margins = new Margins();
      // Wraps the given object without copying, so later setter calls change the caller's Insets.
      margins.insets = insets;
      
      return margins;
    }
    
    public static Insets getAPIObject(Margins margins)
    {
      if (margins == null) {
        return null;
      }
      // Returns the internal object itself, so changing it changes this Margins.
      return margins.insets;
    }
    
    public Object getNetObject(Object apiObject)
    {
      return getNETObject((Insets)apiObject);
    }
    
    public Object getApiObject(Object netObject)
    {
      return getAPIObject((Margins)netObject);
    }
    
    public static ObjectResolver getResolver()
    {
      // Created on the first call and reused afterwards.
      if (instance == null) {
        instance = new Resolver();
      }
      return instance;
    }
  }
  

  private static final long serialVersionUID = -6740570237159328418L;
  

  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // readObject skips this byte before reading the Insets, so both methods must keep this order.
    out.writeByte(1);
    out.writeObject(insets);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // version byte written by writeObject
    in.readByte();
    insets = ((Insets)in.readObject());
  }
}

/*
 * Holds parallel arrays of Color values and float positions, with deep copying and custom Java
 * serialization. Both constructors fill every slot with a Color whose four components are zero and
 * a position of zero; the sized constructor does this for i entries. The getters and setters share
 * arrays by reference, while copy() duplicates the positions array and calls copy() on each Color.
 * GetAssembly returns a new System_Drawing instance.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ColorBlend extends com.belnevo.sfxnet.System.Object implements java.io.Serializable {
   Color[] colors;

   float[] positions;

   private static final long serialVersionUID = -4478740967776380823L;

   public ColorBlend() {
      colors = (new Color[]{
         new Color(0, 0, 0, 0)
      });
      positions = (new float[]{
         (float)0.0f
      });
   }

   public ColorBlend(int i) {
      colors = new Color[i];
      for (int j = 0; j < colors.length; j++) {
         colors[j] = new Color(0, 0, 0, 0);
      }
      positions = new float[i];
      for (int k = 0; k < positions.length; k++) {
         positions[k] = (float)0.0f;
      }
   }

public Color[] getColors() {
      return (Color[])colors;
   }

public void setColors(Color[] newColors) {
      colors = newColors;
   }

public float[] getPositions() {
      return positions;
   }

public void setPositions(float[] positions2) {
      positions = positions2;
   }

   public ColorBlend copy() {
      ColorBlend result = new ColorBlend();
      result.colors = (new Color[colors.length]);
      // Each Color is copied, so the result shares no Color objects with this blend; a null entry
      // in colors makes this loop throw NullPointerException.
      for (int i = 0; i < colors.length; i++) {
         result.colors[i] = colors[i].copy();
      }
      result.positions = (new float[positions.length]);
      System.arraycopy(positions, 0, result.positions, 0, result.positions.length);

      return result;
   }
   
   public static Assembly GetAssembly() {
      return new System_Drawing();
   }

   private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
      // A format byte is written first; readObject reads it and then restores colors and positions
      // in this same order.
      oos.writeByte (1);
      oos.writeObject (colors);
      oos.writeObject (positions);
   }

   private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, java.lang.ClassNotFoundException {
      int rn = 0;
      rn = ois.readByte();

      {     
         colors = (Color[])ois.readObject();
         positions = (float[])ois.readObject();
      }
   }
}

/*
 * Holds two parallel float arrays, factors and positions, with deep copying and custom Java
 * serialization. The no-argument constructor seeds each array with a single zero, and the sized
 * constructor allocates two zero-filled arrays of length i; a negative i throws
 * NegativeArraySizeException. The getters and setters hand out and accept the arrays by reference,
 * so a caller that needs an independent array has to go through copy().
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Blend extends com.belnevo.sfxnet.System.Object implements java.io.Serializable {
   private float[] factors;

   private float[] positions;

   private static final long serialVersionUID = -4728246004463696988L;

   public Blend() {
      factors = (new float[]{0.0f});
      positions = (new float[]{0.0f});
   }

   public Blend(int i) {
      factors = new float[i];
      positions = new float[i];
   }

public float[] getFactors() {
      return factors;
   }

public void setFactors(float[] ref) {
      factors = ref;
   }

public float[] getPositions() {
      return positions;
   }

public void setPositions(float[] positions2) {
      positions = positions2;
   }

   /**
    * Allocates new arrays sized to each source array, so later edits to the copy's arrays never
    * reach this blend, and vice versa.
    */
   public Blend copy() {
      Blend result = new Blend();
      result.factors = (new float[factors.length]);
      System.arraycopy(factors, 0, result.factors, 0, result.factors.length);
      result.positions = (new float[positions.length]);
      System.arraycopy(positions, 0, result.positions, 0, result.positions.length);

      return result;
   }
   
   public static Assembly GetAssembly() {
      return new System_Drawing();
   }

   private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException {
      // A leading format byte comes before the two arrays; readObject consumes that byte first and
      // then reads factors and positions back in this same order.
      oos.writeByte (1);
      oos.writeObject (factors);
      oos.writeObject (positions);
   }

   private void readObject(java.io.ObjectInputStream ois)
        throws java.io.IOException, java.lang.ClassNotFoundException {
      int rn = 0;
      rn = ois.readByte();

      {     
         factors = (float[])ois.readObject();
         positions = (float[])ois.readObject();
      }
   }
}

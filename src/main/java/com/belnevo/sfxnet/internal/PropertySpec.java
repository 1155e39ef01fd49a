/*
 * A value type whose instances all compare equal and share hash 0. init runs on construction and
 * does nothing, and copyValue returns the result of cloneSpec.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class PropertySpec extends ValueType {

   public PropertySpec() {
      super();
      init();
   }

   public String getName4() {
      return null;
   }

   public void init() {
   }

   public PropertySpec copyFrom(PropertySpec src) {
      return (PropertySpec) _shallowCopyFrom(src);
   }

   public PropertySpec cloneSpec() {
      return (PropertySpec) _memberwiseClone();
   }

   /**
    * Fills each slot with a new instance, so no slot is null. A count of 0 gives an empty array,
    * and a negative count throws NegativeArraySizeException.
    */
   public static PropertySpec[] createArray(int count) {
      PropertySpec[] specs = new PropertySpec[count];

      for (int index = 0; index < count; ++index) {
         specs[index] = new PropertySpec();
      }

      return specs;
   }

   @Override
   protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj1) {
      if (obj1 == null)
         return false;

      // Any PropertySpec equals any other, which is why computeHashCode returns a constant 0.
      if (!(obj1 instanceof PropertySpec))
         return false;

      return true;
   }

   @Override
   protected int computeHashCode() {
      return 0;
   }

   public static Assembly GetAssembly() {
      return new System_Windows_Forms();
   }

   private static final long serialVersionUID = -1064675128L;

   @Override
   public ValueType copyValue() {
      return cloneSpec();
   }
}

/*
 * Abstract cursor over a list: subclasses supply the item count, the current item and a settable
 * position.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class CurrencyManagerBase extends com.belnevo.sfxnet.System.Object  {

   public abstract int getCount();

   public abstract com.belnevo.sfxnet.System.Object getCurrent();

   public abstract int getPosition();

   public abstract void setPosition(int value);

   /**
    * Returns null unless a subclass overrides it.
    */
   public PropertyDescriptorCollection getItemProperties() {
      return null;
   }

   public static Assembly GetAssembly() {
      return new System_Windows_Forms();
   }
}

/*
 * The constructor accepts a property name, a format object and a format string but keeps none of
 * them. Both getters return null. createSpec builds a new PropertySpec on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class PropertyChangeInfo extends com.belnevo.sfxnet.System.Object {

   public PropertyChangeInfo(String propertyName, com.belnevo.sfxnet.System.Object formatInfo, String format) {
      super();
   }

   public PropertySpec createSpec() {
      return new PropertySpec();
   }

   public com.belnevo.sfxnet.System.Object getPropertyValue() {
      return null;
   }

   public String getPropertyName() {
      return null;
   }

   public static Assembly GetAssembly() {
      return new System_Windows_Forms();
   }

   private static final long serialVersionUID = -2128858578L;
}

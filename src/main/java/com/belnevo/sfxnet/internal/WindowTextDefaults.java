/*
 * Holds two default window text constants, both null, so callers must expect null text.
 */
package com.belnevo.sfxnet.internal;

public class WindowTextDefaults extends com.belnevo.sfxnet.System.Object
{
   public static final String DefaultName = null;
   public static final String AlternateName = null;
   
   public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
   {
       return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
   }
}

/*
 * Base beeper whose beep2 does nothing, left for subclasses to override; GetAssembly reports the
 * System assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class Beeper extends com.belnevo.sfxnet.System.Object
{
	public void beep2()
	{
   }
   
   static public Assembly GetAssembly()
   {
      return new com.belnevo.sfxnet.Assemblies.System();
   }
}

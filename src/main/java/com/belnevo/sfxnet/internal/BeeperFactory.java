/*
 * Factory for beepers: createBeeper returns a ToolkitBeeper, whose beep2 sounds the AWT default
 * toolkit beep.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Toolkit;

public final class BeeperFactory extends com.belnevo.sfxnet.System.Object
{
   static public Beeper createBeeper()
   {
      return new ToolkitBeeper();
   }
   
   static class ToolkitBeeper extends Beeper
   {
   	/**
   	 * Private constructor, so outside code gets instances only through createBeeper.
   	 */
   	private ToolkitBeeper()
   	{
   	}
   	
   	@Override
   	public void beep2()
   	{
   		Toolkit.getDefaultToolkit().beep();
      }
   }
   
   static public Assembly GetAssembly()
   {
      return new com.belnevo.sfxnet.Assemblies.System();
   }
}

/*
 * Abstract base whose static GetAssembly builds a new mscorlib assembly object on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class AbstractObject extends com.belnevo.sfxnet.System.Object
{
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }
}

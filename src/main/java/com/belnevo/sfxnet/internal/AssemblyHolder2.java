/*
 * Static GetAssembly returns a new System_Management assembly object on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Management;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AssemblyHolder2
{
   static public Assembly GetAssembly()
   {
      return new System_Management();
   }
}

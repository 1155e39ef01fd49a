/*
 * Exposes a static GetAssembly hook that returns a new System_Drawing instance, typed as Assembly,
 * on every call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AssemblyHolder extends com.belnevo.sfxnet.System.Object {

   private static final long serialVersionUID = 518981366L;

   public static Assembly GetAssembly() {
      return new System_Drawing();
    }
}

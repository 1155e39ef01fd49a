/*
 * Adds a dispose method to Disposable; the nested AssemblyHolder's GetAssembly returns a new
 * System_Drawing on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface DisposableResource extends Disposable
{
    public void dispose();

    public static class AssemblyHolder 
    {
        public static Assembly GetAssembly() {
            return new System_Drawing();
        }
    }
}

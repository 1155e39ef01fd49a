/*
 * Static category operations that have no effect here: create returns null, delete does nothing
 * and exists reports false for any name. GetAssembly reports the System assembly, building a new
 * instance on each call.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Diagnostics.CounterCreationDataCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class CounterCategory extends com.belnevo.sfxnet.System.Object {

    private static final long serialVersionUID = 1783814409L;

    public static CounterCategory create(String categoryName, String categoryHelp, int categoryType, CounterCreationDataCollection counters) {
        return null;
    }

    public static void delete(String categoryName) {
    }

    public static boolean exists(String categoryName) {
        return false;
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

}

/*
 * A multicast delegate for column-change handlers, bound either to a target object or to a type
 * name plus a method name. Both constructors fix the handler signature as (Object,
 * DataColumnChangeEventArgs), and Invoke forwards its arguments to invokeVoid, which discards any
 * return value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.Data.DataColumnChangeEventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DataColumnChangeDelegate extends MulticastDelegate {
    public void Invoke(java.lang.Object ... args) throws SfxRuntimeException {
        invokeVoid(args);
    }

    /**
     * Used by Clone, so a clone keeps the binding of the delegate it was made from.
     */
    protected DataColumnChangeDelegate(DataColumnChangeDelegate former) {
        super(former);
    }
    public DataColumnChangeDelegate(Object target, String method) {
        // The parameter-type array picks which overload of the named method gets bound.
        super(target, method, new Class<?>[] { Object.class, DataColumnChangeEventArgs.class });
    }

    public DataColumnChangeDelegate(String targetType, String method) {
        super(targetType, method, new Class<?>[] { Object.class, DataColumnChangeEventArgs.class });
    }

    @Override
    public Object Clone() {
        return new DataColumnChangeDelegate(this);
    }

    public static Assembly GetAssembly() {
        return new System_Data();
    }
}

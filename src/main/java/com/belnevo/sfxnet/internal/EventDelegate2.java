/*
 * A generic delegate whose construction and invocation are all passed to MulticastDelegate: Invoke
 * hands its arguments to invokeVoid, and Clone goes through the protected copy constructor.
 */
package com.belnevo.sfxnet.internal;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A delegate bound to a target or class name and a method name, invoked through
 * MulticastDelegate with no return value.
 */
public class EventDelegate2<TEventArgs>
        extends MulticastDelegate
        implements Serializable {
    protected EventDelegate2(EventDelegate2 source) {
        super(source);
    }

    public EventDelegate2(Object target, java.lang.String method) {
        super(target, method);
    }

    public EventDelegate2(java.lang.String className, java.lang.String method) {
        super(className, method);
    }

    public void Invoke(java.lang.Object... args)
            throws SfxRuntimeException {
        invokeVoid(args);
    }

    @Override
    public com.belnevo.sfxnet.System.Object Clone() {
        return new EventDelegate2<TEventArgs>(this);
    }

    /**
     * Writes only a version byte for this class, which holds no fields of its own; readObject must
     * consume exactly that byte to keep the stream aligned.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(1);	// version
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        byte version = stream.readByte();
    }

    private static final long serialVersionUID = 5595677670134809976L;
}

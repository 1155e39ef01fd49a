/*
 * Trace listener that discards everything: write ignores its message, isActive is always false,
 * getLabel returns null, and the setters and dispose change nothing.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

public class NullSink extends TraceListener implements Disposable {

    private static final long serialVersionUID = -2068421119L;

    public NullSink() {
        super();
    }

	public boolean isActive() {
		return false;
	}

	public void setActive(boolean active) {
	}

	public String getLabel() {
		return null;
	}

	public void setLabel(String label) {
	}

    @Override
    public void dispose() {
    }

	public void write(String message) {
	}

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}

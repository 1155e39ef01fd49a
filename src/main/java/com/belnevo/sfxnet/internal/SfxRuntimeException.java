/*
 * Unchecked exception built from either a message or a wrapped exception, which becomes its cause.
 */
package com.belnevo.sfxnet.internal;

public class SfxRuntimeException extends RuntimeException {
	
	private static final long serialVersionUID = 1454839934829821302L;

	public SfxRuntimeException(String message) {
	        super(message);
	    }

	    public SfxRuntimeException(Exception innerException) {
	        super(innerException);
	    }
}

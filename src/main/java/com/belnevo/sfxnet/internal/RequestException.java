package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Thrown for request and response failures, such as an oversized body or a change after the
 * response is committed.
 */
public class RequestException extends ExternalException {

	/**
	 * Keeps the serialized form stable across builds of this class.
	 */
	private static final long serialVersionUID = -3078067500746325712L;
	
	/**
	 * Constructor for class RequestException.
	 * 
	 */
	public RequestException() {
	}

	/**
	 * Constructor for class RequestException.
	 * 
	 * @param message
	 */
	public RequestException(String message) {
		super(message);
	}

	/**
	 * Constructor for class RequestException.
	 * 
	 * @param message
	 * @param innerException
	 */
	public RequestException(String message, ManagedException innerException) {
		super(message, innerException);
	}

	/**
	 * Constructor for class RequestException.
	 * 
	 * @param cause
	 */
	public RequestException(Exception cause) {
		super(cause);
	}
	
	/**
	 * Points to the web assembly this type belongs to.
	 */
	public static Assembly GetAssembly() {
        return new System_Web();
    }
}

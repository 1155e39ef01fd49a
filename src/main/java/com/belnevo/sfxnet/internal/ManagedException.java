/*
 * A runtime exception carrying a message and cause, with sfxnet-style accessors for the inner
 * exception, stack trace text, base message, type and equality. The no-argument and plain-string
 * constructors attach a fresh RuntimeException as the cause.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class ManagedException extends RuntimeException {
    public ManagedException() {
        this(new RuntimeException());
    }

    public ManagedException(Exception e) {
        super(e);
    }

    public ManagedException(java.lang.String message) {
        super(message, new RuntimeException());
    }

    public ManagedException(com.belnevo.sfxnet.System.String message) {
        // A null wrapper and a wrapper holding null both become the empty message.
        this(message != null && com.belnevo.sfxnet.System.String.unwrap(message) != null
                ? com.belnevo.sfxnet.System.String.unwrap(message) : "");
    }

    public ManagedException(java.lang.String message, ManagedException ex) {
        super(message == null ? "" : message, ex);
    }

    protected ManagedException(ValueStore valueStore, EmptyValue emptyValue) {
        this();
    }

    /**
     * A ManagedException cause comes back as is and any other Exception is wrapped. An Error or a
     * null cause is first wrapped in a RuntimeException, so the result is never null.
     */
    public ManagedException getInnerException() {
        Throwable cause = getCause();
        if (cause instanceof ManagedException)
            return (ManagedException)cause;
        if (cause instanceof Exception)
            return new ManagedException((Exception)cause);
        return new ManagedException(new RuntimeException(cause));
    }

    public java.lang.String getStackTraceString() {
        java.lang.StringBuffer result = new java.lang.StringBuffer();
        // Each frame goes on its own line ending in a newline, and an empty trace gives an empty
        // string.
        StackTraceElement[] stackTrace = getStackTrace();
        for (java.lang.StackTraceElement element : stackTrace) {
            result.append(element.toString());
            result.append('\n');
        }
        return result.toString();
    }

    public java.lang.String getBaseMessage() {
        return super.getMessage();
    }

    /**
     * Returns only the class name, without the message.
     */
    public java.lang.String ToString() {
        return getClass().getName();
    }

    public boolean equalsObject(ManagedException obj) {
        return super.equals(obj);
    }

    public static boolean isEqual(ManagedException lval, ManagedException rval) {
        return false;
    }

    public static boolean notEqual(ManagedException lval, ManagedException rval) {
        // Two nulls count as equal and a single null as unequal before equals is consulted.
        if (lval == null && rval == null)
            return false;
        if (lval == null || rval == null)
            return true;
        return !lval.equals(rval);
    }

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
        return new com.belnevo.sfxnet.Assemblies.mscorlib();
    }

    public static Type getClassType() {
        if (cachedType == null)
            cachedType = Type.fromClass(ManagedException.class);
        return cachedType;
    }

    /**
     * Always reports ManagedException's cached type, including on subclass instances that do not
     * override this method.
     */
    public com.belnevo.sfxnet.System.Type GetType() {
        return getClassType();
    }

    private static com.belnevo.sfxnet.System.Type cachedType = null;
    private static final long serialVersionUID = 6620356492704170368L;
}

/*
 * Static logging helpers that write every message at SEVERE level to the java.util.logging logger
 * named after this class; assertTrue also prints the current stack trace to standard error when
 * its condition is false.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class DebugLog extends com.belnevo.sfxnet.System.Object{
	public static void assertTrue(boolean isTrue) {
		if (!isTrue) {
			Logger.getLogger(DebugLog.class.getName()).log(Level.SEVERE, "Assertion failed");
			Thread.dumpStack();
		}
	}
	private static final long serialVersionUID = -1529065268L;

    /**
     * Unlike assertTrue, logs the caller's message and prints no stack trace.
     */
    public static void assertTrueWithMessage(boolean isTrue, String message) {
		if (!isTrue) {
			Logger.getLogger(DebugLog.class.getName()).log(Level.SEVERE, message);
		}
	}

	public static void logError(String message) {
		Logger.getLogger(DebugLog.class.getName()).log(Level.SEVERE, message);
	}

	/**
	 * Formats with the project's String.format, passing param1 as the only argument.
	 */
	public static void logFormatted(String format, String param1) {
		Logger.getLogger(DebugLog.class.getName()).log(Level.SEVERE, com.belnevo.sfxnet.System.String.format(format, new Object[] { param1 }));
	}

    /**
     * Logs when the condition holds, the opposite sense of the assert methods.
     */
    public static void logIfTrue(boolean isTrue, String message) {
    	if (isTrue) {
			Logger.getLogger(DebugLog.class.getName()).log(Level.SEVERE, message);
    	}
    }
    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}

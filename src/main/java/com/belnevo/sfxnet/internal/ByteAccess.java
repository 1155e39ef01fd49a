/*
 * Static helpers that read and write a value at a byte offset inside the ByteBuffer that
 * IntPtr.Resolver maps a pointer to.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.nio.ByteBuffer;

public final class ByteAccess extends com.belnevo.sfxnet.System.Object {
	private static final long serialVersionUID = -1534996138L;

	public static int sizeOf(Type dataType){
		return 0;
	}
	/**
	 * Uses the absolute get, so the buffer's position does not move; the single byte at offset
	 * goes through Byte.toShortArray, and the first element of the result is returned.
	 */
	public static short readShortAt(IntPtr iPtr, int offset){
		ByteBuffer biggerBuf = IntPtr.Resolver.getAPIObject(iPtr);
		return com.belnevo.sfxnet.System.Byte.toShortArray(new byte[]{biggerBuf.get(offset)})[0];
	}
	public static void writeShortAt(IntPtr iPtr, int offset, short value){
		IntPtr.Resolver.getAPIObject(iPtr).put(offset, com.belnevo.sfxnet.System.Byte.toByteArray(new short[]{value})[0]);
	}
	
	public static Assembly GetAssembly() {
		mscorlib assmRef = new mscorlib();
		return assmRef;
	}
}

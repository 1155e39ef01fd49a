/*
 * Computes a SHA-1 digest of a short array by converting it to bytes, running MessageDigest, and
 * converting the digest back to shorts.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha1Hash extends HashAlgorithmCore
  implements Disposable {

  public Sha1Hash() {
  }
  
	@Override
	public void dispose() {
	}
	
	/**
	 * If the platform has no SHA-1 provider, the stack trace is printed and the base computeHash
	 * result, null, is returned; other exceptions propagate.
	 */
	@Override
	public short[] computeHash( short[] abuf ) {
		try {
			MessageDigest sha = MessageDigest.getInstance("SHA-1");
			sha.update(com.belnevo.sfxnet.System.Byte.toByteArray(abuf));
			byte[] ldigest = sha.digest();
			short[] lres = com.belnevo.sfxnet.System.Byte.toShortArray(ldigest);
			return lres;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();

		}
		
		return super.computeHash(abuf);
	}
	
  public static Assembly GetAssembly() { return new mscorlib(); }
}

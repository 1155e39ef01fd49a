/*
 * Holds an RSA public key read from an XML string and checks SHA1withRSA signatures with it
 * through the Java security API. setName must run before verifySignature: it stores the Base64
 * text found between the Modulus and Exponent tags in two fields, which verifySignature decodes
 * into a key. Of the remaining operations, sign and format return null, hasPrivateKey returns
 * false and verifyHashWithName throws UnsupportedOperationException.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

public final class RsaSignatureAlgorithm extends AsymmetricAlgorithmBase
  implements Disposable {

  public RsaSignatureAlgorithm() {
  }
  public RsaSignatureAlgorithm( ObjectMetadata aMetadata ) {
  }
  
  public boolean hasPrivateKey() {
    return false;
  }

  public void setPersistKey( boolean value ) {
  }
  
  @Override
  public void dispose() {
  }

  public short[] sign( short[] abuf, com.belnevo.sfxnet.System.Object aohashAlgorithm ) {
    return null;
  }

  public boolean verifyHashWithName( short[] aobufhash, String alpzAlgorithmName, short[] aobufSignature ) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  /**
   * Base64 text copied out of the XML by setName; both fields stay null until it runs.
   */
  String modulus = null;
  String exponent = null;
  
  @Override
  public void setName( String xmlString ) {
    if ( xmlString == null )
      throw new NullArgumentException("The xmlString parameter is a null reference ");
    
    // Each start index is the match position plus the tag length, so it points just past the tag,
    // for example nine characters past the match for the Modulus tag; only the first occurrence of
    // each tag is read.
    String lmodulus = "<Modulus>";
    int modulusStart = xmlString.indexOf(lmodulus)+lmodulus.length();
    String lmodulusEnd = "</Modulus>";
    int modulusEnd = xmlString.indexOf(lmodulusEnd);

    String lexponent = "<Exponent>";
    int exponentStart = xmlString.indexOf(lexponent)+lexponent.length();
    String lexponentEnd = "</Exponent>";
    int exponentEnd = xmlString.indexOf(lexponentEnd);
    
    // indexOf gives -1 for an absent end tag, so substring throws and the error is rethrown as
    // SerializationWrapperException; an end tag that comes before its start tag fails the same
    // way.
    try {
      modulus = xmlString.substring(modulusStart, modulusEnd);
      exponent = xmlString.substring(exponentStart, exponentEnd);
    } catch ( Exception e ) {
      throw new SerializationWrapperException(e);
    }
  }

  public boolean verifySignature( short[] abufhash, com.belnevo.sfxnet.System.Object aohashAlgorithm, short[] abufSign ) {
    
    try {
      // BigInteger(1, ...) reads each decoded array as an unsigned big-endian number, so a leading
      // byte of 0x80 or more is not taken as a sign bit.
      byte[] lmodulus = com.belnevo.sfxnet.System.Byte.toByteArray(ValueConverter.decodeBase64(modulus));
      byte[] lexponent = com.belnevo.sfxnet.System.Byte.toByteArray(ValueConverter.decodeBase64(exponent));
      RSAPublicKeySpec keySpec = new RSAPublicKeySpec(new BigInteger(1, lmodulus), new BigInteger(1, lexponent));

      KeyFactory factory = KeyFactory.getInstance("RSA");
      PublicKey pub = factory.generatePublic(keySpec);

      // SHA1withRSA computes a SHA-1 digest of whatever is passed to update, so the bytes of
      // abufhash are treated as message data and hashed again before the signature check.
      Signature st = Signature.getInstance("SHA1withRSA");
      st.initVerify(pub);

      st.update(com.belnevo.sfxnet.System.Byte.toByteArray( abufhash ));
      return st.verify( com.belnevo.sfxnet.System.Byte.toByteArray(abufSign) );
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (InvalidKeySpecException e) {
      e.printStackTrace();
    } catch (InvalidKeyException e) {
      e.printStackTrace();
    } catch (SignatureException e) {
      e.printStackTrace();
    }
    return false;
  }
  
  @Override
  public String format( boolean anJustPublic ) {
    return null;
  }

  public static Assembly GetAssembly() { return new mscorlib(); }

}

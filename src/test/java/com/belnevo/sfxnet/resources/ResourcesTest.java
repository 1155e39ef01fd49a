/*
 * Checks the resource and support utilities one at a time: string lookup in a bundle class,
 * serialization round trips through an in-memory stream, SHA-1 hashing with hex formatting, RSA
 * signature checking, and component licensing through an annotation. Byte data is passed as short
 * arrays holding values from 0 to 255, so shorts converts Java's signed bytes first. Each test
 * builds its own objects, and nothing is shared between them.
 */
package com.belnevo.sfxnet.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.FileNotFoundIOException;
import com.belnevo.sfxnet.internal.HexUtil;
import com.belnevo.sfxnet.internal.JavaSerializer;
import com.belnevo.sfxnet.internal.License;
import com.belnevo.sfxnet.internal.LicenseContext;
import com.belnevo.sfxnet.internal.LicenseException;
import com.belnevo.sfxnet.internal.LicenseManager2;
import com.belnevo.sfxnet.internal.LicenseProvider;
import com.belnevo.sfxnet.internal.LicenseProviderAttribute;
import com.belnevo.sfxnet.internal.PagedMemoryStream;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.RsaSignatureAlgorithm;
import com.belnevo.sfxnet.internal.SerializationWrapperException;
import com.belnevo.sfxnet.internal.Sha1Hash;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import org.junit.Test;

public class ResourcesTest {

	@Test
	public void resourceManagerFindsStringInBundleClass() {
		ResourceManager rm = new ResourceManager(Strings.class.getName(), null);
		assertEquals("Hello", rm.getString("Greeting"));
	}

	@Test
	public void javaSerializerRoundTrips() {
		JavaSerializer serializer = new JavaSerializer();
		PagedMemoryStream stream = new PagedMemoryStream();
		com.belnevo.sfxnet.System.String value = com.belnevo.sfxnet.System.String.wrap("hello");
		serializer.serialize(stream, value);
		// Rewinds after writing, because deserialize reads from the current position, which
		// serialize left at the end.
		stream.setPosition(0L);
		assertEquals(value, serializer.deserialize(stream));
	}

	@Test
	public void sha1AndHexFormatting() {
		// Each value prints as two upper-case hex digits joined by hyphens: 10 gives 0A and 255
		// gives FF.
		assertEquals("0A-FF", HexUtil.formatBytes(new short[] { 10, 255 }));
		// Hash of the three ASCII bytes of abc; only the first four of its 20 bytes are compared.
		short[] hash = new Sha1Hash().computeHash(shorts("abc".getBytes(StandardCharsets.US_ASCII)));
		assertEquals(20, hash.length);
		assertEquals("A9-99-3E-36", HexUtil.formatBytes(Arrays.copyOf(hash, 4)));
	}

	@Test
	public void rsaSignatureVerifiesAndRejectsChangedMessage() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		// A new 1024-bit pair is made on each run, so the signature bytes differ every time and
		// only the outcome of verification is checked.
		generator.initialize(1024);
		KeyPair pair = generator.generateKeyPair();
		byte[] message = "message".getBytes(StandardCharsets.US_ASCII);
		Signature signer = Signature.getInstance("SHA1withRSA");
		signer.initSign(pair.getPrivate());
		signer.update(message);
		// Signed with the JDK's SHA1withRSA, so RsaSignatureAlgorithm is checked against a signer
		// outside this code.
		short[] signature = shorts(signer.sign());

		RSAPublicKey key = (RSAPublicKey) pair.getPublic();
		Base64.Encoder b64 = Base64.getEncoder();
		RsaSignatureAlgorithm rsa = new RsaSignatureAlgorithm();
		// The public key goes in through setName as an RSAKeyValue XML string with a Base64
		// modulus and exponent; BigInteger.toByteArray can add a leading zero byte to keep the
		// value positive.
		rsa.setName("<RSAKeyValue><Modulus>" + b64.encodeToString(key.getModulus().toByteArray())
				+ "</Modulus><Exponent>" + b64.encodeToString(key.getPublicExponent().toByteArray())
				+ "</Exponent></RSAKeyValue>");
		assertTrue(rsa.verifySignature(shorts(message), null, signature));
		// Changing one letter must make the same signature fail.
		assertFalse(rsa.verifySignature(shorts("messagE".getBytes(StandardCharsets.US_ASCII)), null, signature));
	}

	@Test
	public void componentLicensingRefuses() {
		// A class without the provider annotation yields null and no exception.
		assertNull(LicenseManager2.create(Type.fromClass(Unlicensed.class), null));
		try {
			// Licensed names RefusingProvider, whose exception must reach the caller with its
			// message unchanged.
			LicenseManager2.create(Type.fromClass(Licensed.class), null);
			fail();
		} catch (LicenseException e) {
			assertEquals("refused", e.getMessage());
		}
	}

	@Test
	public void missingResourceGivesNullAndTruncatedStreamThrows() {
		assertNull(new ResourceManager(Strings.class.getName(), null).getString("Missing"));
		try {
			new mscorlib().getManifestResourceStream("Missing");
			fail();
		} catch (FileNotFoundIOException e) {
		}

		PagedMemoryStream full = new PagedMemoryStream();
		new JavaSerializer().serialize(full, com.belnevo.sfxnet.System.String.wrap("hello"));
		// Cut to half the bytes, so the stream ends inside the serialized data and deserializing
		// must fail with the wrapper exception.
		short[] half = Arrays.copyOf(full.toShortArray(), (int) full.getLength() / 2);
		try {
			new JavaSerializer().deserialize(new PagedMemoryStream(half));
			fail();
		} catch (SerializationWrapperException e) {
		}
	}

	private static short[] shorts(byte[] bytes) {
		short[] result = new short[bytes.length];
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF turns a signed byte such as -1 into 255, so every element lies
			// between 0 and 255.
			result[i] = (short) (bytes[i] & 0xFF);
		}
		return result;
	}

	public static class Unlicensed {
	}

	@LicenseProviderAttribute(RefusingProvider.class)
	public static class Licensed {
	}

	/**
	 * Refuses every request by throwing, whatever allowExceptions says.
	 */
	public static class RefusingProvider extends LicenseProvider {
		@Override
		public License GetLicense(LicenseContext context, Type type, com.belnevo.sfxnet.System.Object instance,
				boolean allowExceptions) {
			throw new LicenseException(type, instance, "refused");
		}
	}
}

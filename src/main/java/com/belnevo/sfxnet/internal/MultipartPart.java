package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One part of a multipart body: its name, file name and content type, and a window on the body
 * bytes. A part with a file name is a file; any other is a form field.
 */
final class MultipartPart extends com.belnevo.sfxnet.System.Object {

	private String name;
	private String fileName;
	private String contentType;
	private byte[] data;
	private int start;
	private int length;

	MultipartPart(String name, String fileName, String contentType, byte[] data, int start, int length) {
		this.name = name;
		this.fileName = fileName;
		this.contentType = contentType;
		this.data = data;
		this.start = start;
		this.length = length;
	}

	public boolean isFile() {
		// An empty file name still counts as a file; only null makes a part a form field.
		return fileName != null;
	}

	public boolean isFormField() {
		return fileName == null;
	}

	public String getName() {
		return name;
	}

	/**
	 * Decodes the part's bytes with the given encoding.
	 */
	public String getString(TextEncoding encoding) {
		// Only the part's window, from start to start + length, is copied before decoding.
		byte[] bytes = new byte[length];
		System.arraycopy(data, start, bytes, 0, length);
		return encoding.getString(com.belnevo.sfxnet.System.Byte.toShortArray(bytes));
	}

	public UploadedFile toPostedFile() {
		// The stream gets the whole array with the window's bounds rather than a copied slice.
		return new UploadedFile(fileName, contentType, new ByteArrayStream(data, start, length));
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

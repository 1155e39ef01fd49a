/*
 * Holds an uploaded file's name and content type together with its bytes as a ByteArrayStream.
 * getStream hands out that same stream object, so every reader shares one position.
 * getContentLength reports the slice length as an int whatever that position is.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class UploadedFile extends com.belnevo.sfxnet.System.Object {

	private String contentType;
	private String filename;
	private ByteArrayStream content;
	
	/**
	 * Constructor for class UploadedFile.
	 * 
	 * @param filename
	 * @param contentType
	 * @param content
	 */
	protected UploadedFile(String filename, String contentType, ByteArrayStream content) {
		super();
		this.contentType = contentType;
		this.filename = filename;
		this.content = content;
	}
	
	public String getContentType() {
		return this.contentType;
	}
	
	public String getFileName() {
		return this.filename;
	}
	
	public Stream getStream() {
		return this.content;
	}
	
	public int getContentLength() {
		return (int) this.content.getLength();
	}

	public static Assembly GetAssembly() {
        return new System_Web();
    }
}

/*
 * Name-object collection of uploaded files: addFile stores each file under a name, and getFileAt
 * and getFile both read by position, casting the stored value back to UploadedFile.
 */
package com.belnevo.sfxnet.System.Web;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Collections.Specialized.NameObjectCollectionBase;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.UploadedFile;

public final class HttpFileCollection extends NameObjectCollectionBase
{

	public void addFile( String name, UploadedFile file )
	{
		super.addEntry( name, file );
	}

	public UploadedFile getFileAt( int index )
	{
		return (UploadedFile) super.getValueAt( index );
	}

	public UploadedFile getFile( int index )
	{
		return this.getFileAt( index );
	}

	public static Assembly GetAssembly()
	{
		return new System_Web();
	}
}

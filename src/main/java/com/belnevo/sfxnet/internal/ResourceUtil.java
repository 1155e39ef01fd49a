/*
 * Reads a class-path resource either into one String of lines or into an in-memory stream rewound
 * to the start; a missing resource or an IOException, which is printed, gives null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IO.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;

public class ResourceUtil
{

	public static final String lineSeparator = EnvironmentHelper.getNewLine();

	public static String readTextLines(ClassLoader classLoader, String path)
	{
		try
		{
			// If the resource is missing this is null, and null is returned.
			InputStream is = classLoader.getResourceAsStream(path);
			if (is == null)
				return null;
			InputStreamReader reader = new InputStreamReader(is);
			LineNumberReader rdr = new LineNumberReader(reader);

			StringBuffer alltext = new StringBuffer();

			String curLine = rdr.readLine();
			while (curLine != null)
			{
				// The separator follows every line, the last included.
				alltext.append(curLine).append(lineSeparator);
				curLine = rdr.readLine();
			} 

			rdr.close();
			reader.close();
			is.close();

			return alltext.toString();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return null;
	} 

	public static Stream openResourceStream(ClassLoader classLoader, String path)
	{
		try
		{
			InputStream is = classLoader.getResourceAsStream(path);
			if (is == null)
				return null;
			
			PagedMemoryStream memStream = new PagedMemoryStream();

			byte[] buffer = new byte[1024];

			int nRead = is.read(buffer);
			// read returns -1 at end of stream; the loop also stops on a zero-byte read.
			while (nRead > 0)
			{
				// Only the first nRead entries are written, so leftovers from an earlier longer
				// read are ignored.
				memStream.write(com.belnevo.sfxnet.System.Byte.toShortArray(buffer), 0, nRead);
				nRead = is.read(buffer);
			} 

			is.close();

			memStream.setPosition(0L);
			return memStream;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		return null;
	}
}

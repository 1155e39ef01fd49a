/*
 * Turns a path of the form "file|name|..." into a resource-bundle name served by this class, after
 * reading the file into one short array under the key name. loadEntries parses each non-comment
 * line into numbers and length-prefixed text, stores a single key/value pair in the static
 * entries, and getContents returns that pair.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.internal.BaseResourceBundle;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

public class PaletteProxy extends BaseResourceBundle {

	/**
	 * Static and replaced by each successful load, so every instance sees only the most recently
	 * loaded file.
	 */
	private static Object[][] entries;
	
	@Override
	protected Object[][] getContents() 
	{
		return entries;
	}
	
	public static String resolvePath(String sourcePath)
	{
		if (!sourcePath.contains("|")) return sourcePath;
		
        String path = sourcePath.substring(0,sourcePath.indexOf('|')).trim();
        // tail keeps the leading '|'; e.g. "pal.txt|Colors|x" gives path "pal.txt", tail
        // "|Colors|x" and the key "Colors".
        String tail = sourcePath.substring(sourcePath.indexOf('|'));
		
		if (loadEntries(path, tail))
		{
			// On success the caller gets this class's name plus tail; a failed load returns the
			// path unchanged.
			return new String(PaletteProxy.class.getName() + tail);
		}
		return sourcePath;
	}
	
	private static boolean loadEntries(String fileName, String name)
    {
        try {
			// The classpath is searched first, then the file system; a file missing from both
			// returns false.
			InputStream is = PaletteProxy.class.getClassLoader().getResourceAsStream(fileName);
	        if (is == null) {
	        	File file = new File(fileName);
	        	if (!file.exists()) return false;
	        	is = new FileInputStream(file);
	        }
	        InputStreamReader isr;
	        LineNumberReader reader = null;
	        isr = new InputStreamReader(is);
	        reader = new LineNumberReader(isr);
	        
	        Vector<Short> data = new Vector<Short>();
			String line = reader.readLine();
			while (line != null)
			{
				if (!line.startsWith(";"))
				{
					String[] values = line.split(",");
					for (String value : values)
					{
						try
						{
							// parseShort does not trim, so " 5" or anything above 32767 is stored
							// as text; e.g. "12,ab" adds 12, 2, 97, 98, and an empty line adds a
							// single 0.
							short val = Short.parseShort(value);
							data.add(val);
						}
						catch (NumberFormatException ex)
						{
							// Non-numeric tokens are stored as their length followed by their characters
							char[] buf = value.toCharArray();
					        
					        data.add((short)buf.length);
					        for (char chr : buf)
					        {
					        	data.add((short)chr);
					        }
						}			        
					}
				}
				
				line = reader.readLine();
			}
			
			reader.close();
	        isr.close();
			is.close();
	        
	        Object[][] result = new Object[1][2];
	        
	        result[0][0] = name.substring(1).split("\\|")[0];
	        
	        short[] array = new short[data.size()];
	        
	        for (int i = 0; i < array.length; i++)
	        {
	        	array[i] = data.get(i);
	        }
	        
	        // The wrapped short array becomes the value for the key in the single entry.
	        result[0][1] = Array.wrap(array);
	        entries = result;
	        
	        return true;
        } catch (IOException e) {
			return false;
		}
    }
}

/*
 * Maps type names to the names of the assemblies that hold them; a static block fixes the entries
 * when the class loads.
 */
package com.belnevo.sfxnet.internal;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class AssemblyLookupTable {
	
	public static Hashtable<String, String> table = new Hashtable<String, String>(2);
	static {
		table.put("ChartFX.WebForms.Chart", "ChartFX.WebForms.Chart");
		table.put("ChartFX.WebForms.Adornments.Utils", "ChartFX.WebForms.Chart");
		table.put("ChartFX.WebForms.InternalFlag", "ChartFX.WebForms.Chart");
		table.put("com.belnevo.TimeSpan", "mscorlib");
	}

	/**
	 * Returns null and logs at SEVERE for an unknown name; a null name throws
	 * NullPointerException, as Hashtable rejects null keys.
	 */
	public static String lookupName(String name) {
		String ret = table.get(name);
		if(ret==null) {
			Logger.getLogger(AssemblyLookupTable.class.getName()).log(Level.SEVERE, "AssemblyLookupTable.lookupName:{0} failed", new Object[]{name});
        	return null;
		}
			
		return ret;
	}
}

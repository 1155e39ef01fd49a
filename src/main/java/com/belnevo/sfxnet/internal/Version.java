/*
 * Holds up to four numeric version parts, each -1 when absent. parse does not read its argument as
 * a version: it takes the assembly name from the input, looks up that assembly by name and parses
 * the version string it reports, returning null when the lookup gives null.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.StringTokenizer;

public final class Version extends com.belnevo.sfxnet.System.Object {

    private int major = -1;
    private int minor = -1;
    private int build = -1;
    private int revision = -1;

    private static final long serialVersionUID = 2060600275L;

    /**
     * Splits on dots after trimming the ends; a non-numeric token is skipped without using a slot
     * and tokens after the fourth number are ignored, so "1.2.x.3" gives 1, 2, 3, -1 and null
     * leaves all four at -1.
     */
    protected Version(String version) {
		if (version != null) {
			StringTokenizer parts = new StringTokenizer(version.trim(), ".");
			int[] versionParts = new int[] { -1, -1, -1, -1 };
			int idx = 0;
			while (parts.hasMoreTokens() && idx <= 3) {
				String value = parts.nextToken();
				try {
					int parsed = Integer.parseInt(value);
					versionParts[idx++] = parsed;
				}
				catch (NumberFormatException e) {
					// non-numeric parts are skipped
				}
			}
			major = versionParts[0];
			minor = versionParts[1];
			build = versionParts[2];
			revision = versionParts[3];
		}
    }

    public int getBuild() {
        return build;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }

    public static Version parse(String input) {
		String assemblyName = new AssemblyName(input).getName();
		Assembly target = Assembly.loadByName(assemblyName);
		if (target == null) {
			return null;
		}
        String version = target.getVersion();
        return new Version(version);
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }
}

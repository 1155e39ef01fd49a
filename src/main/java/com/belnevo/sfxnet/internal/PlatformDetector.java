/*
 * Works out the host operating system from JVM system properties and caches the results in static
 * fields shared by all instances. getOsKind maps os.name to one of the integer codes defined by
 * PlatformValue, and getOsVersion parses os.version into a Version2 the first time it is asked
 * for.
 */
package com.belnevo.sfxnet.internal;

public class PlatformDetector
{
    private static Version2 cachedOsVersion = null;
    /**
     * -1 means the kind has not been detected yet; detectOsKind only ever returns 1, 2, 3, 4 or 6.
     */
    private static int cachedOsKind = -1;

    public synchronized int getOsKind()
    {
        if (cachedOsKind != -1)
        {
            return cachedOsKind;
        }

        cachedOsKind = detectOsKind();

        return cachedOsKind;
    }

    @SuppressWarnings("static-method")
    public Version2 getOsVersion()
    {
        return loadOsVersion();
    }

    @SuppressWarnings("nls")
    private static synchronized Version2 loadOsVersion()
    {
        if (cachedOsVersion == null)
        {
            cachedOsVersion = new Version2(System.getProperty("os.version"));
        }

        return cachedOsVersion;
    }

    @SuppressWarnings("nls")
    private static int detectOsKind()
    {
        String name = System.getProperty("os.name").toLowerCase();

        if (name.contains("windows"))
        {
            // ce is tested before 95 and 98, so any Windows name containing ce gives 3, and a name
            // such as windows 10 gives 2.
            if (name.contains("ce"))
            {
                return 3;
            }

            if (name.contains("95") || name.contains("98"))
            {
                return 1;
            }

            return 2;
        }

        if (name.contains("mac"))
        {
            return 6;
        }

        return 4;
    }
}

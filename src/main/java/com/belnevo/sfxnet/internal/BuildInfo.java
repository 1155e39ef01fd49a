/*
 * Finds the jar that holds a package by resolving that package's EntryPoint.class through
 * BuildInfo's class loader. It then reads Build-Date from the jar manifest and parses it as a UTC
 * timestamp into a Calendar. Every failure along the way ends in null rather than an exception.
 */
package com.belnevo.sfxnet.internal;

import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Reads the Build-Date attribute from the manifest of the jar that holds a package.
 */
public final class BuildInfo
{
    private static final String BUILD_DATE = "Build-Date";

    /**
     * Null when the package is null, is not loaded from a jar, or its manifest has no build date.
     */
    public static Calendar getBuildDate(Package javaPackage)
    {
        if (javaPackage == null)
            return null;
        try
        {
            // For package "com.belnevo.sfxnet" the resource is
            // "com/belnevo/sfxnet/EntryPoint.class"; a package without that class gives null here.
            URL url = BuildInfo.class.getClassLoader().getResource(javaPackage.getName().replace('.', '/') + "/EntryPoint.class");
            if (url == null)
                return null;
            URLConnection connection = url.openConnection();
            // Only a jar: URL opens a JarURLConnection; a class loaded from a directory gets
            // another connection type and so null.
            if (!(connection instanceof JarURLConnection))
                return null;
            Manifest manifest = ((JarURLConnection) connection).getManifest();
            if (manifest == null)
                return null;
            String value = null;
            // A Build-Date in the package's own manifest section wins; the main section is only a
            // fallback.
            Attributes section = manifest.getAttributes(javaPackage.getName().replace('.', '/') + "/");
            if (section != null)
                value = section.getValue(BUILD_DATE);
            if (value == null)
                value = manifest.getMainAttributes().getValue(BUILD_DATE);
            if (value == null)
                return null;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // The quoted 'Z' is a literal, so without UTC the text would be read in the local zone
            // and the instant would shift.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(value));
            return calendar;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}

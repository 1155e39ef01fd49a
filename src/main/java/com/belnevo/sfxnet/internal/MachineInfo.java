/*
 * Describes the current machine with a set of JVM and network properties and checks whether saved
 * text of that kind still fits it. dumpMachineInfo writes the current set as key=value lines.
 * matchesMachine parses such text and compares it with a freshly built set. The network identity
 * (MAC info, or else IP) must match through NetworkIdentity, while the other keys may differ up to
 * a tolerance of three. Both paths build their values through buildProperties.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.sfxUtils.licensing.LicenseManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class MachineInfo
{
    private static final String MAC_INFO_KEY = "mac.info";
    private static final String IP_KEY = "ip";
    private static final String USER_HOME_KEY = "user.home";
    private static final String USER_NAME_KEY = "user.name";
    private static final String OS_ARCH_KEY = "os.arch";
    private static final String OS_NAME_KEY = "os.name";
    private static final String JAVA_HOME_KEY = "java.home";
    private static final String JAVA_VERSION_KEY = "java.version";
    private static final String HOST_KEY = "host";
    private static final int MAX_MISMATCHES = 3;

    public static String dumpMachineInfo()
    {
        try
        {
            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            Properties localProperties1 = currentProperties();
            PrintStream localPrintStream = new PrintStream(localByteArrayOutputStream);
            Enumeration localEnumeration = localProperties1.propertyNames();
            while (localEnumeration.hasMoreElements())
            {
                String str = (String)localEnumeration.nextElement();
                // Keys come out in the order Properties enumerates them, which is not fixed; only
                // backslashes are escaped again when the text is read back.
                localPrintStream.println(str + "=" + localProperties1.getProperty(str));
            }
            return new String(localByteArrayOutputStream.toByteArray());
        }
        catch (Exception localException)
        {
            // Failures are logged under LicenseManager's logger and give a null result.
            Logger.getLogger(LicenseManager.class.getName()).log(Level.SEVERE, null, localException);
        }
        return null;
    }

    public static boolean matchesMachine(String paramString)
    {
        // Up to three differing keys are accepted, and a fourth difference rejects the match.
        return matchesWithTolerance(paramString, 3);
    }

    private static boolean matchesWithTolerance(String paramString, int paramInt)
    {
        Properties localProperties = parseProperties(paramString);
        if (localProperties == null) {
            return false;
        }
        return compareProperties(localProperties, paramInt);
    }

    // MAC info (or else IP) must match; other properties may differ up to paramInt times
    private static boolean compareProperties(Properties paramProperties, int paramInt)
    {
      String str1 = null;
      str1 = paramProperties.getProperty("mac.info");
      // When the saved text has mac.info, only that decides the network check; ip is checked only
      // when mac.info is absent, and with neither key the network check is skipped.
      if (str1 != null)
      {
        if (!NetworkIdentity.matchesMacInfo(str1))
        {
          return false;
        }
      }
      else
      {
          str1 = paramProperties.getProperty("ip");
          if ((str1 != null) && (!NetworkIdentity.matchesIP(str1))) {
              return false;
          }
      }

      Enumeration localEnumeration = paramProperties.keys();
      // The current set is built without mac.info, because that key is excluded from the count
      // anyway.
      Properties localProperties = buildProperties(false);
      int i = 0;
      while (localEnumeration.hasMoreElements())
      {
        String str2 = (String)localEnumeration.nextElement();
        // Values are compared ignoring case. A saved key missing from the current set gives null,
        // which counts as a mismatch; if only java.version and user.home differ, i is 2 and the
        // match passes.
        if ((!str2.equalsIgnoreCase("ip")) && (!str2.equalsIgnoreCase("mac.info")) && (!paramProperties.getProperty(str2).equalsIgnoreCase(localProperties.getProperty(str2))))
        {
          i++;
        }
      }
      if (i > paramInt)
      {
        Logger.getLogger(MachineInfo.class.getName()).log(Level.SEVERE, "MACInfo mismatch");
        return false;
      }
      return true;
    }

    private static Properties currentProperties()
    {
        return buildProperties(true);
    }

    private static Properties buildProperties(boolean paramBoolean)
    {
        Properties localProperties1 = new Properties();
        Properties localProperties2 = System.getProperties();
        localProperties1.setProperty("java.version", localProperties2.getProperty("java.version"));
        localProperties1.setProperty("java.home", localProperties2.getProperty("java.home"));
        localProperties1.setProperty("os.name", localProperties2.getProperty("os.name"));
        localProperties1.setProperty("os.arch", localProperties2.getProperty("os.arch"));
        localProperties1.setProperty("user.name", localProperties2.getProperty("user.name"));
        localProperties1.setProperty("user.home", localProperties2.getProperty("user.home"));
        // mac.info is added only when dumping and only when NetworkIdentity has it; ip is added
        // whenever it is available.
        if ((paramBoolean) && (NetworkIdentity.hasMacInfo())) {
            localProperties1.setProperty("mac.info", NetworkIdentity.getMacInfo());
        }
        if (NetworkIdentity.hasIP()) {
            localProperties1.setProperty("ip", NetworkIdentity.getIP());
        }
        localProperties1.setProperty("host", NetworkIdentity.getHost());
        return localProperties1;
    }

    private static Properties parseProperties(String paramString)
    {
        return loadProperties(escapeBackslashes(paramString).getBytes());
    }

    private static Properties loadProperties(byte[] paramArrayOfByte)
    {
        Properties localProperties = new Properties();
        try
        {
            localProperties.load(new ByteArrayInputStream(paramArrayOfByte));
        }
        catch (IOException localIOException)
        {
            Logger.getLogger(MachineInfo.class.getName()).log(Level.SEVERE, "thrown exception was caugth ", localIOException);
            // A null result makes matchesWithTolerance report no match.
            return null;
        }
        return localProperties;
    }

    // Doubles backslashes so Properties.load keeps them literally
    private static String escapeBackslashes(String paramString)
    {
        StringBuffer localStringBuffer = new StringBuffer(paramString.length());
        for (int i = 0; i < paramString.length(); i++)
        {
            char c = paramString.charAt(i);
            // "C:\jdk" becomes "C:\\jdk", which Properties.load reads back as "C:\jdk".
            if (c == '\\') {
                localStringBuffer.append("\\\\");
            } else {
                localStringBuffer.append(c);
            }
        }
        return new String(localStringBuffer);
    }
}

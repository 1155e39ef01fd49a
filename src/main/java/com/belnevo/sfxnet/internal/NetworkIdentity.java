package com.belnevo.sfxnet.internal;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The host name, address and hardware addresses of this machine, as MachineInfo records and compares them.
 */
public final class NetworkIdentity
{
    /**
     * The hardware addresses of the non-loopback interfaces, as hex pairs joined by '-', separated by ','.
     */
    public static String getMacInfo()
    {
        StringBuilder result = new StringBuilder();
        try
        {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
            {
                // Loopback interfaces are skipped; any other interface that reports a hardware
                // address is listed, whether up or not.
                byte[] mac = ni.isLoopback() ? null : ni.getHardwareAddress();
                if (mac == null || mac.length == 0)
                    continue;
                if (result.length() > 0)
                    result.append(',');
                // %02X gives two upper-case hex digits per byte, so byte 10 becomes 0A.
                for (int i = 0; i < mac.length; i++)
                    result.append(i == 0 ? "" : "-").append(String.format("%02X", mac[i]));
            }
        }
        catch (Exception e)
        {
            // Any failure gives an empty string, the same result as a machine with no hardware
            // address.
            return "";
        }
        return result.toString();
    }

    public static boolean hasMacInfo()
    {
        return getMacInfo().length() > 0;
    }

    /**
     * True when one of this machine's hardware addresses is in the recorded list.
     */
    public static boolean matchesMacInfo(String macInfo)
    {
        // Splitting an empty string gives one empty entry, which the length check rejects; case is
        // ignored and recorded entries are trimmed. A null macInfo throws.
        for (String mac : getMacInfo().split(","))
            for (String recorded : macInfo.split(","))
                if (mac.length() > 0 && mac.equalsIgnoreCase(recorded.trim()))
                    return true;
        return false;
    }

    public static String getIP()
    {
        try
        {
            // getLocalHost may resolve to a loopback address, which is returned as it is.
            return InetAddress.getLocalHost().getHostAddress();
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public static boolean hasIP()
    {
        return getIP() != null;
    }

    public static boolean matchesIP(String ip)
    {
        // Called on ip, so a null ip throws, and a null local address never matches.
        return ip.equals(getIP());
    }

    public static String getHost()
    {
        try
        {
            return InetAddress.getLocalHost().getHostName();
        }
        catch (Exception e)
        {
            // Falls back to "localhost" rather than null when the local host cannot be resolved.
            return "localhost";
        }
    }
}

/*
 * Sends license data to a registration web service as URL query parameters and reads a one-line
 * reply. requestLicense builds a GetNetLicense query from the key, an install value, an optional
 * process value and an optional existing license. It records the key to keep and returns whether
 * the reply's status character is 'S'. uninstallLicense sends an encoded registration request and
 * does not inspect the reply. Results stay in fields that the getters read after a call.
 */
package com.belnevo.sfxnet.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class LicenseServerClient
{
  private String responseMessage;
  private String licenseKey;

  public String getResponseMessage()
  {
    return this.responseMessage;
  }

  public String getLicenseKey()
  {
    return this.licenseKey;
  }

  public boolean requestLicense(String paramString1, String paramString2, String paramString3, String paramString4)
    throws IOException, Exception
  {
    try
    {
      // licenseKey is set before any check, so it holds the bare key even on an early return; it
      // becomes key + "\" + the rebuilt license when an existing license is given.
      this.licenseKey = paramString1;
      String str1 = "http://register.licensing.example/licensecode/GetNetLicense.aspx";

      String str2 = str1 + "?Data=";

      String str3 = str2 + URLEncoder.encode(paramString1, "UTF-8");
      // Install and Process are appended as given, without URL encoding, unlike Data and Reg.
      str3 = str3 + "&Install=" + paramString3;

      if (paramString4 != null)
      {
        str3 = str3 + "&Process=" + paramString4;
      }

      if ((paramString2 != null) && (!paramString2.isEmpty()))
      {
        str3 = str3 + "&Reg=";
        String[] arrayOfString = paramString2.split("\\*\\&");
        // The existing license must split into exactly two parts; "A*&B" is sent as "#0#A*$B".
        if ((arrayOfString == null) || (arrayOfString.length != 2))
        {
          this.responseMessage = "Invalid existing license.";
          return false;
        }

        paramString2 = "#0#" + arrayOfString[0] + "*$" + arrayOfString[1];

        this.licenseKey = (paramString1 + "\\" + paramString2);

        str3 = str3 + URLEncoder.encode(paramString2, "UTF-8");
      }

      this.responseMessage = readResponse(str3);

      // First character of the reply is the status, 'S' meaning success
      char c = this.responseMessage.charAt(0);
      // The message keeps everything after the status character; an empty or absent reply line
      // makes this throw, and the exception propagates.
      this.responseMessage = this.responseMessage.substring(1);

      return c == 'S';
    }
    catch (IOException localIOException)
    {
      throw localIOException;
    }
    catch (Exception localException)
    {
      throw localException;
    }
  }

  public boolean uninstallLicense(LicenseData paramLicenseData)
    throws IOException, Exception
  {
    if (paramLicenseData == null)
    {
      return false;
    }
    try
    {
      String str1 = "http://register.licensing.example/LicenseCode/UninstallNetLicense.aspx";

      String str2 = str1 + "?Data=";

      this.licenseKey = paramLicenseData.encodeRegistrationRequest();
      String str3 = str2 + URLEncoder.encode(this.licenseKey, "UTF-8");

      // The reply is ignored, so true is returned whenever the request completes without an
      // IOException.
      readResponse(str3);
    }
    catch (IOException localIOException)
    {
      throw localIOException;
    }

    return true;
  }

  private static String readResponse(String paramString)
    throws IOException
  {
    String str = null;

    URL localURL = new URL(paramString);
    URLConnection localURLConnection = localURL.openConnection();
    localURLConnection.setDoInput(true);

    localURLConnection.setUseCaches(false);

    InputStream localInputStream = localURLConnection.getInputStream();
    BufferedReader localBufferedReader = new BufferedReader(new InputStreamReader(localInputStream));
    // getInputStream has already opened the connection, so this connect call has no further
    // effect; only the first reply line is returned.
    localURLConnection.connect();
    str = localBufferedReader.readLine();

    localBufferedReader.close();

    return str;
  }
}

/*
 * Adds two command-line options to an entry point: -setup installs, reinstalls or uninstalls a
 * serial kept in system preferences, and -addLicense stores a license file's text in the same
 * preference node. handleArgs defers to the superclass and scans for its own options only when the
 * superclass handled nothing. The installed serial is read once before the scan, and both branches
 * use it. Subclasses supply the node name and may override the root, the password and the serial
 * block check. Errors and choices are printed, and several paths prompt on standard input.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.sfxUtils.EntryPoint;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;

public abstract class LicenseCommandEntryPoint extends EntryPoint
{
  private final String licensesPath = "/ClassesRoot/Licenses/";
  private final String defaultSuffix = "";

  @Override
  public boolean handleArgs(String[] args)
  {
    // When the superclass has consumed the arguments, -setup and -addLicense are not examined at
    // all.
    boolean found = super.handleArgs(args);

    if (!found)
    {
      // Read once before the loop, so every option in this call sees the value stored before the
      // call.
      String serial = readInstalledSerial();

      for (int index = 0; index < args.length; index++)
      {
        if (!args[index].equalsIgnoreCase("-setup"))
        {
          if (args[index].equalsIgnoreCase("-addLicense"))
          {
            found = true;

            // -addLicense needs a following file-name argument.
            if (args.length < (index + 2)){
              System.out.println("Invalid license");
              return found;
            }

            String fileToRead = (String)args[(index + 1)];
            try
            {
              // An existing license is parsed only to show its serial; if it does not parse, the
              // IllegalArgumentException reaches the catch below and nothing is written.
              if (null != serial)
              {
                LicenseData ld = new LicenseData();
                if (!ld.parseLicense(serial))
                  throw new IllegalArgumentException("Invalid license");
                String serialAsIs = ld.getSerialWithChecksum();
                System.out.println("License found for serial number: " + serialAsIs);
                Scanner scanner;
                char option;
                for (; ; ) {
                  System.out.println("Overwrite with the new license?(y/n)");
                  scanner = new Scanner(System.in);
                  // Only the first character of each token counts, so "yes" is taken as y;
                  // anything other than y or n asks again.
                  option = scanner.next().charAt(0);
                  if ((option == 'n') || (option == 'N')) {
                    return true;
                  }
                  if ((option == 'y') || (option == 'Y')) {
                    break;
                  }
                  System.out.println("Invalid Input " + option);
                }
              }
              File licenseFile = new File(fileToRead);
              if (!licenseFile.exists())
              {
                System.out.println("License file not found: " + fileToRead);
                return true;
              }
              else
              {
                if (!licenseFile.isFile())
                {
                  System.out.println("Invalid license file " + fileToRead);
                  return true;
                }

                // Write permission is checked before the file is read, so nothing is read when
                // storing would fail.
                if (PreferencesHelper.canWriteSystemPreferences(getLicenseRoot()))
                {
                  BufferedReader br = new BufferedReader(new FileReader(licenseFile));
                  StringBuilder result = new StringBuilder();
                  String line = null;

                  // readLine drops line terminators, so a multi-line file is stored as one joined
                  // string.
                  while ((line = br.readLine()) != null)
                  {
                    result.append(line);
                  }

                  // This is the same root+name key that readInstalledSerial reads.
                  PreferencesHelper.setValue(getLicenseRoot() + getLicenseName(), getLicensePassword(), result.toString());
                }
                else
                {
                  System.out.println("Unable to write the License. Please try with elevated permissions.");
                  return true;
                }
              }
            }
            catch (Exception e)
            {
              System.out.println("Unable to write the License!");
              System.out.println(e.getMessage());
            }
          }
        }
        else
        {
          found = true;
          // Whatever argument follows -setup is taken as the serial, even another option, and the
          // loop still visits that argument on its next pass.
          boolean serialFound = args.length > (index + 1);
          if ((serial == null) && (!serialFound))
          {
            System.out.println("Missing serial number!");
            return found;
          }
          else
          {
            String newSerial = serialFound ? (String)args[(index + 1)] : null;
            // The block check applies only to a serial given on the command line, never to the
            // installed one.
            if ((null != newSerial) && (isSerialBlocked(newSerial)))
            {
              System.out.println("Can't proceed with provided serial number!");
              return found;
            }
            else
            {
              // A null result means there is nothing to print, as after quitting or after the
              // invalid-license prompt.
              String result = resolveSerialAction(serial, newSerial);
              if (null != result)
              {
                System.out.println(result);
              }
            }
          }
        }
      }
    }

    return found;
  }

  @Override
  protected void printUsage()
  {
    System.out.println("Usage: java -jar " + this.jarName + " [-version] [-implversion]" + " [-builddate] [-setup [serialNumber]]" + " [-addLicense licenseFile]");
  }

  protected String getLicenseRoot()
  {
    return "/ClassesRoot/Licenses/";
  }

  protected String getLicensePassword()
  {
    // The default password is empty, and subclasses may override it.
    return "";
  }

  protected abstract String getLicenseName();

  /**
   * By default every serial is accepted.
   */
  protected boolean isSerialBlocked(String paramString)
  {
    return false;
  }

  /**
   * Returns null both when the node is absent and when reading it fails; failures are logged.
   */
  private String readInstalledSerial()
  {
    try
    {
      String str = getLicenseRoot() + getLicenseName();
      if (!PreferencesHelper.nodeExists(str)) {
        return null;
      }
      return PreferencesHelper.getValue(str, getLicensePassword());
    }
    catch (Exception localException)
    {
      Logger.getLogger(LicenseCommandEntryPoint.class.getName()).log(Level.SEVERE, null, localException);
    }return null;
  }

  /**
   * With no installed serial, the new serial is activated. Otherwise the installed license is
   * parsed and the user picks an action in a loop that repeats until it gets a recognised answer.
   */
  private String resolveSerialAction(String installedSerial, String newSerial)
  {
    String result = null;
    char choice = '\000';
    Scanner scanner = null;

    // newSerial is non-null here because handleArgs returns early when both serials are missing.
    if (null == installedSerial)
    {
      String skey = activateSerial(newSerial);
      if (null != skey)
      {
        result = skey + "nochk2";
      }
      else
      {
        result = "Invalid serial number";
      }

    }
    else
    {
      LicenseData licenseData = new LicenseData();
      String oldSerial;
      try
      {
        if (!licenseData.parseLicense(installedSerial))
          throw new IllegalArgumentException("Invalid license");
        oldSerial = licenseData.getSerialWithChecksum();
      }
      catch (Exception ex)
      {
        // When the stored license does not parse, the user may remove it, and no result is
        // returned either way.
        System.out.println("Invalid License Found!");
        System.out.println("Remove invalid License?(y/n):");
        scanner = new Scanner(System.in);
        choice = scanner.next().charAt(0);

        if ((choice == 'y') || (choice == 'Y'))
        {
          deleteLicense();
        }
        return null;
      }

      System.out.println("License found for serial number: " + oldSerial);

      for (; ; )
      {
        if (null != newSerial)
        {
          System.out.println("Proceed with new install or quit?(i/q):");
        }
        else
        {
          System.out.println("Proceed with reinstall, uninstall or quit?(r/u/q):");
        }
        scanner = new Scanner(System.in);
        choice = scanner.next().charAt(0);

        // 'i' is accepted only when a new serial was given; without one it falls through to
        // "Invalid Input".
        if ((null != newSerial) && ((choice == 'i') || (choice == 'I')))
        {
          result = buildNetLicense(newSerial, installedSerial);
          break;
        }
        if ((choice == 'r') || (choice == 'R'))
        {
          // Reinstall activates the serial already installed and reuses its stored text as the
          // network part.
          result = buildNetLicense(oldSerial, installedSerial);
          break;
        }
        if ((choice == 'u') || (choice == 'U'))
        {
          // For a trial-type serial, uninstall leaves result null; otherwise the registration
          // request is the result, and it is dropped if deletion fails.
          if (!com.belnevo.sfxnet.sfxUtils.licensing.LicenseManager.isTrialType(oldSerial))
          {
            result = licenseData.encodeRegistrationRequest() + "nochk2";
            if (!deleteLicense())
            {
              result = null;
            }
          }
          break;
        }
        if ((choice == 'q') || (choice == 'Q'))
        {
          break;
        }

        System.out.println("Invalid Input");
      }

    }

    return result;
  }


  /**
   * Prints a message and returns null for an invalid serial; otherwise it sets a fixed code and
   * version on the manager and returns its encoded key.
   */
  private String activateSerial(String paramString)
  {
    com.belnevo.sfxnet.sfxUtils.licensing.LicenseManager lm = new com.belnevo.sfxnet.sfxUtils.licensing.LicenseManager( paramString);
    if (!lm.isValid()){
      System.out.println("Invalid serial number");
      return null;
    }
    lm.setActivationMode("");
    lm.setActivationType("");
    lm.setCode("SFXDOWNOLAD");
    lm.setVersion("1");
    lm.setEnabled(true);
    return lm.getEncodedKey();
  }

  private String buildNetLicense(String activationSerial, String licenseText)
  {
    // split never returns null; the text must have exactly two parts, so "A*&B" is rebuilt as
    // "#0#A*$B".
    String[] licenseParts = licenseText.split("\\*\\&");
    if (licenseParts != null && licenseParts.length == 2){
      String skey = activateSerial(activationSerial);
      if (null != skey)
      {
        String netPart = "#0#" + licenseParts[0] + "*$" + licenseParts[1];
        // The Java literal "\\" is a single backslash between the key and the network part.
        return skey + "\\" + netPart + "nochk2";
      }
    }else{
      System.out.println("Invalid License");
    }

    return null;
  }

  /**
   * Returns true only after removeNode completes; it returns false when the root is not writable
   * or when removal throws.
   */
  private boolean deleteLicense()
  {
    if (!PreferencesHelper.canWriteSystemPreferences(getLicenseRoot()))
    {
      System.out.println("Unable to delete the License. Please try with elevated permissions.");
      return false;
    }
    try
    {
      PreferencesHelper.removeNode(getLicenseRoot() + getLicenseName());
      return true;
    }
    catch (BackingStoreException e)
    {
      System.out.println("Problem removing License.");
    }return false;
  }
}

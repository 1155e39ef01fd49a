/*
 * Command-line entry that loads a concrete EntryPoint by reflection from packageName and prints
 * the version, implementation version or build date for each recognized flag, or a usage line
 * otherwise.
 */
package com.belnevo.sfxnet.sfxUtils;

import com.belnevo.sfxnet.internal.BuildInfo;

import java.text.DateFormat;
import java.util.Calendar;

public abstract class EntryPoint 
{
     protected static String packageName;
     protected static String jarName;

     private static EntryPoint loadEntryPoint() throws ClassNotFoundException, InstantiationException, IllegalAccessException
     {
       // packageName must be set before main runs and must name a package holding a class
       // EntryPoint with an accessible no-argument constructor; otherwise these reflective calls
       // throw.
       Class<?> c = Class.forName(packageName + ".EntryPoint");
       return  (EntryPoint)c.newInstance();
     }

     public boolean handleArgs(String[] args)
     {
       // Flags match case-insensitively and unknown ones are skipped; the result is true once any
       // known flag appears, even when Package.getPackage returns null and nothing is printed for
       // it.
       boolean toReturn = false;
       for (int i = 0; i < args.length; i++){
         if (args[i].equalsIgnoreCase("-version"))
         {
           toReturn = true;
           Package javaPackage = Package.getPackage(packageName);
           if (javaPackage != null)
             System.out.println("Version : " + javaPackage.getSpecificationVersion());
         }
         else if (args[i].equalsIgnoreCase("-implversion"))
         {
           toReturn = true;
           Package javaPackage = Package.getPackage(packageName);
           if (javaPackage != null)
        	 System.out.println("Implementation Version : " + javaPackage.getImplementationVersion());
         }
         else if (args[i].equalsIgnoreCase("-builddate"))
         {
           toReturn = true;
           Calendar cal = BuildInfo.getBuildDate(Package.getPackage(packageName));
           String dateStr;
           if (cal != null)
             dateStr = DateFormat.getDateTimeInstance().format(cal.getTime());
           else
             dateStr = "No build date found!";
           System.out.println("Build Date : " + dateStr);
         }
       }

       return toReturn;
     }

     protected void printUsage()
     {
       System.out.println("Usage: java -jar " + jarName + " [-version] [-implversion] [-builddate]");
     }

     public static void main(String[] args) throws ClassNotFoundException, InstantiationException, IllegalAccessException
     {
       EntryPoint entryPointInst = loadEntryPoint();
       boolean helpPrinted = false;

       // With no arguments, or with none recognized, the usage line is printed instead.
       if (args.length >= 1)
         helpPrinted = entryPointInst.handleArgs(args);

       if (!helpPrinted)
         entryPointInst.printUsage();
     }
}

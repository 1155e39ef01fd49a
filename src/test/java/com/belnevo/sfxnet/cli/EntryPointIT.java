/*
 * Launches the packaged jar in a separate JVM and checks its console output for the version,
 * build-date, usage, setup and licence commands. The run helper points java.util.prefs at the
 * test's own temporary folder under target, so licences stored on the machine or by another test
 * method cannot leak in. It feeds the given input to stdin and returns stdout and stderr together.
 * Within the licence test the runs depend on order, because a licence added in one run is read by
 * the next -setup run.
 */
package com.belnevo.sfxnet.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the built jar as a user would: java -jar target/sfxnet.jar, with the preferences under target/.
 */
public class EntryPointIT
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder(new File("target"));

    private String run(String input, String... args) throws Exception
    {
        File prefs = folder.getRoot();
        new File(prefs, "system/.systemPrefs").mkdirs();
        new File(prefs, "user/.java/.userPrefs").mkdirs();
        // Five fixed slots (java, two -D options, -jar and the jar path) come first, and the
        // caller's arguments are copied in from index 5.
        String[] command = new String[args.length + 5];
        command[0] = new File(System.getProperty("java.home"), "bin/java").getPath();
        command[1] = "-Djava.util.prefs.systemRoot=" + new File(prefs, "system").getPath();
        command[2] = "-Djava.util.prefs.userRoot=" + new File(prefs, "user").getPath();
        command[3] = "-jar";
        command[4] = "target/sfxnet.jar";
        System.arraycopy(args, 0, command, 5, args.length);
        // With stderr merged into stdout, one stream holds every message, so the assertions need
        // not know where a message is printed.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write(input.getBytes(StandardCharsets.UTF_8));
        // Closing stdin marks the end of input, so a child that reads more than it was given sees
        // end of stream.
        process.getOutputStream().close();
        // All output is read before waitFor, so a child writing more than the pipe holds cannot
        // block forever.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    @Test
    public void printsVersionsBuildDateAndUsage() throws Exception
    {
        String version = System.getProperty("project.version");
        // trim drops the surrounding line breaks so the exact text can be compared.
        assertEquals("Version : " + version, run("", "-version").trim());
        assertEquals("Implementation Version : " + version, run("", "-implversion").trim());
        String date = run("", "-builddate").trim();
        assertTrue(date, date.startsWith("Build Date : "));
        assertFalse(date, date.contains("No build date found!"));
        // With no arguments the jar prints this usage line.
        assertEquals("Usage: java -jar sfxnet.jar [-version] [-implversion] [-builddate] [-setup [serialNumber]] [-addLicense licenseFile]",
                run("").trim());
    }

    @Test
    public void installsAndRemovesALicenceAndRefusesBadInput() throws Exception
    {
        assertTrue(run("", "-setup").contains("Missing serial number!"));
        assertTrue(run("", "-setup", "12345").contains("Invalid serial number"));
        assertEquals("Invalid license", run("", "-addLicense").trim());
        assertEquals("License file not found: no-such-file", run("", "-addLicense", "no-such-file").trim());

        File licence = folder.newFile("licence.txt");
        Files.write(licence.toPath(), "invented licence text".getBytes(StandardCharsets.UTF_8));
        // A successful -addLicense prints nothing.
        assertEquals("", run("", "-addLicense", licence.getPath()).trim());
        // The "y\n" input is fed as the answer to setup's prompt.
        String setup = run("y\n", "-setup");
        assertTrue(setup, setup.contains("Invalid License Found!"));
        assertTrue(run("", "-setup").contains("Missing serial number!"));

        // A stored text with the "*&" separator that does not parse is reported the same way.
        Files.write(licence.toPath(), "AAAA*&BBBB".getBytes(StandardCharsets.UTF_8));
        // Its output is not checked; only how the later setup reacts matters.
        run("", "-addLicense", licence.getPath());
        setup = run("y\n", "-setup");
        assertTrue(setup, setup.contains("Invalid License Found!"));
        assertTrue(run("", "-setup").contains("Missing serial number!"));
    }
}

/*
 * Reads, writes and deletes java.util.prefs nodes and their keys. The methods without a root
 * argument pass Preferences.systemRoot() to their root-taking forms. Reads check that a node
 * exists before calling node, because node creates missing nodes. writeValue and deleteNode are
 * static synchronized, so they exclude each other across all roots, and they flush after each
 * change. canWriteSystemPreferences decides by user name on macOS and elsewhere writes, reads back
 * and deletes a probe node.
 */
package com.belnevo.sfxnet.internal;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public final class PreferencesHelper {

    /**
     * Checks the path under the system root only.
     */
    public static boolean nodeExists(String pathName) throws BackingStoreException {
        return hasNode(systemRoot(), pathName);
    }

    public static boolean hasNode(Preferences root, String pathName) throws BackingStoreException {
        // Checks the given root, so this agrees with getNode on the same root.
        return root.nodeExists(pathName);
    }

    /**
     * Preferences.node creates the node when it is missing, which is why the read path calls
     * hasNode first.
     */
    public static Preferences getNode(Preferences root, String pathName) {
        return root.node(pathName);
    }

    public static String getValue(String pathName, String valueKey) throws Exception {
        return getValueFrom(systemRoot(), pathName, valueKey);
    }

    public static String getValueFrom(Preferences root, String pathName, String valueKey) throws Exception {
        return readValue(root, pathName, valueKey, null);
    }

    public static String getValueOrDefault(String pathName, String valueKey, String defaultValue) throws Exception {
        return readValue(systemRoot(), pathName, valueKey, defaultValue);
    }

    private static String readValue(Preferences root, String pathName, String valueKey, String defaultValue) throws Exception {
        if (hasNode(root, pathName)) {
            // The given root is checked with hasNode and then read from; a
            // missing key gives defaultValue.
            return getNode(root, pathName).get(valueKey, defaultValue);
        }
        // A missing node also gives defaultValue, which is null for getValue and getValueFrom.
        return defaultValue;
    }

    public static boolean setValue(String pathName, String valueKey, String value) throws Exception {
        return writeValue(systemRoot(), pathName, valueKey, value);
    }

    /**
     * Any failure in node, put or flush is rethrown unchanged; true is returned only after the
     * flush succeeds.
     */
    public static synchronized boolean writeValue(Preferences root, String pathName, String valueKey, String value) throws Exception {
        try {
            Preferences node = getNode(root, pathName);
            node.put(valueKey, value);
            node.flush();
        } catch (Exception e) {
            throw e;
        }
        return true;
    }

    public static boolean removeNode(String pathName) throws BackingStoreException {
        return deleteNode(systemRoot(), pathName);
    }

    /**
     * A missing node counts as already deleted and returns true without creating it.
     */
    public static synchronized boolean deleteNode(Preferences root, String pathName) throws BackingStoreException {
        Preferences currentRoot = null;
        try {
            if (!hasNode(root, pathName)) {
                return true;
            }
            Preferences node = getNode(root, pathName);
            node.removeNode();
            node.flush();
        } catch (BackingStoreException e) {
            throw e;
        }
        return true;
    }

    /**
     * On macOS, detected by "mac" in os.name, the answer depends only on whether the user name is
     * root.
     */
    public static boolean canWriteSystemPreferences(String pathName) {
        String osName = System.getProperty("os.name").toLowerCase();
        String username = System.getProperty("user.name");
        if (osName.contains("mac")) {
            if (username.equalsIgnoreCase("root")) {
                return true;
            } else {
                return false;
            }
        } else {
            try {
                // The probe path is pathName with "test" appended and no separator, so
                // "Software/App" probes "Software/Apptest".
                String testPreferences = pathName + "test";
                // A probe node left over from an earlier run is removed first, so the read-back
                // below sees only this write.
                if (Preferences.systemRoot().nodeExists(testPreferences)) {
                    Preferences node = Preferences.systemRoot().node(testPreferences);
                    node.removeNode();
                    node.flush();
                }
                Preferences node2 = Preferences.systemRoot().node(testPreferences);
                node2.put("TEST_KEY", "TEST_WRITE");
                node2.flush();
                // The test succeeds only if the probe appears after flush, reads back "TEST_WRITE"
                // and is gone after removal. Any exception on the way returns false.
                if (!Preferences.systemRoot().nodeExists(testPreferences)) {
                    return false;
                }
                node2 = null;
                Preferences node3 = Preferences.systemRoot().node(testPreferences);
                String testValue = node3.get("TEST_KEY", null);
                if (testValue == null || !testValue.equals("TEST_WRITE")) {
                    return false;
                }
                node3.removeNode();
                node3.flush();
                if (!Preferences.systemRoot().nodeExists(testPreferences)) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * Wraps the system root so that every default-root method reads the same place.
     */
    private static Preferences systemRoot() {
        return Preferences.systemRoot();
    }

}

package com.belnevo.sfxnet.internal;

import java.util.prefs.Preferences;

/**
 * Holds the fixed preference stores used as registry roots; ClassesRoot and LocalMachine are built
 * from a path, while CurrentUser wraps a node of the user's Java preferences.
 */
public final class RegistryRoots extends com.belnevo.sfxnet.System.Object
{
	/**
	 * A key for the ClassesRoot root.
	 */
	public final static PreferenceStore ClassesRoot = new PreferenceStore("/ClassesRoot");

	/**
	 * A key for the LocalMachine root.
	 */
	public final static PreferenceStore LocalMachine = new PreferenceStore("/LocalMachine");

	/**
	 * A key that maps to the CurrentUser node of the user's Java preferences.
	 */
	public final static PreferenceStore CurrentUser = new PreferenceStore(Preferences.userRoot().node("/CurrentUser"));
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.mscorlib(); }
}

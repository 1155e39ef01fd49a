package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerator;

/**
 * Dictionary enumerator (IDictionaryEnumerator): getCurrent and getCurrentItem both give the
 * current key/value entry.
 */
public interface TypedEnumerator extends IEnumerator {
/**
 * The same entry as getCurrent, typed as a KeyValueEntry.
 */
KeyValueEntry getCurrentItem();

public static class EnumeratorAssemblies {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

}
}

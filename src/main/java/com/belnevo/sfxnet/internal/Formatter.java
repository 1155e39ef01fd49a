/*
 * Declares formatting of a value by a format string with a TypeResolver3 at hand, plus a nested
 * holder whose GetAssembly returns a new mscorlib.
 */
package com.belnevo.sfxnet.internal;

public interface Formatter {
String formatValue(String format, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.internal.TypeResolver3 resolver);

public static class FormatterAssemblies {
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

}
}

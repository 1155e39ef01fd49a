package com.belnevo.sfxnet.internal;

/**
 * The standard name rule: framework names in the System namespace live under this library's
 * package, so "System.Drawing.Color" becomes
 * "com.belnevo.sfxnet.System.Drawing.Color". The nested direction strips the package again.
 */
public class DefaultTypeNameRule implements TypeNameRegistry.TypeNameRule
{

	private static final String NAMESPACE_PREFIX = "com.belnevo.sfxnet.";

	public String getKey()
	{
		return NAMESPACE_PREFIX;
	}

	public boolean matches(String s)
	{
		// Only the whole System segment matches, so "SystemX.Y" is left alone.
		return s.equals("System") || s.startsWith("System.");
	}

	public String rename(String s)
	{
		return NAMESPACE_PREFIX + s;
	}

	public boolean matchesNested(String s)
	{
		// The input is the Java name, for example "com.belnevo.sfxnet.System.Drawing.Color".
		return s.startsWith(NAMESPACE_PREFIX);
	}

	public String renameNested(String s)
	{
		// Call only after matchesNested is true; a shorter string makes substring throw.
		return s.substring(NAMESPACE_PREFIX.length());
	}
}

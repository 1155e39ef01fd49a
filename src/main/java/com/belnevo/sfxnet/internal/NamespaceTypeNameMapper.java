/*
 * Leaves names going to binary form as they are and removes every occurrence of the package prefix
 * from names coming back, so "com.belnevo.sfxnet.System.String" becomes "System.String".
 */
package com.belnevo.sfxnet.internal;

@Deprecated
public class NamespaceTypeNameMapper
	extends TypeNameMapper
{
	private static final String emptyString = "";
	private static final String namespacePrefix = "com.belnevo.sfxnet.";

	@Override
	protected String mapToBinary(String sourceName)
	{
		return sourceName;
	}

	@Override
	protected String mapToSource(String binaryName)
	{
		if (binaryName.startsWith("com.belnevo.sfxnet."))
			return binaryName.replace("com.belnevo.sfxnet.", emptyString);
		
		return binaryName;
	}
}

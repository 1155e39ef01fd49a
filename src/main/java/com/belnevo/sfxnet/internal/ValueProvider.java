/*
 * Contract whose single method returns a ConfigurationTree for a boolean argument.
 */
package com.belnevo.sfxnet.internal;

public interface ValueProvider
{
	ConfigurationTree getValue(boolean add);
}

package com.belnevo;

/**
 * Public API wrapper around the internal time span; the wrapped object is handed back by
 * reserved().
 */
public class TimeSpan
{
	private final com.belnevo.sfxnet.System.TimeSpan mInternalObject;

	public TimeSpan(com.belnevo.sfxnet.System.TimeSpan internalObject)
	{
		mInternalObject = internalObject;
	}

	/**
	 * Gives the internal time span itself, typed as Object.
	 */
	public Object reserved()
	{
		return mInternalObject;
	}
}

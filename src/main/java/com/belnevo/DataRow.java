package com.belnevo;

/**
 * Public API wrapper around the internal data row; the wrapped object is handed back by
 * reserved().
 */
public class DataRow
{
	private final com.belnevo.sfxnet.System.Data.DataRow mInternalObject;

	public DataRow(com.belnevo.sfxnet.System.Data.DataRow internalObject)
	{
		mInternalObject = internalObject;
	}

	/**
	 * Gives the internal row itself, typed as Object so the internal type stays out of the
	 * signature.
	 */
	public Object reserved()
	{
		return mInternalObject;
	}
}

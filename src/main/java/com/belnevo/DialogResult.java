package com.belnevo;

/**
 * Public API form of a dialog result; each constant carries the framework's numeric value.
 */
public enum DialogResult
{
	/**
	 * The framework's numbers; None is 0, and they must not be renumbered.
	 */
	None(0), OK(1), Cancel(2), Abort(3), Retry(4), Ignore(5), Yes(6), No(7);

	private final int mValue;

	private DialogResult(int value)
	{
		mValue = value;
	}

	public int getUnderlyingValue()
	{
		return mValue;
	}
}

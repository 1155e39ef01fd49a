package com.belnevo;

/**
 * Public API form of the mouse buttons, with the framework's flag values.
 */
public enum MouseButtons
{
	/**
	 * The flags sit in bits 20 to 22, so Left together with Right gives 0x00300000.
	 */
	None(0x00000000), Left(0x00100000), Right(0x00200000), Middle(0x00400000);

	private final int mValue;

	private MouseButtons(int value)
	{
		mValue = value;
	}

	public int getUnderlyingValue()
	{
		return mValue;
	}
}

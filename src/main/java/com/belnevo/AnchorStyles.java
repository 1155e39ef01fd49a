package com.belnevo;

/**
 * Public API form of the anchor styles; the styles are single bits and travel as an EnumSet.
 */
public enum AnchorStyles
{
	/**
	 * Each style is a single bit, so Top and Left together give 0x5.
	 */
	None(0x0), Top(0x1), Bottom(0x2), Left(0x4), Right(0x8);

	private final int mValue;

	private AnchorStyles(int value)
	{
		mValue = value;
	}

	public int getUnderlyingValue()
	{
		return mValue;
	}
}

package com.belnevo.sfxnet.resources;

import com.belnevo.sfxnet.internal.BaseResourceBundle;

/**
 * Resource bundle class as the converter generates them, for ResourcesTest.
 */
public class Strings extends BaseResourceBundle {
	/**
	 * Key-value pairs read by ResourceManager. There is no "Missing" key, so a lookup for it gives
	 * null.
	 */
	private static final Object[][] contents = { { "Greeting", "Hello" } };

	@Override
	protected Object[][] getContents() {
		return contents;
	}
}

/*
 * Annotation retained at run time that names the provider class LicenseManager2 instantiates.
 */
package com.belnevo.sfxnet.internal;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface LicenseProviderAttribute
{
	Class<?> value();
}

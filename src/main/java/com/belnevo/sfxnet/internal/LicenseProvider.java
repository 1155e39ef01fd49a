/*
 * Base for license providers; LicenseManager2 finds a subclass through LicenseProviderAttribute
 * and calls GetLicense by reflection, using exactly this signature.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

public abstract class LicenseProvider extends com.belnevo.sfxnet.System.Object
{
	public abstract License GetLicense(LicenseContext context, Type type, com.belnevo.sfxnet.System.Object instance, boolean allowExceptions);
	public static Assembly GetAssembly() {return new com.belnevo.sfxnet.Assemblies.System();}
}

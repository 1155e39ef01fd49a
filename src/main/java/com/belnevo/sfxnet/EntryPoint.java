package com.belnevo.sfxnet;

import com.belnevo.sfxnet.internal.LicenseCommandEntryPoint;

/**
 * The jar's start: sfxUtils.EntryPoint.main loads this class by its package name.
 */
public class EntryPoint extends LicenseCommandEntryPoint
{
    /**
     * Set when the class is initialized, so these fields are in place before any of its methods
     * runs.
     */
    static
    {
        packageName = "com.belnevo.sfxnet";
        jarName = "sfxnet.jar";
    }

    @Override
    protected String getLicenseName()
    {
        return "sfxnet";
    }
}

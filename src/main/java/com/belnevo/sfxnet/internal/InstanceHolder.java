/*
 * A DataProvider subclass with one public static, non-final instance field, which stays null until
 * some code assigns it.
 */
package com.belnevo.sfxnet.internal;

public final class InstanceHolder extends DataProvider
{
    public static InstanceHolder instance;
}

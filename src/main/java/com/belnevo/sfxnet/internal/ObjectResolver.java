package com.belnevo.sfxnet.internal;

/**
 * Moves a value between the Java API object and the framework object; each nested Resolver is one.
 */
public interface ObjectResolver
{
    /**
     * Converts the API-side value to its framework counterpart; getApiObject goes the other way.
     */
    java.lang.Object getNetObject(java.lang.Object arg);

    java.lang.Object getApiObject(java.lang.Object arg);
}

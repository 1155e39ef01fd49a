/*
 * Marker interface that declares no members.
 */
package com.belnevo.sfxnet.internal;

public interface HandlerTag
{

}

/*
 * Declares no members; DataBoundItem implements it without gaining any methods.
 */
package com.belnevo.sfxnet.internal;

public abstract interface IMarker {
}

/*
 * Declares a lookup that maps a Type to an Object.
 */
package com.belnevo.sfxnet.internal;

public interface TypeResolver3 {
com.belnevo.sfxnet.System.Object resolve(com.belnevo.sfxnet.System.Type type);
}

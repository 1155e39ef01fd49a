/*
 * Empty abstract base that marks its subclasses as CommandCollection implementations.
 */
package com.belnevo.sfxnet.internal;

abstract public class ContextBase implements CommandCollection {
}

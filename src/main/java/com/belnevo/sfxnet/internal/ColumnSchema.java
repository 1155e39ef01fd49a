/*
 * Adds no members to ColumnInfo, so it is a separate type over the same four properties.
 */
package com.belnevo.sfxnet.internal;

public interface ColumnSchema extends ColumnInfo
{

}

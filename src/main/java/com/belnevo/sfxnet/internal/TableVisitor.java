/*
 * Single-method contract that computes an int count from a DataSetHolder.
 */
package com.belnevo.sfxnet.internal;

public interface TableVisitor 
{
      public int count(DataSetHolder dsh);
}

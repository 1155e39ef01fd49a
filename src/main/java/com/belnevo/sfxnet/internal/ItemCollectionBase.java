package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Base of the collections of arranged items, such as the items of a tool strip: neither
 * read-only nor of fixed size.
 */
public abstract class ItemCollectionBase extends com.belnevo.sfxnet.System.Object
{
  /**
   * Subclasses inherit false for both flags unless they override these methods.
   */
  public boolean isReadOnly()
  {
    return false;
}
  public boolean isFixedSize()
  {
    return false;
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}

}

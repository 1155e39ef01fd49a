package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IList;

/**
 * A currency manager with no list behind it: getList returns null, and reset and the item handler
 * methods do nothing. Reading or setting the count, the current item or the position throws
 * UnsupportedOperationException.
 */
public class ItemCollectionView extends CurrencyManagerBase {

  public IList getList() {
    return null;
  }

  public void reset() {

  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
    return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms();
  }

  @Override
  public int getCount() {
    throw new java.lang.UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public com.belnevo.sfxnet.System.Object getCurrent() {
    throw new java.lang.UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public int getPosition() {
    throw new java.lang.UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public void setPosition(int value) {
    throw new java.lang.UnsupportedOperationException("Not supported yet.");
  }

  private ItemChangedHandler currentBinding = null;

  public void addItem(ItemChangedHandler currentBinding) {

  }

  public void removeItem(ItemChangedHandler currentBinding) {

  }
  
  
}

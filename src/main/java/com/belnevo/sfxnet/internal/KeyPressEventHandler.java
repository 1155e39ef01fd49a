/*
 * Delegate for KeyPress: both binding constructors give MulticastDelegate the parameter types
 * (sender, KeyPressEventArgs), and Invoke passes its arguments to invokeVoid.
 */
package com.belnevo.sfxnet.internal;

/**
 * Handler of the KeyPress event.
 */
public class KeyPressEventHandler extends MulticastDelegate
{
  protected KeyPressEventHandler(KeyPressEventHandler src)
  {
    super(src);
}
  /**
   * Bound handler signature is (Object sender, KeyPressEventArgs e).
   */
  public KeyPressEventHandler(Object target, String methodName)
  {
    super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, KeyPressEventArgs.class});
}
  public KeyPressEventHandler(String typeId, String methodName)
  {
    super(typeId, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, KeyPressEventArgs.class});
}
  public void Invoke(Object... arguments) throws SfxRuntimeException
  {
    // Nothing is returned; the arguments go to invokeVoid unchanged.
    invokeVoid(arguments);
}
  @Override
  public com.belnevo.sfxnet.System.Object Clone()
  {
    // Clone uses the copy constructor, so the copy keeps the KeyPressEventHandler type.
    return new KeyPressEventHandler(this);
}

}

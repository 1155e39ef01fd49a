/*
 * Delegate for KeyDown and KeyUp: both binding constructors give MulticastDelegate the parameter
 * types (sender, KeyEventArgs), and Invoke passes its arguments to invokeVoid.
 */
package com.belnevo.sfxnet.internal;

/**
 * Handler of the KeyDown and KeyUp events.
 */
public class KeyEventHandler extends MulticastDelegate
{
  protected KeyEventHandler(KeyEventHandler src)
  {
    super(src);
}
  /**
   * Bound handler signature is (Object sender, KeyEventArgs e).
   */
  public KeyEventHandler(Object target, String methodName)
  {
    super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, KeyEventArgs.class});
}
  public KeyEventHandler(String typeId, String methodName)
  {
    super(typeId, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, KeyEventArgs.class});
}
  public void Invoke(Object... arguments) throws SfxRuntimeException
  {
    // Nothing is returned; the arguments go to invokeVoid unchanged.
    invokeVoid(arguments);
}
  @Override
  public com.belnevo.sfxnet.System.Object Clone()
  {
    // Clone uses the copy constructor, so the copy keeps the KeyEventHandler type.
    return new KeyEventHandler(this);
}

}

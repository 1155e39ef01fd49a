/*
 * Delegate type for DrawItem handlers. The constructors bind a target or type id and a method name
 * to the fixed (Object, DrawItemEventArgs) parameter list, and Invoke passes its arguments on to
 * invokeVoid.
 */
package com.belnevo.sfxnet.internal;

/**
 * Handler of the DrawItem event of owner-drawn items.
 */
public class DrawItemEventHandler extends MulticastDelegate
{
  protected DrawItemEventHandler(DrawItemEventHandler src)
  {
    super(src);
}
  /**
   * Bound handler signature is (Object sender, DrawItemEventArgs e).
   */
  public DrawItemEventHandler(Object target, String methodName)
  {
    super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, DrawItemEventArgs.class});
}
  public DrawItemEventHandler(String typeId, String methodName)
  {
    super(typeId, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, DrawItemEventArgs.class});
}
  public void Invoke(Object... arguments) throws SfxRuntimeException
  {
    invokeVoid(arguments);
}
  @Override
  public com.belnevo.sfxnet.System.Object Clone()
  {
    // Goes through the copy constructor, so the clone stays a DrawItemEventHandler.
    return new DrawItemEventHandler(this);
}

}

package com.belnevo.sfxnet.internal;

/**
 * Handler of the Draw event of a tool tip.
 */
public class DrawHandler extends MulticastDelegate
{
  /**
   * Used by Clone to build the new delegate.
   */
  protected DrawHandler(DrawHandler src)
  {
    super(src);
}
  /**
   * Bound handler signature is (Object sender, DrawEventArgs e).
   */
  public DrawHandler(Object target, String methodName)
  {
    super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, DrawEventArgs.class});
}
  /**
   * Binds by type id instead of a target object, with the same parameter types.
   */
  public DrawHandler(String typeId, String methodName)
  {
    super(typeId, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, DrawEventArgs.class});
}
  /**
   * The arguments are passed on as given, and no result is returned.
   */
  public void Invoke(Object... arguments) throws SfxRuntimeException
  {
    invokeVoid(arguments);
}
  /**
   * Returns a new delegate built from this one through the copy constructor.
   */
  @Override
  public com.belnevo.sfxnet.System.Object Clone()
  {
    return new DrawHandler(this);
}

}

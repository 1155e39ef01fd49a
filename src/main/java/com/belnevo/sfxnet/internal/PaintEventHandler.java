/*
 * A delegate for methods taking a System.Object sender and PaintEventArgs, bound by target
 * instance or type id; Invoke forwards to invokeVoid and Clone uses the copy constructor.
 */
package com.belnevo.sfxnet.internal;

public class PaintEventHandler extends MulticastDelegate
{
  protected PaintEventHandler(PaintEventHandler src)
  {
    super(src);
}
  public PaintEventHandler(Object target, String methodName)
  {
    super(target, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, PaintEventArgs.class});
}
  public PaintEventHandler(String typeId, String methodName)
  {
    super(typeId, methodName, new Class[]{com.belnevo.sfxnet.System.Object.class, PaintEventArgs.class});
}
  public void Invoke(Object... arguments) throws SfxRuntimeException
  {
    invokeVoid(arguments);
}
  @Override
  public com.belnevo.sfxnet.System.Object Clone()
  {
    return new PaintEventHandler(this);
}

}

/*
 * Delegate type for item-change events. Its targets take a sender Object and an
 * ItemChangedEventArgs, and the two-element signature array passed to MulticastDelegate fixes that
 * shape both for targets bound to an instance and for targets named by class.
 */
package com.belnevo.sfxnet.internal;

public class ItemChangedHandler extends MulticastDelegate
{
	protected ItemChangedHandler(ItemChangedHandler obj)
	{
		super(obj);
	}
	
	public ItemChangedHandler(Object target, String methodName)
	{
		super(target, methodName, new Class<?>[] 
		{ 
			com.belnevo.sfxnet.System.Object.class,
			ItemChangedEventArgs.class
		});
	}
	
	public ItemChangedHandler(String className, String methodName)
	{
		super(className, methodName, new Class<?>[] 
		{ 
			com.belnevo.sfxnet.System.Object.class,
			ItemChangedEventArgs.class
		});
	}
	
	public void Invoke(Object... args) throws SfxRuntimeException
	{
		// Runs the target methods without a result; failures surface as SfxRuntimeException.
		invokeVoid(args);
	}
	
	@Override
	public com.belnevo.sfxnet.System.Object Clone()
	{
		// Clones through the protected copy constructor, which hands this delegate to
		// MulticastDelegate's copy constructor.
		return new ItemChangedHandler(this);
	}
}

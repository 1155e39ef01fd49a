package com.belnevo.sfxnet.internal;

/**
 * Delegate type for property-change events. Its targets take a sender Object and a
 * PropertyChangedEventArgs, and the two-element signature array passed to MulticastDelegate fixes
 * that shape both for targets bound to an instance and for targets named by class.
 */
public class PropertyChangedHandler extends MulticastDelegate
{
	protected PropertyChangedHandler(PropertyChangedHandler obj)
	{
		super(obj);
	}
	
	public PropertyChangedHandler(Object target, String methodName)
	{
		super(target, methodName, new Class<?>[] 
		{ 
			com.belnevo.sfxnet.System.Object.class,
			PropertyChangedEventArgs.class,
		});
	}
	
	public PropertyChangedHandler(String className, String methodName)
	{
		super(className, methodName, new Class<?>[] 
		{ 
			com.belnevo.sfxnet.System.Object.class,
			PropertyChangedEventArgs.class, 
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
		return new PropertyChangedHandler(this);
	}
}

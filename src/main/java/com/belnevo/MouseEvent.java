package com.belnevo;

import com.belnevo.sfxnet.System.Windows.Forms.MouseEventArgs;

/**
 * Public API wrapper around the mouse event arguments; the source is the object that raised the
 * event and the wrapped arguments are handed back by reserved().
 */
public class MouseEvent extends java.util.EventObject
{
	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so the arguments are not serialized; after deserialization reserved() returns
	 * null.
	 */
	private final transient MouseEventArgs mInternalObject;

	/**
	 * EventObject refuses a null source, so a null owner is kept as the arguments themselves.
	 */
	public MouseEvent(Object owner, MouseEventArgs internalObject)
	{
		super(owner != null ? owner : internalObject);
		mInternalObject = internalObject;
	}

	public Object reserved()
	{
		return mInternalObject;
	}
}

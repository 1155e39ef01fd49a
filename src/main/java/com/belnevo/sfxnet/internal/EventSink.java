/*
 * Declares adding and removing bound-method handlers, and two ways to fire them: one carrying
 * arguments and state, one without.
 */
package com.belnevo.sfxnet.internal;

public interface EventSink
{

	/**
	 * The default handler is a null constant, so code using it must allow for null.
	 */
	public static final BoundMethod DEFAULT_HANDLER = null;

	void addHandler(BoundMethod handler);

	void removeHandler(BoundMethod handler);

	void dispatch(com.belnevo.sfxnet.System.Object sender, MemberDescriptor member,
			com.belnevo.sfxnet.System.Object args, com.belnevo.sfxnet.System.Object state);

	void raise(com.belnevo.sfxnet.System.Object sender, MemberDescriptor member);

}

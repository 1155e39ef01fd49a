package com.belnevo;

import com.belnevo.sfxnet.System.Windows.Forms.MouseEventArgs;
import com.belnevo.sfxnet.System.Windows.Forms.MouseEventHandler;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Public API form of a mouse event handler: the listener receives a MouseEvent whose source is
 * the sender.
 */
public interface MouseListener extends java.util.EventListener
{
	void handleEvent(MouseEvent e);

	public static class Resolver implements ObjectResolver
	{
		/**
		 * Not volatile and not synchronized, so two threads may each create a resolver. Resolver
		 * has no fields, so either instance serves.
		 */
		private static ObjectResolver instance = null;

		/**
		 * Target of the handler built from a listener. The event source is the given owner, or the
		 * sender when no owner was given.
		 */
		public static class Target extends com.belnevo.sfxnet.System.Object
		{
			private final Object owner;
			private final MouseListener listener;

			Target(Object owner, MouseListener listener)
			{
				this.owner = owner;
				this.listener = listener;
			}

			public void invoke(com.belnevo.sfxnet.System.Object sender, MouseEventArgs e)
			{
				// When there is no owner and the sender is null, MouseEvent falls back to the
				// arguments as its source.
				listener.handleEvent(new MouseEvent(owner != null ? owner : sender, e));
			}
		}

		/**
		 * Null stays null; a listener becomes a handler that calls it; anything else throws.
		 */
		public static Object getNETObject(Object apiObject)
		{
			return getNETObject(null, apiObject);
		}

		public static Object getNETObject(Object owner, Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof MouseListener)
			{
				// The handler calls Target.invoke by name, so invoke has to stay public with this
				// signature.
				return new MouseEventHandler(new Target(owner, (MouseListener)apiObject), "invoke");
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Null stays null; a handler becomes a listener that invokes it with the event's source as
		 * sender; anything else throws.
		 */
		public static Object getAPIObject(Object clrObject)
		{
			if (clrObject == null)
			{
				return null;
			}
			if (clrObject instanceof MouseEventHandler)
			{
				final MouseEventHandler handler = (MouseEventHandler)clrObject;
				// Each call makes a new listener, so two conversions of one handler give listeners
				// that are not equal.
				return new MouseListener()
				{
					public void handleEvent(MouseEvent e)
					{
						// reserved() returns the wrapped arguments, so the handler receives the
						// same MouseEventArgs object that was passed in.
						handler.Invoke(e.getSource(), e.reserved());
					}
				};
			}
			throw new IllegalArgumentException();
		}

		/**
		 * Converts without an owner, so the source falls back to the sender.
		 */
		public Object getNetObject(Object object)
		{
			return getNETObject(object);
		}

		public Object getApiObject(Object object)
		{
			return getAPIObject(object);
		}

		/**
		 * Lazily creates one shared resolver without synchronization.
		 */
		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
}

package com.belnevo;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventObject;

/**
 * Public API form of an event handler: the listener receives an EventObject whose source is the
 * sender.
 */
public interface EventListener extends java.util.EventListener
{
	void handleEvent(EventObject e);

	public static class Resolver implements ObjectResolver
	{
		/**
		 * Not volatile and not synchronized, so two threads may each create a resolver. Resolver
		 * has no fields, so either instance serves.
		 */
		private static ObjectResolver instance = null;

		/**
		 * Target of the handler built from a listener. The event source is the given owner, or the
		 * sender when no owner was given, or the target itself when there is neither (an
		 * EventObject needs a source).
		 */
		public static class Target extends com.belnevo.sfxnet.System.Object
		{
			private final Object owner;
			private final EventListener listener;

			Target(Object owner, EventListener listener)
			{
				this.owner = owner;
				this.listener = listener;
			}

			public void invoke(com.belnevo.sfxnet.System.Object sender, EventArgs e)
			{
				Object source = owner != null ? owner : (sender != null ? sender : this);
				// The source chosen above reaches the listener as the EventObject's source.
				listener.handleEvent(EventArgs.Resolver.toEventObject(source, e));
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
			if (apiObject instanceof EventListener)
			{
				// The handler calls Target.invoke by name, so invoke has to stay public with this
				// signature.
				return new EventHandler(new Target(owner, (EventListener)apiObject), "invoke");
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
			if (clrObject instanceof EventHandler)
			{
				final EventHandler handler = (EventHandler)clrObject;
				// Each call makes a new listener, so two conversions of one handler give listeners
				// that are not equal.
				return new EventListener()
				{
					public void handleEvent(EventObject e)
					{
						// The event's source becomes the sender, so an owner set on the way in
						// reaches the handler as sender.
						handler.Invoke(e.getSource(), EventArgs.Resolver.getNETObject(e));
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

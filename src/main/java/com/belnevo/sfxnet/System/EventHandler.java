/*
 * A multicast delegate for handlers that take a sender Object and an EventArgs. It is bound either
 * to a target object or to a class named by string, together with a method name. MulticastDelegate
 * performs the binding and invocation. Its Resolver forwards each conversion to
 * EventListener.Resolver.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.EventListener;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.SfxRuntimeException;
import com.belnevo.sfxnet.internal.MulticastDelegate;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class EventHandler extends MulticastDelegate implements Serializable {
	private static final long serialVersionUID = -8981729357339675718L;
	
	public static class Resolver {
		public static java.lang.Object getNETObject(java.lang.Object apiObject) {
			return EventListener.Resolver.getNETObject(apiObject);
		}
		
		public static java.lang.Object getNETObject(java.lang.Object object, java.lang.Object apiObject) {
			return EventListener.Resolver.getNETObject(object, apiObject);
		}

		public static java.lang.Object getAPIObject(java.lang.Object netObject) {
			return EventListener.Resolver.getAPIObject(netObject);
		}

		public static ObjectResolver getResolver() {
			return EventListener.Resolver.getResolver();
		}
	}
	
	/**
	 * Clone builds its copy through this constructor, so MulticastDelegate decides what is copied.
	 */
	protected EventHandler(EventHandler o) {
		super(o);
	}

	public EventHandler(java.lang.Object target, java.lang.String methodName) {
		super(target, methodName, new Class[]{Object.class, EventArgs.class});
	}

	public EventHandler(java.lang.String targetClassName, java.lang.String methodName) {
		super(targetClassName, methodName, new Class[]{Object.class, EventArgs.class});
	}

	/**
	 * Passes the arguments through to invokeVoid and returns nothing.
	 */
	public void Invoke(java.lang.Object... args) throws SfxRuntimeException {
		invokeVoid(args);
	}

	@Override
	public Object Clone() {
		return new EventHandler(this);
	}
	
	/**
	 * Writes a single version byte, which readObject reads back; nothing else of this class level
	 * is written.
	 */
	@SuppressWarnings("unused")
	private void writeObject(ObjectOutputStream stream) throws IOException {
		stream.writeByte(1);
	}
	
	@SuppressWarnings("unused")
	private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
		int version = stream.readByte();
	}

}

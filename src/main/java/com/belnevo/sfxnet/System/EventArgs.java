/*
 * Event data with no content. Its Resolver converts between EventArgs and java.util.EventObject
 * without carrying anything across, because each direction builds a fresh object.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.util.EventObject;

public class EventArgs extends Object {
	public static final EventArgs EMPTY = null;
	
	public static class Resolver implements ObjectResolver {
		private static ObjectResolver resolverInstance;

		/**
		 * Only source is used; netObject is not read. getApiObject passes the EventArgs itself as
		 * that source.
		 */
		public static EventObject toEventObject(java.lang.Object source, EventArgs netObject) {
			return new EventObject(source);
		}

		public static EventArgs getNETObject(EventObject apiObject) {
			return new EventArgs();
		}

		public java.lang.Object getNetObject(java.lang.Object apiObject) {
			return getNETObject((EventObject) apiObject);
		}

		public java.lang.Object getApiObject(java.lang.Object netObject) {
			return toEventObject(netObject, null);
		}

		/**
		 * Creates the shared resolver on first use and returns that instance afterwards.
		 */
		public static ObjectResolver getResolver() {
			if (resolverInstance == null) {
				resolverInstance = new Resolver();
			}
			return resolverInstance;
		}
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}

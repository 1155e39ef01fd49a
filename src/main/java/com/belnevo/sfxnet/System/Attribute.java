package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.AnnotationAttribute;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Base of the attribute classes. An attribute read from Java code stands for a Java annotation,
 * which is kept in the annotation field (null for attributes made in code).
 */
public abstract class Attribute extends Object {

	protected java.lang.annotation.Annotation annotation;

	protected Attribute() {
	}

	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	public static class Resolver implements ObjectResolver {
		private static ObjectResolver instance = null;

		/**
		 * Wraps a Java annotation; null gives null.
		 */
		public static Attribute getNETObject(java.lang.annotation.Annotation arg) {
			if (arg == null) {
				return null;
			}
			// Each call makes a new wrapper, so wrapping one annotation twice gives two distinct
			// objects.
			return new AnnotationAttribute(arg);
		}

		/**
		 * Gives the Java annotation behind the attribute, or null for null or an attribute that
		 * has none.
		 */
		public static java.lang.annotation.Annotation getAPIObject(Attribute arg) {
			if (arg == null) {
				return null;
			}
			return arg.annotation;
		}

		public java.lang.Object getNetObject(java.lang.Object arg) {
			// Anything that is not an annotation fails the cast with ClassCastException.
			return getNETObject((java.lang.annotation.Annotation) arg);
		}

		public java.lang.Object getApiObject(java.lang.Object arg) {
			return getAPIObject((Attribute) arg);
		}

		public static ObjectResolver getResolver() {
			// Made on first use and then shared; the Resolver keeps no state of its own.
			if (instance == null) {
				instance = new Resolver();
			}
			return instance;
		}
	}
}

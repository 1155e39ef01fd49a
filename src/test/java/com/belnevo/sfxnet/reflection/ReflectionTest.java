/*
 * Exercises the reflection and delegate layer: finding types and assemblies by framework names,
 * creating an instance through Activator, binding event handlers and thread starts to a method
 * named by a string, and mapping Java values to wrapper objects and back. Recorder is the common
 * target: its methods store what reaches them and add their name to the test's log, so the order
 * in which combined delegates run can be read from that list. JUnit makes a new instance for each
 * test method, so every test starts with an empty log.
 */
package com.belnevo.sfxnet.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.BoolMethodCaller;
import com.belnevo.sfxnet.internal.ClassLoadException;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.MemberInvoker;
import com.belnevo.sfxnet.internal.PropertyInfoWrapper;
import com.belnevo.sfxnet.internal.SfxRuntimeException;
import com.belnevo.sfxnet.internal.ThreadContext;
import com.belnevo.sfxnet.sfxUtils.JavaObjectResolver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class ReflectionTest {

	/** Target of the delegates under test: records what reaches it. */
	public static class Recorder extends com.belnevo.sfxnet.System.Object {
		final String name;
		final List<String> log;
		/**
		 * Counted down by run so that a test can wait for the delegate started on another thread;
		 * with a count of one, the first run releases every waiter.
		 */
		final CountDownLatch ran = new CountDownLatch(1);
		/**
		 * Volatile because run writes these on the started thread and the test reads them on its
		 * own thread after the latch opens.
		 */
		volatile Object sender, args, argument;
		volatile Thread thread;

		Recorder(String name, List<String> log) {
			this.name = name;
			this.log = log;
		}

		public void onEvent(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
			this.sender = sender;
			this.args = args;
			log.add(name);
		}

		/**
		 * Always throws, so the error test can check that the exception reaches the caller
		 * wrapped, with this message somewhere in the cause chain.
		 */
		public void fail(com.belnevo.sfxnet.System.Object sender, EventArgs args) {
			throw new IllegalStateException("boom");
		}

		public void run(com.belnevo.sfxnet.System.Object argument) {
			this.argument = argument;
			this.thread = Thread.currentThread();
			ran.countDown();
		}

		/**
		 * Filter called through BoolMethodCaller: it keeps an interface whose Java class equals
		 * the one wrapped by the criteria, and the cast assumes the criteria is a Type.
		 */
		public boolean sameType(Type type, com.belnevo.sfxnet.System.Object criteria) {
			return type.getJavaClass() == ((Type) criteria).getJavaClass();
		}
	}

	public static class Nest {
		public static class A {
		}

		public static class B {
		}

		/**
		 * Not public, unlike A and B; the nested-type test counts three, so the flags it passes
		 * must take in this class as well.
		 */
		static class C {
		}
	}

	public static class SetOnly {
		/**
		 * A setter with no getter: the property test reads the type of Level from this int
		 * parameter and expects Int32.
		 */
		public void setLevel(int level) {
		}
	}

	/**
	 * Shared by every Recorder in a test, so it records the order of calls across all handlers.
	 */
	private final List<String> log = new CopyOnWriteArrayList<String>();
	private final com.belnevo.sfxnet.System.String sender = com.belnevo.sfxnet.System.String.wrap("sender");

	@Test
	public void typesAndAssembliesAreFoundByFrameworkNames() {
		assertEquals(9, Type.getTypeCode(Type.fromClass(Int32.class)));
		assertSame(com.belnevo.sfxnet.System.String.class, new mscorlib().getType("System.String").getJavaClass());
		Assembly drawing = Assembly.loadByName("System.Drawing, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a");
		assertTrue(drawing instanceof System_Drawing);
		// Of java.util.ArrayList's interfaces only RandomAccess passes the filter, so exactly one
		// Type comes back.
		Type[] picked = Type.fromClass(java.util.ArrayList.class).getInterfacesWhere(
				new BoolMethodCaller(new Recorder("r", log), "sameType"), Type.fromClass(java.util.RandomAccess.class));
		assertEquals(1, picked.length);
		assertSame(java.util.RandomAccess.class, picked[0].getJavaClass());
	}

	@Test
	public void anInstanceIsCreatedByTypeName() {
		Type type = new mscorlib().getType("System.Collections.ArrayList");
		// The single argument 4 is passed as an Int32 wrapper; only the class of the created
		// object is checked.
		Object list = Activator.invoke(type, new com.belnevo.sfxnet.System.Object[] { Int32.fromInt(4) });
		assertTrue(list instanceof ArrayList);
	}

	@Test
	public void anEventHandlerBoundByMethodNameGetsSenderAndArgs() {
		Recorder r = new Recorder("a", log);
		EventArgs args = new EventArgs();
		new EventHandler(r, "onEvent").Invoke(sender, args);
		assertSame(sender, r.sender);
		assertSame(args, r.args);
	}

	@Test
	public void combinedHandlersRunInOrderAndLeaveTheirPartsAlone() {
		EventHandler a = new EventHandler(new Recorder("a", log), "onEvent");
		EventHandler b = new EventHandler(new Recorder("b", log), "onEvent");
		// Combine returns a new delegate, and a and b stay single handlers, as the call to b alone
		// below shows.
		EventHandler c = (EventHandler) Delegate.Combine(a, b);
		c.Invoke(sender, null);
		assertEquals(java.util.Arrays.asList("a", "b"), log);
		log.clear();
		b.Invoke(sender, null);
		assertEquals(java.util.Arrays.asList("b"), log);

		// removing a handler leaves every chain that shares its nodes as it was
		EventHandler d = (EventHandler) Delegate.Combine(c, new EventHandler(new Recorder("d", log), "onEvent"));
		EventHandler less = (EventHandler) Delegate.Remove(d, a);
		log.clear();
		less.Invoke(sender, null);
		d.Invoke(sender, null);
		c.Invoke(sender, null);
		// Expected trace: less gives b, d; d gives a, b, d; c still gives a, b.
		assertEquals(java.util.Arrays.asList("b", "d", "a", "b", "d", "a", "b"), log);
	}

	@Test
	public void aStartedThreadRunsTheDelegateOnAnotherThread() throws InterruptedException {
		Recorder r = new Recorder("t", log);
		// start hands sender to run on a new thread; the test then waits up to ten seconds on the
		// latch before it reads the fields.
		new ThreadContext(new MemberInvoker(r, "run")).start(sender);
		assertTrue(r.ran.await(10, TimeUnit.SECONDS));
		assertNotSame(Thread.currentThread(), r.thread);
		assertSame(sender, r.argument);
	}

	@Test
	public void javaObjectResolverMapsJavaValuesBothWays() {
		Object net = JavaObjectResolver.getNETObject(Integer.valueOf(7));
		assertTrue(net instanceof Int32);
		assertEquals(7, Int32.unwrapInt((Int32) net));
		// Integer 7 maps to Int32 and back to an equal Integer; equality, not identity, is checked
		// here.
		assertEquals(Integer.valueOf(7), JavaObjectResolver.getAPIObject(net));
		// a type with no mapping goes through the wrapper and comes back as itself
		StringBuilder plain = new StringBuilder();
		assertSame(plain, JavaObjectResolver.getAPIObject(JavaObjectResolver.getNETObject(plain)));
	}

	@Test
	public void unknownNamesAndFailingTargetsAreReported() {
		assertThrows(ClassLoadException.class, () -> Type.parseType("System.NoSuchType"));
		assertNull(new mscorlib().getTypeOrNull(null, false));
		Recorder r = new Recorder("e", log);
		// A method name not found on the target fails when the handler is built, before any
		// Invoke.
		assertThrows(SfxRuntimeException.class, () -> new EventHandler(r, "noSuchMethod"));
		SfxRuntimeException x = assertThrows(SfxRuntimeException.class,
				() -> new EventHandler(r, "fail").Invoke(sender, null));
		Throwable cause = x;
		// The failure can be wrapped several levels deep, so the loop follows causes until it
		// reaches the IllegalStateException or the end of the chain, and the message of that
		// exception is then checked.
		while (cause.getCause() != null && !(cause instanceof IllegalStateException)) {
			cause = cause.getCause();
		}
		assertEquals("boom", cause.getMessage());
	}

	@Test
	public void setterPropertiesAndNestedTypesAreReadOnce() {
		PropertyInfoWrapper level = Type.fromClass(SetOnly.class).getPropertyByFlags("Level", 20);
		assertSame(Int32.class, level.getPropertyType().getJavaClass());
		assertEquals(3, Type.fromClass(Nest.class).getNestedTypesByFlags(0x30).length);
	}
}

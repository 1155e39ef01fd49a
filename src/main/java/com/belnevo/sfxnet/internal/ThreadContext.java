/*
 * Per-thread context holding a culture and named value slots, reached through a ThreadLocal.
 * getCurrent builds a context on first use for whatever thread calls it. A public constructor
 * instead makes a context owning a new, unstarted Thread, whose body registers the context as
 * current and then calls threadStart with the argument given to start.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.HashMap;
import java.util.Locale;

public final class ThreadContext extends BaseObject2 {
	private Thread thread = null;
	private CultureInfo culture = null;
	/**
	 * Must be set through the MemberInvoker constructor before start, since run calls Invoke on
	 * it.
	 */
	private MemberInvoker threadStart;
	private com.belnevo.sfxnet.System.Object startArgument;
	private HashMap<String, ValueHolder2> slots;
	
	private ThreadContext(Thread thread) {
		super();
		this.thread = thread;
	}
	public ThreadContext() {
		super();
		// Public constructors create an unstarted Thread that runs threadStart with the argument
		// given to start, and leave slots null until the thread runs.
		thread = new Thread(new Runnable() {
			public void run() {
				if (slots == null) {
					slots = new HashMap<String, ValueHolder2>();
				}
				// Set before threadStart runs so that getCurrent inside it returns this object;
				// otherwise initialValue would build a second context that lacks this culture.
				current.set(ThreadContext.this);
				threadStart.Invoke(startArgument);
			}
		});
	}
	public ThreadContext(MemberInvoker threadStart) {
		this();
		this.threadStart = threadStart;
	}
	public CultureInfo getCulture() {
		if (culture == null) {
			culture = new CultureInfo(Locale.getDefault());
		}
		return culture;
	}
	public void setCulture(CultureInfo value) {
		culture = value;
	}
	
	private static final ThreadLocal<ThreadContext> current = new ThreadLocal<ThreadContext>() {

		@Override
		protected ThreadContext initialValue() {
			return createContext();
		}

		protected ThreadContext createContext() {
			ThreadContext context = new ThreadContext(Thread.currentThread());
			context.culture = new CultureInfo(Locale.getDefault());
			context.slots = new HashMap<String, ValueHolder2>();
			return context;
		}
	};
	
	public static ThreadContext getCurrent() {
		return current.get();
	}
	public int getManagedThreadId() {
		return (int)thread.getId();
	}
	/**
	 * Creates a holder on the first lookup of a name and returns that same holder afterwards, but
	 * only on the calling thread; another thread gets its own.
	 */
	public static ValueHolder2 getSlot(String name) {
		HashMap<String, ValueHolder2> slots = getCurrent().slots;
		ValueHolder2 slot = slots.get(name);
		if (slot == null) {
			slot = new ValueHolder2();
			slots.put(name, slot);
		}
		return slot;
	}
	
	public static com.belnevo.sfxnet.System.Object getSlotValue(ValueHolder2 slot) {
		return slot.value;
	}

	public static void setSlotValue(ValueHolder2 slot, com.belnevo.sfxnet.System.Object value) {
		slot.value = value;
	}
	
	public CultureInfo getCurrentCulture() {
		return getCulture();
	}
	public void setCurrentCulture(CultureInfo value) {
		setCulture(value);
	}
	public boolean isBackground() {
		return thread.isDaemon();
	}
	public void setBackground(boolean value) {
		// Thread.setDaemon throws IllegalThreadStateException once the thread is running, which
		// includes every context from getCurrent.
		thread.setDaemon(value);		
	}
	/**
	 * threadStart runs on the new thread, with the argument; start returns at once.
	 */
	public void start(com.belnevo.sfxnet.System.Object argument) {
		// Written before thread.start, so the new thread sees it; calling start twice throws
		// IllegalThreadStateException.
		startArgument = argument;
		thread.start();
	}
	public static Assembly GetAssembly() {
		return new mscorlib();
	}
}

/*
 * Runs a DelegateInvoker2 on a cached thread pool that the whole class shares and that is created
 * on first use. execute2 wraps the delegate and its argument in an ExecuteTask and queues it;
 * execute3 does the same with a null argument. Shutdown leaves the stopped pool in the field, so
 * later execute2 calls hit RejectedExecutionException and throw WrappedException.
 */
package com.belnevo.sfxnet.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class AsyncExecutor extends com.belnevo.sfxnet.System.Object {
	private static ExecutorService executor;
	
	/**
	 * Returns the shared executor, creating it on first use.
	 * @return the Executor
	 */
	private static synchronized ExecutorService getExecutor() {
		if (executor == null) {
			executor = Executors.newCachedThreadPool();
		}
		return executor;
	}
	
	public static synchronized void shutdownExecutor() {
		// interrupt all threads in the pool
		if (executor == null) {
			return;
		}
		executor.shutdownNow();
	}
	
	public static boolean execute3(DelegateInvoker2 method) {
		return execute2(method, null);
	}

	public static boolean execute2(DelegateInvoker2 method, com.belnevo.sfxnet.System.Object arg) {
		try {
			ExecutorService exec = getExecutor();		
			exec.execute(new ExecuteTask(method, arg));
			// True means only that the task was queued; an exception from Invoke stays on the
			// worker thread.
			return true;
		}
		catch (RejectedExecutionException ex) {
			throw new WrappedException();
		}
		catch (NullPointerException ex) {
			throw new NullArgumentException();
		}
		catch (Exception ex) {
			return false;
		}
	}
	
	static class ExecuteTask implements Runnable {

		private DelegateInvoker2 method;
		private com.belnevo.sfxnet.System.Object argument;
		public ExecuteTask(DelegateInvoker2 method, com.belnevo.sfxnet.System.Object argument) {
			this.method = method;
			this.argument = argument;
		}
		@Override
		public void run() {
			method.Invoke(argument);
		}
		
	}
}

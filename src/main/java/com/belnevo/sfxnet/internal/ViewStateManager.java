/*
 * Contract for state tracking: report whether tracking is on, start it, save state to an object
 * and load it back.
 */
package com.belnevo.sfxnet.internal;

public interface ViewStateManager {
	public boolean isTrackingViewState();

	public void loadViewState(com.belnevo.sfxnet.System.Object savedState);

	public com.belnevo.sfxnet.System.Object saveViewState();

	public void trackViewState();
}

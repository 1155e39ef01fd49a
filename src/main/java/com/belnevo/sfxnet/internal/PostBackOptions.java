/*
 * Mutable set of postback settings bound to one control at construction; every other property is a
 * plain get and set with no checks or side effects.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class PostBackOptions extends com.belnevo.sfxnet.System.Object {
	private ServerControl control = null;
	private String eventTarget = null;
	private String eventArgument = null;
	private boolean causesValidation = false;
	/**
	 * Enabled starts true, every other flag starts false, and every string starts null until it is
	 * set.
	 */
	private boolean enabled = true;
	private boolean focused = false;
	private boolean autoPostBack = false;
	private boolean enableViewState = false;
	/**
	 * Nothing here derives this from the control; it stays null until setClientId is called.
	 */
	private String clientId = null;

	/**
	 * Throws NullArgumentException on null, so getControl never returns null.
	 */
	public PostBackOptions(ServerControl control) {
		if (control == null) {
            throw new NullArgumentException();
        }

		// The control is fixed for the object's life, since it has no setter.
		this.control = control;
	}
	
	public ServerControl getControl() {
		return control;
	}
	
	public String getEventTarget() {
		return this.eventTarget;
	}
	public void setEventTarget(String value) {
		this.eventTarget = value;
	}
	
	/**
	 * Argument and event target are independent strings; nothing combines them or checks them
	 * against the control.
	 */
	public String getArgument() {
		return this.eventArgument;
	}
	public void setArgument(String value) {
		this.eventArgument = value;
	}
	
	public boolean isCausesValidation() {
		return this.causesValidation;
	}
	public void setCausesValidation(boolean value) {
		this.causesValidation = value;
	}
	
	public boolean isEnabled() {
		return this.enabled;
	}
	public void setEnabled(boolean value) {
		this.enabled = value;
	}

	public boolean isFocused() {
		return this.focused;
	}
	public void setFocused(boolean value) {
		this.focused = value;
	}
	
	public boolean isAutoPostBack() {
		return this.autoPostBack;
	}
	public void setAutoPostBack(boolean value) {
		this.autoPostBack = value;
	}
	
	public boolean isEnableViewState() {
		return this.enableViewState;
	}
	public void setEnableViewState(boolean value) {
		this.enableViewState = value;
	}
	
	public String getClientId() {
		return this.clientId;
	}
	public void setClientId(String value) {
		this.clientId = value;
	}
	
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

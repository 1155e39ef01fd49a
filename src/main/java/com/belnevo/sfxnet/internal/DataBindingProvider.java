/*
 * Contract that exposes a control's data bindings and whether the control is data bound.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.DataBindingCollection;

public interface DataBindingProvider {
	
	public DataBindingCollection getDataBindings();

	public boolean isDataBound();
}

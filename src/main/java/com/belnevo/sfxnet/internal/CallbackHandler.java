/*
 * Contract for controls that answer callbacks: WebPage calls raiseCallbackEvent with the posted
 * argument, then writes getCallbackResult to the response.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public interface CallbackHandler {
	public String getCallbackResult();
	
	public void raiseCallbackEvent(String eventArgument);
	
	public class CallbackHandlerHelper {
		public static Assembly GetAssembly() {
			return new System_Web();
		}
	}
}

/*
 * Gives ServerControl empty DescriptorHolder, Disposable and comparer members: getters return
 * null, setters and dispose do nothing, defaultComparer is null, and fromContext returns null for
 * any page.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DataBoundItem extends ServerControl implements DescriptorHolder, Disposable, IMarker {
	public ComparisonHelper getComparer() { return null; }
	
	public void setComparer(ComparisonHelper value) {}
	
	@Override
	public NamedItem getDescriptor() { return null; }
	
	@Override
	public void setDescriptor(NamedItem value) {}

	@Override
	public void dispose() {}
	
	public static final ComparisonHelper defaultComparer = null;
	
	public static DataBoundItem fromContext(WebPage ctx) { return null; }
    
	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

/*
 * SystemException subtype with no-argument, message and ManagedException-cause constructors, each
 * passed straight to the superclass.
 */
package com.belnevo.sfxnet.internal;

public class WrappedException2 extends SystemException
{

	public WrappedException2()
   {
	   super();
   }

	public WrappedException2(String p_String)
   {
	   super(p_String);
   }

	public WrappedException2(ManagedException cause)
   {
	   super(cause);
   }
	private static final long serialVersionUID = -6243447984827290103L;
}

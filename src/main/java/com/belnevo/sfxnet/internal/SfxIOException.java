/*
 * Exception derived from BaseFault whose two constructors pass either nothing or a message to the
 * parent.
 */
package com.belnevo.sfxnet.internal;

public class SfxIOException
    extends BaseFault
{
    private static final long serialVersionUID = 6092257344700800804L;
    
    public SfxIOException()
    {
        super();
    }

    public SfxIOException(String message)
    {
        super(message);
    }
}

/*
 * A disposable no-op component whose dispose releases nothing.
 */
package com.belnevo.sfxnet.internal;

public class DisposableComponent extends NoOpComponent implements Disposable
{
    private static final long serialVersionUID = 1491411795L;
    
    @Override
    public void dispose()
    {
    }
}

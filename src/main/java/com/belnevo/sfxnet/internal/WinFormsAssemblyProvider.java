package com.belnevo.sfxnet.internal;

/**
 * The window-owner role: a control or form that can own a dialog, a form or a tool tip.
 */
public interface WinFormsAssemblyProvider
{
}

/*
 * Wraps a Java EventObject in the library's EventArgs type, so handlers receive the originating
 * event through the public eventObject field.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

import java.util.EventObject;

public class ActionEventArgs extends EventArgs {

    public EventObject eventObject;
    
    public ActionEventArgs(EventObject eventObject) {
        this.eventObject = eventObject;
    }
    
}

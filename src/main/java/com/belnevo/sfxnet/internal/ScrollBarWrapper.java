/*
 * Passes a Swing JScrollBar to ScrollBarBase; the constructor is package-private.
 */
package com.belnevo.sfxnet.internal;

import javax.swing.JScrollBar;

public class ScrollBarWrapper extends ScrollBarBase {
	ScrollBarWrapper(JScrollBar inner) {
		super(inner);
	}
}

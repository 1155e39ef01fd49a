package com.belnevo.sfxnet.internal;

import javax.swing.JScrollBar;

/// <summary>
/// Adapts a Swing scroller to the base scroll bar.
/// </summary>
public class ScrollBarAdapter extends ScrollBarBase {
	
	/// <summary>
	/// Creates a new instance of the <see cref="ScrollBarAdapter"/> class.
	/// </summary>
	ScrollBarAdapter(JScrollBar scroller) {
		// The scroller is passed straight to the base class, and this type adds no state.
		super(scroller);
	}
}

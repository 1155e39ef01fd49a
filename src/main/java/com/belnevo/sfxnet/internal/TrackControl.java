package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Container;

/// <summary>
/// Implements a track bar control.
/// </summary>
public class TrackControl extends ScalableControl {
	private int scrollOffset = 0;
	
	/// <summary>
	/// Creates a new instance of the <see cref="TrackControl"/> class.
	/// </summary>
	public TrackControl() {
		
	}
	
	protected TrackControl(Container container, boolean delayEventsUntilEndOfInit) {
		super(container, delayEventsUntilEndOfInit);
	}
	
	/// <summary>
	/// Gets or sets maximum int value for a track bar.
	/// </summary>
	public int getMaxValue() {
		
		// The maximum is stored in the auto-size mode property, so changing one changes the other.
		return getAutoSizeMode();
	}
	/// <summary>
	/// Gets or sets maximum int value for a track bar.
	/// </summary>
	public void setMaxValue(int value) {
		
		setAutoSizeMode(value);
	}
	
	/// <summary>
	/// Gets or sets the scroll offset of a track bar.
	/// </summary>
	public int getScrollOffset() {
		return scrollOffset;
	}
	/// <summary>
	/// Gets or sets the scroll offset of a track bar.
	/// </summary>
	public void setScrollOffset(int value) {
		// This is stored with no range check. Negative values are kept as given.
		scrollOffset = value;
	}
	
	/// <summary>
	/// Gets a default size of the control.
	/// </summary>
	@Override
	public Size getFallbackSize() { return new Size(350, 350); }
	
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
}

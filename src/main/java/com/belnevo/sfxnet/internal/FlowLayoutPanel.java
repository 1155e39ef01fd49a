package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Represents a panel that dynamically lays out its contents horizontally or
 * vertically.
 * 
 */
public class FlowLayoutPanel extends PanelControl
{
	int flowDirection;
	ArrayList<Control> breakControls;
	boolean layoutDirty = true;

	static class FlowLayoutHost extends PanelControl.PaintPanel
	{
		public FlowLayoutHost(FlowLayoutPanel owner)
		{
			super(owner);			
		}

		@Override
		public void doLayout() {
			// Runs the panel's own flow placement after the normal container layout, so the flow
			// positions are the ones that end up on screen.
			super.doLayout();
			((FlowLayoutPanel)owner).updateLayout();
		}
	}

	/**
	 * Initializes a new instance of the FlowLayoutPanel class.
	 */
 	public FlowLayoutPanel()
 	{
 		super(0);
 		initialize(new FlowLayoutHost(this), false);
		this.breakControls = new ArrayList<Control>();
 	}
 	
	/**
	 * Gets or sets a value indicating the flow direction of the elements in this panel.
	 * 
	 * @return One of the FlowDirection values. FlowDirection.LeftToRight is the default value.
	 * 
	 * <exception cref="InvalidArgumentException">The value assigned is not one of the FlowDirection values. 
	 */
 	public int getFlowDirection() {
 		return this.flowDirection;
 	}
 	public void setFlowDirection(int value) {
 		if (value != FlowDirection.EnumValue.LeftToRight 
 				&& value != FlowDirection.EnumValue.RightToLeft 
 				&& value != FlowDirection.EnumValue.TopDown 
 				&& value != FlowDirection.EnumValue.BottomUp) {
 			throw new InvalidArgumentException("The value is not one of the FlowDirection values.");
 		}
 		this.flowDirection = value;
 		// Only marks the layout dirty. Controls move on the next updateLayout.
 		this.layoutDirty = true;
 	}
 	
	/**
    Sets or clears whether a control should wrap to the next flow line.
    
    Calling this with pause equals false will only clear the pause if 
    this is specified explicitly instead of through wrapping.
    
    param control The control that changes its wrap state.
    param pause True for a wrap pause. False to clear a pause.
	*/
	public void setBreakControl(Control control, boolean pause) {
		// The list never holds duplicates. Clearing a control that was never added changes nothing
		// except marking the layout dirty.
		if (this.breakControls.contains(control)) {
			if (!pause) {
				this.breakControls.remove(control);
			}
		}
		else if (pause) {
            this.breakControls.add(control);
		}
		this.layoutDirty = true;
	}
	
 	@Override
 	public void onControlAdded(ControlEventArgs e) {
		super.onControlAdded(e);
		this.layoutDirty = true;
		updateLayout();
 	}
 	
 	@Override
 	public void onControlRemoved(ControlEventArgs e) {
 		super.onControlRemoved(e);
 		this.layoutDirty = true;
 		updateLayout();
 	}
 	
 	private void updateLayout() {
 		// While layout is suspended, layoutDirty stays true, so the next updateLayout call after
 		// resuming still places the controls.
 		if (this.layoutDirty && !this.isSuspended()) {
 			// Only RightToLeft and BottomUp start from the far edge. With AutoSize on, that edge
 			// must come from the preferred size rather than the current bounds.
 			layoutControls(this.isAutoSize() && (this.flowDirection == FlowDirection.EnumValue.RightToLeft || this.flowDirection == FlowDirection.EnumValue.BottomUp));
 			Control curControl = this;
 			// Walks up to the topmost parent and lays that out, so ancestors pick up the
 			// children's new positions.
 			while (curControl.getParentControl() != null) {
 				curControl = curControl.getParentControl();
 			}
 			curControl.layout();
 			this.layoutDirty = false;
 		}
 	}
 	
 	private void layoutControls(boolean autoSize) {
 		final int controlsCount = this.getControls().getCount();
 		boolean pause = false;
 		final boolean autoSizeProp = isAutoSize();        
 		final Rectangle clientRect = getNativeComponent().getBounds();
 		if (autoSize) {
 			final Dimension preferredSize = computePreferredSize();
 			clientRect.width = preferredSize.width + this.getMargin().getLeft() + this.getMargin().getRight();
 			clientRect.height = preferredSize.height + this.getMargin().getTop() + this.getMargin().getBottom();
 		}
 		
 		final Layout layoutMargin = this.getMargin();
 		// Insets takes top, left, bottom, right, while Layout exposes the same four values under
 		// matching getters.
 		final Insets margin = new Insets(layoutMargin.getTop(), layoutMargin.getLeft(), layoutMargin.getBottom(), layoutMargin.getRight());
 		
 		int lineHeight = 0; /* Height of current line when left to right */
 		int lineWidth = 0; /* Width of current line when top down */
        int curPosX = (this.flowDirection == FlowDirection.EnumValue.RightToLeft) ? clientRect.width - margin.right : margin.left; /* Current x position */
        int curPosY = (this.flowDirection == FlowDirection.EnumValue.BottomUp) ? clientRect.height - margin.bottom : margin.top; /* Current y position*/
        for (int i = 0; i < controlsCount; i++) {
            Control currentControl = this.getControls().getItem(i);
            Container nativeControl = currentControl.getNativeComponent();
            final Layout layoutPadding = currentControl.getPadding();
            final Insets padding = new Insets(layoutPadding.getTop(), layoutPadding.getLeft(), layoutPadding.getBottom(), layoutPadding.getRight());
            final Dimension currentSize = currentControl.getCurrentSize().toAwtDimension();
			switch (this.flowDirection) {
				case FlowDirection.EnumValue.LeftToRight: {
					if (!autoSizeProp) {
						// Wraps when the control would cross the right margin or a break is
						// pending. With AutoSize on, only break controls cause wraps.
						pause = curPosX + currentSize.width + padding.left > clientRect.width - margin.right || pause;
					}
					if (pause) {
						curPosY = curPosY + lineHeight;
						curPosX = margin.left;
						lineHeight = 0;
					}
					nativeControl.setLocation(curPosX + padding.left, curPosY + padding.top);
					// A line's height is the tallest padded control on it. The next line starts
					// that far below.
					lineHeight = (lineHeight >= currentSize.height + padding.top + padding.bottom) ? lineHeight : currentSize.height + padding.top + padding.bottom;
					curPosX = curPosX + currentSize.width + padding.left + padding.right;
					break;
				}
				case FlowDirection.EnumValue.RightToLeft: {
					// we only are using autosize size property to special case this; we need to know the preferred size
                    // before we can figure out where controls go.
					
					if (!autoSizeProp) {
						pause = curPosX - (currentSize.width + padding.right) < margin.left || pause;
					}
					if (pause) {
						curPosY = curPosY + lineHeight;
						curPosX = clientRect.width - margin.right;
						lineHeight = 0;
					}
					// x is the control's left edge, measured back from the moving right edge.
					// Example: curPosX 200, width 50 and right padding 5 give x = 145. curPosX
					// then drops by 50 plus the left and right padding.
					nativeControl.setLocation(curPosX - (int)(currentSize.getWidth() + padding.right), curPosY + padding.top);
					lineHeight = (lineHeight >= currentSize.height + padding.top + padding.bottom) ? lineHeight : currentSize.height + padding.top + padding.bottom;
			        curPosX = curPosX - (currentSize.width + padding.left + padding.right);
			        break;
				}
				case FlowDirection.EnumValue.TopDown: {
					if (!autoSizeProp) {
						pause = curPosY + currentSize.height + padding.top > clientRect.height - margin.bottom || pause;
					}
					if (pause) {
						curPosY = margin.top;
						curPosX = curPosX + lineWidth;
						lineWidth = 0;
					}
					nativeControl.setLocation(curPosX + padding.left, curPosY + padding.top);
					lineWidth = (lineWidth >= currentSize.width + padding.left + padding.right) ? lineWidth : currentSize.width + padding.left + padding.right;
					curPosY = curPosY + currentSize.height + padding.top + padding.bottom;
					break;
				}
				case FlowDirection.EnumValue.BottomUp: {
					
					// we only are using autosize size property to special case this; we need to know the preferred size
                    // before we can figure out where controls go.
                    
					if (!autoSizeProp) {
						pause = curPosY - (currentSize.height + padding.bottom) < margin.top || pause;
					}
					if (pause) {
						curPosY = clientRect.height - margin.bottom;
						curPosX = curPosX + lineWidth;
						lineWidth = 0;
					}
					// y is measured up from the moving bottom edge. Example: curPosY 300, height
					// 20 and bottom padding 4 give y = 276.
					nativeControl.setLocation(curPosX + padding.left, curPosY - (currentSize.height + padding.bottom));
					lineWidth = (lineWidth >= currentSize.width + padding.left + padding.right) ? lineWidth : currentSize.width + padding.left + padding.right;
					curPosY = curPosY - (currentSize.height + padding.top + padding.bottom);
					break;
				}
				default : {
					throw new InvalidArgumentException("Invalid FlowDirection value");
				}
			}
			// pause for the next control comes from whether this control is a break control. A
			// break control therefore ends its line, and the following control starts a new one.
			pause = this.breakControls.contains(currentControl);
        }
 	}
 	
 	/**
 	 * Only RightToLeft and BottomUp are measured, and lines split only at break controls. Other
 	 * directions return 0x0. Example (RightToLeft, no padding, no breaks): 40x20 and 30x25 give
 	 * 70x25.
 	 */
 	private Dimension computePreferredSize() {
 		final int controlsCount = this.getControls().getCount();
 		int commonWidth = 0;
 		int commonHeight = 0;
 		int prefWidth = 0;
 		int prefHeight = 0;
		for (int i = 0; i < controlsCount; i++) {
			Control currentControl = this.getControls().getItem(i);
			final Layout layoutPadding = currentControl.getPadding();
			final Insets padding = new Insets(layoutPadding.getTop(), layoutPadding.getLeft(), layoutPadding.getBottom(), layoutPadding.getRight());
			final Dimension currentSize = currentControl.getCurrentSize().toAwtDimension();
			final boolean pause = this.breakControls.contains(currentControl);
			switch (this.flowDirection) {
			case FlowDirection.EnumValue.RightToLeft: {
                commonHeight = (commonHeight >= currentSize.height + padding.top + padding.bottom) ? commonHeight : currentSize.height + padding.top + padding.bottom;
                commonWidth = commonWidth + currentSize.width + padding.left + padding.right;
                // The last control closes the final line even without a break, so its size is
                // counted.
                if (pause || (i == controlsCount - 1)) {
                    prefHeight += commonHeight;
                    prefWidth = (commonWidth > prefWidth) ? commonWidth : prefWidth;
                    commonHeight = 0;
                    commonWidth = 0;
                }
				break;
			}
			case FlowDirection.EnumValue.BottomUp: {
                commonWidth = (commonWidth >= currentSize.width + padding.left + padding.right) ? commonWidth : currentSize.width + padding.left + padding.right;
                commonHeight = commonHeight + currentSize.height + padding.top + padding.bottom;
                if (pause || (i == controlsCount - 1)) {
                    prefHeight = (commonHeight > prefHeight) ? commonHeight : prefHeight;
                    prefWidth += commonWidth;
                    commonHeight = 0;
                    commonWidth = 0;
                }
                break;
			}
			default : {
				break;
			}
			}
		}
		return new Dimension(prefWidth, prefHeight);
	}
	
	public static Assembly GetAssembly() {
	    return new System_Windows_Forms();
	}
}

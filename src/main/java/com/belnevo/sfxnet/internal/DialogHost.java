/*
 * Presents a control as a window, either as the content pane of a modal Swing JDialog or inside a
 * borderless JWindow overlay that applyVisible creates on the first real visibility change. Once
 * the overlay exists, location and bounds writes are mirrored onto it and location reads come from
 * it. hideDialog runs a fixed close sequence: hook, hide overlay, EventHandler list,
 * EventDelegate3 list, dispose. Several window features report fixed values and their setters
 * ignore input.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JWindow;

public class DialogHost extends ScalableControl
		implements Layoutable, Disposable, WinFormsAssemblyProvider, Serializable {

	/**
	 * Cleared by reset2; applyVisible passes it to OverlayWindow to find the parent window.
	 */
	private DialogHost owner = null;
	/**
	 * Only stored here; the showDialog paths return 0, not this field.
	 */
	private int dialogResult = 0;
	/**
	 * Set true only by the no-argument constructor; the wrapping constructor leaves it false.
	 */
	private boolean shown;
	
	public DialogHost() {
		super(0);
		initialize(new DialogContentControl(this), false);
		shown = true;
		setAutoSizeMode(1);
	}

	public DialogHost(Container nativeControl, boolean attach) {
		super(nativeControl, attach);
		setAutoSizeMode(1);
	}

	@Override
	public Size getClientSize() {
		Dimension dim =getNativeComponent().getSize();
		Insets insets = getNativeComponent().getInsets();
		return new Size(dim.width - (insets.left + insets.right), dim.height - (insets.top + insets.bottom));
	}
	@Override
	public void applySize (Size size) {
		Insets insets = getNativeComponent().getInsets();
		setCurrentSize(new Size(size.getWidth() + insets.left + insets.right, size.getHeight() + insets.top + insets.bottom));
	}

	@Override
	public Size getFallbackSize()
	{
		return new Size(300, 300);
	}

	public int getBorderWidth2() {
		return getAutoSizeMode();
	}

	public void setNestingLevel(int value) {
		setAutoSizeMode(value);
	}

	public boolean getShown() {
		return shown;
	}

	public void setShown(boolean value) {
		shown = value;
	}

	public int getMinimumLevel() {
		return 0;
	}

	public void setMinimumLevel(int value) {
	}

	public int getDialogResult() {
		return dialogResult;
	}

	public void setDialogResult(int value) {
		dialogResult = value;
	}

	/**
	 * Shadow, sizable, maximizable, opacity and minimizable all report fixed values, and their
	 * setters discard the argument.
	 */
	public NullFontFamily getShadow() {
		return null;
	}

	public void setShadow(NullFontFamily value) {
		//not supported
	}

	public boolean isSizable() {
		return false;
	}

	public void setSizable(boolean value) {
		//not supported
	}

	public boolean isMaximizable() {
		return false;
	}
    
	public void setMaximizable(boolean value) {
		//not supported
	}

	public double getOpacity() {
		return 1.0;
	}

	public void setOpacity(double value) {
		//not supported
	}

	public boolean isMinimizable() {
		return false;
	}
    
	public void setMinimizable(boolean value) {
		//not supported
	}
	
	public int getZOrder() {
		return 0;
	}

	public void setStartPosition(int pos) {
	}

	public void toggle() {
		// When painted, a full close that raises events; otherwise dispose without raising any
		// event.
		if (this.isPainted()) {
			hideDialog();
		} else {
			dispose();
		}
	}

	public void hideDialog() {
		// Needs the overlay that applyVisible creates. Both event lists run before dispose, in
		// this order: EventHandlers get EventArgs.EMPTY, then callbacks get null.
		onBeforeShow(null);
		overlay.setVisible(false);
		raiseEventHandlers(EventArgs.EMPTY);
		raiseEvent(null);
		dispose();
	}

	public Color getBackColor2() {
		return SystemColors.getControl();
	}

	@Override
	protected void reset2(boolean dispose) {
		owner = null;
		super.reset2(dispose);
	}

	public int showDialog() {
		return showDialogOn(null);
	}

	public int showDialogOn(WinFormsAssemblyProvider owner) {
		// A null owner gives an unowned dialog; an owner that is not a Control, or whose form is
		// null, returns 0 and shows nothing.
		if(owner == null) {
			return showSwingDialog(new JDialog());
		} else {
			Control oc = getOwnerControl(owner);
			if(oc == null) {
				return 0;
			} else {
				Container c = oc.getNativeComponent();
				JDialog dialog;
				// Dialog and Frame are both Window subtypes, so they must be tested before Window
				// to reach the matching JDialog constructor.
				if(c instanceof Dialog) {
					dialog = new JDialog((Dialog)c);
				} else if(c instanceof Frame) {
					dialog = new JDialog((Frame)c);
				} else if(c instanceof Window) {
					dialog = new JDialog((Window)c);
				} else {
					dialog = new JDialog();
				}
				return showSwingDialog(dialog);
			}
		}
	}

	private Control getOwnerControl(WinFormsAssemblyProvider owner) {
		Control result = null;
		if(owner instanceof Control) {
			result = (Control)owner;
		}
		if(result == null) {
			return null;
		}
		return result.getForm();
	}

	private int showSwingDialog(JDialog d) {
		Container nc = this.getNativeComponent();
		d.setLocation(nc.getLocation());
		d.setSize(nc.getSize());
		// Minimum size is the current size, so the user cannot shrink the dialog below it.
		d.setMinimumSize(nc.getSize());
		d.setContentPane(nc);
		d.pack();
		nc.setVisible(true);
		d.setModal(true);
		// A modal setVisible blocks until the dialog closes, so the return below runs only after
		// that.
		d.setVisible(true);
		return 0;
	}

	public void show(WinFormsAssemblyProvider owner) {
		// Throws MissingElementException when the owner is this host, when isShown() is true, or
		// when the enabled flag is off.
		if(owner == this) {
			throw new MissingElementException("Show");
		}
		if(this.isShown()) {
			throw new MissingElementException("Show");
		}
		if(!this.isEnabledFlag()) {
			throw new MissingElementException("Show");
		} else {
			if(owner != null && owner instanceof Control) {
				// A Control owner is replaced by its root; only a DialogHost root becomes the
				// owner, and other owners leave it unchanged.
				owner = ((Control)owner).getRootControl();
			}
			if(owner instanceof DialogHost) {
				DialogHost ownerForm = (DialogHost)owner;
				if(ownerForm != this.getOwner()) {
					this.setOwner(ownerForm);
				}
			}
			this.setVisible(true);
			return;
		}
	}

	@Override
	public void applyVisible(boolean value) {
		// No change means no work, so the overlay is created only on a real visibility change.
		if(isVisibleNative() == value) {
			return;
		}
		super.applyVisible(value);
		
		Point absoluteLocation = getLocationPoint().toAwtPoint();
		if(overlay == null) {
			overlay = new OverlayWindow(getOwner(), this, absoluteLocation.x, absoluteLocation.y);
		}
		super.setBackColor(new Color(overlay.getBackground()));
		overlay.setVisible(value);
	}

	@Override
	public void setLocationPoint(com.belnevo.sfxnet.System.Drawing.Point value) {
		super.setLocationPoint(value);
		if(overlay != null) {
			overlay.setLocation(value.toAwtPoint());
		}
	}

	@Override
	public com.belnevo.sfxnet.System.Drawing.Point getLocationPoint() {
		com.belnevo.sfxnet.System.Drawing.Point result;
		// Once the overlay exists, its on-screen location wins over the stored one.
		if(overlay != null) {
			result = new com.belnevo.sfxnet.System.Drawing.Point(overlay.getLocation());
		} else {
			result = super.getLocationPoint();
		}
		return result;
	}

	public DialogHost getOwner() {
		return owner;
	}

	public void setOwner(DialogHost value) {
		if(this.owner == value) {
			return;
		} else {
			this.owner = value;
			return;
		}
	}

	public void setBounds2(int newX, int newY, int newW, int newH) {
		super.updateBounds(newX, newY, newW, newH);
		if(overlay != null) {
			// Kept in step with the stored bounds so the overlay shows at the same place and size.
			overlay.setBounds(newX, newY, newW, newH);
		}
	}

	@Override
	public void onPainted() {
		super.onPainted();
	}

	private OverlayWindow overlay = null;
	
	/**
	 * Null handlers are skipped on add; hideDialog raises the list with EventArgs.EMPTY.
	 */
	private ArrayList<EventHandler> eventHandlers = new ArrayList<EventHandler>();

	public void addEventHandler(EventHandler eventHandler) {
		if(eventHandler != null) {
			eventHandlers.add(eventHandler);
		}
	}

	public void removeEventHandler(EventHandler eventHandler) {
		eventHandlers.remove(eventHandler);
	}

	private ArrayList<EventDelegate3> callbacks = new ArrayList<EventDelegate3>();

	public void addCallback(EventDelegate3 d) {
		callbacks.add(d);
	}
	
	public void removeCallback(EventDelegate3 d) {
		callbacks.remove(d);
	}
	
	protected void raiseEvent(HostEventArgs e) {
		// Size is re-read on each pass, so a callback added while raising is also invoked.
		for (int i = 0; i < callbacks.size(); i++) {
			callbacks.get(i).Invoke(this, e);
		}
	}
	
	protected void raiseEventHandlers(EventArgs e) {
		for (int i = 0; i < eventHandlers.size(); i++) {
			eventHandlers.get(i).Invoke(this, e);
		}
	}

	protected void onBeforeShow(DefaultEventArgs e) {
	}

	protected void onGotFocus(EventArgs e) {
	}

	protected void onLostFocus(EventArgs e) {
	}

	@Override
	public void onActivated() {
		super.onActivated();
	}

	private static final long serialVersionUID = -8731492685956697280L;

	/**
	 * Writes a single marker byte and no field state; readObject reads exactly that byte back, so
	 * the two must change together.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		byte b = 1;
		s.writeByte(b);
		return;
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		byte b = s.readByte();
	}

	static public Assembly GetAssembly() { return new System_Windows_Forms(); }

	static class DialogContentControl extends Control.Surface {
		public DialogContentControl(Control control) {
			super(control, false);
		}
	}

	/**
	 * Routes window focus changes to both the protected hooks and onFocusGained or onFocusLost. It
	 * is also added as a window and state listener, where the adapter's other methods do nothing.
	 */
	static class FocusForwarder extends WindowAdapter {
		private DialogHost owner = null;
		public FocusForwarder(DialogHost owner) {
			this.owner = owner;
		}
		@Override
		public void windowGainedFocus(WindowEvent e) {
			owner.onGotFocus(EventArgs.EMPTY);
			owner.onFocusGained(EventArgs.EMPTY);
		}
		@Override
		public void windowLostFocus(WindowEvent e) {
			owner.onLostFocus(EventArgs.EMPTY);
			owner.onFocusLost(EventArgs.EMPTY);
		}
	}
	static class OverlayWindow extends JWindow {
		public OverlayWindow(DialogHost owner, DialogHost host, int locx, int locy) {
			super(findOwnerWindow(owner));
			// Layout stays suspended while the host's native component is added and the window is
			// packed.
			host.suspendLayout();
			setLocation(locx, locy);
			add(host.getNativeComponent());
			pack();
			FocusForwarder ff = new FocusForwarder(host);
			addWindowFocusListener(ff);
			addWindowListener(ff);
			addWindowStateListener(ff);
			host.resumeLayout();
		}

		private static Window findOwnerWindow(Control owner) {
			Container w = null;
			if(owner != null) {
				Component c = owner.getNativeComponent();
				// Walks up the parents to the first Window; if none is found, c ends as null and
				// so does the result.
				while(c != null && !(c instanceof Window)) {
					c = c.getParent();
				}
				w = (Window)c;
			}
			return (Window)w;
		}
	}	
}

/*
 * Menu entry that wraps a Swing view (a JMenuItem, or a JMenu after clearLayoutCache) and bridges
 * its events to the framework's handler list and owner-draw hooks. Clicks flow from the view's
 * ActionListener through onAction to invokeHandlers, and selection changes reported by Swing set
 * or clear the state bits. Each repaint of the view builds DrawItemEventArgs from its bounds,
 * font, index and state and passes them to onPaintItem. Serialization writes the checked,
 * ownerDraw, index and state fields after a format byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Menu;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

public class MenuItem extends Menu implements Serializable {

	private boolean checked;
	private boolean ownerDraw;
	private int index;
	/**
	 * Draw-state bits handed to DrawItemEventArgs on every paint; reset2 and deselection set it
	 * back to 0.
	 */
	private int state;

	private ArrayList<EventHandler> handlers = new ArrayList<EventHandler>();

	private static final long serialVersionUID = 769398050884638982L;

	public MenuItem() {
		super(true);
		menuItem = new MenuItemView();
		state = 0;

	}

	public MenuItem(String text, EventHandler handler) {
		this();
		menuItem.setText(text);
		// Each action of the view invokes every handler in the list, in insertion order.
		handlers.add(handler);
	}

	public boolean isChecked() {
		return checked;
	}
	public void setChecked(boolean value) {
		checked = value;
	}

	public boolean isItemEnabled() {
			return menuItem.isEnabled();
	}
	public void setEnabled(boolean value) {
		menuItem.setEnabled(value);
	}

	public boolean isOwnerDraw() {
		return ownerDraw;
	}
	public void setOwnerDraw(boolean value) {
		ownerDraw = value;
	}

	@Override protected void reset2(boolean forceCreate) {
		state = 0;
		super.reset2(forceCreate);
	}

	protected void onPaintItem(DrawItemEventArgs e) {
	}

	protected void onDrawItem(DrawItemEventArgs2 e) {
	}

	protected void invokeHandlers(EventArgs e) {
		for(EventHandler handler : handlers) {
			handler.Invoke(this, e);
		}
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}

	@Override protected void setIndex(int value) {
		index = value;
	}
	
	// Bit 1 marks the item as selected
	void setSelected(boolean selected) {
		// Selecting sets bit 1, but deselecting clears all bits, so any other bits set before are
		// lost along with bit 1.
		if(selected)
			state |= 1;
		else
			state = 0;
	}
	public void dispatchDrawItem(DrawItemEventArgs2 args) {
		this.onDrawItem(args);
	}


	void paintMenuItem(Graphics g) {
		// getBounds gives the position in the parent; x and y are rebased to the item itself so
		// the rectangle starts where the text does. With insets.left 2, margin.left 6 and width
		// 120, the rect is x 8, y 0, width 112, with the height unchanged.
		java.awt.Rectangle bounds = menuItem.getBounds();
		bounds.x = menuItem.getInsets().left + menuItem.getMargin().left;
		bounds.y = 0;
		bounds.width -= bounds.x;
		com.belnevo.sfxnet.System.Drawing.Rectangle rect = com.belnevo.sfxnet.System.Drawing.Rectangle.Resolver.getNETObject(bounds);
		Font font = Font.Resolver.getNETObject(g.getFont());
		com.belnevo.sfxnet.System.Drawing.Graphics graphics = new com.belnevo.sfxnet.System.Drawing.Graphics((Graphics2D)g);
		int itemId  = this.index;
		DrawItemEventArgs args = new DrawItemEventArgs(rect, font, graphics, itemId, state);
		// onPaintItem does nothing here, so drawing only happens in an override.
		onPaintItem(args);
	}
	void onAction(ActionEvent e) {
		invokeHandlers(new ActionEventArgs(e));
	}
	public void setItemBounds(int x, int y, int width, int height) {
		menuItem.setBounds(x, y, width, height);
	}

	protected void clearLayoutCache() {
		// Runs only when isMenuItem() is true; afterwards isItemEnabled, setEnabled and
		// setItemBounds act on the new MenuPopupView rather than the old view.
		if(!isMenuItem())
			return;
		menuItem = null;
		menuItem = new MenuPopupView();
	}

	class MenuItemView extends JMenuItem {
		public MenuItemView() {
			super();
			this.addActionListener(actionListener);
		}
		@Override protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			paintMenuItem(g);
		}
		@Override public void menuSelectionChanged(boolean isIncluded) {
			super.menuSelectionChanged(isIncluded);
			MenuItem.this.setSelected(isIncluded);
		}
		ActionListener actionListener = new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				onAction(e);
			}
		};
		private static final long serialVersionUID = 5211930061797143071L;
		private void writeObject(ObjectOutputStream s) throws IOException {
			s.writeByte(1);
		}
		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
			int version = s.readByte();
		}
	}
	class MenuPopupView extends JMenu {
		@Override protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			// layoutPopup runs on the popup menu before the owner-draw pass paints the item.
			layoutPopup(g, getPopupMenu());
			paintMenuItem(g);
		}
		@Override public void menuSelectionChanged(boolean isIncluded) {
			super.menuSelectionChanged(isIncluded);
			MenuItem.this.setSelected(isIncluded);
		}
		private static final long serialVersionUID = -1812277811672888757L;
		private void writeObject(ObjectOutputStream s) throws IOException {
			s.writeByte(1);
		}
		private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
			int version = s.readByte();
		}
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeByte(2);
		s.writeBoolean(checked);
		s.writeBoolean(ownerDraw);
		s.writeInt(index);
		s.writeInt(state);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int version = s.readByte();
		checked = s.readBoolean();
		ownerDraw = s.readBoolean();
		index = s.readInt();
		// Version 2 streams store state as a plain int; older streams stored a
		// DrawItemState2.DrawItemStateValue object, whose mValue is taken instead.
		if(version >= 2)
			state = s.readInt();
		else
			state = ((DrawItemState2.DrawItemStateValue)s.readObject()).mValue;
	}

}

/*
 * Adapts the library's Menu to a Swing popup. The constructor creates a PopupMenuPanel, hooks a
 * listener that clears every item's selection when the popup hides or is cancelled, and installs a
 * PopupItemCollection as menuItems. layoutColumns rebuilds the popup's children as a grid from the
 * current items. showAt records the owning control and opens the popup over its native component,
 * and reset2 drops both references before the base reset runs.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;
import com.belnevo.sfxnet.System.Windows.Forms.Menu;

import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * @exclude
 */
public class PopupMenuHost extends Menu implements Serializable
{
	private JPopupMenu popup;
	private Control owner2;

	public PopupMenuHost()
	{
		super(false);

		popup = new PopupMenuPanel();
		popup.addPopupMenuListener(popupListener);
		menuItems = new PopupItemCollection(this);

		popup.addComponentListener(resizeListener);
	}

	public Control getOwner2()
	{
		return owner2;
	}

	@Override
	protected void reset2(boolean value)
	{
		// Both showAt and layoutColumns dereference popup, so they need a host that has not been
		// reset.
		popup = null;
		owner2 = null;

		super.reset2(value);
	}

	private PopupMenuListener popupListener = new PopupMenuListener()
	{
		public void popupMenuWillBecomeVisible(PopupMenuEvent ev)
		{
		}

		public void popupMenuWillBecomeInvisible(PopupMenuEvent ev)
		{
			deselectAll();
		}

		public void popupMenuCanceled(PopupMenuEvent ev)
		{
			deselectAll();
		}
	};

	private void deselectAll()
	{
		IEnumerator e = getMenuItems().getEnumerator();
		while (e.moveNext())
		{
			// Each element is cast to MenuItem, so anything else in the collection throws
			// ClassCastException.
			MenuItem item = (MenuItem)e.getCurrent();
			item.setSelected(false);
		}
	}

	public void showAt(Control owner, Point pt)
	{
		owner2 = owner;
		// pt is taken in the coordinate space of the owner's native component, as JPopupMenu.show
		// expects.
		popup.show(owner.getNativeComponent(), pt.x, pt.y);
	}

	public static Assembly GetAssembly()
	{
	  return new System_Windows_Forms();
	}

	private static final long serialVersionUID = 7925765556305362780L;

	/**
	 * Writes marker byte 1, then popup and owner2; readObject reads them back in this same order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);

		out.writeObject(popup);
		out.writeObject(owner2);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();

		popup = (JPopupMenu)in.readObject();
		owner2 = (Control)in.readObject();
	}

	class PopupMenuPanel extends JPopupMenu
	{
		@Override
		protected void paintComponent(Graphics g)
		{
			super.paintComponent(g);

			// Runs after the default painting and passes the outer host's popup, which is this
			// panel once the constructor has assigned it.
			layoutPopup(g, popup);
		}

		@Override
		protected void paintChildren(Graphics g)
		{
			super.paintChildren(g);
		}

		private static final long serialVersionUID = -3544919510197235628L;

		private void writeObject(ObjectOutputStream out) throws IOException
		{
			out.writeByte(1);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
		{
			in.readByte();
		}
	}

	protected void clearLayoutCache()
	{
	}

	@Override
	protected void setIndex(int index)
	{
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	protected void layoutColumns()
	{
		paintDepth = 0;
		// Treats any count of 1 or less, including 0, as one column, so the division below never
		// divides by zero.
		int actualColumns = menuItems.columns <= 1 ? 1 : menuItems.columns;
		// Ceiling division: 5 items in 2 columns give (5 + 2 - 1) / 2 = 3 rows. With no items rows
		// is 0 and the loops add nothing.
		int rows = (menuItems.getCount() + actualColumns - 1) / actualColumns;
		popup.removeAll();
		GridLayout layout = new GridLayout(rows, actualColumns);
		popup.setLayout(layout);

		// items are laid out column by column
		MenuItem[] array = menuItems.menuItemList.toArray();
		// GridLayout fills cells row by row, so adding in this order puts items 0 and 3 in the
		// first row, 1 and 4 in the second, and 2 with a placeholder in the third.
		for (int ir = 0; ir < rows; ir++)
		{
			for (int ic = 0; ic < actualColumns; ic++)
			{
				// Index ir + ic*rows fills column by column. Cells past the end of the array in
				// the last column get an empty placeholder so later items keep their cells.
				if (ir + (ic * rows) < array.length)
					popup.add(array[ir + (ic * rows)].menuItem);
				else
					popup.add(new JLabel());
			}
		}
		popup.validate();
	}

	static class PopupItemCollection extends MenuItemCollection
	{
		PopupItemCollection(PopupMenuHost popup)
		{
			super(popup);
		}

		private static final long serialVersionUID = 4701518562646999228L;

		private void writeObject(ObjectOutputStream out) throws IOException
		{
			out.writeByte(1);
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
		{
			in.readByte();
		}
	}

	private ComponentAdapter resizeListener = new ComponentAdapter()
	{
		@Override
		public void componentResized(ComponentEvent ev)
		{
			super.componentResized(ev);
		}
	};
}

/*
 * Wraps a Swing JComboBox as a data-bound combo box whose item list, selection and text all live
 * in the Swing control. The constructor builds an ObjectCollection over the same combo, so adding
 * or clearing items through getItems edits the Swing model directly, and bindItems refills it from
 * a bound list. Swing item events and popup opening are passed to the item-changed and
 * drop-down-opened handler lists through raiseHandlers. Reading the text syncs it from the
 * selected item, writing it selects the first item whose string matches, and data binding reads
 * and writes the selected item.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ActionEventArgs;
import com.belnevo.sfxnet.internal.DataBoundControl2;
import com.belnevo.sfxnet.internal.DrawItemEventHandler;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ObjectBoxer;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.io.Serializable;

import javax.swing.JComboBox;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

public class ComboBox
	extends DataBoundControl2
	implements Serializable
{
	public ComboBox()
	{
		this(new JComboBox());
	}

	protected ComboBox(JComboBox combo)
	{
		super(combo);
		// The collection holds no items of its own; it reads and writes the combo passed here.
		items = new ObjectCollection(combo);
		combo.addItemListener(new ItemListener()
		{
			 public void itemStateChanged(ItemEvent event)
			 {
					// Swing sends one ItemEvent for the item being deselected and another for the
					// one selected, so a single change of selection can reach the item-changed
					// handlers twice.
					raiseItemChanged(new ActionEventArgs(event));
			 }
		});
		combo.addPopupMenuListener(new PopupMenuListener()
		{
			@Override
			public void popupMenuWillBecomeVisible(PopupMenuEvent event)
			{
				// Raised as the popup is about to be shown, not after it has become visible.
				raiseDropDownOpened(new ActionEventArgs(event));
			}

			@Override
			public void popupMenuWillBecomeInvisible(PopupMenuEvent event)
			{

			}

			@Override
			public void popupMenuCanceled(PopupMenuEvent event)
			{

			}
		});
		// Editable lets typed text, or a value that matches no item, become the selection; the
		// fallback at the end of setText depends on this.
		combo.setEditable(true);
	}
	public int getSelectedIndex()
	{
		return ((JComboBox)this.getNativeComponent()).getSelectedIndex();
	}

	public void setSelectedIndex(int value)
	{
		((JComboBox)this.getNativeComponent()).setSelectedIndex(value);
	}

	public int getMaxDropDownItems()
	{
		return 0;
	}
	public void setMaxDropDownItems(int value) {}

	public int getItemHeight()
	{
		return 0;
	}
	public void setItemHeight(int value) {}

	public int getDropDownWidth()
	{
		return 0;
	}
	public void setDropDownWidth(int value) {}

	public int getDropDownHeight()
	{
		return 0;
	}
	public void setDropDownHeight(int value) {}

	public int getSelectionStart()
	{
		return 0;
	}
	public void setSelectionStart(int value) {}

	public int getSelectionLength()
	{
		return 0;
	}
	public void setSelectionLength(int value) {}

	public boolean isSorted()
	{
		return false;
	}
	public void setSorted(boolean value) {}

	public int getPreferredHeight()
	{
		return 0;
	}
	public void setPreferredHeight(int value) {}

	private ObjectCollection items = null;

	public ObjectCollection getItems()
	{
		return items;
	}

	@Override
	protected void bindItems(IList items)
	{
		// Clearing first makes each bind replace the list instead of appending to it; a null list
		// makes addRange throw after the clear, leaving the combo empty.
		getItems().Clear();
		getItems().addRange(items);
	}

	public int getDisplayLength()
	{
		return 0;
	}
	public void setDisplayLength(int value) {}

	public int getMaxLength()
	{
		return 0;
	}
	public void setMaxLength(int value) {}

	@Override
	public com.belnevo.sfxnet.System.Object getDataSourceDefault()
	{
		// Data binding sees the selected item, so a bound value moves with the selection.
		return getSelectedItem2();
	}
	@Override
	public void setDataSourceDefault(com.belnevo.sfxnet.System.Object value)
	{
		setSelectedItem2(value);
	}
	public com.belnevo.sfxnet.System.Object getSelectedItem2()
	{
		return ObjectBoxer.box(((JComboBox)getNativeComponent()).getSelectedItem());
	}
	public void setSelectedItem2(com.belnevo.sfxnet.System.Object value)
	{
		((JComboBox)getNativeComponent()).setSelectedItem(value);
	}
	@Override
	public String getText()
	{
		String text = super.getText();
		if (text == null)
		{
			// A null base text becomes an empty string for the case where nothing is selected.
			text = "";
		}
		com.belnevo.sfxnet.System.Object item = getSelectedItem2();
		if (item == null)
		{
			return text;
		}
		// A selection overrides and rewrites the stored text: with "Red" selected and base text
		// "", this returns "Red" and leaves the base text as "Red".
		String value = item.ToString();
		super.setText(value);
		return value;
	}

	@Override
	public void setText(String value)
	{
		super.setText(value);
		JComboBox combo = (JComboBox)getNativeComponent();
		// Clearing the selection does not return, so for empty text the search and the fallback
		// below still run.
		if (com.belnevo.sfxnet.System.String.isNullOrEmpty(value))
		{
			combo.setSelectedIndex(-1);
		}
		int count = combo.getItemCount();
		for (int loop = 0 ; loop < count ; loop++)
		{
			// Items are matched by their toString output and the first match wins, so with items
			// "A", "B", "A" the text "A" selects index 0.
			if (combo.getItemAt(loop).toString().equals(value))
			{
				combo.setSelectedIndex(loop);
				return;
			}
		}
		// This runs only when no item matched, so the selection becomes the wrapped string;
		// with the combo editable, text matching no item still becomes the selection.
		combo.setSelectedItem(com.belnevo.sfxnet.System.String.wrap(value));
	}

	@Override
	public void setBackColor(Color backColor) {}


	@Override
	protected void reset2(boolean disposing)
	{
		// The Swing items are cleared while the collection still exists; afterwards getItems
		// returns null.
		items.Clear();
		items = null;
		super.reset2(disposing);
	}

	protected void raiseItemChanged(EventArgs args)
	{
		super.raiseHandlers(itemChangedHandlers, args);
	}

	protected void raiseDropDownOpened(EventArgs args)
	{
		super.raiseHandlers(dropDownOpenedHandlers, args);
	}

	private DrawItemEventHandler binding = null;

	public void addBinding(DrawItemEventHandler binding)
	{
	}
	public void removeBinding(DrawItemEventHandler binding)
	{
	}


	private java.util.ArrayList<EventHandler> dropDownOpenedHandlers = new java.util.ArrayList<EventHandler>();
	public void addDropDownOpenedHandler(EventHandler handler)
	{
		// Duplicates are kept, so a handler added twice is stored twice and one removal drops only
		// its first occurrence; the item-changed list below follows the same rules.
		dropDownOpenedHandlers.add(handler);
	}
	public void removeDropDownOpenedHandler(EventHandler handler)
	{
		dropDownOpenedHandlers.remove(handler);
	}

	private java.util.ArrayList<EventHandler> itemChangedHandlers = new java.util.ArrayList<EventHandler>();
	public void addItemChangedHandler(EventHandler handler)
	{
		itemChangedHandlers.add(handler);
	}
	public void removeItemChangedHandler(EventHandler handler)
	{
		itemChangedHandlers.remove(handler);
	}

	private EventHandler changeHandler = null;

	public void addChangeHandler(EventHandler handler)
	{
	}
	public void removeChangeHandler(EventHandler handler)
	{
	}

	private static final long serialVersionUID = -4537161498794173603L;

  /**
   * A live IList view over the combo's model: counts, lookups and edits go straight to the
   * JComboBox, so there is no separate item storage to keep in sync.
   */
  public static class ObjectCollection extends com.belnevo.sfxnet.System.Object
  	implements ICollection, IEnumerable, IList, Serializable
  {
  	private JComboBox comboBox;

  	private ObjectCollection(JComboBox comboBox)
  	{
    	this.comboBox = comboBox;
    }

  	public com.belnevo.sfxnet.System.Object getItemObject(int index)
		{
  		return (com.belnevo.sfxnet.System.Object)comboBox.getItemAt(index);
		}
  	public void setItemObject(int index, com.belnevo.sfxnet.System.Object value)
		{
  		// Replaces by removing and then inserting at the same index, so the count ends unchanged.
  		comboBox.removeItemAt(index);
  		comboBox.insertItemAt(value, index);
		}

  	@Override
		public int getCount()
		{
  		return comboBox.getItemCount();
		}
  	@Override
		public boolean isSynchronized()
		{
			return false;
		}
  	@Override
		public boolean isReadOnly()
		{
			return false;
		}
  	@Override
		public boolean isFixedSize()
		{
			return false;
		}
  	@Override
		public com.belnevo.sfxnet.System.Object getSyncRoot()
		{
			// The collection itself serves as the lock object; isSynchronized reports false, so
			// callers do their own locking on it.
			return this;
		}
  	@Override
		public void removeAt(int index)
		{
			comboBox.removeItemAt(index);
		}
  	@Override
		public void insert(int index, com.belnevo.sfxnet.System.Object value)
		{
			comboBox.insertItemAt(value, index);
		}
  	@Override
		public int indexOf(com.belnevo.sfxnet.System.Object object)
		{
  		for (int loop = 0 ; loop < comboBox.getItemCount() ; loop++)
  		{
  			// Calls each item's equals with the argument in model order and returns the first
  			// match, or -1 if none, which contains3 relies on.
  			if (comboBox.getItemAt(loop).equals(object))
  			{
  				return loop;
  			}
  		}
  		return -1;
		}
  	@Override
		public void remove4(com.belnevo.sfxnet.System.Object obj)
		{
  		comboBox.removeItem(obj);
		}
  	@Override
		public boolean contains3(com.belnevo.sfxnet.System.Object value)
		{
			return indexOf(value) != -1;
		}
  	@Override
    public int add3(com.belnevo.sfxnet.System.Object item)
    {
    	comboBox.addItem(item);
    	// The new item is appended last, so with three items already present the returned index is
    	// 3.
    	return comboBox.getItemCount() - 1;
    }

  	protected void addRange(IList items)
    {
			// A null list is rejected before anything is added; otherwise items are appended in
			// enumeration order after those already present.
			if (items == null)
			{
				throw new NullArgumentException("items");
			}
			IEnumerator enumerator = items.getEnumerator();

			while (enumerator.moveNext())
			{
				add3(enumerator.getCurrent());
			}
    }

  	@Override
    public void Clear()
    {
  		comboBox.removeAllItems();
    }

		@Override
  	public void copyTo(Array array, int index)
  	{
  	}

		public IEnumerator getEnumerator()
    {
	    return null;
    }

    private static final long serialVersionUID = -1929010729661667180L;

    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
      // Only a marker byte of 1 is written; the combo reference and its items are not stored in
      // the stream.
      out.writeByte(1);
    }

    // Reads back the version byte written by writeObject.
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
      int v = in.readByte();
    }

  }

  public static Assembly GetAssembly()
  {
  	return new System_Windows_Forms();
  }

  private void writeObject(java.io.ObjectOutputStream out) throws IOException
  {
    out.writeByte(1);
  }

  // Reads back the version byte written by writeObject.
  private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    int v = in.readByte();
  }

}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.System.Web.UI.WebControls.ListItemCollection;

/**
 * List control rendered as a select element with one option per item.
 */
public class SelectListControl extends WebControlBase2 {

	private ListItemCollection items;

	public SelectListControl() {
		// tag key 74 is select
		super(74);
	}

	public ListItemCollection getItems() {
		// Created on first access, so getItems never returns null.
		if (items == null) {
			items = new ListItemCollection();
		}
		return items;
	}

	/**
	 * The index of the first selected item, or -1 when none is selected.
	 */
	public int getSelectedIndex() {
		// Several items can be flagged selected; only the lowest index counts.
		for (int i = 0; i < getItems().getCount(); i++) {
			if (getItems().getItem(i).isSelected()) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Selects the item at the index and no other; -1 clears the selection.
	 */
	public void setSelectedIndex(int value) {
		// The accepted range is -1 through count - 1; on an empty list only -1 passes.
		if (value < -1 || value >= getItems().getCount()) {
			throw new ArgumentOutOfRangeException("value");
		}
		for (int i = 0; i < getItems().getCount(); i++) {
			getItems().getItem(i).setSelected(i == value);
		}
	}

	/**
	 * Writes one option per item, with its value and encoded text; only the item at the selected
	 * index is marked selected.
	 */
	@Override
	protected void renderContents(HtmlTextWriter writer) {
		// Computed once, so at most one option is written with selected.
		int selectedIndex = getSelectedIndex();
		for (int i = 0; i < getItems().getCount(); i++) {
			ListOption item = getItems().getItem(i);
			writer.writeBeginTag("option");
			if (i == selectedIndex) {
				writer.writeAttribute("selected", "selected");
			}
			// Only the text goes through htmlEncode here; the value is handed straight to
			// writeAttribute.
			writer.writeAttribute("value", item.getValue());
			writer.writeChar('>');
			writer.writeString(HtmlUrlCodec.htmlEncode(item.getText()));
			writer.writeEndTagName("option");
			writer.writeNewLine();
		}
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

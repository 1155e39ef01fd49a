/*
 * Panel that arranges its child controls in a GridBagLayout grid, filling cells row by row. Row
 * and column counts set by callers seed actualRows and actualColumns. Each added or removed
 * control runs updateGrowth, which adjusts those counts by auto mode or grow style, and then
 * layoutControls gives each control a cell and a size. Layout is also redone on resize, and the
 * holder panel relays out lazily through getGridLayout whenever a count, padding, margin or border
 * change has set layoutDirty.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Windows.Forms.Control;
import com.belnevo.sfxnet.System.Windows.Forms.TableLayoutColumnStyleCollection;
import com.belnevo.sfxnet.System.Windows.Forms.TableLayoutControlCollection;
import com.belnevo.sfxnet.System.Windows.Forms.TableLayoutRowStyleCollection;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class TableLayoutPanel extends PanelControl
{
	private TableLayoutColumnStyleCollection columnStyles;
	private TableLayoutRowStyleCollection rowStyles;
	private TableLayoutControlCollection controls2;
	/**
	 * Holds a GrowStyleValue int (0 fixed size, 1 add rows, 2 add columns); updateGrowth switches
	 * on it.
	 */
	private int growStyle;
	/**
	 * Grid size actually used for placement; it can move away from rowCount and columnCount as
	 * controls are added or removed.
	 */
	private int actualRows = 1, actualColumns = 1;
	private int rowCount = 0, columnCount = 0;
	/**
	 * Set when the matching count is 0; in that mode each add or remove changes that dimension by
	 * one, and rows take precedence when both are set.
	 */
	private boolean rowsAuto = false, columnsAuto = false;
	/**
	 * Set by any change affecting placement, cleared at the end of layoutControls and checked by
	 * getGridLayout.
	 */
	private boolean layoutDirty = true;
	private GridBagLayout gridLayout;
	public TableLayoutPanel()
	{
		super(0);
		this.columnStyles = new TableLayoutColumnStyleCollection();
		this.rowStyles = new TableLayoutRowStyleCollection();
		this.controls2 = new TableLayoutControlCollection(this);
		this.growStyle = TableLayoutGrowStyle.GrowStyleValue.AddRows;
		// The holder's getLayout routes through getGridLayout, so the layout manager is handed a
		// grid laid out with current settings.
		LayoutPanelHolder holder = new LayoutPanelHolder(this);
		gridLayout = new GridBagLayout();
		holder.setLayout(gridLayout);
		super.initialize(holder, false);
		this.layoutDirty = true;
	}
	public int getColumnCount()
	{
		return this.columnCount;
	}
	public void setColumnCount(int value)
	{
		// A count of 0 switches this dimension to auto mode; actualColumns takes the value
		// directly and updateGrowth lifts it to at least 1 on the next add or remove.
		this.columnsAuto = value == 0;
		this.columnCount = value;
		this.actualColumns = this.columnCount;
		this.layoutDirty = true;
	}
	public TableLayoutColumnStyleCollection getColumnStyles()
	{
		return this.columnStyles;
	}
	public TableLayoutControlCollection getControls2()
	{
		return this.controls2;
	}
	public int getRowCount()
	{
		return this.rowCount;
	}
	public void setRowCount(int value)
	{
		this.rowsAuto = value == 0;
		this.rowCount = value;
		this.actualRows = this.rowCount;
		this.layoutDirty = true;
	}
	public TableLayoutRowStyleCollection getRowStyles()
	{
		return this.rowStyles;
	}
	@Override
	public void setPadding(Layout value)
	{
		super.setPadding(value);
		this.layoutDirty = true;
	}
	@Override
	public void setMargin(Layout value)
	{
		super.setMargin(value);
		this.layoutDirty = true;
	}
	@Override
	public void setBorderWidth(int value)
	{
		super.setBorderWidth(value);
		this.layoutDirty = true;
	}
	@Override
	protected void reset2(boolean force)
	{
		// Styles are cleared before being dropped, so after this the panel holds no style
		// collections or grid layout.
		this.columnStyles.Clear();
		this.rowStyles.Clear();
		this.columnStyles = null;
		this.rowStyles = null;
		this.gridLayout = null;
		super.reset2(force);
	}
	private JPanel getPanel()
	{
		return (JPanel) this.getNativeComponent();
	}
	@Override
	public void onControlAdded(ControlEventArgs args)
	{
		super.onControlAdded(args);
		// Growth runs before layout so the new control is placed within the updated grid size.
		this.updateGrowth(true);
		this.layoutControls();
	}
	@Override
	public void onControlRemoved(ControlEventArgs args)
	{
		super.onControlRemoved(args);
		this.updateGrowth(false);
		this.layoutControls();
	}
	@Override
	public void onResize(EventArgs args)
	{
		super.onResize(args);
		this.layoutControls();
	}
	private void layoutControls()
	{
		// Cells are filled row by row. For example, with 2 rows, 2 columns and 3 controls, control
		// 0 goes to (0,0), 1 to (1,0) and 2 to (0,1), and the loops stop when the controls run
		// out.
		final int max = this.getControls2().getCount();
		if (max == 0)
			return ;
		int idx = 0;
		int h = 0;
		for (int j = 0; j < actualRows; j++)
		{
			RowStyle rStyle = new RowStyle();
			// Rows beyond the defined styles use a default RowStyle; columns are handled the same
			// way below.
			if (this.getRowStyles().getCount() > j)
				rStyle = (RowStyle) this.getRowStyles().getItemObject(j);
			for (int i = 0; i < actualColumns && idx < max; i++, idx++)
			{
				final GridBagConstraints c = new GridBagConstraints();
				c.weightx = 1.0;
				c.weighty = 1.0;
				c.gridwidth = 1;
				c.gridheight = 1;
				c.anchor = 23;
				c.gridx = i;
				c.gridy = j;
				ColumnStyle cStyle = new ColumnStyle();
				if (this.getColumnStyles().getCount() > i)
					cStyle = (ColumnStyle) this.getColumnStyles().getItemObject(i);
				Container control = this.getControls2().getItem(idx).getNativeComponent();
				int w = (int) cStyle.getWidth();
				int h1 = (int) rStyle.getHeight();
				// A style size of 0 falls back to the control's current size, so unstyled cells
				// keep the control's own width or height.
				if (w == 0) w = control.getWidth();
				if (h1 == 0) h1 = control.getHeight();
				// h gains one height per row, taken from the cell in the last column.
				if (i == actualColumns - 1)
				{
					h += h1;
				}
				control.setPreferredSize(new Dimension(w, h1));
				control.setSize(w, h1);
				// the last control pads the bottom so that it keeps to its own row
				if (idx == max - 1 && j < actualRows - 1)
				{
					if (h != this.getNativeComponent().getHeight()) {
						c.insets = new Insets(0,0,h1,0);
					}
				}
				gridLayout.setConstraints(control, c);
			}
		}
		this.layoutDirty = false;
	}
	// grows or shrinks the grid by one row or column, following the grow style
	private void updateGrowth(boolean added)
	{
		// limit is the current control count; with fixed counts it is compared against the grid's
		// capacity.
		int limit = this.getControls2().getCount();
		if (this.columnsAuto || this.rowsAuto)
		{
			if (this.rowsAuto)
			{
				if (added)
				{
					actualRows++;
				} else
				{
					actualRows--;
				}
			} else
			{
				if (added)
				{
					actualColumns++;
				} else
				{
					actualColumns--;
				}
			}
		} else
		{
			// With fixed counts nothing changes while the controls fit. For example, a 2×2 grid
			// with AddRows gets a third row when a fifth control arrives, since 5 > 4.
			if (limit <= actualRows * actualColumns)
				return ;
			else
			{
				switch (growStyle)
				{
					// FixedSize refuses to go past capacity by throwing.
					case 0: if (limit > actualRows * actualColumns) throw new InvalidArgumentException("Attempting to add a control to a full TableLayoutPanel with FixedSize GrowStyle"); break;
					case 1:
					{
						if (added)
						{
							actualRows++;
						} else
						{
							actualRows--;
						}
						break;
					}
					case 2:
					{
						if (added)
						{
							actualColumns++;
						} else
						{
							actualColumns--;
						}
						break;
					}
				}
			}
		}
		// The clamps keep at least one row and one column, so a decrement from 1, or a count of 0
		// set earlier, ends up as 1.
		if (actualRows < 1) actualRows = 1;
		if (actualColumns < 1) actualColumns = 1;
	}
	private GridBagLayout getGridLayout()
	{
		// Lazy path for the holder: lay out again only when something changed since the last pass.
		if (layoutDirty == true)
			layoutControls();
		return this.gridLayout;
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
	@Override
	public Control.ControlCollection getControls()
	{
		// Returns the table-specific collection, so getControls and getControls2 hand out the same
		// object.
		return this.getControls2();
	}
	/**
	 * getLayout casts owner to TableLayoutPanel and returns its grid layout after any pending
	 * relayout.
	 */
	static class LayoutPanelHolder extends PaintPanel
	{
		LayoutPanelHolder(TableLayoutPanel panel)
		{
			super(panel);
		}
		@Override
		public LayoutManager getLayout()
		{
			return ((TableLayoutPanel) owner).getGridLayout();
		}
	}
}

/*
 * Wraps a Swing JList as a data-bound list control. The constructor installs an ObjectCollection
 * whose DefaultListModel becomes the JList's model, sets single selection, applies the border, and
 * registers a listener that passes each JList selection change to every registered EventHandler.
 * Most property accessors read and write the JList directly, while drawMode, multiColumn,
 * selectionMode, integralHeight and borderStyle are also kept in fields so their getters return
 * the last value set. Data binding replaces the items through bindItems, and the selected item
 * serves as the control's default data value. Draw mode 1 installs ItemCellRenderer, which paints
 * each cell by passing a DrawItemEventArgs to onDrawItem.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ActionEventArgs;
import com.belnevo.sfxnet.internal.BorderHelper;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.DrawItemEventArgs;
import com.belnevo.sfxnet.internal.DataBoundControl2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListBox extends DataBoundControl2 {

    private ObjectCollection items = null;
    /**
     * Starts at 0. Only 1 changes rendering (see setDrawMode), and 2 stops setFixedCellHeight2
     * from growing the control.
     */
    private int drawMode = 0;
    private boolean multiColumn = false;
    /**
     * Starts at 1, which matches the SINGLE_SELECTION mode the constructor sets on the JList.
     */
    private int selectionMode = 1;
    private boolean integralHeight = true;
    /**
     * Given to BorderHelper at construction and again on every setBorderStyle2 call.
     */
    private int borderStyle = 2;

    public ListBox() {
        this(new javax.swing.JList());
    }

    /**
     * Subclasses can supply their own JList. The ObjectCollection replaces that JList's model, so
     * items already in it are not kept.
     */
    protected ListBox(javax.swing.JList aJList) {
        super(aJList);

        items = new ObjectCollection(aJList);

        aJList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // The listener does not filter out events Swing fires while a selection is still
        // adjusting, so one user gesture can raise the handlers several times.
        aJList.addListSelectionListener(new SelectionChangedListener());

        BorderHelper.applyBorderStyle(this, borderStyle);
    }

    public int getBorderStyle2() {
        return borderStyle;
    }

    public void setBorderStyle2(int aBorderStyle) {
        borderStyle = aBorderStyle;
        BorderHelper.applyBorderStyle(this, borderStyle);
    }

    public int getColumnWidth() {
        // Reads the JList's fixed cell width, which is -1 while no fixed width has been set.
        return (((JList) getNativeComponent()).getFixedCellWidth());
    }

    public void setColumnWidth(int aColumnWidth) {
        ((JList) getNativeComponent()).setFixedCellWidth(aColumnWidth);
    }

    public int getDrawMode() {
        return (drawMode);
    }

    /**
     * Only mode 1 installs a renderer. Any other value only records the mode and leaves the
     * current renderer in place, so going from 1 back to 0 keeps ItemCellRenderer.
     */
    public void setDrawMode(int aDrawMode) {
        drawMode = aDrawMode;
        switch (aDrawMode) {
            case 1:
                ((JList) getNativeComponent()).setCellRenderer(new ItemCellRenderer());
                break;

            default:
                break;
        }
    }

    @Override
    public Font getResolvedFont() {
        // The JList keeps an AWT font; Font.Resolver converts it to and from the library Font on
        // every get and set.
        return (Font.Resolver.getNETObject(((JList) getNativeComponent()).getFont()));
    }

    @Override
    public void setResolvedFont(Font aFont) {
        ((JList) getNativeComponent()).setFont(Font.Resolver.getAPIObject(aFont));
    }

    public int getHorizontalExtent() {
        return (0);
    }

    public void setHorizontalExtent(int aValue) {
    }

    public boolean isScrollAlwaysVisible() {
        return (false);
    }

    public void setScrollAlwaysVisible(boolean aValue) {
    }

    public boolean isIntegralHeight() {
        return (integralHeight);
    }

    public void setIntegralHeight(boolean aValue) {
        integralHeight = aValue;
    }

    public int getFixedCellHeight2() {
        return (((JList) getNativeComponent()).getFixedCellHeight());
    }

    /**
     * Example: for a control 10 pixels high, an item height of 16 and a draw mode other than 2,
     * the control becomes 16 high and keeps its width. At 20 pixels high it stays unchanged.
     */
    public void setFixedCellHeight2(int aItemHeight) {
        ((JList) getNativeComponent()).setFixedCellHeight(aItemHeight);

        // Grow the control so that at least one item fits.
        Size currentSize = getCurrentSize();
        if ((currentSize.getHeight() < aItemHeight) && (drawMode != 2)) {
            this.setCurrentSize(new Size(currentSize.getWidth(), aItemHeight));
        }
    }

    public ObjectCollection getItems() {
        return (items);
    }

    @Override
    protected void bindItems(com.belnevo.sfxnet.System.Collections.IList aSource) {
        getItems().Clear();

        getItems().addRange(aSource);
    }

    public boolean isMultiColumn() {
        return (multiColumn);
    }

    public void setMultiColumn(boolean aValue) {
        multiColumn = aValue;

        // A visible row count of -1 lets the JList wrap cells to whatever space it has; a single
        // column goes back to the JList defaults.
        if (multiColumn) {
            JList jList = (JList) getNativeComponent();
            jList.setLayoutOrientation(JList.HORIZONTAL_WRAP);
            jList.setVisibleRowCount(-1);
        } else {
            JList jList = (JList) getNativeComponent();
            jList.setLayoutOrientation(JList.VERTICAL);
            jList.setVisibleRowCount(8);
        }
    }

    @Override
    public int getSelectedIndex() {
        // Returns -1 when nothing is selected, as JList does.
        return (((JList) getNativeComponent()).getSelectedIndex());
    }

    @Override
    public void setSelectedIndex(int aValue) {
        ((JList) getNativeComponent()).setSelectedIndex(aValue);
    }

    public com.belnevo.sfxnet.System.Object getSelectedItem() {
        // Returns null when nothing is selected. An item that is not a library Object fails the
        // cast with ClassCastException.
        return ((com.belnevo.sfxnet.System.Object) ((JList) getNativeComponent()).getSelectedValue());
    }

    public void setSelectedItem(com.belnevo.sfxnet.System.Object aValue) {
        ((JList) getNativeComponent()).setSelectedValue(aValue, true);
    }

    @Override
    public com.belnevo.sfxnet.System.Object getDataSourceDefault() {
        return (getSelectedItem());
    }

    @Override
    public void setDataSourceDefault(com.belnevo.sfxnet.System.Object aValue) {
        setSelectedItem(aValue);
    }

    public int getSelectionMode() {
        return (selectionMode);
    }

    public void setSelectionMode(int aValue) {
        // 1 selects one item; 2 and 3 select several. Any other value keeps the native mode.
        selectionMode = aValue;
        switch (aValue) {
            case 1:
                ((JList) getNativeComponent()).setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
                break;
            case 2:
            case 3:
                ((JList) getNativeComponent()).setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
                break;
        }
    }

    @Override
    protected void reset2(boolean aFromFinalizer) {
        items.Clear();
        items = null;
        super.reset2(aFromFinalizer);
    }

    public Rectangle getItemRectangle(int aIndex) {
        return (new Rectangle(0, 0, getColumnWidth(), getFixedCellHeight2()));
    }

    public int indexFromPoint(Point aPoint) {
        return (0);
    }

    public int indexFromCoords(int aX, int aY) {
        return (0);
    }

    protected void onSelectedIndexChanged(EventArgs e) {
    }

    /**
     * Handlers run in registration order, with this control as the sender. The loop reads the size
     * on each pass, so a handler added during dispatch also runs in that pass.
     */
    protected void raiseEvents(EventArgs e) {
        for (int i = 0; i < eventHandlers.size(); i++) {
            eventHandlers.get(i).Invoke(this, e);
        }
    }

    protected void onSelectionModeChanged(EventArgs e) {
    }

    protected void onDrawItem(DrawItemEventArgs e) {
    }

    public static Assembly GetAssembly() {
        return (new System_Windows_Forms());
    }

    /**
     * May hold the same handler more than once, and then it runs once per entry.
     */
    private ArrayList<EventHandler> eventHandlers = new ArrayList<>();

    public void addEventHandler(EventHandler anEventHandler) {
        eventHandlers.add(anEventHandler);
    }

    /**
     * Removes only the first matching entry. Removing a handler that is not present does nothing.
     */
    public void removeEventHandler(EventHandler anEventHandler) {
        eventHandlers.remove(anEventHandler);
    }

    class SelectionChangedListener implements ListSelectionListener {

        private SelectionChangedListener() {
        }

        public void valueChanged(ListSelectionEvent e) {
            // The Swing event is wrapped in ActionEventArgs, so handlers receive library EventArgs
            // and not the raw ListSelectionEvent.
            ListBox.this.raiseEvents(new ActionEventArgs(e));
        }
    }

    /**
     * Items live in the DefaultListModel that the JList itself displays, so each change made here
     * shows in the list at once.
     */
    public static class ObjectCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList {

        private DefaultListModel listModel = new DefaultListModel<>();

        private ObjectCollection(JList aJList) {
            aJList.setModel(listModel);
        }

        public com.belnevo.sfxnet.System.Object getItemObject(int aValue) {
            // Valid indexes run from 0 to getCount() - 1. DefaultListModel throws
            // ArrayIndexOutOfBoundsException outside that range, and setItemObject has the same
            // bounds.
            return ((com.belnevo.sfxnet.System.Object) listModel.elementAt(aValue));
        }

        public void setItemObject(int aValue, com.belnevo.sfxnet.System.Object aNewValue) {
            listModel.setElementAt(aNewValue, aValue);
        }

        @Override
        public int getCount() {
            return (listModel.getSize());
        }

        @Override
        public boolean isSynchronized() {
            return (false);
        }

        @Override
        public boolean isReadOnly() {
            return (false);
        }

        @Override
        public boolean isFixedSize() {
            return (false);
        }

        @Override
        public com.belnevo.sfxnet.System.Object getSyncRoot() {
            // The collection itself is the lock object.
            return this;
        }

        public void Clear() {
            listModel.clear();
        }

        /**
         * Appends the items after the existing ones: adding [a, b] to [x] gives [x, a, b].
         */
        public void addRange(com.belnevo.sfxnet.System.Object[] aObjects) {
            for (int i = 0; i < aObjects.length; i++) {
                listModel.addElement(aObjects[i]);
            }
        }

        protected void addRange(IList aCollection) {
            if (aCollection == null) {
                throw new NullArgumentException("items");
            }
            IEnumerator anEnumerator = aCollection.getEnumerator();

            while (anEnumerator.moveNext()) {
                com.belnevo.sfxnet.System.Object aCurrent = anEnumerator.getCurrent();
                add3(aCurrent);
            }

        }

        @Override
        public int add3(com.belnevo.sfxnet.System.Object aValue) {
            listModel.addElement(aValue);
            return (listModel.getSize() - 1);
        }

        @Override
        public IEnumerator getEnumerator() {
            return (null);
        }

        @Override
        public boolean contains3(com.belnevo.sfxnet.System.Object aValue) {
            // Matching uses equals. indexOf returns the first match, or -1 when the value is
            // absent.
            return (listModel.contains(aValue));
        }

        @Override
        public int indexOf(com.belnevo.sfxnet.System.Object aValue) {
            return (listModel.indexOf(aValue));
        }

        @Override
        public void insert(int aIndex, com.belnevo.sfxnet.System.Object aValue) {
            // aIndex may range from 0 to the count inclusive, and later items shift up by one.
            listModel.insertElementAt(aValue, aIndex);
        }

        @Override
        public void remove4(com.belnevo.sfxnet.System.Object aValue) {
            // Removes only the first equal item and does nothing when none matches.
            listModel.removeElement(aValue);
        }

        @Override
        public void removeAt(int aIndex) {
            listModel.removeElementAt(aIndex);
        }

        @Override
        public void copyTo(Array aArray, int aIndex) {
            throw new UnsupportedOperationException("Not supported yet.");
        }
    }

    /**
     * One panel is reused for every cell. getListCellRendererComponent only records that cell's
     * arguments and returns itself, and paintComponent then paints with those recorded values.
     */
    class ItemCellRenderer extends JPanel implements ListCellRenderer {

        private JList list;
        private Object value;
        private int index;
        private boolean isSelected;
        private boolean cellHasFocus;

        private ItemCellRenderer() {
        }

        @Override
        public Component getListCellRendererComponent(JList aList, Object aValue, int aIndex, boolean aIsSelected, boolean aCellHasFocus) {

            list = aList;
            value = aValue;
            index = aIndex;
            isSelected = aIsSelected;
            cellHasFocus = aCellHasFocus;

            return (this);
        }

        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);

            // Draws on a copy of the Graphics so that state changes made by onDrawItem do not
            // carry over into the rest of the list's painting. The finally block disposes the copy
            // even if a handler throws.
            Graphics2D g2 = (Graphics2D) g.create();
            try {
                com.belnevo.sfxnet.System.Drawing.Graphics g2d = new com.belnevo.sfxnet.System.Drawing.Graphics(g2);
                g2d.setTextRenderingMode(0);

                // Paint the background unless the control paints itself completely.
                if (!(hasStyle(2) && hasStyle(8192))) {
                    // Fills the whole clip area with the control's back color, so the handler
                    // draws onto a cleared cell.
                    g2d.fillRectangle(new SolidBrush(getBackColor()), Rectangle.Resolver.getNETObject(g.getClipBounds()));
                }

                // State is 1 for a selected cell and 0 otherwise; focus is not passed on.
                int state = isSelected ? 1 : 0;
                DrawItemEventArgs e = new DrawItemEventArgs(getItemRectangle(index), Font.Resolver.getNETObject(list.getFont()), g2d, index, state, getForeColor());

                onDrawItem(e);
            } finally {
                g2.dispose();
            }

        }
    }
}

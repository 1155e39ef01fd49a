/*
 * Base for menus backed by a Swing JMenu, holding child MenuItem objects in a MenuItemCollection.
 * Adding or inserting through the collection clears the subclass layout cache; adding, inserting
 * and removing each renumber the items with setIndex; every change, including Clear, rebuilds the
 * popup as a grid with layoutColumns. layoutColumns also resets the paintDepth counter that
 * layoutPopup uses to limit how often it sizes the popup from item measurements. Each checked item
 * that is added raises the collection's column count. Menu and its collection both serialize a
 * version byte followed by their fields in a fixed order.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DesignComponent;
import com.belnevo.sfxnet.internal.PopupMenuHost;
import com.belnevo.sfxnet.internal.DrawItemEventArgs2;
import com.belnevo.sfxnet.internal.MenuItem;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

abstract public class Menu extends DesignComponent implements Serializable {

    /**
     * Inset in pixels given on all sides to items that report no horizontal insets.
     */
    private static int margin = 2;

    /**
     * The protected constructor makes this a JMenu. The boolean constructor leaves it null.
     */
    public JMenuItem menuItem;

    protected MenuItemCollection menuItems;

    private PopupMenuHost owner;

    protected boolean enabled;

    protected Menu() {
        menuItem = new JMenu();
        menuItems = new MenuItemCollection(this);
    }

    /**
     * With false, neither the native item nor the collection is created. With true, only the
     * collection is.
     */
    public Menu(boolean useLighweightControl) {
        if (useLighweightControl) {
            menuItems = new MenuItemCollection(this);
        }
    }

    /**
     *
     * @return the value of menuItems
     */
    public MenuItemCollection getMenuItems() {
        return menuItems;
    }

    @Override
    protected void reset2(boolean aFinalize) {
        if (menuItems != null) {
            menuItems.release();
        }
        menuItems = null;
        menuItem = null;
        owner = null;
        super.reset2(aFinalize);
    }

    public PopupMenuHost getOwner() {
        return owner;
    }

    public static Assembly GetAssembly() {
        return (new System_Windows_Forms());
    }

    protected abstract void setIndex(int aDepth);

    protected abstract void clearLayoutCache();

    /**
     * Any native item that is not a JMenu counts as an item, including a null menuItem.
     */
    protected boolean isMenuItem() {
        if (menuItem instanceof JMenu) {
            return false;
        }
        return true;
    }

    /**
     * Fills the popup with the items, arranged in a grid of columns.
     */
    protected void layoutColumns() {
        // Resetting the counter lets layoutPopup size the rebuilt popup again.
        paintDepth = 0;
        // A column count of 0 or 1 both give a single column.
        int columns = menuItems.columns <= 1 ? 1 : menuItems.columns;
        // Gives the row count for column-major filling, rounded up: 7 items in 3 columns gives 3
        // rows, 8 items in 3 columns also 3.
        int count = (menuItems.getCount() + columns - 1) / columns;

        // The popup is rebuilt from scratch on every change. Because of the cast below, menuItem
        // must be a JMenu.
        menuItem.removeAll();
        GridLayout layout = new GridLayout(count, columns);
        ((JMenu) menuItem).getPopupMenu().setLayout(layout);

        MenuItem[] menuItemsArray = menuItems.menuItemList.toArray();
        for (int r = 0; r < count; ++r) {
            for (int c = 0; c < columns; ++c) {
                // Fills column by column (index r + c*count); grid cells past the last item get an
                // empty placeholder so later items keep their cells.
                if (r + c * count < menuItemsArray.length) {
                    menuItem.add(menuItemsArray[r + c * count].menuItem);
                } else {
                    menuItem.add(new javax.swing.JLabel());
                }
            }
        }
        menuItem.validate();
    }

    protected int paintDepth = 0;

    /**
     * Sizes this menu's popup to fit its items and, for a single column, places each item.
     *
     * @param g the graphics used to measure the items
     * @param popupMenu the popup to size
     */
    public void layoutPopup(Graphics g, JPopupMenu popupMenu) {
        // Counts calls, so only four calls after each change of the items lay out the popup; its
        // own repaint calls it again.
        if (paintDepth++ > 3) {
            return;
        }

        MenuItemCollection menuItems = getMenuItems();

        int totalWidth = 0;
        int totalHeight = 0;

        int totalSpacing = 0;

        IEnumerator iterator = menuItems.getEnumerator();
        int itemIndex = 0;

        ArrayList<Integer> itemWidths = new ArrayList<>(menuItems.getCount());
        ArrayList<Integer> itemHeights = new ArrayList<>(menuItems.getCount());

        // Each item measures itself: it handles a draw-item pass with e, and the width and height
        // read back from e are its size. The widest item sets totalWidth, and the heights are
        // summed.
        while (iterator.moveNext()) {
            MenuItem menuItem = (MenuItem) iterator.getCurrent();
            com.belnevo.sfxnet.System.Drawing.Graphics gc = new com.belnevo.sfxnet.System.Drawing.Graphics((Graphics2D) g);
            DrawItemEventArgs2 e = new DrawItemEventArgs2(gc, itemIndex, 0, 0);
            menuItem.dispatchDrawItem(e);

            int itemHeight = e.getHeight();
            int itemWidth = e.getWidth();
            totalWidth = itemWidth > totalWidth ? itemWidth : totalWidth;
            totalHeight += itemHeight;
            
            // An item with no horizontal insets gets the 2-pixel margin on every side and counts 4
            // pixels of spacing.
            int spacingWidth = menuItem.menuItem.getInsets().left + menuItem.menuItem.getInsets().right;
            if (spacingWidth <= 0) {
                menuItem.menuItem.setMargin(new Insets(margin, margin, margin, margin));
                spacingWidth = 2 * margin;
            }

            totalSpacing += spacingWidth;

            itemWidths.add(itemWidth);
            itemHeights.add(itemHeight);

            itemIndex++;
        }

        if (menuItems.columns > 1) {
            // Example: widest item 50, 3 columns, 6 items with 4 spacing each (total 24) gives
            // 50*3 + 24/6*2*3 = 174. Six items 20 high give 120/3 = 40. The divisions are integer
            // divisions.
            totalWidth = totalWidth * menuItems.columns + totalSpacing / menuItems.getCount() * 2 * menuItems.columns;
            totalHeight = totalHeight / menuItems.columns;
        }

        Insets margin = popupMenu.getMargin();
        Insets insets = popupMenu.getInsets();

        // The popup's own margin and insets on both sides are added to the content size.
        int horizontalSpacing = margin.left + margin.right + insets.left + insets.right;
        int verticalSpacing = margin.top + margin.bottom + insets.top + insets.bottom;
        
        popupMenu.setPopupSize(totalWidth + horizontalSpacing, totalHeight + verticalSpacing);

        // One column: items are stacked from half the vertical spacing down, each given the full
        // content width. For example, spacing 6 and heights 20, 20 put them at y 3 and 23.
        if (menuItems.columns <= 1) {
            // The same enumerator is rewound, so items come in the same order as the recorded
            // itemHeights.
            iterator.reset();
            itemIndex = 0;

            int y = verticalSpacing / 2;
            while (iterator.moveNext()) {
                MenuItem menuItem = (MenuItem) iterator.getCurrent();

                int itemHeight = itemHeights.get(itemIndex);
                menuItem.setItemBounds(horizontalSpacing / 2, y, totalWidth, itemHeight);

                y += itemHeight;
                itemIndex++;
            }
        }
        popupMenu.invalidate();
        popupMenu.repaint();
    }

    /**
     * Holds the menu's child items in insertion order and keeps the owning menu's index numbers
     * and popup grid in step with every change.
     */
    public static class MenuItemCollection extends com.belnevo.sfxnet.System.Object implements ICollection, IEnumerable, IList, Serializable {

        public List<MenuItem> menuItemList = new List<MenuItem>();

        protected Menu menu;

        /**
         * Raised by one for each checked item added or inserted; removals and Clear leave it
         * unchanged.
         */
        public int columns = 0;

        public MenuItemCollection(Menu owner_) {
            menu = owner_;
        }

        @Override
        public com.belnevo.sfxnet.System.Object getItemObject(int index) {
            // Returns null for every index when the owning menu is itself an item.
            if (menu.isMenuItem()) {
                return null;
            }
            return menuItemList.getItemObject(index);
        }

        @Override
        public void setItemObject(int index, com.belnevo.sfxnet.System.Object value) {
            // The item is inserted at index, which shifts later items, rather than replacing the
            // item there. insert delegates here.
            menu.clearLayoutCache();

            MenuItem theNewItem = (MenuItem) value;
            if (theNewItem.isChecked()) {
                ++columns;
            }
            menuItemList.insert(index, theNewItem);

            updateIndexes();
            menu.layoutColumns();
        }

        @Override
        public int getCount() {
            return menuItemList.getCount();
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
            return this;
        }

        public int addItem(MenuItem item) {
            menu.clearLayoutCache();

            if (item.isChecked()) {
                ++columns;
            }
            menuItemList.add(item);
            // The returned index comes from indexOf after the item is appended.
            int index = menuItemList.indexOf(item);

            updateIndexes();
            menu.layoutColumns();

            return index;
        }

        @Override
        public void insert(int index, com.belnevo.sfxnet.System.Object value) {
            setItemObject(index, value);
        }

        @Override
        public int indexOf(com.belnevo.sfxnet.System.Object value) {
            return menuItemList.indexOf(value);
        }

        @Override
        public void remove4(com.belnevo.sfxnet.System.Object value) {
            // Ignored when the owning menu is an item; nothing is removed or relaid out.
            if (menu.isMenuItem()) {
                return;
            }
            
            menuItemList.remove4(value);

            updateIndexes();
            menu.layoutColumns();
        }

        @Override
        public boolean contains3(com.belnevo.sfxnet.System.Object menuItem) {
            return menuItemList.contains3(menuItem);
        }

        @Override
        public int add3(com.belnevo.sfxnet.System.Object value) {
            return addItem((MenuItem) value);
        }

        @Override
        public void Clear() {
            // No renumbering is needed because no items remain; the relayout empties the popup.
            menuItemList.Clear();
            menu.layoutColumns();
        }

        @Override
        public void copyTo(Array array, int index) {
            menuItemList.copyTo(array, index);
        }

        @Override
        public void removeAt(int index) {
            menuItemList.removeAt(index);

            updateIndexes();
            menu.layoutColumns();
        }

        @Override
        public IEnumerator getEnumerator() {
            return menuItemList.getEnumerator();
        }

        /**
         * Gives every item its position in this collection.
         */
        protected void updateIndexes() {
            // Items get 0, 1, 2 and onward in list order. The cast requires every stored item to
            // be a Menu.
            int depth = 0;

            IEnumerator iterator = menuItemList.getEnumerator();
            while (iterator.moveNext()) {
                Menu menuItem = (Menu) iterator.getCurrent();
                menuItem.setIndex(depth++);
            }
        }

        public void release() {
            // After release the list is null, so any further use of this collection fails.
            menuItemList.Clear();
            menuItemList = null;
        }

        /**
         * <p>Title: private void writeObject(ObjectOutputStream out)</p>
         *
         * <p>Description: Save the object to ObjectOutputStream</p>
         *
         * @param out ObjectOutputStream
         * @exception IOException If I/O errors occur
         */
        private void writeObject(ObjectOutputStream out) throws IOException {
            // Writes version byte 1, then the list, the owning menu and the column count.
            // readObject reads them in that same order and skips the byte without checking it.
            byte version = 1;

            out.writeByte(version);

            switch (version) {
                case 1:
                    out.writeObject(menuItemList);

                    out.writeObject(menu);

                    out.writeInt(columns);
                    break;

                default:
                    break;
            }
        }

        /**
         * <p>Title: private void readObject(ObjectInputStream in)</p>
         *
         * <p>Description: Read the object from ObjectInputStream</p>
         *
         * @param in ObjectInputStream
         * @exception IOException For I/O errors
         * @exception ClassNotFoundException If Class not found
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            int reason = 0;

            in.readByte();

            menuItemList = (List<MenuItem>) in.readObject();

            menu = (Menu) in.readObject();

            columns = in.readInt();
        }

        private static final long serialVersionUID = -2698740175372108342L;
    }

    /**
     * <p>Title: private void writeObject(ObjectOutputStream out)</p>
     *
     * <p>Description: Save the object to ObjectOutputStream</p>
     *
     * @param out ObjectOutputStream
     * @exception IOException If I/O errors occur
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writes version byte 1, then the native item, the collection, the owner and the enabled
        // flag. readObject must read them back in exactly this order. The menu and its collection
        // refer to each other, and Java serialization restores that shared reference.
        byte version = 1;

        out.writeByte(version);

        switch (version) {
            case 1:
                out.writeObject(menuItem);

                out.writeObject(menuItems);

                out.writeObject(owner);

                out.writeBoolean(enabled);
                break;

            default:
                break;
        }
    }

    /**
     * <p>Title: private void readObject(ObjectInputStream in)</p>
     *
     * <p>Description: Read the object from ObjectInputStream</p>
     *
     * @param in ObjectInputStream
     * @exception IOException For I/O errors
     * @exception ClassNotFoundException If Class not found
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int reason = 0;

        in.readByte();

        menuItem = (JMenuItem) in.readObject();

        menuItems = (MenuItemCollection) in.readObject();

        owner = (PopupMenuHost) in.readObject();

        enabled = in.readBoolean();
    }

    private static final long serialVersionUID = 3708579491622270853L;
}

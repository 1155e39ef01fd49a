/*
 * Container control whose default native peer is PaintPanel, an opaque JPanel with no layout
 * manager. PaintPanel hands all painting to its owner and reports visibility changes back to it.
 * Every constructor sets auto-size mode 1, and the count accessors read and write that same mode.
 * A selection number is stored and passed to BorderHelper.applyBorderStyle on each change.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JPanel;

public class PanelControl extends ContainerBase implements Serializable {
    public static class PaintPanel extends JPanel {
        protected PanelControl owner;

        PaintPanel(PanelControl owner) {
            // With no layout manager, children keep whatever positions and sizes they are given.
            super(null);
            this.setOpaque(true);
            this.owner = owner;
        }

        @Override
        protected void paintComponent(Graphics graphics) {
            // super.paintComponent is not called, so the owner's paint does all of the drawing,
            // background included.
            this.owner.paint((Graphics2D)graphics);
        }

        @Override
        public Dimension getPreferredSize() {
            Dimension size = this.getSize();
            // A zero width or height means the panel has not been sized yet, so the owner's
            // fallback size is reported instead. For example, 0x120 gives the fallback size and
            // 300x120 gives itself.
            return size.getWidth() != 0.0 && size.getHeight() != 0.0 ? size : this.owner.getFallbackSize().toAwtDimension();
        }

        @Override
        public void setVisible(boolean visible) {
            boolean wasVisible = this.isVisible();
            super.setVisible(visible);
            // The event source is the panel's name when one is set, otherwise the panel itself.
            // The event is sent even when visibility did not actually change.
            PropertyChangeEvent event = new PropertyChangeEvent(this.getName() != null ? this.getName() : this, "visible", wasVisible, visible);
            this.owner.onVisibleChanged(new ActionEventArgs(event));
        }
    }

    private int selection = 0;

    public PanelControl(int style) {
        super(style);
        this.setAutoSizeMode(1);
    }

    /**
     * Only this constructor creates a PaintPanel. The others take a supplied peer or pass the
     * choice on to ContainerBase.
     */
    public PanelControl() {
        super(0);
        super.initialize(new PaintPanel(this));
        this.setAutoSizeMode(1);
    }

    protected PanelControl(JPanel panel) {
        super(panel, false);
        panel.setOpaque(true);
        this.setAutoSizeMode(1);
    }

    public PanelControl(Container container, boolean flag) {
        super(container, flag);
        this.setAutoSizeMode(1);
    }

    /**
     * Count is an alias for the auto-size mode, not a count of children.
     */
    public int getCount() {
        return this.getAutoSizeMode();
    }

    public void setCount(int count) {
        this.setAutoSizeMode(count);
    }

    public int getSelection() {
        return this.selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        BorderHelper.applyBorderStyle(this, this.selection);
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }

    private static final long serialVersionUID = -6851822634952480465L;

    /**
     * Writes only a one-byte marker, which readObject reads back; selection is not stored.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(1);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}

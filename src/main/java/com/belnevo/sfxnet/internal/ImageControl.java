/*
 * Image-display control backed by a Swing JLabel subclass. The label paints through its owner
 * first and then draws its icon, and setImage pushes the stored Image into that label as an
 * ImageIcon. A selection number is kept and passed to BorderHelper.applyBorderStyle whenever it
 * changes or a non-empty margin is set. The placeholder, alignment and modal members return fixed
 * values and ignore writes.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ImageControl extends Control implements Lifecycle, Serializable {
    static class ImageLabel extends JLabel {
        ImageControl owner;

        public ImageLabel(ImageControl owner) {
            this.owner = owner;
        }

        /**
         * A null image clears the icon; otherwise the icon wraps the Image's nativeImage.
         */
        public void setImage(Image image) {
            this.setIcon(image == null ? null : new ImageIcon(image.nativeImage));
        }

        @Override
        protected void paintComponent(Graphics graphics) {
            // The owner paints before the label does, so the label's icon and text are drawn on
            // top of the owner's painting.
            this.owner.paint((Graphics2D)graphics);
            super.paintComponent(graphics);
        }
    }

    Image image;
    int selection;

    public ImageControl() {
        super(0);
        this.selection = 0;
        // The native label is created with this control as its owner and registered through
        // initialize after selection has its starting value of 0.
        super.initialize(new ImageLabel(this));
    }

    public int getSelection() {
        return this.selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        BorderHelper.applyBorderStyle(this, this.selection);
    }

    @Override
    public void setMargin(Layout layout) {
        super.setMargin(layout);
        // An empty layout skips the border refresh. Any other margin reapplies the border style
        // for the current selection.
        if (!layout.Equals(Layout.Empty)) {
            BorderHelper.applyBorderStyle(this, this.selection);
        }
    }

    public Image getImage() {
        return this.image;
    }

    public void setImage(Image image) {
        this.image = image;
        ((ImageLabel)this.getNativeComponent()).setImage(this.image);
    }

    public Image getPlaceholderImage() {
        return null;
    }

    public void setPlaceholderImage(Image image) {
    }

    public int getAlignment() {
        return 0;
    }

    public void setAlignment(int alignment) {
    }

    @Override
    public boolean isModal() {
        return false;
    }

    @Override
    public void setModal(boolean modal) {
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    @Override
    protected void reset2(boolean disposing) {
        // Drops the image reference before the base class tears down the control.
        this.image = null;
        super.reset2(disposing);
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }

    private static final long serialVersionUID = -3050420541506742775L;

    /**
     * Writes only a one-byte marker, which readObject consumes; image and selection are not part
     * of the stream.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(1);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}

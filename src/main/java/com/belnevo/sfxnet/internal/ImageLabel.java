/*
 * Label control backed by a JLabel subclass, ImageLabelView, whose paintComponent hands painting
 * to the owning control. setText strips the first mnemonic '&' before the text reaches the JLabel,
 * and onPaint draws that label text with a StringFormat derived from the alignment flags. An empty
 * label with a non-empty size gets a transparent placeholder icon so it keeps its size;
 * placeholderIcon records this so setText and setImage know the icon can be dropped or replaced.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;
import com.belnevo.sfxnet.System.Windows.Forms.ImageList;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

public class ImageLabel extends Control implements DescriptorHolder, Disposable, WinFormsAssemblyProvider, Serializable {

	private int imageIndex;
	private Image image;
	private ImageList imageList;
	private int alignment;
	/**
	 * True only while the icon is the transparent image made by setCurrentSize, not one from
	 * setImage.
	 */
	private boolean placeholderIcon = false;

	private static final long serialVersionUID = 6251903996339670929L;

	public ImageLabel() {
		super(0);
		ImageLabelView component = new ImageLabelView(this);
		super.initialize(component);
		component.setOpaque(true);
		// Stored directly, not through setAlignment, so the JLabel's own alignment properties keep
		// their Swing defaults until a different value is set.
		alignment = 1;
		setPadding(new Layout(3,0,3,0));
	}

	public Image getImage() {
		return image;
	}
	public void setImage(Image value) {
		image = value;
		((ImageLabelView)getNativeComponent()).setImage(image);
		// A real image, or null, replaces any placeholder, so setText must not remove it later.
		placeholderIcon = false;
	}

	public int getLayoutFlags() {
		return 0;
	}
	public void setLayoutFlags(int value) {
	}

	public int getImageIndex() {
		return imageIndex;
	}
	public void setImageIndex(int value) {
		imageIndex = value;
	}

	public ImageList getImageList() {
		return imageList;
	}
	public void setImageList(ImageList value) {
		imageList = value;
	}

	public int getAlignment() {
		return alignment;
	}

	// Alignment values are bit flags: 1/2/4 top row, 16/32/64 middle row, 256/512/1024 bottom row (left/center/right).
	public void setAlignment(int value) {
		// Values outside the nine listed flags leave the JLabel unchanged but are still stored and
		// later read by onPaint.
		if(alignment == value)
			return;
		JLabel label = (JLabel)getNativeComponent();
		switch(value) {
			case 16: {
				label.setVerticalAlignment(JLabel.CENTER);
				label.setHorizontalAlignment(JLabel.LEFT);
				break;
			}
			case 32: {
				label.setVerticalAlignment(JLabel.CENTER);
				label.setHorizontalAlignment(JLabel.CENTER);
				break;
			}
			case 64: {
				label.setVerticalAlignment(JLabel.CENTER);
				label.setHorizontalAlignment(JLabel.RIGHT);
				break;
			}
			case 1: {
				label.setVerticalAlignment(JLabel.TOP);
				label.setHorizontalAlignment(JLabel.LEFT);
				break;
			}
			case 2: {
				label.setVerticalAlignment(JLabel.TOP);
				label.setHorizontalAlignment(JLabel.CENTER);
				break;
			}
			case 4: {
				label.setVerticalAlignment(JLabel.TOP);
				label.setHorizontalAlignment(JLabel.RIGHT);
				break;
			}
			case 256: {
				label.setVerticalAlignment(JLabel.BOTTOM);
				label.setHorizontalAlignment(JLabel.LEFT);
				break;
			}
			case 512: {
				label.setVerticalAlignment(JLabel.BOTTOM);
				label.setHorizontalAlignment(JLabel.CENTER);
				break;
			}
			case 1024: {
				label.setVerticalAlignment(JLabel.BOTTOM);
				label.setHorizontalAlignment(JLabel.RIGHT);
				break;
			}
		}
		alignment = value;
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}


	@Override public String getText() {
		// Reads back from the JLabel, so it returns the stripped text: after setText("&File") it
		// returns "File".
		return ((JLabel)getNativeComponent()).getText();
	}
	@Override public void setText(String value) {
		JLabel label = (JLabel)getNativeComponent();
		if(com.belnevo.sfxnet.System.String.isNullOrEmpty(value)) {
			// Returns before the placeholder check, so empty text keeps any placeholder icon.
			label.setText("");
			return;
		}
		if(placeholderIcon) {
			// Non-empty text now gives the label its size, so the transparent placeholder is
			// removed.
			label.setIcon(null);
			placeholderIcon = false;
		}
		// Strip the mnemonic marker '&' unless it is trailing or followed by a space
		int index = value.indexOf('&');
		// Only the first '&' is examined: "&File" becomes "File", "Save && Exit" becomes "Save &
		// Exit", and "A & B" or "Fish &" stay as they are.
		if(index == -1 || index == value.length() - 1 || value.charAt(index + 1) == ' ') {
			label.setText(value);
		}
		else {
			String text;
			if(index == 0)
				text = value.substring(1);
			else {
				text = value.substring(0, index) + value.substring(index + 1);
			}
			label.setText(text);
		}
	}

	@Override public void setCurrentSize(Size size) {
		super.setCurrentSize(size);
		if(size.isEmpty())
			return;
		JLabel label = (JLabel)getNativeComponent();
		// A placeholder is made only once: later resizes find the icon already set and return, so
		// the placeholder keeps its first size.
		if(!label.getText().isEmpty() || label.getIcon() != null)
			return;
		// An empty label gets a transparent icon so it still occupies its size
		int width = size.getWidth() > 0 ? size.getWidth() : 1;
		int height = size.getHeight() > 0 ? size.getHeight() : 1;
		// Both dimensions were raised to at least 1 because BufferedImage throws
		// IllegalArgumentException for zero or negative sizes, so a 0 x 20 size yields a 1 x 20
		// icon; a new TYPE_INT_ARGB image starts fully transparent.
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		label.setIcon(new ImageIcon(image));
		placeholderIcon = true;
	}

	@Override public void onPaintBackground(PaintEventArgs args) {
		super.onPaintBackground(args);
	}
	@Override public void onPaint(PaintEventArgs args) {
		super.onPaint(args);
		ImageLabelView view = (ImageLabelView)getNativeComponent();
		SolidBrush brush = new SolidBrush(view.getForeground());

		// 0 = near, 1 = center, 2 = far
		StringFormat format = new StringFormat();
		// An alignment outside the nine flags leaves the StringFormat at its defaults.
		switch(getAlignment()) {
			case 1: {
				format.setLineAlignment(0);
				format.setAlignment(0);
				break;
			}
			case 2: {
				format.setLineAlignment(0);
				format.setAlignment(1);
				break;
			}
			case 4: {
				format.setLineAlignment(0);
				format.setAlignment(2);
				break;
			}
			case 16: {
				format.setLineAlignment(1);
				format.setAlignment(0);
				break;
			}
			case 32: {
				format.setLineAlignment(1);
				format.setAlignment(1);
				break;
			}
			case 64: {
				format.setLineAlignment(1);
				format.setAlignment(2);
				break;
			}
			case 256: {
				format.setLineAlignment(2);
				format.setAlignment(0);
				break;
			}
			case 512: {
				format.setLineAlignment(2);
				format.setAlignment(1);
				break;
			}
			case 1024: {
				format.setLineAlignment(2);
				format.setAlignment(2);
				break;
			}
		}
		format.setTrimming(0);

		// Text is laid out inside the client rectangle rather than the full bounds.
		FloatRectangle bounds = new FloatRectangle(getClientRectangle().toAwtRectangle());

		args.getGraphics().drawString(getText(), getResolvedFont(), brush, bounds, format);
	}

	@Override public void layout() {
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeByte(1);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int version = s.readByte();
	}

	static class ImageLabelView extends JLabel {
		private ImageLabel owner;
		ImageLabelView(ImageLabel owner) {
			super();
			this.owner = owner;
		}
		@Override protected void paintComponent(Graphics g) {
			// Painting goes through the owner control so onPaint draws the text, rather than
			// JLabel's own text painting.
			owner.paint((Graphics2D)g);
		}
		public void setImage(Image value) {
			// Null clears the icon; otherwise the framework Image's nativeImage is wrapped in a
			// Swing ImageIcon.
			setIcon(value == null ? null : new ImageIcon(value.nativeImage));
		}

	}
}

/*
 * Text box that keeps the real text in a JTextArea but draws every character as a mask. The
 * constructor installs a text-area UI whose views are MaskedView instances. These views paint the
 * masks and also map between text offsets and x positions using the mask width, so caret placement
 * and clicks line up with what is drawn. The mask is read from passwordChar and
 * useSystemPasswordChar at paint time, and custom serialization writes and reads both fields.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Size;

import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.io.Serializable;

import javax.swing.JTextArea;
import javax.swing.plaf.basic.BasicTextAreaUI;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainView;
import javax.swing.text.Position;
import javax.swing.text.View;

public class PasswordTextBox extends TextBoxBase implements Layoutable, Disposable, WinFormsAssemblyProvider, Serializable
{
	private char passwordChar = '*';
	private boolean useSystemPasswordChar = false;
	public PasswordTextBox()
	{
		super(new JTextArea());
		// The view shows the password character in place of each typed character.
		((JTextArea) this.getNativeComponent()).setUI(new BasicTextAreaUI()
		{
			@Override
			public View create(Element elem)
			{
				// Every element of the document gets a MaskedView, so all lines are masked.
				return new MaskedView(elem);
			}
		});
	}
	/**
	 * Draws and measures every character as the password character, or as a dot while
	 * useSystemPasswordChar is set.
	 */
	private class MaskedView extends PlainView
	{
		MaskedView(Element elem)
		{
			super(elem);
		}
		/**
		 * All masks have the same width, so count characters span count times one mask's width in
		 * the host's current font.
		 */
		private int maskWidth(int count)
		{
			Container host = this.getContainer();
			return host.getFontMetrics(host.getFont()).charWidth(mask()) * count;
		}
		private char mask()
		{
			// Read on each call, so a change to either field shows on the next paint.
			return useSystemPasswordChar ? '\u25CF' : passwordChar;
		}
		private float drawMask(Graphics2D g, float x, float y, int count)
		{
			// Draws count masks as one string and returns the x just past them, where PlainView
			// continues the line.
			g.drawString(String.valueOf(mask()).repeat(count), x, y);
			return x + maskWidth(count);
		}
		@Override
		protected float drawUnselectedText(Graphics2D g, float x, float y, int p0, int p1)
		{
			g.setColor(this.getContainer().getForeground());
			return drawMask(g, x, y, p1 - p0);
		}
		@Override
		protected float drawSelectedText(Graphics2D g, float x, float y, int p0, int p1)
		{
			g.setColor(((JTextComponent) this.getContainer()).getSelectedTextColor());
			return drawMask(g, x, y, p1 - p0);
		}
		@Override
		public Shape modelToView(int pos, Shape a, Position.Bias b)
		{
			// Caret rectangle for an offset: find its line, then step right by the masked width of
			// the characters before it on that line. For example, offset 5 on a line starting at
			// 2, with 8-pixel masks, lands 24 pixels in.
			int line = this.getElement().getElementIndex(pos);
			Rectangle r = this.lineToRect(a, line);
			r.x += maskWidth(pos - this.getElement().getElement(line).getStartOffset());
			r.width = 1;
			return r;
		}
		@Override
		public int viewToModel(float x, float y, Shape a, Position.Bias[] bias)
		{
			// The superclass result is used only to pick the line under the point; the column is
			// recomputed from x in mask widths.
			Element line = this.getElement().getElement(this.getElement().getElementIndex(super.viewToModel(x, y, a, bias)));
			// Rounding picks the nearest character boundary: with 8-pixel masks, a point 21 pixels
			// in gives round(2.625) = 3.
			int count = Math.round((x - a.getBounds().x) / (float) maskWidth(1));
			// Clamped to the line, from its start up to its last character before the end offset.
			return line.getStartOffset() + Math.max(0, Math.min(count, line.getEndOffset() - 1 - line.getStartOffset()));
		}
	}
	public boolean isUseSystemPasswordChar()
	{
		return this.useSystemPasswordChar;
	}
	/**
	 * Takes effect on the next paint; nothing is repainted here.
	 */
	public void setUseSystemPasswordChar(boolean value)
	{
		this.useSystemPasswordChar = value;
	}
	public char getPasswordChar()
	{
		return this.passwordChar;
	}
	public void setPasswordChar(char value)
	{
		this.passwordChar = value;
	}
	public int getMinLength() {return 0;}
	public void setMinLength(int v) {}
	public int getCaretPosition() {return 0;}
	public void setCaretPosition(int v) {}
	@Override
	public String getText()
	{
		String text = ((JTextArea) this.getNativeComponent()).getText();
		// drops a trailing line break from the component before reading the text
		if (text.endsWith("\n") && !this.useSystemPasswordChar)
		{
			((JTextArea) this.getNativeComponent()).replaceRange(null, text.length() - 1, text.length());
		}
		// Reads the text back through TextBoxBase after any trim above.
		return super.getText();
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
	public static boolean isSame(PasswordTextBox a, PasswordTextBox b) { return a == b; }
	public static boolean isDifferent(PasswordTextBox a, PasswordTextBox b) { return a != b; }
	@Override
	public void show()
	{
		// Repaints after showing so the masked view is drawn with the current mask settings.
		super.show();
		((JTextArea) this.getNativeComponent()).repaint();
	}
	@Override
	public void setCurrentSize(Size size)
	{
		// A 0×0 size becomes 100×30, written into the passed Size itself before the native size is
		// set.
		if (size.getWidth() == 0 && size.getHeight() == 0)
		{
			size.setWidth(100);
			size.setHeight(30);
		}
		this.getNativeComponent().setSize(size.toAwtDimension());
	}
	private static final long serialVersionUID = -570081618592477820L;
	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException
	{
		// Stream layout is a version byte, then the char, then the flag boxed as a Boolean;
		// readObject reads in the same order.
		oos.writeByte(1);
		oos.writeChar(this.passwordChar);
		oos.writeObject(this.useSystemPasswordChar);
	}
	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		// Reads the fields in the order writeObject wrote them, starting with the version byte so
		// the stream stays aligned.
		byte version_ = ois.readByte();
		this.passwordChar = (char) ois.readChar();
		this.useSystemPasswordChar = (Boolean) ois.readObject();
	}
}

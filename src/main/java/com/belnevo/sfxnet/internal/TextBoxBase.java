/*
 * Base text-box control backed by a JTextArea, mapping text, selection, wrapping, line count and
 * border settings onto that native component. Each accessor fetches the component through
 * getNativeComponent and casts it, so the native component must be a JTextArea, which both
 * constructors provide. Serialization writes only a version byte.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Color;
import java.io.Serializable;

import javax.swing.BorderFactory;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public abstract class TextBoxBase extends Control implements Layoutable, Disposable, WinFormsAssemblyProvider, Serializable
{
	/**
	 * Makes the area opaque so that it paints its own background.
	 */
	public TextBoxBase()
	{
		super(new JTextArea());
		((JTextArea) this.getNativeComponent()).setOpaque(true);
	}
	public TextBoxBase(JTextArea ctrl)
	{
		super(ctrl);
		ctrl.setOpaque(true);
	}
	public boolean isAcceptsTab()
	{
		return false;
	}
	public void setAcceptsTab(boolean value)
	{
	}
	public int getBorderStyle3()
	{
		return 0;
	}
	public void setBorderStyle3(int value)
	{
		// Value 1 gives a black line, 2 a raised bevel, and anything else (including 0) an empty
		// 4-pixel inset on every side.
		Border border = null;
		switch (value)
		{
			case 1: border = BorderFactory.createLineBorder(Color.BLACK); break;
			case 2: border = BorderFactory.createRaisedBevelBorder(); break;
			default: border = BorderFactory.createEmptyBorder(4, 4, 4, 4); break;
		}
		((JTextArea) this.getNativeComponent()).setBorder(border);
	}
	public int getMaxLength()
	{
		return 0;
	}
	public void setMaxLength(int value)
	{
	}
	public boolean isMultiLine()
	{
		// Multi-line is inferred from the row count: more than one row counts as multi-line.
		return ((JTextArea) this.getNativeComponent()).getRows() > 1;
	}
	public void setMultiLine(boolean value)
	{
		// Only false has an effect, forcing one row; true leaves the row count unchanged.
		if (!value)
			((JTextArea) this.getNativeComponent()).setRows(1);
	}
	public String getSelectedText()
	{
		// Null when nothing is selected.
		return ((JTextArea) this.getNativeComponent()).getSelectedText();
	}
	public void replaceSelectedText(String value)
	{
		((JTextArea) this.getNativeComponent()).replaceSelection(value);
	}
	public boolean isWordWrap()
	{
		return ((JTextArea) this.getNativeComponent()).getLineWrap();
	}
	/**
	 * Line wrapping and wrapping at word boundaries are switched together.
	 */
	public void setWordWrap(boolean value)
	{
		((JTextArea) this.getNativeComponent()).setLineWrap(value);
		((JTextArea) this.getNativeComponent()).setWrapStyleWord(value);
	}
	public void selectAll2()
	{
		((JTextArea) this.getNativeComponent()).selectAll();
	}
	@Override
	public String getText()
	{
		return ((JTextArea) this.getNativeComponent()).getText();
	}
	@Override
	public void setText(String value)
	{
		((JTextArea) this.getNativeComponent()).setText(value);
	}
	public int getSelectionLength()
	{
		JTextArea ta = (JTextArea) this.getNativeComponent();
		// Zero when nothing is selected, because start and end coincide.
		return ta.getSelectionEnd() - ta.getSelectionStart();
	}
	public void setSelectionLength(int value)
	{
		// Keeps the current start and moves the end; select clamps positions to the document, so
		// an overlong length stops at the end of the text.
		int lastPos = ((JTextArea) this.getNativeComponent()).getSelectionStart();
		((JTextArea) this.getNativeComponent()).select(lastPos, lastPos + value);
	}
	public int getSelectionStart()
	{
		return ((JTextArea) this.getNativeComponent()).getSelectionStart();
	}
	public void setSelectionStart(int value)
	{
		((JTextArea) this.getNativeComponent()).setSelectionStart(value);
	}
	public boolean isScrollable2()
	{
		return false;
	}
	public void setScrollable(boolean value)
	{
	}
	/**
	 * Takes a length rather than an end offset: select2(2, 3) selects offsets 2 up to 5.
	 */
	public void select2(int start, int length)
	{
		((JTextArea) this.getNativeComponent()).select(start, start + length);
	}
	@Override
	public void setBackColor(com.belnevo.sfxnet.System.Drawing.Color col)
	{
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new com.belnevo.sfxnet.Assemblies.System_Windows_Forms(); }
	private static final long serialVersionUID = -8276992088354950286L;
	private void writeObject(java.io.ObjectOutputStream oos) throws java.io.IOException
	{
		// Only a version byte is stored; text and selection are not part of the stream.
		oos.writeByte(1);
	}
	private void readObject(java.io.ObjectInputStream ois) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		// Consumes the version byte written above so the stream stays aligned.
		byte version_ = ois.readByte();
	}
}

/*
 * Event arguments carrying the Graphics to draw with and the index of the item being drawn, plus a
 * height and width that can still be changed after construction while graphics and index cannot.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class DrawItemEventArgs2 extends EventArgs {
	private Graphics graphics;
	private int index;
	private int height;
	private int width;
	public DrawItemEventArgs2(Graphics graphics, int index, int height, int width) {
		super();
		this.graphics = graphics;
		this.index = index;
		this.height = height;
		this.width = width;
	}
	/**
	 * Starts height and width at 0.
	 */
	public DrawItemEventArgs2(Graphics graphics, int index) {
		this(graphics, index, 0, 0);
	}
	public Graphics getGraphics() {
		return graphics;
	}
	public int getIndex() {
		return index;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int value) {
		height = value;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int value) {
		width = value;
	}
	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
}

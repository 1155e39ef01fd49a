/*
 * Container that derives a scale factor from its scale mode, caches it, and divides it by a base
 * size to give a scaling ratio. Mode 1 uses the average character size of the resolved font, and
 * mode 2, which every constructor sets, uses the device resolution. Mode 3 uses the parent's
 * factor when the parent is also a ScalableControl, and any other mode uses the base size.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Container;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * @exclude
 */
public class ScalableControl extends ContainerBase implements Serializable
{
	public static Assembly GetAssembly()
	{
	  return new System_Windows_Forms();
	}

	private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

	private int scaleMode;
	private SizeF cachedScale;
	private SizeF baseSize;

	public ScalableControl()
	{
		super();
		this.scaleMode = 2;
		this.cachedScale = SizeF.EMPTY;
		this.baseSize = SizeF.EMPTY;
	}

	public ScalableControl(int i)
	{
		super(i);
		this.scaleMode = 2;
		this.cachedScale = SizeF.EMPTY;
		this.baseSize = SizeF.EMPTY;
	}

	protected ScalableControl(Container container, boolean toplevel)
	{
		super(container, toplevel);
		this.scaleMode = 2;
		this.cachedScale = SizeF.EMPTY;
		this.baseSize = SizeF.EMPTY;
	}

	public SizeF getBaseSize()
	{
		return this.baseSize;
	}

	public void setBaseSize(SizeF value)
	{
		this.baseSize = value;
	}

	public int getScaleMode()
	{
		return this.scaleMode;
	}

	public void setScaleMode(int mode)
	{
		this.scaleMode = mode;
	}

	@Override
	public void setCurrentSize(Size value)
	{
		super.setCurrentSize(value);
	}

	public SizeF computeScaleFactor()
	{
		Graphics g = super.getGraphicsContext();
		// Recomputed only while the cached value reports isEmpty. Once a non-empty factor is
		// stored, later calls return it without reading the mode, font or resolution again.
		if (this.cachedScale.isEmpty())
		{
			switch (getScaleMode())
			{
				// average character size of the font
				case 1:
					SizeF textSize = g.measureString(LETTERS, super.getResolvedFont());
					// Width is averaged over the 52 letters while height is the full measured
					// height: a measurement of 312 by 15 gives 6 by 15.
					this.cachedScale = new SizeF(textSize.getWidth() / (float)LETTERS.length(), textSize.getHeight());
					break;
				// device resolution
				case 2:
					this.cachedScale = new SizeF(g.getHorizontalDpi(), g.getVerticalDpi());
					break;
				// scale of the parent control
				case 3:
					Control pc = getParentControl();
					if (pc != null && pc instanceof ScalableControl)
					{
						// Walks up through ScalableControl parents, each caching its own factor. A
						// parent of another type, or no parent, falls back to this control's base
						// size.
						this.cachedScale = ((ScalableControl)getParentControl()).computeScaleFactor();
					}
					else
					{
						this.cachedScale = this.getBaseSize();
					}
					break;
				default:
					this.cachedScale = this.getBaseSize();
					break;
			}
		}
		return this.cachedScale;
	}

	public void refreshScale()
	{
	}

	@Override
	public void onFontChanged(EventArgs args)
	{
		super.onFontChanged(args);
		refreshScale();
	}

	protected SizeF getScaleRatio()
	{
		if (this.baseSize.isEmpty())
		{
			return new SizeF(1.0F, 1.0F);
		}
		SizeF factor = this.computeScaleFactor();
		// Per-axis ratio of factor to base size, reached only when baseSize is non-empty. In mode
		// 2 at 144 by 144 DPI with a base of 96 by 96 the ratio is 1.5 by 1.5.
		return new SizeF(factor.getWidth() / this.baseSize.getWidth(), factor.getHeight() / this.baseSize.getHeight());
	}

	@Override
	public void resumeLayoutInternal(boolean performLayout)
	{
		refreshScale();
		super.resumeLayoutInternal(performLayout);
	}

	@Override
	public void onActivated()
	{
		super.onActivated();
		this.onChanged(EventArgs.EMPTY);
	}

	private static final long serialVersionUID = 8214220409701077911L;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();
	}
}

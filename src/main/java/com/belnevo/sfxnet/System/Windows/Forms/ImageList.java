/*
 * Keeps a list of equally sized images together with a color depth, an image size limited to 1 to
 * 256 pixels per side, and a transparent color. Setting the transparent color rewrites every
 * stored image. Images added later as strips are made transparent with the current color before
 * they are sliced. ImageCollection holds the images and cuts a horizontal strip into tiles of the
 * owner's image size.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.DesignComponent;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;

import java.awt.image.BufferedImage;

public final class ImageList
	extends DesignComponent
{
	public int getColorDepth()
	{
		return colorDepth;
	}
	public void setColorDepth(int value)
	{
		colorDepth = value;
	}

	public ImageCollection getImages()
	{
		return images;
	}
	public Size getImageSize()
	{
		return imageSize.copy();
	}
	public void setImageSize(Size value)
	{
		// Rejects an empty size first, then any side outside 1 to 256 inclusive; a valid size is
		// copied into the existing imageSize object.
		if (value.isEmpty())
		{
			throw new InvalidArgumentException("InvalidArgument");
		}
		if (value.getWidth() <= 0 || value.getWidth() > 256)
		{
			throw new ArgumentOutOfRangeException("ImageSize.Width must be less than 256");
		}
		if (value.getHeight() <= 0 || value.getHeight() > 256)
		{
			throw new ArgumentOutOfRangeException("ImageSize.Height must be less than 256");
		}
		imageSize._shallowCopyFrom(value);
	}
	public Color getTransparentColor()
	{
		return transparentColor;
	}

	public void setTransparentColor(Color value)
	{
		if (value == null)
		{
			throw new InvalidArgumentException();
		}
		this.transparentColor._shallowCopyFrom(value);
		// Images already stored are rebuilt now; makeTransparent leaves them as they are when the
		// color is Color.Empty.
		images.recolor(transparentColor);
	}

	@Override
	protected void reset2(boolean disposing)
	{
		images.Clear();
		images = null;
		transparentColor = null;
		imageSize = null;
		super.reset2(disposing);
	}

	private static final Size defaultImageSize = new Size(16, 16);
	/**
	 * The collection only stores this owner reference when built, so it can be created before
	 * imageSize and transparentColor are assigned below.
	 */
	private ImageCollection images = new ImageCollection(this);
	private int colorDepth = 8;
	private Color transparentColor = Color.Empty.copy();
	private Size imageSize = defaultImageSize.copy();

	public static final class ImageCollection
		extends ArrayList
		implements ICollection, IEnumerable, IList
	{
		ImageList owner = null;
		private ImageCollection(ImageList owner)
		{
			this.owner = owner;
		}

		public int addStrip(Image value)
		{
			if (value == null)
			{
				throw new NullArgumentException("value");
			}
			// With a 16x16 image size, a 64x16 strip passes and becomes 4 tiles at x = 0, 16, 32
			// and 48; a 40-wide strip or a 16x20 strip is rejected.
			if (value.getWidth() == 0 || value.getWidth() % owner.getImageSize().getWidth() != 0)
			{
				throw new InvalidArgumentException("ImageList Strip Bad Width");
			}
			if (value.getHeight() != owner.getImageSize().getHeight())
			{
				throw new InvalidArgumentException("ImageList Image Too Short");
			}
			int numberImages = value.getWidth()/owner.getImageSize().getWidth();
			java.awt.Image[] aryImages = new java.awt.Image[numberImages];
			value = makeTransparent(value, owner.getTransparentColor());
			fillSlices(value.nativeImage, aryImages, numberImages, owner.getImageSize().getWidth(), owner.getImageSize().getHeight());
			super.addRange(com.belnevo.sfxnet.System.Array.wrap(Image.Resolver.getNETObject(aryImages)));
			// Returns 1 whatever number of tiles was added.
			return 1;
		}

		private void fillSlices(java.awt.Image value, java.awt.Image[] images, int imageCount, int imageWidth, int imageHeight)
		{
			for (int index = 0 ; index < imageCount ; index++)
			{
				// Tiles from getSubimage share pixel data with the strip; the native image must be
				// a BufferedImage or the cast fails.
				images[index] = ((BufferedImage)value).getSubimage(index*imageWidth, 0, imageWidth, imageHeight);
			}
		}
		public Image getImage(int index)
		{
			if (index < 0 || index >= getCount())
			{
				throw new ArgumentOutOfRangeException("InvalidArgument");
			}
			return (Image)super.getItemObject(index);
		}

		private void recolor(Color value)
		{
			for (int loop = 0 ; loop < getCount() ; loop++)
			{
				super.setItemObject(loop, makeTransparent(getImage(loop), value));
			}
		}

		private Image makeTransparent(Image image, Color transparentColor)
		{
			// Color.Empty means no transparency, so the image is returned as it is.
			if (transparentColor.Equals(Color.Empty))
			{
				return image;
			}
			Bitmap output = new Bitmap(image);
			output.makeTransparent(transparentColor);
			return output;
		}
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}
}

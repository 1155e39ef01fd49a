/*
 * Mutable float rectangle backed by one Rectangle2D.Float, with value-type copying on top of it.
 * copy, copyFrom and copyValue each build a new backing object, so the copies they make never
 * share bounds with the source. Property setters write the backing fields in place, while set,
 * reset, setBounds, intersect and the constructors replace the backing object. Equality and
 * hashing delegate to the backing rectangle, and serialization writes a version byte followed by
 * the four floats.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class FloatRectangle extends ValueType implements Serializable
{
	public FloatRectangle()
	{
		reset();
	}

	/**
	 * Narrows each double coordinate of the source to float, so values beyond float precision are
	 * rounded. Only the numbers are kept, not the source object.
	 */
	public FloatRectangle(Rectangle2D rectangle)
	{
		this.bounds = new Rectangle2D.Float((float)rectangle.getX(),
				(float)rectangle.getY(),
				(float)rectangle.getWidth(),
				(float)rectangle.getHeight());
	}

	public FloatRectangle(PointF location, SizeF size)
	{
		this.bounds = new Rectangle2D.Float(location.x, location.y, size.getWidth(), size.getHeight());
	}

	public FloatRectangle(float x, float y, float width, float height)
	{
		set(x, y, width, height);
	}

	/**
	 * Bottom edge is y plus height, e.g. y=10 and height=20 give 30; a negative height puts it
	 * above the top.
	 */
	public float getBottom()
	{
		return bounds.y + bounds.height;
	}

	public float getHeight()
	{
		return bounds.height;
	}

	public void setHeight(float value)
	{
		bounds.height = value;
	}

	public float getLeft()
	{
		return bounds.x;
	}

	public PointF getLocation()
	{
		return new PointF(bounds.x, bounds.y);
	}

	public void setLocation(PointF value)
	{
		bounds.x = value.x;
		bounds.y = value.y;
	}

	public float getRight()
	{
		return bounds.x + bounds.width;		
	}

	public SizeF getSize()
	{
		return new SizeF(bounds.width, bounds.height);
	}

	public void setSize(SizeF value)
	{
		bounds.width = value.getWidth();
		bounds.height = value.getHeight();
	}

	public float getTop()
	{
		return bounds.y;
	}

	public float getWidth()
	{
		return bounds.width;	
	}

	public void setWidth(float value)
	{
		bounds.width = value;
	}

	public float getX()
	{
		return bounds.x;
	}

	public void setX(float value)
	{
		bounds.x = value;
	}

	public float getY()
	{
		return bounds.y;	
	}

	public void setY(float value)
	{
		bounds.y = value;
	}

	/**
	 * Rectangle2D.isEmpty is true when width or height is zero or negative, so a positioned
	 * rectangle with no area still counts as empty.
	 */
	public boolean isEmpty()
	{
		return bounds.isEmpty();	
	}

	public boolean containsPoint(PointF pt)
	{
		return bounds.contains(pt.toFloatPoint());		
	}

	/**
	 * True only when the other rectangle lies entirely within these bounds; both backing
	 * rectangles are read directly.
	 */
	public boolean containsRectangle(FloatRectangle rect)
	{
		return bounds.contains(rect.bounds);
	}

	/**
	 * Moves the origin out by x and y and grows the size by twice that, so every edge moves.
	 * Example: (10,10,20,20) inflated by 2 gives (8,8,24,24).
	 */
	public void inflate(float x, float y)
	{
		bounds.setRect(bounds.x - x, bounds.y - y, bounds.width + 2 * x, bounds.height + 2 * y);		
	}

	/**
	 * Replaces the backing object with the overlap, e.g. (0,0,10,10) with (5,5,10,10) gives
	 * (5,5,5,5). Without overlap the width or height comes out zero or negative, which isEmpty
	 * then reports as empty.
	 */
	public void intersect(FloatRectangle rect)
	{
		bounds = (Rectangle2D.Float)bounds.createIntersection(rect.bounds);
	}

	public boolean intersects(FloatRectangle rect)
	{
		return bounds.intersects(rect.bounds);
	}

	public void offset(PointF pos)
	{
		this.offset(pos.getX(), pos.getY());
	}

	public void offset(float x, float y)
	{
		// Moves the origin only; width and height stay, so right and bottom shift by the same
		// amounts.
		bounds.x += x;
		bounds.y += y;
	}

	/**
	 * Requires the exact same runtime class, then compares the four coordinates through
	 * Rectangle2D.equals. computeHashCode uses the same backing object, so equal values hash
	 * alike.
	 */
	@Override
	public boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		if (!obj.getClass().equals(this.getClass()))
		{
			return false;
		}

		return this.bounds.equals(((FloatRectangle)obj).bounds);
	}

	@Override
	public int computeHashCode()
	{
		return this.bounds.hashCode();
	}

	/**
	 * Starts from a zero rectangle and then swaps in a backing object holding the integer values
	 * widened to float.
	 */
	public static FloatRectangle fromRectangle(Rectangle rectangle)
	{
		FloatRectangle floatRectangle = new FloatRectangle();
		floatRectangle.bounds = new Rectangle2D.Float(rectangle.getX(),
				rectangle.getY(),
				rectangle.getWidth(),
				rectangle.getHeight());

		return floatRectangle;
	}

	/**
	 * Copies obj's four values into a fresh backing rectangle instead of sharing obj's, so later
	 * edits on either side stay separate. obj must be a FloatRectangle or the cast throws
	 * ClassCastException.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		this.bounds = new Rectangle2D.Float(((FloatRectangle)obj).bounds.x,
				((FloatRectangle)obj).bounds.y,
				((FloatRectangle)obj).bounds.width,
				((FloatRectangle)obj).bounds.height);
		return this;
	}

	public FloatRectangle copyFrom(FloatRectangle obj)
	{
		return (FloatRectangle)this._shallowCopyFrom(obj);
	}

	public FloatRectangle copy()
	{
		return new FloatRectangle(this.bounds);
	}

	/**
	 * Fills every slot with its own zero rectangle, so the array holds no nulls. A negative size
	 * throws NegativeArraySizeException.
	 */
	public static FloatRectangle[] createArray(int size)
	{
		FloatRectangle[] arr = new FloatRectangle[size];
		for (int i = 0; i < size; i++)
		{
			arr[i] = new FloatRectangle();
		}

		return arr;
	}

	public void reset()
	{
		this.bounds = new Rectangle2D.Float(0, 0, 0, 0);
	}

	public void set(float x, float y, float width, float height)
	{
		this.bounds = new Rectangle2D.Float(x, y, width, height);
	}

	public void setBounds(PointF location, SizeF size)
	{
		this.bounds = new Rectangle2D.Float(location.x,
						location.y,
						size.getWidth(),
						size.getHeight());
	}

	@Override
	public ValueType copyValue()
	{
		return copy();
	}

	@Override
	public void _initializeValueTypeFields()
	{
		this.reset();
	}

	/**
	 * Returns the live backing rectangle, not a copy, so writes through it change this instance.
	 */
	public Rectangle2D.Float getBounds()
	{
		return bounds;
	}

	/**
	 * Produces text such as {X=1.0,Y=2.0,Width=3.0,Height=4.0}, using Java's float formatting.
	 */
	@Override
	public String ToString()
	{
		return "{X=" + bounds.x + ",Y=" + bounds.y + ",Width=" + bounds.width + ",Height=" + bounds.height + "}";
	}

	private Rectangle2D.Float bounds;

	/**
	 * Zero-sized rectangle at the origin, built by the no-argument constructor.
	 */
	public static final FloatRectangle EMPTY = new FloatRectangle();

	public static Assembly GetAssembly()
	{
		return new System_Drawing();
	}

	/**
	 * Stream layout is one version byte, currently 1, then x, y, width and height as floats;
	 * readObject must consume them in this order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
		out.writeFloat(bounds.x);
		out.writeFloat(bounds.y);
		out.writeFloat(bounds.width);
		out.writeFloat(bounds.height);
	}

	/**
	 * Reads the version byte, then fills a new backing rectangle from the four floats in the order
	 * writeObject wrote them.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		this.bounds = new Rectangle2D.Float();
		this.bounds.x = in.readFloat();
		this.bounds.y = in.readFloat();
		this.bounds.width = in.readFloat();
		this.bounds.height = in.readFloat();
	}

	private static final long serialVersionUID = 5078169418149579671L;
}

/*
 * Mutable integer rectangle value type that keeps its whole state in one java.awt.Rectangle and
 * lets AWT handle the geometry: containment, intersection, union, inflation and translation. Left,
 * top, right and bottom are derived from x, y, width and height. copy, _shallowCopyFrom,
 * setBounds, setLocationAndSize and reset create new AWT objects, whereas toAwtRectangle and
 * Resolver.getNETObject share the instance they hold or receive. Serialization writes a version
 * byte and then the AWT rectangle as one object.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.Serializable;

public final class Rectangle extends ValueType implements Serializable
{
	public static final Rectangle Empty = new Rectangle();

	private static final long serialVersionUID = 3362110731454954969L;
	/**
	 * Every public constructor and reset assign a fresh instance, while the private constructor
	 * adopts the one passed in.
	 */
	private java.awt.Rectangle bounds;

	/**
	 * Returns the AWT Rectangle.
	 */
	public java.awt.Rectangle toAwtRectangle()
	{
		// Returns the live backing object, not a copy, so changes made through it alter this
		// Rectangle.
		return bounds;
	}


	public Rectangle(Point location, Size size)
	{
        setLocationAndSize(location, size);
	}

	public Rectangle(int x, int y, int width, int height)
	{
        setBounds(x, y, width, height);
	}

	public Rectangle()
	{
        reset();
	}

	private Rectangle(java.awt.Rectangle bounds)
	{
		this.bounds = bounds;
	}

	public int getBottom()
	{
		// Derived value: y 20 with height 40 gives bottom 60.
		return bounds.y + bounds.height;
	}

	public int getHeight()
	{
		return bounds.height;
	}

	public void setHeight(int value)
	{
		bounds.height = value;
	}

	public boolean isEmpty()
	{
		// All four fields must be zero, so a zero-size rectangle at (5, 5) is not empty.
		return (bounds.height == 0) && (bounds.width == 0) && (bounds.x == 0) &&
				(bounds.y == 0);
	}

    /**
    * Gets the left coordinate of this rectangle.
    */
	public int getLeft()
	{
		return bounds.x;
	}

    /**
    * Gets/Sets the (x, y) coordinates of the this rectangle.
    */
	public Point getLocation()
	{
		// Both the AWT point and the wrapping Point are new, so changing the result does not move
		// this rectangle.
		return new Point(bounds.getLocation());
	}

	public void setLocation(Point value)
	{
		bounds.setLocation(value.toAwtPoint());
	}

    /**
    * Gets the right coordinate of this rectangle.
    */
	public int getRight()
	{
		// Derived value: x 10 with width 30 gives right 40.
		return bounds.x + bounds.width;
	}

    /**
    * Gets/Sets the width and height of the this rectangle.
    */
	public Size getSize()
	{
		return new Size(bounds.getSize());
	}

	public void setSize(Size value)
	{
		bounds.setSize(value.toAwtDimension());
	}

    /**
    * Gets the top coordinate of this rectangle.
    */
	public int getTop()
	{
		return bounds.y;
	}

    /**
    * Gets/Sets the width of the this rectangle.
    */
	public int getWidth()
	{
		return bounds.width;
	}

	public void setWidth(int value)
	{
		bounds.width = value;
	}

    /**
    * Zero if this Rectangle is in its initial state.
    */
	public int getX()
	{
		return bounds.x;
	}

	public void setX(int value)
	{
		bounds.x = value;
	}

    /**
    * Zero if this Rectangle is in its initial state.
    */
	public int getY()
	{
		return bounds.y;
	}

	public void setY(int value)
	{
		bounds.y = value;
	}

	public boolean containsRectangle(Rectangle rect)
	{
		return (bounds.contains(rect.toAwtRectangle()));
	}

	public boolean containsPoint(Point point)
	{
		// AWT excludes the right and bottom edges, so (0,0,10,10) contains (9,9) but not (10,10).
		return (bounds.contains(point.toAwtPoint()));
	}

	public boolean containsCoordinates(int x, int y)
	{
		return (bounds.contains(x, y));
	}

	public void inflate(int dx, int dy)
	{
		// grow pushes each side outward, so width and height change by twice the amounts:
		// (10,10,20,20) inflated by (5,5) becomes (5,5,30,30).
		bounds.grow(dx, dy);
	}

	public static Rectangle intersect(Rectangle rect1, Rectangle rect2)
	{
		// When the inputs do not overlap, AWT returns a rectangle with negative width or height,
		// and it is kept as is.
		return new Rectangle(rect1.toAwtRectangle().intersection(rect2.
				toAwtRectangle()));
	}

	public void intersectWith(Rectangle rect)
	{
		// Replaces bounds with a new AWT object, so a reference taken earlier from toAwtRectangle
		// stops tracking this rectangle.
		bounds = bounds.intersection(rect.bounds);
	}

	public boolean intersects(Rectangle rect)
	{
		return (bounds.intersects(rect.toAwtRectangle()));
	}

	public void offset(Point point)
	{
		bounds.translate(point.x, point.y);
	}

	public void offset(int x, int y)
	{
		bounds.translate(x, y);
	}

	public static Rectangle union(Rectangle rect1, Rectangle rect2)
	{
		return new Rectangle(rect1.toAwtRectangle().union(rect2.toAwtRectangle()));
	}

	@Override
	public boolean equalsValue(com.belnevo.sfxnet.System.Object object)
	{
		if (object == null)
		{
			return false;
		}
		if (!object.getClass().equals(this.getClass()))
		{
			return false;
		}

        Rectangle thatRect = (Rectangle) object;
		// AWT equality compares x, y, width and height.
		return this.bounds.equals(thatRect.bounds);
	}

	@Override
	public int computeHashCode()
	{
		int hashCode = bounds.hashCode();

		return hashCode;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		Rectangle copyFrom = (Rectangle) obj;

		// Copies the source's bounds into a new AWT object, so the two rectangles do not share
		// state.
		bounds = new java.awt.Rectangle(copyFrom.bounds);

		return this;
	}

	public Rectangle copyFrom(Rectangle obj)
	{
		return (Rectangle) _shallowCopyFrom(obj);
	}

	public Rectangle copy()
	{
		return new Rectangle(new java.awt.Rectangle(this.bounds));
	}

	public static Rectangle[] createArray(int length)
	{
		Rectangle[] a = new Rectangle[length];
		for (int i = 0; i < a.length; i++)
		{
			a[i] = new Rectangle();
		}
		return a;
	}

	public void setLocationAndSize(Point location, Size size)
	{
		// location and size must be non-null, and each is converted to its AWT form first.
		bounds = new java.awt.Rectangle(location.toAwtPoint(), size.toAwtDimension());
	}

	public void setBounds(int x, int y, int width, int height)
	{
		bounds = new java.awt.Rectangle(x, y, width, height);
	}

	public void reset()
	{
		bounds = new java.awt.Rectangle();
	}

	static public Assembly GetAssembly()
	{
		return new System_Drawing();
	}

    @Override
    public void _initializeValueTypeFields()
    {
        // Resets to all-zero bounds, the same state the no-argument constructor produces.
        reset();
    }

	public static Rectangle fromLTRB(int left, int top, int right, int bottom)
	{
		// Width and height are differences, so (10, 20, 50, 80) gives x 10, y 20, width 40 and
		// height 60; a right edge left of the left edge yields a negative width.
		return new Rectangle(left, top, right - left, bottom - top);
	}

	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		// Writes version byte 1 and then the bounds object, the order readObject reads them back.
		out.writeByte(1);
		out.writeObject(bounds);
	}

	private void readObject(java.io.ObjectInputStream in)
			throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		bounds = (java.awt.Rectangle) in.readObject();
	}

	@Override
	public ValueType copyValue()
	{
		return copy();
	}

	public static class Resolver
			implements ObjectResolver
	{
		/**
		 * Created on the first getResolver call and reused after that.
		 */
		private static ObjectResolver instance = null;

		public static Rectangle getNETObject(java.awt.Rectangle val)
		{
			if (val == null)
			{
				return null;
			}
			// Wraps val itself without copying, so the result and the caller's AWT rectangle stay
			// linked.
			return new Rectangle(val);
		}

		public static java.awt.Rectangle getAPIObject(Rectangle val)
		{
			if (val == null)
			{
				return null;
			}
			// Builds a new AWT rectangle from the four values, so the result has no link back to
			// val.
			return new java.awt.Rectangle(val.getLeft(), val.getTop(),
										  val.getWidth(), val.getHeight());
		}

		public static Rectangle[] getNETObject(java.awt.Rectangle[] val)
		{
			if (val == null)
			{
				return null;
			}
			Rectangle[] net = new Rectangle[val.length];
			for (int i = 0; i < val.length; i++)
			{
				// Null elements stay null because the single-value overload maps null to null.
				net[i] = getNETObject(val[i]);
			}
			return net;
		}

		public static java.awt.Rectangle[] getAPIObject(Rectangle[] val)
		{
			if (val == null)
			{
				return null;
			}
			java.awt.Rectangle[] api = new java.awt.Rectangle[val.length];
			for (int i = 0; i < val.length; i++)
			{
				api[i] = getAPIObject(val[i]);
			}
			return api;
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject((java.awt.Rectangle) obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((Rectangle) obj);
		}

		public static ObjectResolver getResolver()
		{
			if (instance == null)
			{
				instance = new Resolver();
			}
			return instance;
		}
	}
}

/*
 * Mutable integer x/y value type with public fields, convertible to and from java.awt.Point and to
 * PointF. Value semantics come from equalsValue, computeHashCode, copy and _shallowCopyFrom, which
 * all work on the two fields alone. copyFrom overwrites this instance in place, while copy makes a
 * new one. Serialization writes a leading version byte before x and y, and readObject consumes
 * them in that order. The nested Resolver converts single points and arrays between the library
 * and AWT types and maps null to null.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CultureNumberFormat;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;

public final class Point extends ValueType implements Serializable
{
	/**
	 * Converts to equivalent AWT point.
	 */
	
	public java.awt.Point toAwtPoint()
	{
		// Returns a new AWT point on each call, so changing it leaves this point untouched.
		return new java.awt.Point(x, y);
	}

	/**
	 * The X coordinate.
	 */
	public int x;
	/**
	 * The Y coordinate.
	 */
	public int y;

	/**
	 * Shared (0,0) instance that isEmpty compares against.
	 */
	static final public Point Zero = new Point(0, 0);

	private static final long serialVersionUID = 4661550286677256444L;

    /**
     * New point with default values (0,0).
     */
    public Point()
    {
        reset();
    }

	public Point(int newX, int newY)
	{
        setLocation(newX, newY);
	}
	public Point(int value)
	{
		super();
        setFromPacked ( value );
	}
	public Point(java.awt.Point pt)
	{
		super();
		x = pt.x;
		y = pt.y;
	}

	/**
	 * Returns whether this point is the same as the empty point.
	 */

	public boolean isEmpty()
	{
		// Compares against the shared Zero through Equals instead of reading the fields directly.
		return Zero.Equals(this);
	}

	/**
	 * The horizontal coordinate of this point.
	 */

	public int getX()
	{
		return x;
	}

	public void setX(int value)
	{
		x = value;
	}

	/**
	 * The vertical coordinate of this point.
	 */

	public int getY()
	{
		return y;
	}

	public void setY(int value)
	{
		y = value;
	}

    /**
     * Translates this point by the specified Point.
     */

    public void offset(Point point)
    {
        // Delegates to the two-int overload; point must not be null.
        offset(point.getX(), point.getY());
    }

    public void offset(int deltaX, int deltaY)
    {
        // Plain int addition wraps on overflow, e.g. x = Integer.MAX_VALUE offset by 1 becomes
        // Integer.MIN_VALUE.
        x += deltaX;
        y += deltaY;
    }

	static public boolean areEqual(Point pt1, Point pt2)
	{
		// Compares fields with no null check, so a null argument throws NullPointerException.
		return pt1.x == pt2.x && pt1.y == pt2.y;
	}

	static public PointF toPointF(Point point)
	{
		return new PointF(point.x, point.y);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		// Throws ClassCastException unless obj is a Point, and returns this so that copyFrom can
		// chain.
		Point copyFrom = (Point) obj;

		x = copyFrom.x;
		y = copyFrom.y;

		return this;
	}

	public Point copyFrom(Point obj)
	{
		return (Point) _shallowCopyFrom(obj);
	}

	public Point copy()
	{
		return new Point(x, y);
	}

	public static Point[] createArray(int length)
	{
		Point[] a = new Point[length];
		for (int i = 0; i < a.length; i++)
		{
			// Gives every slot its own (0,0) instance, so no entry is null and no two slots share
			// state.
			a[i] = new Point();
		}
		return a;
	}

	public void setLocation(int newX, int newY)
	{
		x = newX;
		y = newY;
	}

	public void reset()
	{
		x = 0;
		y = 0;
	}

    // Low 16 bits hold x, high 16 bits hold y
    public void setFromPacked(int value)
    {
        // The shift and mask keep both results in 0..65535 with no sign: 0x00030002 gives x 2 and
        // y 3, and -1 gives x 65535 and y 65535.
        x = value & 0xFFFF;
        y = (value >> 16) & 0xFFFF;
    }

	static public Assembly GetAssembly()
	{
		return new System_Drawing();
	}

    @Override
    public String ToString()
	{
		return toFormattedString(null);
	}

	public String toFormattedString(TypeResolver3 numberFormatTypeResolver)
	{
		// This default instance is used only for its type, to ask the resolver for the
		// culture-specific formatter.
		CultureNumberFormat a = new CultureNumberFormat();
		NumberFormat nf = null;
		if (numberFormatTypeResolver == null)
		{
			// Without a resolver the JVM default locale decides, so under an English locale (1234,
			// 5) prints as "[1,234,5]".
			nf = NumberFormat.getInstance();
		}
		else
		{
			a = (CultureNumberFormat) numberFormatTypeResolver.resolve(a.GetType());
			nf = a.getNumberFormat();
		}
		String x2 = nf.format( x );
		String y2 = nf.format( y );

		return "[" + x2 + "," + y2 + "]";
	}

	@Override
	public boolean equalsValue(com.belnevo.sfxnet.System.Object object)
	{
		if (object == null)
		{
			return false;
		}
		// Requires exactly the same class, so only another Point can compare equal.
		if (!object.getClass().equals(this.getClass()))
		{
			return false;
		}

        Point that = (Point) object;
		return this.x == that.x && this.y == that.y;
	}

	@Override
	public int computeHashCode()
	{
		// Delegates to java.awt.Point's hash, so points that are equal by equalsValue hash alike.
		java.awt.Point pt = new java.awt.Point(x, y);
		return pt.hashCode();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		// Version byte 1 precedes the coordinates, and readObject reads it back before the two
		// ints.
		out.writeByte(1);
		out.writeInt(x);
		out.writeInt(y);
	}

	private void readObject(java.io.ObjectInputStream in)
			throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		x = in.readInt();
		y = in.readInt();
	}

	public static class Resolver
			implements ObjectResolver
	{
		/**
		 * Created on the first getResolver call and reused after that.
		 */
		private static ObjectResolver instance = null;

		public static Point getNETObject(java.awt.Point val)
		{
			if (val == null)
			{
				return null;
			}
			return new Point(val);
		}

		public static java.awt.Point getAPIObject(Point val)
		{
			if (val == null)
			{
				return null;
			}
			// Builds a fresh AWT point, so later changes on either side do not reach the other.
			return new java.awt.Point(val.getX(), val.getY());
		}

		public static Point[] getNETObject(java.awt.Point[] val)
		{
			if (val == null)
			{
				return null;
			}
			Point[] net = new Point[val.length];
			for (int i = 0; i < val.length; i++)
			{
				// Null elements stay null because the single-value overload maps null to null.
				net[i] = getNETObject(val[i]);
			}
			return net;
		}

		public static java.awt.Point[] getAPIObject(Point[] val)
		{
			if (val == null)
			{
				return null;
			}
			java.awt.Point[] api = new java.awt.Point[val.length];
			for (int i = 0; i < val.length; i++)
			{
				api[i] = getAPIObject(val[i]);
			}
			return api;
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject((java.awt.Point) obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((Point) obj);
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

	@Override
	public ValueType copyValue()
	{
		return copy();
	}
}

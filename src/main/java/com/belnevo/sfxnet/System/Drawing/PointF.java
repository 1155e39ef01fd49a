/*
 * Mutable float x/y value type with public fields, convertible to java.awt.geom.Point2D.Float.
 * Equality, hashing and copying use only the two floats, and serialization writes a version byte
 * followed by x and y. Its Resolver differs from Point's: getAPIObject hands out a LinkedPointF
 * that keeps a reference to the source PointF, so setLocation calls on that AWT point also update
 * the PointF.
 */
package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.Serializable;

public final class PointF extends ValueType implements Serializable
{
    /**
     * Converts to equivalent AWT FloatPoint.
     */
    public java.awt.geom.Point2D.Float toFloatPoint()
    {
        // Returns a detached Point2D.Float that never writes back, unlike the LinkedPointF from
        // Resolver.getAPIObject.
        return new java.awt.geom.Point2D.Float(x, y);
    }


	/**
	 * The X coordinate.
	 */
	public float x;
	/**
	 * The Y coordinate.
	 */
	public float y;

    /**
     * Built by the no-argument constructor, so it starts at (0.0, 0.0).
     */
    public static final PointF Empty = new PointF();

	private static final long serialVersionUID = 4886006705689778188L;

	public PointF(float newX, float newY)
	{
        setLocation2(newX, newY);
	}

	public PointF()
	{
        reset();
	}

	public boolean isEmpty()
	{
		// Uses ==, so -0.0f also counts as zero.
		return 0.0F == x && 0.0F == y;
	}

	public float getX()
	{
		return x;
	}

	public void setX(float value)
	{
		x = value;
	}

	/**
	 * The vertical coordinate of this point.
	 */

	public float getY()
	{
		return y;
	}

	public void setY(float value)
	{
		y = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj)
	{
		PointF copyFrom = (PointF) obj;

		x = copyFrom.x;
		y = copyFrom.y;

		return this;
	}

	public PointF copyFrom(PointF obj)
	{
		return (PointF) _shallowCopyFrom(obj);
	}

	public PointF copy()
	{
		return new PointF(x, y);
	}

    public static PointF[] createArray(int length)
    {
      PointF[] a = new PointF[length];
      for (int i=0; i< a.length; i++)
      {
        a[i] = new PointF();
      }
      return a;
    }

    public void setLocation2(float newX, float newY)
    {
      x = newX;
      y = newY;
    }

    public void reset()
    {
      x = 0.0f;
      y = 0.0f;
    }

	@Override
	public String ToString()
	{
		// Uses Java's float-to-string conversion, which ignores locale: (1.5f, 2f) gives
		// "[1.5,2.0]".
		return "[" + x + "," + y + "]";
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

        PointF thatPointF = (PointF) object;
		// Exact float ==, so a NaN coordinate makes a point unequal even to itself.
		return this.x == thatPointF.x && this.y == thatPointF.y;
	}

	@Override
	public int computeHashCode()
	{
		// Delegates to Point2D's hash of the two coordinates.
		java.awt.geom.Point2D.Float pt = new java.awt.geom.Point2D.Float(x, y);
		return pt.hashCode();
	}

	static public Assembly GetAssembly()
	{
		return new System_Drawing();
	}

    public static java.awt.geom.Point2D.Float[] toFloatArray(PointF[] val)
    {
		// val and each of its elements must be non-null, and each result is a detached copy.
		java.awt.geom.Point2D.Float[] api = new java.awt.geom.Point2D.Float[val.length];
        for( int i = 0; i < api.length; i++ )
        {
			api[i] = new java.awt.geom.Point2D.Float( val[i].x, val[i].y );
        }
        return api;
    }

	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		// Writes version byte 1 and then two floats, the sequence readObject reads back.
		out.writeByte(1);
		out.writeFloat(x);
		out.writeFloat(y);
	}

	private void readObject(java.io.ObjectInputStream in)
			throws IOException, ClassNotFoundException
	{
		byte version = in.readByte();

		x = in.readFloat();
		y = in.readFloat();
	}

	@Override
	public ValueType copyValue()
	{
		return copy();
	}

	public static class Resolver
			implements ObjectResolver
	{
		private static ObjectResolver instance = null;

		public static PointF getNETObject(java.awt.geom.Point2D.Float val)
		{
			if (val == null)
			{
				return null;
			}
			return new PointF(val.x, val.y);
		}

		public static java.awt.geom.Point2D.Float getAPIObject(PointF val)
		{
			if (val == null)
			{
				return null;
			}
			// The returned point keeps a reference to val, so setLocation on it updates val.
			return new LinkedPointF(val);
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject((java.awt.geom.Point2D.Float) obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((PointF) obj);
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

	// AWT point that writes location changes back to its owning PointF
	static class LinkedPointF extends java.awt.geom.Point2D.Float
	{
		/**
		 * The PointF that receives every location change, set once in the constructor.
		 */
		private PointF owner;

        private LinkedPointF( PointF val )
		{
			// Starts as a snapshot, so later changes made directly to the PointF are not reflected
			// here.
			super(val.x, val.y);
			this.owner = val;
		}

		@Override
		public void setLocation(double x, double y)
		{
			// Narrows to float before storing in owner, so 0.1 as a double becomes 0.1f; assigning
			// the inherited x or y fields directly bypasses this method and does not reach owner.
			super.setLocation(x, y);
			owner.setX((float) x);
			owner.setY((float) y);
		}

		@Override
		public void setLocation(float x, float y)
		{
			super.setLocation(x, y);
			owner.setX(x);
			owner.setY(y);
		}
	}

	}

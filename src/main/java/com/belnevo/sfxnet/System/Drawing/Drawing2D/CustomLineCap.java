package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.AbstractObject;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

/**
 * Holds a cap outline plus the settings a stroke uses with it; subclasses may build capShape
 * lazily by overriding getCapShape.
 */
public class CustomLineCap
    extends AbstractObject
    implements Disposable
{
	static {
		CustomLineCap.Resolver.init();
	}

	/**
	 * Subclasses write this directly; dispose sets it to null.
	 */
	protected Shape capShape;
	
    private int baseCap = 0;
    
    private int strokeJoin = 0;

    protected float baseInset;

	protected float widthScale;

    /**
     * Only stored and returned here; nothing in this class derives it from capShape.
     */
    private Shape transformedShape;

	public Shape getTransformedShape() {
	    return transformedShape;
	}
	
	public void setTransformedShape(Shape shape) {
	    transformedShape = shape;
	}

	/**
	 * Returns null when no shape has been set or after dispose.
	 */
	public Shape getCapShape() {
		return capShape;
	}

    /**
     * Gets the LineCap enumeration that is used to start a custom cap line.
     *
     * @return The LineCap enumeration associated with this custom line cap.
     */
	public int getBaseCap() {
		return baseCap;
	}

    /**
     * Sets the LineCap enumeration that is used to start a custom cap line.
     *
     * @param baseCap The LineCap enumeration associated with this custom line cap.
     */
	public void setBaseCap(int baseCap) {
		this.baseCap = baseCap;
	}

    /**
     * Gets a value that specifies how the outline is joined when this customLineCap
     * object is used with a Pen object that has a width greater than 1.
     * @return A LineJoin enumeration value that specifies the style of join used for the outline.
     */
	public int getStrokeJoin() {
		return strokeJoin;
	}

    /**
     * Sets a value that specifies how the outline is joined when this customLineCap
     * object is used with a Pen object that has a width greater than 1.
     * @param strokeJoin A LineJoin enumeration value that sets the style of join for the outline.
     */
	public void setStrokeJoin(int strokeJoin) {
		this.strokeJoin = strokeJoin;
	}

    /**
     * Gets the distance between the cap and the line.
     *
     * @return The distance between the custom cap and the line or, in the case of a line with
     *          multiple segments, between the custom cap and the dash.
     */
	public float getBaseInset() {
		return baseInset;
	}

    /**
     * Sets the distance between the cap and the line.
     *
     * @param baseInset The distance between the custom cap and the line or, in the case of a line
     *                  with multiple segments, between the custom cap and the dash.
     */
	public void setBaseInset(float baseInset) {
		this.baseInset = baseInset;
	}

    /**
     * Gets the scalar value for the line width.
     *
     * @return The scalar value for the line width.
     */
	public float getWidthScale() {
		return widthScale;
	}

    /**
     *  Sets the scalar value for the line width.
     * @param widthScale The scalar value for the line width.
     */
	public void setWidthScale(float widthScale) {
		this.widthScale = widthScale;
	}
	
	/**
	 * After this call the cap has no shape; clone gives a cap without one too.
	 */
	public void dispose() {
		capShape = null;
	}

	/**
	 * A memberwise copy keeps the subclass and its fields, so an arrow cap stays a filled arrow;
	 * the shape is copied so the caps do not share it, and a lazily built shape not built yet is
	 * left to be built by the copy.
	 */
	@Override
	public Object clone() {
		CustomLineCap cap = (CustomLineCap) _memberwiseClone();
		if (capShape != null)
			cap.capShape = new GeneralPath(capShape);
		return cap;
	}

	public static String getAssemblyName() {
		return "System.Drawing, Version=2.0.0.0, Culture=neutral, PublicKeyToken=b03f5f7f11d50a3a";
	}

	public static Assembly GetAssembly() {
		return new System_Drawing();
	}

	public static class Resolver 
		implements ObjectResolver 
	{
		private static ObjectResolver resolver;

		public static void init() {
			TypeMapper.register(com.belnevo.CustomLineCap.class, CustomLineCap.class);
		}

		/**
		 * Returns the inner object held by the API wrapper; null gives null and any other type
		 * throws IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof com.belnevo.CustomLineCap)
				return ((com.belnevo.CustomLineCap)obj).mInternalObject;
			throw new IllegalArgumentException();
		}

		/**
		 * Wraps this type in a new API object on every call, so repeated calls give distinct
		 * wrappers.
		 */
		public static Object getAPIObject(Object obj) {
			if (obj == null)
				return null;
			if (obj instanceof CustomLineCap)
				return new com.belnevo.CustomLineCap((CustomLineCap)obj);
			throw new IllegalArgumentException();
		}

		@Override
		public Object getNetObject(Object obj) {
			return Resolver.getNETObject(obj);
		}
		
		@Override
		public Object getApiObject(Object obj) {
			return Resolver.getAPIObject(obj);
		}

		/**
		 * Lazy and unsynchronized, so concurrent first calls may each create a Resolver instance.
		 */
		public static ObjectResolver getResolver() {
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}

}

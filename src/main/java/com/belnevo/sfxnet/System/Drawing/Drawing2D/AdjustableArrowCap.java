/*
 * Builds an arrowhead outline for a custom line cap from width, height and the inherited
 * baseInset, and caches it in the inherited capShape field. getCapShape builds the path on the
 * first call after construction, after dispose, or after a geometry setter clears the cache, so
 * reading capShape directly can see null. The nested Resolver registers the class with TypeMapper
 * and converts between this cap and the API-side wrapper, which keeps it in mInternalObject.
 */
package com.belnevo.sfxnet.System.Drawing.Drawing2D;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeMapper;

import java.awt.Shape;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public final class AdjustableArrowCap 
    extends CustomLineCap implements Disposable 
{
    private float width;
    
    private float height;
    
    private boolean filled;
    
    private float middleInset;

    static {
        AdjustableArrowCap.Resolver.init();
    }
    
    /**
     * Leaves middleInset at 0 and capShape null, so the first getCapShape call builds the path.
     */
    public AdjustableArrowCap(float width, float height, boolean filled) {
        this.width = width;
        this.height = height;
        this.filled = filled;

    }
    
    @Override
    public Shape getCapShape() {
        if (capShape == null) {
            buildPath();
        }
        return capShape;
    }

    private void clearCachedPath() {
        capShape = null;
    }
    
    /**
     * Example with width 4, height 6 and baseInset 1: an open stroke from the tip (0,0) to (4,-3),
     * a zero-length subpath at (5,0), then a closed triangle from (4,-3) to (4,3) to (0,0). Height
     * is split evenly above and below the x axis.
     */
    private void buildPath() {
        GeneralPath result = new GeneralPath();
        Line2D.Float topLine = new Line2D.Float(0, 0, width, -height / 2);
        result.append(topLine, false);
        result.moveTo(width + baseInset, 0);
        result.lineTo(width + baseInset, 0);
        // Because this moveTo starts the last subpath, closePath at the end draws the edge from
        // the tip back to (width, -height/2).
        result.moveTo(width, -height / 2);
        topLine.setLine(width, -height / 2, width, height / 2);
        // Passing true joins the vertical base edge to the current point instead of starting
        // another subpath.
        result.append(topLine, true);
        result.lineTo(0, 0);
        result.closePath();
        capShape = result;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
        clearCachedPath();
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
        clearCachedPath();
    }

    public float getMiddleInset() {
        return middleInset;
    }

    public void setMiddleInset(float middleInset) {
        this.middleInset = middleInset;
        clearCachedPath();
    }

    public boolean getFilled() {
        return filled;
    }

    public void setFilled(boolean filled) {
        this.filled = filled;
    }

    @Override
    public void dispose() {
        // The superclass clears capShape, so the next getCapShape here builds the path again.
        super.dispose();
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }

    /**
     * getNETObject unwraps the API-side wrapper and getAPIObject wraps a cap in a new one; both
     * return null for null and throw IllegalArgumentException for any other type.
     */
    public static class Resolver 
        implements ObjectResolver 
    {
        private static ObjectResolver resolver;

        public static void init() {
            TypeMapper.register(com.belnevo.AdjustableArrowCap.class, AdjustableArrowCap.class);
        }

        public static Object getNETObject(Object obj) {
            if (obj == null)
                return null;
            if (obj instanceof com.belnevo.AdjustableArrowCap)
                return ((com.belnevo.AdjustableArrowCap)obj).mInternalObject;
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object obj) {
            if (obj == null)
                return null;
            if (obj instanceof AdjustableArrowCap)
                return new com.belnevo.AdjustableArrowCap((AdjustableArrowCap)obj);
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

        public static ObjectResolver getResolver() {
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
    }
    
}

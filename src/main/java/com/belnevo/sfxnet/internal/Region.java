package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * Wraps a java.awt.geom.Area; every operation mutates that area in place, and dispose leaves it
 * null so later calls fail.
 */
public final class Region extends AbstractObject implements Disposable {

    private Area area;
    /**
     * Stands for an infinite region: a square from -4194304 to 4194304 on both axes (origin
     * -4194304, side 8388608).
     */
    private static Rectangle negInfRect = new Rectangle(-4194304, -4194304, 8388608, 8388608);

    public Area getArea() {
        return area;
    }

    public Region() {
        area = new Area();
    }

    public Region(com.belnevo.sfxnet.System.Drawing.Rectangle rect) {
        area = new Area(rect.toAwtRectangle());
    }
    
    public Region(Shape shape) {
        area = new Area(shape);
    }
    
    public Region(ArcPath path) {
    	area = new Area(path.getPath());
    }
    
    public Region(FloatRectangle rect) {
        area = new Area(rect.getBounds());
    }

    /**
     * Clones the area so the copy and this region can be changed independently.
     */
    public Region copy() {
        return new Region((Area) area.clone());
    }

    @Override
    public void dispose() {
        area = null;
    }

    /**
     * The graphics argument is only checked for null; the bounds come from the area alone.
     */
    public FloatRectangle getBounds(Graphics graphics) {
        if (graphics == null) {
            throw new NullArgumentException("g is null");
        }

        return new FloatRectangle(area.getBounds2D());
    }

    /**
     * Updates this Region to the intersection of itself with the specified Region.
     * @param region the Region to intersect with this Region.
     */
    public void intersectWith(Region region) {
        // An infinite region is replaced by the other region instead of intersected, and an equal
        // region is left as it is.
        Rectangle2D bounds = area.getBounds2D();
        if (isInfinite(bounds)) {
            area.reset();
            area.add(region.area);
        } else if (area.equals(region.area)) {
            return;
        } else {
            area.intersect(region.area);
        }
    }

    public void setEmpty() {
        area.reset();
    }

    /**
     * Sets this Region to the large rectangle that stands for an infinite region.
     */
    public void setInfinite() {
        area.reset();
        area.add(new Area(negInfRect));
    }

    public void transform(DrawingMatrix matrix) {
        area.transform(matrix.getTransform());
    }

    /**
     * Updates this Region to the union of itself and the specified path.
     * @param path the graphics path to unify with this Region.
     */
    public void union(ArcPath path) {
        area.add(new Area(path.getPath()));
    }

    public void xor(ArcPath path) {
        area.exclusiveOr(new Area(path.getPath()));
    }

    public boolean containsPoint(Point point) {
        return area.contains(point.toAwtPoint());
    }

    public boolean containsRectangle(FloatRectangle rect) {
        return area.contains(rect.getBounds());
    }

    /**
     * Matches only the exact sentinel square; any transformed or intersected infinite region no
     * longer counts as infinite.
     */
    private boolean isInfinite(Rectangle2D rect) {
        return rect.equals(negInfRect);
    }

    public static Assembly GetAssembly() {
        return new System_Drawing();
    }
}

/*
 * Holds four integer sides as a value type. It is copied with copy or assign, compared side by
 * side, and hashed from all four sides. Constructors and set take the sides in left, top, right,
 * bottom order, which differs from the order the fields are declared in.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class Layout extends ValueType
{
  public Layout(int v)
  {
    // The same value goes on every side, e.g. Layout(5) gives 5, 5, 5, 5.
    setAll(v);
}
  public Layout(int pLeft, int pTop, int pRight, int pBottom)
  {
    set(pLeft, pTop, pRight, pBottom);
}
  public Layout()
  {
    setToZero();
}
  public int getLeft()
  {
    return left;
}
  public void setLeft(int value)
  {
    left = value;
}
  public int getRight()
  {
    return right;
}
  public void setRight(int value)
  {
    right = value;
}
  public int getTop()
  {
    return top;
}
  public void setTop(int value)
  {
    top = value;
}
  public int getBottom()
  {
    return bottom;
}
  public void setBottom(int value)
  {
    bottom = value;
}
  /**
   * Copies all four sides into this instance and returns this for chaining; a null argument throws
   * NullPointerException.
   */
  public Layout assign(Layout value)
  {
    left = value.left;
    top = value.top;
    right = value.right;
    bottom = value.bottom;
    return this;
}
  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object rhs)
  {
    // The cast throws ClassCastException when rhs is not a Layout.
    return assign((Layout) rhs);
}
  public Layout copy()
  {
    return new Layout(left, top, right, bottom);
}
  public static Layout[] createArray(int size)
  {
    Layout[] rv = new Layout[size];
// Every slot gets its own zero Layout, so no element is null and no two share an instance; a
// negative size throws NegativeArraySizeException.
for (int i = 0; i < size; ++i)
{
  rv[i] = new Layout();
}
return rv;
}
  @Override
  protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
  {
    if (obj == null) return false;
if (!(obj instanceof Layout)) return false;
// The same reference is equal at once; otherwise all four sides must match.
if (this == obj) return true;
Layout r = (Layout) obj;
return left == r.left && top == r.top && right == r.right && bottom == r.bottom;
}
  /**
   * Built from the four sides, so equal layouts hash alike.
   */
  @Override
  protected int computeHashCode()
  {
    // e.g. Layout(1,2,3,4) gives 0x04030201; a side above 255 or below zero spills into the other
    // sides' bits, so different layouts can share a hash and equalsValue decides.
    return left ^ (top << 8) ^ (right << 16) ^ (bottom << 24);
}
  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object obj)
  {
    return equalsValue(obj);
}
  public void setAll(int v)
  {
    left = top = right = bottom = v;
}
  public void set(int pLeft, int pTop, int pRight, int pBottom)
  {
    left = pLeft;
top = pTop;
right = pRight;
bottom = pBottom;
}
  public void setToZero()
  {
    setAll(0);
}
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
}
  private int left;
  private int right;
  private int top;
  private int bottom;
    /**
     * All sides are zero, and every use of Layout.Empty reaches this one instance.
     */
    public static final Layout Empty;
    static
    {
        Empty = new Layout();
    }
  @Override
  public ValueType copyValue() {
    return copy();
}

}

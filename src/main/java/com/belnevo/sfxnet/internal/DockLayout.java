package com.belnevo.sfxnet.internal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Docks children to the edges of their parent. Children are docked in reverse z-order (the last
 * child first): Top and Bottom keep their height and take the full remaining width, Left and
 * Right keep their width and take the full remaining height, and Fill takes what is left.
 * Children with no dock style keep their own bounds.
 */
public class DockLayout implements LayoutManager2
{
	/**
	 * The dock style of each docked child. A child missing here is not docked.
	 */
	private final Map<Component, DockStyle> styles = new HashMap<Component, DockStyle>();
	/**
	 * The size of each child before docking stretched it.
	 */
	private final Map<Component, Dimension> ownSizes = new HashMap<Component, Dimension>();
	/**
	 * The size this layout last gave each child.
	 */
	private final Map<Component, Dimension> laidOut = new HashMap<Component, Dimension>();

	/**
	 * If a child's size differs from the size last set here, something else resized it, and that
	 * size becomes its own size. Otherwise the remembered own size is kept. For example, a Top
	 * child of 100x20 stretched to 300x20 still counts as 100 wide on the next pass.
	 */
	private Dimension ownSize(Component c)
	{
		Dimension set = laidOut.get(c);
		if (set == null || !set.equals(c.getSize()) || !ownSizes.containsKey(c))
		{
			ownSizes.put(c, c.getSize());
		}
		return ownSizes.get(c);
	}

	public DockLayout()
	{
	}

	/**
	 * Sets or changes the dock style of a child; None takes it out of docking.
	 */
	public void dockComponent(Component component, DockStyle style)
	{
		// Null undocks the child too.
		if (style == null || style == DockStyle.None)
		{
			styles.remove(component);
			ownSizes.remove(component);
			laidOut.remove(component);
		}
		else
		{
			styles.put(component, style);
		}
		if (component.getParent() != null)
		{
			// The parent lays out again with the new style.
			component.getParent().invalidate();
		}
	}

	public void addLayoutComponent(Component component, Object constraints)
	{
		if (constraints instanceof DockStyle)
		{
			dockComponent(component, (DockStyle)constraints);
		}
	}

	/**
	 * String constraints are ignored. Only a DockStyle constraint docks a child.
	 */
	public void addLayoutComponent(String name, Component component)
	{
	}

	public void removeLayoutComponent(Component component)
	{
		styles.remove(component);
		ownSizes.remove(component);
		laidOut.remove(component);
	}

	public void layoutContainer(Container parent)
	{
		Insets insets = parent.getInsets();
		int left = insets.left;
		int top = insets.top;
		int right = parent.getWidth() - insets.right;
		int bottom = parent.getHeight() - insets.bottom;

		// The last child claims its edge first, so earlier children get what is left.
		for (int i = parent.getComponentCount() - 1; i >= 0; i--)
		{
			Component c = parent.getComponent(i);
			DockStyle style = styles.get(c);
			if (style == null || !c.isVisible())
			{
				continue;
			}
			// Clamped at 0 so that crossed edges never give a negative size.
			int w = Math.max(0, right - left);
			int h = Math.max(0, bottom - top);
			switch (style)
			{
				case Top:
					// Capped at the space left. For example, own height 50 with 30 remaining gives
					// 30.
					h = Math.min(ownSize(c).height, h);
					c.setBounds(left, top, w, h);
					top += h;
					break;
				case Bottom:
					h = Math.min(ownSize(c).height, h);
					c.setBounds(left, bottom - h, w, h);
					bottom -= h;
					break;
				case Left:
					w = Math.min(ownSize(c).width, w);
					c.setBounds(left, top, w, h);
					left += w;
					break;
				case Right:
					w = Math.min(ownSize(c).width, w);
					c.setBounds(right - w, top, w, h);
					right -= w;
					break;
				case Fill:
					// Fill does not shrink the remaining area, so a second Fill child lands on the
					// same area.
					c.setBounds(left, top, w, h);
					break;
				default:
					break;
			}
			// Lets ownSize tell a size set here from a resize made elsewhere.
			laidOut.put(c, c.getSize());
		}
	}

	/**
	 * Built from the innermost child outwards: each edge child adds its height or width, and Fill
	 * adds its preferred size.
	 */
	public Dimension preferredLayoutSize(Container parent)
	{
		int w = 0;
		int h = 0;
		// Only sums and maxima are built, so the order of the children does not matter here.
		for (int i = 0; i < parent.getComponentCount(); i++)
		{
			Component c = parent.getComponent(i);
			DockStyle style = styles.get(c);
			if (style == null || !c.isVisible())
			{
				continue;
			}
			// Edge children count their current size, Fill its preferred size.
			Dimension size = style == DockStyle.Fill ? c.getPreferredSize() : c.getSize();
			switch (style)
			{
				case Top:
				case Bottom:
					h += size.height;
					w = Math.max(w, size.width);
					break;
				case Left:
				case Right:
					w += size.width;
					h = Math.max(h, size.height);
					break;
				default:
					w = Math.max(w, size.width);
					h = Math.max(h, size.height);
					break;
			}
		}
		Insets insets = parent.getInsets();
		return new Dimension(w + insets.left + insets.right, h + insets.top + insets.bottom);
	}

	public Dimension minimumLayoutSize(Container parent)
	{
		Insets insets = parent.getInsets();
		// Only the insets, because docked children may shrink to zero.
		return new Dimension(insets.left + insets.right, insets.top + insets.bottom);
	}

	public Dimension maximumLayoutSize(Container target)
	{
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	}

	public float getLayoutAlignmentX(Container target)
	{
		// Centred on both axes.
		return 0.5f;
	}

	public float getLayoutAlignmentY(Container target)
	{
		return 0.5f;
	}

	public void invalidateLayout(Container target)
	{
	}
}

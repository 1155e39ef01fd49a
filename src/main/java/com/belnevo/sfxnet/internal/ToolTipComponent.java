package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Graphics2D;
import java.awt.Paint;
import java.util.ArrayList;

import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/// <summary>
/// Implementation of a tooltip control.
/// </summary>
public class ToolTipComponent extends com.belnevo.sfxnet.internal.DesignComponent implements java.io.Serializable
{
    private boolean active = false;
    /**
     * Only the base delay is stored. The other three delays are derived from it by updateDelays.
     */
    private int baseDelay = 500;
    private int dismissDelay = 1000;
    private int initialDelay = 100;
    private int reshowDelay = 100;
    private boolean tooltipEnabled = true;
    /**
     * Public and mutable. The show methods clear it, while onHide and setActive(false) set it.
     */
    public boolean dismissed = false;
    public boolean suppressed = false;
    public String text;
    public java.awt.Point location;
    Color background;
    Color foreground;
    
    
    private ToolTipPanel panel;
    
    @SuppressWarnings("serial")
	public static class ToolTipPanel extends JToolTip
    {
    	private ToolTipComponent owner;
    	public ToolTipPanel(ToolTipComponent owner)
    	{
    		 this.owner = owner;
    		 // Non-opaque, so Swing paints nothing under it. Its own draw fills the background.
    		 setOpaque(false);
    	}
    	
    	@Override
    	protected void paintComponent(java.awt.Graphics g)
        {
            // A copy of the Graphics is passed in, so owner.draw can change paint state without
            // affecting the caller. The copy is not disposed here.
            owner.draw((Graphics2D)g.create());
        }
    	
    	@Override
    	public java.awt.Dimension getPreferredSize()
    	{
    		// The preferred size comes only from the size handlers. With none registered it is 0
    		// by 0.
    		return owner.computeSize();
    	}
    }
    
    public ToolTipPanel getPanel()
    {
    	return panel;
    }
    
    /*
     * Gets the background color of this control.
     * Getter
     */
    public Color getBackground() {return background;}

    /*
     * Sets the background color of this control.
     * Setter
     */
    public void setBackground(Color value) 
    {
    	background = value;
    	// A null value throws here, before the panel is updated but after the field is set.
    	getPanel().setBackground(value.toAwtColor());
    }

    /*
     * Gets the foreground color of this control.
     * Getter
     */
    public Color getForeground() {return foreground;}

    /*
     * Sets the foreground color of this control.
     * Setter
     */
    public void setForeground(Color value) 
    {
        foreground = value;
        getPanel().setForeground(value.toAwtColor());
    }
    
    /// <summary>
    /// Creates a new instance of the <see cref="ToolTipComponent"/> class.
    /// </summary>
    public ToolTipComponent()
    {
    	// The panel must exist before any colour setter runs, because the setters use getPanel().
    	panel = new ToolTipPanel(this);
    	background = Color.Resolver.getNETObject(panel.getBackground());
    	foreground = Color.Resolver.getNETObject(panel.getForeground());
        updateDelays();
    }

    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is suppressed.
    /// </summary>
    public boolean isSuppressed() {return suppressed;}
    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is suppressed.
    /// </summary>
    public void setSuppressed(boolean value) {suppressed = value;}

    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is animated.
    /// </summary>
    public boolean isAnimated() {return false;}
    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is animated.
    /// </summary>
    public void setAnimated(boolean value) {}

    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is fading.
    /// </summary>
    public boolean isFading() {return false;}
    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is fading.
    /// </summary>
    public void setFading(boolean value) {}

    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is active.
    /// </summary>
    public boolean isActive() {return active;}
    /// <summary>
    /// Gets or sets a value indicating whether the tooltip is active.
    /// </summary>
    public void setActive(boolean value)
    {
        active = value;
        // Deactivating also marks the tooltip as dismissed, and activating clears that mark.
        dismissed = !value;
    }

    /// <summary>
    /// Sets the base tooltip delay.
    /// </summary>
    public void setBaseDelay(int value)
    {
        baseDelay = value;
        updateDelays();
    }

    private void updateDelays()
    {
        // For example, a base of 500 gives a dismiss delay of 5000, an initial delay of 500, and a
        // reshow delay of 100 (integer division).
        dismissDelay = 10 * baseDelay;
        initialDelay = baseDelay;
        reshowDelay = baseDelay / 5;
    }

    /// <summary>
    /// Gets the period of time the ToolTip remains visible if the pointer is stationary on a ToolTip Target.
    /// </summary>
    public int getDismissDelay() {return dismissDelay;}
    /// <summary>
    /// Sets the period of time the ToolTip remains visible if the pointer is stationary on a ToolTip Target.
    /// </summary>
    public void setDismissDelay(int value) {dismissDelay = value;}

    /// <summary>
    /// Gets or sets the length of time that the pointer must remain stationary on a ToolTip Target before the ToolTip window is displayed.
    /// </summary>
    public int getInitialDelay() {return initialDelay;}
    /// <summary>
    /// Gets or sets the length of time that the pointer must remain stationary on a ToolTip Target before the ToolTip window is displayed.
    /// </summary>
    public void setInitialDelay(int value) {initialDelay = value;}

    /// <summary>
    /// Gets or sets the length of time that must transpire before a subsequent ToolTip window appears, as the pointer is moved from one ToolTip Target to another.
    /// </summary>
    public int getReshowDelay() {return reshowDelay;}
    /// <summary>
    /// Gets or sets the length of time that must transpire before a subsequent ToolTip window appears, as the pointer is moved from one ToolTip Target to another.
    /// </summary>
    public void setReshowDelay(int value) {reshowDelay = value;}

    /// <summary>
    /// Gets or sets a value that can be used to determine whether the ToolTip Text is displayed.
    /// </summary>
    public boolean isTooltipEnabled() {return tooltipEnabled;}
    /// <summary>
    /// Gets or sets a value that can be used to determine whether the ToolTip Text is displayed.
    /// </summary>
    public void setTooltipEnabled(boolean value)
    {
        tooltipEnabled = value;
        // Changing the enabled flag, in either direction, clears the dismissed mark.
        dismissed = false;
    }

    @Override
    protected void reset2(boolean disposed)
    {
        initialDelay = 0;
        active = false;
        tooltipEnabled = false;
        dismissDelay = 0;
        reshowDelay = 0;
        location = null;
        text = null;
        sizeHandlers.clear();
        // The handler lists become null, so addDrawHandler, addSizeHandler, draw and computeSize
        // throw after reset.
        sizeHandlers = null;
        drawHandlers.clear();
        drawHandlers = null;
        background = null;
        foreground = null;
        super.reset2(disposed);
    }

    /// <summary>
    /// Event handler.
    /// </summary>
    public void onHide(WinFormsAssemblyProvider target)
    {
    	dismissed = true;
		// This switches off Swing's shared ToolTipManager for the whole application, not just for
		// this target.
		ToolTipManager.sharedInstance().setEnabled(false);
    }

    /// <summary>
    /// Shows a tooltip panel.
    /// </summary>
    public void show(String text, WinFormsAssemblyProvider target, int x, int y) {
    	setText(text);
    	location = new java.awt.Point(x,y);
    	dismissed = false;
    	
    	// The colours start as the tooltip's own; after reset they are null, and this throws.
    	getPanel().setBackground(background.toAwtColor());
        getPanel().setForeground(foreground.toAwtColor());
        
        // The delays are pushed into the shared manager, which affects every Swing tooltip.
        ToolTipManager manager = ToolTipManager.sharedInstance();
        manager.setInitialDelay(initialDelay);
        manager.setDismissDelay(dismissDelay);
        manager.setReshowDelay(reshowDelay);
        manager.setEnabled(true);

        // Only Control targets are bound to this tooltip. Other targets get the delays and
        // position but no binding.
        if (target instanceof Control) {
        	((Control)target).setToolTipInfo(this);
        }
        
        // The result is discarded. This still runs the size handlers once.
        computeSize();
        
        getPanel().repaint();
    }
    
    /// <summary>
    /// Refreshes a tooltip.
    /// </summary>
    public void refresh()
    {
    	// No-op.
    }

    private void setText(String text){
    	// Null and empty text are both stored as null.
    	if (com.belnevo.sfxnet.System.String.isNullOrEmpty(text))
    		this.text = null;
    	else
    		this.text = text;
    }
    
    public void showFor(com.belnevo.sfxnet.System.Windows.Forms.Control control, String text)
    {
    	setText(text);
    	dismissed = false;
    	// This skips the delay, colour and manager setup done by show, and uses whatever the
    	// shared manager already has.
    	control.setToolTipInfo(this);
    }

    /// <summary>
    /// Shows a tooltip panel at the specified point.
    /// </summary>
    public void showAtPoint( String text, WinFormsAssemblyProvider target, com.belnevo.sfxnet.System.Drawing.Point point)
    {
    	show(text, target, point.x, point.y);
    }


    private ArrayList<DrawHandler> drawHandlers = new ArrayList<>();
    public  void addDrawHandler(DrawHandler value) {drawHandlers.add(value);}
    public  void removeDrawHandler(DrawHandler value) {drawHandlers.remove(value);}
    private ArrayList<SizeHandler> sizeHandlers = new ArrayList<>();
    public  void addSizeHandler(SizeHandler value) {sizeHandlers.add(value);}
    public  void removeSizeHandler(SizeHandler value) {sizeHandlers.remove(value);}

    protected void draw(Graphics2D g)
    {
    	fillBackground(g);
        // The rectangle uses the panel's position in its parent, not the origin of g.
        Rectangle r = new Rectangle(panel.getX(), panel.getY(), panel.getWidth(), panel.getHeight());
        Graphics graphics = new com.belnevo.sfxnet.System.Drawing.Graphics(g);
        DrawEventArgs e = new DrawEventArgs(r, graphics);
        for(DrawHandler drawHandler : drawHandlers) {
        	drawHandler.Invoke(this, e);
        }	
    }
    
    private void fillBackground(Graphics2D g)
    {
    	Paint originalPaint = g.getPaint();
        // A null background throws here during painting.
        g.setPaint(background.toAwtColor());
        g.fill(getPanel().getBounds());
        // The caller's paint is restored, so handlers see the original paint.
        g.setPaint(originalPaint);
    }
    
    
    protected java.awt.Dimension computeSize()
    {
        Size size = new Size(0,0);
        // The last size handler determines the resulting size.
        for(SizeHandler sizeHandler : sizeHandlers) 
        {
        	SizeEventArgs e = new SizeEventArgs();
            sizeHandler.Invoke(this, e);
            size = e.getSize();
        }
        
        // With no size handlers the result is 0 by 0.
        return size.toAwtDimension();
    }

    public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}
    
    private static final long serialVersionUID = -2101262510162852733L;
	private void writeObject( java.io.ObjectOutputStream ostream ) throws java.io.IOException
	{
		ostream.writeByte(0x01);
		// The primitives are written boxed with writeObject, so readObject must cast them back to
		// Boolean or Integer in the same order.
		ostream.writeObject(active);
		ostream.writeObject(baseDelay);
		ostream.writeObject(dismissDelay);
		ostream.writeObject(initialDelay);
		ostream.writeObject(reshowDelay);
		ostream.writeObject(tooltipEnabled);
		// Only this field is written as a raw boolean, and readBoolean must match it.
		ostream.writeBoolean(dismissed);
		ostream.writeObject(text);
		// The colours, handlers and panel are not written. After reading, panel is recreated and the
		// handler lists are empty.
		ostream.writeObject(location);
	}
	private void readObject( java.io.ObjectInputStream istream ) throws java.io.IOException, ClassNotFoundException
	{
		// The version byte is not checked.
		int varVersion = istream.readByte();
		active = (Boolean)istream.readObject();
		baseDelay = (Integer)istream.readObject();
		dismissDelay = (Integer)istream.readObject();
		initialDelay = (Integer)istream.readObject();
		reshowDelay = (Integer)istream.readObject();
		tooltipEnabled = (Boolean)istream.readObject();
		dismissed = istream.readBoolean();
		text = (String)istream.readObject();
		location = (java.awt.Point)istream.readObject();
		panel = new ToolTipPanel(this);
		drawHandlers = new ArrayList<>();
		sizeHandlers = new ArrayList<>();
	}
}

/*
 * Adapts an AWT Container, by default a private Surface JComponent, into a control object with a
 * child collection, bounds, colors, layout suspension and lists of event handlers. The nested
 * handler classes listen on the native component and turn AWT mouse, key, focus, component,
 * property and hierarchy events into the on* methods, which invoke the matching handler lists. A
 * suspend counter shared by suspendLayout, resumeLayout and performLayout holds back layout,
 * painting and several events while it is above zero. Surface paints by calling paint, which wraps
 * the Graphics and runs the background, the paint handlers and the rubber bands in that order.
 * ControlCollection keeps its item list in step with the native children, and custom serialization
 * stores the native component, the children and some handler lists and rebuilds the rest.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.IntPtr;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ToolTipComponent;
import com.belnevo.sfxnet.internal.ValueEventArgs;
import com.belnevo.sfxnet.internal.ActionEventArgs;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.DockLayout;
import com.belnevo.sfxnet.internal.DesignComponent;
import com.belnevo.sfxnet.internal.DescriptorHolder;
import com.belnevo.sfxnet.internal.Delegate;
import com.belnevo.sfxnet.internal.SystemColors;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.PopupMenuHost;
import com.belnevo.sfxnet.internal.ControlEventArgs;
import com.belnevo.sfxnet.internal.RubberBandPainter;
import com.belnevo.sfxnet.internal.NativeWindowClass;
import com.belnevo.sfxnet.internal.ImageCursor;
import com.belnevo.sfxnet.internal.DockStyle;
import com.belnevo.sfxnet.internal.DialogHost;
import com.belnevo.sfxnet.internal.Marker2;
import com.belnevo.sfxnet.internal.WinFormsAssemblyProvider;
import com.belnevo.sfxnet.internal.BoundsEventArgs;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.KeyEventHandler;
import com.belnevo.sfxnet.internal.KeyPressEventHandler;
import com.belnevo.sfxnet.internal.KeyPressEventArgs;
import com.belnevo.sfxnet.internal.EmptyValue2;
import com.belnevo.sfxnet.internal.Layout;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.PaintEventHandler;
import com.belnevo.sfxnet.internal.ContainerBase;
import com.belnevo.sfxnet.System.Collections.CollectionBase;

import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JToolTip;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.MouseInputAdapter;

/**
 * Every property reads or writes the native Container from getNativeComponent, so a control's
 * state lives mostly in AWT. The few Java-side fields below cover what AWT has no place for:
 * handler lists, colorSet, dock, text, layout suspension and the painted and activated flags.
 */
public class Control extends DesignComponent implements DescriptorHolder, Disposable, Marker2, WinFormsAssemblyProvider, Serializable {

    /**
     * The single native component behind this control. It is set by initialize, either to the
     * given container or to a new Surface, and by readObject. Nearly every method goes through it.
     */
    private Container container;
    private transient Image backgroundImage;
    /**
     * Children of this control, created in initialize. reset2 sets it to null.
     */
    private ControlCollection controls;
    /**
     * Set by ControlCollection.addToContainer when this control is added. Otherwise
     * getParentControl fills it lazily by wrapping the native parent.
     */
    private Control parentControl;
    private ToolTipComponent toolTipInfo;
    private com.belnevo.sfxnet.System.Object tag;
    private ControlBindingsCollection bindings;
    private Layout margin = new Layout();
    private Layout padding = null;
    private int dock = 0;
    private String text;
    /**
     * Nesting depth of suspendLayout calls. While it is above zero, paint, onPaint, repaint2,
     * raiseHandlers and the resize, visible and property handlers skip their work, and
     * performLayout does not validate.
     */
    private short suspendCount = 0;
    private boolean initialized = false;
    private boolean doubleBuffered = true;
    /**
     * Set by onPainted. Until it is true, repaint2 and repaintRect only invalidate and do not
     * repaint.
     */
    private boolean painted = false;
    private boolean activated = false;
    private boolean disposed = false;
    private boolean autoSize = false;
    /**
     * When it is 1, autoSizeContainer keeps the current size as a lower bound, so auto-size can
     * grow the control but not shrink it.
     */
    private int autoSizeMode = 0;
    /**
     * Read by onPaintBackground: 3 stretches the background image over the client rectangle, and
     * any other value draws it at its natural size at (0, 0).
     */
    private int backgroundImageLayout = 0;

    /**
     * Leaves every field at its declared default. There is no container and no child collection,
     * and no listeners are hooked, so most methods cannot be used until initialize runs.
     */
    public Control(int dummy) {
    }

    public Control() {
        // A null container makes initialize create a Surface owned by this control.
        this(null);
    }

    public Control(Container container) {
        this(container, false);
    }

    /**
     * With empty true, only the container and the child collection are set up. Resolver and
     * getParentControl use this to wrap an existing AWT container without renaming it, resizing it
     * or adding listeners.
     */
    public Control(Container container, boolean empty) {
        initialize(container, empty);
    }

    public void initialize(Container container) {
        initialize(container, false);
    }

    /**
     * The setup steps run between suspendLayout and resumeLayoutInternal(false), so the counter
     * ends at zero without a layout pass. For a Surface the first suspend disables its events, and
     * these stay disabled until a later performLayout runs with the counter at zero, for example
     * the one run from HierarchyHandler once the control is showing.
     */
    public void initialize(Container container, boolean empty) {
        if (container != null) {
            this.container = container;
        } else {
            this.container = new Surface(this);
        }

        controls = new ControlCollection(this);

        if (!empty) {
            suspendLayout();

            // The name is the runtime class's simple name plus the shared counter. The first
            // control made in a process gets a suffix of 10000 and the next one 10001, whatever
            // their classes, for example "Control10000" and then "Button10001".
            getNativeComponent().setName(makeDefaultName(getClass()));

            // getFallbackSize can be overridden, so subclasses choose their own starting size.
            getNativeComponent().setSize(getFallbackSize().toAwtDimension());
            createHandlers();
            hookEvents();
            // The hierarchy listener is added once here and removed only in reset2. The other
            // listeners come and go with hookEvents and unhookEvents as the control starts and
            // stops showing.
            getNativeComponent().addHierarchyListener(hierarchyHandler);

            resumeLayoutInternal(false);
        }
    }
    /**
     * A static counter shared by all controls that only increases. readObject overwrites it with
     * the value stored in the stream.
     */
    private static int instanceCounter = 10000;

    private static String makeDefaultName(Class type) {
        return type.getSimpleName() + String.valueOf(instanceCounter++);
    }

    /**
     * Each call makes new adapter objects bound to this control. initialize and readObject call it
     * before hookEvents, because hookEvents registers these fields as listeners and would fail on
     * nulls.
     */
    private void createHandlers() {
        focusHandler = new FocusHandler(this);
        mouseHandler = new MouseHandler(this);
        keyHandler = new KeyHandler(this);
        componentHandler = new ComponentHandler(this);
        propertyHandler = new PropertyHandler(this);
        hierarchyHandler = new HierarchyHandler(this);
    }

    public Rectangle getBoundsRectangle() {
        // AWT bounds are in the parent's coordinates, so the location is relative to the parent
        // and not to the screen.
        return Rectangle.Resolver.getNETObject(getNativeComponent().getBounds());
    }

    public void setBoundsRectangle(Rectangle value) {
        java.awt.Rectangle rect = value.toAwtRectangle();
        // The work goes through updateBounds, which does nothing when the rectangle equals the
        // current bounds. Otherwise it applies all four values and runs a layout pass.
        updateBounds(rect.x, rect.y, rect.width, rect.height);
    }

    public String getAccessibleDescription() {
        return getNativeComponent().getAccessibleContext().getAccessibleDescription();
    }

    public void setAccessibleDescription(String value) {
        getNativeComponent().getAccessibleContext().setAccessibleDescription(value);
    }

    public String getAccessibleName() {
        return getNativeComponent().getAccessibleContext().getAccessibleName();
    }

    public void setAccessibleName(String value) {
        getNativeComponent().getAccessibleContext().setAccessibleName(value);
    }

    public boolean isScrollable() {
        return false;
    }

    public void setSelectable(boolean value) {
    }

    public Size getDefaultSize() {
        return new Size();
    }

    protected boolean isCreated() {
        return initialized;
    }

    protected void setCreated(boolean value) {
        initialized = value;
    }

    public int getBorderWidth() {
        return 0;
    }

    public void setBorderWidth(int value) {

    }

    public boolean isAutoSize() {
        return autoSize;
    }

    public void setAutoSize(boolean value) {
        autoSize = value;
    }

    /**
     * AWT inherits a background from the parent chain. getDefaultBackColor is used only when
     * neither this component nor any ancestor has one set.
     */
    public com.belnevo.sfxnet.System.Drawing.Color getBackColor() {
        java.awt.Color color = getNativeComponent().getBackground();
        if (color != null) {
            return new com.belnevo.sfxnet.System.Drawing.Color(color);
        }
        return getDefaultBackColor();
    }

    /**
     * Set only by setBackColorByUser. Once it is true, applyParentBackColor and
     * onParentBackColorChanged stop copying the parent's color onto this control.
     */
    private boolean colorSet = false;

    public void setBackColor(com.belnevo.sfxnet.System.Drawing.Color value) {
        applyBackColor(value);
    }

    public void setBackColorByUser(com.belnevo.sfxnet.System.Drawing.Color value) {
        applyBackColor(value);
        colorSet = true;
    }

    /**
     * The native background changes and onChanged fires only when the new color differs from the
     * current one. Children are notified either way, and each child without a user color copies
     * this color and passes it on to its own children, so a change spreads through the whole
     * subtree. value must be non-null because toAwtColor is called on it.
     */
    private void applyBackColor(com.belnevo.sfxnet.System.Drawing.Color value) {
        ActionEventArgs ea = new ActionEventArgs(new ChangeEvent(this));
        if (!getBackColor().toAwtColor().equals(value.toAwtColor())) {
            getNativeComponent().setBackground(value.toAwtColor());
            onChanged(ea);
        }
        for (int i = 0; i < controls.getCount(); ++i) {
            controls.getItem(i).onParentBackColorChanged(ea);
        }
    }

    public Image getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(Image value) {
        backgroundImage = value;
    }
    private BindingContext bindingContext = new BindingContext();

    public BindingContext getBindingContext() {
        return bindingContext;
    }

    public int getBackgroundImageLayout() {
        return backgroundImageLayout;
    }

    public void setBackgroundImageLayout(int value) {
        backgroundImageLayout = value;
    }

    public void setBindingContext(BindingContext value) {
        bindingContext = value;
    }

    public boolean isTabStop() {
        return false;
    }

    public void setTabStop(boolean value) {
    }

    public boolean isFocusable() {
        return false;
    }

    public void setFocusable(boolean value) {
    }

    /**
     * The rectangle keeps the full size of the bounds and only moves to (0, 0). No border or
     * insets are taken off, so bounds (10, 20, 80, 30) give (0, 0, 80, 30).
     */
    public Rectangle getClientRectangle() {
        java.awt.Rectangle native_rect = new java.awt.Rectangle(getNativeComponent().getBounds());
        native_rect.x = 0;
        native_rect.y = 0;
        return Rectangle.Resolver.getNETObject(native_rect);
    }

    public Size getClientSize() {
        return getClientRectangle().getSize();
    }

    public void applySize(Size size) {
        getNativeComponent().setSize(size.getWidth(), size.getHeight());
    }

    public void onLayoutEvent(PopupMenuHost e) {
    }

    public ControlCollection getControls() {
        return controls;
    }

    public ImageCursor getCursorValue() {
        return new ImageCursor(getNativeComponent().getCursor());
    }

    public void setCursorValue(ImageCursor value) {
        getNativeComponent().setCursor(value.getCursor());
    }

    public ControlBindingsCollection getBindings() {
        // Created on first request and then reused.
        if (bindings == null) {
            bindings = new ControlBindingsCollection(this);
        }
        return bindings;
    }

    public static com.belnevo.sfxnet.System.Drawing.Color getDefaultBackColor() {
        return SystemColors.getControl();
    }

    public Size getFallbackSize() {
        return Size.DEFAULT;
    }

    public int getDock() {
        return dock;
    }

    /**
     * The value is stored before any checks, so a dock set before the control has a parent is
     * applied later by ControlCollection.addToContainer. Setting 0 returns at once and leaves any
     * existing docking in the parent's DockLayout unchanged. A non-zero value installs a
     * DockLayout when the parent has no layout manager and throws when it has a different one.
     * dockChangedHandlers are not raised here.
     */
    public void setDock(int value) {
        dock = value;
        if (value == 0) {
            return;
        }
        Container parent = getNativeComponent().getParent();
        if (parent == null) {
            return;
        }
        LayoutManager layout = parent.getLayout();
        if (layout == null) {
            layout = new DockLayout();
        }
        if (!(layout instanceof DockLayout)) {
            throw new InvalidArgumentException("Trying to set docking on unsupported layout");
        }
        parent.setLayout(layout);
        ((DockLayout) layout).dockComponent(getNativeComponent(), DockStyle.DockStyleValue.toEnum(DockStyle.DockStyleValue.ofValue(value)));
    }

    public Color getForeColor() {
        return new Color(getNativeComponent().getForeground());
    }

    public void setForeColor(Color value) {
        getNativeComponent().setForeground(value.toAwtColor());
    }

    /**
     * The parent's collection does the native add and sets parentControl, so the color copy that
     * follows sees the new parent. The copy is skipped if this control has a user color.
     */
    public void setParentControl(Control control) {
        control.getControls().Add(this);
        applyParentBackColor(new EventArgs());
    }

    public void setCurrentSize(Size size) {
        // Flags 12 are 4 | 8, so only width and height are applied. The two zero arguments for x
        // and y are ignored and the location stays as it is.
        setBoundsSpecified(0, 0, size.getWidth(), size.getHeight(), 12);
    }

    public void hide() {
        setVisible(false);
    }

    /**
     * Runs a delegate's method by reflection on whatever thread executes it. The result field
     * carries the return value back to invokeOnEventThread.
     */
    class InvokeTask implements Runnable {

        private Delegate delegate;
        private com.belnevo.sfxnet.System.Object[] args;
        protected com.belnevo.sfxnet.System.Object result;

        InvokeTask(Delegate delegate, com.belnevo.sfxnet.System.Object[] args) {
            this.delegate = delegate;
            this.args = args;
        }

        public void run() {
            result = delegate.getMethod().invoke(delegate.getTarget(), args);
        }
    }

    /**
     * EventQueue.invokeAndWait blocks until the task has run on the AWT event thread, and it
     * throws an Error if called from that thread itself. If the wait is interrupted or the
     * delegate throws, the exception is logged and null is returned, because result was never
     * assigned.
     */
    public com.belnevo.sfxnet.System.Object invokeOnEventThread(Delegate delegate, com.belnevo.sfxnet.System.Object[] args) {
        InvokeTask task = new InvokeTask(delegate, args);
        try {
            EventQueue.invokeAndWait(task);

        } catch (InterruptedException e) {
            Logger.getLogger(Control.class.getName()).log(Level.SEVERE, null, e);
        } catch (InvocationTargetException e) {
            Logger.getLogger(Control.class.getName()).log(Level.SEVERE, null, e);
        }

        return task.result;
    }

    protected boolean shouldHandle(int value) {
        return false;
    }

    protected void onParentChanged(EventArgs e) {
    }

    protected void onDataChanged(ValueEventArgs e) {
    }

    protected void onLoad(EventArgs e) {
    }

    public void onActivated() {
    }

    public void onControlAdded(ControlEventArgs e) {
    }

    public void onControlRemoved(ControlEventArgs e) {
    }

    public void onFontChanged(EventArgs e) {
    }

    /**
     * The enhanced-for loops here and in the other raisers throw ConcurrentModificationException
     * if a handler adds or removes a handler of the same list while the loop runs. The index-based
     * loops, as in onClick, instead also invoke a handler added during the pass.
     */
    public void onFocusGained(EventArgs e) {
        for (EventHandler h : focusGainedHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onRender(EventArgs e) {
    }

    protected void onLayout(EventArgs e) {
    }

    protected void onPaintInvalidated(BoundsEventArgs e) {
    }

    protected void onKeyDown(KeyEventArgs keyEventArgs) {
        for (KeyEventHandler h : keyDownHandlers) {
            h.Invoke(this, keyEventArgs);
        }
    }

    protected void onKeyPress(KeyPressEventArgs keyPressEventArgs) {
        for (KeyPressEventHandler h : keyPressHandlers) {
            h.Invoke(this, keyPressEventArgs);
        }
    }

    protected void onKeyUp(KeyEventArgs keyEventArgs) {
        for (KeyEventHandler h : keyUpHandlers) {
            h.Invoke(this, keyEventArgs);
        }
    }

    public void onFocusLost(EventArgs e) {
        for (EventHandler h : focusLostHandlers) {
            h.Invoke(this, e);
        }
    }

    /**
     * Both lists get the same MouseEventArgs. clickHandlers run first, then mouseClickHandlers.
     */
    protected void onClick(MouseEventArgs e) {
        for (int i = 0; i < clickHandlers.size(); ++i) {
            clickHandlers.get(i).Invoke(this, e);
        }
        for (int i = 0; i < mouseClickHandlers.size(); ++i) {
            mouseClickHandlers.get(i).Invoke(this, e);
        }
    }

    protected void onDoubleClick(MouseEventArgs e) {
        for (EventHandler h : doubleClickHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMouseDown(MouseEventArgs e) {
        for (MouseEventHandler h : mouseDownHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMouseEnter(EventArgs e) {
        for (EventHandler h : mouseEnterHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMouseHover(EventArgs e) {
    }

    protected void onMouseLeave(EventArgs e) {
        for (EventHandler h : mouseLeaveHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMouseMove(MouseEventArgs e) {
        for (MouseEventHandler h : mouseMoveHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMouseUp(MouseEventArgs e) {
        for (MouseEventHandler h : mouseUpHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMouseWheel(MouseEventArgs e) {
    }

    /**
     * locationHandlers run first, through onMoved, and moveHandlers run second. An override of
     * onMoved therefore changes what runs before moveHandlers.
     */
    protected void onLocationChanged(EventArgs e) {
        onMoved(e);
        for (EventHandler h : moveHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onMoved(EventArgs e) {
        for (EventHandler h : locationHandlers) {
            h.Invoke(this, e);
        }
    }

    /**
     * Expects getParentControl to return a control. It is called from setParentControl and from
     * HierarchyHandler when this component's parent changes.
     */
    protected void applyParentBackColor(EventArgs e) {
        if (!colorSet) {
            setBackColor(getParentControl().getBackColor());
        }
    }

    /**
     * Records the size first, so ComponentHandler can skip a later AWT resize event for the same
     * size and the handlers do not run a second time for one change.
     */
    public void onResize(EventArgs e) {
        lastSize = getCurrentSize();
        for (EventHandler h : resizeHandlers) {
            h.Invoke(this, e);
        }
    }

    public void onVisibleChanged(EventArgs e) {
        for (int i = 0; i < visibleChangedHandlers.size(); ++i) {
            visibleChangedHandlers.get(i).Invoke(this, e);
        }
    }

    /**
     * Invokes the same resizeHandlers list as onResize, but without updating lastSize and without
     * the suspend check done in raiseHandlers.
     */
    protected void onSizeChange(EventArgs e) {
        for (int i = 0; i < resizeHandlers.size(); ++i) {
            resizeHandlers.get(i).Invoke(this, e);
        }
    }

    protected void onDockChanged(EventArgs e) {
        for (int i = 0; i < dockChangedHandlers.size(); ++i) {
            dockChangedHandlers.get(i).Invoke(this, e);
        }

    }

    /**
     * Called by the parent's applyBackColor for each child. That is how a parent's color reaches
     * children that have no user color.
     */
    protected void onParentBackColorChanged(EventArgs e) {
        if (!colorSet) {
            setBackColor(getParentControl().getBackColor());
        }
    }

    protected void onChanged(EventArgs e) {
        for (EventHandler h : changedHandlers) {
            h.Invoke(this, e);
        }
    }

    protected void onEnter(EventArgs e) {
    }

    protected void onLeave(EventArgs e) {
    }

    /**
     * Depth-first: children run layout and auto-size before this control runs autoSizeContainer,
     * so this control's union already sees the children's new sizes.
     */
    public void layout() {
        for (int i = 0; i < controls.getCount(); ++i) {
            controls.getItem(i).layout();
        }
        autoSizeContainer();
    }

    /**
     * The starting rectangle is the minimum size at the origin, grown by each child's rectangle
     * and capped at the maximum size. For example, with a minimum of 0x0 and one child at (10, 20)
     * sized 50x30, the union is (0, 0, 60, 50), and a maximum of 40x100 cuts it to 40x50. Both the
     * preferred and the actual size are then set to the result.
     */
    private void autoSizeContainer() {
        if (!autoSize) {
            return;
        }

        Container container = getNativeComponent();
        java.awt.Rectangle bounds = new java.awt.Rectangle(new java.awt.Point(0, 0), getMinimumSize2().toAwtDimension());
        if (autoSizeMode == 1) {
            bounds = bounds.union(new java.awt.Rectangle(0, 0, container.getWidth(), container.getHeight()));
        }
        for (int i = 0; i < controls.getCount(); ++i) {
            Component comp = controls.getItem(i).getNativeComponent();
            boolean haslm = container.getLayout() != null;
            // With a layout manager the child's preferred size is used, because the manager will
            // size the child from it. Without one the child's current width and height are already
            // final.
            int w = haslm ? comp.getPreferredSize().width : comp.getWidth();
            int h = haslm ? comp.getPreferredSize().height : comp.getHeight();
            bounds = bounds.union(new java.awt.Rectangle(comp.getX(), comp.getY(), w, h));
        }
        java.awt.Dimension maxSize = getMaximumSize2().toAwtDimension();
        if (bounds.getWidth() > maxSize.width) {
            bounds.width = maxSize.width;
        }
        if (bounds.getHeight() > maxSize.height) {
            bounds.height = maxSize.height;
        }
        container.setPreferredSize(bounds.getSize());
        container.setSize(bounds.getSize());
    }

    /**
     * layout runs even while suspended. Only the AWT validate and the re-enabling of Surface
     * events wait until the counter is zero.
     */
    public void performLayout() {
        layout();
        if (suspendCount == 0) {
            getNativeComponent().validate();
            if (suspendCount == 0 && container instanceof Surface) {
                ((Surface) container).restoreEvents();
            }
        }
    }

    /**
     * The point is shifted by the control's screen position. For a control at (100, 50) on screen,
     * (130, 70) becomes (30, 20). getLocationOnScreen throws when the component is not showing, so
     * the offset is taken as zero then and the point comes back unchanged. The three converters
     * below use the same rule.
     */
    public com.belnevo.sfxnet.System.Drawing.Point toClientPoint(com.belnevo.sfxnet.System.Drawing.Point value) {
        java.awt.Point offset = getNativeComponent().isShowing() ? getNativeComponent().getLocationOnScreen() : new java.awt.Point(0, 0);
        return new com.belnevo.sfxnet.System.Drawing.Point(value.x - offset.x, value.y - offset.y);
    }

    public com.belnevo.sfxnet.System.Drawing.Point toScreenPoint(com.belnevo.sfxnet.System.Drawing.Point value) {
        java.awt.Point offset = getNativeComponent().isShowing() ? getNativeComponent().getLocationOnScreen() : new java.awt.Point(0, 0);
        return new com.belnevo.sfxnet.System.Drawing.Point(value.x + offset.x, value.y + offset.y);
    }

    public Rectangle toClientRectangle(Rectangle value) {
        java.awt.Point offset = getNativeComponent().isShowing() ? getNativeComponent().getLocationOnScreen() : new java.awt.Point(0, 0);
        Rectangle result = new Rectangle(value.getLocation(), value.getSize());
        result.offset(-offset.x, -offset.y);
        return result;
    }

    public Rectangle toScreenRectangle(Rectangle value) {
        Rectangle result = new Rectangle(value.getLocation(), value.getSize());
        java.awt.Point offset = getNativeComponent().isShowing() ? getNativeComponent().getLocationOnScreen() : new java.awt.Point(0, 0);
        result.offset(new com.belnevo.sfxnet.System.Drawing.Point(offset));
        return result;
    }

    public void redraw() {
        getNativeComponent().repaint();
    }

    public void setDefaultCursor() {
        getNativeComponent().setCursor(Cursor.getDefaultCursor());
    }

    protected void onCreateControl() {
    }

    public void resumeLayout() {
        resumeLayoutInternal(true);
    }

    /**
     * A call with the counter already at zero is ignored, so extra resumes cannot push it below
     * zero. The layout pass runs only on the step that reaches zero, and only if it is asked for.
     */
    public void resumeLayoutInternal(boolean performLayout) {
        if (suspendCount == 0) {
            return;
        }
        --suspendCount;

        if (suspendCount == 0 && performLayout) {
            performLayout();
        }
    }

    protected boolean isSuspended() {
        return suspendCount > 0;
    }

    /**
     * Only the step from 0 to 1 disables Surface events, so nested suspends just count. Each
     * suspend must be matched by a resume before painting and events resume.
     */
    public void suspendLayout() {
        ++suspendCount;

        if (suspendCount == 1 && container instanceof Surface) {
            ((Surface) container).suppressEvents();
        }
    }

    /**
     * The Dimension fields are int, so each scaled value is truncated: a width of 101 scaled by
     * 1.5 becomes 151.
     */
    public void scale(SizeF size) {
        java.awt.Dimension d = getNativeComponent().getSize();
        d.width *= size.getWidth();
        d.height *= size.getHeight();
        getNativeComponent().setSize(d);
    }
    private Size lastSize = null;

    protected int getAutoSizeMode() {
        return autoSizeMode;
    }

    protected void setAutoSizeMode(int value) {
        autoSizeMode = value;
    }

    /**
     * Flags 15 set all four values. relayout runs only when the bounds actually change.
     */
    public void updateBounds(int x, int y, int width, int height) {
        java.awt.Rectangle oldBounds = getNativeComponent().getBounds();
        if (oldBounds.x != x || oldBounds.y != y || oldBounds.width != width || oldBounds.height != height) {
            setBoundsSpecified(x, y, width, height, 15);
            relayout();
        }
    }

    // flags: 1 = x, 2 = y, 4 = width, 8 = height
    protected void setBoundsSpecified(int x, int y, int width, int height, int flags) {
        // Each value whose bit is clear is replaced by the current one before the comparison. With
        // flags 12, arguments (0, 0, 200, 100) and current bounds (5, 5, 80, 40), the target is
        // (5, 5, 200, 100), which differs, so it is applied.
        java.awt.Rectangle oldBounds = getNativeComponent().getBounds();
        if ((flags & 1) == 0) {
            x = oldBounds.x;
        }
        if ((flags & 2) == 0) {
            y = oldBounds.y;
        }

        if ((flags & 4) == 0) {
            width = oldBounds.width;
        }

        if ((flags & 8) == 0) {
            height = oldBounds.height;
        }

        if (oldBounds.x != x || oldBounds.y != y || oldBounds.width != width || oldBounds.height != height) {
            java.awt.Rectangle bounds = computeBounds(getNativeComponent(), x, y, width, height, flags);
            applyBounds(bounds.x, bounds.y, bounds.width, bounds.height);
        }
    }

    /**
     * Flags of 0 return the current bounds unchanged. Coming from setBoundsSpecified, a cleared
     * bit already holds the current value, so the result equals the target computed there.
     */
    private static java.awt.Rectangle computeBounds(Container component, int x, int y, int width, int height, int flags) {
        java.awt.Rectangle bounds = component.getBounds();

        if (flags == 0) {
            return bounds;
        }

        if ((flags & 1) != 0) {
            bounds.x = x;
        }
        if ((flags & 2) != 0) {
            bounds.y = y;
        }
        if ((flags & 4) != 0) {
            bounds.width = width;
        }
        if ((flags & 8) != 0) {
            bounds.height = height;
        }
        return bounds;
    }

    /**
     * Old and new bounds are compared before setBounds, so each event fires only for what really
     * changed, and location events come before size events. When the container is not displayable,
     * onResize is also called directly after onSizeChange, so resizeHandlers are invoked by both
     * calls in that case.
     */
    protected void applyBounds(int x, int y, int w, int h) {
        java.awt.Rectangle old_bounds = getNativeComponent().getBounds();
        boolean moved = (old_bounds.x != x) || (old_bounds.y != y);
        boolean resized = (old_bounds.width != w) || (old_bounds.height != h);

        getNativeComponent().setBounds(x, y, w, h);

        if (moved) {
            onLocationChanged(EventArgs.EMPTY);
        }
        if (resized) {
            onSizeChange(EventArgs.EMPTY);
            if (!container.isDisplayable()) {
                onResize(new ActionEventArgs(new ComponentEvent(getNativeComponent(), this.GetHashCode())));
            }
        }

    }

    protected void relayout() {
        performLayout();
    }
    /**
     * A bit set that starts at 1 and is tested by hasStyle. setStyle only ever adds bits: a call
     * with value false leaves the set as it is.
     */
    private int controlStyles = 1;

    public boolean hasStyle(int state) {
        return (controlStyles & state) != 0;
    }

    protected void setStyle(int state, boolean value) {
        if (value) {
            controlStyles |= state;
            // Setting a state that includes the 0x20000 bit also turns on double buffering, which
            // Surface reports through isDoubleBuffered.
            if ((state & 0x20000) != 0) {
                setDoubleBuffered(true);
            }
        }
    }

    public void setDoubleBuffered(boolean value) {
        doubleBuffered = value;
    }

    public boolean isDoubleBuffered2() {
        return doubleBuffered;
    }

    /**
     * Walks up getParentControl until a DialogHost is found, and returns null if the chain ends
     * first. getParentControl may create wrapper controls on the way, and a JFrame parent becomes
     * a DialogHost, so such a chain ends there.
     */
    public Control getRootControl() {
        Control window = this;
        while (window != null && !(window.isForm())) {
            window = window.getParentControl();
        }
        return window;
    }

    protected boolean isForm() {
        return this instanceof DialogHost;
    }

    /**
     * Does nothing when the native visibility already matches. Showing the control also activates
     * it, which can trigger onPainted and onActivated the first time.
     */
    public void applyVisible(boolean value) {
        if (isVisibleNative() == value) {
            return;
        }
        getNativeComponent().setVisible(value);
        if (value) {
            activate();
        }
    }

    protected boolean isVisibleNative() {
        return getNativeComponent().isVisible();
    }

    public void show() {
        applyVisible(true);
    }

    public void repaintNative() {
        getNativeComponent().repaint();
    }

    protected void onCustomEvent(Holder h) {
    }

    /**
     * Returns a new assembly object on each call.
     */
    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }
    /**
     * One instance is registered as both the mouse and the mouse-motion listener. The 100 ms Swing
     * timer drives hover: press, move, release and enter restart or start it, and drag and exit
     * stop it. A Swing Timer repeats by default, so onMouseHover fires every 100 ms with the last
     * recorded event while the pointer rests inside.
     */
    static class MouseHandler extends MouseInputAdapter {

        private Control owner;
        private MouseEvent lastEvent;
        private static final int TIMER_DELAY = 100;

        private MouseHandler(Control window) {
            this.owner = window;
        }
        ActionListener clickListener = new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                owner.onMouseHover(new MouseEventArgs(lastEvent));
            }
        };

        /**
         * getPoint returns a copy, so converting it to screen coordinates does not change the
         * event. The result goes into the static lastMouseLocation that all controls share.
         */
        private void recordEvent(MouseEvent e) {
            java.awt.Point point = e.getPoint();
            SwingUtilities.convertPointToScreen(point, (owner.getNativeComponent()));
            lastMouseLocation = point;

            lastEvent = e;
        }
        private Timer timer = new Timer(TIMER_DELAY, clickListener);
        boolean moved = true;

        @Override
        public void mousePressed(MouseEvent e) {
            // Only events whose source is this control's own native component are handled.
            if (e.getSource() != owner.getNativeComponent()) {
                return;
            }
            timer.restart();

            recordEvent(e);

            owner.onMouseDown(new MouseEventArgs(e));
            moved = false;
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            moved = true;
            if (e.getSource() != owner.getNativeComponent()) {
                return;
            }
            recordEvent(e);

            timer.restart();

            owner.onMouseMove(new MouseEventArgs(e));
        }

        @Override
        public void mouseReleased(MouseEvent e) {
            if (e.getSource() != owner.getNativeComponent()) {
                return;
            }
            recordEvent(e);

            timer.restart();
            // A click is raised only when the release point is still inside the component. A click
            // count of 2 raises a double click instead of a click, while counts of 1 or 3 raise a
            // click. onMouseUp and then onMouseMove follow in every case.
            if (owner.getNativeComponent().contains(e.getPoint())) {
                if (e.getClickCount() == 2) {
                    owner.onDoubleClick(new MouseEventArgs(e));
                } else {
                    owner.onClick(new MouseEventArgs(e));
                }
            }

            owner.onMouseUp(new MouseEventArgs(e));
            owner.onMouseMove(new MouseEventArgs(e));
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            if (e.getSource() != owner.getNativeComponent()) {
                return;
            }
            timer.stop();

            recordEvent(e);

            // A drag is reported through onMouseMove with the second argument set to true. The
            // repaint runs paint again, which ends with RubberBandPainter.paintAll.
            owner.onMouseMove(new MouseEventArgs(e, true));

            owner.getNativeComponent().repaint();
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            super.mouseEntered(e);

            owner.onMouseEnter(new MouseEventArgs(e));

            recordEvent(e);

            timer.start();
        }

        @Override
        public void mouseExited(MouseEvent e) {
            super.mouseExited(e);
            timer.stop();

            recordEvent(e);

            owner.onMouseLeave(new MouseEventArgs(e));
        }

        /**
         * Stops the hover timer so no hover event fires after the listeners are removed.
         */
        public void reset() {
            timer.stop();
        }
    }

    /**
     * The last pointer position in screen coordinates, written by every control's MouseHandler and
     * read by getLastMouseLocation.
     */
    static Point lastMouseLocation = null;

    /**
     * AWT resize events whose size equals lastSize are dropped, because onResize already ran for
     * that size. Resize and visibility events are also dropped while the owner's layout is
     * suspended.
     */
    public static class ComponentHandler extends ComponentAdapter {

        private Control owner;

        private ComponentHandler(Control owner) {
            this.owner = owner;
        }

        @Override
        public void componentResized(ComponentEvent e) {
            if (owner.lastSize != null && owner.lastSize.Equals(owner.getCurrentSize())) {
                return;
            }
            super.componentResized(e);
            if (!owner.isSuspended()) {
                owner.onResize(new ActionEventArgs(e));
            }
        }

        @Override
        public void componentHidden(ComponentEvent e) {
            super.componentHidden(e);
            if (!owner.isSuspended()) {
                // Visibility changes can reach onVisibleChanged several times: from here, from
                // Surface.setVisible, from PropertyHandler and from HierarchyHandler. Handlers may
                // therefore run more than once for one change.
                owner.onVisibleChanged(new ActionEventArgs(e));
            }
        }

        @Override
        public void componentShown(ComponentEvent e) {
            super.componentShown(e);
            if (!owner.isSuspended()) {
                owner.onVisibleChanged(new ActionEventArgs(e));
            }
        }

        @Override
        public void componentMoved(ComponentEvent e) {
            super.componentMoved(e);
        }
    }

    /**
     * Forwards AWT focus gains and losses to onFocusGained and onFocusLost, wrapped in
     * ActionEventArgs.
     */
    static class FocusHandler extends FocusAdapter {

        private Control owner;

        private FocusHandler(Control owner) {
            this.owner = owner;
        }

        @Override
        public void focusGained(FocusEvent e) {
            owner.onFocusGained(new ActionEventArgs(e));
        }

        @Override
        public void focusLost(FocusEvent e) {
            owner.onFocusLost(new ActionEventArgs(e));
        }
    }

    static class KeyHandler extends KeyAdapter {

        private Control owner;

        private KeyHandler(Control owner) {
            this.owner = owner;
        }

        /**
         * keyTyped raises key-press, except for character 10 (line feed), which is ignored.
         */
        @Override
        public void keyTyped(KeyEvent e) {
            if ((int) e.getKeyChar() == 10) {
                return;
            }
            owner.onKeyPress(new KeyPressEventArgs(e));
        }

        @Override
        public void keyPressed(KeyEvent e) {
            // Key down and key up get new KeyEventArgs built from the AWT event, with no
            // filtering.
            KeyEventArgs args = new KeyEventArgs(e);

            owner.onKeyDown(args);
        }

        @Override
        public void keyReleased(KeyEvent e) {
            KeyEventArgs args = new KeyEventArgs(e);

            owner.onKeyUp(args);
        }
    }

    /**
     * Listens for the whole life of the control and switches the other listeners on and off as it
     * becomes showing or stops showing.
     */
    static class HierarchyHandler implements HierarchyListener {

        private Control owner;

        public HierarchyHandler(Control owner) {
            this.owner = owner;
        }

        public void hierarchyChanged(HierarchyEvent e) {
            long flags = e.getChangeFlags();
            if ((flags & HierarchyEvent.DISPLAYABILITY_CHANGED) == HierarchyEvent.DISPLAYABILITY_CHANGED
                    || (flags & HierarchyEvent.SHOWING_CHANGED) == HierarchyEvent.SHOWING_CHANGED) {

                // When the control becomes displayable and showing, events are hooked and
                // onPainted runs between a suspend and a resume. If that resume brings the counter
                // to zero, performLayout runs, which validates and re-enables Surface events. In
                // every other case the listeners are removed, so a hidden or removed control
                // receives no input events.
                if (owner.getNativeComponent().isDisplayable() && owner.getNativeComponent().isShowing()) {
                    owner.hookEvents();
                    owner.suspendLayout();
                    owner.onPainted();
                    owner.resumeLayout();
                    owner.onVisibleChanged(new ActionEventArgs(new EventObject(owner.getNativeComponent())));

                } else {
                    owner.unhookEvents();
                }
            }
            // Only a change of this component's own parent, not one of an ancestor, re-applies the
            // parent's background color.
            if (((flags & HierarchyEvent.PARENT_CHANGED) == HierarchyEvent.PARENT_CHANGED) && (owner.getNativeComponent().equals(e.getChanged()))) {
                owner.applyParentBackColor(EventArgs.EMPTY);
            }
        }
    }

    static class PropertyHandler implements PropertyChangeListener {

        private Control owner;

        private PropertyHandler(Control owner) {
            this.owner = owner;
        }

        public void propertyChange(PropertyChangeEvent e) {
            if (e.getPropertyName().equals("visible")) {
                if (owner.isSuspended()) {
                    return;
                }
                // Component.getGraphics returns null when the component is not displayable, so
                // this skips visibility changes made before the control is on screen.
                if (owner.getNativeComponent().getGraphics() != null) {
                    owner.onVisibleChanged(new ActionEventArgs(e));
                }
            }
        }
    }
    private FocusAdapter focusHandler;
    private MouseHandler mouseHandler;
    private KeyHandler keyHandler;
    public ComponentHandler componentHandler;
    private PropertyHandler propertyHandler;
    private HierarchyHandler hierarchyHandler;
    /**
     * Guards hookEvents and unhookEvents. AWT accepts the same listener twice and would then
     * deliver each event twice.
     */
    private boolean hooked = false;

    /**
     * Called from initialize, from readObject and from HierarchyHandler each time the control
     * starts showing. The flag makes repeated calls harmless.
     */
    private void hookEvents() {
        if (hooked) {
            return;
        }
        getNativeComponent().addComponentListener(componentHandler);
        
        getNativeComponent().addMouseMotionListener(mouseHandler);
        getNativeComponent().addMouseListener(mouseHandler);
        getNativeComponent().addKeyListener(keyHandler);
        getNativeComponent().addFocusListener(focusHandler);
        getNativeComponent().addPropertyChangeListener(propertyHandler);
        hooked = true;
    }

    private void unhookEvents() {
        if (!hooked) {
            return;
        }
        getNativeComponent().removeComponentListener(componentHandler);
        getNativeComponent().removeMouseListener(mouseHandler);
        getNativeComponent().removeMouseMotionListener(mouseHandler);
        mouseHandler.reset();
        getNativeComponent().removeKeyListener(keyHandler);
        getNativeComponent().removeFocusListener(focusHandler);
        getNativeComponent().removePropertyChangeListener(propertyHandler);
        hooked = false;
    }

    /**
     * disposeItems only empties and drops the item list. The child controls are not reset here,
     * and the native children stay in the container. disposed is set before the base class runs
     * its own reset.
     */
    @Override
    protected void reset2(boolean disposing) {
        unhookEvents();

        getNativeComponent().removeHierarchyListener(hierarchyHandler);

        if (controls != null) {
            controls.disposeItems();
            controls = null;
        }

        disposed = true;
        super.reset2(disposing);
    }

    public boolean isDisposed() {
        return disposed;
    }
    private static final long serialVersionUID = -23897324L;

    /**
     * Wraps the value passed to onCustomEvent.
     */
    public static class Holder {

        public EmptyValue2 value = (EmptyValue2) null;

        public Holder(EmptyValue2 value) {
            this.value = value;
        }
    }

    public boolean isModal() {
        return false;
    }

    public void setModal(boolean value) {
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public boolean isShown() {
        return isVisibleNative();
    }

    public void setVisible(boolean value) {
        this.applyVisible(value);
    }

    /**
     * Walks up the same chain as getRootControl and returns the first DialogHost, or null if there
     * is none.
     */
    public DialogHost getForm() {
        Control tracer = this;
        while (tracer != null) {
            if (tracer instanceof DialogHost) {
                break;
            }
            tracer = tracer.getParentControl();
        }

        return (DialogHost) tracer;
    }

    /**
     * The default native component. It sends painting, visibility, preferred size, double
     * buffering and tooltips back to its owner control.
     */
    public static class Surface extends JComponent {

        /**
         * The mask passed to disableEvents and enableEvents by suppressEvents and restoreEvents.
         */
        private static final long eventMask = 238015L;
        Control owner = null;
        private static final long serialVersionUID = -43297324L;

        public Surface(Control owner) {
            setName("");
            this.owner = owner;
            setOpaque(true);
        }

        public Surface(Control owner, boolean visible) {
            this(owner);
            super.setVisible(visible);
        }

        @Override
        protected void paintComponent(java.awt.Graphics original) {
            // The base painting is skipped only when the owner has both style 2 and style 8192.
            // owner.paint runs in either case.
            if (!owner.hasStyle(2) || !owner.hasStyle(8192)) {
                super.paintComponent(original);
            }
            owner.paint((Graphics2D) original);
        }

        @Override
        public void setVisible(boolean aFlag) {
            boolean old = isVisible();
            super.setVisible(aFlag);

            // The constructor sets the name to an empty string, so the event source is usually the
            // name string, not the Surface.
            PropertyChangeEvent evt = new PropertyChangeEvent(getName() != null ? getName() : this, "visible", old, aFlag);

            owner.onVisibleChanged(new ActionEventArgs(evt));
        }

        @Override
        public java.awt.Dimension getPreferredSize() {
            // If either dimension is zero, the owner's fallback size is used. A size of 0x30
            // therefore reports the fallback size, not 0x30.
            Dimension size = getSize();
            if (size.getWidth() == 0 || size.getHeight() == 0) {
                return owner.getFallbackSize().toAwtDimension();
            }
            return size;
        }

        @Override
        public boolean isDoubleBuffered() {
            return owner.isDoubleBuffered2();
        }

        @Override
        public Point getToolTipLocation(MouseEvent event) {
            // A tooltip location set on the owner overrides Swing's own placement. A dismissed
            // tooltip returns null text, which suppresses it, and a suppressed one uses the
            // owner's panel in place of the standard JToolTip.
            if (owner.toolTipInfo != null && owner.toolTipInfo.location != null) {
                return owner.toolTipInfo.location;
            }
            return super.getToolTipLocation(event);
        }

        @Override
        public String getToolTipText(MouseEvent event) {
            if (owner.toolTipInfo != null) {
                if (owner.toolTipInfo.dismissed) {
                    return null;
                } else {
                    return owner.toolTipInfo.text;
                }

            }
            return super.getToolTipText(event);
        }

        @Override
        public JToolTip createToolTip() {
            if (owner.toolTipInfo != null && owner.toolTipInfo.suppressed) {
                return owner.toolTipInfo.getPanel();
            } else {
                return super.createToolTip();
            }
        }

        /**
         * Called only from the owner's suspendLayout when the counter goes from 0 to 1, and from
         * performLayout when the counter is at zero.
         */
        private void suppressEvents() {
            super.disableEvents(eventMask);
        }

        private void restoreEvents() {
            super.enableEvents(eventMask);
        }

        /**
         * Writes only the owner field of this class; readObject reads it back in the same order.
         */
        private void writeObject(java.io.ObjectOutputStream out)
                throws IOException {
            out.writeObject(owner);
        }

        private void readObject(java.io.ObjectInputStream in)
                throws IOException, ClassNotFoundException {
            owner = (Control) in.readObject();
        }
    }

    /**
     * Paint handlers are skipped while suspended, and also when the control has both style 2 and
     * style 8192, the same test that skips the background fill.
     */
    public void onPaint(PaintEventArgs e) {
        if (isSuspended()) {
            return;
        }
        if (!hasStyle(2) || !hasStyle(8192)) {
            for (PaintEventHandler h : paintHandlers) {
                h.Invoke(this, e);
            }
        }
    }

    public void onPaintBackground(PaintEventArgs e) {
        Graphics graphics = e.getGraphics();
        if (!hasStyle(2) || !hasStyle(8192)) {
            // The background color covers the whole client rectangle before the image is drawn, so
            // the image appears on top of the color.
            graphics.fillRectangle(new SolidBrush(getBackColor()), getClientRectangle());
        }
        if (backgroundImage != null) {
            switch (backgroundImageLayout) {
                case 3:
                    graphics.drawImage(backgroundImage, getClientRectangle());
                    break;
                default:
                    graphics.drawImage(backgroundImage, 0, 0);
                    break;
            }
        }
    }

    /**
     * Handlers draw on a copy of the Swing Graphics, so changes they make to transform, clip or
     * color do not leak into later Swing painting. The copy is disposed in finally even if a
     * handler throws. Rubber bands are painted last so they appear above everything a handler
     * draws.
     */
    public void paint(Graphics2D original) {
        if (isSuspended()) {
            return;
        }
        Graphics2D copy = (Graphics2D) original.create();
        try {
            Graphics graphics = new Graphics(copy);
            Rectangle clip = Rectangle.Resolver.getNETObject(copy.getClipBounds());
            graphics.setTextRenderingMode(0);
            PaintEventArgs e = new PaintEventArgs(graphics, clip);
            onPaintBackground(e);
            onPaint(e);
            RubberBandPainter.paintAll(this, copy);
        } finally {
            copy.dispose();
        }
    }

    public ToolTipComponent getToolTipInfo() {
        return toolTipInfo;
    }

    /**
     * The argument must be non-null because its text is read at once. Only a JComponent, such as a
     * Surface, receives the text.
     */
    public void setToolTipInfo(ToolTipComponent toolTipInfo) {
        this.toolTipInfo = toolTipInfo;
        if (getNativeComponent() instanceof JComponent) {
            ((JComponent) getNativeComponent()).setToolTipText(this.toolTipInfo.text);
        }
    }

    /**
     * Pushes the current tooltip text to the native component again, and expects toolTipInfo to be
     * set.
     */
    protected void applyToolTip() {
        if (getNativeComponent() instanceof JComponent) {
            ((JComponent) getNativeComponent()).setToolTipText(this.toolTipInfo.text);
        }
    }

    /**
     * The field order must match readObject exactly. The leading byte is a format marker that
     * readObject reads and discards. Only these handler lists are stored; readObject sets the
     * other fields back to their initial values.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(1);
        out.writeObject(getNativeComponent());
        out.writeObject(toolTipInfo);
        // instanceCounter is static, so reading any control back resets the naming counter that
        // all controls in the process share.
        out.writeInt(instanceCounter);
        out.writeObject(controls);
        out.writeObject(changedHandlers);
        out.writeObject(clickHandlers);
        out.writeObject(keyUpHandlers);
        out.writeObject(keyDownHandlers);
        out.writeObject(focusLostHandlers);
        out.writeObject(mouseDownHandlers);
        out.writeObject(mouseMoveHandlers);
        out.writeObject(mouseUpHandlers);
        out.writeObject(mouseLeaveHandlers);
        out.writeObject(paintHandlers);
        out.writeObject(resizeHandlers);
    }

    /**
     * Java does not run field initializers for a Serializable class during deserialization, and no
     * defaultReadObject call is made. Fields that are not read here, such as text, dock, autoSize,
     * suspendCount and painted, keep Java's zero, false or null values.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.readByte();
        container = (Container) in.readObject();
        toolTipInfo = (ToolTipComponent) in.readObject();
        instanceCounter = in.readInt();
        controls = (ControlCollection) in.readObject();
        if (controls != null) {
            // ControlCollection stores only its items, so its owner must be set again here, or its
            // methods would find no owner.
            controls.owner = this;
        }
        changedHandlers = (ArrayList) in.readObject();
        clickHandlers = (ArrayList) in.readObject();
        keyUpHandlers = (ArrayList) in.readObject();
        keyDownHandlers = (ArrayList) in.readObject();
        focusLostHandlers = (ArrayList) in.readObject();
        mouseDownHandlers = (ArrayList) in.readObject();
        mouseMoveHandlers = (ArrayList) in.readObject();
        mouseUpHandlers = (ArrayList) in.readObject();
        mouseLeaveHandlers = (ArrayList) in.readObject();
        paintHandlers = (ArrayList) in.readObject();
        resizeHandlers = (ArrayList) in.readObject();
        // The unstored fields and new listener adapters must exist before hookEvents registers
        // them on the restored container.
        restoreUnstoredFields();
        createHandlers();
        hookEvents();
    }

    /**
     * Sets again the values that the field declarations give, because deserialization skips those
     * initializers.
     */
    private void restoreUnstoredFields() {
        margin = new Layout();
        bindingContext = new BindingContext();
        controlStyles = 1;
        doubleBuffered = true;
        doubleClickHandlers = new ArrayList<EventHandler>();
        mouseEnterHandlers = new ArrayList<EventHandler>();
        mouseClickHandlers = new ArrayList<MouseEventHandler>();
        locationHandlers = new ArrayList<EventHandler>();
        enabledHandlers = new ArrayList<EventHandler>();
        keyPressHandlers = new ArrayList<KeyPressEventHandler>();
        focusGainedHandlers = new ArrayList<EventHandler>();
        moveHandlers = new ArrayList<EventHandler>();
        visibleChangedHandlers = new ArrayList<EventHandler>();
        dockChangedHandlers = new ArrayList<EventHandler>();
    }

    /**
     * Keeps items in step with the owner's native children. Add and removeControl change both,
     * while replacing or inserting at an index is not supported. Clone returns null.
     */
    public static class ControlCollection extends CollectionBase implements ICollection, IEnumerable, IList, Copyable, java.io.Serializable {

        Control owner;
        List<Control> items = new List<Control>();

        public ControlCollection(Control owner) {
            this.owner = owner;
        }

        /**
         * Out-of-range indexes throw ArgumentOutOfRangeException. removeAt reads the list directly
         * and skips this check.
         */
        public Control getItem(int index) {
            if (index < 0 || index >= items.getCount()) {
                throw new ArgumentOutOfRangeException();
            }
            return items.get(index);
        }

        public com.belnevo.sfxnet.System.Object getItemObject(int index) {
            return getItem(index);
        }

        public void setItemObject(int index, com.belnevo.sfxnet.System.Object control) {
            throw new NotSupportedException();
        }

        public void insert(int index, com.belnevo.sfxnet.System.Object item) {
            throw new NotSupportedException();
        }

        /**
         * Only the native z-order changes. The order of items stays the same, so getItem indexes
         * may no longer match the z-order.
         */
        public void setChildIndex(Control child, int index) {
            owner.getNativeComponent().setComponentZOrder(child.getNativeComponent(), index);
        }

        public int getCount() {
            return items.getCount();
        }

        /**
         * A null array throws, and an empty one does nothing. The whole batch runs inside one
         * suspend: each Add's own suspend and resume(false) only nest inside it, and the final
         * resume(true) lays out once. Null elements are skipped by Add.
         */
        public void addRange(Control[] controls) {
            if (controls == null) {
                throw new NullArgumentException("controls");
            }

            if (controls.length > 0) {
                owner.suspendLayout();
                for (int i = 0; i < controls.length; i++) {
                    this.Add(controls[i]);
                }
                owner.resumeLayoutInternal(true);
            }
        }

        /**
         * A null control is ignored. The resume passes false, so adding a control does not run a
         * layout pass. onControlAdded fires after both the native add and the list add.
         */
        public void Add(Control control) {
            if (control == null) {
                return;
            }
            owner.suspendLayout();
            addToContainer(owner, control);
            items.add(control);
            owner.resumeLayoutInternal(false);
            owner.onControlAdded(new ControlEventArgs(control));
        }

        /**
         * Anything that is not a Control, null included, throws. The returned index is looked up
         * after the add.
         */
        public int add3(com.belnevo.sfxnet.System.Object control) {
            if (control == null || !(control instanceof Control)) {
                throw new InvalidArgumentException("control");
            }
            Add((Control) control);

            return indexOf((Control) control);
        }

        public int indexOf(com.belnevo.sfxnet.System.Object value) {
            return items.indexOf(value);
        }

        /**
         * A ContainerBase is removed through its content component, matching how it was added.
         */
        public void removeControl(Control control) {
            if (control == null) {
                return;
            }

            Component c = control.getNativeComponent();

            if (control instanceof ContainerBase) {
                c = ((ContainerBase) control).getContent();
            }

            owner.getNativeComponent().remove(c);
            items.remove(control);

            owner.onControlRemoved(new ControlEventArgs(control));
        }

        public void remove4(com.belnevo.sfxnet.System.Object value) {
            if (value == null || !(value instanceof Control)) {
                return;
            }
            removeControl((Control) value);
        }

        public void removeAt(int index) {
            removeControl(items.get(index));
        }

        public boolean contains3(com.belnevo.sfxnet.System.Object control) {
            return items.contains3(control);
        }

        /**
         * removeAll drops every native child, including any not tracked in items. onControlRemoved
         * is not raised, and the closing resumeLayout lays out if the counter reaches zero.
         */
        public void Clear() {
            owner.suspendLayout();
            owner.getNativeComponent().removeAll();
            items.Clear();
            owner.resumeLayout();
        }

        public void copyTo(Array ar, int index) {
            items.copyTo(ar, index);
        }

        public com.belnevo.sfxnet.System.Object Clone() {
            return null;
        }

        public IEnumerator getEnumerator() {
            return items.getEnumerator();
        }

        /**
         * Leaves items null. Called from reset2, which also drops the collection itself.
         */
        public void disposeItems() {
            items.Clear();
            items = null;
        }

        /**
         * parentControl is set before the native add. A ContainerBase is added through its content
         * component. A docked control is added with its DockStyle constraint when the parent has
         * no layout or already has a DockLayout, and a DockLayout is installed when there is none.
         * A docked control whose parent uses another layout manager is added with no constraint.
         */
        private synchronized void addToContainer(Control owner, Control control) {
            control.parentControl = owner;
            Container container = owner.getNativeComponent();
            Component c = control.getNativeComponent();
            if (control instanceof ContainerBase) {
                c = ((ContainerBase) control).getContent();
            }

            LayoutManager lm = container.getLayout();

            if (control.getDock() != 0 && (lm == null || lm instanceof DockLayout)) {
                if (lm == null) {
                    container.setLayout(new DockLayout());
                } else if (!(lm instanceof DockLayout)) {
                    throw new InvalidArgumentException("Trying to set dock value on unsupporeted layout");
                }
                container.add(c, DockStyle.DockStyleValue.toEnum(DockStyle.DockStyleValue.ofValue(control.getDock())));
                return;
            }
            container.add(c);
        }
        private static final long serialVersionUID = -23897324L;

        /**
         * Writes a marker byte and the items. The owner is restored by Control.readObject.
         */
        private void writeObject(java.io.ObjectOutputStream out) throws IOException {
            out.write(1);
            out.writeObject(items);
        }

        private void readObject(java.io.ObjectInputStream in) throws IOException,
                ClassNotFoundException {
            int version = in.readByte();
            items = (List<Control>) in.readObject();
        }
    }

    /**
     * Converts between controls and native containers. getNETObject builds a new empty-mode
     * Control on every call, so two calls for the same container give two different wrappers.
     */
    public static class Resolver implements ObjectResolver {

        private static ObjectResolver instance = null;

        public static Control getNETObject(Container container) {
            if (container == null) {
                return null;
            }

            return new Control(container, true);
        }

        public static Container getAPIObject(Control control) {
            if (control == null) {
                return null;
            }

            return control.getNativeComponent();
        }

        public Object getNetObject(Object object) {
            return (Control) getNETObject((Container) object);
        }

        public Object getApiObject(Object object) {
            return (Container) getAPIObject((Control) object);
        }

        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = (ObjectResolver) new Resolver();
            }
            return instance;
        }
    }

    public int getTabIndex() {
        return 0;
    }

    public void setTabIndex(int value) {
    }

    public com.belnevo.sfxnet.System.Object getTag() {
        return tag;
    }

    public void setTag(com.belnevo.sfxnet.System.Object value) {
        tag = value;
    }

    public int getLeft() {
        return (int) getNativeComponent().getX();
    }

    public void setLeft(int value) {
        getNativeComponent().setLocation(value, getNativeComponent().getY());
    }

    public int getTop() {
        return (int) getNativeComponent().getY();
    }

    public void setTop(int value) {
        getNativeComponent().setLocation(getNativeComponent().getX(), value);
    }

    /**
     * The first x outside the control: x 10 and width 50 give 60. getBottom works the same way
     * with y and height.
     */
    public int getRight() {
        return (int) getNativeComponent().getX() + getNativeComponent().getWidth();
    }

    public int getBottom() {
        return (int) getNativeComponent().getY() + getNativeComponent().getHeight();
    }

    public com.belnevo.sfxnet.System.Drawing.Point getLocationPoint() {
        return new com.belnevo.sfxnet.System.Drawing.Point(getNativeComponent().getLocation());
    }

    public void setLocationPoint(com.belnevo.sfxnet.System.Drawing.Point value) {
        getNativeComponent().setLocation(value.toAwtPoint());
    }

    public Size getMaximumSize2() {
        return new Size(getNativeComponent().getMaximumSize());
    }

    public void setMaximumSize2(Size value) {
        getNativeComponent().setMaximumSize(value.toAwtDimension());
    }

    public Size getMinimumSize2() {
        return new Size(getNativeComponent().getMinimumSize());
    }

    public void setMinimumSize2(Size value) {
        getNativeComponent().setMinimumSize(value.toAwtDimension());
    }

    public Layout getMargin() {
        return margin;
    }

    public void setMargin(Layout margin) {
        this.margin = margin;
    }

    /**
     * The padding is created on first access with Layout(3).
     */
    public Layout getPadding() {
        if (padding == null) {
            padding = new Layout(3);
        }
        return padding;
    }

    public void setPadding(Layout value) {
        this.padding = value;
    }

    public boolean isPainted() {
        return painted;
    }

    public boolean containsControl(Control control) {
        return controls.contains3(control);
    }

    /**
     * wasActivated is read before activateControl runs. onParentChanged therefore fires when the
     * control had not been activated before this call and has a parent, even if activateControl
     * did not activate it because it is not shown.
     */
    public void activate() {
        boolean wasActivated = isActivated();
        activateControl(false);

        if (getParentControl() != null && !wasActivated) {
            onParentChanged(EventArgs.EMPTY);
        }
    }

    public boolean isActivated() {
        return activated;
    }

    /**
     * Runs once, the first time the control is shown, unless force is given. onPainted runs first
     * if the control has not been painted yet, then onActivated.
     */
    protected void activateControl(boolean force) {
        if ((!activated && isShown()) || force) {
            activated = true;
            if (!isPainted()) {
                onPainted();
            }

            onActivated();
        }
    }

    /**
     * Setting painted lets repaint2 and repaintRect go on to repaint.
     */
    public void onPainted() {
        painted = true;
        onRender(new EventArgs());
    }

    protected NativeWindowClass getLayoutEngine() {
        return null;
    }

    /**
     * getGraphics is null when the component is not displayable. In that case onRender is raised
     * and a Graphics over a 1x1 offscreen image is returned, so callers still get a context, but
     * nothing drawn on it reaches the screen.
     */
    public Graphics getGraphicsContext() {
        Graphics2D original = (Graphics2D) getNativeComponent().getGraphics();
        if (original != null) {
            return new Graphics(original);
        }

        onRender(new EventArgs());

        original = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        return Graphics.Resolver.getNETObject(original);
    }

    public void focusControl() {
        getNativeComponent().requestFocusInWindow();
    }

    public boolean isFocused() {
        return getNativeComponent().isFocusOwner();
    }

    /**
     * The point is in this control's coordinates. If the component found there is this container
     * itself or is not a tracked child, null is returned.
     */
    public Control getChildAt(com.belnevo.sfxnet.System.Drawing.Point value) {
        Component match = getNativeComponent().getComponentAt(value.toAwtPoint());

        IEnumerator itor = controls.getEnumerator();

        while (itor.moveNext()) {
            Control next = (Control) itor.getCurrent();
            if (next.getNativeComponent() == match) {
                return next;
            }
        }

        return null;
    }

    public boolean tryFocus() {
        return getNativeComponent().requestFocusInWindow();
    }

    public static int getDefaultBorder() {
        return 0;
    }

    public static int getDefaultDock() {
        return 0;
    }

    public boolean isEnabledFlag() {
        return getNativeComponent().isEnabled();
    }

    public void setEnabled(boolean value) {
        getNativeComponent().setEnabled(value);
    }

    public boolean isContainerControl() {
        return false;
    }

    /**
     * An unset native font falls back to the parent's resolved font, recursively, and then to the
     * look and feel's Panel.font.
     */
    public Font getResolvedFont() {
        java.awt.Font f = getNativeComponent().getFont();

        if (f == null) {
            if (getParentControl() != null) {
                return getParentControl().getResolvedFont();
            }
            f = UIManager.getFont("Panel.font");
        }
        return Font.Resolver.getNETObject(f);
    }

    public void setResolvedFont(Font font) {
        getNativeComponent().setFont(font.getNativeFont());
        // onFontChanged receives null, not an EventArgs instance.
        onFontChanged((EventArgs) null);
    }

    public int getBorderStyle() {
        return 0;
    }

    public void setBorderStyle(int value) {

    }

    public static com.belnevo.sfxnet.System.Drawing.Point getLastMouseLocation() {
        if (lastMouseLocation != null) {
            return new com.belnevo.sfxnet.System.Drawing.Point(lastMouseLocation);
        } else {
            return null;
        }
    }

    /**
     * The native parent is wrapped once and cached: a JFrame becomes a DialogHost and any other
     * container an empty-mode Control. This control is appended straight to the wrapper's item
     * list, with no native add and no onControlAdded. After that, AWT re-parenting is not seen
     * here unless addToContainer assigns the field again.
     */
    public Control getParentControl() {
        if (parentControl == null) {
            Container parent = getNativeComponent().getParent();
            if (parent == null) {
                return null;
            }
            if (parent instanceof JFrame) {
                parentControl = new DialogHost(parent, true);

            } else {
                parentControl = new Control(parent, true);
            }
            parentControl.getControls().items.add(this);
        }
        return parentControl;
    }

    public String getName() {
        return getNativeComponent().getName();
    }

    public void setName(String name) {
        getNativeComponent().setName(name);
    }

    public Rectangle getLocalRectangle() {
        java.awt.Rectangle bounds = getNativeComponent().getBounds();
        bounds.x = 0;
        bounds.y = 0;
        return Rectangle.Resolver.getNETObject(bounds);
    }

    public boolean isDockable() {
        return false;
    }

    public IntPtr getHandle() {
        return new IntPtr();
    }

    public int getHeight() {
        return getNativeComponent().getHeight();
    }

    public void setHeight(int height) {
        getNativeComponent().setSize(getNativeComponent().getWidth(), height);
        // When the container is not displayable, onResize is called directly after the size
        // change. setWidth does the same.
        if (!container.isDisplayable()) {
            onResize(new ActionEventArgs(new ComponentEvent(getNativeComponent(), this.GetHashCode())));
        }
    }

    public int getWidth() {
        return getNativeComponent().getWidth();
    }

    public void setWidth(int width) {
        java.awt.Dimension c = getNativeComponent().getSize();
        c.width = width;
        getNativeComponent().setSize(c);
        if (!container.isDisplayable()) {
            onResize(new ActionEventArgs(new ComponentEvent(getNativeComponent(), this.GetHashCode())));
        }
    }

    // 0 = left to right, 1 = right to left
    public int getOrientation() {
        return getNativeComponent().getComponentOrientation().isLeftToRight() ? 0 : 1;
    }

    /**
     * Values other than 0 and 1 leave the orientation unchanged.
     */
    public void setOrientation(int param) {
        switch (param) {
            case 0:
                getNativeComponent().setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
                break;
            case 1:
                getNativeComponent().setComponentOrientation(ComponentOrientation.RIGHT_TO_LEFT);
                break;
            default:
                break;
        }
    }

    public Size getCurrentSize() {
        return new Size(getNativeComponent().getSize());
    }

    public void refresh() {
        repaint2(false);
    }

    /**
     * While suspended, nothing happens at all. Otherwise the container is invalidated, but
     * repainting and onRepaintRect wait until it is showing and painted. The parent's whole native
     * component is repainted when a parent exists, and the control's own component only when it
     * does not.
     */
    public void repaint2(boolean igr) {
        if (isSuspended()) {
            return;
        }
        container.invalidate();

        if (!container.isShowing()) {
            return;
        }
        if (!isPainted()) {
            return;
        }

        Control control = getParentControl();

        if (control == null || control.getNativeComponent() == null) {
            getNativeComponent().repaint();
        } else {
            control.getNativeComponent().repaint();
        }
        onRepaintRect(getClientRectangle());
    }

    public void invalidateRect(Rectangle rect) {
        repaintRect(rect, false);
    }

    /**
     * An empty rectangle repaints the whole control through repaint2. For any other rectangle, the
     * native repaint needs the component to be showing, while onRepaintRect is raised whenever it
     * is painted. The suspend check in repaint2 does not apply on this path.
     */
    public void repaintRect(Rectangle rect, boolean igr) {
        if (rect.isEmpty()) {
            repaint2(igr);

        } else {

            if (isPainted()) {

                if (getNativeComponent().isShowing()) {
                    java.awt.Rectangle awt = rect.toAwtRectangle();
                    getNativeComponent().repaint(awt.x, awt.y, awt.width, awt.height);
                }
                onRepaintRect(rect);
            }
        }
    }

    protected void onRepaintRect(Rectangle rect) {
        onPaintInvalidated(new BoundsEventArgs(rect));
    }

    public Container getNativeComponent() {
        return container;
    }
    /**
     * One list per event, filled by the add and remove methods below. ArrayList keeps duplicates,
     * so a handler added twice runs twice, and remove drops only its first occurrence, matched by
     * equals.
     */
    private ArrayList<EventHandler> unusedHandlers = null;
    private ArrayList<EventHandler> changedHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> clickHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> doubleClickHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> mouseEnterHandlers = new ArrayList<EventHandler>();
    private ArrayList<MouseEventHandler> mouseClickHandlers = new ArrayList<MouseEventHandler>();
    private ArrayList<EventHandler> locationHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> enabledHandlers = new ArrayList<EventHandler>();
    private ArrayList<KeyEventHandler> keyDownHandlers = new ArrayList<KeyEventHandler>();
    private ArrayList<KeyPressEventHandler> keyPressHandlers = new ArrayList<KeyPressEventHandler>();
    private ArrayList<KeyEventHandler> keyUpHandlers = new ArrayList<KeyEventHandler>();
    private ArrayList<EventHandler> focusLostHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> focusGainedHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> mouseLeaveHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> moveHandlers = new ArrayList<EventHandler>();
    private ArrayList<MouseEventHandler> mouseDownHandlers = new ArrayList<MouseEventHandler>();
    private ArrayList<MouseEventHandler> mouseMoveHandlers = new ArrayList<MouseEventHandler>();
    private ArrayList<MouseEventHandler> mouseUpHandlers = new ArrayList<MouseEventHandler>();
    private ArrayList<PaintEventHandler> paintHandlers = new ArrayList<PaintEventHandler>();
    private ArrayList<EventHandler> visibleChangedHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> resizeHandlers = new ArrayList<EventHandler>();
    private ArrayList<EventHandler> dockChangedHandlers = new ArrayList<EventHandler>();
    private EventHandler defaultHandler = null;

    public void addChanged(EventHandler handler) {
        changedHandlers.add(handler);
    }

    public void removeChanged(EventHandler handler) {
        changedHandlers.remove(handler);
    }

    public void addClick(EventHandler handler) {
        clickHandlers.add(handler);
    }

    public void removeClick(EventHandler handler) {
        clickHandlers.remove(handler);
    }

    public void addDoubleClick(EventHandler handler) {
        doubleClickHandlers.add(handler);
    }

    public void removeDoubleClick(EventHandler handler) {
        doubleClickHandlers.remove(handler);
    }

    public void addMouseEnter(EventHandler handler) {
        mouseEnterHandlers.add(handler);
    }

    public void removeMouseEnter(EventHandler handler) {
        mouseEnterHandlers.remove(handler);
    }

    public void addMouseClick(MouseEventHandler handler) {
        mouseClickHandlers.add(handler);
    }

    public void removeMouseClick(MouseEventHandler handler) {
        mouseClickHandlers.remove(handler);
    }

    public void addLocationChanged(EventHandler handler) {
        locationHandlers.add(handler);
    }

    public void removeLocationChanged(EventHandler handler) {
        locationHandlers.remove(handler);
    }

    public void addEnabledChanged(EventHandler handler) {
        enabledHandlers.add(handler);
    }

    public void removeEnabledChanged(EventHandler handler) {
        enabledHandlers.remove(handler);
    }

    public void addKeyDown(KeyEventHandler keyEventHandler) {
        keyDownHandlers.add(keyEventHandler);
    }

    public void removeKeyDown(KeyEventHandler keyEventHandler) {
        keyDownHandlers.remove(keyEventHandler);
    }

    public void addKeyPress(KeyPressEventHandler handler) {
        keyPressHandlers.add(handler);
    }

    public void removeKeyPress(KeyPressEventHandler handler) {
        keyPressHandlers.remove(handler);
    }

    public void addKeyUp(KeyEventHandler keyEventHandler) {
        keyUpHandlers.add(keyEventHandler);
    }

    public void removeKeyUp(KeyEventHandler keyEventHandler) {
        keyUpHandlers.remove(keyEventHandler);
    }

    public void addFocusLost(EventHandler handler) {
        focusLostHandlers.add(handler);

    }

    public void removeFocusLost(EventHandler handler) {
        focusLostHandlers.remove(handler);
    }

    public void addFocusGained(EventHandler handler) {
        focusGainedHandlers.add(handler);

    }

    public void removeFocusGained(EventHandler handler) {
        focusGainedHandlers.remove(handler);
    }

    /**
     * These four methods take a handler and store nothing.
     */
    public void addUnusedHandler(EventHandler handler) {
    }

    public void removeUnusedHandler(EventHandler handler) {
    }

    public void addDefaultHandler(EventHandler handler) {
    }

    public void removeDefaultHandler(EventHandler handler) {
    }

    public void addMouseLeave(EventHandler handler) {
        mouseLeaveHandlers.add(handler);
    }

    public void removeMouseLeave(EventHandler handler) {
        mouseLeaveHandlers.remove(handler);
    }

    public void addMove(EventHandler handler) {
        moveHandlers.add(handler);
    }

    public void removeMove(EventHandler handler) {
        moveHandlers.remove(handler);
    }

    public void addMouseDown(MouseEventHandler handler) {
        mouseDownHandlers.add(handler);
    }

    public void removeMouseDown(MouseEventHandler handler) {
        mouseDownHandlers.remove(handler);
    }

    public void addMouseMove(MouseEventHandler handler) {
        mouseMoveHandlers.add(handler);
    }

    public void removeMouseMove(MouseEventHandler handler) {
        mouseMoveHandlers.remove(handler);
    }

    public void addMouseUp(MouseEventHandler handler) {
        mouseUpHandlers.add(handler);
    }

    public void removeMouseUp(MouseEventHandler handler) {
        mouseUpHandlers.remove(handler);
    }

    public void addPaint(PaintEventHandler handler) {
        paintHandlers.add(handler);
    }

    public void removePaint(PaintEventHandler handler) {
        paintHandlers.remove(handler);
    }

    public void addVisibleChanged(EventHandler handler) {
        visibleChangedHandlers.add(handler);
    }

    public void removeVisibleChanged(EventHandler handler) {
        visibleChangedHandlers.remove(handler);
    }

    public void addResize(EventHandler handler) {
        resizeHandlers.add(handler);
    }

    public void removeResize(EventHandler handler) {
        resizeHandlers.remove(handler);
    }

    public void addDockChanged(EventHandler handler) {
        dockChangedHandlers.add(handler);
    }

    public void removeDockChanged(EventHandler handler) {
        dockChangedHandlers.remove(handler);
    }

    /**
     * Generic raiser that skips every handler while layout is suspended. The index-based loop also
     * runs handlers added during the pass.
     */
    public void raiseHandlers(ArrayList<EventHandler> handlerList, EventArgs e) {
        if (isSuspended()) {
            return;
        }
        for (int i = 0; i < handlerList.size(); ++i) {
            handlerList.get(i).Invoke(this, e);
        }
    }
}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.Component;
import java.awt.Container;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JScrollPane;

/**
 * The class ContainerBase contains the UI control that will display the
 * scroll bars.
 */
public class ContainerBase extends Control implements DescriptorHolder, Disposable, Serializable {
  private static final long serialVersionUID = 1578767201738069829L;
  private ScrollBarWrapper horizontalScroll;
  private ScrollBarAdapter verticalScroll;

  private boolean autoScroll;
  private JScrollPane scrollPane;

  /** Default constructor */
  public ContainerBase() {
    super();
  }

  /** Constructs the instance of ContainerBase class. */
  public ContainerBase(int type) {
    super(type);
  }

  /**
   * Constructs the instance of ContainerBase class.
   *
   * @param container
   *          the Container Awt component
   */
  protected ContainerBase(Container container, boolean isUserControl) {
    super(container, isUserControl);
  }

  /** Returns the "Auto Scroll" mode of scroller */
  public boolean isAutoScroll() {
    return autoScroll;
  }

  /**
   * Sets the "Auto Scroll" mode of scroller
   *
   * @param value
   *          the "Auto Scroll" mode of scroller
   */
  public void setAutoScroll(boolean value) {
    autoScroll = value;
    
    // Turning auto scroll on builds the scroll pane; turning it off never builds one, only updates
    // an existing pane.
    if (autoScroll) {
      ensureScrollPane();
      
      scrollPane.setAutoscrolls(value);
    } else if (scrollPane != null) {
      scrollPane.setAutoscrolls(value);
    }
  }

  /** Returns the UI component of the horizontal scroller. */
  public ScrollBarWrapper getHorizontalScroll() {
    ensureScrollPane();
    
    if (horizontalScroll == null) {
      horizontalScroll = new ScrollBarWrapper(scrollPane.getHorizontalScrollBar());
    }
    
    return horizontalScroll;
  }

  /** Returns the UI component of the vertical scroller. */
  public ScrollBarAdapter getVerticalScroll() {
    ensureScrollPane();
    
    if (verticalScroll == null) {
      // Cached until reset2 clears it, so later calls reuse the same adapter.
      verticalScroll = new ScrollBarAdapter(scrollPane.getVerticalScrollBar());
    } 

    return verticalScroll;
  }

  public Size getAutoScrollMinSize() {
    return new Size();
  }

  public void setAutoScrollMinSize(Size size) {
  }

  public Size getScrollMargin() {
    return new Size();
  }

  public void setScrollMargin(Size size) {
  }
  
  /** {@inheritDoc} */
  @Override
  protected void reset2(boolean parentChanged) {
    // Cached scroller wrappers belong to the old pane and must be dropped with it.
    horizontalScroll = null;
    verticalScroll = null;
    
    if (null != scrollPane) {
      // Detaches the native component from the old pane before the base reset runs.
      scrollPane.removeAll();
      
      scrollPane = null;
    }
    
    super.reset2(parentChanged);
  }

  /**
   * Wraps the native component in a new JScrollPane, which becomes its parent. The old parent is
   * read first because the wrap moves the component.
   */
  private void ensureScrollPane() {
    if (null != scrollPane) {
      return;
    }

    Container parent = getNativeComponent().getParent();

    scrollPane = new JScrollPane(getNativeComponent());
    
    // A component with no parent yet gets a pane that is not added anywhere.
    if (null != parent) {
      parent.add(scrollPane);
    }
  }
  
  /**
   * The outermost component: the pane once it exists, otherwise the native component.
   */
  public Component getContent() {
    return (null != scrollPane ? scrollPane : getNativeComponent());
  }

  /** The assembly getter */
  public static Assembly GetAssembly() {
    return new System_Windows_Forms();
  }

  /**
   * Only a one-byte version marker is written; no fields are serialized.
   */
  private void writeObject(ObjectOutputStream s) throws IOException {
    int version = 1;
    s.writeByte(version);
  }

  /**
   * Reads the marker to keep the stream aligned; the stored value is not used.
   */
  private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
    int version = 0;
    byte storedVersion = s.readByte();
  }
}

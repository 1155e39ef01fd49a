/*
 * A button control hosted in a Swing JButton subclass. The default constructor wires host clicks
 * into onEnter, makes the host opaque and hands it to initialize. Painting goes through the host's
 * paintComponent, which may run Swing's own painting and then calls the outer control's paint.
 * onPaint draws the control text itself, placing it by a code read from getImageWidth.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.JButton;

/**
 * Button backed by a Swing JButton host. Text is drawn by onPaint, and the host can skip
 * Swing's own painting.
 */
public class ButtonControl extends ButtonBase implements Serializable {

   public ButtonControl() {
      super(0);

      final ButtonHost host = new ButtonHost();

      // Each host action is wrapped as ActionEventArgs and passed to onEnter. ButtonControl's own
      // onEnter does nothing, so only a subclass override reacts to clicks.
      host.addActionListener(
            new AbstractAction() {

               @Override
               public void actionPerformed(ActionEvent event) {
                  onEnter(new ActionEventArgs(event));
               }
            }
      );
      // Set on the host before initialize receives it.
      host.setOpaque(true);
      super.initialize(host);
   }

   /**
    * Uses a host supplied by the caller, and adds neither the click listener nor opacity.
    */
   protected ButtonControl(ButtonHost host) {
      super(host);
   }

   /**
    * Style reads and writes go straight to the auto-size mode accessors.
    */
   public int getStyle() {
      return getAutoSizeMode();
   }

   public void setStyle(int value) {
      setAutoSizeMode(value);
   }

   public int getMargin2() {
      return 0;
   }

   public void setMargin(int value) {
   }

   @Override
   protected void onEnter(EventArgs args) {
   }

   @Override
   public void onPaintBackground(PaintEventArgs args) {
      super.onPaintBackground(args);
   }

   @Override
   public void onPaint(PaintEventArgs args) {
      super.onPaint(args);
      // Throws ClassCastException if the native component is not an AbstractButton. The foreground
      // colour is read again on every paint.
      final AbstractButton button = (AbstractButton) getNativeComponent();
      final SolidBrush foregroundBrush = new SolidBrush(button.getForeground());
      final StringFormat sf = new StringFormat();

      // Map the content alignment to vertical (line) and horizontal text alignment.
      switch (getImageWidth()) {

         case 1:

            sf.setLineAlignment(0);
            sf.setAlignment(0);
            break;

         case 2:

            sf.setLineAlignment(0);
            sf.setAlignment(1);
            break;

         case 4:

            sf.setLineAlignment(0);
            sf.setAlignment(2);
            break;

         case 16:

            sf.setLineAlignment(1);
            sf.setAlignment(0);
            break;

         case 32:

            // For example, 32 gives line alignment 1 and alignment 1.
            sf.setLineAlignment(1);
            sf.setAlignment(1);
            break;

         case 64:

            sf.setLineAlignment(1);
            sf.setAlignment(2);
            break;

         case 256:

            sf.setLineAlignment(2);
            sf.setAlignment(0);
            break;

         case 512:

            sf.setLineAlignment(2);
            sf.setAlignment(1);
            break;

         case 1024:

            sf.setLineAlignment(2);
            sf.setAlignment(2);
            break;

         // Any other code, such as 0 or 3, keeps the StringFormat defaults.
         default:
            break;

      }
      sf.setTrimming(0);

      // The text is laid out inside the client rectangle.
      final FloatRectangle drawRect = new FloatRectangle(getClientRectangle().toAwtRectangle());
      args.getGraphics().drawString(getText(), getResolvedFont(), foregroundBrush, drawRect, sf);
   }

   public static Assembly GetAssembly() {
      return new System_Windows_Forms();
   }

   /**
    * The serialized form is a single byte of value 1, and no field state is written.
    */
   private void writeObject(ObjectOutputStream out) throws IOException {
      out.writeByte(1);
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // Consumes the byte that writeObject wrote.
      int internalVersion = in.readByte();
   }

   class ButtonHost extends JButton {

      private ButtonHost() {
         super();
      }

      @Override
      protected void paintComponent(Graphics g) {
         // Default painting is skipped only when both style bits 2 and 8192 are set.
         if (!hasStyle(2) || !hasStyle(8192))
            super.paintComponent(g);
         // Runs in both branches, so the control's own paint happens whether or not Swing painted
         // first.
         ButtonControl.this.paint((Graphics2D) g);
      }
   }

   private static final long serialVersionUID = 878822539L;
}

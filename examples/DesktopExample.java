/*
 * Builds a small Swing window from the library's form controls and wires three event handlers to
 * public methods named by string. show places each control with absolute bounds, fills both item
 * lists, registers the handlers, and then installs the root panel's native component as the
 * frame's content. The Click handler appends the text box's text to the list and selects it. Both
 * that handler and the combo box handler ask the canvas to redraw, and canvas_Paint reads the
 * combo box's text and the list count on every paint, so the drawing follows both controls.
 */
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Windows.Forms.ComboBox;
import com.belnevo.sfxnet.System.Windows.Forms.Control;
import com.belnevo.sfxnet.System.Windows.Forms.ListBox;
import com.belnevo.sfxnet.internal.ButtonControl;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.PaintEventHandler;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.TextControl;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * A window of controls as converted desktop code builds it: a panel holding a ListBox, a
 * ComboBox, a text box and a button whose Click adds the text to the list, and a panel whose
 * Paint handler draws with Graphics in the colour chosen in the ComboBox.
 * Run: java -cp "target/sfxnet.jar:target/lib/*" examples/DesktopExample.java
 */
public class DesktopExample {
    private final PanelControl root = new PanelControl();
    private final ListBox listBox1 = new ListBox();
    private final ComboBox comboBox1 = new ComboBox();
    private final TextControl textBox1 = new TextControl();
    private final ButtonControl button1 = new ButtonControl();
    private final PanelControl canvas = new PanelControl();

    public static void main(String[] args) {
        // show creates Swing components, so invokeLater runs it on the event dispatch thread
        // rather than on the main thread.
        SwingUtilities.invokeLater(() -> new DesktopExample().show());
    }

    /**
     * Sets the bounds and returns the same control with its own static type, so each call can sit
     * directly inside Add.
     */
    private static <T extends Control> T place(T c, int x, int y, int w, int h) {
        c.updateBounds(x, y, w, h);
        return c;
    }

    private void show() {
        // The root's 360 by 250 bounds enclose every child; the canvas, the lowest one, ends at y
        // 130 + 110 = 240 and x 10 + 340 = 350.
        place(root, 0, 0, 360, 250);
        root.getControls().Add(place(listBox1, 10, 10, 150, 110));
        root.getControls().Add(place(comboBox1, 170, 10, 180, 25));
        root.getControls().Add(place(textBox1, 170, 45, 180, 25));
        root.getControls().Add(place(button1, 170, 80, 80, 25));
        root.getControls().Add(place(canvas, 10, 130, 340, 110));

        for (String s : new String[] { "apples", "pears" }) {
            // Each Java string is wrapped as the framework's String before it goes into the item
            // collection.
            listBox1.getItems().add3(com.belnevo.sfxnet.System.String.wrap(s));
        }
        for (String s : new String[] { "Red", "Green", "Blue" }) {
            comboBox1.getItems().add3(com.belnevo.sfxnet.System.String.wrap(s));
        }
        // Gives the combo box a selection before the canvas first paints, since canvas_Paint reads
        // its text.
        comboBox1.setSelectedIndex(0);
        textBox1.setText("plums");
        button1.setText("Add");

        // Each handler finds its method by the name given here, so the methods below must keep
        // these names and their (sender, args) parameters.
        button1.addClick(new EventHandler(this, "button1_Click"));
        comboBox1.addItemChangedHandler(new EventHandler(this, "comboBox1_SelectedIndexChanged"));
        canvas.addPaint(new PaintEventHandler(this, "canvas_Paint"));

        JFrame frame = new JFrame("Desktop example");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        // The root panel's native component is cast to JComponent to serve as the content pane;
        // pack then sizes the frame to it.
        frame.setContentPane((JComponent) root.getNativeComponent());
        frame.pack();
        frame.setVisible(true);
    }

    public void button1_Click(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        listBox1.getItems().add3(com.belnevo.sfxnet.System.String.wrap(textBox1.getText()));
        // Count minus one is the index of the item just added: two starting items plus "plums"
        // give a count of 3 and an index of 2.
        listBox1.setSelectedIndex(listBox1.getItems().getCount() - 1);
        // Redraws so the "Items:" text on the canvas shows the new total.
        canvas.redraw();
    }

    public void comboBox1_SelectedIndexChanged(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
        canvas.redraw();
    }

    public void canvas_Paint(com.belnevo.sfxnet.System.Object sender, PaintEventArgs e) {
        Graphics g = e.getGraphics();
        // The colour is looked up by the combo box's current text, so choosing "Blue" fills the
        // rectangle blue.
        Color color = Color.fromName(comboBox1.getText());
        // The 120 by 90 rectangle at 10,10 ends at x 130, left of the text drawn at x 150.
        g.fillRectangle(new SolidBrush(color), 10, 10, 120, 90);
        g.drawString("Items: " + listBox1.getItems().getCount(), new Font("Dialog", 12f),
                new SolidBrush(new Color(java.awt.Color.BLACK)), new PointF(150, 45));
    }
}

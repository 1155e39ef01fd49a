/*
 * Builds Windows-Forms-style controls on top of Swing and checks their behaviour in three ways:
 * from model state, from layout and component properties, and for some tests from pixels read off
 * the screen with a Robot after the control is shown as a JFrame's content. The event handlers are
 * public methods on this test, bound by name, that append to the shared events list or count down
 * the ticked latch. Tests that call show() leave the frame in a field, and closeFrame disposes it
 * after each test. Other tests inspect components directly or paint them off screen through
 * painted().
 */
package com.belnevo.sfxnet.forms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Windows.Forms.Control;
import com.belnevo.sfxnet.System.Windows.Forms.ImageList;
import com.belnevo.sfxnet.System.Windows.Forms.ListBox;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.ButtonControl;
import com.belnevo.sfxnet.internal.DrawItemEventArgs2;
import com.belnevo.sfxnet.internal.FlowLayoutPanel;
import com.belnevo.sfxnet.internal.FontDialog;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.KeyEventArgs;
import com.belnevo.sfxnet.internal.KeyEventHandler;
import com.belnevo.sfxnet.internal.KeyPressEventArgs;
import com.belnevo.sfxnet.internal.KeyPressEventHandler;
import com.belnevo.sfxnet.internal.Layout;
import com.belnevo.sfxnet.internal.MenuItem;
import com.belnevo.sfxnet.internal.PageSetupDialog;
import com.belnevo.sfxnet.internal.PaintEventArgs;
import com.belnevo.sfxnet.internal.PaintEventHandler;
import com.belnevo.sfxnet.internal.PanelControl;
import com.belnevo.sfxnet.internal.PasswordTextBox;
import com.belnevo.sfxnet.internal.PopupMenuHost;
import com.belnevo.sfxnet.internal.RadioButtonControl;
import com.belnevo.sfxnet.internal.TableLayoutPanel;
import com.belnevo.sfxnet.internal.TextControl;
import com.belnevo.sfxnet.internal.TimerComponent;
import com.belnevo.sfxnet.internal.ToolTipComponent;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;

import org.junit.After;
import org.junit.Test;

/**
 * Runs under a display (xvfb-run): the controls are shown in a JFrame and read back from the
 * screen.
 */
public class FormsTest {

	/**
	 * Set only by show(), and null for tests that never display anything, so closeFrame skips
	 * them.
	 */
	private JFrame frame;
	/**
	 * Handlers append here in arrival order, so a test can assert both that an event happened
	 * exactly once and the order of the events.
	 */
	private final List<java.lang.String> events = new ArrayList<java.lang.String>();
	/**
	 * Count of one: the first timer tick releases the waiting test, and later ticks have no
	 * further effect.
	 */
	private final CountDownLatch ticked = new CountDownLatch(1);

	/**
	 * Handlers are bound by the object and the method's name, so these methods must stay public
	 * and keep their names and parameter lists.
	 */
	public void clicked(com.belnevo.sfxnet.System.Object sender, EventArgs e) { events.add("Click"); }
	public void keyDown(com.belnevo.sfxnet.System.Object sender, KeyEventArgs e) { events.add("KeyDown " + e.getKeyCode()); }
	public void keyPress(com.belnevo.sfxnet.System.Object sender, KeyPressEventArgs e) { events.add("KeyPress " + e.getKeyChar()); }
	public void keyUp(com.belnevo.sfxnet.System.Object sender, KeyEventArgs e) { events.add("KeyUp " + e.getKeyCode()); }
	public void tick(com.belnevo.sfxnet.System.Object sender, EventArgs e) { ticked.countDown(); }
	public void paintRed(com.belnevo.sfxnet.System.Object sender, PaintEventArgs e) {
		// The rectangle covers x 10–49 and y 10–39 of the panel. The paint test samples one point
		// inside it and one outside it.
		e.getGraphics().fillRectangle(new SolidBrush(new Color(java.awt.Color.RED)), 10, 10, 40, 30);
	}

	@After
	public void closeFrame() throws Exception {
		if (frame != null) {
			// Disposal runs on the event thread, and the after-test hook waits for it before the
			// next test creates its own frame.
			EventQueue.invokeAndWait(frame::dispose);
		}
	}

	/** Shows the control as the content of a JFrame and waits until it is painted. */
	private Robot show(Control root) throws Exception {
		// The frame is built and shown on the event thread. invokeAndWait returns only after it is
		// visible, so root's component is already part of the frame.
		EventQueue.invokeAndWait(() -> {
			frame = new JFrame("FormsTest");
			frame.setContentPane((JComponent) root.getNativeComponent());
			frame.pack();
			// At the origin: without a window manager, a frame put elsewhere may report (0, 0).
			frame.setLocation(0, 0);
			frame.setVisible(true);
		});
		Robot robot = new Robot();
		// Waiting for idle, sleeping, then waiting again gives the first paint time to reach the
		// screen before any pixel is read.
		robot.waitForIdle();
		Thread.sleep(300);
		robot.waitForIdle();
		return robot;
	}

	/** The colour on screen at (x, y) of c, waiting up to 3 s for the expected one to be painted. */
	private static java.awt.Color screenColor(Robot robot, java.awt.Color expected, Component c, int x, int y) throws Exception {
		// Location on screen plus the offset turns a point inside c into screen coordinates for
		// the Robot.
		Point p = c.getLocationOnScreen();
		java.awt.Color color = robot.getPixelColor(p.x + x, p.y + y);
		// Polls every 100 ms for at most 30 reads, stopping early on a match. The last colour read
		// is returned either way, so the caller's assertion reports the actual colour.
		for (int i = 0; i < 30 && !color.equals(expected); i++) {
			Thread.sleep(100);
			color = robot.getPixelColor(p.x + x, p.y + y);
		}
		return color;
	}

	private static Control sized(Control c, int w, int h) {
		// Returns the same control so it can be sized inline. Callers cast the result back to the
		// concrete type.
		c.setCurrentSize(new Size(w, h));
		return c;
	}

	@Test
	public void listBoxReturnsAndHighlightsTheSelectedItem() throws Exception {
		PanelControl panel = (PanelControl) sized(new PanelControl(), 200, 120);
		ListBox list = (ListBox) sized(new ListBox(), 150, 100);
		list.getItems().add3(String.wrap("a"));
		list.getItems().add3(String.wrap("b"));
		list.setSelectedIndex(1);
		panel.getControls().Add(list);
		// The selected item is read before the control is shown, so the selection works without a
		// display.
		assertEquals("b", list.getSelectedItem().toString());

		Robot robot = show(panel);
		JList jList = (JList) list.getNativeComponent();
		Rectangle cell = jList.getCellBounds(1, 1);
		// Sampling 4 px inside the right edge at the vertical middle of the cell avoids the item
		// text drawn at the left. The selected row must show the selection background, and row 0
		// the normal one.
		assertEquals(jList.getSelectionBackground(), screenColor(robot, jList.getSelectionBackground(), jList, cell.x + cell.width - 4, cell.y + cell.height / 2));
		Rectangle first = jList.getCellBounds(0, 0);
		assertEquals(jList.getBackground(), screenColor(robot, jList.getBackground(), jList, first.x + first.width - 4, first.y + first.height / 2));
	}

	@Test
	public void radioButtonsUnderOnePanelExcludeEachOther() {
		PanelControl panel = new PanelControl();
		RadioButtonControl r1 = new RadioButtonControl();
		RadioButtonControl r2 = new RadioButtonControl();
		panel.getControls().Add(r1);
		panel.getControls().Add(r2);
		r1.setChecked(true);
		// Checking r2 clears r1, and checking r1 again clears r2, so exclusion works in both
		// directions among siblings of one panel.
		r2.setChecked(true);
		assertFalse(r1.getChecked());
		assertTrue(r2.getChecked());
		r1.setChecked(true);
		assertFalse(r2.getChecked());
	}

	@Test
	public void flowLayoutPanelWrapsChildren() {
		FlowLayoutPanel flow = (FlowLayoutPanel) sized(new FlowLayoutPanel(), 200, 100);
		Control[] children = { sized(new Control(), 80, 25), sized(new Control(), 80, 25), sized(new Control(), 80, 25) };
		for (Control c : children) {
			flow.getControls().Add(c);
		}
		// The expected points match a 3-pixel margin around each child. The second child starts at
		// 3 + 80 + 3 + 3 = 89. A third in the same row would end at 89 + 80 + 3 + 3 + 80 = 255,
		// past 200, so it wraps to y = 3 + 25 + 3 + 3 = 34.
		assertEquals(new Point(3, 3), children[0].getNativeComponent().getLocation());
		assertEquals(new Point(89, 3), children[1].getNativeComponent().getLocation());
		assertEquals(new Point(3, 34), children[2].getNativeComponent().getLocation());
	}

	@Test
	public void tableLayoutPanelFillsRowsOfTwoColumns() {
		TableLayoutPanel table = new TableLayoutPanel();
		table.setColumnCount(2);
		Control[] children = { sized(new Control(), 40, 20), sized(new Control(), 40, 20), sized(new Control(), 40, 20) };
		for (Control c : children) {
			table.getControls().Add(c);
		}
		GridBagLayout grid = (GridBagLayout) table.getNativeComponent().getLayout();
		// With two columns, children fill row 0 left to right and then start row 1, so the third
		// lands at column 0, row 1.
		int[][] cells = { { 0, 0 }, { 1, 0 }, { 0, 1 } };
		for (int i = 0; i < 3; i++) {
			GridBagConstraints c = grid.getConstraints(children[i].getNativeComponent());
			assertEquals("gridx of " + i, cells[i][0], c.gridx);
			assertEquals("gridy of " + i, cells[i][1], c.gridy);
		}
	}

	@Test
	public void fillDockedChildTakesTheClientArea() {
		PanelControl panel = (PanelControl) sized(new PanelControl(), 200, 100);
		Control top = sized(new Control(), 50, 20);
		Control fill = sized(new Control(), 10, 10);
		// The child named fill is added before top and still receives only the area that top
		// leaves.
		fill.setDock(5);
		top.setDock(1);
		panel.getControls().Add(fill);
		panel.getControls().Add(top);
		panel.getNativeComponent().doLayout();
		// top spans the full 200 px width at its own height of 20, and fill takes the remaining
		// 200 × 80 below it.
		assertEquals(new Rectangle(0, 0, 200, 20), top.getNativeComponent().getBounds());
		assertEquals(new Rectangle(0, 20, 200, 80), fill.getNativeComponent().getBounds());
		// a docked child clipped by a smaller parent gets its own height back when the parent grows
		panel.setCurrentSize(new Size(200, 10));
		panel.getNativeComponent().doLayout();
		panel.setCurrentSize(new Size(200, 100));
		panel.getNativeComponent().doLayout();
		assertEquals(new Rectangle(0, 0, 200, 20), top.getNativeComponent().getBounds());

		panel.getControls().removeControl(top);
		panel.getNativeComponent().doLayout();
		// Once top is gone, fill must cover the whole client rectangle again after a new layout
		// pass.
		assertEquals(panel.getClientRectangle().toAwtRectangle(), fill.getNativeComponent().getBounds());
	}

	@Test
	public void clickOnButtonRaisesClickOnce() throws Exception {
		PanelControl panel = (PanelControl) sized(new PanelControl(), 200, 100);
		ButtonControl button = (ButtonControl) sized(new ButtonControl(), 80, 25);
		button.setText("OK");
		button.addClick(new EventHandler(this, "clicked"));
		panel.getControls().Add(button);
		Robot robot = show(panel);

		// Standard error is captured during the click so the test can check, on the last line,
		// that handling the click printed nothing, such as an exception trace.
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		System.setErr(new PrintStream(captured, true));
		try {
			Point p = button.getNativeComponent().getLocationOnScreen();
			// (40, 12) is the middle of the 80 × 25 button, relative to its location on screen.
			robot.mouseMove(p.x + 40, p.y + 12);
			robot.waitForIdle();
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			// Waits up to 3 s for the first event, then 200 ms more, so a second Click arriving
			// late would still show up in the list.
			for (int i = 0; i < 30 && events.isEmpty(); i++)
				Thread.sleep(100);
			Thread.sleep(200);
			robot.waitForIdle();
		} finally {
			// Restored in finally so a failure during the click cannot leave standard error
			// redirected for later tests.
			System.setErr(err);
		}
		assertEquals(List.of("Click"), events);
		assertEquals("", captured.toString());
	}

	@Test
	public void typedKeyRaisesKeyDownKeyPressAndKeyUpOnce() throws Exception {
		TextControl text = new TextControl();
		text.addKeyDown(new KeyEventHandler(this, "keyDown"));
		text.addKeyPress(new KeyPressEventHandler(this, "keyPress"));
		text.addKeyUp(new KeyEventHandler(this, "keyUp"));
		PanelControl panel = (PanelControl) sized(new PanelControl(), 200, 100);
		panel.getControls().Add(sized(text, 150, 30));
		show(panel);
		Component c = text.getNativeComponent();
		long when = System.currentTimeMillis();
		// The three key events are dispatched straight to the component on the event thread, so
		// the result does not depend on keyboard focus.
		EventQueue.invokeAndWait(() -> {
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, when, 0, KeyEvent.VK_A, 'a'));
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, 'a'));
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_RELEASED, when, 0, KeyEvent.VK_A, 'a'));
		});
		// 65 is the code of VK_A. Each handler must fire once, in the order press, type, release.
		assertEquals(List.of("KeyDown 65", "KeyPress a", "KeyUp 65"), events);
	}

	@Test
	public void timerTicks() throws Exception {
		TimerComponent timer = new TimerComponent();
		timer.setDelay(20);
		timer.addTick(new EventHandler(this, "tick"));
		// With a 20 ms delay, a tick should arrive long before the 5 s wait ends. dispose() in
		// finally stops the timer even when the wait fails.
		timer.setEnabled(true);
		try {
			assertTrue(ticked.await(5, TimeUnit.SECONDS));
		} finally {
			timer.dispose();
		}
	}

	@Test
	public void fontDialogOkReturnsOneWithTheChosenFont() throws Exception {
		FontDialog[] dialog = new FontDialog[1];
		// The dialog is created on the event thread, as Swing components are built there.
		EventQueue.invokeAndWait(() -> dialog[0] = new FontDialog());
		assertEquals("Arial", dialog[0].getFont().getName());
		// A Swing timer polls every 100 ms for a showing dialog titled "Font". It then stops
		// itself, picks Bold and size 12 in the lists found by component name, and presses OK,
		// which drives the dialog without a person.
		javax.swing.Timer driver = new javax.swing.Timer(100, e -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && "Font".equals(((JDialog) w).getTitle())) {
					((javax.swing.Timer) e.getSource()).stop();
					((JList) find(w, "styleList")).setSelectedValue("Bold", true);
					((JList) find(w, "sizeList")).setSelectedValue("12", true);
					((AbstractButton) find(w, "okButton")).doClick();
				}
			}
		});
		driver.start();
		int result;
		try {
			result = dialog[0].showDialog();
		} finally {
			// The driver is stopped even if showDialog throws, so no timer keeps firing into later
			// tests.
			driver.stop();
		}
		// showDialog must return 1 after OK, and the dialog's font must then carry the style and
		// size the driver chose.
		assertEquals(1, result);
		Font font = dialog[0].getFont();
		assertEquals(java.awt.Font.BOLD, font.getStyle());
		assertEquals(12f, font.getSize(), 0f);
	}

	/**
	 * Depth-first search by component name through every nested container. Returns the first
	 * match, or null if no component has that name.
	 */
	private static Component find(Container parent, java.lang.String name) {
		for (Component c : parent.getComponents()) {
			if (name.equals(c.getName())) {
				return c;
			}
			if (c instanceof Container) {
				Component found = find((Container) c, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void paintHandlersRedRectangleIsOnScreen() throws Exception {
		PanelControl panel = (PanelControl) sized(new PanelControl(), 120, 80);
		panel.addPaint(new PaintEventHandler(this, "paintRed"));
		Robot robot = show(panel);
		Component c = panel.getNativeComponent();
		// (30, 25) lies inside the red rectangle that the paint handler draws.
		assertEquals(java.awt.Color.RED, screenColor(robot, java.awt.Color.RED, c, 30, 25));
		// (80, 60) lies right of and below the rectangle's far corner (50, 40), so it must not be
		// red.
		assertTrue(!java.awt.Color.RED.equals(robot.getPixelColor(c.getLocationOnScreen().x + 80, c.getLocationOnScreen().y + 60)));
	}

	@Test
	public void errorPaths() {
		ListBox list = new ListBox();
		list.getItems().add3(String.wrap("a"));
		list.getItems().add3(String.wrap("b"));
		list.setSelectedIndex(1);
		// An index past the items leaves the selection as it was.
		list.setSelectedIndex(5);
		assertEquals(1, list.getSelectedIndex());
		assertEquals("b", list.getSelectedItem().toString());
		// a null data source unbinds the items
		com.belnevo.sfxnet.System.Collections.ArrayList source = new com.belnevo.sfxnet.System.Collections.ArrayList();
		source.add3(String.wrap("c"));
		ListBox bound = new ListBox();
		bound.setDataSource(source);
		// Setting null after a bound list must leave the control with no items, not with the
		// former source's contents.
		bound.setDataSource(null);
		assertEquals(0, bound.getItems().getCount());

		PanelControl panel = new PanelControl();
		// Add(null) is ignored and leaves the count at zero, while add3(null) must throw
		// InvalidArgumentException.
		panel.getControls().Add(null);
		assertEquals(0, panel.getControls().getCount());
		try {
			panel.getControls().add3(null);
			fail();
		} catch (InvalidArgumentException expected) {
		}
		try {
			// Reading index 0 of the empty collection must throw ArgumentOutOfRangeException.
			panel.getControls().getItem(0);
			fail();
		} catch (ArgumentOutOfRangeException expected) {
		}
	}

	/**
	 * Gives the test access to setStyle through a package-private method in a subclass.
	 */
	static class StyledControl extends Control {
		void enable(int style) {
			setStyle(style, true);
		}
	}

	@Test
	public void mendedSlips() {
		// setStyle sets the bits it is given.
		StyledControl styled = new StyledControl();
		// Two separate bits are set in one call, and each must then test as present on its own.
		styled.enable(2 | 8192);
		assertTrue(styled.hasStyle(2) && styled.hasStyle(8192));

		// A Padding hashes without recursion, and equal paddings hash alike.
		assertEquals(new Layout(3).GetHashCode(), new Layout(3, 3, 3, 3).GetHashCode());

		// A flags value lists only its own flags.
		assertEquals("Left, Right", new com.belnevo.sfxnet.System.Windows.Forms.MouseButtons.Underlying(0x00300000).ToString());

		// Disposing a PageSetupDialog ends.
		new PageSetupDialog().dispose();

		// Eight items in three columns fill three rows.
		PopupMenuHost popup = new PopupMenuHost();
		MenuItem[] items = new MenuItem[8];
		for (int i = 0; i < items.length; i++) {
			items[i] = new MenuItem();
			items[i].setChecked(i < 3);
			popup.getMenuItems().add3(items[i]);
		}
		// Eight items in three columns need ceil(8 / 3) = 3 rows. Three items are checked, so
		// checked items are part of the layout.
		assertEquals(3, ((GridLayout) items[0].menuItem.getParent().getLayout()).getRows());

		// A transparent colour set after adding images is applied to the stored images.
		ImageList images = new ImageList();
		BufferedImage strip = new BufferedImage(32, 16, BufferedImage.TYPE_INT_ARGB);
		java.awt.Graphics2D g = strip.createGraphics();
		g.setColor(java.awt.Color.RED);
		g.fillRect(0, 0, 32, 16);
		g.dispose();
		images.getImages().addStrip(new Bitmap(strip, null));
		images.setTransparentColor(new Color(java.awt.Color.RED));
		// The strip is 32 × 16, and index 1 is read from the stored images. After red is made
		// transparent, a pixel that was red must read as 0: all channels zero, alpha included.
		assertEquals(0, ((BufferedImage) images.getImages().getImage(1).nativeImage).getRGB(3, 3));
	}

	/**
	 * Paints the control at 100 × 30 into an off-screen image and returns its pixels, so two
	 * controls can be compared without a display.
	 */
	private static int[] painted(Control control) {
		Component c = control.getNativeComponent();
		c.setSize(100, 30);
		BufferedImage shot = new BufferedImage(100, 30, BufferedImage.TYPE_INT_RGB);
		c.paint(shot.getGraphics());
		return shot.getRGB(0, 0, 100, 30, null, 0, 100);
	}

	@Test
	public void boundsListModesMenusTipsAndMasks() {
		// a painted control still moves
		PanelControl moved = (PanelControl) sized(new PanelControl(), 50, 50);
		moved.onPainted();
		moved.setBoundsRectangle(new com.belnevo.sfxnet.System.Drawing.Rectangle(5, 6, 70, 80));
		// Marking the panel as painted must not stop setBoundsRectangle from moving and resizing
		// its component.
		assertEquals(new Rectangle(5, 6, 70, 80), moved.getNativeComponent().getBounds());

		// one column again, several selected, and a range added after the items
		ListBox list = new ListBox();
		JList jList = (JList) list.getNativeComponent();
		list.setMultiColumn(true);
		list.setMultiColumn(false);
		// Switching multi-column on and then off must restore the vertical layout of the list.
		assertEquals(JList.VERTICAL, jList.getLayoutOrientation());
		list.setSelectionMode(3);
		assertEquals(3, list.getSelectionMode());
		// Selection mode 3 must read back as 3 and map to Swing's multiple-interval selection.
		assertEquals(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, jList.getSelectionMode());
		list.getItems().add3(String.wrap("x"));
		list.getItems().addRange(new com.belnevo.sfxnet.System.Object[] { String.wrap("a"), String.wrap("b") });
		// Items added with addRange go after the existing item, so "x" stays at index 0.
		assertEquals("x", jList.getModel().getElementAt(0).toString());

		// a popup is laid out again after its items change
		PopupMenuHost popup = new PopupMenuHost();
		int[] heights = new int[6];
		for (int i = 0; i < heights.length; i++) {
			// Each item reports a height of 20 when drawn. The popup is laid out again after every
			// add and its preferred height is recorded.
			MenuItem item = new MenuItem() {
				@Override
				protected void onDrawItem(DrawItemEventArgs2 e) {
					e.setHeight(20);
				}
			};
			popup.getMenuItems().add3(item);
			JPopupMenu menu = (JPopupMenu) item.menuItem.getParent();
			popup.layoutPopup(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), menu);
			heights[i] = menu.getPreferredSize().height;
		}
		// Adding the sixth item must grow the popup by exactly that item's 20 px, which shows the
		// layout is redone after the item list changes.
		assertEquals(20, heights[5] - heights[4]);

		// a match past the end index is not found
		TextControl text = new TextControl();
		text.setText("abcabc");
		// The first "c" is at index 2. The search excludes the end index, so it finds nothing up
		// to 2 and finds index 2 up to 3.
		assertEquals(-1, text.indexOfText("c", 0, 2));
		assertEquals(2, text.indexOfText("c", 0, 3));

		// a new tooltip shows with its own colours
		new ToolTipComponent().show("tip", new PanelControl(), 1, 1);

		// a password box shows the same marks for any text of one length
		PasswordTextBox[] boxes = new PasswordTextBox[3];
		java.lang.String[] texts = { "", "MMMM", "iiii" };
		for (int i = 0; i < boxes.length; i++) {
			boxes[i] = new PasswordTextBox();
			boxes[i].setText(texts[i]);
		}
		// "MMMM" and "iiii" have wide and narrow letters but the same length, so their masked
		// renderings must match. The empty box must differ from them.
		assertArrayEquals(painted(boxes[1]), painted(boxes[2]));
		assertFalse(Arrays.equals(painted(boxes[0]), painted(boxes[1])));
	}
}

/*
 * Radio button over a Swing JRadioButton. It keeps at most one button checked among its siblings
 * by walking its parent's controls itself, rather than using a ButtonGroup. Clicks arrive through
 * an action listener into onClick, and setChecked changes the state directly; either path can
 * reach raiseChecked. raiseChecked unchecks sibling RadioButtonControls when this one is selected,
 * then runs the registered selection handlers. The index and value accessors return 0 and ignore
 * writes.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.awt.event.ActionEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JRadioButton;

public class RadioButtonControl extends ButtonBase implements Serializable {
    public RadioButtonControl() {
        super(new JRadioButton());
        ((JRadioButton)this.getNativeComponent()).addActionListener(new AbstractAction() {
            public void actionPerformed(ActionEvent event) {
                RadioButtonControl.this.onClick(new ActionEventArgs(event));
            }
        });
        ((JRadioButton)this.getNativeComponent()).setOpaque(true);
    }

    public int getRadioIndex() {
        return 0;
    }

    public void setRadioIndex(int index) {
    }

    public int getRadioValue() {
        return 0;
    }

    public void setRadioValue(int value) {
    }

    public boolean getChecked() {
        return ((JRadioButton)this.getNativeComponent()).isSelected();
    }

    /**
     * Swing has already toggled the button by the time this runs. If the click unselected it, the
     * button is reselected, and because setSelected fires no action event, no handlers run. If the
     * button is now selected, its siblings are cleared and the handlers run.
     */
    private void onClick(EventArgs args) {
        JRadioButton button = (JRadioButton)this.getNativeComponent();
        if (!button.isSelected()) {
            button.setSelected(true);
        } else {
            this.raiseChecked(args);
        }

    }

    public void setChecked(boolean checked) {
        ((JRadioButton)this.getNativeComponent()).setSelected(checked);
        // Handlers receive args wrapping a null ActionEvent, since no Swing event caused this
        // change.
        this.raiseChecked(new ActionEventArgs((ActionEvent)null));
    }

    protected void raiseChecked(EventArgs args) {
        if (((JRadioButton)this.getNativeComponent()).isSelected()) {
            // Siblings are unchecked through setChecked(false). In each sibling, raiseChecked sees
            // the button unselected, so it runs only that sibling's handlers and the walk does not
            // recurse.
            this.deselectSiblings();
        }

        super.raiseHandlers(this.listeners, args);
    }

    /**
     * Without a parent there are no siblings and nothing happens. Only RadioButtonControl children
     * other than this one are touched.
     */
    private void deselectSiblings() {
        Control parent = this.getParentControl();
        if (parent != null) {
            Control.ControlCollection controls = parent.getControls();

            for(int i = 0; i < controls.getCount(); ++i) {
                Control sibling = controls.getItem(i);
                if (this != sibling && sibling instanceof RadioButtonControl) {
                    ((RadioButtonControl)sibling).setChecked(false);
                }
            }

        }
    }

    @Override
    protected void reset2(boolean disposing) {
        // Handlers are removed and the list is dropped before the base class tears down the
        // control.
        this.listeners.clear();
        this.listeners = null;
        super.reset2(disposing);
    }

    @Override
    public void layout() {
    }

    public static Assembly GetAssembly() {
        return new System_Windows_Forms();
    }

    private ArrayList<EventHandler> listeners = new ArrayList<>();
    private static final long serialVersionUID = -468653952L;

    public void addSelectionListener(EventHandler handler) {
        this.listeners.add(handler);
    }

    public void removeSelectionListener(EventHandler handler) {
        this.listeners.remove(handler);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(1);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
        // The list is not serialized, and field initializers do not run during deserialization, so
        // it is rebuilt empty here. Handlers added before writing are not restored.
        this.listeners = new ArrayList<>();
    }
}

/*
 * Shows a modal Swing dialog with OK and Cancel buttons and reports the choice as an int, 1 for OK
 * and 2 for Cancel. The default constructor builds the dialog and its buttons with this object as
 * their listener. showDialog then blocks until actionPerformed stores the choice and hides the
 * dialog, and returns that choice.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Windows.Forms.DialogResult;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class OkCancelDialog
	extends DesignComponent
	implements ActionListener, Serializable
{
	protected JDialog dialog;
	protected JPanel buttonPanel = null;
	protected JButton okButton = null;
	protected JButton cancelButton = null;

	private int result;

	protected OkCancelDialog()
	{
		super();

		// A null owner with modal set to true is what makes setVisible(true) in showDialog wait
		// until the dialog is hidden.
		this.dialog = new JDialog((Frame)null, true);
		// Cancel
		this.result = 2;
		buildLayout();
	}

	protected OkCancelDialog(int result)
	{
	}

	protected void buildLayout()
	{
		buttonPanel = new JPanel();
		dialog.getContentPane().add(buttonPanel);
		okButton    = new JButton("OK");
		okButton.addActionListener(this);
		buttonPanel.add(okButton);
		cancelButton  = new JButton("Cancel");
		cancelButton.addActionListener(this);
		buttonPanel.add(cancelButton);
		dialog.pack();
	}

	public int showDialog()
	{
		// result is not reset here, so closing the window without a button returns the last stored
		// choice. With the default constructor that is 2 until a button is pressed.
		dialog.setVisible(true);
		return result;
	}

	public int showDialogWith(WinFormsAssemblyProvider target)
	{
		return showDialog();
	}

	public void actionPerformed(ActionEvent event)
	{
		if (event.getSource() == okButton)
		{
			// OK
			result = 1;
			dialog.setVisible(false);
		}
		else if (event.getSource() == cancelButton)
		{
			// Cancel
			result = 2;
			dialog.setVisible(false);
		}
	}

	private static final long serialVersionUID = -3052589016583527565L;

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.writeByte(2);

		out.writeObject(dialog);
		out.writeObject(buttonPanel);
		out.writeObject(okButton);
		out.writeObject(cancelButton);
		out.writeInt(result);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		int objectVersion = in.readByte();

		dialog = (JDialog)in.readObject();
		buttonPanel = (JPanel)in.readObject();
		okButton = (JButton)in.readObject();
		cancelButton = (JButton)in.readObject();
		// A first byte below 2 means the stream holds a DialogResult.Underlying object instead of
		// an int, and its mValue is used.
		if (objectVersion >= 2)
			result = in.readInt();
		else
			result = ((DialogResult.Underlying)in.readObject()).mValue;
	}
}

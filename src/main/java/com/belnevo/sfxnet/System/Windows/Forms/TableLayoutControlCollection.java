/*
 * Passes the owning TableLayoutPanel straight to the Control.ControlCollection constructor and
 * adds no behavior of its own.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.internal.TableLayoutPanel;

public class TableLayoutControlCollection extends Control.ControlCollection
{
	public TableLayoutControlCollection(TableLayoutPanel oOwner)
	{
		super(oOwner);
	}
}

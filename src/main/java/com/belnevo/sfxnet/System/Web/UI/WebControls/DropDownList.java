package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.SelectListControl;

/**
 * Single-selection list whose selected index is never negative while it holds items.
 */
public class DropDownList extends SelectListControl
{
	@Override
	public int getSelectedIndex ()
	{
		int res = super.getSelectedIndex ();

		// a drop-down list always has a selection: fall back to the first item
		if (res < 0 && getItems ().getCount () > 0)
		{
			getItems ().getItem (0).setSelected (true);
			res = 0;
		}

		return res;
	}

	@Override
	public void setSelectedIndex (int value)
	{
		super.setSelectedIndex (value);
	}

	@Override
	protected void addRenderAttributes (HtmlTextWriter writer)
	{
		// The unique id is added ahead of the base attributes, and only when it exists.
		String uniqueID = getUniqueID ();

		if (uniqueID != null)
			writer.addAttributeByCode (20, uniqueID);

		// Marks the list disabled only when it is enabled itself but an ancestor disables it.
		if (getEnabled () && !isEnabledInHierarchy ())
			writer.addAttributeByCode (13, "disabled");

		super.addRenderAttributes (writer);
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}

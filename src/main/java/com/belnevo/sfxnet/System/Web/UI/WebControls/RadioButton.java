/*
 * Renders a radio input in place of the check box input, reusing CheckBox's wrapping and label
 * layout. Inputs share a name built from the group name and the naming prefix of the unique ID.
 * The submitted value comes from a "value" attribute, then the ID, then the unique ID, in that
 * order.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;

public class RadioButton extends CheckBox
{
	private String groupName = null;

	private String getValue ()
	{
		String value = getAttributes ().getAttribute ("value");

		if (value != null)
			return value;

		// ensureID runs before the ID is read so that a control without one may be given one; if
		// getID is still null, the unique ID is used.
		ensureID ();

		if (getID () != null)
			return getID ();

		return getUniqueID ();
	}

	public String getGroupName ()
	{
		if (groupName == null)
			return "";

		return groupName;
	}

	public void setGroupName (String value)
	{
		groupName = value;
	}

	// the group name is qualified with the naming container prefix of the unique id
	private String getUniqueName ()
	{
		String name = getGroupName ();
		String uid = getUniqueID ();

		if (uid == null)
			return name;

		// Example: unique ID "a$b$rb1" with group "g" gives "a$b$g". An empty group name gives the
		// whole unique ID, and a unique ID with no "$" after its first character leaves the group
		// name bare.
		int pos = uid.lastIndexOf ("$");

		if (pos > 0 && name.length () > 0)
			name = uid.substring (0, pos + 1) + name;

		if (name.length () == 0)
			name = uid;

		return name;
	}

	@Override
	protected void renderInput (HtmlTextWriter writer, String clientID)
	{
		writer.addAttributeByCode (17, clientID);
		writer.addAttributeByCode (35, "radio");
		writer.addAttributeByCode (20, getUniqueName ());
		writer.addAttributeByCode (37, getValue ());

		if (getChecked ())
			writer.addAttributeByCode (9, "checked");

		if (!isEnabledInHierarchy ())
			writer.addAttributeByCode (13, "disabled");

		if (inputAttributes != null && inputAttributes.getCount () != 0)
			inputAttributes.renderAttributes (writer);

		writer.writeBeginTagByCode (47);
		writer.writeEndTag ();
	}
	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
}

/*
 * Copies resource values onto an object's writable properties. applySettings reads the resource
 * set for the system default culture into a map and keeps only the entries whose key begins with
 * the object name plus a dot. The rest of each key is looked up as a property on the value's
 * runtime type, and a value is assigned only when it is null or an instance of the property type.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.util.HashMap;
import java.util.Map;

public class SettingsApplier extends ResourceManager
{
    private static final long serialVersionUID = -480811133L;

	public SettingsApplier(final Type resourceSource)
    {
        super(resourceSource);
    }

	public void applySettings(final com.belnevo.sfxnet.System.Object value, final String objectName)
	{
		if (value == null)
			throw new NullArgumentException("value");

		if (objectName == null)
			throw new NullArgumentException("objectName");

		final IEnumerator en = getResourceSet(CultureInfo.getSystemDefault(), true, true).getEnumerator();
		// Buffers all entries first; because it is a HashMap, the property assignments that follow
		// come in no particular order.
		final HashMap<Object, Object> map = new HashMap<Object, Object>();
		while (en.moveNext())
		{
			KeyValueEntry kv = (KeyValueEntry)en.getCurrent();
			map.put(kv.getKey(), kv.getValue());
		}
		// With objectName button1, the key button1.Text targets property Text, while button10.Text
		// is skipped because the dot is part of the prefix.
		final String prefix = objectName + ".";
		Type t = value.GetType();
		int flags = 21;
		for (Map.Entry<Object, Object> me : map.entrySet())
		{
			// Each key must be a wrapped string; any other key type throws ClassCastException
			// here.
			String key = (String) ObjectBoxer.unbox((com.belnevo.sfxnet.System.String) me.getKey());
			if (!key.startsWith(prefix))
				continue;

			String propertyName = key.substring(prefix.length());
			// Properties that are missing or lack a setter are skipped without error.
			PropertyInfoWrapper pi = t.getPropertyByFlags(propertyName, flags);
			if (pi != null && pi.hasSetter())
			{
				com.belnevo.sfxnet.System.Object pvalue = (com.belnevo.sfxnet.System.Object) me.getValue();
				// Values of another type are skipped rather than converted, while a null value is
				// assigned whenever the property exists and has a setter.
				if(pvalue == null || pi.getPropertyType().isInstance(pvalue))
					pi.setValue(value, pvalue, null);
			}
		}
	}

	public static Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.System();
	}
}

/*
 * Base for descriptors of one named property. Subclasses supply the type, read-only, get, set,
 * reset and serialize members, while this class stores the name and attributes and keeps change
 * handlers for each component. addValueChanged combines handlers for the same component into one
 * delegate in a lazily created map. raiseValueChanged looks up that component's delegate and
 * invokes it, and does nothing when none was added.
 */
package com.belnevo.sfxnet.System.ComponentModel;

import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.MemberDescriptor;

import java.util.HashMap;

public abstract class PropertyDescriptor extends MemberDescriptor {

	public PropertyDescriptor(String name, Attribute[] attrs) {
		mName = name;
		// A null array gives an empty collection.
		attributes = new AttributeCollection(attrs);
	}

	public abstract Type getComponentType();

	/**
	 * Returns null here, so callers must handle a missing converter.
	 */
	public TypeConverter getConverter() {
		return (TypeConverter) null;
	}

	public abstract Type getPropertyType();

	public abstract boolean isReadOnly2();

	/**
	 * Keyed by component and created on the first addValueChanged, so null means no handler was
	 * ever registered. Lookups rely on each component's equals and hashCode.
	 */
	private HashMap<Object, EventHandler> eventHandlers = null;

	private static final long serialVersionUID = 757308957L;

	public void addValueChanged(Object component, EventHandler handler) {
		if (component == null) {
			throw new NullArgumentException("component");
		}
		if (handler == null) {
			throw new NullArgumentException("handler");
		}
		if (eventHandlers == null) {
			eventHandlers = new HashMap();
		}
		EventHandler h = eventHandlers.get(component);
		// A second handler for the same component is combined with the stored one through
		// op_addeq, so both run when raised. The first handler is stored as it is.
		if (h != null) {
			h = (EventHandler) EventHandler.op_addeq(h, handler);
		} else {
			h = handler;
		}
		eventHandlers.put(component, h);
		return;
	}

	public abstract boolean canResetValue(Object paramObject);

	protected void fillAttributes(IList attributeList) {
		// Copies each attribute given at construction into attributeList in enumeration order,
		// appending to whatever it already holds.
		IEnumerator enumerator = attributes.getEnumerator();
		while (enumerator.moveNext()) {
			attributeList.add3(enumerator.getCurrent());
		}
	}

	public Object getEditor(Type editorBaseType) {
		return (Object) null;
	}

	public abstract Object getValue(Object paramObject);

	protected void raiseValueChanged(Object component, EventArgs e) {
		if (eventHandlers == null) {
			return;
		}
		EventHandler h = eventHandlers.get(component);
		if (h == null) {
			return;
		}
		// Only e reaches the handler; the component serves just to select it.
		h.Invoke(e);
		return;
	}

	public abstract void resetValue(Object paramObject);

	public abstract void setValue(Object paramObject1, Object paramObject2);

	public abstract boolean shouldSerializeValue(Object paramObject);

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.System();
	}

}

/*
 * Abstract list-style control that takes a data source, resolves it to an IList and hands that
 * list to the subclass through bindItems. setDataSource checks the value and skips the same
 * reference; applyDataSource stores the field and then binds. Subclasses supply selection by index
 * and the actual item binding, while the default and virtual-mode properties always read null and
 * false and their setters ignore input.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.IListSource;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Windows.Forms.Control;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JComponent;

public abstract class DataBoundControl2 extends Control implements Serializable {

	private com.belnevo.sfxnet.System.Object dataSource;

	private static final long serialVersionUID = -3084404814519023974L;

	protected DataBoundControl2() {
		super();
	}
	protected DataBoundControl2(int styles) {
		super(styles);
	}
	/**
	 * Wraps an existing Swing component: the base is built with style 0 and then initialized with
	 * that component.
	 */
	public DataBoundControl2(JComponent component) {
		super(0);
		super.initialize(component);
	}

	public abstract int getSelectedIndex();
	public abstract void setSelectedIndex(int value);

	public com.belnevo.sfxnet.System.Object getDataSourceDefault() {
		return null;
	}
	public void setDataSourceDefault(com.belnevo.sfxnet.System.Object value) {
	}

	public com.belnevo.sfxnet.System.Object getDataSource() {
		return dataSource;
	}
	public void setDataSource(com.belnevo.sfxnet.System.Object value) {
		// Only null, an IList or an IListSource is accepted; anything else throws before the field
		// changes.
		if(value != null && !(value instanceof IList) && !(value instanceof IListSource))
			throw new InvalidArgumentException("Bad data source");
		// Setting the same source again does not rebind; any exception thrown while binding is
		// passed on to the caller.
		if(dataSource != value) {
			applyDataSource(value);
		}
	}
	private void applyDataSource(com.belnevo.sfxnet.System.Object value) {
		// The field is written before binding, so bindItems already sees the new getDataSource();
		// a value that is both an IListSource and an IList is bound through getList(), not as
		// itself.
		if(dataSource != value)
			dataSource = value;
		// An IListSource binds the list it hands out; null, or a source without a list, binds no
		// items.
		IList source = value instanceof IListSource ? ((IListSource)value).getList() : (IList)value;
		bindItems(source != null ? source : new com.belnevo.sfxnet.System.Collections.ArrayList());
	}

	protected abstract void bindItems(IList source);

	public boolean isVirtualMode() {
		return false;
	}
	public void setVirtualMode(boolean value) {
	}

	public static Assembly GetAssembly() {
		return new System_Windows_Forms();
	}

	private void writeObject(ObjectOutputStream s) throws IOException {
		s.writeByte(1);
	}
	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException {
		int version = s.readByte();
	}
}

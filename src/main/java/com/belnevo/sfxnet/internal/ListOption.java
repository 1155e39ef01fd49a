package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * One item of a list control: a text, a value that is the text until one is set, and whether it
 * is selected. Two items are equal when their values are.
 */
public final class ListOption extends com.belnevo.sfxnet.System.Object {

	private String text;
	private String value;
	private boolean selected;

	public ListOption(String text) {
		this.text = text;
	}

	public String getText() {
		// A null text reads as empty, so getValue never returns null.
		return text == null ? "" : text;
	}

	public String getValue() {
		return value == null ? getText() : value;
	}

	public void setValue(String value) {
		// Setting null makes the value fall back to the text again.
		this.value = value;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean value) {
		selected = value;
	}

	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object obj) {
		// The text is ignored: two options with different texts but the same value are equal.
		return obj instanceof ListOption && getValue().equals(((ListOption) obj).getValue());
	}

	@Override
	public int GetHashCode() {
		// Uses getValue, as Equals does, so equal options always share a hash code.
		return getValue().hashCode();
	}

	public static Assembly GetAssembly() {
		return new System_Web();
	}
}

/*
 * Holds a property name, its type and an expression string, each set by the constructor; the name
 * and expression also have getters and setters.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

public class ExpressionBinding  extends com.belnevo.sfxnet.System.Object
{
	private String propertyName;
	/**
	 * Only set by the constructor; no accessor in this class reads it back.
	 */
	private Type propertyType;
	private String expression;
	
	public ExpressionBinding(String propertyName, Type propertyType, String expression)
	{
		this.propertyName = propertyName;
		this.propertyType = propertyType;
		this.expression = expression;
	}

	public String getExpression() {
		return expression;
	}

	public void setExpression(String expression) {
		this.expression = expression;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}
}

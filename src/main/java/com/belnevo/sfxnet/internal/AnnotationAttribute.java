/*
 * Wraps a Java annotation as an Attribute whose ToString returns the annotation's own toString
 * text.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Attribute;

import java.lang.annotation.Annotation;

public class AnnotationAttribute extends Attribute {

	public AnnotationAttribute(Annotation anAnnotation) {
		this.annotation = anAnnotation;
	}
	
	@Override
	public String ToString() {
		return this.annotation.toString();
	}
}

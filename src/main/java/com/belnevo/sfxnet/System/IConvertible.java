/*
 * Declares conversions of a value to short, int, long, float, double, boolean and string, with
 * toUInt64 also returning long, each taking a TypeResolver3.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.internal.TypeResolver3;

public interface IConvertible {
	short toInt16(TypeResolver3 provider);
	int toInt32(TypeResolver3 provider);
	long toInt64(TypeResolver3 provider);
	long toUInt64(TypeResolver3 provider);
	float toSingle(TypeResolver3 provider);
	double toDouble(TypeResolver3 provider);
	boolean toBoolean(TypeResolver3 provider);
	
	java.lang.String toStringWithProvider(TypeResolver3 provider);
}

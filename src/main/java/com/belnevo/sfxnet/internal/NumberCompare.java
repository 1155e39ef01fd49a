package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Compares a number type's own value with any Java Number by value, whatever the two types, with
 * the framework's rules for floating values: NaN sorts before every number and equals NaN, and
 * -0.0 equals 0.0. Each method returns -1, 0 or 1. It also moves IComparable values between the
 * framework and Java's Comparable (IComparable.Resolver).
 */
public final class NumberCompare {

	private NumberCompare() {
	}

	public static int compare(short value, Number other) {
		return compareLong(value, other);
	}

	public static int compare(int value, Number other) {
		return compareLong(value, other);
	}

	public static int compare(long value, Number other) {
		return compareLong(value, other);
	}

	public static int compare(float value, Number other) {
		// Widening float to double is exact, so no precision is lost.
		return compareNumber((double) value, other);
	}

	private static int compareLong(long value, Number other) {
		if (isIntegral(other)) {
			// Both values are integral, so comparing as long is exact.
			return Long.compare(value, other.longValue());
		}
		// Otherwise BigDecimal avoids rounding a large long to double, as with 2^53 + 1.
		return compareNumber(BigDecimal.valueOf(value), other);
	}

	public static int compareBigInteger(BigInteger value, Number other) {
		return compareNumber(new BigDecimal(value), other);
	}

	public static int compareNumber(double value, Number other) {
		// NaN and infinities have no BigDecimal form, so they take the double path; so does a
		// floating other.
		if (Double.isNaN(value) || Double.isInfinite(value) || isFloating(other)) {
			return compareDoubles(value, other.doubleValue());
		}
		// new BigDecimal(double) keeps the exact binary value, so 0.1 compares slightly above
		// BigDecimal 0.1.
		return compareNumber(new BigDecimal(value), other);
	}

	public static int compareNumber(BigDecimal value, Number other) {
		if (isFloating(other)) {
			double d = other.doubleValue();
			if (Double.isNaN(d) || Double.isInfinite(d)) {
				return compareDoubles(value.doubleValue(), d);
			}
			// Finite doubles convert exactly, so this comparison involves no rounding.
			return value.compareTo(new BigDecimal(d));
		}
		return value.compareTo(toBigDecimal(other));
	}

	private static int compareDoubles(double a, double b) {
		// Java's < and == treat -0.0 and 0.0 as equal, which gives the framework's rule.
		if (a < b) {
			return -1;
		}
		if (a > b) {
			return 1;
		}
		if (a == b) {
			return 0;
		}
		// At least one is NaN.
		if (Double.isNaN(a)) {
			// NaN sorts below everything, including negative infinity.
			return Double.isNaN(b) ? 0 : -1;
		}
		return 1;
	}

	private static boolean isIntegral(Number n) {
		return n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte;
	}

	private static boolean isFloating(Number n) {
		return n instanceof Double || n instanceof Float;
	}

	private static BigDecimal toBigDecimal(Number n) {
		if (n instanceof BigDecimal) {
			return (BigDecimal) n;
		}
		if (n instanceof BigInteger) {
			return new BigDecimal((BigInteger) n);
		}
		if (isIntegral(n)) {
			return BigDecimal.valueOf(n.longValue());
		}
		// Other Number types are parsed from their text; one whose toString is not a decimal
		// throws NumberFormatException.
		return new BigDecimal(n.toString());
	}

	/**
	 * A Java Comparable as IComparable: a value that boxes to a framework IComparable (Integer to
	 * Int32, String to String) is boxed, any other is wrapped. Null gives null.
	 */
	public static IComparable getNETObject(Comparable<?> apiObject) {
		if (apiObject == null) {
			return null;
		}
		// An adapter made by getAPIObject is unwrapped, not wrapped a second time.
		if (apiObject instanceof ComparableAdapter) {
			return ((ComparableAdapter) apiObject).netObject;
		}
		com.belnevo.sfxnet.System.Object boxed = ObjectBoxer.box(apiObject);
		if (boxed instanceof IComparable) {
			return (IComparable) boxed;
		}
		return new IComparableAdapter(apiObject);
	}

	/**
	 * The reverse of getNETObject: an unboxed value that is Comparable is returned as is, any
	 * other IComparable is wrapped. Null gives null.
	 */
	public static Comparable<?> getAPIObject(IComparable netObject) {
		if (netObject == null) {
			return null;
		}
		if (netObject instanceof IComparableAdapter) {
			return ((IComparableAdapter) netObject).apiObject;
		}
		if (netObject instanceof com.belnevo.sfxnet.System.Object) {
			Object unboxed = ObjectBoxer.unbox((com.belnevo.sfxnet.System.Object) netObject);
			if (unboxed instanceof Comparable) {
				return (Comparable<?>) unboxed;
			}
		}
		return new ComparableAdapter(netObject);
	}

	private static ObjectResolver resolver = null;

	public static ObjectResolver getResolver() {
		// Lazy creation without locking; two threads may each make a Resolver, which holds no
		// state.
		if (resolver == null) {
			resolver = new Resolver();
		}
		return resolver;
	}

	private static class Resolver implements ObjectResolver {
		public Object getNetObject(Object arg) {
			// A non-Comparable argument throws ClassCastException.
			return getNETObject((Comparable<?>) arg);
		}

		public Object getApiObject(Object arg) {
			return getAPIObject((IComparable) arg);
		}
	}

	/**
	 * A Java Comparable seen as IComparable; the argument is unboxed before the call.
	 */
	private static class IComparableAdapter extends com.belnevo.sfxnet.System.Object implements IComparable {
		private final Comparable<?> apiObject;

		IComparableAdapter(Comparable<?> apiObject) {
			this.apiObject = apiObject;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public int compareTo2(com.belnevo.sfxnet.System.Object obj) {
			// Raw cast: an argument of the wrong type surfaces as ClassCastException from
			// compareTo.
			return ((Comparable) apiObject).compareTo(ObjectBoxer.unbox(obj));
		}
	}

	/**
	 * An IComparable seen as a Java Comparable; the argument is boxed before the call.
	 */
	private static class ComparableAdapter implements Comparable<Object> {
		private final IComparable netObject;

		ComparableAdapter(IComparable netObject) {
			this.netObject = netObject;
		}

		public int compareTo(Object obj) {
			return netObject.compareTo2(ObjectBoxer.box(obj));
		}
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}
}

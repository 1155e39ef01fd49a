package com.belnevo.sfxnet.internal;

import java.util.Comparator;

/**
 * Java Comparator over a framework comparer (IComparer, IComparer of T) or a Comparison delegate,
 * so that java.util.Collections can sort and search with it. A null IComparer stands for the
 * default comparer.
 */
public class ComparerAdapter<T> implements Comparator<T>
{
	private Comparer comparer;
	private Comparer3<T> typedComparer;
	private MethodDelegate<T> comparison;

	public ComparerAdapter(Comparer comparer)
	{
		// A null comparer is replaced here, so compare never calls through null.
		this.comparer = (comparer == null) ? ObjectComparer.comparer : comparer;
	}

	public ComparerAdapter(Comparer3<T> comparer)
	{
		// The typed comparer and the Comparison delegate have no default, so null is refused.
		if (comparer == null)
			throw new NullArgumentException("comparer");
		this.typedComparer = comparer;
	}

	public ComparerAdapter(MethodDelegate<T> comparison)
	{
		if (comparison == null)
			throw new NullArgumentException("comparison");
		this.comparison = comparison;
	}

	/**
	 * Each constructor sets exactly one of the three fields, so exactly one branch applies.
	 */
	public int compare(T x, T y)
	{
		if (typedComparer != null)
			return typedComparer.compare(x, y);
		if (comparison != null)
			return comparison.Invoke(x, y);
		// The untyped comparer takes framework objects, so both arguments are boxed first.
		return comparer.compare(ObjectBoxer.box(x), ObjectBoxer.box(y));
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}
}

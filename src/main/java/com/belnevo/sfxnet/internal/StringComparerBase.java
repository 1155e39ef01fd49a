/*
 * Orders and equates strings and other objects, with one shared comparer that compares strings in
 * the invariant culture while ignoring case. compare in the base class handles reference equality
 * and nulls, then compares String pairs case-sensitively, and finally falls back to IComparable on
 * the first argument. The nested CultureStringComparer replaces only the String case with its own
 * culture and case setting, and adds equality and hash methods that agree with it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public abstract class StringComparerBase extends com.belnevo.sfxnet.System.Object implements EqualityComparer<String>, Comparer {
  
  /**
   * Built once at class load and returned by getCurrent, so every caller shares this one instance.
   */
  private static StringComparerBase currentComparer = new CultureStringComparer(CultureInfo.getInvariantCulture(), true);

  public static StringComparerBase getCurrent() {
    return currentComparer;
  }
  
  public static StringComparerBase getNullComparer() {
    return null;
  }
  
  public int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y) {
    // The same reference, including two nulls, gives 0; otherwise null sorts before any object.
    if (x == y) {
      return 0;
    }
    if (x == null) {
      return -1;
    }
    if (y == null) {
      return 1;
    }
    // The compare here is case-sensitive; CultureStringComparer compares strings by its own culture and ignoreCase.
    if ((x instanceof com.belnevo.sfxnet.System.String) && (y instanceof com.belnevo.sfxnet.System.String)) {
      return com.belnevo.sfxnet.System.String.compareCulture(com.belnevo.sfxnet.System.String.fromObject(x), com.belnevo.sfxnet.System.String.fromObject(y), false);
    }
    // Only x is checked for IComparable, so a comparable y paired with a non-comparable,
    // non-String x throws InvalidArgumentException.
    if (x instanceof IComparable) {
      return ((IComparable)x).compareTo2(y);
    }
    throw new InvalidArgumentException("Neither x nor y is a String object, and neither x nor y implements the IComparable interface.");
  }

  public static Assembly GetAssembly() { return new mscorlib(); }

  static class CultureStringComparer extends StringComparerBase {
    private CultureInfo culture;
    private boolean ignoreCase;

    public CultureStringComparer( CultureInfo aCulture, boolean aIgnoreCase ) {
      culture = aCulture;
      ignoreCase = aIgnoreCase;
    }

    public boolean equalCultures( String x, String y ) {
      return (com.belnevo.sfxnet.System.String.compareInCulture(x, y, ignoreCase, culture) == 0);
    }

    /**
     * When case is ignored, upper-casing in the culture before hashing gives equal hashes to
     * strings that differ only in case, matching what equalCultures treats as equal.
     */
    public int hashFor( String obj ) {
      return com.belnevo.sfxnet.System.String.hashCodeOf(ignoreCase ? com.belnevo.sfxnet.System.String.toUpperCulture(obj, culture) : obj);
    }

    public int hashOf( String object ) {
      return hashFor(object);
    }

    public boolean areEqual( String x, String y ) {
      return equalCultures(x, y);
    }

    /**
     * Pairs that are not both String, including nulls, go to the base compare, which handles them
     * by reference, null order and IComparable.
     */
    public int compare(com.belnevo.sfxnet.System.Object x, com.belnevo.sfxnet.System.Object y) {
      if ((x instanceof com.belnevo.sfxnet.System.String) && (y instanceof com.belnevo.sfxnet.System.String)) {
        return com.belnevo.sfxnet.System.String.compareInCulture(com.belnevo.sfxnet.System.String.fromObject(x), com.belnevo.sfxnet.System.String.fromObject(y), ignoreCase, culture);
      }
      return super.compare(x, y);
    }
  }
}

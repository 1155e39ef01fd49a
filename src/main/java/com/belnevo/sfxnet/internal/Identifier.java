/*
 * Holds a name with an integer index, both checked once at construction: a null name throws
 * NullArgumentException, an empty one throws InvalidArgumentException, and the one-argument
 * constructor uses index 0.
 */
package com.belnevo.sfxnet.internal;

public class Identifier {
  String name;
  int index;

  public Identifier(String value) {
    this(value, 0);
  }

  public Identifier(String value, int index) {
    if ( value == null ) {
      throw new NullArgumentException();
    }

    if ( value.length() == 0 ) {
      throw new InvalidArgumentException();
    }

    name = value;
    this.index = index;
  }

  public String getName() {
    return name;
  }

  public static boolean isSameAs(Identifier first, Identifier second) {
    return false;
  }
}

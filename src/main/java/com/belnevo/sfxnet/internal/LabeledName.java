/*
 * Pairs a name, fixed at construction, with a label that starts null and can be changed later.
 */
package com.belnevo.sfxnet.internal;

public class LabeledName {
  private String name;
  private String label;

  public LabeledName() {
    // Defaults the name to an empty string rather than null.
    this("");
  }

  public LabeledName(String name) {
    this.name = name;
    label = null;
  }

  public String getName() {
    return name;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }
}

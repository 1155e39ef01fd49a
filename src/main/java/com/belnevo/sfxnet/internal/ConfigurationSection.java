/*
 * Holds nothing: the constructor ignores both of its names, and GetAssembly reports the
 * System_Configuration assembly.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Configuration;
import com.belnevo.sfxnet.System.Reflection.Assembly;

final public class ConfigurationSection extends ConfigurationElementBase {
  public ConfigurationSection(String sectionName, String elementTypeName) {
  }

  public static Assembly GetAssembly() {
    return new System_Configuration();
  }
}

/*
 * Escapes the five XML special characters in a string so it can be written as element text or as
 * an attribute value.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class XmlEscaper extends com.belnevo.sfxnet.System.Object {
  
  static public String escape( String anpzValue ) {
    if ( anpzValue == null )
      return null;
    
    String lpzRes = new String();
    
    // The ampersand goes first so that the ampersands in later entities are not escaped again: <
    // becomes &lt;, not &amp;lt;.
    lpzRes = anpzValue.replace("&","&amp;");
    lpzRes = lpzRes.replace("<","&lt;");
    lpzRes = lpzRes.replace(">","&gt;");
    lpzRes = lpzRes.replace("\"","&quot;");
    lpzRes = lpzRes.replace("'","&apos;");
    
    return lpzRes;
  }

  public static Assembly GetAssembly() { return new mscorlib(); }

}

/*
 * Typed Collection of ScriptReference items that declares no members of its own.
 */
package com.belnevo.sfxnet.System.Web.UI;

import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.internal.ScriptReference;

public class ScriptReferenceCollection extends Collection<ScriptReference>
{
}

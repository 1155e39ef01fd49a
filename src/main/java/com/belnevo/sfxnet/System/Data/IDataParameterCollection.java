/*
 * A list contract for parameter collections that adds name-based membership testing and lookup to
 * ICollection, IEnumerable and IList.
 */
package com.belnevo.sfxnet.System.Data;

import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IList;

public interface IDataParameterCollection extends ICollection, IEnumerable, IList
{
	boolean contains(String key);
	com.belnevo.sfxnet.System.Object getItemByName(String key);
}

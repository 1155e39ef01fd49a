/*
 * Presents a parameter collection in the StateManagedCollection and IList shapes but holds no
 * elements of its own. Its read side answers as if empty: getCount returns 0, and getItemObject,
 * getEnumerator and getValues return null. setItemObject and the typed copyTo do nothing. The
 * remaining list methods, add3, Clear, contains3, indexOf, insert, remove4, removeAt and the Array
 * copyTo, throw UnsupportedOperationException on every call, so callers must not add, remove or
 * test membership through it.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.Collections.Specialized.IOrderedDictionary;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.UI.StateManagedCollection;
import com.belnevo.sfxnet.internal.DataParameter2;
import com.belnevo.sfxnet.internal.ServerControl;
import com.belnevo.sfxnet.internal.WebContext;

public class ParameterCollection extends StateManagedCollection implements ICollection, IEnumerable, IList
{
    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public com.belnevo.sfxnet.System.Object getItemObject(int index) {
        return null;
    }

    @Override
    public void setItemObject(int index, com.belnevo.sfxnet.System.Object value) {
    }

    public void copyTo(DataParameter2[] parameters, int index) {
    }

    @Override
    public IEnumerator getEnumerator() {
        // Callers that iterate must allow for null, since this method never returns an enumerator.
        return null;
    }

    /**
     * Both arguments are ignored and the result is null for every context and control.
     */
    public IOrderedDictionary getValues(WebContext context, ServerControl control) {
        return null;
    }

	public static Assembly GetAssembly()
		{
			return new System_Web();
		}
    /**
     * Throws whatever the argument, so adding through the IList interface always fails.
     */
    public int add3(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public void Clear() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean contains3(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int indexOf(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void insert(int index, com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void remove4(com.belnevo.sfxnet.System.Object value) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void removeAt(int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void copyTo(Array array, int index) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}

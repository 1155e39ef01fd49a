/*
 * Holds regex Match objects in an ArrayList that the constructor fills once, and exposes count,
 * enumeration and copying by delegating to that list. It reports itself as unsynchronized and
 * returns itself as its sync root.
 */
package com.belnevo.sfxnet.System.Text.RegularExpressions;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Match;

public class MatchCollection extends Object implements ICollection, IEnumerable
{

    public int getCount()
    {
        return this.matches.getCount();
    }

    public boolean isSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return this;
    }

    public IEnumerator getEnumerator()
    {
        return this.matches.getEnumerator();
    }

    /**
     * Returns a new System assembly object on each call.
     */
    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

    public void copyTo(Array array, int index)
    {
        this.matches.copyTo(array, index);
    }

    private ArrayList matches;

    public MatchCollection(Match[] ms)
    {
        // Each match is appended in array order; a null ms array throws NullPointerException at
        // ms.length.
        this.matches = new ArrayList();

        for (int i = 0; i < ms.length; ++i)
            this.matches.add3(ms[i]);
    }

    private static final long serialVersionUID = 1844908794L;
}

/*
 * Holds regex Group objects in an ArrayList and exposes count, indexed access, enumeration and
 * copying by delegating each call to that list. It reports itself as unsynchronized and returns
 * itself as its sync root.
 */
package com.belnevo.sfxnet.System.Text.RegularExpressions;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.ICollection;
import com.belnevo.sfxnet.System.Collections.IEnumerable;
import com.belnevo.sfxnet.System.Collections.IEnumerator;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Group;

public class GroupCollection extends Object implements ICollection, IEnumerable
{

    public int getCount()
    {
        return this.groups.getCount();
    }

    public boolean isSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return this;
    }

    public Group getGroup(int i)
    {
        return (Group) this.groups.getItemObject(i);
    }

    public IEnumerator getEnumerator()
    {
        return this.groups.getEnumerator();
    }

    /**
     * Filled only by the array constructor; the no-argument constructor leaves it null.
     */
    private ArrayList groups = null;

    public GroupCollection()
    {
    }

    public static Assembly GetAssembly()
    {
        return new com.belnevo.sfxnet.Assemblies.System();
    }

    public void copyTo(Array array, int index)
    {
        this.groups.copyTo(array, index);
    }

    public GroupCollection(Group[] ms)
    {
        // Each group is appended in array order; ms must not be null.
        this.groups = new ArrayList();

        for (int i = 0; i < ms.length; ++i)
            this.groups.add3(ms[i]);
    }

    private static final long serialVersionUID = -1938938648L;
}

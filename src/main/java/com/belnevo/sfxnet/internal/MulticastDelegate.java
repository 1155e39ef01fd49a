/*
 * Keeps a delegate invocation list as a singly linked chain of MulticastDelegate nodes joined
 * through next. combineWith and removeFrom relink only Clone copies and share the untouched
 * suffixes, so no existing chain is modified. GetInvocationList flattens the chain in reverse
 * order, and invokeVoid calls the resulting array in order. The prefix checks used by removal
 * compare node by node with the base Delegate Equals, and serialization writes the next link
 * explicitly so that a whole chain travels with its head.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class MulticastDelegate
    extends Delegate
    implements Serializable
{
    /**
     * Link to the following node; null marks the end of the chain, and several chains may share
     * their suffix nodes.
     */
    private MulticastDelegate next = null;
    private static final long serialVersionUID = 6438282131120387948L;

    /**
     * Copies the next reference, so the copy shares the rest of src's chain; the Clone calls in
     * combineWith and removeFrom depend on this before they replace links on the copies.
     */
    public MulticastDelegate(MulticastDelegate src)
    {
        super(src);

        next = src.next;
    }

    protected MulticastDelegate(Object target, String methodName)
    {
        super(target, methodName);
    }

    public MulticastDelegate(Object target, String methodName, Class<?>[] parameterTypes)
    {
        super(target, methodName, parameterTypes);
    }

    protected MulticastDelegate(String className, String methodName)
    {
        super(className, methodName);
    }

    public MulticastDelegate(String className, String methodName, Class<?>[] parameterTypes)
    {
        super(className, methodName, parameterTypes);
    }

    /**
     * op_Addition and op_addeq behave the same, as do op_Subtraction and op_subeq; each casts the
     * base result back, so that result must be a MulticastDelegate or null.
     */
    public static MulticastDelegate op_Addition(MulticastDelegate a, MulticastDelegate b)
    {
        return (MulticastDelegate)Combine(a, b);
    }

    @Override
    protected void invokeVoid(Object[] args)
    {
        try
        {
            // The first failure is wrapped in SfxRuntimeException and the remaining delegates are
            // not called; for the chain A then B then C, the call order is C, B, A.
            Delegate[] list = GetInvocationList();

            for (Delegate item : list)
            {
                item.invoke(args);
            }
        }
        catch (Exception exc)
        {
            throw new SfxRuntimeException(exc);
        }
    }

    public static MulticastDelegate op_addeq(MulticastDelegate a, MulticastDelegate b)
    {
        return (MulticastDelegate)Combine(a, b);
    }

    public static MulticastDelegate op_Subtraction(MulticastDelegate source, MulticastDelegate value)
    {
        return (MulticastDelegate)Remove(source, value);
    }

    public static MulticastDelegate op_subeq(MulticastDelegate source, MulticastDelegate value)
    {
        return (MulticastDelegate)Remove(source, value);
    }

    @Override
    protected Delegate combineWith(Delegate follow)
    {
        if (follow == null || follow == this)
        {
            return this;
        }

        // A copy of the follow chain becomes the head and this node is hooked onto the copy's
        // last node, so neither argument's chain is changed.
        MulticastDelegate head = (MulticastDelegate)follow.Clone();
        MulticastDelegate thisTail = head;

        // Each link is replaced with a clone before the loop steps on, so only nodes of the new
        // copy are rewritten; the copied follow chain then ends at this, whose own chain is shared
        // rather than copied.
        while (thisTail.next != null)
        {
            thisTail.next = (MulticastDelegate)thisTail.next.Clone();
            thisTail = thisTail.next;
        }

        thisTail.next = this;

        return head;
    }

    @Override
    protected Delegate removeFrom(Delegate value)
    {
        if (!(value instanceof MulticastDelegate))
        {
            // A plain Delegate can match only this head node; on a match, the rest of the chain is
            // returned.
            if (super.Equals(value))
            {
                return next;
            }
            else
            {
                return this;
            }
        }

        // The lists will be joined by hooking the previous
        // node at the beginning of the match to the next
        // node after the end of the match.

        MulticastDelegate mdValue = (MulticastDelegate)value;

        // Special case where the 'value' to be subtracted is
        // just the beginning of the list, so that remove can be
        // implemented with a list descent (avoid needing to copy
        // nodes).
        if (chainStartsWith(mdValue))
        {
            int n = mdValue.count();

            MulticastDelegate newTail = this.next;

            // Skips the matched nodes: for a two-node value, n starts at 2, newTail moves from
            // this.next to this.next.next and the loop ends, leaving the node after the match.
            while (--n != 0)
            {
                newTail = newTail.next;
            }

            return newTail;
        }

        MulticastDelegate follow = this;

        // Only the first match after the head is removed; with no match, follow stops at the last
        // node and this is returned.
        while (follow.next != null && !follow.next.chainStartsWith(mdValue))
        {
            follow = follow.next;
        }

        // Unlink the matched nodes that come after 'follow', on copies of the nodes up to it, so
        // that no chain that shares them changes.
        if (follow.next != null)
        {
            int n = mdValue.count();

            MulticastDelegate newTail = follow.next.next;

            while (--n != 0)
            {
                newTail = newTail.next;
            }

            MulticastDelegate head = (MulticastDelegate)Clone();
            MulticastDelegate copy = head;

            // Copies every node from this through follow, so the unmatched prefix is new while
            // newTail and everything after it stay shared.
            for (MulticastDelegate t = this; t != follow; t = t.next)
            {
                copy.next = (MulticastDelegate)t.next.Clone();
                copy = copy.next;
            }

            copy.next = newTail;

            return head;
        }

        return this;
    }

    @Override
    public Delegate[] GetInvocationList()
    {
        int count = count();
        Delegate[] result = new Delegate[count];

        MulticastDelegate t = this;

        do
        {
            // Fills the array from the end, so the head lands last: the chain A then B then C
            // yields [C, B, A].
            result[--count] = t;
            t = t.next;
        } while (t != null);

        return result;
    }

    private int count()
    {
        int count = 0;

        MulticastDelegate t = this;

        while (t != null)
        {
            MulticastDelegate t2 = t;

            t = t2.next;
            count++;
        }

        return count;
    }

    @Override
    public boolean Equals(com.belnevo.sfxnet.System.Object obj)
    {
        if (!super.Equals(obj))
        {
            return false;
        }

        if (next != null)
        {
            return next.chainEquals(((MulticastDelegate)obj).next);
        }

        // With no further links here, obj matches only if it also has no next link or is a
        // Delegate that is not a MulticastDelegate.
        if (obj instanceof MulticastDelegate)
        {
            return ((MulticastDelegate)obj).next == null;
        }

        return obj instanceof Delegate;
    }

    private boolean chainStartsWith(Delegate follow)
    {
        // Return whether the chain starting from 'this' starts
        // with the invocation list in 'follow'

        if (!super.Equals(follow))
        {
            return false;
        }

        // Recurses on both next links; follow running out first means a prefix match, and this
        // running out first means no match.
        if (((MulticastDelegate)follow).next != null)
        {
            if (next == null)
            {
                return false;
            }

            return next.chainStartsWith(((MulticastDelegate)follow).next);
        }

        return true;
    }

    private boolean chainEquals(MulticastDelegate follow)
    {
        // Compares node by node with the base Equals; the two chains must also end at the same
        // position.
        if (!super.Equals(follow))
        {
            return false;
        }

        if (next == null)
        {
            return follow.next == null;
        }

        if (next.Equals(follow.next))
        {
            return true;
        }

        return next.chainEquals(follow.next);
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // A one-byte marker comes before the next link, and readObject must read both in the same
        // order; writing next serializes the rest of the chain through that node's own
        // writeObject.
        out.writeByte((byte)1);
        out.writeObject(next);
    }

    @SuppressWarnings("nls")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        int i = 0;

        in.readByte();
        next = (MulticastDelegate)in.readObject();
    }
}

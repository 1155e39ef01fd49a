/*
 * Root of the framework's object model, supplying .NET-style Equals, GetHashCode, GetType,
 * ToString, MemberwiseClone and reference or operator equality. Java's equals, hashCode and
 * toString route to the capitalized members, so a subclass overrides those and Java collections
 * see the same behaviour. Cloning runs through cloneObject: Java's field copy, then the
 * _initializeValueTypeFields hook, then _shallowCopyFrom(source), with subclasses overriding the
 * hooks to copy their own state. The Resolver converts between API-side and framework objects
 * through ObjectBridge and falls back to the argument itself.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.InternalField;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectBridge;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class Object implements Cloneable {

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver instance = null;
        public static Object getNETObject(java.lang.Object arg) {
            java.lang.Object netObject = ObjectBridge.getNETObject(arg);
            Object obj;
            // The bridged result of an enum argument is boxed into a framework object. Any other
            // bridged result is cast directly, so it must already be a framework Object or a
            // ClassCastException follows.
            if (arg != null && arg.getClass().isEnum()) {
                obj = ObjectBoxer.box(netObject);
            } else {
                obj = (Object)netObject;
            }
            if (obj != null) {
                return obj;
            }
            // When the bridge yields nothing, the argument itself is returned, and it must then be
            // a framework Object for the cast to succeed.
            return (Object)arg;
        }
        public static java.lang.Object getAPIObject(java.lang.Object arg) {
            java.lang.Object obj = ObjectBridge.getAPIObject(arg);
            if (obj != null) {
                return obj;
            }
            // Arguments the bridge does not know are returned unchanged.
            return arg;
        }
        public java.lang.Object getNetObject(java.lang.Object arg) {
            return getNETObject(arg);
        }

        public java.lang.Object getApiObject(java.lang.Object arg) {
            return getAPIObject(arg);
        }
        public static ObjectResolver getResolver() {
            if (instance == null) {
                instance = new Object.Resolver();
            }
            return instance;
        }
    }

    @InternalField
    public java.lang.Object mApiObject = null;

    public boolean Equals(Object obj) {
        // By default equality is reference identity, via java.lang.Object.equals.
        return super.equals(obj);
    }

    public static boolean Equals(Object objA, Object objB) {
        // Null-safe: two nulls are equal, a null first argument and a non-null second are unequal,
        // and otherwise the first argument's Equals decides.
        if (objA == null) {
            return objB == null;
        }
        return objA.Equals(objB);
    }

    public int GetHashCode() {
        return InternalGetHashCode();
    }

    public int InternalGetHashCode()
    {
        // The identity hash from java.lang.Object is kept separately, so it stays reachable even
        // when a subclass overrides GetHashCode.
        return super.hashCode();
    }

    public Type GetType() {
        return Type.fromClass(getClass());
    }

    public Object MemberwiseClone() {
        return _memberwiseClone();
    }

    public static boolean ReferenceEquals(java.lang.Object objA, java.lang.Object objB) {
        if (objA == objB) {
            return true;
        }
        // Beyond identity, an empty Nullable counts as null, so ReferenceEquals(emptyNullable,
        // null) is true and so is a comparison of two distinct empty Nullables.
        if (Nullable.isNull(objA) == true) {
            return Nullable.isNull(objB) == true;
        }
        return false;
    }
    public java.lang.String ToString() {
        // Returns the fully qualified Java class name by default.
        return getClass().getName();
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    public static boolean op_Equality(java.lang.Object left, java.lang.Object right) {
        if (left == right) {
            return true;
        }

        if (left instanceof Nullable) {
            // A Nullable left operand takes over the whole comparison.
            return Nullable.op_Equality(left, right);
        }

        // Null operands: two nulls are equal, and exactly one null makes the operands unequal.
        if (left == null) {
            return right == null;
        }

        if (right == null) {
            return false;
        }

        Class<?> leftClass = left.getClass();
        Class<?> rightClass = right.getClass();

        if (leftClass.isAssignableFrom(rightClass)) {
            return false;
        }

        return false;
    }
    public static boolean op_Inequality(java.lang.Object left, java.lang.Object right) {
        if (left == right) {
            return false;
        }

        if (left instanceof Nullable) {
            return Nullable.op_Inequality(left, right);
        }

        if (left == null) {
            return right != null;
        }

        if (right == null) {
            return true;
        }

        Class<?> leftClass = left.getClass();
        Class<?> rightClass = right.getClass();

        if (leftClass.isAssignableFrom(rightClass)) {
            return true;
        }

        return true;
    }
    public static Object op_cast(java.lang.Object obj) {
        return (Object)obj;
    }

    public static java.lang.Object op_getinterface(java.lang.Object obj) {
        return obj;
    }

    public Object _shallowCopyFrom(Object obj) {
        return this;
    }

    public void _initializeValueTypeFields() {

    }

    public Object _memberwiseClone() {
        try {
            return this.cloneObject();
        } catch (CloneNotSupportedException e) {
            // A refused clone is reported as null rather than as an exception.
            return null;
        }
    }

    @Override
    public java.lang.Object clone() throws CloneNotSupportedException {
        // A Copyable instance decides its own copy through Clone(). Everything else takes the
        // field-copy path.
        if (this instanceof Copyable == true)
        {
            Copyable copyable = (Copyable)this;
            return copyable.Clone();
        }
        return this.cloneObject();
    }

    private Object cloneObject() throws CloneNotSupportedException {
        // super.clone works because this class implements Cloneable. Fields are reset before the
        // copy from the source, so for subclasses that override both hooks the reset cannot wipe
        // out the copied values.
        Object clone = (Object)super.clone();
        clone._initializeValueTypeFields();
        return clone._shallowCopyFrom(this);
    }

    public static Type[] GetType(Object[] args) {
        Type[] types = new Type[args.length];
        int i = 0;
        for (Object arg : args) {
            // A null element gives a null Type. The array itself must be non-null.
            types[i++] = arg == null ? null : arg.GetType();
        }
        return types;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        if (obj == null) {
            return false;
        }
        // Arguments that are not framework objects fall back to identity comparison.
        if (Object.class.isAssignableFrom(obj.getClass()) == false)
        {
            return super.equals(obj);
        }

        Class objClass = getClass();
        Class<?> otherClass = obj.getClass();
        // Equals is consulted only when one class is assignable from the other, in either
        // direction, so for a class A and its subclass B both a.equals(b) and b.equals(a) reach
        // Equals, while unrelated classes compare unequal.
        if (objClass.isAssignableFrom(otherClass)) {
            return this.Equals((Object)obj);
        }

        return (otherClass.isAssignableFrom(objClass)) && this.Equals((Object)obj);
    }
    @Override
    public int hashCode() {
        return GetHashCode();
    }
    @Override
    public java.lang.String toString() {
        return ToString();
    }
}

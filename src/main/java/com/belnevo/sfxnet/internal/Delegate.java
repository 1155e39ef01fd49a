/*
 * Reflective method reference that holds a target object or a type name plus a method name,
 * resolves a java.lang.reflect.Method at most once, and calls it through invoke. Resolution
 * happens eagerly when a constructor gets parameter types and a target or type name, otherwise on
 * the first invoke from the runtime classes of the arguments. The bound flag records that a lookup
 * has been attempted; isBound, GetInvocationList, Remove and equals read the resolved method or
 * the names. Combine accepts only two delegates of one concrete class and leaves the joining to
 * combineWith, which a subclass must override to combine at all.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Method;

/**
 * Base class for public delegates
 */
public abstract class Delegate extends com.belnevo.sfxnet.System.Object implements Copyable, Serializable {

    /**
     * Receiver passed to Method.invoke; when null, the method is looked up on the class named by
     * targetTypeName.
     */
    protected Object target = null;

    /**
     * Transient because Method is not serializable; readObject rebuilds it from the written
     * parameter types.
     */
    protected transient Method method = null;
    String targetTypeName = null;
    String methodName = null;
    /**
     * Set to true by findMethod before searching, so after one attempt, successful or not, every
     * bind path returns early.
     */
    boolean bound = false;
    /**
     * Types for the first lookup; null means infer them from the arguments at invoke time, and
     * prepareInvoke clears it afterwards.
     */
    Class<?>[] parameterTypes = null;

    private static final long serialVersionUID = -1395457925L;

    protected Delegate()
    {
        super();
    }

    /**
     * Copies every field, sharing the same parameterTypes array with the source.
     */
    protected Delegate(Delegate delegate) {
        super();
        this.target = delegate.target;
        this.targetTypeName = delegate.targetTypeName;
        this.methodName = delegate.methodName;
        this.method = delegate.method;
        this.bound = delegate.bound;
        this.parameterTypes = delegate.parameterTypes;
    }

    private Delegate(String methodName) {
        this.methodName = methodName;
    }

    protected Delegate(Object target, String methodName) {
        this(methodName);
        this.target = target;
    }

    /**
     * A non-null target binds now, so an unknown method fails here rather than at the first
     * invoke.
     */
    protected Delegate(Object target, String methodName, Class<?>[] parameterTypes) {
        this(target, methodName);
        if (target != null) {
            bind(target.getClass(), methodName, parameterTypes);
        }
        else {
            this.parameterTypes = parameterTypes;
        }
    }

    protected Delegate(String targetTypeName, String methodName) {
        this(methodName);
        this.targetTypeName = targetTypeName;
    }

    protected Delegate(String targetTypeName, String methodName, Class<?>[] parameterTypes) {
        this(targetTypeName, methodName);
        if (targetTypeName != null) {
            bindByName(targetTypeName, methodName, parameterTypes);
        }
        else {
            this.parameterTypes = parameterTypes;
        }
    }

    /**
     * Throws MemberAccessFault until a lookup has found a method, or after reset.
     */
    public JavaMethodInfo getMethod() {
        if (method == null) {
            throw new MemberAccessFault();
        }
        else {
            return new JavaMethodInfo(method);
        }
    }

    public com.belnevo.sfxnet.System.Object getTarget() {
		return (com.belnevo.sfxnet.System.Object) target;
	}

	/**
	 * Fails with InvalidArgumentException when TypeResolver cannot find the named class.
	 */
	private void bindByName(String targetTypeName, String methodName, Class<?>[] parameterTypes) {
        if (bound) {
            return;
        }
        Class<?> targetType = TypeResolver.getClass(targetTypeName);
        if (targetType == null) {
            throw new InvalidArgumentException("Class " + targetTypeName + " not found.");
        }
        bind(targetType, methodName, parameterTypes);
    }

    private void bind(Class<?> targetType, String methodName, Class<?>[] parameterTypes) {
        if (bound) {
            return;
        }
        method = findMethod(targetType, methodName, parameterTypes);
    }

    private void bindToTarget(Class<?>[] parameterTypes) {
        if (bound) {
            return;
        }
        if (target != null) {
            bind(target.getClass(), methodName, parameterTypes);
        }
        else if (targetTypeName != null) {
            bindByName(targetTypeName, methodName, parameterTypes);
        }
    }

    /**
     * Skipped entirely once bound. Example: args ("a", 5) with no stored types gives {String,
     * Integer}, which matches a method taking (String, int) through wrapperOf.
     */
    protected void prepareInvoke(Object[] args) {
        if (bound) {
            return;
        }
        Class<?>[] types = parameterTypes;
        if (types == null) {
            // infer the parameter types from the arguments; a null argument matches any type
            types = new Class<?>[args.length];
            for (int idx = 0; idx < args.length; idx++) {
                if (args[idx] == null) {
                    types[idx] = null;
                }
                else {
                    types[idx] = args[idx].getClass();
                }
            }
        }
        bindToTarget(types);
        // Cleared so the stored types are not used again; later calls skip binding anyway because
        // bound is true.
        parameterTypes = null;
    }

    private Method findMethod(Class<?> targetClass, String methodName, Class<?>[] parameterTypes) throws SfxRuntimeException {
        try {
            // Set before searching so a failed lookup is not retried on later calls.
            bound = true;
            // Public methods, inherited ones included, are searched first; the declared methods of
            // this class alone, of any access, are the fallback and need setAccessible before they
            // can be called.
            Method target = matchMethod(methodName, parameterTypes, targetClass.getMethods());
            if (target != null) {
                return target;
            }
            target = matchMethod(methodName, parameterTypes, targetClass.getDeclaredMethods());
            if (target == null) {
                throw new SfxRuntimeException("Method " + methodName + " not found in class " + targetClass.getName());
            }
            else {
                target.setAccessible(true);
                return target;
            }
        }
        catch (Exception e) {
            throw new SfxRuntimeException(e);
        }
    }

    /**
     * Returns the first method in array order whose name and arity match and whose parameters each
     * accept the argument type, either by assignment or as the wrapper of a primitive parameter; a
     * null type matches anything. Class.getMethods returns methods in no set order, so when
     * several overloads fit, which one wins is not fixed.
     */
    private Method matchMethod(String methodName, Class<?>[] parameterTypes, Method[] methods) {
        Method target = null;
        for (Method method:methods) {
            if (methodName.equals(method.getName())) {
                Class<?>[] targetTypes = method.getParameterTypes();
                if (parameterTypes.length != targetTypes.length) {
                    continue;
                }
                boolean match = true;
                for (int idx = 0; idx < parameterTypes.length; idx++) {
                    if (parameterTypes[idx] != null && !targetTypes[idx].isAssignableFrom(parameterTypes[idx])
                            && !(targetTypes[idx].isPrimitive() && wrapperOf(targetTypes[idx]) == parameterTypes[idx])) {
                        match = false;
                        break;
                    }
                }
                if (match) {
                    target = method;
                    break;
                }
            }
        }
        return target;
    }

    private static Class<?> wrapperOf(Class<?> type) {
        // MethodType.wrap maps a primitive to its wrapper, for example int to Integer, and leaves
        // other types as they are.
        return java.lang.invoke.MethodType.methodType(type).wrap().returnType();
    }

    private static boolean sameValue(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * After a lookup, reports whether it found a method; before one, reports whether enough is
     * known to try: a target or non-empty type name plus a non-empty method name.
     */
    protected boolean isBound() {
        if (bound) {
            return method != null;
        }
        else {
            return ((target != null || (targetTypeName != null && targetTypeName.length() != 0)) && (methodName != null && methodName.length() != 0));
        }
    }

    /**
     * Leaves parameterTypes as it is.
     */
    protected void reset() {
        this.method = null;
        this.methodName = null;
        this.target = null;
        this.targetTypeName = null;
        this.bound = false;
    }

    protected void invokeVoid(Object[] args) {
        invoke(args);
    }

    protected Object invoke(Object[] args) {
        prepareInvoke(args);
        if (isBound()) {
            try {
                // For a static method Method.invoke ignores target, so null works there; an
                // exception thrown by the called method arrives wrapped in
                // InvocationTargetException before being wrapped again here.
                return method.invoke(target, args);
            }
            catch (Exception e) {
                throw new SfxRuntimeException(e);
            }
        }
        else {
            throw new SfxRuntimeException("Trying to call non-existant method on " + target);
        }
    }

    /**
     * Each typed variant casts the result, so the called method must return exactly that wrapper
     * type; a method returning long makes invokeInt throw ClassCastException.
     */
    protected boolean invokeBoolean(Object[] args) {
        Object o = invoke(args);
        return ((Boolean) o).booleanValue();
    }

    protected double invokeDouble(Object[] args) {
        Object o = invoke(args);
        return ((Double) o).doubleValue();
    }

    protected int invokeInt(Object[] args) {
        Object o = invoke(args);
        return ((Integer) o).intValue();
    }

    public static Delegate op_Addition(Delegate first, Delegate second) {
        return Combine(first, second);
    }

    public static Delegate op_addeq(Delegate first, Delegate second) {
        return Combine(first, second);
    }

    public static Delegate op_Subtraction(Delegate source, Delegate value) {
        return Remove(source, value);
    }

    public static Delegate op_subeq(Delegate source, Delegate value) {
        return Remove(source, value);
    }

    /**
     * Null is the identity, so Combine(null, d) returns d itself.
     */
    public static Delegate Combine(Delegate first, Delegate second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        // Both delegates must be of the same type
        if (!(second.getClass().equals(first.getClass()))) {
            throw new InvalidArgumentException();
        }
        // combineWith throws ApplicationException in this class, so only subclasses that override
        // it can be combined.
        return first.combineWith(second);
    }

    /**
     * Removing a delegate equal to the source yields null; otherwise the source decides through
     * removeFrom.
     */
    public static Delegate Remove(Delegate source, Delegate value) {
        if (source == null) {
            return null;
        }
        if (value == null) {
            return source;
        }
        if (value.Equals(source)) {
            return null;
        }
        return source.removeFrom(value);
    }

    /**
     * Removes each entry of value's invocation list from source in turn; an unbound value has an
     * empty list, so source comes back unchanged.
     */
    public static Delegate RemoveAll(Delegate source, Delegate value) {
        if (value == null) {
            return source;
        }
        if (source == null) {
            return null;
        }
        Delegate current = source;
        Delegate[] delegates = value.GetInvocationList();
        for (Delegate delegate:delegates) {
            current = Remove(current, delegate);
        }
        return current;
    }

    protected Delegate combineWith(Delegate delegate) {
        throw new ApplicationException();
    }

    protected Delegate removeFrom(Delegate delegate) {
        // Matches only the same target object by identity together with an equal resolved method.
        if ((target == delegate.target) && (method.equals(delegate.method))) {
            return null;
        }
        return this;
    }

    /**
     * A base delegate stands for a single call, so its list has one entry or none.
     */
    public Delegate[] GetInvocationList() {
        if (!isBound()) {
            return new Delegate[0];
        }
        return new Delegate[] { this };
    }

    @Override
    public boolean Equals(com.belnevo.sfxnet.System.Object obj) {
        // Routes to the Delegate overload below, which overloads rather than overrides
        // Object.equals.
        if (obj instanceof Delegate) {
            return equals((Delegate) obj);
        }
        else {
            return false;
        }
    }

    /**
     * Compares resolved methods, or names while either method is unresolved; targets compare by
     * equals, with null equal only to null.
     */
    public boolean equals(Delegate delegate) {
		if (delegate == null) {
            return false;
        }
        boolean sameMethod = (method != null && delegate.method != null) ? method.equals(delegate.method)
                : sameValue(methodName, delegate.methodName) && sameValue(targetTypeName, delegate.targetTypeName);
        if (!sameMethod) {
            return false;
        }
        return (target == null ? delegate.target == null : target.equals(delegate.target));
    }

    public abstract com.belnevo.sfxnet.System.Object Clone();

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
    private static final byte SERIAL_VERSION = 1;
    /**
     * Writes the version byte, target, type name, method name and bound flag, then the resolved
     * method's parameter types only when bound; readObject reads back in this same order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.writeByte(SERIAL_VERSION);
        stream.writeObject(target);
        stream.writeObject(targetTypeName);
        stream.writeObject(methodName);
        stream.writeBoolean(bound);
        if (bound) {
            stream.writeObject(method.getParameterTypes());
        }
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        byte version = stream.readByte();
        target = stream.readObject();
        targetTypeName = (String) stream.readObject();
        methodName = (String) stream.readObject();
        // A version of 0 or below is read without a bound flag and always with parameter types;
        // otherwise the types follow only when the flag was written as true. Binding then sets
        // bound again through findMethod.
        if ((version <= 0) || stream.readBoolean()) {
            Class<?>[] args = (Class<?>[]) stream.readObject();
            if (target == null) {
                bindByName(targetTypeName, methodName, args);
            }
            else {
                bind(target.getClass(), methodName, args);
            }
        }
    }

}

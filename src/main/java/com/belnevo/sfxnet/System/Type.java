/*
 * Wraps a Java class as a reflection-style type object whose members are chosen by integer binding
 * flags: bit 1 ignores case, 2 limits to declared members, 4 means instance, 8 static, 0x10 public
 * and 0x20 non-public. Instances are obtained through fromClass, which goes through the nested
 * TypeCache. Its two maps are filled once in the static initializer and tie library classes such
 * as Int32 to their Java primitive, boxed and array counterparts, so either side resolves to the
 * same library class. MemberFinder gathers methods, fields, constructors and accessor-based
 * properties from the class hierarchy, and MemberFilters accepts or rejects each candidate by
 * name, modifiers and exact parameter classes. Properties are built lazily, once per instance, by
 * loadProperties, and invokeMember normalizes its flags before dispatching to a constructor, a
 * property accessor or a single method.
 */
package com.belnevo.sfxnet.System;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.AnnotationAttribute;
import com.belnevo.sfxnet.internal.AssemblyAccess;
import com.belnevo.sfxnet.internal.AssemblyLookupTable;
import com.belnevo.sfxnet.internal.AssemblyOrTypeRef;
import com.belnevo.sfxnet.internal.BaseObject;
import com.belnevo.sfxnet.internal.BoolMethodCaller;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.ClassLoadException;
import com.belnevo.sfxnet.internal.CryptoException;
import com.belnevo.sfxnet.internal.FieldInfo;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.JavaMethodInfo;
import com.belnevo.sfxnet.internal.ManagedException;
import com.belnevo.sfxnet.internal.MemberAccessFault;
import com.belnevo.sfxnet.internal.MemberInfo;
import com.belnevo.sfxnet.internal.MissingMethodException;
import com.belnevo.sfxnet.internal.NullReferenceException;
import com.belnevo.sfxnet.internal.ObjectBoxer;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.PropertyInfoWrapper;
import com.belnevo.sfxnet.internal.ReflectionException;
import com.belnevo.sfxnet.internal.RuntimeConstructor;
import com.belnevo.sfxnet.internal.RuntimeField;
import com.belnevo.sfxnet.internal.TypeLoadException;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.TypeNameRegistry;
import com.belnevo.sfxnet.internal.TypeResolver;
import com.belnevo.sfxnet.internal.ValueType;
import com.belnevo.sfxnet.internal.WrappedException2;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Each instance wraps one library-side class in javaClass. Equality, hashing and sameClass compare
 * only that class, so Types reached from Integer.class and from Int32.class count as the same
 * type.
 */
public class Type extends MemberInfo implements Serializable
{
    /**
     * Shared empty array that getArgTypes returns when there are no arguments; toClasses
     * recognizes it by reference and turns it into a fresh empty Class array.
     */
    public static final Type[] EMPTY_ARRAY = new Type[0];
    /**
     * Package prefix that parseQualifiedType puts in front of a name not already starting with it,
     * e.g. "System.Int32" becomes "com.belnevo.sfxnet.System.Int32".
     */
    private static final java.lang.String NAMESPACE_PREFIX = "com.belnevo.sfxnet.";
    // public | static | instance
    private static final int DEFAULT_BINDING_FLAGS = 28;
    public static final char NAME_SEPARATOR = '.';
    private static final long serialVersionUID = 6610089228236523418L;

    /**
     * Fills the TypeCache maps when Type is initialized, before any fromClass call can consult
     * them; registering the built-in types itself creates Type instances through the cache.
     */
    static
    {
        TypeCache.init();
    }

    /**
     * Library-side class after mapping: a Java class registered in TypeCache is replaced by its
     * library counterpart, e.g. Integer.class becomes Int32.class. Identity, equality, hashing and
     * serialization use this field.
     */
    private Class<?> javaClass;
    /**
     * Java API-side counterpart, used for reflection lookups that need exact parameter classes. It
     * stays null until getMappedClass resolves it, unless the constructor received a class that
     * mapping replaced.
     */
    private Class<?> mappedClass;
    /**
     * Maps property names to wrappers. It is null until loadProperties fills it and is not written
     * by serialization, so a deserialized instance rebuilds it on demand.
     */
    private Map<java.lang.String, PropertyInfoWrapper> propertyMap = null;
    /**
     * Created on the first getExtras call and reused afterwards.
     */
    private AssemblyOrTypeRef extras = null;

    /**
     * Called only from TypeCache.createType, so each new instance is immediately offered to the
     * cache.
     */
    private Type(Class<?> _class)
    {
        setClass(_class);
    }

    public Class<?> getJavaClass()
    {
        return javaClass;
    }

    private void setClass(Class<?> _class)
    {
        // When mapping replaced the class, the original is kept as the mapped class. E.g. new
        // Type(Integer.class) gets javaClass Int32 and mappedClass Integer, while new
        // Type(Int32.class) leaves mappedClass null for getMappedClass to fill in later.
        javaClass = TypeCache.resolveNetClass(_class);
        if(!javaClass.equals(_class))
        {
            mappedClass = _class;
        }
        else
        {
            mappedClass = null;
        }
    }

    public Class<?> getMappedClass()
    {
        // Computed lazily from the library class: Int32 resolves to int through netToApiMap, and
        // Int32[][] resolves to int[][] through array rebuilding. The Type that fromClass returns
        // for Integer.class is the one registered from Int32.class, so its mapped class is int,
        // not Integer.
        if(mappedClass == null)
        {
            mappedClass = TypeCache.resolveApiClass(javaClass);
        }
        return mappedClass;
    }

    /**
     * Converts to API-side classes for exact-parameter lookups, e.g. the Type for Int32 becomes
     * int and so matches a method declared with an int parameter. Null passes through, which
     * matchesParams treats as an unrestricted parameter list. A null element throws
     * NullArgumentException.
     */
    public static Class<?>[] toClasses(Type[] types)
    {
        if(types == null)
        {
            return null;
        }
        // Checked by reference; any other zero-length array gives the same empty result through
        // the loop below.
        if(types == EMPTY_ARRAY)
        {
            return new Class<?>[0];
        }
        Class<?>[] result = new Class<?>[types.length];
        for(int i = 0; i < types.length; i++)
        {
            if(types[i] == null)
            {
                throw new NullArgumentException();
            }
            result[i] = types[i].getMappedClass();
        }
        return result;
    }

    /**
     * Derives parameter classes from the runtime types of the arguments, as invokeMember does to
     * pick a constructor. Null or empty input gives an empty array, which selects the no-argument
     * constructor. A null argument throws because its type cannot be determined.
     */
    public static Class<?>[] classesOf(Object[] args)
    {
        if(args == null || args.length == 0)
        {
            return new Class<?>[0];
        }
        Class<?>[] result = new Class<?>[args.length];
        for(int i = 0; i < args.length; i++)
        {
            if(args[i] == null)
            {
                throw new NullArgumentException();
            }
            // GetType of this package's Object gives the argument's Type. Its mapped class, e.g.
            // int when that Type is the one for Int32, is what getConstructor compares against.
            result[i] = args[i].GetType().getMappedClass();
        }
        return result;
    }

    /**
     * Returns null for interfaces, primitive types and java.lang.Object, whose getSuperclass is
     * null. Otherwise the superclass goes through fromClass, so mapping applies to it.
     */
    public Type getBaseType()
    {
        if(javaClass == null)
        {
            return null;
        }
        Class<?> superClass = javaClass.getSuperclass();
        if(superClass == null)
        {
            return null;
        }
        return fromClass(superClass);
    }

    /**
     * Java reports arrays as JVM descriptors such as "[[Lpkg.Foo;", so an array is rebuilt as the
     * element name plus one "[]" per dimension. Foo[][] is unwrapped twice and gives
     * "pkg.Foo[][]". Nested classes keep the '$' from getName.
     */
    public java.lang.String getFullName()
    {
        if(!javaClass.isArray())
        {
            return javaClass.getName();
        }
        Class<?> elemClass = javaClass.getComponentType();
        java.lang.String suffix = "[]";
        while(elemClass.isArray())
        {
            suffix += "[]";
            elemClass = elemClass.getComponentType();
        }
        return elemClass.getName() + suffix;
    }

    @Override
    public int getMemberType()
    {
        return 32;
    }

    public boolean isArray()
    {
        return javaClass.isArray();
    }

    public boolean isArrayType()
    {
        return javaClass.isArray();
    }

    /**
     * True for a Java enum class, or for a class whose direct superclass is the Enum class visible
     * here.
     */
    public boolean isEnum2()
    {
        Class<?> superClass = javaClass.getSuperclass();
        if(javaClass.isEnum() || (superClass != null && superClass.equals(Enum.class)))
        {
            return true;
        }
        return false;
    }

    /**
     * Only classes with an enclosing class qualify; a public top-level class returns false.
     */
    public boolean isNestedPublic()
    {
        Class<?> enclosingClass = javaClass.getEnclosingClass();
        if(enclosingClass != null)
        {
            return Modifier.isPublic(javaClass.getModifiers());
        }
        return false;
    }

    /**
     * Boolean, Byte and Double here are this package's classes, distinct from the java.lang ones
     * spelled out elsewhere. Because javaClass is already mapped, a Type obtained for Integer is
     * checked here as Int32.
     */
    private boolean isPrimitiveWrapper(Class<?> _class)
    {
        return (_class.equals(Boolean.class)
                || _class.equals(Byte.class)
                || _class.equals(SByte.class)
                || _class.equals(Int16.class)
                || _class.equals(UInt16.class)
                || _class.equals(Int32.class)
                || _class.equals(UInt32.class)
                || _class.equals(Int64.class)
                || _class.equals(UInt64.class)
                || _class.equals(Char.class)
                || _class.equals(Double.class)
                || _class.equals(Single.class));
    }

    /**
     * True for Java primitives and for the listed library numeric, boolean and char classes. Since
     * javaClass holds the mapped class, a Type obtained for int or Integer is tested as Int32.
     */
    public boolean isPrimitiveLike()
    {
        return javaClass.isPrimitive() || isPrimitiveWrapper(javaClass);
    }

    public boolean isPublic()
    {
        return Modifier.isPublic(javaClass.getModifiers());
    }

    public boolean isAbstract()
    {
        return Modifier.isAbstract(javaClass.getModifiers());
    }

    public boolean isGeneric()
    {
        return (javaClass.getTypeParameters().length > 0);
    }

    public boolean isInterface()
    {
        return javaClass.isInterface();
    }

    /**
     * AWT points, rectangles and colors count as value types. So do ValueType subclasses,
     * primitives, Number subclasses and enum classes; the bare Enum class itself is excluded.
     */
    public boolean isValueType()
    {
        if(Point2D.class.isAssignableFrom(javaClass)
                || Rectangle2D.class.isAssignableFrom(javaClass)
                || Color.class.isAssignableFrom(javaClass))
        {
            return true;
        }
        if(ValueType.class.isAssignableFrom(javaClass)
                || javaClass.isPrimitive()
                || Number.class.isAssignableFrom(javaClass)
                || (Enum.class.isAssignableFrom(javaClass) && !javaClass.equals(Enum.class)))
        {
            return true;
        }
        return false;
    }

    /**
     * Array dimensions are stripped, so an array and its element share a namespace. A primitive
     * reports the namespace of Int32's Type rather than a Java package.
     */
    public java.lang.String getNamespace()
    {
        Class<?> clazz = javaClass;
        while(clazz.isArray())
        {
            clazz = clazz.getComponentType();
        }
        if(clazz.isPrimitive())
        {
            return fromClass(Int32.class).getNamespace();
        }
        return clazz.getPackage().getName();
    }

    /**
     * Compares library-side classes, so Types reached from Integer.class and Int32.class compare
     * equal. rhs must be non-null.
     */
    public boolean sameClass(Type rhs)
    {
        return javaClass.equals(rhs.javaClass);
    }

    /**
     * Uses the API-side class. E.g. the Type for Int32[] maps to int[], whose component int goes
     * through fromClass and returns the cached Type for Int32. Non-array types give null.
     */
    public Type getElementType()
    {
        Class<?> elemClass = getMappedClass().getComponentType();
        if(elemClass == null)
        {
            return null;
        }
        return fromClass(elemClass);
    }

    public Type[] getTypeArguments()
    {
        return null;
    }

    public Type getGenericTypeDefinition()
    {
        return null;
    }

    /**
     * Uses DEFAULT_BINDING_FLAGS, which through matchesFlags requires the nested class to be
     * public and static.
     */
    public Type findNestedType(java.lang.String typeName)
    {
        return findNestedTypeByFlags(typeName, DEFAULT_BINDING_FLAGS);
    }

    /**
     * Compares exact simple names among the classes declared directly here, whatever their access,
     * and returns the first one whose modifiers pass matchesFlags. No match gives null; a null
     * name throws.
     */
    public Type findNestedTypeByFlags(java.lang.String typeName, int bindingFlags)
    {
        if(javaClass == null)
        {
            throw new InternalError();
        }
        if(typeName == null)
        {
            throw new NullArgumentException();
        }

        try
        {
            Class<?>[] nestedClasses = javaClass.getDeclaredClasses();
            for(Class<?> _class : nestedClasses)
            {
                if(_class.getSimpleName().compareTo(typeName) == 0)
                {
                    int modifiers = _class.getModifiers();
                    if(MemberFilters.matchesFlags(modifiers, bindingFlags))
                    {
                        return fromClass(_class);
                    }
                }
            }
            return null;

        }
        catch(SecurityException e)
        {
            throw new CryptoException(e);
        }
    }

    /**
     * 0x10 alone asks for the public classes declared directly by this class.
     */
    public Type[] getNestedTypes()
    {
        return getNestedTypesByFlags(0x10);
    }

    /**
     * Public nested classes are those found both in getDeclaredClasses and in getClasses;
     * getClasses alone would add inherited public members. With 0x20 the other declared classes
     * are collected as well. The result is public plus non-public when 0x10 is set, otherwise
     * non-public only. E.g. 0x30 gives every declared class, 0x20 only the non-public ones and 0
     * an empty array.
     */
    public Type[] getNestedTypesByFlags(int bindingFlags)
    {
        if(javaClass == null)
        {
            return null;
        }
        Class<?>[] declaredClasses = javaClass.getDeclaredClasses();
        Class<?>[] publicClasses = javaClass.getClasses();

        Vector<Class<?>> publicList = new Vector<Class<?>>();
        Vector<Class<?>> nonPublicList = new Vector<Class<?>>();

        // Keeps declared order and drops public classes that only supertypes declare.
        for(Class<?> declaredClass : declaredClasses)
        {
            for(Class<?> publicClass : publicClasses)
            {
                if(declaredClass.equals(publicClass))
                {
                    publicList.add(publicClass);
                }
            }
        }

        // non-public flag
        if((0x20 & bindingFlags) != 0)
        {
            // each declared class that is not public, once
            for(Class<?> declaredClass : declaredClasses)
            {
                if(!publicList.contains(declaredClass))
                {
                    nonPublicList.add(declaredClass);
                }
            }
        }

        // public flag
        if((0x10 & bindingFlags) != 0)
        {
            publicList.addAll(nonPublicList);

            return wrapAll(publicList.toArray(new Class<?>[0]));
        }
        else
        {
            return wrapAll(nonPublicList.toArray(new Class<?>[0]));
        }
    }

    /**
     * getField only sees public fields, inherited ones included, and a missing name throws
     * ManagedException rather than returning null. A found field is returned only if its modifiers
     * pass matchesFlags, where each of 0x10, 0x20 and 8 set in bindingFlags adds its own
     * requirement.
     */
    public FieldInfo getField(java.lang.String name, int bindingFlags)
    {
        if(name == null)
        {
            throw new NullArgumentException();
        }
        if(javaClass == null)
        {
            return null;
        }

        Field field;
        try
        {
            field = javaClass.getField(name);
            if(!MemberFilters.matchesFlags(field.getModifiers(), bindingFlags))
            {
                return null;
            }
        }
        catch(SecurityException e)
        {
            throw new CryptoException(e);
        }
        catch(NoSuchFieldException e)
        {
            throw new ManagedException(e);
        }
        return new RuntimeField(field);
    }

    /**
     * A zero flag set returns null rather than an empty array. Otherwise MemberFinder chooses
     * between a declared, a public or a hierarchy-wide search.
     */
    public FieldInfo[] getFieldsByFlags(int bindingFlags)
    {
        if(bindingFlags == 0)
        {
            return null;
        }
        return MemberFinder.findFields(javaClass, bindingFlags);
    }

    /**
     * Checks only the interfaces listed directly on this class, not those of superclasses or
     * superinterfaces. Either the fully qualified or the simple name is accepted, and the first
     * match wins.
     */
    public Type getInterface(java.lang.String typeName)
    {
        if(typeName == null)
        {
            throw new NullArgumentException();
        }
        Class<?>[] interfaces = javaClass.getInterfaces();
        for(int i = 0; i < interfaces.length; i++)
        {
            if(interfaces[i].getName().equals(typeName)
                    || interfaces[i].getSimpleName().equals(typeName))
            {
                return fromClass(interfaces[i]);
            }
        }
        return null;
    }

    /**
     * 20 is 0x10 | 4: public instance methods, with inherited public ones included through
     * getMethods.
     */
    public JavaMethodInfo[] getMethods()
    {
        return getMethodsByFlags(20);
    }

    /**
     * Zero flags throw. Flags lacking an instance/static bit or a public/non-public bit give an
     * empty array. Each Method found is wrapped one to one, in the order MemberFinder returned
     * them.
     */
    public JavaMethodInfo[] getMethodsByFlags(int bindingFlags)
    {
        if(bindingFlags == 0)
        {
            throw new NullArgumentException();
        }

        if(!MemberFilters.isValidMemberFlags(bindingFlags))
        {
            return new JavaMethodInfo[0];
        }

        Method[] list = MemberFinder.findMethods(javaClass, bindingFlags);
        if(list == null || list.length == 0)
        {
            return new JavaMethodInfo[0];
        }

        JavaMethodInfo[] methods = new JavaMethodInfo[list.length];

        for(int i = 0; i < list.length; i++)
        {
            methods[i] = new JavaMethodInfo(list[i]);
        }

        return methods;
    }

    /**
     * Same as getPropertyOfTypes with no types. The type list there is only null-checked, so both
     * calls behave alike.
     */
    public PropertyInfoWrapper getProperty(java.lang.String name)
    {
        return getPropertyOfTypes(name, new Type[0]);
    }

    /**
     * Scans methods declared on this class whose names start with "get"+name or "set"+name, so the
     * name "Size" also picks up getSizeLimit. Zero-argument getters and one-argument setters are
     * preferred; other overloads are used only when no preferred one exists. The first getter and
     * the first setter met in getDeclaredMethods order are kept. The property type comes from
     * whichever of the two was assigned last. No candidate at all gives null.
     */
    public PropertyInfoWrapper getPropertyOfTypes(java.lang.String name, Type[] types)
    {
        if(name == null || types == null)
        {
            throw new NullArgumentException();
        }

        // validates the type list
        toClasses(types);
        List<Method> bestList = new ArrayList<Method>();
        List<Method> list = new ArrayList<Method>();
        Method[] methods = javaClass.getDeclaredMethods();
        for(int i = 0; i < methods.length; i++)
        {
            if(methods[i].getName().startsWith("get" + name))
            {
                if(methods[i].getParameterTypes().length == 0)
                {
                    bestList.add(methods[i]);
                }
                else
                {
                    list.add(methods[i]);
                }
            }
            else
            {
                if(methods[i].getName().startsWith("set" + name))
                {
                    if(methods[i].getParameterTypes().length == 1)
                    {
                        bestList.add(methods[i]);
                    }
                    else
                    {
                        list.add(methods[i]);
                    }
                }
            }
        }
        Method getter = null;
        Method setter = null;
        Type type = null;

        // Example: getName() and setName(String) both land in bestList. If getName is met first,
        // type is set from its return type and then replaced by String from the setter.
        if(bestList.size() > 0)
        {

            for(Method info : bestList)
            {
                if(info.getName().startsWith("get"))
                {
                    if(getter == null)
                    {
                        getter = info;
                        type = fromClass(getter.getReturnType());
                    }
                }
                else
                {
                    if(setter == null)
                    {
                        setter = info;
                        type = fromClass(setter.getParameterTypes()[0]);
                    }
                }
            }
        }
        else
        {
            if(list.size() > 0)
            {
                for(Method info : list)
                {
                    if(info.getName().startsWith("get"))
                    {
                        if(getter == null)
                        {
                            getter = info;
                            type = fromClass(getter.getReturnType());
                        }
                    }
                    else
                    {
                        if(setter == null)
                        {
                            setter = info;
                            // In the fallback a setter's value is taken to be its last parameter,
                            // e.g. setItem(int, Foo) gives the property type Foo.
                            type = fromClass(setter.getParameterTypes()[setter.getParameterTypes().length - 1]);
                        }
                    }
                }
            }
            else
            {
                return null;
            }
        }
        return new PropertyInfoWrapper(type, new JavaMethodInfo(getter), new JavaMethodInfo(setter));
    }

    /**
     * Looks at public methods, inherited ones included, whose names are exactly "get"+name or
     * "set"+name. A given returnType must equal a getter's return class or a setter's first
     * parameter through its mapped class; e.g. the Type for Int32 maps to int, so only int
     * accessors count. Exactly one getter is needed. With exactly one setter as well both are
     * wrapped; otherwise the getter alone is used, with returnType as the property type, possibly
     * null. Anything else gives null.
     */
    public PropertyInfoWrapper findProperty(java.lang.String name, Type returnType)
    {
        if(name == null)
        {
            throw new NullArgumentException();
        }

        Method[] methods = javaClass.getMethods();
        java.lang.String getName = "get" + name;
        java.lang.String setName = "set" + name;
        int getCount = 0;
        int setCount = 0;
        int getIndex = 0;
        int setIndex = 0;

        for(int i = 0; i < methods.length; i++)
        {
            if(methods[i].getName().compareTo(getName) == 0)
            {
                if(returnType == null || returnType.getMappedClass().equals(methods[i].getReturnType()))
                {
                    getCount++;
                    getIndex = i;
                }
            }
            else if(methods[i].getName().compareTo(setName) == 0)
            {
                if(returnType == null || returnType.getMappedClass().equals(methods[i].getParameterTypes()[0]))
                {
                    setCount++;
                    setIndex = i;
                }
            }
        }

        if(getCount == 1)
        {
            if(setCount == 1)
            {
                Class<?>[] param = methods[setIndex].getParameterTypes();
                return new PropertyInfoWrapper(fromClass(param[param.length - 1]), new JavaMethodInfo(methods[getIndex]),
                                               new JavaMethodInfo(methods[setIndex]));
            }
            return new PropertyInfoWrapper(returnType, new JavaMethodInfo(methods[getIndex]), null);
        }
        return null;
    }

    /**
     * Looks in the lazily built property map. The result is null unless exactly one property
     * passes the name and flag filters, so a null name succeeds only when one single property
     * matches.
     */
    public PropertyInfoWrapper getPropertyByFlags(java.lang.String name, int bindingFlags)
    {
        loadProperties();

        PropertyInfoWrapper[] infos = MemberFinder.filterProperties(propertyMap.values(), name, bindingFlags);
        if(infos.length == 1)
        {
            return infos[0];
        }
        return null;
    }

    public PropertyInfoWrapper[] getProperties()
    {
        return getPropertiesByFlags(20);
    }

    /**
     * Order follows the map: bean properties first, then static accessor properties, with
     * filterProperties dropping repeats.
     */
    public PropertyInfoWrapper[] getPropertiesByFlags(int bindingFlags)
    {
        loadProperties();

        return MemberFinder.filterProperties(propertyMap.values(), bindingFlags);
    }

    public Type withTypeArguments(Type[] typeArgs)
    {
        return this;
    }

    @Override
    public java.lang.String ToString()
    {
        return getFullName();
    }

    /**
     * Resolves each of the given type names; names that cannot be resolved are skipped.
     * @param typeStr the type names to resolve
     * @return the resolved types; an empty array if typeStr is null
     */
    public static Type[] parseTypes(java.lang.String[] typeStr)
    {
        List<Type> typeList = new ArrayList<Type>();

        if(typeStr == null)
        {
            return new Type[0];
        }

        for(int i = 0; i < typeStr.length; i++)
        {
            // With throwing off, resolveType returns null for null and unresolvable names, which
            // is how those entries get skipped.
            Type type = resolveType(typeStr[i], false);
            if(type != null)
            {
                typeList.add(type);
            }
        }
        Type[] result = typeList.toArray(new Type[0]);
        return result;
    }

    /**
     * Throwing variant: null, empty and unresolvable names raise exceptions instead of giving
     * null.
     */
    public static Type parseType(java.lang.String typeName)
    {
        return resolveType(typeName, true);
    }

    /**
     * Normalizes the name step by step. It drops generic arity and arguments after a backtick,
     * cuts an assembly part after a comma, maps a few primitive keywords to boxed names and turns
     * trailing "[]" into a JVM array name. E.g. "int[], Asm" becomes "int[]", then
     * "java.lang.Integer[]", then "[Ljava.lang.Integer;". If TypeResolver has no class for that
     * name, a second attempt uses TypeNameRegistry's identifier form of the name.
     */
    public static Type resolveType(java.lang.String typeName, boolean axThrowError)
    {
        if(axThrowError)
        {
            if(typeName == null)
            {
                throw new NullArgumentException();
            }
            if(typeName.equals(""))
            {
                throw new InvalidArgumentException();
            }
        }
        // With throwing off, null gives null, but an empty name still goes through both lookups.
        if(typeName == null)
        {
            return null;
        }

        // A backtick marks a generic type name.
        int iPos = typeName.indexOf("`");
        // E.g. "Foo`1[Bar][]" becomes "Foo[]", and "Foo`2" becomes "Foo".
        if(iPos != -1)
        {
            typeName = stripGenericArity(typeName);
        }
        iPos = typeName.indexOf(",");
        // Only a comma after the first character counts; everything from it on is treated as the
        // assembly part and ignored.
        if(iPos > 0)
        {
            typeName = typeName.substring(0, iPos);
        }
        java.lang.String sTypeName = toJvmName(mapPrimitiveName(typeName));
        Class<?> _class = TypeResolver.getClass(sTypeName);
        if(_class != null)
        {
            return fromClass(_class);
        }
        // The second attempt starts again from typeName without primitive mapping, so keywords
        // reach the registry as they were written.
        sTypeName = TypeNameRegistry.toJavaIdentifier(typeName);
        sTypeName = toJvmName(sTypeName);
        _class = TypeResolver.getClass(sTypeName);
        if(_class != null)
        {
            return fromClass(_class);
        }

        // The message names the second candidate, the last name tried.
        if(axThrowError)
        {
            throw new ClassLoadException(sTypeName + " type not found!");
        }
        return null;
    }

    public static Type parseTypeAlias(java.lang.String typeName)
    {
        return parseType(typeName);
    }

    /**
     * The same Class always yields the same instance from the concurrent cache. Registered API
     * classes such as int and Integer share the instance of their library class.
     */
    public static Type fromClass(Class<?> _class)
    {
        return TypeCache.getCachedType(_class);
    }

    /**
     * Wraps each class through fromClass and keeps the order.
     */
    private static Type[] wrapAll(Class<?>[] classes)
    {
        Type[] types = new Type[classes.length];
        int i = 0;
        for(Class<?> _class : classes)
        {
            types[i++] = fromClass(_class);
        }
        return types;
    }

    private static Type[] wrapAll(List<Class<?>> classes)
    {
        Type[] types = new Type[classes.size()];
        int i = 0;
        for(Class<?> _class : classes)
        {
            types[i++] = fromClass(_class);
        }
        return types;
    }

    /**
     * Only names ending in "[]" change. Each trailing pair adds one '[', and the element is
     * wrapped as an object descriptor, so "a.B[][]" becomes "[[La.B;". Primitive element names get
     * the same wrapping, so resolveType maps keywords to boxed names before calling this.
     */
    private static java.lang.String toJvmName(java.lang.String typeName)
    {
        if(!typeName.endsWith("[]"))
        {
            return typeName;
        }
        java.lang.String suffix = "";
        while(typeName.endsWith("[]"))
        {
            suffix += "[";
            typeName = typeName.substring(0, typeName.lastIndexOf("[]"));
        }
        return suffix + "L" + typeName + ";";
    }

    /**
     * The comparison ignores case, so "INT" also becomes java.lang.Integer. Names not listed are
     * returned unchanged.
     */
    private static java.lang.String mapPrimitiveName(java.lang.String typeName)
    {
        if(typeName.equalsIgnoreCase("int"))
        {
            return "java.lang.Integer";
        }
        if(typeName.equalsIgnoreCase("double"))
        {
            return "java.lang.Double";
        }
        if(typeName.equalsIgnoreCase("short"))
        {
            return "java.lang.Short";
        }
        if(typeName.equalsIgnoreCase("float"))
        {
            return "java.lang.Float";
        }
        if(typeName.equalsIgnoreCase("byte"))
        {
            return "java.lang.Byte";
        }
        if(typeName.equalsIgnoreCase("long"))
        {
            return "java.lang.Long";
        }
        if(typeName.equalsIgnoreCase("char"))
        {
            return "java.lang.Character";
        }
        return typeName;
    }

    /**
     * Keeps the text before the first backtick and anything after the last ']', so bracketed type
     * arguments and the arity count vanish while array suffixes survive. Without any ']',
     * lastIndexOf gives -1, closePos is 0 and the suffix is empty.
     */
    private static java.lang.String stripGenericArity(java.lang.String typeName)
    {
        java.lang.String prefix = typeName.substring(0, typeName.indexOf('`'));
        int closePos = typeName.lastIndexOf(']') + 1;
        java.lang.String suffix = (closePos > 0) ?
                typeName.substring(closePos) : "";
        return prefix + suffix;
    }

    /**
     * Instantiates the library-side class through its accessible no-argument constructor, so a
     * Type obtained for Integer creates an Int32. Reflection failures become this package's
     * exception types. Any other exception, including one thrown by the constructor itself,
     * becomes TypeLoadException.
     */
    public Object createInstance()
    {
        if(javaClass == null)
        {
            throw new NullArgumentException();
        }

        Object obj = null;
        try
        {
            obj = (Object)javaClass.newInstance();
        }
        catch(IllegalAccessException e)
        {
            throw new MemberAccessFault();
        }
        catch(InstantiationException e)
        {
            throw new TypeLoadException();
        }
        catch(SecurityException e)
        {
            throw new MissingMethodException();
        }
        catch(Exception e)
        {
            throw new TypeLoadException();
        }
        return obj;
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public AssemblyOrTypeRef getExtras()
    {
        if(extras == null)
        {
            extras = new AssemblyOrTypeRef(this);
        }
        return extras;
    }

    /**
     * Unwraps array dimensions and climbs to the outermost declaring class. For an interface it
     * switches to a nested class whose name ends in "$AsObject". It then tries a static
     * GetAssembly method, then a static GetAssemblyName method whose result is loaded by name, and
     * finally AssemblyLookupTable keyed by class name. Each reflective attempt that fails, with
     * any exception, falls through to the next.
     */
    public Assembly getAssembly()
    {
        Class<?> _class = javaClass;
        while(_class.isArray())
        {
            _class = _class.getComponentType();
        }
        // E.g. for Outer.Inner the loop ends at Outer, but if Outer is an enum the walk stays on
        // Inner.
        Class<?> declaringClass = _class.getDeclaringClass();
        while(declaringClass != null
                && !declaringClass.isEnum())
        {
            _class = declaringClass;
            declaringClass = _class.getDeclaringClass();
        }
        // Primitives get a new mscorlib instance without any reflective lookup.
        if(_class.isPrimitive())
        {
            return new mscorlib();
        }
        if(_class.isInterface())
        {
            Class<?>[] clses = _class.getDeclaredClasses();
            for(int i = 0; i < clses.length; i++)
            {
                if(clses[i].getName().endsWith("$AsObject"))
                {
                    _class = clses[i];
                    break;
                }
            }
        }
        try
        {
            // A null parameter list means no parameters. Invoking with a null target needs a
            // static method, and setAccessible lets a private one be called. Type's own
            // GetAssembly is found this way when the class being inspected is Type.
            Method method = _class.getDeclaredMethod("GetAssembly", (Class<?>[])null);
            method.setAccessible(true);
            return (Assembly)method.invoke(null);
        }
        catch(Exception e)
        {
        }
        try
        {
            Method method = _class.getDeclaredMethod("GetAssemblyName", (Class<?>[])null);
            method.setAccessible(true);
            java.lang.String name = (java.lang.String)method.invoke(null);
            return Assembly.loadByName(name);
        }
        catch(Exception e)
        {
        }
        // Last resort, keyed by the Java class name of the class reached above.
        java.lang.String name = AssemblyLookupTable.lookupName(_class.getName());
        return Assembly.loadByName(name);
    }

    /**
     * Joins the full name and the assembly's full name with ", ", e.g. "pkg.Foo[], " followed by
     * the assembly name.
     */
    public java.lang.String getAssemblyQualifiedName()
    {
        Assembly assembly = getAssembly();
        return getFullName()
                + ", "
                + assembly.getFullName();
    }

    /**
     * Each library class shares one code with its Java primitive and boxed forms. The check uses
     * the library-side class. BigInteger shares the code of long, and any unlisted class returns
     * 1.
     */
    public static int getTypeCode(Type type)
    {
        if(type.javaClass.equals(SByte.class))
        {
            return 5;
        }
        if(type.javaClass.equals(byte.class)
                || type.javaClass.equals(java.lang.Byte.class)
                || type.javaClass.equals(Byte.class))
        {
            return 6;
        }
        if(type.javaClass.equals(Character.TYPE)
                || type.javaClass.equals(Character.class)
                || type.javaClass.equals(Char.class))
        {
            return 4;
        }
        if(type.javaClass.equals(double.class)
                || type.javaClass.equals(java.lang.Double.class)
                || type.javaClass.equals(Double.class))
        {
            return 14;
        }
        if(type.javaClass.equals(Float.TYPE)
                || type.javaClass.equals(Float.class)
                || type.javaClass.equals(Single.class))
        {
            return 13;
        }
        if(type.javaClass.equals(Short.TYPE)
                || type.javaClass.equals(Short.class)
                || type.javaClass.equals(Int16.class))
        {
            return 7;
        }
        if(type.javaClass.equals(UInt16.class))
        {
            return 8;
        }
        if(type.javaClass.equals(Integer.TYPE)
                || type.javaClass.equals(Integer.class)
                || type.javaClass.equals(Int32.class))
        {
            return 9;
        }
        if(type.javaClass.equals(UInt32.class))
        {
            return 10;
        }
        if(type.javaClass.equals(Long.TYPE)
                || type.javaClass.equals(Long.class)
                || type.javaClass.equals(Int64.class))
        {
            return 11;
        }
        if(type.javaClass.equals(UInt64.class))
        {
            return 12;
        }
        if(type.javaClass.equals(boolean.class)
                || type.javaClass.equals(java.lang.Boolean.class)
                || type.javaClass.equals(Boolean.class))
        {
            return 3;
        }
        if(type.javaClass.equals(String.class)
                || type.javaClass.equals(java.lang.String.class))
        {
            return 18;
        }
        if(type.javaClass.equals(Decimal.class)
                || type.javaClass.equals(java.math.BigDecimal.class))
        {
            return 15;
        }
        if(type.javaClass.equals(DateTime.class)
                || type.javaClass.equals(java.util.Date.class)
                || type.javaClass.equals(java.sql.Timestamp.class)
                || type.javaClass.equals(java.sql.Date.class)
                || type.javaClass.equals(java.sql.Time.class)
                || type.javaClass.equals(java.util.Calendar.class))
        {
            return 16;
        }
        if(type.javaClass.equals(java.math.BigInteger.class))
        {
            return 11;
        }
        return 1;
    }

    @Override
    public Object[] getCustomAttributes(boolean blnInherited)
    {
        Annotation[] list = null;
        if(blnInherited)
        {
            list = javaClass.getAnnotations();
        }
        else
        {
            list = javaClass.getDeclaredAnnotations();
        }
        AnnotationAttribute[] attrs = new AnnotationAttribute[list.length];
        for(int i = 0; i < attrs.length; i++)
        {
            attrs[i] = new AnnotationAttribute(list[i]);
        }
        return attrs;
    }

    /**
     * The argument's library-side class is used as the annotation class to look up on this class.
     * The result holds at most one wrapper, and is empty when the annotation is absent.
     */
    @Override
    public Object[] getCustomAttributes(Type type, boolean blnInherited)
    {
        Class<? extends Annotation> annotation = (Class<? extends Annotation>)type.javaClass;
        Annotation aTag = null;
        if(blnInherited)
        {
            aTag = javaClass.getAnnotation(annotation);
        }
        else
        {
            aTag = TypeResolver.getDeclaredAnnotation(javaClass, annotation);
        }
        if(aTag == null)
        {
            return new AnnotationAttribute[0];
        }
        AnnotationAttribute[] objs = new AnnotationAttribute[1];
        objs[0] = new AnnotationAttribute(aTag);
        return objs;
    }

    /**
     * Null for top-level, local and anonymous classes, whose getDeclaringClass is null.
     */
    @Override
    public Type getDeclaringType()
    {
        Class<?> _class = javaClass.getDeclaringClass();
        if(_class == null)
        {
            return null;
        }
        return fromClass(_class);
    }

    /**
     * Drops the package part, e.g. "pkg.Outer$Inner" gives "Outer$Inner"; a name without a dot is
     * returned whole.
     */
    @Override
    public java.lang.String getName()
    {
        java.lang.String name = javaClass.getName();
        int dotPos = name.lastIndexOf('.');
        if(dotPos != -1)
        {
            return name.substring(dotPos + 1);
        }
        return name;
    }

    @Override
    public boolean isDefined(Type attrTyp, boolean inherit)
    {
        if(attrTyp == null)
        {
            throw new NullArgumentException();
        }
        // Only annotation types can be looked up; any other class is rejected before presence is
        // checked.
        if(!Annotation.class.isAssignableFrom(attrTyp.javaClass))
        {
            throw new InvalidArgumentException();
        }
        Class<? extends Annotation> annotation = (Class<? extends Annotation>)attrTyp.javaClass;
        if(inherit)
        {
            // inherited annotations count as well
            return (javaClass.getAnnotation(annotation) != null);
        }
        else
        {
            // only annotations declared on this class
            return (TypeResolver.getDeclaredAnnotation(javaClass, annotation) != null);
        }
    }

    /**
     * No arguments give the shared EMPTY_ARRAY, which toClasses later converts by reference.
     */
    public Type[] getArgTypes(Object[] args)
    {
        if(args == null || args.length == 0)
        {
            return EMPTY_ARRAY;
        }
        return Object.GetType(args);
    }

    /**
     * After validateBindingFlags, 0x200 creates an instance, and 0x1000 or 0x2000 reads or writes
     * a property found by getPropertyByFlags. Otherwise 0x100 must be set, and the single method
     * whose parameter classes equal the arguments' mapped types is called.
     */
    public Object invokeMember(java.lang.String name, int invokeAttr, Binder binder, Object target, Object[] args)
    {
        // E.g. 0x100 alone gains 0x10 | 8 | 4 and becomes 0x11C; illegal combinations throw.
        invokeAttr = MemberFilters.validateBindingFlags(invokeAttr);

        // constructor invocation
        if((invokeAttr & 0x200) != 0)
        {
            // name must be non-null, although the constructor lookup below does not use it.
            if(name == null)
            {
                throw new NullArgumentException();
            }
            Constructor<?> method = null;

            try
            {
                // Public constructors only, matched exactly against the arguments' mapped classes.
                method = javaClass.getConstructor(classesOf(args));
            }
            catch(SecurityException e)
            {
                throw new CryptoException(e);
            }
            catch(NoSuchMethodException e)
            {
                throw new ReflectionException(e);
            }
            try
            {
                // Checked reflection failures are mapped: bad arguments or an abstract class give
                // InvalidArgumentException, and access or constructor failures give
                // ReflectionException.
                return (Object)method.newInstance(ObjectBoxer.unboxArray(args));
            }
            catch(IllegalArgumentException e)
            {
                throw new InvalidArgumentException();
            }
            catch(InstantiationException e)
            {
                throw new InvalidArgumentException();
            }
            catch(IllegalAccessException e)
            {
                throw new ReflectionException(e);
            }
            catch(InvocationTargetException e)
            {
                throw new ReflectionException(e);
            }
        }
        // property get (0x1000) or set (0x2000)
        if((invokeAttr & 0x1000) != 0 || (invokeAttr & 0x2000) != 0)
        {
            Object result = null;
            // The full invokeAttr, including 0x1000 or 0x2000, is used as the filter; only bits 1,
            // 4, 8, 0x10 and 0x20 affect property matching.
            PropertyInfoWrapper property = getPropertyByFlags(name, invokeAttr);
            if(property == null)
            {
                throw new WrappedException2("The field or property " + name + " does not exist.");
            }
            else
            {
                if((invokeAttr & 0x1000) != 0)
                {
                    result = property.getValue(target, args);
                }
                else
                {
                    // A write uses args[0] as the value, so args needs at least one element, and
                    // the method returns null.
                    property.setValue(target, args[0], null);
                }
            }
            return result;
        }

        // Argument types come from the argument objects. No match throws ManagedException, and
        // several matches make findMethod throw.
        JavaMethodInfo method = findMethod(name, invokeAttr, null, getArgTypes(args), null);
        if(method == null)
        {
            throw new ManagedException();
        }
        return method.invoke(target, invokeAttr, binder, args, null);
    }

    /**
     * Strict test: a class is not its own subclass. Assignability also counts implemented
     * interfaces, so a class is a subclass of any interface it implements.
     */
    public boolean isSubclassOf(Type other)
    {
        if(other == null)
        {
            throw new NullArgumentException();
        }
        if(javaClass.equals(other.javaClass))
        {
            return false;
        }
        if(other.javaClass.isAssignableFrom(javaClass))
        {
            return true;
        }
        return false;
    }

    public boolean isAssignableFrom2(Type c)
    {
        return javaClass.isAssignableFrom(c.javaClass);
    }

    /**
     * Tested against the library-side class, not the mapped one; null is never an instance.
     */
    public boolean isInstance(Object obj)
    {
        if(obj == null)
        {
            return false;
        }
        return javaClass.isInstance(obj);
    }

    /**
     * With null types every overload with this name matches, so an overloaded public method makes
     * findMethod throw instead of choosing one.
     */
    public JavaMethodInfo getMethod(java.lang.String name)
    {
        if(name == null)
        {
            throw new NullArgumentException("name");
        }
        return findMethod(name, DEFAULT_BINDING_FLAGS, null, null, null);
    }

    public JavaMethodInfo getMethodByFlags(java.lang.String name, int bindingFlags)
    {
        if(name == null)
        {
            throw new NullArgumentException("name");
        }
        return findMethod(name, bindingFlags, null, null, null);
    }

    /**
     * Each parameter Type is converted to its mapped class and must equal the declared parameter
     * exactly; e.g. the Type for Int32 matches an int parameter.
     */
    public JavaMethodInfo getMethodOfTypes(java.lang.String name, Type[] types)
    {
        if(name == null)
        {
            throw new NullArgumentException("name");
        }
        if(types == null)
        {
            throw new NullArgumentException("types");
        }
        for(int i = 0; i < types.length; i++)
        {
            if(types[i] == null)
            {
                throw new NullArgumentException("types");
            }
        }
        return findMethod(name, DEFAULT_BINDING_FLAGS, null, types, null);
    }

    public JavaMethodInfo getMethodWithBinder(java.lang.String name, int bindingAttr, Binder binder, Type[] types, AssemblyAccess[] modifiers)
    {
        if(name == null)
        {
            throw new NullArgumentException("name");
        }
        if(types == null)
        {
            throw new NullArgumentException("types");
        }
        for(int i = 0; i < types.length; i++)
        {
            if(types[i] == null)
            {
                throw new NullArgumentException("types");
            }
        }
        return findMethod(name, bindingAttr, binder, types, modifiers);
    }

    /**
     * Checks the flags before searching: zero throws, and flags missing a required bit give null.
     * Exactly one match is wrapped, none gives null, and more than one throws BaseObject. Callers
     * therefore need a parameter list precise enough to single out one overload.
     */
    private JavaMethodInfo findMethod(java.lang.String name, int bindingAttr, Binder binder, Type[] types, AssemblyAccess[] modifiers)
    {
        if(name == null || bindingAttr == 0)
        {
            throw new NullArgumentException();
        }

        if(!MemberFilters.isValidMemberFlags(bindingAttr))
        {
            return null;
        }

        Method[] methods = MemberFinder.findMethods(javaClass, name, bindingAttr, toClasses(types));
        if(methods == null || methods.length == 0)
        {
            return null;
        }
        if(methods.length > 1)
        {
            throw new BaseObject();
        }

        return new JavaMethodInfo(methods[0]);
    }

    /**
     * The callback receives each interface and filterCriteria, and keeps those it returns true for.
     */
    public Type[] getInterfacesWhere(BoolMethodCaller callback, Object filterCriteria)
    {
        if(callback == null)
        {
            throw new NullArgumentException();
        }
        List<Class<?>> list = new ArrayList<Class<?>>();
        // Only interfaces listed directly on this class are offered to the callback, in
        // declaration order.
        Class<?>[] interfaces = javaClass.getInterfaces();
        for(Class<?> c : interfaces)
        {
            if(callback.evaluate(fromClass(c), filterCriteria))
            {
                list.add(c);
            }
        }
        return wrapAll(list);
    }

    /**
     * Public constructors only, matched exactly against the mapped classes. An empty array selects
     * the no-argument constructor, and a missing constructor gives null.
     */
    public RuntimeConstructor getConstructor(Type[] types)
    {
        if(types == null)
        {
            throw new NullArgumentException();
        }

        Constructor<?> constr = null;
        try
        {
            constr = javaClass.getConstructor(toClasses(types));
        }
        catch(SecurityException e)
        {
            throw new ManagedException(e);
        }
        catch(NoSuchMethodException e)
        {
            return null;
        }
        return new RuntimeConstructor(constr);
    }

    /**
     * Without 0x20 only public constructors are found; with it, any constructor declared by this
     * class. The one found must then pass matchesConstructor, which needs flag 4 because
     * constructors are not static, plus the access bit for its visibility; e.g. a private
     * constructor needs 0x24. Null types give null. Any other failure, including a null element in
     * types, is wrapped in ManagedException.
     */
    public RuntimeConstructor getConstructorByFlags(int bindingAttr,
                                                    Binder binder,
                                                    Type[] types,
                                                    AssemblyAccess[] modifiers)
    {
        if(types == null)
        {
            return null;
        }

        Constructor<?> info = null;
        try
        {
            try
            {
                // non-public flag
                if((bindingAttr & 0x20) == 0)
                {
                    info = javaClass.getConstructor(toClasses(types));
                }
                else
                {
                    info = javaClass.getDeclaredConstructor(toClasses(types));
                }
            }
            catch(NoSuchMethodException e)
            {
                return null;
            }
            if(!MemberFilters.matchesConstructor(info, null, bindingAttr, null))
            {
                return null;
            }
            return new RuntimeConstructor(info);
        }
        catch(Exception e)
        {
            throw new ManagedException(e);
        }
    }

    /**
     * 20 is 0x10 | 4: public constructors.
     */
    public RuntimeConstructor[] getConstructors()
    {
        return getConstructorsByFlags(20);
    }

    /**
     * Same checks as getMethodsByFlags: zero throws, and flags missing a required bit give an
     * empty array.
     */
    public RuntimeConstructor[] getConstructorsByFlags(int bindingFlags)
    {
        if(bindingFlags == 0)
        {
            throw new NullArgumentException();
        }

        if(!MemberFilters.isValidMemberFlags(bindingFlags))
        {
            return new RuntimeConstructor[0];
        }

        Constructor<?>[] list = MemberFinder.findConstructors(javaClass, null, bindingFlags, null);
        if(list == null || list.length == 0)
        {
            return new RuntimeConstructor[0];
        }

        RuntimeConstructor[] methods = new RuntimeConstructor[list.length];

        for(int i = 0; i < list.length; i++)
        {
            methods[i] = new RuntimeConstructor(list[i]);
        }

        return methods;
    }

    /**
     * Holds the class-to-Type cache and two tables between library classes and Java API classes.
     * The tables are filled by init, which Type's static initializer calls, and are only read
     * afterwards. The cache can grow from any thread.
     */
    static class TypeCache
    {
        private TypeCache()
        {
        }

        /**
         * Keyed by the class passed to fromClass, so one Type can sit under several keys, e.g.
         * Int32, int and Integer.
         */
        private static ConcurrentHashMap<Class<?>, Type> typeCache = new ConcurrentHashMap<Class<?>, Type>();
        /**
         * Library class to API class. The last registration wins; e.g. UInt32 and UInt64 both map
         * to long.
         */
        private static HashMap<Class<?>, Class<?>> netToApiMap = null;
        /**
         * API class to library class. The first registration wins, so long stays with Int64 even
         * though UInt32 and UInt64 register it later.
         */
        private static HashMap<Class<?>, Class<?>> apiToNetMap = null;

        public static void init()
        {
            registerPrimitives();
            registerNetMappings();
        }

        /**
         * Creates or reuses the Type for the library class and records its API class. Only if the
         * API class is still unclaimed are it and its cache entry pointed at the same Type. E.g.
         * registering Byte with short after Int16 leaves short resolving to Int16, while Byte's
         * mapped class becomes short.
         */
        private static Type registerType(Class<?> netClass, Class<?> apiClass)
        {
            Type fx = getCachedType(netClass);

            netToApiMap.put(netClass, apiClass);
            if(!apiToNetMap.containsKey(apiClass))
            {
                apiToNetMap.put(apiClass, netClass);
                typeCache.put(apiClass, fx);
            }
            return fx;
        }

        /**
         * Also claims the boxed class if it is unclaimed, so Integer resolves to Int32 just as int
         * does.
         */
        private static Type registerBoxedType(Class<?> netClass, Class<?> apiClass, Class<?> boxedClass)
        {
            Type fx = registerType(netClass, apiClass);

            if(!apiToNetMap.containsKey(boxedClass))
            {
                apiToNetMap.put(boxedClass, netClass);
                typeCache.put(boxedClass, fx);
            }
            return fx;
        }

        /**
         * Registers the mappings between the library's primitive and string types
         * (and their arrays) and the corresponding Java types.
         */
        private static void registerPrimitives()
        {
            // Both maps must exist before the first registration, because registerType builds
            // Types whose constructor already reads apiToNetMap.
            netToApiMap = new HashMap<Class<?>, Class<?>>();
            apiToNetMap = new HashMap<Class<?>, Class<?>>();

            // Order matters: earlier calls claim API classes first, so SByte takes byte and
            // java.lang.Byte before the library Byte registers short.
            registerBoxedType(Boolean.class, boolean.class, java.lang.Boolean.class);
            registerBoxedType(Char.class, Character.TYPE, Character.class);
            registerBoxedType(SByte.class, byte.class, java.lang.Byte.class);
            registerBoxedType(Int16.class, Short.TYPE, Short.class);
            registerBoxedType(Int32.class, Integer.TYPE, Integer.class);
            registerBoxedType(Int64.class, Long.TYPE, Long.class);
            registerBoxedType(Single.class, Float.TYPE, Float.class);
            registerBoxedType(Double.class, double.class, java.lang.Double.class);
            registerType(String.class, java.lang.String.class);
            registerType(Byte.class, Short.TYPE);
            registerType(UInt16.class, Integer.TYPE);
            registerType(UInt32.class, Long.TYPE);
            registerType(UInt64.class, Long.TYPE);
            registerType(Decimal.class, double.class);

            // Array types get their own entries, alongside the rebuilding that resolveApiClass and
            // resolveNetClass do for deeper arrays.
            registerBoxedType(Boolean[].class, boolean[].class, java.lang.Boolean[].class);
            registerBoxedType(Char[].class, char[].class, Character[].class);
            registerBoxedType(SByte[].class, byte[].class, java.lang.Byte[].class);
            registerBoxedType(Int16[].class, short[].class, Short[].class);
            registerBoxedType(Int32[].class, int[].class, Integer[].class);
            registerBoxedType(Int64[].class, long[].class, Long[].class);
            registerBoxedType(Single[].class, float[].class, Float[].class);
            registerBoxedType(Double[].class, double[].class, java.lang.Double[].class);
            registerType(String[].class, java.lang.String[].class);
            registerType(Byte[].class, short[].class);
            registerType(UInt16[].class, int[].class);
            registerType(UInt32[].class, long[].class);
            registerType(UInt64[].class, long[].class);
            registerType(Decimal[].class, double[].class);
        }

        /**
         * Only the Java-to-library direction is recorded, and no cache entry is made.
         * fromClass(java.util.Date.class) therefore creates its own Type, with javaClass DateTime
         * and mapped class Date. That Type equals the DateTime Type but is a separate instance,
         * and the Type from DateTime.class keeps DateTime as its mapped class.
         */
        private static void registerNetMappings()
        {
            apiToNetMap.put(java.util.Date.class, DateTime.class);
            apiToNetMap.put(java.sql.Timestamp.class, DateTime.class);
            apiToNetMap.put(java.sql.Date.class, DateTime.class);
            apiToNetMap.put(java.sql.Time.class, DateTime.class);
            apiToNetMap.put(java.util.Calendar.class, DateTime.class);
            apiToNetMap.put(java.math.BigDecimal.class, Decimal.class);

            apiToNetMap.put(java.util.Date[].class, DateTime[].class);
            apiToNetMap.put(java.sql.Timestamp[].class, DateTime[].class);
            apiToNetMap.put(java.sql.Date[].class, DateTime[].class);
            apiToNetMap.put(java.sql.Time[].class, DateTime[].class);
            apiToNetMap.put(java.util.Calendar[].class, DateTime[].class);
            apiToNetMap.put(java.math.BigDecimal[].class, Decimal[].class);
        }

        /**
         * Maps a library class to its API class, and a direct table entry wins. An unlisted array
         * is rebuilt from its resolved element: Int32[][] has no entry, its element Int32[]
         * resolves to int[], and Class.forName("[" + "[I") gives int[][]. An element assignable to
         * this package's Object keeps the original array, and anything else unmapped is returned
         * unchanged.
         */
        private static Class<?> resolveApiClass(Class<?> _class)
        {
            Class<?> result = netToApiMap.get(_class);
            if(result != null)
            {
                return result;
            }
            if(_class.isArray())
            {
                java.lang.String brackets = "[";
                Class<?> elemClass = resolveApiClass(_class.getComponentType());
                if(elemClass == null)
                {
                    elemClass = _class.getComponentType();
                    while(elemClass.isArray())
                    {
                        brackets += "[";
                        elemClass = elemClass.getComponentType();
                    }
                }
                if(Object.class.isAssignableFrom(elemClass))
                {
                    return _class;
                }
                try
                {
                    if(elemClass.isPrimitive() || (elemClass.isArray() && elemClass.getComponentType().isPrimitive()))
                    {
                        result = Class.forName(brackets + elemClass.getName());
                    }
                    else
                    {
                        result = Class.forName(brackets + "L" + elemClass.getName() + ";");
                    }
                }
                catch(ClassNotFoundException ex)
                {
                    // A name that cannot be loaded is logged as a warning and the original class
                    // is kept.
                    Logger.getLogger(Type.class.getName()).log(Level.WARNING, null, ex);
                    return _class;
                }
                return result;
            }
            return _class;
        }

        /**
         * Maps an API class to its library class. Null stays null, subclasses of this package's
         * Object are kept, and then the table is consulted. An unlisted array is rebuilt from its
         * innermost element after all dimensions are stripped; e.g. int[][] becomes "[[L" plus
         * Int32's name plus ";". An element already assignable to this package's Object keeps the
         * original array.
         */
        private static Class<?> resolveNetClass(Class<?> _class)
        {
            Class<?> result = null;

            if(_class == null)
            {
                return null;
            }
            if(Object.class.isAssignableFrom(_class))
            {
                return _class;
            }
            result = apiToNetMap.get(_class);
            if(result != null)
            {
                return result;
            }
            if(_class.isArray())
            {
                Class<?> elemClass = _class.getComponentType();
                java.lang.String brackets = "[";
                while(elemClass.isArray())
                {
                    brackets += "[";
                    elemClass = elemClass.getComponentType();
                }
                if(Object.class.isAssignableFrom(elemClass))
                {
                    return _class;
                }
                try
                {
                    elemClass = resolveNetClass(elemClass);
                    result = Class.forName(brackets + "L" + elemClass.getName() + ";");
                }
                catch(ClassNotFoundException ex)
                {
                    Logger.getLogger(Type.class.getName()).log(Level.WARNING, null, ex);
                    return _class;
                }
                return result;
            }
            return _class;
        }

        /**
         * putIfAbsent makes racing threads agree on one instance; the losing thread's new Type is
         * discarded.
         */
        private static Type createType(Class<?> _class)
        {
            Type fx = new Type(_class);
            Type result = typeCache.putIfAbsent(_class, fx);
            if(result != null)
            {
                return result;
            }
            return fx;
        }

        /**
         * Fast path for classes already cached, including the API classes registered at start-up.
         */
        private static Type getCachedType(Class<?> _class)
        {
            Type result = typeCache.get(_class);
            if(result != null)
            {
                return result;
            }
            return createType(_class);
        }
    }

    /**
     * Collects raw reflection members according to the binding flags and hands each candidate to
     * MemberFilters.
     */
    static class MemberFinder
    {
        private MemberFinder()
        {
        }

        public static Method[] findMethods(Class<?> _class,
                                           int bindingFlags)
        {
            return findMethods(_class, null, bindingFlags, null);
        }

        /**
         * Worked cases: 28 (public, static, instance) reaches getMethods; 0x18 (public, static)
         * lists only this class's declared methods; 0x34 (non-public, public, instance) walks
         * declared methods up the chain.
         */
        public static Method[] findMethods(Class<?> _class,
                                           java.lang.String name,
                                           int bindingFlags,
                                           Class<?>[] params)
        {

            // Flag 2, or 8 without 4, restricts the search to members declared on this class, so
            // inherited statics are not returned.
            if((bindingFlags & 2) != 0
                    || ((bindingFlags & 8) != 0 && (bindingFlags & 4) == 0))
            {
                return filterMethods(_class.getDeclaredMethods(), name, bindingFlags, params);
            }
            // no non-public flag: public methods, including inherited ones
            if((bindingFlags & 0x20) == 0)
            {
                return filterMethods(_class.getMethods(), name, bindingFlags, params);
            }

            // Non-public search walks declared methods up the superclass chain and stops before
            // java.lang.Object. A class whose direct superclass is Object contributes only itself.
            // An interface or Object itself stops at its null superclass.
            ArrayList<Method> methods = new ArrayList<Method>();
            Method[] inheritedMethods = null;
            do
            {
                inheritedMethods = filterMethods(_class.getDeclaredMethods(), name, bindingFlags, params);
                methods.addAll(Arrays.asList(inheritedMethods));
                _class = _class.getSuperclass();
            }
            while(_class != null && !_class.equals(java.lang.Object.class));

            // An overridden method can appear once per declaring class, since each level adds its
            // own declarations.
            return methods.toArray(new Method[0]);
        }

        /**
         * Keeps the order of the input array.
         */
        public static Method[] filterMethods(Method[] matches,
                                             java.lang.String name,
                                             int bindingFlags,
                                             Class<?>[] params)
        {

            ArrayList<Method> filtered = new ArrayList<Method>();
            for(Method match : matches)
            {
                if(MemberFilters.matchesMethod(match, name, bindingFlags, params))
                {
                    filtered.add(match);
                }
            }
            return filtered.toArray(new Method[0]);
        }

        public static PropertyInfoWrapper[] filterProperties(Collection<PropertyInfoWrapper> matches, int bindingFlags)
        {
            return filterProperties(matches, null, bindingFlags);
        }

        /**
         * A LinkedHashSet keeps the map's order and drops elements the set considers equal.
         */
        public static PropertyInfoWrapper[] filterProperties(Collection<PropertyInfoWrapper> matches, java.lang.String name, int bindingFlags)
        {
            HashSet<PropertyInfoWrapper> filtered = new LinkedHashSet<PropertyInfoWrapper>();
            for(PropertyInfoWrapper match : matches)
            {
                if(!MemberFilters.matchesProperty(match, name, bindingFlags))
                {
                    continue;
                }
                filtered.add(match);
            }
            return filtered.toArray(new PropertyInfoWrapper[0]);
        }

        /**
         * Reads accessors from findMethods with 56, which is 0x20 | 0x10 | 8. Flag 8 without 4
         * limits the search to methods declared on this class, and matchesStatic then keeps only
         * the static ones, public or not. "getX" with no parameter and "setX" with one feed
         * property "X"; a one-parameter getter and a two-parameter setter feed "XI". Names of
         * three characters or fewer are skipped.
         */
        public static void collectProperties(Class<?> _class,
                                             Map<java.lang.String, PropertyInfoWrapper> map)
        {
            if(map == null)
            {
                throw new NullReferenceException();
            }

            Method[] methods = findMethods(_class, 56);

            for(Method method : methods)
            {
                java.lang.String methodName = method.getName();
                if(methodName.length() > 3)
                {
                    java.lang.String propName = methodName.substring(3);
                    if(methodName.startsWith("get"))
                    {
                        if(method.getParameterTypes().length == 0)
                        {
                            addGetter(propName, method, map);
                        }
                        else
                        {
                            if(method.getParameterTypes().length == 1)
                            {
                                addGetter(propName + "I", method, map);
                            }
                        }

                    }
                    else
                    {
                        if(methodName.startsWith("set"))
                        {
                            if(method.getParameterTypes().length == 1)
                            {
                                addSetter(propName, method, map);
                            }
                            else
                            {
                                if(method.getParameterTypes().length == 2)
                                {
                                    addSetter(propName + "I", method, map);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Creates the entry, or replaces its getter and type while keeping any setter already
         * stored, so neither accessor is lost whatever order they arrive in; the type follows the
         * getter's return type.
         */
        private static void addGetter(java.lang.String propName,
                                      Method method,
                                      Map<java.lang.String, PropertyInfoWrapper> map)
        {
            if(!map.containsKey(propName))
            {
                PropertyInfoWrapper p = new PropertyInfoWrapper(fromClass(method.getReturnType()),
                                                                new JavaMethodInfo(method),
                                                                null);
                map.put(propName, p);
            }
            else
            {
                PropertyInfoWrapper existing = map.get(propName);
                PropertyInfoWrapper p = new PropertyInfoWrapper(fromClass(method.getReturnType()),
                                                                new JavaMethodInfo(method),
                                                                existing.getSetter());
                map.put(propName, p);
            }
        }

        /**
         * Adds or replaces the setter and keeps an existing getter. The property type is taken
         * from the setter's last parameter, the value it sets.
         */
        private static void addSetter(java.lang.String propName,
                                      Method method,
                                      Map<java.lang.String, PropertyInfoWrapper> map)
        {
            Class<?>[] params = method.getParameterTypes();
            Class<?> valueClass = params[params.length - 1];
            if(!map.containsKey(propName))
            {
                PropertyInfoWrapper p = new PropertyInfoWrapper(fromClass(valueClass),
                                                                null,
                                                                new JavaMethodInfo(method));
                map.put(propName, p);
            }
            else
            {
                PropertyInfoWrapper existing = map.get(propName);
                PropertyInfoWrapper p = new PropertyInfoWrapper(fromClass(valueClass),
                                                                existing.getGetter(),
                                                                new JavaMethodInfo(method));
                map.put(propName, p);
            }
        }

        /**
         * Uses the JavaBeans Introspector, whose property names are decapitalized, e.g. getName
         * gives "name". Indexed properties use their indexed accessors. A property whose reader is
         * declared by java.lang.Object, such as "class" from getClass, is skipped. Entries are put
         * directly, replacing any entry with the same name.
         */
        private static void collectBeanProperties(Class<?> _class,
                                                  Map<java.lang.String, PropertyInfoWrapper> map)
        {
            if(map == null)
            {
                throw new NullReferenceException();
            }
            try
            {
                PropertyDescriptor[] props = Introspector.getBeanInfo(_class).getPropertyDescriptors();
                Method readMethod = null;
                Method writeMethod = null;
                IndexedPropertyDescriptor desc = null;
                for(PropertyDescriptor prop : props)
                {
                    readMethod = null;
                    writeMethod = null;
                    desc = null;
                    if(prop instanceof IndexedPropertyDescriptor)
                    {
                        desc = (IndexedPropertyDescriptor)prop;
                    }
                    if(desc != null)
                    {
                        readMethod = desc.getIndexedReadMethod();
                    }
                    else
                    {
                        readMethod = prop.getReadMethod();
                    }
                    if(readMethod != null
                            && readMethod.getDeclaringClass().equals(java.lang.Object.class))
                    {
                        continue;
                    }

                    if(desc != null)
                    {
                        writeMethod = desc.getIndexedWriteMethod();
                    }
                    else
                    {
                        writeMethod = prop.getWriteMethod();
                    }
                    map.put(prop.getName(),
                            makeProperty(readMethod, writeMethod));
                }
            }
            catch(IntrospectionException e)
            {
                throw new ManagedException(e);
            }
        }

        /**
         * The getter's return type decides the property type; only a write-only property takes it
         * from the setter's first parameter.
         */
        private static PropertyInfoWrapper makeProperty(Method readMethod, Method writeMethod)
        {
            JavaMethodInfo getter = null;
            JavaMethodInfo setter = null;
            Type propType = null;
            if(readMethod != null)
            {
                getter = new JavaMethodInfo(readMethod);
                propType = fromClass(readMethod.getReturnType());
            }
            if(writeMethod != null)
            {
                setter = new JavaMethodInfo(writeMethod);
                if(propType == null)
                {
                    propType = fromClass(writeMethod.getParameterTypes()[0]);
                }
            }
            return new PropertyInfoWrapper(propType, getter, setter);
        }

        private static FieldInfo[] findFields(Class<?> _class,
                                              int bindingFlags)
        {
            return findFields(_class, null, bindingFlags);
        }

        /**
         * E.g. 0x14 reads getFields, 0x12 reads only this class's declared fields, and 0x24 walks
         * the declared fields of every class up to, but not including, java.lang.Object.
         */
        public static FieldInfo[] findFields(Class<?> _class,
                                             java.lang.String name,
                                             int bindingFlags)
        {
            // fields declared by this class only
            if((bindingFlags & 2) != 0)
            {
                return filterFields(_class.getDeclaredFields(), name, bindingFlags);
            }

            // no non-public flag: public fields, including inherited ones
            if((bindingFlags & 0x20) == 0)
            {
                return filterFields(_class.getFields(), name, bindingFlags);
            }

            // fields declared by each class in the hierarchy
            ArrayList<FieldInfo> fields = new ArrayList<FieldInfo>();
            FieldInfo[] inheritedMembers = null;
            do
            {
                inheritedMembers = filterFields(_class.getDeclaredFields(), name, bindingFlags);
                fields.addAll(Arrays.asList(inheritedMembers));
                _class = _class.getSuperclass();
            }
            while(_class != null && !_class.equals(java.lang.Object.class));

            return fields.toArray(new FieldInfo[0]);
        }

        private static FieldInfo[] filterFields(Field[] fields,
                                                java.lang.String name,
                                                int modifiers)
        {
            ArrayList<FieldInfo> filtered = new ArrayList<FieldInfo>();
            for(Field field : fields)
            {
                if(MemberFilters.matchesField(field, name, modifiers))
                {
                    filtered.add(new RuntimeField(field));
                }
            }
            return filtered.toArray(new FieldInfo[0]);
        }

        /**
         * Constructors are never inherited, so the declared list already covers every access
         * level. getConstructors is used only when none of 2, 8 and 0x20 is set. With 8 set,
         * matchesStatic later rejects every constructor unless 4 is also present.
         */
        public static Constructor[] findConstructors(Class<?> _class,
                                                     java.lang.String name,
                                                     int bindingFlags,
                                                     Class<?>[] params)
        {
            if((bindingFlags & 2) == 0
                    && (bindingFlags & 8) == 0)
            {
                if((bindingFlags & 0x20) == 0)
                {
                    return filterConstructors(_class.getConstructors(), name, bindingFlags, params);
                }
                return filterConstructors(_class.getDeclaredConstructors(), name, bindingFlags, params);
            }
            return filterConstructors(_class.getDeclaredConstructors(), name, bindingFlags, params);
        }

        public static Constructor[] filterConstructors(Constructor[] constructors,
                                                       java.lang.String name,
                                                       int accessFlags,
                                                       Class<?>[] params)
        {
            ArrayList<Constructor> filtered = new ArrayList<Constructor>();
            for(Constructor method : constructors)
            {
                if(MemberFilters.matchesConstructor(method, name, accessFlags, params))
                {
                    filtered.add(method);
                }
            }
            return filtered.toArray(new Constructor[0]);
        }
    }

    /**
     * Predicates that test one reflected member against binding flags. The static/instance bit and
     * the access bit are checked separately, so a member passes only when its own kind is asked
     * for.
     */
    static class MemberFilters
    {
        private MemberFilters()
        {
        }

        /**
         * Tests name, then modifiers, then exact parameter classes. Methods declared by
         * java.lang.Object are always rejected. Those declared by this package's Object pass only
         * for ToString, Equals, ReferenceEquals, GetHashCode and GetType.
         */
        public static boolean matchesMethod(Method method, java.lang.String name, int bindingFlags, Class<?>[] params)
        {
            java.lang.String methName = method.getName();
            // match by Name
            if(!matchesName(name, methName, bindingFlags))
            {
                return false;
            }

            // match by modifiers
            if(!matchesModifiers(method.getModifiers(), bindingFlags))
            {
                return false;
            }

            Class<?>[] methParams = method.getParameterTypes();
            // match by arguments list
            if(!matchesParams(params, methParams))
            {
                return false;
            }

            if(method.getDeclaringClass().equals(java.lang.Object.class))
            {
                return false;
            }

            if(method.getDeclaringClass().equals(Object.class))
            {
                if(!methName.equals("ToString")
                        && !methName.equals("Equals")
                        && !methName.equals("ReferenceEquals")
                        && !methName.equals("GetHashCode")
                        && !methName.equals("GetType"))
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * A null name matches every member, and flag 1 switches to case-insensitive comparison.
         */
        private static boolean matchesName(java.lang.String name, java.lang.String methName, int bindingFlags)
        {
            if(name == null)
            {
                return true;
            }

            // ignore-case flag
            if((bindingFlags & 1) != 0)
            {
                return methName.equalsIgnoreCase(name);
            }
            else
            {
                return methName.equals(name);
            }
        }

        /**
         * The static/instance bit and the public/non-public bit for this member must both be
         * requested; e.g. a private instance method needs 0x20 and 4.
         */
        private static boolean matchesModifiers(int modifiers, int bindingFlags)
        {
            // match by static modifiers
            if(!matchesStatic(modifiers, bindingFlags))
            {
                return false;
            }

            // match by access modifiers
            if(!matchesAccess(modifiers, bindingFlags))
            {
                return false;
            }

            return true;
        }

        private static boolean matchesStatic(int modifiers,
                                             int accessFlags)
        {
            // static members need flag 8, instance members flag 4
            if(Modifier.isStatic(modifiers))
            {
                if((accessFlags & 8) == 0)
                {
                    return false;
                }
            }
            else
            {
                if((accessFlags & 4) == 0)
                {
                    return false;
                }
            }
            return true;
        }

        private static boolean matchesAccess(int modifiers,
                                             int accessFlags)
        {
            // public members need flag 0x10, others flag 0x20
            if(Modifier.isPublic(modifiers))
            {
                if((accessFlags & 0x10) == 0)
                {
                    return false;
                }
            }
            else
            {
                if((accessFlags & 0x20) == 0)
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Classes must be equal element by element, with no widening, boxing or subclassing, so an
         * Integer argument class does not match an int parameter.
         */
        private static boolean matchesParams(Class<?>[] types,
                                             Class<?>[] params)
        {
            // null means "match anything"
            if(types == null)
            {
                return true;
            }

            if(types.length != params.length)
            {
                return false;
            }
            for(int i = 0; i < params.length; i++)
            {
                if(!params[i].equals(types[i]))
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Here each set bit is a requirement on the member: 0x10 demands public, 0x20 demands
         * protected or private, 8 demands static, and bit 4 is not consulted. Flags with none of
         * these bits accept any modifiers, while 28 accepts only public static members.
         */
        public static boolean matchesFlags(int modifiers, int bindingFlags)
        {
            if((bindingFlags & 0x10) != 0)
            {
                if(!Modifier.isPublic(modifiers))
                {
                    return false;
                }
            }
            if((bindingFlags & 0x20) != 0)
            {
                if(!Modifier.isProtected(modifiers)
                        && !Modifier.isPrivate(modifiers))
                {
                    return false;
                }
            }
            if((bindingFlags & 8) != 0)
            {
                if(!Modifier.isStatic(modifiers))
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Requires at least one of 0x100, 0x200, 0x1000 and 0x2000. 0x200 must stand alone among
         * them, and 0x1000 and 0x2000 exclude each other. Flags with no access or static/instance
         * bit get 0x10 | 8 | 4, so 0x1000 becomes 0x101C.
         */
        public static int validateBindingFlags(int inv)
                throws InvalidArgumentException
        {
            if((inv & 0x100) == 0
                    && (inv & 0x200) == 0
                    && (inv & 0x1000) == 0
                    && (inv & 0x2000) == 0)
            {
                throw new InvalidArgumentException();
            }
            if((inv & 0x200) != 0
                    && ((inv & 0x100) != 0
                        || (inv & 0x1000) != 0
                        || (inv & 0x2000) != 0))
            {
                throw new InvalidArgumentException();
            }
            if((inv & 0x2000) != 0
                    && (inv & 0x1000) != 0)
            {
                throw new InvalidArgumentException();
            }

            if((inv & 0x10) == 0
                    && (inv & 0x20) == 0
                    && (inv & 8) == 0
                    && (inv & 4) == 0)
            {
                inv |= 0x10;
                inv |= 8;
                inv |= 4;
            }

            return inv;
        }

        /**
         * Needs instance (4) or static (8), and public (0x10) or non-public (0x20); e.g. 0x10
         * alone fails, while 0x14 passes.
         */
        public static boolean isValidMemberFlags(int bindingAttr)
        {
            if((bindingAttr & 4) == 0
                    && (bindingAttr & 8) == 0)
            {
                return false;
            }
            if((bindingAttr & 0x10) == 0
                    && (bindingAttr & 0x20) == 0)
            {
                return false;
            }
            return true;
        }

        public static boolean matchesProperty(PropertyInfoWrapper prop,
                                              java.lang.String name,
                                              int bindingFlags)
        {
            if(!matchesName(name, prop.getName(), bindingFlags))
            {
                return false;
            }
            if(!matchesPropertyAccess(prop, bindingFlags))
            {
                return false;
            }
            return true;
        }

        /**
         * Access is judged on the getter when there is one, and on the setter only for write-only
         * properties, so a public getter paired with a private setter counts as public.
         */
        private static boolean matchesPropertyAccess(PropertyInfoWrapper prop, int bindingFlags)
        {
            JavaMethodInfo info = prop.getGetter();
            if(info == null)
            {
                info = prop.getSetter();
            }

            if(!matchesAccessorStatic(info, bindingFlags))
            {
                return false;
            }
            if(!matchesAccessorPublic(info, bindingFlags))
            {
                return false;
            }
            return true;
        }

        /**
         * Same rule as matchesStatic, applied to the chosen accessor.
         */
        private static boolean matchesAccessorStatic(JavaMethodInfo info, int bindingFlags)
        {
            if(info.isStatic())
            {
                if((bindingFlags & 8) == 0)
                {
                    return false;
                }
            }
            else
            {
                if((bindingFlags & 4) == 0)
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Same rule as matchesAccess, applied to the chosen accessor.
         */
        private static boolean matchesAccessorPublic(JavaMethodInfo info, int bindingFlags)
        {
            if(info.isPublic())
            {
                if((bindingFlags & 0x10) == 0)
                {
                    return false;
                }
            }
            else
            {
                if((bindingFlags & 0x20) == 0)
                {
                    return false;
                }
            }
            return true;
        }

        /**
         * Checks the name, then the static/instance and access bits; fields have no parameter
         * check.
         */
        public static boolean matchesField(Field field,
                                           java.lang.String name,
                                           int bindingFlags)
        {
            if(!matchesName(name, field.getName(), bindingFlags))
            {
                return false;
            }
            if(!matchesModifiers(field.getModifiers(), bindingFlags))
            {
                return false;
            }
            return true;
        }

        /**
         * Constructor.getName returns the declaring class's binary name, so a non-null name must
         * equal the full class name; the calls above pass null.
         */
        public static boolean matchesConstructor(Constructor method,
                                                 java.lang.String name,
                                                 int bindingFlags,
                                                 Class<?>[] params)
        {
            java.lang.String methName = method.getName();
            // match by Name
            if(!matchesName(name, methName, bindingFlags))
            {
                return false;
            }

            // match by modifiers
            if(!matchesModifiers(method.getModifiers(), bindingFlags))
            {
                return false;
            }

            Class<?>[] methParams = method.getParameterTypes();
            // match by arguments list
            if(!matchesParams(params, methParams))
            {
                return false;
            }

            if(method.getDeclaringClass().equals(java.lang.Object.class))
            {
                return false;
            }
            return true;
        }
    }

    /**
     * Builds the map once per instance under the instance lock. Callers reach the map only through
     * this method, so they wait for a concurrent build to finish. Bean properties go in first,
     * then static accessor properties, which merge with an existing entry of the same name by
     * keeping its other accessor.
     */
    private synchronized void loadProperties()
    {
        if(propertyMap != null)
        {
            return;
        }
        propertyMap = Collections.synchronizedMap(new LinkedHashMap<java.lang.String, PropertyInfoWrapper>());
        MemberFinder.collectBeanProperties(javaClass, propertyMap);
        MemberFinder.collectProperties(javaClass, propertyMap);
    }

    /**
     * Tries the name under this package's prefix first, quietly, then falls back to the name as
     * given with errors enabled, so a miss in both throws ClassLoadException.
     */
    public static Type parseQualifiedType(java.lang.String typeName)
    {
        Type _class = null;
        java.lang.String fullName = null;
        if(!typeName.startsWith(NAMESPACE_PREFIX))
        {
            fullName = NAMESPACE_PREFIX + typeName;
        }
        else
        {
            fullName = typeName;
        }
        _class = resolveType(fullName, false);

        if(_class != null)
        {
            return _class;
        }

        _class = resolveType(typeName, true);

        return _class;
    }

    /**
     * Compares wrapped classes. A non-Type argument returns false.
     */
    @Override
    public boolean Equals(Object obj)
    {
        if(!(obj instanceof Type))
        {
            return false;
        }
        return javaClass.equals(((Type)obj).javaClass);
    }

    /**
     * Hashes the same class that Equals compares, which keeps the two consistent.
     */
    @Override
    public int GetHashCode()
    {
        return javaClass.hashCode();
    }

    /**
     * Two nulls count as the same and one null as different; otherwise the library-side classes
     * are compared.
     */
    public static boolean isSameType(Type t1, Type t2)
    {
        if(t1 == null && t2 == null)
        {
            return true;
        }
        if(t1 != null && t2 != null)
        {
            return t1.sameClass(t2);
        }
        return false;
    }

    public static boolean areDifferent(Type t1, Type t2)
    {
        return !isSameType(t1, t2);
    }

    /**
     * Static, so getAssembly's reflective search for GetAssembly finds it when the inspected class
     * is Type itself, and gets a new mscorlib.
     */
    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    /**
     * Writes a version byte followed only by javaClass; mappedClass, the property map and extras
     * are rebuilt lazily after reading.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        final byte currentVersion = 1;

        // save version
        out.writeByte(currentVersion);

        out.writeObject(javaClass);
    }

    /**
     * The version byte is read to keep the stream aligned. Only javaClass is restored, leaving the
     * lazily computed fields at null.
     */
    private void readObject(java.io.ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        // version byte
        in.readByte();

        javaClass = (Class<?>)in.readObject();
    }

    /**
     * Converts in both directions between API classes and Types through TypeMapper; null gives
     * null either way.
     */
    public static class Resolver implements ObjectResolver
    {
        private static ObjectResolver instance = null;

        public Resolver()
        {
        }

        public static Type getNETObject(Class<?> _class)
        {
            if(_class == null)
            {
                return null;
            }
            return fromClass(TypeMapper.toNetType(_class));
        }

        public static Class<?> getAPIObject(Type _class)
        {
            if(_class == null)
            {
                return null;
            }
            return TypeMapper.toApiType(_class.javaClass);
        }

        /**
         * The instance forms cast their argument, so they expect a Class and a Type respectively.
         */
        public java.lang.Object getNetObject(java.lang.Object api)
        {
            return getNETObject((Class<?>)api);
        }

        public java.lang.Object getApiObject(java.lang.Object net)
        {
            return getAPIObject((Type)net);
        }

        /**
         * Creates the shared resolver on the first call and returns it afterwards.
         */
        public static ObjectResolver getResolver()
        {
            if(instance == null)
            {
                instance = new Resolver();
            }
            return instance;
        }
    }
}

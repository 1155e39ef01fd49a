/*
 * Models an assembly in terms of Java classes. Its identity is the fullName and version fields,
 * its location is the URL of its own class file, and it resolves types by name through Type
 * parsing. Subclasses fill in the hook methods that return custom attributes and exported or
 * referenced type names; the base versions return null, and results are cached lazily in fields.
 * Resources are looked up on the class loader of the runtime class by trying several path forms of
 * a name. Static loaders delegate to a newly created AssemblyResolver, and equality and hashing
 * use version and fullName together.
 */
package com.belnevo.sfxnet.System.Reflection;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Attribute;
import com.belnevo.sfxnet.System.Collections.Generic.List;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.IO.Stream;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.NullArgumentException;
import com.belnevo.sfxnet.internal.AssemblyAttribute;
import com.belnevo.sfxnet.internal.AssemblyName;
import com.belnevo.sfxnet.internal.AssemblyResolver;
import com.belnevo.sfxnet.internal.Activator;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.BadImageFormatException;
import com.belnevo.sfxnet.internal.FileNotFoundIOException;
import com.belnevo.sfxnet.internal.InvalidArgumentException;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.ResourceUtil;
import com.belnevo.sfxnet.internal.StringValueAttribute;
import com.belnevo.sfxnet.internal.TypeNameRegistry;

public class Assembly extends Object
{

    protected String fullName;
    public String getFullName()
    {
        return this.fullName;
    }

    protected String version;
    public String getVersionLabel()
    {
        return "v" + this.version;
    }

    public String getLocation()
    {
        // Resolves the runtime class's own .class file, e.g. class a.b.C becomes a/b/C.class, so a
        // subclass reports where its own class file was loaded from, as an external URL string.
        java.net.URL resource = this.getClass().getClassLoader().getResource(this.getClass().getName().replace('.', '/') + ".class");
        return resource.toExternalForm();
    }

    public Object createInstance(String TypeName)
    {
        if ((TypeName == null) || TypeName.length() == 0)
            return null;
        // Any failure, including getType throwing for an unknown name, is turned into null, so
        // callers cannot tell a missing type from a failing constructor.
        try
        {
            Type type = getType(TypeName);
            if (type == null)
                return null;
            else
                return type.createInstance();
        }
        catch (java.lang.Exception e)
        {
            return null;
        }
    }

    public Object createInstanceWithArgs(String typename, boolean ignoreCase, int bindingAttr, Binder binder, Object[] args, CultureInfo culture, Object[] activationAttributes)
    {
        if (typename == null)
        {
            throw new NullArgumentException("TypeName cannot be null!");
        }
        if (typename.isEmpty())
        {
            throw new InvalidArgumentException("Invalid TypeName string.");
        }
        // Resolution does not throw here, so an unknown name yields null instead of an exception;
        // only null or empty names are rejected above.
        Type type = this.resolveType(typename, false, ignoreCase);
        return type == null ? null : Activator.invokeWithBinder(type, bindingAttr, binder, args, culture, activationAttributes);
    }

    public static Assembly getAssemblyOf(Type type)
    {
        return type.getAssembly();
    }

    protected AssemblyAttribute[] loadCustomAttributes()
    {
        return null;
    }

    public Object[] getCustomAttributes(Type type, boolean inherit)
    {
        // A StringValueAttribute request is answered directly with the version, without loading
        // the other attributes.
        if (type.sameClass(Type.fromClass(StringValueAttribute.class)))
        {
            StringValueAttribute attr = new StringValueAttribute(this.getVersion());
            return new Object[]{attr};
        }
        // Attributes are loaded once and cached; a null result from loadCustomAttributes is not
        // cached, so it is asked for again on each call and an empty array is returned.
        if (this.attributes == null)
            this.attributes = this.loadCustomAttributes();
        if (this.attributes == null)
            return new Object[0];
        else
        {
            List<Attribute> list = new List<>();

            // Keeps the attributes for which sameClass matches the requested type against the
            // attribute's own type.
            for (Attribute attribute : this.attributes)
                if (type.sameClass(attribute.GetType()))
                    list.add(attribute);
            return (Object[]) list.toArray();
        }
    }

    public static Assembly getEntryAssembly()
    {
        return null;
    }

    public static Assembly getCallingAssembly()
    {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace == null)
            return null;
        int depth = 1;

        // the frame after the first one inside this class belongs to the caller
        for (StackTraceElement element : stackTrace)
        {
            if (element.getClassName().equals("com.belnevo.sfxnet.System.Reflection.Assembly"))
                break;
            ++depth;
        }
        // When no frame belongs to this class, depth ends one past the last index, so null is
        // returned.
        if (depth > stackTrace.length)
            return null;
        Type type = Type.parseType(stackTrace[depth].getClassName());
        return type.getAssembly();
    }

    protected String[] getExportedTypeNames()
    {
        return null;
    }

    protected String[] getReferencedTypeNames()
    {
        return null;
    }

    private Type[] exportedTypes = null;

    private Type[] referencedTypes = null;

    public Type[] getReferencedTypes()
    {
        // Type names are parsed once and the array is cached; getExportedTypes follows the same
        // pattern.
        if (this.referencedTypes == null)
            this.referencedTypes = Type.parseTypes(this.getReferencedTypeNames());
        return this.referencedTypes;
    }

    public Type[] getExportedTypes()
    {
        if (this.exportedTypes == null)
            this.exportedTypes = Type.parseTypes(this.getExportedTypeNames());
        return this.exportedTypes;
    }

    public Stream getManifestResourceStream(String name)
    {
        if (name == null)
        {
            throw new NullArgumentException();
        }
        // Null was rejected above, so this check throws only for an empty name.
        if (com.belnevo.sfxnet.System.String.isNullOrEmpty(name))
        {
            throw new InvalidArgumentException();
        }

        ClassLoader loader = getClass().getClassLoader();

        // try several path forms of the resource name in turn
        Stream stream = ResourceUtil.openResourceStream(loader, this.toResourceName(name, true));
        if (stream != null)
            return stream;

        // The second attempt builds a path under the assembly name's package, the third applies
        // the extension-keeping conversion to that path, and the last turns every remaining dot
        // into a slash, extension included. The first non-null stream is returned, and
        // FileNotFoundIOException is thrown only after all four attempts fail.
        String resolved = toResourcePath(this, name);
        stream = ResourceUtil.openResourceStream(loader, resolved);
        if (stream != null)
            return stream;

        String resourcename = this.toResourceName(resolved, true);
        stream = ResourceUtil.openResourceStream(loader, resourcename);
        if (stream != null)
            return stream;

        stream = ResourceUtil.openResourceStream(loader, this.toResourceName(resourcename, false));
        if (stream != null)
            return stream;
        else
            throw new FileNotFoundIOException(name + " was not found!");
    }

    public static String toResourcePath(Assembly assembly, String resourcename)
    {
        String typename = TypeNameRegistry.toJavaIdentifier(resourcename);
        String packagename = TypeNameRegistry.toJavaIdentifier(assembly.getAssemblyName().getName());

        StringBuilder builder = new StringBuilder(packagename.replace('.', '/'));
        builder.append("/");
        // When the converted name already starts with the package, the package and the one
        // separator after it are cut off so they are not repeated; with package "a.b" and name
        // "a.b.img.png" after conversion, the result is "a/b/img.png".
        if (typename.startsWith(packagename))
            builder.append(typename.substring(packagename.length() + 1, typename.length()));
        else
            builder.append(typename);

        return builder.toString();
    }

    private static String toResourceName(String name, boolean withExtension)
    {
        // For "x.y.logo.png" this gives "x/y/logo.png"; a name with no '.' has no extension.
        if (withExtension && name.lastIndexOf('.') >= 0)
            return name.substring(0, name.lastIndexOf('.')).replace('.', '/') + name.substring(name.lastIndexOf('.'));
        else
            return name.replace('.', '/');
    }

    public Stream getResourceStream(Type type, String resourceName)
    {
        if ((type == null) && (resourceName == null))
            throw new NullArgumentException("type");
        StringBuilder fullName = new StringBuilder();
        // The namespace and resource name are joined with a dot only when both are present;
        // namespace "App.Res" and name "logo.png" give "App.Res.logo.png", and a null type leaves
        // just the name.
        if (type != null)
        {
            String id = type.getNamespace();
            if (id != null)
            {
                fullName.append(id);
                if (resourceName != null)
                    fullName.append('.');
            }
        }
        if (resourceName != null)
            fullName.append(resourceName);

        return this.getManifestResourceStream(fullName.toString());
    }

    public AssemblyName getAssemblyName()
    {
        return new AssemblyName(this.fullName);
    }

    public Type getType(String name)
    {
        return this.resolveType(name, true, false);
    }

    public Type getTypeOrNull(String name, boolean throwOnNotFount)
    {
        return this.resolveType(name, throwOnNotFount, false);
    }

    public Type resolveType(String typeName, boolean throwException, boolean ignoreCase)
    {
        // Without throwing, null resolves to null; otherwise null is passed to the parser, which
        // rejects it.
        if (!throwException && (typeName == null))
            return null;
        else
        {
            // Classes in the Assemblies package count as system assemblies and use the
            // qualified-type parser; any other assembly uses the plain parser.
            if (this.isSystemAssembly())
                return Type.parseQualifiedType(typeName);
            else
                return Type.parseType(typeName);
        }
    }

    private boolean isSystemAssembly()
    {
        // Checks the package of the runtime class, so the subclass's package decides, not this
        // base class's.
        if (this.getClass().getPackage().getName().equals(ASSEMBLIES_PACKAGE))
            return true;
        else
            return false;
    }

    public static Assembly loadAssembly(AssemblyName assname)
    {
        // A fresh AssemblyResolver is created for every load; loadByName does the same with a name
        // or file name string.
        return AssemblyResolver.create().loadAssembly(assname);
    }

    public static Assembly loadByName(String assemblyNameOrFileName)
    {
        return AssemblyResolver.create().loadAssembly(assemblyNameOrFileName);
    }

    public static Assembly loadFromImage(short[] rawAssembly)
    {
        throw new NotSupportedException();
    }

    public static Assembly loadUnsupported(String path)
    {
        throw new BadImageFormatException();
    }

    public static Assembly loadOrNull(String assemblyString)
    {
        return null;
    }

    public static Assembly loadFromRawImage(short[] rawAssembly)
    {
        throw new NotSupportedException();
    }

    public String getVersion()
    {
        return this.version;
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }

    private static final String ASSEMBLIES_PACKAGE = "com.belnevo.sfxnet.Assemblies";

    protected Attribute[] attributes = null;

    public static Assembly asAssembly(Assembly ass)
    {
        return ass;
    }

    @Override
    public boolean Equals(Object obj)
    {
        if ((obj == null) || !(obj instanceof Assembly))
            return false;
        else
            return this.equalsAssembly((Assembly) obj);
    }

    /**
     * Two assemblies are equal when both version and fullName match, and GetHashCode sums the
     * hashes of the same two fields, so equal assemblies hash alike. Both fields must be set on
     * this instance, since equals and hashCode are called on them directly.
     */
    public boolean equalsAssembly(Assembly assembly)
    {
        if (assembly == null)
            return false;
        else
            return this.version.equals(((Assembly) assembly).version)
                    && this.fullName.equals(((Assembly) assembly).fullName);
    }

    @Override
    public int GetHashCode()
    {
        return this.fullName.hashCode() + this.version.hashCode();
    }
}

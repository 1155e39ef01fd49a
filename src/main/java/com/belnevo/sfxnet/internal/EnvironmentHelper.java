/*
 * Static helpers that answer environment questions. The working directory and the line separator
 * are each read once from system properties and cached under the class lock. Other helpers give
 * the JVM uptime as an int, a version built from an assembly name, and per-OS special folder
 * paths. getSpecialFolder dispatches on SpecialFolder codes to private lookups, which ask a fresh
 * PlatformDetector for an OS kind number and pick an environment variable, a property-based path
 * or a fixed path from it.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.util.Arrays;
import java.util.EnumSet;

public final class EnvironmentHelper extends com.belnevo.sfxnet.System.Object {
    /**
     * Null means not yet read; getUserDirectory fills it and setUserDirectory overwrites it.
     */
    private static String cachedUserDir = null;
    /**
     * Null until the first getNewLine call.
     */
    private static String cachedNewLine = null;

    public synchronized static String getUserDirectory() {
        if (cachedUserDir != null)
            return cachedUserDir;
        // If the property is absent, getProperty returns null, the cache stays null and the next
        // call reads again.
        try {
            cachedUserDir = System.getProperty("user.dir");
        }
        catch (Exception e) {
            // A SecurityException from the property read lands here, and the fallback is the
            // relative path "." rather than an absolute directory.
            cachedUserDir = new File(".").getPath();
        }
        return cachedUserDir;
    }

    /**
     * Replaces the cached value without taking the class lock; passing null makes the next
     * getUserDirectory read the property again.
     */
    public static void setUserDirectory(String dir) {
        cachedUserDir = dir;
    }

    /**
     * Uptime is in milliseconds since JVM start. Past Integer.MAX_VALUE the remainder is added to
     * MIN_VALUE, so u = MAX_VALUE + 5 gives MIN_VALUE + 5.
     */
    public static int getUptime2() {
        long u = ManagementFactory.getRuntimeMXBean().getUptime();
        if (u <= Integer.MAX_VALUE)
            return (int)u;
        else
            // uptimes beyond the int range wrap into negative values
            return Integer.MIN_VALUE + (int)(u % Integer.MAX_VALUE);
    }

    /**
     * Copies the major, minor, build and revision of the parsed Version into a new Version2.
     */
    public static Version2 getAssemblyInfo() {
        Assembly assembly = Type.fromClass(Int32.class).getAssembly();
        Object codeBase = null;
        // The version is read from the assembly that holds Int32, found again by its name.
        Version version = Version.parse(assembly.getFullName());
        return new Version2(version.getMajor(), version.getMinor(), version.getBuild(), version.getRevision());
    }

    /**
     * Builds a new PlatformDetector on each call; nothing here caches it.
     */
    public static PlatformDetector getPlatformInfo() {
        return new PlatformDetector();
    }

    /**
     * Named folders whose codes getSpecialFolder accepts, wrapped in the same value-object pattern
     * as the package's other enums.
     */
    public enum SpecialFolder {
        ApplicationData(SpecialFolderValue.ApplicationData),
        CommonProgramFiles(SpecialFolderValue.CommonProgramFiles);

        public final SpecialFolderValue mUnderlyingValue;

        SpecialFolder(int enumConst) {
            this.mUnderlyingValue = new SpecialFolderValue(enumConst);
        }

        public static class SpecialFolderValue extends com.belnevo.sfxnet.System.Enum {
            public static final int ApplicationData = 0x1a;
            public static final int CommonProgramFiles = 0x2b;

            public int mValue;

            /**
             * Default code 0 matches neither constant, so toEnum throws IllegalArgumentException
             * on such a value.
             */
            public SpecialFolderValue() {
                this(0);
            }

            public SpecialFolderValue(int enum_value) {
                mValue = enum_value;
            }

            public SpecialFolderValue(SpecialFolder other) {
                assign(other.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
                super._shallowCopyFrom(other);
                mValue = ((SpecialFolderValue)other).mValue;
                return this;
            }

            public SpecialFolderValue assign(SpecialFolderValue other) {
                return (SpecialFolderValue)_shallowCopyFrom(other);
            }

            public SpecialFolderValue copy() {
                return (SpecialFolderValue)_memberwiseClone();
            }

            public static SpecialFolderValue of(int enum_value) {
                return new SpecialFolderValue(enum_value);
            }

            public static int getValue(SpecialFolderValue this_) {
                return this_.mValue;
            }

            public static int getValue(com.belnevo.sfxnet.System.Enum this_) {
                return getValue((SpecialFolderValue)this_);
            }

            public static int getValue(com.belnevo.sfxnet.System.Object this_) {
                return getValue((SpecialFolderValue)this_);
            }

            @Override
            public boolean isFlags() {
                return false;
            }

            public static SpecialFolderValue fromEnum(SpecialFolder enum_const) {
                return enum_const.mUnderlyingValue;
            }

            /**
             * ORs the codes, so both folders together give 0x1a | 0x2b = 0x3b, which toEnum
             * rejects with IllegalArgumentException.
             */
            public static SpecialFolderValue combine(EnumSet<SpecialFolder> flags) {
                int newValue = 0;
                for (SpecialFolder flag : flags) {
                    newValue |= flag.mUnderlyingValue.mValue;
                }

                return new SpecialFolderValue(newValue);
            }

            public static SpecialFolder toEnum(SpecialFolderValue this_) {
                for (SpecialFolder enumConst : SpecialFolder.values()) {
                    if (enumConst.mUnderlyingValue.mValue == this_.mValue)
                        return enumConst;
                }

                throw new IllegalArgumentException();
            }

            public static EnumSet<SpecialFolder> toFlags(SpecialFolderValue this_) {
                SpecialFolder[] enumConsts = SpecialFolder.values();
                Arrays.sort(enumConsts);

                EnumSet<SpecialFolder> result = EnumSet.noneOf(SpecialFolder.class);

                int delta = this_.mValue;
                for (SpecialFolder enumConst : enumConsts) {
                    // A constant is kept only when all its bits remain in delta. For 0x3b,
                    // ApplicationData (0x1a) matches and leaves 0x21; then 0x2b & 0x21 = 0x21,
                    // which is not 0x2b, so the set is {ApplicationData}.
                    if ((enumConst.mUnderlyingValue.mValue & delta) == enumConst.mUnderlyingValue.mValue) {
                        delta -= enumConst.mUnderlyingValue.mValue;
                        result.add(enumConst);
                    }
                }

                return result;
            }

            @Override
            public Enum<?> getEnumConstant() {
                return toEnum(this);
            }

            @Override
            public EnumSet<?> getFlags() {
                return toFlags(this);
            }

            @Override
            protected boolean equalsValue(com.belnevo.sfxnet.System.Object this_) {
                if (this_ == null)
                    return false;

                if (!this_.getClass().equals(SpecialFolderValue.class))
                    return false;

                return mValue == ((SpecialFolderValue)this_).mValue;
            }

            @Override
            protected int computeHashCode() {
                return SpecialFolderValue.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly() {
                return new com.belnevo.sfxnet.Assemblies.mscorlib();
            }

            @Override
            public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
                return copy();
            }

            @Override
            public ValueType copyValue() {
                return copy();
            }
        }
    }

    /**
     * Takes a raw code; any code besides the two SpecialFolderValue constants returns an empty
     * string.
     */
    public static String getSpecialFolder(int enumConst) {
        switch (enumConst) {
            case SpecialFolder.SpecialFolderValue.ApplicationData:
                return getAppDataFolder();
            case SpecialFolder.SpecialFolderValue.CommonProgramFiles:
                return getCommonProgramFilesFolder();
        }

        return "";
    }

    private synchronized static String getAppDataFolder() {
        String path = "";

        // OS kinds 0 to 3 read the AppData environment variable, which is null when unset. Kinds 4
        // and 6 build on the user.home property, and any other kind leaves the empty string.
        switch (getPlatformInfo().getOsKind()) {
            case 0:
            case 1:
            case 2:
            case 3:
                path = System.getenv("AppData");
                break;
            case 4:
                path = System.getProperty("user.home");
                break;
            case 6:
                path = System.getProperty("user.home") + "/Library/Application Support";
                break;
        }

        return path;
    }

    private synchronized static String getCommonProgramFilesFolder() {
        String path = "";

        // Uses the same kind mapping as getAppDataFolder: kinds 0 to 3 read an environment
        // variable that may be null, 4 and 6 return fixed paths, and other kinds return an empty
        // string.
        switch (getPlatformInfo().getOsKind()) {
            case 0:
            case 1:
            case 2:
            case 3:
                path = System.getenv("CommonProgramFiles");
                break;
            case 4:
                path = "/usr/bin";
                break;
            case 6:
                path = "/Applications";
                break;
        }

        return path;
    }

    public synchronized static String getNewLine() {
        if(cachedNewLine != null)
            return cachedNewLine;
        // The default argument supplies a line feed when the property is absent, so after the
        // first call the cache is set.
        cachedNewLine = System.getProperty("line.separator", "\n");
        return cachedNewLine;
    }

    public static Assembly GetAssembly() {
        return new mscorlib();
    }

    private static final long serialVersionUID = -1794766304L;
}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.regex.Pattern;

/**
 * Represents a version number with major, minor, build and revision components.
 * 
 */
public final class Version2 extends com.belnevo.sfxnet.System.Object implements IComparable, Copyable, Comparer2 {
	/**
	 * -1 marks a component that was not given; the string constructor leaves build and revision at
	 * -1 when absent.
	 */
	private int major = -1;
	private int minor = -1;
	private int build = -1;
	private int revision = -1;

	public Version2() {
		super();
	}
	
	/**
	 * The four-argument form rejects -1, so every component must be given.
	 */
	public Version2(int major, int minor, int build, int revision) {
		super();
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.revision = revision;
		if (this.hasNegativeComponent()) {
		   throw new ArgumentOutOfRangeException("A major, minor, build, or revision component is less than zero.");
		}
	}

	public Version2(String version) {
		super();
		if (version == null) {
			throw new NullArgumentException("version is null");
		}
		// Splitting on a literal dot; "1.2" gives two parts, and build and revision stay -1.
		String[] split = version.split(Pattern.quote("."));
		if (split.length < 2 || split.length > 4) {
			throw new InvalidArgumentException("version has fewer than two components or more than four components.");
		}
		int[] parsedComponents = { -1, -1, -1, -1 };
		// The length check above already limits parts to four, so i <= 3 is a second guard.
		for (int i = 0; i < split.length && i <= 3; i++) {
			try {
				int parsedComponent = Integer.parseInt(split[i].trim());
				// parseInt accepts a sign, so "-1" parses here and is rejected as out of range.
				if (parsedComponent < 0) {
					throw new ArgumentOutOfRangeException("A major, minor, build, or revision component is less than zero.");
				}
				parsedComponents[i] = parsedComponent;
			} catch (NumberFormatException e) {
				throw new FormatException("At least one component of version does not parse to an integer.");
			}
		}
		major = parsedComponents[0];
		minor = parsedComponents[1];
		build = parsedComponents[2];
		revision = parsedComponents[3];
	}

	private boolean hasNegativeComponent() {
		return (this.major < 0) || (this.minor < 0) || (this.build < 0) || (this.revision < 0);
	}

	/**
	 * Gets the build number.
	 * 
	 *  @result The build number, or -1 if the build number is undefined.
	 */
	public int getBuild() {
		return build;
	}

	/**
	 * Gets the major version number.
	 * 
	 *  @result The major version number.
	 */
	public int getMajor() {
		return major;
	}

	/**
	 * Gets the minor version number.
	 * 
	 *  @result The minor version number.
	 */
	public int getMinor() {
		return minor;
	}

	/**
	 * Gets the revision number.
	 * 
	 *  @result The revision number, or -1 if the revision number is undefined.
	 */
	public int getRevision() {
		return revision;
	}

	/**
	 * Gets the high 16 bits of the revision number.
	 * 
	 *  @result A 16-bit integer, or -1 if the revision number is undefined.
	 */
	public short getMajorRevision() {
		// Unsigned shift; revision 0x00050003 gives a major revision of 5.
		return (revision == -1) ? -1 : (short) (revision >>> 16);
	}

	/**
	 * Gets the low 16 bits of the revision number.
	 * 
	 *  @result A 16-bit integer, or -1 if the revision number is undefined.
	 */
	public short getMinorRevision() {
		// The cast keeps the low 16 bits; revision 0x00050003 gives 3.
		return (revision == -1) ? -1 : (short) (revision);
	}

	/**
	 * Creates a new <c> Version2</c> object that is identical to this instance.
	 * 
	 * @see Object.Clone()
	 * 
	 * @return A copy of this instance.
	 */
	public com.belnevo.sfxnet.System.Object Clone() {
		// Fields are copied directly, skipping the constructor check, so -1 components survive.
		Version2 v = new Version2();
		v.major = this.major;
		v.minor = this.minor;
		v.build = this.build;
		v.revision = this.revision;
		return v;
	}

	/**
	 * Indicates whether two specified <c> Version2</c> objects are equal.
	 * 
	 * @param v1 The first version.
	 * @param v2 The second version.
	 * 
	 * @return True if <c> v1</c> equals <c> v2</c>; otherwise, false.
	 */
	public static boolean equalsVersion(Version2 v1, Version2 v2) {
		if (v1 == null && v2 == null) {
			return true;
		}
		if (v1 == null || v2 == null) {
			return false;
		}
		return (v1.build == v2.build) && (v1.major == v2.major) && (v1.minor == v2.minor) && (v1.revision == v2.revision);

	}

	/**
	 * Indicates whether the first version is greater than the second, in the order of
	 * compareToVersion.
	 * 
	 * @param v1 The first version.
	 * @param v2 The second version.
	 * 
	 * @return True if <c> v1</c> > <c> v2</c>, otherwise false.
	 */
	public static boolean isGreaterThan(Version2 v1, Version2 v2) {
		return v1.compareToVersion(v2) > 0;
	}

	/**
	 * Returns an integer that indicates the relationship between this <c> Version2</c> object and a specified object.
	 * 
	 * @param version The instance to compare to this version.
	 * 
	 * @return A 32-bit signed integer that indicates the relative order of the versions being compared.
	 * 
	 * @exception InvalidArgumentException If <c>version</c> is not a <c> Version2</c> object.
	 */
	public int compareTo2(com.belnevo.sfxnet.System.Object version) {
		if (version == null) {
			return 1;
		}
		if (version instanceof Version2) {
			return compareToVersion((Version2) version);
		}
		throw new InvalidArgumentException("version is not of type Version and is not null.");
	}

	/**
	 * Orders by major, then minor, build and revision; an undefined -1 sorts before 0, so 1.2 <
	 * 1.2.0.
	 */
	public int compareToVersion(Version2 v) {

		if (v == null) {
			return 1;
		} else if (this.major > v.major) {
			return 1;
		} else if (this.major < v.major) {
			return -1;
		} else if (this.minor > v.minor) {
			return 1;
		} else if (this.minor < v.minor) {
			return -1;
		} else if (this.build > v.build) {
			return 1;
		} else if (this.build < v.build) {
			return -1;
		} else if (this.revision > v.revision) {
			return 1;
		} else if (this.revision < v.revision) {
			return -1;
		} else
			return 0;
	}

	/**
	 * Returns a String representation of the value of this instance, consisting of its defined components:
	 * 
	 * <pre>
	 * major.minor[.build[.revision]]
	 * </pre>
	 * 
	 * @see #getBuild()
	 * @see #getRevision()
	 * 
	 * @return The String equivalent of the value of this instance.
	 */
	@Override
	public String ToString() {
		// Undefined (-1) components are left out, so "1.2" stays "1.2".
		String text = this.major + "." + this.minor;
		if (this.build != -1) {
			text += "." + this.build;
			if (this.revision != -1) {
				text += "." + this.revision;
			}
		}
		return text;
	}

	/**
	 * Returns a value indicating whether this instance is equal to a specified version.
	 * 
	 * @param obj The version to compare.
	 * 
	 * @return True if <c> obj</c> equals the value of this instance; otherwise, false.
	 */
	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object obj) {
		// Returns false if obj is not a Version2.
		return (obj instanceof Version2) && equalsVersion(this, (Version2) obj);
	}
	
	public static Assembly GetAssembly() {
		return new mscorlib();
	}

	public int compareItem(Object object) {
		// Throws ClassCastException if object is not a Version2; null returns 1.
		return compareToVersion((Version2)object);
	}
}

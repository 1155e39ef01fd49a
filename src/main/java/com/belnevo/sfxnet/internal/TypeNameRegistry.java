package com.belnevo.sfxnet.internal;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * A registry for mapping the type names from the .NET name to the Java
 * equivalent. This class uses a custom rule mechanism to define how to map
 * names as well as direct name mapping. Direct mapping is useful for type names
 * that need specific java names that do not need to be converted from .NET
 * names.
 */
public class TypeNameRegistry {

	private static HashMap<String, String> nameMap;
	private static HashMap<String, String> innerNameMap = new HashMap<String, String>();
	private static Hashtable rules;

	static {
		rules = new Hashtable();
		nameMap = new HashMap();
		registerDefaults();
		registerRule(new DefaultTypeNameRule());
	}

	/**
	 * Register the default names. Some names require special naming that are
	 * registered here as defaults. Any new direct name mappings should be added
	 * here.
	 */
	private static void registerDefaults() {
		nameMap.put("System.EventHandler`1", "com.belnevo.sfxnet.System.EventHandler_1");
		nameMap.put("System.IComparable`1", "com.belnevo.sfxnet.System.IComparable_1");
	}

	/**
	 * Convert a .NET type name to a Java identifier. This method will convert
	 * the type name to match java identifier restrictions as well as apply any
	 * registered rules.
	 * 
	 * @param typeName
	 *            The .NET type name of the type being mapped
	 * @return A String contains the mapped Java equivalent name, or null for a
	 *         null type name
	 */
	public static String toJavaIdentifier(String typeName) {
		if (typeName == null) {
			return null;
		} else {
			// Lookup uses the name without its trailing generic argument list. For example
			// "A`1[[B]]" becomes "A`1".
			String trimmed = stripGenericArguments(typeName);
			String valueType = (String) nameMap.get(trimmed);
			if (valueType != null) {
				return valueType;
			}

			String result = applyRules(trimmed);
			result = result.replace('`', '_');
			// The '$' becomes 'S' before the '+' becomes '$', so any '$' in the result only ever
			// comes from a nested-type '+'.
			result = result.replace('$', 'S');
			result = result.replace("<", "");
			result = result.replace('>', '_');
			result = result.replace('=', '_');
			result = result.replace('-', '_');
			result = result.replace('{', '_');
			result = result.replace('}', '_');
			result = result.replace('+', '$');
			result = result.replace(".8", "");
			// Cached under the untrimmed name, while lookups use the trimmed one, so a generic
			// name is re-mapped on every call.
			nameMap.put(typeName, result);
			return result;
		}
	}

	private static String stripGenericArguments(String typeName) {
		String typeName2 = typeName.trim();
		if (typeName2.length() == 0)
			return typeName2;
		int endIndex = typeName2.length() - 1;
		if (typeName2.charAt(endIndex) != ']')
			return typeName2;
		// Scans back from the final ']' to its matching '[', counting nested brackets.
		int stack = 1;
		int beginIndex = -1;
		for (int i = endIndex - 1; i >= 0; i--)
			if (typeName2.charAt(i) == '[') {
				stack--;
				if (stack == 0) {
					beginIndex = i;
					break;
				}
			} else if (typeName2.charAt(i) == ']')
				stack++;

		if (stack == 0)
			return typeName2.substring(0, beginIndex);
		else
			throw new IllegalArgumentException("typename is not a generic type.");
	}

	/**
	 * Convert a type name using the registered nested-name rules, writing
	 * nested type separators as '+' instead of '$'.
	 * 
	 * @param typeName
	 *            The full type name of the type to convert
	 * @return A String containing the converted name, or null for a null type
	 *         name
	 */
	public static String toInnerTypeName(String typeName) {
		if (typeName == null) {
			return null;
		} else {
			String result = (String) innerNameMap.get(typeName);
			if (result != null) {
				return result;
			}
			result = applyNestedRules(typeName);
			result = result.replace('$', '+');
			innerNameMap.put(typeName, result);
			return result;
		}
	}

	/**
	 * This method registers a custom rule with the type name mapping system.
	 * Names that the rule matches will be converted using it. A rule whose key
	 * is already registered is ignored.
	 * 
	 * @param rule
	 *            The type name mapping rule to register.
	 */
	public static void registerRule(TypeNameRule rule) {
		if (rule == null) {
			return;
		}
		String key = rule.getKey();
		if (rules.containsKey(key)) {
			return;
		} else {
			rules.put(key, rule);
			return;
		}
	}

	/**
	 * This method removes a type name mapping rule previously registered. If
	 * the rule is not registered, then this method does nothing.
	 * 
	 * @param rule
	 *            The type name mapping rule to remove
	 * @see registerRule
	 */
	public static void unregisterRule(TypeNameRule rule) {
		if (rule == null) {
			return;
		} else {
			rules.remove(rule.getKey());
			return;
		}
	}

	private static String applyRules(String typeName) {
		// Hashtable order is unspecified, so if several rules match, which one wins is not
		// defined.
		for (Enumeration e = rules.elements(); e.hasMoreElements();) {
			TypeNameRule name = (TypeNameRule) e.nextElement();
			if (name.matches(typeName)) {
				return name.rename(typeName);
			}
		}

		return typeName;
	}

	private static String applyNestedRules(String typeName) {
		for (Enumeration e = rules.elements(); e.hasMoreElements();) {
			TypeNameRule name = (TypeNameRule) e.nextElement();
			if (name.matchesNested(typeName)) {
				return name.renameNested(typeName);
			}
		}

		return typeName;
	}

	/**
	 * This defines the interface used for registering Type name rules for use
	 * in the type name mapping process.
	 * 
	 */
	public static interface TypeNameRule {

		public abstract String getKey();

		public abstract boolean matches(String s);

		public abstract String rename(String s);

		public abstract boolean matchesNested(String s);

		public abstract String renameNested(String s);
	}
}

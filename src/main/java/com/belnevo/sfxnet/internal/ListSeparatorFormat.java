/*
 * Supplies a culture's list separator and text direction, using a MessageFormat only to carry a
 * Locale. getListSeparator picks ";" or "," from the language code, with some country exceptions,
 * on first use and caches it until setListSeparator replaces it. isRightToLeft2 probes direction
 * once with Bidi over the locale's own language name. Clone copies the format and the resolved
 * direction but not the separator. Serialization stores a marker byte, the format and the
 * direction flag, so after reading, the separator and the direction probe are both computed afresh
 * on demand.
 */
package com.belnevo.sfxnet.internal;

public class ListSeparatorFormat extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Copyable, com.belnevo.sfxnet.internal.ObjectSink, java.io.Serializable {

	public ListSeparatorFormat(java.util.Locale locale) {
		// The pattern text is not used; the locale is what getListSeparator and the
		// direction probe later read back.
		format = new java.text.MessageFormat("abc", locale);
	}

	/**
	 * rightToLeftResolved stays false here, so the copy's first isRightToLeft2 call probes its
	 * locale again and overwrites the flag passed in.
	 */
	private ListSeparatorFormat(java.text.MessageFormat format, boolean rightToLeft) {
		this.format = format;
		this.rightToLeft = rightToLeft;
	}

	/**
	 * Resolves direction once by asking Bidi about the locale's own language name; later calls return
	 * the cached flag.
	 */
	public boolean isRightToLeft2() {
		if (rightToLeftResolved)
			return rightToLeft;
		rightToLeftResolved = true;
		// An Arabic locale names itself in Arabic script, so Bidi reports right-to-left; an empty
		// name stays left-to-right under the default direction.
		String sample = format.getLocale().getDisplayLanguage(format.getLocale());
		java.text.Bidi bidi = new java.text.Bidi(sample, java.text.Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
		rightToLeft = bidi.isRightToLeft();
		return rightToLeft;
	}

	public com.belnevo.sfxnet.System.Object Clone() {
		// Calling isRightToLeft2 resolves the original as a side effect. A separator set through
		// setListSeparator is not passed on, so the copy recomputes it from the locale.
		ListSeparatorFormat newObj = new ListSeparatorFormat((java.text.MessageFormat)format.clone(), isRightToLeft2());
		return newObj;
	}

	/**
	 * Discards every value; no state changes.
	 */
	public void accept(com.belnevo.sfxnet.System.Object value) {
	}

	public String getListSeparator() {
		if (listSeparator != null)
			return listSeparator;
		// Passing null to setListSeparator clears the cache, so the next call recomputes from the
		// locale.
		listSeparator = separatorFor(format.getLocale());
		return listSeparator;
	}

	public void setListSeparator(String value) {
		listSeparator = value;
	}

	// Picks the list separator used by the given locale's culture.
	private String separatorFor(java.util.Locale locale) {
		// Tests run in the order written and the first match wins; any language not listed falls
		// through to ",".
		String iso = locale.getLanguage();
		String country = locale.getCountry();
		// en-US gives "," while en-BZ and en-TT give ";".
		if (iso.equalsIgnoreCase("en")) {
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(country) && (country.equalsIgnoreCase("BZ") || country.equalsIgnoreCase("TT")))
				return ";";
			return ",";
		}
		if (iso.equalsIgnoreCase("af"))
			return ",";
		if (iso.equalsIgnoreCase("ar"))
			return ";";
		if (iso.equalsIgnoreCase("arn"))
			return ",";
		if (iso.equalsIgnoreCase("as"))
			return ",";
		// Prefix tests like this also catch longer codes with the same start, so "azb" also gives
		// ";".
		if (iso.toLowerCase().startsWith("az"))
			return ";";
		if (iso.equalsIgnoreCase("ba"))
			return ";";
		if (iso.equalsIgnoreCase("be"))
			return ";";
		if (iso.equalsIgnoreCase("bg"))
			return ";";
		if (iso.equalsIgnoreCase("bn"))
			return ",";
		if (iso.equalsIgnoreCase("bo"))
			return ",";
		if (iso.equalsIgnoreCase("br"))
			return ";";
		if (iso.toLowerCase().startsWith("bs"))
			return ";";
		if (iso.equalsIgnoreCase("ca"))
			return ";";
		if (iso.equalsIgnoreCase("co"))
			return ";";
		if (iso.equalsIgnoreCase("cs"))
			return ";";
		if (iso.equalsIgnoreCase("cy"))
			return ",";
		if (iso.equalsIgnoreCase("da"))
			return ";";
		if (iso.equalsIgnoreCase("de"))
			return ";";
		if (iso.equalsIgnoreCase("el"))
			return ";";
		if (iso.equalsIgnoreCase("es")) {
			// es-MX gives "," while es-ES gives ";".
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(country) && !country.equalsIgnoreCase("ES"))
				return ",";
			return ";";
		}
		if (iso.equalsIgnoreCase("et"))
			return ";";
		if (iso.equalsIgnoreCase("eu"))
			return ";";
		if (iso.equalsIgnoreCase("fa"))
			return ";";
		if (iso.equalsIgnoreCase("fi"))
			return ";";
		if (iso.equalsIgnoreCase("fil"))
			return ",";
		if (iso.equalsIgnoreCase("fo"))
			return ";";
		if (iso.equalsIgnoreCase("fr"))
			return ";";
		if (iso.equalsIgnoreCase("ga"))
			return ",";
		if (iso.equalsIgnoreCase("gd"))
			return ",";
		if (iso.equalsIgnoreCase("gl"))
			return ",";
		if (iso.equalsIgnoreCase("gsw"))
			return ";";
		if (iso.equalsIgnoreCase("gu"))
			return ",";
		// As a prefix test this also catches "haw", which then gives ",".
		if (iso.toLowerCase().startsWith("ha"))
			return ",";
		if (iso.equalsIgnoreCase("he"))
			return ",";
		if (iso.equalsIgnoreCase("hi"))
			return ",";
		if (iso.equalsIgnoreCase("hr"))
			return ";";
		if (iso.equalsIgnoreCase("hsb"))
			return ";";
		if (iso.equalsIgnoreCase("hu"))
			return ";";
		if (iso.equalsIgnoreCase("hy"))
			return ",";
		if (iso.equalsIgnoreCase("id"))
			return ";";
		if (iso.equalsIgnoreCase("ig"))
			return ",";
		if (iso.equalsIgnoreCase("ii"))
			return ",";
		if (iso.equalsIgnoreCase("is"))
			return ";";
		if (iso.equalsIgnoreCase("it"))
			return ";";
		if (iso.toLowerCase().startsWith("iu"))
			return ",";
		if (iso.equalsIgnoreCase("ja"))
			return ",";
		if (iso.equalsIgnoreCase("ka"))
			return ";";
		if (iso.equalsIgnoreCase("kk"))
			return ";";
		if (iso.equalsIgnoreCase("kl"))
			return ";";
		if (iso.equalsIgnoreCase("km"))
			return ",";
		if (iso.equalsIgnoreCase("kn"))
			return ",";
		if (iso.equalsIgnoreCase("ko"))
			return ",";
		if (iso.equalsIgnoreCase("kok"))
			return ",";
		if (iso.equalsIgnoreCase("ky"))
			return ";";
		if (iso.equalsIgnoreCase("lb"))
			return ";";
		if (iso.equalsIgnoreCase("lo"))
			return ",";
		if (iso.equalsIgnoreCase("lt"))
			return ";";
		if (iso.equalsIgnoreCase("lv"))
			return ";";
		if (iso.equalsIgnoreCase("mi"))
			return ",";
		if (iso.equalsIgnoreCase("mk"))
			return ";";
		if (iso.equalsIgnoreCase("ml"))
			return ",";
		if (iso.equalsIgnoreCase("mn")) {
			// mn-CN gives "," while mn-MN gives ";".
			if (!com.belnevo.sfxnet.System.String.isNullOrEmpty(country) && country.equalsIgnoreCase("CN"))
				return ",";
			return ";";
		}
		if (iso.equalsIgnoreCase("moh"))
			return ",";
		if (iso.equalsIgnoreCase("mr"))
			return ",";
		if (iso.equalsIgnoreCase("ms"))
			return ";";
		if (iso.equalsIgnoreCase("mt"))
			return ",";
		if (iso.equalsIgnoreCase("nb"))
			return ";";
		if (iso.equalsIgnoreCase("ne"))
			return ",";
		if (iso.equalsIgnoreCase("nl"))
			return ";";
		if (iso.equalsIgnoreCase("nn"))
			return ";";
		if (iso.equalsIgnoreCase("no"))
			return ";";
		if (iso.equalsIgnoreCase("nso"))
			return ",";
		if (iso.equalsIgnoreCase("oc"))
			return ";";
		if (iso.equalsIgnoreCase("or"))
			return ",";
		if (iso.equalsIgnoreCase("pa"))
			return ",";
		if (iso.equalsIgnoreCase("pl"))
			return ";";
		if (iso.equalsIgnoreCase("prs"))
			return ";";
		if (iso.equalsIgnoreCase("ps"))
			return ";";
		if (iso.equalsIgnoreCase("pt"))
			return ";";
		if (iso.equalsIgnoreCase("qut"))
			return ",";
		if (iso.equalsIgnoreCase("quz"))
			return ",";
		if (iso.equalsIgnoreCase("rm"))
			return ";";
		if (iso.equalsIgnoreCase("ro"))
			return ";";
		if (iso.equalsIgnoreCase("ru"))
			return ";";
		if (iso.equalsIgnoreCase("rw"))
			return ";";
		if (iso.equalsIgnoreCase("sa"))
			return ",";
		if (iso.equalsIgnoreCase("sah"))
			return ";";
		if (iso.equalsIgnoreCase("se"))
			return ";";
		if (iso.equalsIgnoreCase("si"))
			return ",";
		if (iso.equalsIgnoreCase("sk"))
			return ";";
		if (iso.equalsIgnoreCase("sl"))
			return ";";
		if (iso.equalsIgnoreCase("sma"))
			return ";";
		if (iso.equalsIgnoreCase("smj"))
			return ";";
		if (iso.equalsIgnoreCase("smn"))
			return ";";
		if (iso.equalsIgnoreCase("smn"))
			return ";";
		if (iso.equalsIgnoreCase("sms"))
			return ";";
		if (iso.equalsIgnoreCase("sq"))
			return ";";
		if (iso.toLowerCase().startsWith("sr"))
			return ";";
		if (iso.equalsIgnoreCase("sv"))
			return ";";
		if (iso.equalsIgnoreCase("sw"))
			return ",";
		if (iso.equalsIgnoreCase("syr"))
			return ",";
		if (iso.equalsIgnoreCase("ta"))
			return ",";
		if (iso.equalsIgnoreCase("te"))
			return ",";
		if (iso.toLowerCase().startsWith("tg"))
			return ";";
		if (iso.equalsIgnoreCase("th"))
			return ",";
		if (iso.equalsIgnoreCase("tk"))
			return ";";
		if (iso.equalsIgnoreCase("tn"))
			return ",";
		if (iso.equalsIgnoreCase("tr"))
			return ";";
		if (iso.equalsIgnoreCase("tt"))
			return ";";
		if (iso.equalsIgnoreCase("tzm-Latin"))
			return ";";
		if (iso.equalsIgnoreCase("ug"))
			return ",";
		if (iso.equalsIgnoreCase("uk"))
			return ";";
		if (iso.equalsIgnoreCase("ur"))
			return ";";
		if (iso.toLowerCase().startsWith("uz"))
			return ";";
		if (iso.equalsIgnoreCase("vi"))
			return ",";
		if (iso.equalsIgnoreCase("wo"))
			return ";";
		if (iso.equalsIgnoreCase("xh"))
			return ",";
		if (iso.equalsIgnoreCase("yo"))
			return ",";
		if (iso.equalsIgnoreCase("zh"))
			return ",";
		if (iso.equalsIgnoreCase("zu"))
			return ",";
		return ",";
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {
		com.belnevo.sfxnet.Assemblies.mscorlib Assembly = new com.belnevo.sfxnet.Assemblies.mscorlib();
		return Assembly;
	}

	/**
	 * Writes marker byte 1, the MessageFormat and the direction flag boxed as Boolean; the
	 * separator and rightToLeftResolved are not written.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		out.writeByte(1);
		out.writeObject(format);
		out.writeObject(rightToLeft);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
		// The marker is read and ignored. rightToLeftResolved and listSeparator keep their
		// defaults of false and null, so both are computed again when first asked for.
		in.readByte();
		Object obj;
		obj = in.readObject();
		format = (java.text.MessageFormat)obj;
		obj = in.readObject();
		rightToLeft = (Boolean)obj;
	}


	/**
	 * Only its locale is read here, and clones copy it whole.
	 */
	private java.text.MessageFormat format;
	private boolean rightToLeft;
	/**
	 * Guards the lazy probe; rightToLeft holds a resolved answer only once this is true.
	 */
	private boolean rightToLeftResolved = false;
	/**
	 * Null means not yet computed or cleared by setListSeparator.
	 */
	private String listSeparator;
	private static final long serialVersionUID = -2958917313784231726l;

}

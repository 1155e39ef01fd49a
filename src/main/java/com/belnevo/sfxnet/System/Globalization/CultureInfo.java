/*
 * Describes a culture as a Java Locale plus number, date-time and list-separator format objects
 * built from it at construction. The calendar and the parent culture are computed on first request
 * and cached in fields; Clone and deserialization leave them null so they are rebuilt later. Each
 * thread gets its own invariant culture from a ThreadLocal, and equality, hashing and parent
 * lookup compare cultures by locale alone. The nested Resolver converts between CultureInfo and
 * Locale, and resolve hands out this object or one of its format objects for a requested Type.
 */
package com.belnevo.sfxnet.System.Globalization;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.CultureNumberFormat;
import com.belnevo.sfxnet.internal.CultureTypes;
import com.belnevo.sfxnet.internal.GenericWeekCalendar;
import com.belnevo.sfxnet.internal.GregorianWeekCalendar;
import com.belnevo.sfxnet.internal.ListSeparatorFormat;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ThreadContext;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.WeekCalendar;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class CultureInfo
  extends com.belnevo.sfxnet.System.Object
  implements Copyable, TypeResolver3, Serializable
{
  private Locale locale;
  private CultureNumberFormat numberFormat;
  private DateTimeFormatInfo dateTimeFormat;
  private ListSeparatorFormat textInfo;
  private WeekCalendar calendar;
  private CultureInfo parentCulture;
  /**
   * English with no country, used to build each thread's invariant culture.
   */
  private static final Locale invariantLocale = new Locale("en", "");
  /**
   * Builds nothing and leaves every field null; Clone fills the fields itself.
   */
  private CultureInfo(boolean b) {}
  
  public CultureInfo() { this(Locale.getDefault()); }
  
  public CultureInfo(String name) {
    if (name != null)
    {
      // Splits at the first hyphen, or at the first underscore when there is no hyphen: "en-US"
      // gives language "en" and country "US", while "fr" with no separator gives Locale("fr", "").
      int ind = name.indexOf('-') != -1 ? name.indexOf('-') : name.indexOf('_');
      if (ind != -1)
      {
        String lang = name.substring(0, ind);
        String country = name.substring(ind + 1);
        locale = new Locale(lang, country);
      }
      else
      {
        locale = new Locale(name, "");
      }
    }
    
    numberFormat = new CultureNumberFormat(locale);
    // DateTimeFormatInfo reads the locale back through this object, so locale must already be set
    // here.
    dateTimeFormat = new DateTimeFormatInfo(this);
    textInfo = new ListSeparatorFormat(locale);
  }
  
  public CultureInfo(Locale locale) {
    // Stores a clone of the caller's Locale.
    this.locale = ((Locale)locale.clone());
    numberFormat = new CultureNumberFormat(this.locale);
    dateTimeFormat = new DateTimeFormatInfo(this);
    textInfo = new ListSeparatorFormat(this.locale);
  }
  
  private CultureInfo(Locale locale, NumberFormat numberFormat, DateFormat dateFormat) {
    this.locale = locale;
    // Wraps the supplied NumberFormat instead of building one from the locale.
    this.numberFormat = new CultureNumberFormat(locale, numberFormat);
    dateTimeFormat = new DateTimeFormatInfo(this);
    textInfo = new ListSeparatorFormat(this.locale);
  }
  
  public static CultureInfo getCurrentCulture() {
    // Returns the culture held by the current thread's context, which can differ between threads.
    return ThreadContext.getCurrent().getCulture();
  }
  
  public static CultureInfo getSystemDefault() {
    return new CultureInfo(Locale.getDefault());
  }
  
  public DateTimeFormatInfo getDateTimeFormat() {
    return dateTimeFormat;
  }
  
  public void setDateTimeFormat(DateTimeFormatInfo info) {
    dateTimeFormat = info;
  }
  
  public WeekCalendar getCalendar() {
    // Built on the first call and cached; Clone and deserialization do not carry it over.
    if (calendar != null) {
      return calendar;
    }
    calendar = createCalendar();
    return calendar;
  }
  
  public String getDisplayName() { return locale.getDisplayName(); }
  
  private WeekCalendar createCalendar()
  {
    Calendar cal = Calendar.getInstance(locale);
    // Locales whose default calendar is not Gregorian get the generic wrapper.
    if (!(cal instanceof GregorianCalendar)) {
      return new GenericWeekCalendar(cal);
    }
    return new GregorianWeekCalendar((GregorianCalendar)cal);
  }
  

  /**
   * Each thread builds its own invariant culture on its first get and keeps it, so instances
   * differ between threads.
   */
  private static final ThreadLocal<CultureInfo> threadCulture = new ThreadLocal() {
    protected CultureInfo createInitialCulture() {
      NumberFormat numberFormat = NumberFormat.getInstance(CultureInfo.invariantLocale);
      // Grouping is off so invariant numbers print with no thousands separators, for example
      // 1234567 rather than 1,234,567.
      numberFormat.setGroupingUsed(false);
      // Style 2 is DateFormat.MEDIUM for both date and time.
      DateFormat dateFormat = DateFormat.getDateTimeInstance(2, 2, CultureInfo.invariantLocale);
      
      return new CultureInfo(CultureInfo.invariantLocale, numberFormat, dateFormat);
    }
    
    @Override
    protected Object initialValue()
    {
      // ThreadLocal.get calls initialValue the first time it runs on a thread.
      return createInitialCulture();
    }
  };
  
  public static CultureInfo getInvariantCulture()
  {
    return (CultureInfo)threadCulture.get();
  }
  
  public boolean isNeutralCulture()
  {
    return isNeutralLocale(locale);
  }
  
  private static boolean isNeutralLocale(Locale locale)
  {
    // A locale with no country counts as neutral, so "en" is neutral but "en-US" is not.
    if (locale.getCountry().length() == 0) {
      return true;
    }
    
    // Chinese also counts as neutral when the locale's display country reads "Hans" or "Hant".
    if ((locale.getLanguage().equalsIgnoreCase("zh")) && ((locale.getDisplayCountry().equalsIgnoreCase("Hans")) || (locale.getDisplayCountry().equalsIgnoreCase("Hant"))))
    {
      return true;
    }
    return false;
  }
  
  public String getName()
  {
    // Joins language and country with a hyphen, as in "en-US", or gives just the language when
    // there is no country; the variant is left out.
    return locale.getLanguage() + (locale
      .getCountry().length() == 0 ? "" : new StringBuilder().append("-").append(locale.getCountry()).toString());
  }
  
  public CultureNumberFormat getNumberFormat() {
    return numberFormat;
  }
  
  public void setNumberFormat(CultureNumberFormat format) {
    numberFormat = format;
  }
  
  public CultureInfo getParentCulture()
  {
    // Cached after the first computation.
    if (parentCulture != null) {
      return parentCulture;
    }
    
    // Equality is by locale, so any culture whose locale is English with no country is treated as
    // invariant and becomes its own parent.
    if (equals(getInvariantCulture())) {
      parentCulture = this;
      return parentCulture;
    }
    
    String lang = locale.getLanguage();
    String country = locale.getCountry();
    String var = locale.getVariant();
    
    // No language or no country gives the invariant parent, so "fr" has the invariant culture as
    // parent; with a country but no variant, "en-US" drops to "en"; with a variant, only the
    // variant is dropped.
    if ((lang == null) || (lang.isEmpty())) {
      parentCulture = getInvariantCulture();
    }
    else if ((country == null) || (country.isEmpty())) {
      parentCulture = getInvariantCulture();
    }
    else if ((var == null) || (var.isEmpty())) {
      parentCulture = new CultureInfo(new Locale(lang));
    } else {
      parentCulture = new CultureInfo(new Locale(lang, country));
    }
    return parentCulture;
  }
  
  public ListSeparatorFormat getTextInfo() {
    return textInfo;
  }
  
  public boolean isReadOnly() {
    return false;
  }
  
  public static CultureInfo[] getCultures(int types)
  {
    CultureTypes[] cTypes = CultureTypes.values();
    // ORs every CultureTypes value into one mask of accepted bits.
    int allMask = 0;
    for (int i = 0; i < cTypes.length; i++) {
      allMask |= cTypes[i].mUnderlyingValue.mValue;
    }
    // only known culture type flags are accepted
    if ((types <= 0) || ((types & ~allMask) != 0)) {
      throw new ArgumentOutOfRangeException();
    }
    
    Locale[] availableLocales = Locale.getAvailableLocales();
    List<CultureInfo> cultureList = new ArrayList(availableLocales.length);
    // When bit 0x2 is set, neutral locales are left out; otherwise every available locale is
    // returned, so no other bit changes the output.
    boolean filterNeutral = (types & 0x2) != 0;
    for (int i = 0; i < availableLocales.length; i++)
    {
      if (filterNeutral)
      {
        if (!isNeutralLocale(availableLocales[i]))
          cultureList.add(new CultureInfo(availableLocales[i]));
      }
      else
        cultureList.add(new CultureInfo(availableLocales[i]));
    }
    return (CultureInfo[])cultureList.toArray(new CultureInfo[cultureList.size()]);
  }
  
  public com.belnevo.sfxnet.System.Object Clone()
  {
    // The no-op constructor skips building default formats that would be replaced at once;
    // calendar and parentCulture stay null and are rebuilt on demand.
    CultureInfo newCultureInfo = new CultureInfo(false);
    newCultureInfo.locale = ((Locale)locale.clone());
    newCultureInfo.numberFormat = ((CultureNumberFormat)numberFormat.Clone());
    newCultureInfo.dateTimeFormat = ((DateTimeFormatInfo)dateTimeFormat.Clone());
    newCultureInfo.textInfo = ((ListSeparatorFormat)textInfo.Clone());
    return newCultureInfo;
  }
  
  @Override
  public boolean equals(Object obj)
  {
    if (obj == null) {
      return false;
    }
    // Subclass instances pass too, and only the locales are compared, so the format objects play
    // no part in equality.
    if (!CultureInfo.class.isAssignableFrom(obj.getClass())) {
      return false;
    }
    return locale.equals(((CultureInfo)obj).locale);
  }
  
  @Override
  public int hashCode() {
    // Hashes the locale so that cultures equal under equals share a hash.
    return locale.hashCode();
  }
  
  @Override
  public int GetHashCode()
  {
    return hashCode();
  }
  
  @Override
  public boolean Equals(com.belnevo.sfxnet.System.Object obj)
  {
    return equals(obj);
  }
  
  public Locale getLocale() { return locale; }
  
  public static class Resolver implements ObjectResolver
  {
    private static ObjectResolver instance = null;
    
    public static CultureInfo getNETObject(Object apiObject)
    {
      if (apiObject == null) {
        // A null Locale maps to the current thread's culture rather than to null.
        return CultureInfo.getCurrentCulture();
      }
      return new CultureInfo((Locale)apiObject);
    }
    
    public static Locale getAPIObject(Object netObject)
    {
      if (netObject == null) {
        // A null culture maps to the JVM default locale.
        return Locale.getDefault();
      }
      // Returns the culture's own Locale instance.
      return ((CultureInfo)netObject).getLocale();
    }
    
    public Object getNetObject(Object apiObject)
    {
      return getNETObject(apiObject);
    }
    
    public Object getApiObject(Object netObject)
    {
      return getAPIObject(netObject);
    }
    
    public static ObjectResolver getResolver()
    {
      // Created on the first call and reused afterwards.
      if (instance == null) {
        instance = new Resolver();
      }
      return instance;
    }
  }
  
  public com.belnevo.sfxnet.System.Object resolve(Type type)
  {
    if (type == null) {
      return null;
    }
    // Matches by Type identity, so the requested Type must be the very instance GetType returns.
    if (type == GetType()) {
      return this;
    }
    if (type == numberFormat.GetType()) {
      return numberFormat;
    }
    if (type == dateTimeFormat.GetType()) {
      return dateTimeFormat;
    }
    return null;
  }
  

  private static Type cultureType = null;
  
  @Override
  public Type GetType()
  {
    return getCultureType();
  }
  
  public static final Type getCultureType()
  {
    // Computed once and cached for all instances.
    if (cultureType == null) {
      cultureType = Type.fromClass(CultureInfo.class);
    }
    return cultureType;
  }
  
  public static Assembly GetAssembly()
  {
    return new mscorlib();
  }
  
  private static final long serialVersionUID = -599656137853042419L;
  
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // Calendar and parentCulture are not written, so a deserialized culture rebuilds them on
    // demand; readObject must read the remaining fields in this same order after skipping this
    // byte.
    out.writeByte(1);
    out.writeObject(locale);
    out.writeObject(numberFormat);
    out.writeObject(dateTimeFormat);
    out.writeObject(textInfo);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // version byte written by writeObject
    in.readByte();
    locale = ((Locale)in.readObject());
    numberFormat = ((CultureNumberFormat)in.readObject());
    dateTimeFormat = ((DateTimeFormatInfo)in.readObject());
    textInfo = ((ListSeparatorFormat)in.readObject());
  }
}

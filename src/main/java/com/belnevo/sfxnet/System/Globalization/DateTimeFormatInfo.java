/*
 * Supplies date and time patterns for one locale and turns .NET-style format strings into Java
 * SimpleDateFormat objects. A mask of one character is looked up as a standard format, while a
 * longer mask is split into runs of equal characters, a few runs are replaced with Java
 * equivalents, and literal text in the result is wrapped in quotes. The stored DateFormat carries
 * the week rule and first day of week, but patterns are built fresh from the locale, so those
 * settings do not reach the formatters that getDateFormatFor returns. Instances are found through
 * a TypeResolver3 or from the current thread's culture.
 */
package com.belnevo.sfxnet.System.Globalization;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Copyable;
import com.belnevo.sfxnet.internal.ThreadContext;
import com.belnevo.sfxnet.internal.TypeResolver3;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class DateTimeFormatInfo
  extends com.belnevo.sfxnet.System.Object
  implements Copyable, TypeResolver3, Serializable
{
  /**
   * Must stay in ascending character order because quoteLiterals looks letters up with
   * Arrays.binarySearch; any character not listed is treated as literal text.
   */
  private static char[] formatChars = { 'D', 'E', 'F', 'G', 'H', 'K', 'M', 'S', 'W', 'Z', 'a', 
    'd', 'h', 'k', 'm', 's', 'w', 
    'y', 'z' };
  

  private DateFormat dateFormat;
  

  private Locale locale;
  

  public DateTimeFormatInfo(CultureInfo info)
  {
    locale = info.getLocale();
    // Style 2 is DateFormat.MEDIUM for both date and time.
    dateFormat = DateFormat.getDateTimeInstance(2, 2, locale);
  }
  
  private DateTimeFormatInfo(DateFormat format, Locale locale) {
    dateFormat = format;
    this.locale = locale;
  }
  
  public DateTimeFormatInfo() {
    // Uses the calling thread's invariant culture.
    this(CultureInfo.getInvariantCulture());
  }
  
  // 0: first day, 1: first full week, 2: first four-day week
  public int getCalendarWeekRule()
  {
    // Maps 1 minimal day to rule 0, 2 through 4 to rule 2, and 5 through 7 to rule 1; a calendar
    // needing 4 days reports 2.
    int minimalDays = dateFormat.getCalendar().getMinimalDaysInFirstWeek();
    if (minimalDays == 1) {
      return 0;
    }
    if (minimalDays <= 4) {
      return 2;
    }
    return 1;
  }
  
  public void setCalendarWeekRule(int weekRule)
  {
    Calendar calendar = dateFormat.getCalendar();
    // Rule 0 needs 1 day, rule 1 a full 7 and rule 2 four; any other value falls back to 1 day,
    // the same as rule 0.
    switch (weekRule) {
    case 0: 
      calendar.setMinimalDaysInFirstWeek(1); break;
    case 1: 
      calendar.setMinimalDaysInFirstWeek(7); break;
    case 2: 
      calendar.setMinimalDaysInFirstWeek(4); break;
    default: 
      calendar.setMinimalDaysInFirstWeek(1); break;
    }
    
    dateFormat.setCalendar(calendar);
  }
  
  public int getFirstDayOfWeek()
  {
    Calendar calendar = dateFormat.getCalendar();
    // Turns Calendar's SUNDAY=1 through SATURDAY=7 into 0 through 6 starting at Sunday; an
    // unexpected value gives 1, which stands for Monday.
    switch (calendar.getFirstDayOfWeek()) {
    case 1: 
      return 0;
    case 2: 
      return 1;
    case 3: 
      return 2;
    case 4: 
      return 3;
    case 5: 
      return 4;
    case 6: 
      return 5;
    case 7: 
      return 6;
    }
    
    return 1;
  }
  
  public void setFirstDayOfWeek(int dayOfWeek)
  {
    Calendar calendar = dateFormat.getCalendar();
    // Inverse of getFirstDayOfWeek: 0 through 6 become Calendar values 1 through 7, and anything
    // else becomes 2, Calendar.MONDAY.
    switch (dayOfWeek) {
    case 1:  calendar.setFirstDayOfWeek(2); break;
    case 2:  calendar.setFirstDayOfWeek(3); break;
    case 3:  calendar.setFirstDayOfWeek(4); break;
    case 4:  calendar.setFirstDayOfWeek(5); break;
    case 5:  calendar.setFirstDayOfWeek(6); break;
    case 6:  calendar.setFirstDayOfWeek(7); break;
    case 0:  calendar.setFirstDayOfWeek(1); break;
    default:  calendar.setFirstDayOfWeek(2); break;
    }
    
    dateFormat.setCalendar(calendar);
  }
  
  public String getShortDatePattern()
  {
    try
    {
      // Style 3 is DateFormat.SHORT; the pattern comes from the locale, not from the stored
      // dateFormat, so setDatePattern does not affect it.
      SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateInstance(3, locale);
      
      String pttrn = format.toLocalizedPattern();
      int size

        = pttrn.length();
      // Inserts "yy" right after the last 'y': in "M/d/yy" the last 'y' sits at 5, so index is 6
      // and the result is "M/d/yyyy". With no 'y', index is 0 and "yy" goes in front.
      int index = pttrn.lastIndexOf('y') + 1;
      
      return pttrn.substring(0, index) + "yy" + (index < size ? pttrn.substring(index, size) : "");
    }
    catch (ClassCastException e) {}
    


    // Reached only when the JDK returns a DateFormat that is not a SimpleDateFormat.
    return "MM/dd/YYYY";
  }
  
  public void setDatePattern(String pattern)
  {
    // Other DateFormat types ignore the pattern without any notice.
    if ((dateFormat instanceof SimpleDateFormat)) {
      ((SimpleDateFormat)dateFormat).applyLocalizedPattern(pattern);
    }
  }
  
  public String[] getFormatPattern(char mask) {
    String pttrn = null;
    
    // Each case yields one pattern built from the locale's JDK styles (0 FULL, 1 LONG, 2 MEDIUM, 3
    // SHORT), with a fixed pattern used if the JDK formatter is not a SimpleDateFormat.
    switch (mask)
    {
    case 'd': 
      return new String[] { getShortDatePattern() };
    

    case 'D': 
      try {
        SimpleDateFormat format = (SimpleDateFormat)DateFormat.getDateInstance(1, locale);
        
        // Puts the day-of-week name in front of the long date pattern.
        pttrn = "EEEEE, " + format.toLocalizedPattern();
      }
      catch (Exception e) {
        pttrn = "EEEEE, MMMMM dd, yyyy";
      }
      break;
      
    case 'f': 
      try
      {
        SimpleDateFormat dateFormat_ = (SimpleDateFormat)DateFormat.getDateInstance(0, locale);
        
        SimpleDateFormat timeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(3, locale);
        
        String dtPttrn = dateFormat_.toLocalizedPattern();
        String tmPttrn = timeFormat.toLocalizedPattern();
        
        pttrn = dtPttrn + " " + tmPttrn;
      }
      catch (Exception e) {
        pttrn = "EEEEE, MMMMM dd, yyyy HH:mm";
      }
      break;
      
    case 'F': 
    case 'U': 
      try
      {
        SimpleDateFormat dateFormat_ = (SimpleDateFormat)DateFormat.getDateInstance(0, locale);
        
        SimpleDateFormat timeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(2, locale);
        
        String dtPttrn = dateFormat_.toLocalizedPattern();
        String tmPttrn = timeFormat.toLocalizedPattern();
        
        pttrn = dtPttrn + " " + tmPttrn;
      }
      catch (Exception e) {
        pttrn = "EEEEE, MMMMM dd, yyyy HH:mm:ss";
      }
      break;
      
    case 'g': 
      try
      {
        String dtPttrn = getShortDatePattern();
        
        SimpleDateFormat timeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(3, locale);
        
        String tmPttrn = timeFormat.toLocalizedPattern();
        
        pttrn = dtPttrn + " " + tmPttrn;
      }
      catch (Exception e) {
        pttrn = "MM/dd/yyyy HH:mm";
      }
      break;
      
    case 'G': 
      try
      {
        String dtPttrn = getShortDatePattern();
        
        SimpleDateFormat timeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(2, locale);
        
        String tmPttrn = timeFormat.toLocalizedPattern();
        
        pttrn = dtPttrn + " " + tmPttrn;
      }
      catch (Exception e) {
        pttrn = "MM/dd/yyyy HH:mm:ss";
      }
      break;
      
    case 'm': 
    case 'M': 
      pttrn = "MMMM dd";
      break;
    
    case 'r': 
    case 'R': 
      pttrn = "EEE, dd MMM yyyy HH:mm:ss' GMT'";
      break;
    
    case 's': 
      // 'T' is not a format letter, so buildPattern quotes it along with the punctuation, giving
      // yyyy'-'MM'-'dd'T'HH':'mm':'ss.
      pttrn = "yyyy-MM-ddTHH:mm:ss";
      break;
    
    case 't': 
      try {
        SimpleDateFormat timeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(3, locale);
        
        String tmPttrn = timeFormat.toLocalizedPattern();
        
        pttrn = tmPttrn;
      }
      catch (Exception e) {
        pttrn = "HH:mm aa";
      }
      break;
      
    case 'T': 
      try {
        SimpleDateFormat timeFormat = (SimpleDateFormat)DateFormat.getTimeInstance(1, locale);
        
        String tmPttrn = timeFormat.toLocalizedPattern();
        
        // Drops time zone letters at the end: replace turns every 'z' into a space and trim
        // removes the trailing ones, so "h:mm:ss a z" becomes "h:mm:ss a".
        if (tmPttrn.endsWith("z")) {
          tmPttrn = tmPttrn.replace('z', ' ');
        }
        
        pttrn = tmPttrn.trim();
      }
      catch (Exception e) {
        pttrn = "HH:mm:ss aa";
      }
      break;
      
    case 'u': 
      pttrn = "yyyy-MM-dd HH:mm:ss'Z'";
      break;
    
    case 'O': 
    case 'o': 
      pttrn = "yyyy-MM-ddTHH:mm:ss'Z'";
      break;
    
    case 'Y': 
    case 'y': 
      pttrn = "MMMM, yyyy";
      break;
    
    default: 
      // An unknown letter comes back as itself, and buildPattern then quotes it as literal text
      // unless it is a Java format letter.
      pttrn = String.valueOf(mask); }
    return new String[] { pttrn };
  }
  
  private String buildPattern(String mask)
  {
    StringBuilder builder = new StringBuilder();
    
    // A one-character mask names a standard format such as "d" or "T"; its expanded pattern still
    // goes through quoteLiterals.
    if (mask.length() == 1) {
      builder.append(getFormatPattern(mask.charAt(0))[0]);
    }
    else {
      // Longer masks are custom: "dddd, MMM" splits into "dddd", ",", " ", "MMM", the first
      // becomes "EEEE", and quoting gives EEEE', 'MMM.
      String[] args = splitRuns(mask);
      
      for (int i = 0; i < args.length; i++) {
        String arg = mapPatternToken(args[i]);
        if (arg != null) {
          builder.append(arg);
        } else
          builder.append(args[i]);
      }
    }
    return quoteLiterals(builder.toString());
  }
  
  private static String[] splitRuns(String mask)
  {
    List<String> ptrns = new ArrayList();
    StringBuilder builder = new StringBuilder();
    

    // The mask must not be empty, since its first character starts the first run.
    char prevChar = mask.charAt(0);
    
    for (int i = 0; i < mask.length(); i++) {
      char thisChar = mask.charAt(i);
      if (prevChar == thisChar) {
        builder.append(thisChar);
      } else {
        // A new character closes the current run and opens the next, so "yyyy-MM" yields "yyyy",
        // "-", "MM".
        ptrns.add(builder.toString());
        builder.setLength(0);
        
        prevChar = mask.charAt(i);
        builder.append(prevChar);
      }
    }
    
    // Adds the last run, which the loop leaves open.
    if (builder.length() > 0) {
      ptrns.add(builder.toString());
    }
    return (String[])ptrns.toArray(new String[0]);
  }
  
  private static String mapPatternToken(String origPttrn)
  {
    // Whole runs are compared, so "ddd" is mapped but "dd" passes through as Java day of month.
    if (origPttrn.equals("ddd")) return "EEE";
    if (origPttrn.equals("dddd")) return "EEEE";
    if (origPttrn.equals("ddddd")) return "M/d/y";
    if (origPttrn.equals("dddddd")) return "MMMM dd,yyyy";
    // Runs not listed here come back unchanged; twelve-hour "h" and "hh" are Java's 'h' too (1 to
    // 12).
    if (origPttrn.equals("t")) return "a";
    if (origPttrn.equals("tt")) return "aa";
    return origPttrn;
  }
  
  // Wraps characters that are not date format letters in single quotes.
  private static String quoteLiterals(String pattern)
  {
    StringBuilder builder = new StringBuilder();
    boolean isQuoted = false;
    boolean isEscaped = false;
    
    for (int i = 0; i < pattern.length(); i++) {
      char thisChar = pattern.charAt(i);
      // A quote switches escape mode, and text between a pair of quotes is copied as it is; a
      // quote that opens while an automatic quote is already open is dropped so the two merge,
      // turning ", 'x'" into "', x'".
      if (thisChar == '\'')
        if (isEscaped) {
          isEscaped = false;
          isQuoted = false;
          
          builder.append('\'');
          
          continue;
        }
        else {
          isEscaped = true;
          if (isQuoted) {
            continue;
          }
        }
      // Format letters close any open automatic quote, and other characters open one if none is
      // open.
      if ((isEscaped) || (Arrays.binarySearch(formatChars, thisChar) >= 0)) {
        if ((!isEscaped) && (isQuoted)) {
          isQuoted = false;
          builder.append('\'');
        }
      }
      else if (!isQuoted) {
        isQuoted = true;
        builder.append('\'');
      }
      
      builder.append(thisChar);
    }
    
    // Closes a quote still open at the end, as when a pattern ends in punctuation.
    if (isQuoted) {
      builder.append('\'');
    }
    return builder.toString();
  }
  
  public DateFormat getDateFormatFor(String mask)
  {
    if (mask == null) {
      // A null mask means the general "G" format.
      mask = "G";
    }
    String formatString = buildPattern(mask);
    // Builds a new formatter on each call from the locale only.
    return new SimpleDateFormat(formatString, locale);
  }
  
  public static DateTimeFormatInfo getCurrentInfo() {
    return ThreadContext.getCurrent().getCulture().getDateTimeFormat();
  }
  
  public static DateTimeFormatInfo getInstance(TypeResolver3 resolver)
  {
    DateTimeFormatInfo result = null;
    if (resolver != null)
      result = (DateTimeFormatInfo)resolver.resolve(Type.fromClass(DateTimeFormatInfo.class));
    if (result == null)
      result = getCurrentInfo();
    return result;
  }
  
  public com.belnevo.sfxnet.System.Object Clone() {
    // Clones both the formatter and the locale, so changing the copy's calendar settings leaves
    // this instance as it is.
    DateTimeFormatInfo info = new DateTimeFormatInfo((DateFormat)dateFormat.clone(), (Locale)locale.clone());
    
    return info;
  }
  
  public com.belnevo.sfxnet.System.Object resolve(Type tp)
  {
    // Matches by class through sameClass rather than by Type identity.
    if (GetType().sameClass(tp)) return this;
    return null;
  }
  
  public DateFormat getDateFormat() { return dateFormat; }
  
  public Locale getLocale() { return locale; }
  
  public static Assembly GetAssembly()
  {
    return new mscorlib();
  }
  
  private static final long serialVersionUID = 6613238223349442322L;
  
  /**
   * The DateFormat is written, then the locale.
   */
  private void writeObject(ObjectOutputStream out)
    throws IOException
  {
    // readObject discards this byte and then expects the formatter and the locale in this order.
    out.writeByte(1);
    out.writeObject(dateFormat);
    out.writeObject(locale);
  }
  
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // version byte written by writeObject
    in.readByte();
    dateFormat = ((DateFormat)in.readObject());
    locale = ((Locale)in.readObject());
  }
}

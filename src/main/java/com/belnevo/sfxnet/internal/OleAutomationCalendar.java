/*
 * A GregorianCalendar that turns its time into an OLE Automation day count, measured from a fixed
 * calendar set to 1899-12-30 midnight. toOADate shifts both this time and the epoch by their own
 * zone and daylight offsets, so the result counts wall-clock days. Negative results get a
 * sign-adjusted fraction, and values below a fixed threshold get an extra per-century correction.
 */
package com.belnevo.sfxnet.internal;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class OleAutomationCalendar extends GregorianCalendar {
  
  private static final long serialVersionUID = 692845684861927100L;
  
  public OleAutomationCalendar() {
  }


  public OleAutomationCalendar(int year, int month, int day) {
    // Clearing first zeroes every field, so fields not passed in, here the time of day, are 0
    // instead of the current time.
    super.clear();
    set(year, month, day);
  }


  public OleAutomationCalendar(int year, int month, int day, int hour, int minute, int second) {
    super.clear();
    set(year, month, day, hour, minute, second);
  }


  public OleAutomationCalendar(TimeZone timeZone) {
    super(timeZone);
  }

  /**
   * Month 11 is December because Calendar months start at 0; the epoch is built once at class load
   * in the default time zone, whatever zone a given instance uses.
   */
  private static OleAutomationCalendar oleEpoch = new OleAutomationCalendar(1899,11,30,0,0,0);

  
  // Days since 1899-12-30 in local time, as an OLE Automation date
  public double toOADate()
  {
    // Each calendar's zone offset, plus its daylight offset when that instant falls in daylight
    // time, is added to its own millis, so both sides are compared as local wall-clock time.
    long lepochOffset = oleEpoch.get(Calendar.ZONE_OFFSET);
    if ( oleEpoch.getTimeZone().inDaylightTime(oleEpoch.getTime()) )
      lepochOffset += oleEpoch.get(Calendar.DST_OFFSET);
    long lepochMiliseconds = oleEpoch.getTimeInMillis() + lepochOffset;
    long lOffset = 0;
    lOffset = get(Calendar.ZONE_OFFSET);
    if ( getTimeZone().inDaylightTime(getTime()))
      lOffset += get(Calendar.DST_OFFSET);
    long lmilisec = getTimeInMillis() + lOffset - lepochMiliseconds;
    double lDif = (double)lmilisec;
    double lRetVal = lDif / (24D*60D* 60D * 1000D);
    BigDecimal lBigDecimal = new BigDecimal(lRetVal);
    // For negatives the whole part moves away from zero and the fraction is added again with the
    // same sign: -1.25 rounds up to -2, and -2 plus (-2 minus -1.25) gives -2.75.
    if ( lRetVal < 0D ) {
      lBigDecimal = lBigDecimal.setScale(0, BigDecimal.ROUND_UP);
      lBigDecimal = lBigDecimal.add(lBigDecimal.subtract(new BigDecimal(lRetVal)));
    }
    // Keeps 12 decimal places with half-even rounding; 1900-01-01 00:00 local time gives 2.0.
    lRetVal = lBigDecimal.setScale(12, BigDecimal.ROUND_HALF_EVEN).doubleValue();
    // Dates before the Gregorian cutover get the Julian calendar offset
    if (lRetVal <= -115859.0D) {
      lRetVal -= 10.0;
      int yr = get(1);
      // Field 1 is Calendar.YEAR; for year 1000, hundreds is 6 and hundreds_400s is 1, so the
      // value moves by -10 + 5 = -5 days.
      int hundreds = (1600 - yr) / 100;
      int hundreds_400s = hundreds / 4;
      lRetVal += (hundreds - hundreds_400s);
    }
    return lRetVal;
  }


}

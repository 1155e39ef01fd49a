/*
 * Computes a week-of-year number for a DateTime. It loads the date into a shared
 * java.util.Calendar, applies a CalendarWeekRule code and a first-day index, then reads
 * WEEK_OF_YEAR. Subclasses may replace the calendar; the protected constructor starts with one for
 * the current culture's locale.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Calendar;
import java.util.Date;

public abstract class WeekCalendar extends com.belnevo.sfxnet.System.Object implements Copyable {

	public int getWeekOfYear(DateTime date, int rule, int firstDayOfWeek) {
        // Each call resets the calendar's time and week settings, so no earlier call's settings
        // carry over.
        calendar.setTime((Date)DateTime.Resolver.getAPIObject(date));
		switch(rule) {
		case CalendarWeekRule.CalendarWeekRuleValue.FirstDay:
			calendar.setMinimalDaysInFirstWeek(1);
			break;
		case CalendarWeekRule.CalendarWeekRuleValue.FirstFullWeek:
			calendar.setMinimalDaysInFirstWeek(7);
			break;
		case CalendarWeekRule.CalendarWeekRuleValue.FirstFourDayWeek:
			calendar.setMinimalDaysInFirstWeek(4);
			break;
		// Codes outside 0 to 2 fall back to FirstDay's one minimal day.
		default:
			calendar.setMinimalDaysInFirstWeek(1);
			break;
		}
		// day of week index, 0 being Sunday
		switch(firstDayOfWeek) {
		case 0:
			calendar.setFirstDayOfWeek(Calendar.SUNDAY);
			break;
		case 1:
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			break;
		case 2:
			calendar.setFirstDayOfWeek(Calendar.TUESDAY);
			break;
		case 3:
			calendar.setFirstDayOfWeek(Calendar.WEDNESDAY);
			break;
		case 4:
			calendar.setFirstDayOfWeek(Calendar.THURSDAY);
			break;
		case 5:
			calendar.setFirstDayOfWeek(Calendar.FRIDAY);
			break;
		case 6:
			calendar.setFirstDayOfWeek(Calendar.SATURDAY);
			break;
		// Indices outside 0 to 6 start weeks on Monday.
		default:
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			break;
		}

		int week = calendar.get(Calendar.WEEK_OF_YEAR);
		// With FirstDay, late December days keep counting in the current year.
		if (rule == CalendarWeekRule.CalendarWeekRuleValue.FirstDay && week == 1
				&& calendar.get(Calendar.MONTH) == Calendar.DECEMBER) {
			// Stepping back seven days lands in an earlier week of the same year, and adding one
			// gives the late-December day its number, e.g. week 52 a week earlier yields 53. The
			// calendar keeps the shifted time.
			calendar.add(Calendar.DAY_OF_MONTH, -7);
			week = calendar.get(Calendar.WEEK_OF_YEAR) + 1;
		}
		return week;
	}
	
	protected WeekCalendar() {
		calendar = Calendar.getInstance(CultureInfo.getCurrentCulture().getLocale()); 
	}
	
	protected Calendar calendar;

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}
	
}

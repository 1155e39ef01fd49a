package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Calendar;

/**
 * Week calendar over any Java calendar, for locales whose calendar is not Gregorian.
 */
public class GenericWeekCalendar extends WeekCalendar implements Copyable {

    /**
     * Keeps the given calendar as is, so later settings changes made by getWeekOfYear also affect
     * the caller's object.
     */
    public GenericWeekCalendar(Calendar cal) {
        // A null calendar is stored without a check and fails only later, when the calendar is
        // used.
        this.calendar = cal;
    }

	/**
	 * Clones the calendar so the copy does not share week settings with this instance.
	 */
	public com.belnevo.sfxnet.System.Object Clone() {
        // Calendar.clone returns Object, hence the cast; a null calendar throws
        // NullPointerException here.
        return new GenericWeekCalendar((Calendar) this.calendar.clone());
    }

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}

}

/*
 * A WeekCalendar backed by a GregorianCalendar. The no-argument constructor replaces the locale
 * calendar that WeekCalendar's constructor made, and Clone clones the calendar, so getWeekOfYear
 * on a copy leaves the original untouched.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.GregorianCalendar;

public class GregorianWeekCalendar extends WeekCalendar implements Copyable {

    public GregorianWeekCalendar(GregorianCalendar cal) {
        this.calendar = cal;
    }
    
    public GregorianWeekCalendar() {
        this.calendar = new GregorianCalendar();
    }

	public com.belnevo.sfxnet.System.Object Clone() {
        return new GregorianWeekCalendar((GregorianCalendar) this.calendar.clone());
    }

	public static Assembly GetAssembly() {
		return new com.belnevo.sfxnet.Assemblies.mscorlib();
	}

}

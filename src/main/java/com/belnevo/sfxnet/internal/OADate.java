/*
 * Value type for a date held as whole days plus a fraction of a day counted at 300 per second,
 * with both parts checked on construction. toDateTime scales both parts to a common TimeSpan unit
 * and adds the result to the fixed EPOCH. The static block builds MIN_VALUE and MAX_VALUE from the
 * range limits. createArray fills arrays with zero-valued instances.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Data;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.IComparable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.TimeSpan;

public final class OADate extends ValueType implements IComparable
{
    
    
    public static final OADate MIN_VALUE;
    public static final OADate MAX_VALUE;
    
    private static final double FRACTION_SCALE = 0.3;   // fractions per millisecond
    private static final int FRACTIONS_PER_DAY = 25920000; // = 24*60*60*300
    private static final int MIN_DAYS = -53690;
    private static final int MAX_DAYS = 2958463;
    private static final int MIN_FRACTION = 0;
    private static final int MAX_FRACTION = FRACTIONS_PER_DAY -1;
    
    
    private static final DateTime EPOCH = new DateTime(1900, 1, 1);
    
    /**
     * Both stay 0 after the private constructor because init sets nothing, and 0 days with 0
     * fraction is within range.
     */
    private int days;
    private int fraction;
    
    static
    {
        MIN_VALUE = new OADate(OADate.MIN_DAYS, OADate.MIN_FRACTION);
        MAX_VALUE = new OADate(OADate.MAX_DAYS, OADate.MAX_FRACTION);
    }
    
    
     public void init()
    {
    }
    
    
    /**
     * Creates a default instance of the {@link OADate} class.
     */
    private OADate()
    {
        init();
    }
    
    public OADate(int d, int f)
    {
        // Out-of-range parts throw SfxIOException; the fraction runs from 0 to 25919999.
        if(d < MIN_DAYS || d > MAX_DAYS ||
           f < MIN_FRACTION || f > MAX_FRACTION)
        {
            throw new SfxIOException();
        }
        
        days = d;
        fraction = f;
    }

    public DateTime toDateTime()
    {
        return toDateTime(this);
    }
    
    private static DateTime toDateTime(OADate d)
    {
        return EPOCH.add(toTimeSpan(d));
    }
    
    private static TimeSpan toTimeSpan(OADate d)
    {
        // Converts the fraction to milliseconds, rounded to the nearest value: adding .5 before
        // truncating stops a quotient just under a whole number from losing a millisecond. The
        // fraction is never negative here.
        long units = (long)((double)d.fraction / FRACTION_SCALE + (double).5);
        
        // Both terms use 10000 units per millisecond, since 864000000000 = 10000 × 86400000 ms per
        // day. days is cast to long first because the product goes far beyond int range. Example:
        // days 1 and fraction 300 give 10000000 + 864000000000.
        return new TimeSpan(units * 10000L + (long)d.days * 864000000000L);
    }
    

    public int compareTo2(com.belnevo.sfxnet.System.Object obj)
    {
        return 0;
    }


    public OADate copyFrom(OADate rhsValue)
    {
        return (OADate) _shallowCopyFrom(rhsValue);
    }

    public OADate copy()
    {
        return (OADate) _memberwiseClone();
    }


    public static OADate[] createArray(int size)
    {

        OADate[] arr = new OADate[size];
        for (int i = 0; i < arr.length; i++)
        {
            arr[i] = new OADate();
        }
        return arr;
    }

    @Override
    protected boolean equalsValue(com.belnevo.sfxnet.System.Object rhs)
    {
        if (rhs == null)
        {
            return false;
        }
        if (!(rhs instanceof OADate))
        {
            return false;
        }

        OADate other = (OADate) rhs;
        return days == other.days && fraction == other.fraction;
    }

    @Override
    protected int computeHashCode()
    {
        int hash = 0;

        return hash;
    }

    public static Assembly GetAssembly()
    {
        return new System_Data();
    }

    @Override
  public ValueType copyValue()
  {
    return copy();
  }

    
}

/*
 * Wraps a Java DecimalFormat and a Locale to carry .NET-style number settings: separators, the
 * minus sign, the currency symbol, and numeric pattern codes that place signs and symbols around
 * negative, percent and currency values. The number separator and sign setters write straight into
 * the held DecimalFormat's symbols. Currency values and pattern codes are kept in fields and
 * applied only when getCurrencyFormat or getPercentFormat build a fresh formatter from the locale.
 * A per-thread instance on the invariant culture, with grouping off, is the default that the
 * no-argument constructor copies. Pattern fields use -1 to mean unset, and Clone and the custom
 * serialization carry every field.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public final class CultureNumberFormat extends com.belnevo.sfxnet.System.Object implements Copyable, TypeResolver3, Serializable
{
    /**
     * Formatter for plain numbers; the decimal, grouping and minus setters edit its symbols in
     * place, and getNumberFormat hands out this same instance.
     */
    private DecimalFormat numberFormat;
    
    /**
     * Locale from which getCurrencyFormat and getPercentFormat build a new formatter on every
     * call.
     */
    private Locale locale;

    /**
     * Pattern code 0..4 for negative plain numbers, or -1 while unset; only setNegativePattern
     * writes it into numberFormat's affixes.
     */
    private int negativePattern = -1;

    /**
     * Percent pattern codes, -1 while unset; getPercentFormat treats -1 like 0.
     */
    private int percentPositivePattern = -1;

    private int percentNegativePattern = -1;

    /**
     * Currency pattern codes, -1 while unset; getCurrencyFormat matches no case for -1 and leaves
     * the locale's affixes.
     */
    private int currencyNegativePattern = -1;

    private int currencyPositivePattern = -1;

    /**
     * Currency overrides, null while unset; getCurrencyFormat applies each one only when it is
     * non-null.
     */
    private String currencySymbol;

    private String currencyGroupSeparator;
    
    private String currencyDecimalSeparator;
    
    /**
     * Each thread gets its own instance, created on its first getCurrent call, so edits made
     * through getCurrent on one thread are not seen on another.
     */
    private static final ThreadLocal<CultureNumberFormat> formatCache = new ThreadLocal<CultureNumberFormat>()
    {
        @Override
        protected CultureNumberFormat initialValue()
        {
            return create();
        }
        
        private CultureNumberFormat create()
        {
            // Grouping off means a value such as 1234567.5 prints as "1234567.5" with no thousands
            // separators.
            DecimalFormat fmt = (DecimalFormat)(NumberFormat.getInstance(CultureInfo.getInvariantCulture().getLocale()));
            fmt.setGroupingUsed(false);
            return new CultureNumberFormat(CultureInfo.getInvariantCulture().getLocale(), fmt);
        }
    };
    
    public static CultureNumberFormat getCurrent()
    {
        // Returns the thread's live instance, not a copy, so setters called on it change what
        // later no-argument constructors on this thread copy.
        return formatCache.get();
    }

    public CultureNumberFormat()
    {
        // Cloning the locale and formatter keeps later edits on this object from reaching the
        // thread's shared default.
        CultureNumberFormat cnf = CultureNumberFormat.getCurrent();
        this.locale = (Locale)cnf.locale.clone();
        this.numberFormat = (DecimalFormat)cnf.numberFormat.clone();
    }
    
    public CultureNumberFormat(Locale locale, NumberFormat numberFormat)
    {
        this.locale = (Locale)locale.clone();
        // The formatter must be a DecimalFormat, or this cast throws ClassCastException.
        this.numberFormat = (DecimalFormat)numberFormat.clone();
    }
    
    public CultureNumberFormat(Locale locale)
    {
        this.locale = (Locale)locale.clone();
        this.numberFormat = (DecimalFormat)(DecimalFormat.getInstance(locale).clone());
    }

    /**
     * Reads the monetary separator from numberFormat's symbols, not the currencyDecimalSeparator
     * field, which only getCurrencyFormat uses.
     */
    public String getMonetaryDecimalSeparator2()
    {
        return String.valueOf(((DecimalFormat)numberFormat).getDecimalFormatSymbols().getMonetaryDecimalSeparator());
    }
    
    /**
     * Only the first character is applied, later, by getCurrencyFormat; nothing here touches
     * numberFormat.
     */
    public void setCurrencyDecimalSeparator(String sep)
    {
        if (sep == null)
        {
            throw new NullArgumentException();
        }
        if (sep.isEmpty())
        {
            throw new InvalidArgumentException("The property is being set to an empty string.");
        }
        currencyDecimalSeparator = sep;
    }

    public String getDecimalSeparator2()
    {
        return new String(new char[] {((DecimalFormat)numberFormat).getDecimalFormatSymbols().getDecimalSeparator()});
    }

    public void setDecimalSeparator(String sep)
    {
        if (sep == null)
        {
            throw new NullArgumentException();
        }
        if (sep.isEmpty())
        {
            throw new InvalidArgumentException("The property is being set to an empty string.");
        }

        // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back for the
        // change to take effect.
        DecimalFormatSymbols dfs = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
        // Only the first character is kept: ",." sets ','.
        dfs.setDecimalSeparator(sep.charAt(0));
        ((DecimalFormat)numberFormat).setDecimalFormatSymbols(dfs);
    }
    
    public int getPercentNegativePattern()
    {
        // An unset pattern reads as 0.
        return percentNegativePattern==-1 ? 0 : percentNegativePattern;
    }

    public void setPercentNegativePattern(int value)
    {
        // Accepts 0..11, the codes getPercentFormat has cases for.
        if (value < 0 || value > 11)
        {
            throw new ArgumentOutOfRangeException();
        }
        percentNegativePattern = value;
    }

    public int getPercentPositivePattern()
    {
        return percentPositivePattern==-1 ? 0 : percentPositivePattern;
    }

    public void setPercentPositivePattern(int value)
    {
        // Accepts 0..3, the positive codes getPercentFormat has cases for.
        if (value < 0 || value > 3)
        {
            throw new ArgumentOutOfRangeException();
        }
        percentPositivePattern = value;
    }

    public String getCurrencyGroupSeparator()
    {
        if (currencyGroupSeparator == null)
        {
            // This is filled from the grouping separator. The value
            // is cached on first read, so getCurrencyFormat applies it from then on.
            currencyGroupSeparator = String.valueOf(((DecimalFormat)numberFormat).getDecimalFormatSymbols().getGroupingSeparator());
        }
        return currencyGroupSeparator;
    }
    
    public void setCurrencyGroupSeparator(String value)
    {
        if (value == null)
        {
            throw new NullArgumentException();
        }
        // Unlike setCurrencyDecimalSeparator, an empty string is accepted here.
        currencyGroupSeparator = value;
    }

    public int getCurrencyNegativePattern()
    {
        return currencyNegativePattern==-1 ? 0 : currencyNegativePattern;
    }

    public void setCurrencyNegativePattern(int value)
    {
        // Accepts 0..15, the negative codes getCurrencyFormat has cases for.
        if (value < 0 || value > 15)
        {
            throw new ArgumentOutOfRangeException();
        }
        currencyNegativePattern = value;
    }

    public int getCurrencyPositivePattern()
    {
        return currencyPositivePattern==-1 ? 0 : currencyPositivePattern;
    }

    public void setCurrencyPositivePattern(int value)
    {
        // Accepts 0..3, the positive codes getCurrencyFormat has cases for.
        if (value < 0 || value > 3)
        {
            throw new ArgumentOutOfRangeException();
        }
        currencyPositivePattern = value;
    }
    
    public String getCurrencySymbol()
    {
        // Filled from numberFormat's symbols on first read and kept; once filled,
        // getCurrencyFormat uses it instead of the locale currency's own symbol.
        if (currencySymbol == null)
        {
            DecimalFormatSymbols dfs = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
            currencySymbol = dfs.getCurrencySymbol();
        }
        return currencySymbol;
    }

    public void setCurrencySymbol(String value)
    {
        if (value == null)
        {
            throw new NullArgumentException();
        }
        currencySymbol = value;
    }

    public String getNegativeSign()
    {
        return String.valueOf(((DecimalFormat)numberFormat).getDecimalFormatSymbols().getMinusSign());
    }
    
    public void setNegativeSign(String sign)
    {
        if (sign == null)
        {
            throw new NullArgumentException();
        }
        DecimalFormatSymbols dfs = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
        // Only the first character is kept; an empty sign makes charAt(0) throw
        // StringIndexOutOfBoundsException.
        dfs.setMinusSign(sign.charAt(0));
        ((DecimalFormat)numberFormat).setDecimalFormatSymbols(dfs);
    }

    public String getGroupingSeparator2()
    {
        return String.valueOf(((DecimalFormat)numberFormat).getDecimalFormatSymbols().getGroupingSeparator());
    }

    public void setGroupingSeparator(String sep)
    {
        if (sep == null)
        {
            throw new NullArgumentException();
        }

        DecimalFormatSymbols dfs = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
        // An empty separator becomes a space, so with grouping on, 1234 would print as "1 234".
        dfs.setGroupingSeparator(sep.length() == 0 ? ' ' : sep.charAt(0));
        ((DecimalFormat)numberFormat).setDecimalFormatSymbols(dfs);
    }

    public int getNegativePattern()
    {
        // An unset pattern reads as 1, the "-n" form.
        return this.negativePattern==-1 ? 1 : this.negativePattern;
    }
        
    public void setNegativePattern(int value)
    {
        if (value < 0 || value > 4)
        {
            throw new ArgumentOutOfRangeException();
        }
        negativePattern = value;
        
        // The current minus sign is copied into the affix strings here; with '-' and code 4, -5
        // prints as "5 -".
        String minus = String.valueOf(((DecimalFormat)numberFormat).getDecimalFormatSymbols().getMinusSign());

        switch (negativePattern)
        {
            // (n)
            case 0:
                ((DecimalFormat)numberFormat).setNegativePrefix("(");
                ((DecimalFormat)numberFormat).setNegativeSuffix(")");
                break;
            // -n (default)
            case 1:
                ((DecimalFormat)numberFormat).setNegativePrefix(minus);
                ((DecimalFormat)numberFormat).setNegativeSuffix("");
                break;
            // - n
            case 2:
                ((DecimalFormat)numberFormat).setNegativePrefix(minus + " ");
                ((DecimalFormat)numberFormat).setNegativeSuffix("");
                break;
            // n-
            case 3:
                ((DecimalFormat)numberFormat).setNegativePrefix("");
                ((DecimalFormat)numberFormat).setNegativeSuffix(minus);
                break;
            // n -
            case 4:
                ((DecimalFormat)numberFormat).setNegativePrefix("");
                ((DecimalFormat)numberFormat).setNegativeSuffix(" " + minus);
                break;
        }
    }
    
    public NumberFormat getCurrencyFormat()
    {
        // Built fresh from the locale, so decimal, grouping and minus edits on numberFormat are
        // not carried over; only the currency fields below are applied.
        NumberFormat nf = NumberFormat.getCurrencyInstance(locale);
        DecimalFormatSymbols dfs = null;
        try
        {
            dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
        }
        catch (ClassCastException ex)
        {
            dfs = null;
        }
        if (dfs == null)
        {
            // A formatter that is not a DecimalFormat is returned as is, with none of the
            // overrides applied.
            return nf;
        }
        
        if (currencySymbol != null)
        {
            dfs.setCurrencySymbol(currencySymbol);
        }
        if (currencyGroupSeparator != null)
        {
            // Only the first character of each stored separator is used.
            dfs.setGroupingSeparator(currencyGroupSeparator.charAt(0));
        }
        if (currencyDecimalSeparator != null)
        {
            dfs.setMonetaryDecimalSeparator(currencyDecimalSeparator.charAt(0));
        }
        
        ((DecimalFormat)nf).setDecimalFormatSymbols(dfs);
        
        // The symbol comes from currencySymbol when set, otherwise from the Currency.
        String symbol = currencySymbol != null ? currencySymbol : nf.getCurrency().getSymbol(locale);
        // if symbol cannot be found
        if (symbol.equals("XXX"))
        {
            symbol = "¤";
        }
        // The minus sign comes from the currency formatter's own locale symbols, not from
        // numberFormat.
        String minus = String.valueOf(dfs.getMinusSign());

        // An unset code (-1) matches no case, so the locale's negative affixes stay; code 8 with
        // symbol "$" and '-' prints -5 as "-5.00 $" in a locale with two currency decimals.
        switch (currencyNegativePattern)
        {
            // ($n)
            case 0:
                ((DecimalFormat)nf).setNegativePrefix("(" + symbol);
                ((DecimalFormat)nf).setNegativeSuffix(")");
                break;
            // -$n
            case 1:
                ((DecimalFormat)nf).setNegativePrefix(minus + symbol);
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // $-n
            case 2:
                ((DecimalFormat)nf).setNegativePrefix(symbol + minus);
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // $n-
            case 3:
                ((DecimalFormat)nf).setNegativePrefix(symbol);
                ((DecimalFormat)nf).setNegativeSuffix(minus);
                break;
            // (n$)
            case 4:
                ((DecimalFormat)nf).setNegativePrefix("(");
                ((DecimalFormat)nf).setNegativeSuffix(symbol + ")");
                break;
            // -n$
            case 5:
                ((DecimalFormat)nf).setNegativePrefix(minus);
                ((DecimalFormat)nf).setNegativeSuffix(symbol);
                break;
            // n-$
            case 6:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(minus + symbol);
                break;
            // n$-
            case 7:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(symbol + minus);
                break;
            // -n $
            case 8:
                ((DecimalFormat)nf).setNegativePrefix(minus);
                ((DecimalFormat)nf).setNegativeSuffix(" " + symbol);
                break;
            // -$ n
            case 9:
                ((DecimalFormat)nf).setNegativePrefix(minus + symbol + " ");
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // n $-
            case 10:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(" " + symbol + minus);
                break;
            // $ n-
            case 11:
                ((DecimalFormat)nf).setNegativePrefix(symbol + " ");
                ((DecimalFormat)nf).setNegativeSuffix(minus);
                break;
            // $ -n
            case 12:
                ((DecimalFormat)nf).setNegativePrefix(symbol + " "+ minus);
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // n- $
            case 13:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(minus + " " + symbol);
                break;
            // ($ n)
            case 14:
                ((DecimalFormat)nf).setNegativePrefix("(" + symbol + " ");
                ((DecimalFormat)nf).setNegativeSuffix(")");
                break;
            // (n $)
            case 15:
                ((DecimalFormat)nf).setNegativePrefix("(");
                ((DecimalFormat)nf).setNegativeSuffix(" " + symbol + ")");
                break;
        }
        // As above, -1 matches no case and leaves the locale's positive affixes.
        switch (currencyPositivePattern)
        {
            // $n (default)
            case 0:
                ((DecimalFormat)nf).setPositivePrefix(symbol);
                ((DecimalFormat)nf).setPositiveSuffix("");
                break;
            // n$
            case 1:
                ((DecimalFormat)nf).setPositivePrefix("");
                ((DecimalFormat)nf).setPositiveSuffix(symbol);
                break;
            // $ n
            case 2:
                ((DecimalFormat)nf).setPositivePrefix(symbol + " ");
                ((DecimalFormat)nf).setPositiveSuffix("");
                break;
            // n $
            case 3:
                ((DecimalFormat)nf).setPositivePrefix("");
                ((DecimalFormat)nf).setPositiveSuffix(" " + symbol);
                break;
        }
        
        return nf;
    }
    
    public NumberFormat getPercentFormat()
    {
        // A new percent formatter from the locale, so numberFormat's separator edits do not apply.
        NumberFormat nf = NumberFormat.getPercentInstance(locale);
        DecimalFormatSymbols dfs = null;
        try
        {
            dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
        }
        catch (ClassCastException ex)
        {
            dfs = null;
        }
        // Set before the fallback return, so even a formatter that is not a DecimalFormat shows
        // two fraction digits: 0.5 prints as "50.00%".
        nf.setMinimumFractionDigits(2);
        if (dfs == null)
        {
            return nf;
        }

        ((DecimalFormat)nf).setDecimalSeparatorAlwaysShown(true);

        String percent = String.valueOf(dfs.getPercent());
        String minus = String.valueOf(dfs.getMinusSign());

        // Unlike getCurrencyFormat, -1 shares case 0, so the locale affixes are always replaced:
        // 0.5 prints as "50.00 %" with '.' as decimal separator.
        switch (percentPositivePattern)
        {
            // n %
            case -1:
            // fallthrough
            case 0:
                ((DecimalFormat)nf).setPositivePrefix("");
                ((DecimalFormat)nf).setPositiveSuffix(" " + percent);
                break;
            // n%
            case 1:
                ((DecimalFormat)nf).setPositivePrefix("");
                ((DecimalFormat)nf).setPositiveSuffix(percent);
                break;
            // %n
            case 2:
                ((DecimalFormat)nf).setPositivePrefix(percent);
                ((DecimalFormat)nf).setPositiveSuffix("");
                break;
            // % n
            case 3:
                ((DecimalFormat)nf).setPositivePrefix(percent + " ");
                ((DecimalFormat)nf).setPositiveSuffix("");
                break;
        }
        // With '-' and code 2, -0.5 prints as "-%50.00".
        switch (percentNegativePattern)
        {
            // -n %
            case -1:
            // fallthrough
            case 0:
                ((DecimalFormat)nf).setNegativePrefix(minus);
                ((DecimalFormat)nf).setNegativeSuffix(" " + percent);
                break;
            // -n%
            case 1:
                ((DecimalFormat)nf).setNegativePrefix(minus);
                ((DecimalFormat)nf).setNegativeSuffix(percent);
                break;
            // -%n
            case 2:
                ((DecimalFormat)nf).setNegativePrefix(minus + percent);
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // %-n
            case 3:
                ((DecimalFormat)nf).setNegativePrefix(percent + minus);
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // %n-
            case 4:
                ((DecimalFormat)nf).setNegativePrefix(percent);
                ((DecimalFormat)nf).setNegativeSuffix(minus);
                break;
            // n-%
            case 5:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(minus + percent);
                break;
            // n%-
            case 6:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(percent + minus);
                break;
            // -% n
            case 7:
                ((DecimalFormat)nf).setNegativePrefix(minus + percent + " ");
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // n %-
            case 8:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(" " + percent + minus);
                break;
            // % n-
            case 9:
                ((DecimalFormat)nf).setNegativePrefix(percent + " ");
                ((DecimalFormat)nf).setNegativeSuffix(minus);
                break;
            // % -n
            case 10:
                ((DecimalFormat)nf).setNegativePrefix(percent + " " + minus);
                ((DecimalFormat)nf).setNegativeSuffix("");
                break;
            // n- %
            case 11:
                ((DecimalFormat)nf).setNegativePrefix("");
                ((DecimalFormat)nf).setNegativeSuffix(minus + " " + percent);
                break;
        }
        return nf;
    }

    public com.belnevo.sfxnet.System.Object Clone()
    {
        // The constructor clones the locale and formatter, so the copy shares no formatter with
        // this object; the plain fields are then copied over.
        CultureNumberFormat nfi = new CultureNumberFormat(locale, numberFormat);
        nfi.currencyGroupSeparator = currencyGroupSeparator;
        nfi.currencyNegativePattern = currencyNegativePattern;
        nfi.currencyPositivePattern = currencyPositivePattern;
        nfi.currencySymbol = currencySymbol;
        nfi.negativePattern = negativePattern;   
        nfi.percentNegativePattern = percentNegativePattern;    
        nfi.percentPositivePattern = percentPositivePattern;
        nfi.currencyDecimalSeparator = currencyDecimalSeparator;
        return nfi;
    }

    public NumberFormat getNumberFormat()
    {
        // The live instance, so changes made through it change this object.
        return this.numberFormat;
    }

    public CultureNumberFormat castTo(Type type)
    {
        // Matches only this exact class; any other type gives null.
        if (GetType().sameClass(type))
        {
            return this;
        }
        return null;
    }

    private static Type cachedType = null;
    public static final Type getTypeObject()
    {
        // Built on first request and reused after that.
        if (cachedType == null)
        {
            cachedType = Type.fromClass(CultureNumberFormat.class);
        }
        return cachedType;
    }

    @Override
    public Type GetType()
    {
        return getTypeObject();
    }

    public Locale getLocale()
    {
        return this.locale;
    }
    
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { return new mscorlib(); }
    
    private static final long serialVersionUID = -2365853448449163441L;
    
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The version byte goes first so readObject can tell which layout follows.
        byte serVersion = 2;
        out.writeByte(serVersion);
        // Field order here must match the read order in readObject.
        out.writeObject(numberFormat);
        
        out.writeObject(locale);
        out.writeObject(currencyGroupSeparator);
        out.writeInt(currencyNegativePattern);
        out.writeInt(currencyPositivePattern);
        out.writeObject(currencySymbol);
        out.writeInt(negativePattern);
        out.writeInt(percentNegativePattern);
        out.writeInt(percentPositivePattern);
        out.writeObject(currencyDecimalSeparator);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        byte serVersion = in.readByte();
        numberFormat = (DecimalFormat)in.readObject();
        // Streams of version 1 or earlier hold only the formatter, so reading stops after it.
        if (serVersion <= 1)
        {
            return;
        }
    	
        locale = (Locale)in.readObject();
        currencyGroupSeparator = (String)in.readObject();
        currencyNegativePattern = in.readInt();
        currencyPositivePattern = in.readInt();
        currencySymbol = (String)in.readObject();
        negativePattern = in.readInt();
        percentNegativePattern = in.readInt();
        percentPositivePattern = in.readInt();
        currencyDecimalSeparator = (String)in.readObject();
    }

    public com.belnevo.sfxnet.System.Object resolve(Type type11) {
        // Delegates to castTo, so the result is this object for its own type and null otherwise.
        return castTo(type11);
    }

}

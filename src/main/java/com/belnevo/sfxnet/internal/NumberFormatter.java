/*
 * Turns integer and floating values into strings, using either a format code or a custom
 * DecimalFormat pattern. A format code is a letter, optionally followed by a digit count. The
 * integer entry points box their value and share formatNumber, while formatDouble handles floating
 * values with its own set of codes. Both resolve a CultureNumberFormat from the provider or the
 * current culture, clone its DecimalFormat, read the digits after the letter as a precision, and
 * switch on the letter. Unknown letters, codes that do not start with a letter and unreadable
 * precisions fall through to applying the whole string as a localized pattern. formatScientific
 * builds the exponent patterns used by E and by large G and R values.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Arrays;

/**
 * Provides static methods which help to format numbers as strings using standard numeric format strings.
 * 
 */
public class NumberFormatter {
	
	/**
	 * The boxed type decides how negative hex output is trimmed in formatNumber, so
	 * formatShort(-1, "X", null) gives "FFFF" while formatInt(-1, "X", null) gives "FFFFFFFF".
	 */
	public static String formatShort(short value, String fmt, TypeResolver3 provider) {
		return formatNumber(Short.valueOf(value), fmt, provider);
	}
	
	public static String formatInt(int value, String fmt, TypeResolver3 provider) {
		return formatNumber(Integer.valueOf(value), fmt, provider);
	}
	
	public static String formatLong(long value, String fmt, TypeResolver3 provider) {
		return formatNumber(Long.valueOf(value), fmt, provider);
	}
	
	public static String formatBigInteger(BigInteger value, String fmt, TypeResolver3 provider) {
		return formatNumber(value, fmt, provider);
	}

	/**
	 * Returns the string representation of the specified number, using the specified
	 * format and culture-specific format information.
	 * 
	 * @param number  the number to be formatted.
	 * @param fmt  a standard or custom number format string.
	 * @param provider  an object which resolves to an object that provides numeric format
	 *                  information.
	 *                  
	 * @return the string representation of the number, as specified by fmt and provider.
	 *                 
	 * @throws FormatException  fmt is invalid or does not contain a valid custom
	 *                          format pattern. 
	 */
	private static String formatNumber(Number number, String fmt, TypeResolver3 provider) {
		// A null or empty format behaves exactly like "G".
		if (fmt == null || fmt.isEmpty()){
            fmt = "G";
        }
		char format = fmt.charAt(0);
        // -1 marks that no digit count followed the letter; each case below picks its own default
        // then.
        short precision = -1;
        
        CultureNumberFormat cultureNumberFormat;
        // A provider that resolves to no CultureNumberFormat falls back to the current culture,
        // just like a null provider.
        if (provider == null) {
            cultureNumberFormat = CultureInfo.getCurrentCulture().getNumberFormat();
        } else {
            cultureNumberFormat = (CultureNumberFormat)
                               provider.resolve(CultureNumberFormat.getTypeObject());
            if (cultureNumberFormat == null) {
                cultureNumberFormat = CultureInfo.getCurrentCulture().getNumberFormat();
            }
        }
        
        //Work on a copy of the culture's number format
        DecimalFormat format1 = (DecimalFormat) cultureNumberFormat.getNumberFormat().clone();
        boolean isPrecisionFailed = false;
        
        // The text after the letter is read with the culture's own parser, so "D5" gives precision
        // 5. parse stops at the first character it cannot use, so only text that does not begin
        // with a number sets isPrecisionFailed.
        if (Character.isLetter(format) && fmt.length() > 1) {
            try {
                Number n = format1.parse(fmt.substring(1));
                if(n != null)
                	precision = n.shortValue();
            } catch(Exception ex){
                isPrecisionFailed = true;
            }
        }
        
        // Only X, x, E and e keep their case, because the case of hex digits and of the exponent
        // letter reaches the output. Every other letter is lower-cased, so "G5" and "g5" are
        // handled alike and "R" becomes 'r'.
        if(!isPrecisionFailed) {
	        switch(format) {
	        	case 'X':
	        	case 'x':
	        	case 'E':
	        	case 'e':
	        		break;
	       		default:
	       			format = Character.toLowerCase(format);
	        }
        }
        
        // Leaving this block with break s sends the whole fmt string to the custom pattern step
        // below.
        s: {
	        if (isPrecisionFailed)
	            break s;
	        switch (format) {
		        case 'g':
		            // The precision is a minimum count of integer digits, so formatInt(42, "G5",
		            // null) gives "00042", with no grouping and no fraction.
		            if (precision != -1) {
		                format1.setMinimumIntegerDigits(precision);
		            }
		            format1.setGroupingUsed(false);
		            format1.setMaximumFractionDigits(0);
		            return format1.format(number);
		        // Same padding as 'g', but the fraction digit limit of the culture format is left
		        // unchanged.
		        case 'd':
		            if (precision != -1) {
		                format1.setMinimumIntegerDigits(precision);
		            }
		            format1.setGroupingUsed(false);
		            return format1.format(number);
		        case 'X':
		        case 'x':
		            String hex = null;
		            // Without a digit count, hex output is at least two digits long, so
		            // formatInt(5, "X", null) gives "05".
		            if (precision == -1) {
		                precision = 2;
		            }
		            if(number instanceof BigInteger) {
		            	 hex = ((BigInteger)number).toString(16);
		            } else{
		                hex = Long.toHexString(number.longValue());
		            }
		            //for -ve number, hexString needs to be trimmed as per length
		            if(number.longValue() < 0) {
		            	// Long.toHexString sign-extends to sixteen digits, so for -1 it gives
		            	// "ffffffffffffffff". The last 2, 4 or 8 digits are kept for Byte, Short
		            	// and Integer, while Long keeps all sixteen.
		            	if(number instanceof Byte) {
		            		hex = hex.substring(14);
		            	} else if(number instanceof Short) {
		            		hex = hex.substring(12);
		            	} else if(number instanceof Integer) {
		            		hex = hex.substring(8);
		            	}
		            }
		            if(format == 'X') {
		                // Upper-casing uses the culture's locale rather than the default locale.
		                hex = hex.toUpperCase(cultureNumberFormat.getLocale());
		            }
		            // Zeros are padded on the left up to the precision, so formatInt(255, "X4",
		            // null) gives "00FF".
		            if(hex.length() < precision) {
		                char[] zeros = new char[precision - hex.length()];
		                Arrays.fill(zeros, '0');
		                return new String(zeros) + hex;
		            }
		            return hex;
		        case 'c':
		            // A digit count fixes both the minimum and the maximum fraction digits.
		            // Without one, the culture's currency settings apply unchanged.
		            NumberFormat currencyFormat = cultureNumberFormat.getCurrencyFormat();
		            if (precision != -1) {
		                currencyFormat.setMinimumFractionDigits(precision);
		                currencyFormat.setMaximumFractionDigits(precision);
		            }
		            return currencyFormat.format(number);
		        case 'f':
		            // The default is two fixed fraction digits without grouping, so
		            // formatInt(1234, "F", null) gives "1234.00" where the decimal separator is
		            // '.'.
		            if (precision == -1) {
		                precision = 2;
		            }
		            format1.setMinimumFractionDigits(precision);
		            format1.setMaximumFractionDigits(precision);
		            format1.setGroupingUsed(false);
		            return format1.format(number);
		        // Like 'f' but with grouping, so 1234 gives "1,234.00" in a culture that groups
		        // with ','.
		        case 'n':
		            if (precision == -1) {
		                precision = 2;
		            }
		            format1.setMinimumFractionDigits(precision);
		            format1.setMaximumFractionDigits(precision);
		            format1.setGroupingUsed(true);
		            return format1.format(number);
		        case 'p':
		        	// Only the minimum fraction digits are set here, so the culture's maximum
		        	// still limits the output.
		        	NumberFormat percentFormat = cultureNumberFormat.getPercentFormat();
		            if (precision != -1) percentFormat.setMinimumFractionDigits(precision);
		            return percentFormat.format(number);
		        case 'E':
		        case 'e':
		            // With no digit count the pattern has six fraction digits, so formatInt(12345,
		            // "E", null) gives "1.234500E+004".
		            String intPart = "00000";
		            String expPart = "E000";
		            return formatScientific(intPart, expPart, precision, format1, number, Character.isUpperCase(format));
		        case 'r' : 
		        	// The round-trip code R is refused for integer types.
		        	throw new FormatException("Invalid format specifier R");
		        default:
		        	break s;
	        }
        }
        
        //apply custom pattern here
        try {
        	// The pattern is read in the culture's own symbols, so a culture using ',' as its
        	// decimal separator writes "0,00" where "0.00" would otherwise be used. A malformed
        	// pattern surfaces as FormatException.
        	if(format1 instanceof DecimalFormat) {
        		((DecimalFormat)format1).applyLocalizedPattern(fmt);
        	}
            return format1.format(number);
        } catch (IllegalArgumentException e) {
            throw new FormatException("Invalid format specifier");
        }
	}
	
	/**
	 * Shares the setup of formatNumber, but G, g, E and e keep their case, R is supported, and D
	 * and X are refused.
	 */
	public static String formatDouble(Number number, String fmt, TypeResolver3 provider) {
		if (fmt == null || fmt.isEmpty()){
            fmt = "G";
        }
		char format = fmt.charAt(0);
        short precision = -1;
        
        CultureNumberFormat cultureNumberFormat = null;
        if (provider == null) {
            cultureNumberFormat = CultureInfo.getCurrentCulture().getNumberFormat();
        } else {
            cultureNumberFormat = (CultureNumberFormat)
                               provider.resolve(CultureNumberFormat.getTypeObject());
            if (cultureNumberFormat == null) {
                cultureNumberFormat = CultureInfo.getCurrentCulture().getNumberFormat();
            }
        }
        
        //Work on a copy of the culture's number format
        DecimalFormat format1 = (DecimalFormat) cultureNumberFormat.getNumberFormat().clone();
        boolean isPrecisionFailed = false;
        
        if(Character.isLetter(format) && fmt.length() > 1) {
            try {
                Number n = format1.parse(fmt.substring(1));
                if(n != null)
                	precision = n.shortValue();
            } catch(Exception ex){
                isPrecisionFailed = true;
            }
        }
        
        // 'X' is lower-cased to 'x' here, so both hex codes reach the rejecting case below.
        if(!isPrecisionFailed) {
	        switch(format) {
	        	case 'E' :
	        	case 'e' :
	        	case 'G' :
	        	case 'g' :
	        		break;
	       		default :
	       			format = Character.toLowerCase(format);
	        }
        }
        
        s : {
	        if (isPrecisionFailed) {
	            break s;
	        }
	        switch(format) {
	        case 'G':
	        case 'g':
	        	// Values up to 999999999999999.0, including every negative value, are written in
	        	// fixed notation. They get at most 15 fraction digits, or 7 for Float and 29 for
	        	// BigDecimal. A digit count fixes the fraction length, so 1.5 with "G3" gives
	        	// "1.500".
	        	if(number.doubleValue() <= 999999999999999.0) {
	        		 short minFrac = 0, maxFrac = 15;
	                    if(Float.class.isInstance(number)) {
	                        maxFrac = 7;
	                    } else if(BigDecimal.class.isInstance(number)) {
	                        maxFrac = 29;
	                    }
	                    if(precision != -1) {
	                        maxFrac = minFrac = precision;
	                    }
	                    format1.setMinimumFractionDigits(minFrac);
	                    format1.setMaximumFractionDigits(maxFrac);
	                    format1.setGroupingUsed(false);
	                    return format1.format(number);
	        	}
	        	// Larger values use the pattern "0.0#############E00", so 1e16 with "G" gives
	        	// "1.0E+16" and with "g" gives "1.0e+16".
	        	String intPart = "#############";
	        	String expPart = "E00";
	        	return formatScientific(intPart, expPart, precision, format1, number, Character.isUpperCase(format));
	        case 'd':
	        case 'x':
	            throw new InvalidArgumentException("Invalid format " + format + " specified");
	        case 'c':
	            NumberFormat currFormat = cultureNumberFormat.getCurrencyFormat();
	            if (precision != -1) {
	                currFormat.setMinimumFractionDigits(precision);
	                currFormat.setMaximumFractionDigits(precision);
	            }
	            return currFormat.format(number);
	        case 'f':
	            format1.setGroupingUsed(false);
	            // At least one integer digit is kept, so 0.5 with "F" gives "0.50".
	            format1.setMaximumIntegerDigits(20);
	            format1.setMinimumIntegerDigits(1);
	            if (precision == -1) {
	                precision = 2;
	            }
	            format1.setMinimumFractionDigits(precision);
	            format1.setMaximumFractionDigits(precision);
	            return format1.format(number);
	        case 'n':
	            format1.setGroupingUsed(true);
	            if (precision == -1) {
	                precision = 2;
	            }
	            format1.setMinimumFractionDigits(precision);
	            format1.setMaximumFractionDigits(precision);
	            return format1.format(number);
	        case 'p':
	        	NumberFormat percentFormat = cultureNumberFormat.getPercentFormat();
	            if ((precision != -1))
	                percentFormat.setMinimumFractionDigits(precision);
	            return percentFormat.format(number);
	        case 'E':
	        case 'e':
	            intPart = "00000";
	            expPart = "E000";
	            return formatScientific(intPart, expPart, precision, format1, number, Character.isUpperCase(format));
	        case 'r':
	        	// Values within the G range are formatted again through the "G" path with the same
	        	// provider.
	        	if(number.doubleValue() <= 999999999999999.0) {
	                return formatDouble(number, "G", provider);
	            }
	            intPart = "###############";
	            expPart = "E00";
	            // Above the threshold the exponent letter is always upper case, whatever the case
	            // of R.
	            return formatScientific(intPart, expPart, precision, format1, number, true);
	        default :
	        	break s;
	        }
        }
	        
        //apply custom pattern here
        try {
    	    if(format1 instanceof DecimalFormat) {
        		((DecimalFormat)format1).applyLocalizedPattern(fmt);
        	}
            return format1.format(number);
        } catch (IllegalArgumentException e) {
            throw new FormatException("Invalid format specifier");
        }
	}
	
	/**
	 * The pattern is decPart + intFmt + expPart. With no precision, the caller's intPart is used,
	 * so "0.0" + "00000" + "E000" gives six fraction digits. Precision 0 gives "0E000" with none,
	 * and precision 3 gives "0.0" + "00" + "E000", which is three digits.
	 */
	private static String formatScientific(String intPart, String expPart, short precision,
			NumberFormat format, Number number, boolean toUpperCase) {
		String intFmt = intPart;
		String decPart = "0.0";
		if (precision == 0) {
		    intFmt = "";
		    decPart = "0";
		} else if (precision != -1) {
		    char[] zeros = new char[precision - 1];
		    Arrays.fill(zeros, '0');
		    intFmt = String.valueOf(zeros);
		}
        String pattern = decPart + intFmt + expPart;
        
        NumberFormat ff = null;
        // applyPattern uses the non-localized pattern syntax and changes the passed format itself,
        // which the callers pass as their own clone.
        if (DecimalFormat.class.isInstance(format)) {
            ((DecimalFormat)format).applyPattern(pattern);
            ff = format;
        } else {
            ff = new DecimalFormat(pattern);
        }
        
        String retVal = ff.format(number);
        int index = retVal.indexOf('E');
        // When the character after 'E' is not the culture's minus sign, 'E' is replaced by "E+" or
        // "e+". So "1.234500E004" becomes "1.234500E+004", while "1.200000E-005" is left as it is.
        if (index != -1 && retVal.length() > index && retVal.charAt(index + 1)
                != ((DecimalFormat)ff).getDecimalFormatSymbols().getMinusSign()) {
            if(toUpperCase) {
            	retVal = retVal.replace("E","E+");
            } else {
            	retVal = retVal.replace("E","e+");
            }
        }
        return retVal;
	}
}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * This class is a helper for parsing decimal strings into numbers
 * 
 *
 */
public class NumberParser {
	
	public static double parseDouble(String s, int style, TypeResolver3 provider) {
        // Styles use NumberStyles bits; 512 is AllowHexSpecifier, so valid non-hex values are
        // 0..511.
        if (style < 0 || style > 511) {
            throw new InvalidArgumentException("style is not a valid value.");
        }

        if ((style & 512) != 0) {
            throw new InvalidArgumentException(
                "style is the NumberStyles.AllowHexSpecifier value.");
        }
        return parseNumber(s, style, provider, false, false).doubleValue();
    }
      
	public static long parseLong(String s, int style, TypeResolver3 provider) {
        // The 515 limit admits hex (512) plus leading and trailing white (1, 2); isHexStyleValid
        // rejects other hex mixes.
        if (style < 0 || style > 515) {
            throw new InvalidArgumentException("style is not a valid value.");
        }                                         
        
        if (!isHexStyleValid(style)) {
            throw new InvalidArgumentException(
                "With AllowHexSpecifier only AllowLeadingWhite and AllowTrailingWhite are "
                    + "permitted.");
        }

        return parseNumber(s, style, provider, false, true).longValue();
    }
    
    public static Decimal parseDecimal(String s, int style, TypeResolver3 provider) {
        if (style < 0 || style > 511) {
            throw new InvalidArgumentException("style is not a valid value.");
        }
        if ((style & 512) != 0) {
            throw new InvalidArgumentException(
                "style is the NumberStyles.AllowHexSpecifier value.");
        }
        // The cast holds only because parseBigDecimal is true here.
        return Decimal.fromBigDecimal((BigDecimal) parseNumber(s, style, provider, true, false));
    }
	    
    /**
     * integerOnly is set for integer targets: their fraction is read only by the check on the
     * leftover text below.
     */
    public static Number parseNumber(String s, int style, TypeResolver3 provider, boolean parseBigDecimal, boolean integerOnly) {
        Number retVal = null;
        String str;
  	    if (s == null) {
		    throw new NullArgumentException("Input string is null!");
	    } 

  	    Number n = null;
  	    // leading white space
  	    if ((style & 1) != 0) {
  		    str = com.belnevo.sfxnet.System.String.trimStart(s);
  	    } else {
  	        str = s;
  	    }

  	    // trailing white space
        if ((style & 2) != 0) {
            str = com.belnevo.sfxnet.System.String.trimEnd(str);
        }
            
        // hex specifier
  	    if ((style & 512) == 512) {
            // A hex string goes straight to Long.parseUnsignedLong, skipping culture handling, so
            // sixteen digits with the high bit set give a negative value; a bad string throws
            // NumberFormatException.
            return Long.parseUnsignedLong(str, 16);
  	    }
        
        CultureNumberFormat cultureNumberFormat;
        if (provider == null) {
        	provider = CultureInfo.getCurrentCulture();
        } 

        cultureNumberFormat =   (CultureNumberFormat)
                                provider.resolve(CultureNumberFormat.getTypeObject());
        
        NumberFormat fr = null;
        if (cultureNumberFormat == null) {
            fr = CultureNumberFormat.getCurrent().getNumberFormat();
        } else {
            fr = cultureNumberFormat.getNumberFormat();
        }
        fr = (NumberFormat) fr.clone();
        ParsePosition ppos = null;
   	     
        ppos = new ParsePosition(0);
        
        // A floating target parses its fraction when AllowDecimalPoint (0x20) is set; an integer
        // target does so only when every bit of 0xA7 is set (white space, sign, decimal point,
        // exponent), and otherwise stops at the separator and the check below decides.
        if((integerOnly && (style & 0xa7) != 0xa7) || (style & 0x20) == 0) {
            // Changes a copy of the culture's format, so these settings do not reach later
            // callers.
            fr.setParseIntegerOnly(true);
        } else {
        	fr.setParseIntegerOnly(false);
        }
  	
        if ((style & 0x40) != 0) {
            fr.setGroupingUsed(true);
        } else {
            fr.setGroupingUsed(false);
        }

        if ((style & 4) != 0) {
            String positivePrefix = ((DecimalFormat) fr).getPositivePrefix();
            // An empty culture positive prefix is taken as "+"; one leading sign is dropped before
            // parsing.
            if(positivePrefix.isEmpty()){
                positivePrefix = "+";
            }
            if(str.length() > 1 && str.startsWith(positivePrefix)){
                str = str.substring(1);
            }
        }

        if(parseBigDecimal) ((DecimalFormat) fr).setParseBigDecimal(true);
        
        n = fr.parse(str, ppos);
        // Nothing consumed means no leading number.
        if (n == null || ppos.getIndex() == 0) {
            throw new FormatException("passed string is not in the correct format.");
        }
        if ((ppos.getErrorIndex() != -1)) {
            throw new FormatException("passed string is not in the correct format.");
        }

        // Leftover text is allowed only if AllowDecimalPoint (0x20) is set and it starts with the
        // decimal separator.
        if ((ppos.getIndex() < str.length())) {
            if ((style & 0x20) != 0) {
            	fr.setParseIntegerOnly(false);
                if (str.charAt(ppos.getIndex()) ==
                ((DecimalFormat) fr).getDecimalFormatSymbols().getDecimalSeparator()) {          
		    		retVal = fr.parse(str, ppos);
		    		if (retVal != null) {
		        		// A nonzero fraction is refused unless 0x80 is also set, so "5.0" passes
		        		// while "5.5" fails; n, the integer part, is still returned.
		        		if(retVal.doubleValue() != 0 && ((style & 0x80) == 0)) 
                        {
                            throw new SfxIOException();
                        }
		    		} else {
		        		throw new FormatException("passed string is not in the correct format.");
		    		}
            	} else {
                	throw new FormatException("passed string is not in the correct format.");
                }
            } else {
                throw new FormatException("passed string is not in the correct format.");
            }
        }

        return n;
	}
    
    
   // With the hex specifier (512) only the white space flags (1 and 2) may be combined
   private static boolean isHexStyleValid(int style) {
        if ((style & 512) != 0) {
            // The xor removes the hex bit, then each allowed white-space bit; any bit left means a
            // disallowed mix.
            int validCombinations = style ^ 512;
            if ((validCombinations & 1) != 0) {
                validCombinations = validCombinations ^ 1;
            }
            if ((validCombinations & 2) != 0) {
                validCombinations = validCombinations ^ 2;
            }
            if (validCombinations != 0) {
                return false;
            }
        }
        return true;
    }
   
}

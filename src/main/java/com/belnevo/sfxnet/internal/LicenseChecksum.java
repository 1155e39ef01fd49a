/*
 * Checks a serial whose last 2×codeLength characters interleave the digits of a number with digits
 * of a hash taken over the text before them. The constructor parses once and caches the outcome.
 * The header and number are stored only when parsing succeeds; otherwise they keep "" and -1.
 * computeCode rebuilds the full expected string from a header and number, and the input is
 * accepted only when it equals that string exactly.
 */
package com.belnevo.sfxnet.internal;

import java.text.NumberFormat;

public class LicenseChecksum
{
  private static final int DEFAULT_LENGTH = 6;
  private String header = "";
  private int checksum = -1;
  private boolean valid = false;
  private int codeLength = 6;

  public LicenseChecksum(String paramString)
  {
    this(paramString, 6);
  }

  public LicenseChecksum(String paramString, int paramInt)
  {
    this.codeLength = paramInt;
    this.valid = parseAndValidate(paramString);
  }

  public boolean isValid()
  {
    return this.valid;
  }

  public int getChecksum()
  {
    return this.checksum;
  }

  public String getHeader()
  {
    return this.header;
  }

  private boolean parseAndValidate(String paramString)
  {
    try
    {
      if (paramString.length() < this.codeLength * 2) {
        return false;
      }
      // i is where the code tail starts; with codeLength 6 and a 20-character input, i is 8 and
      // the header is the first 8 characters.
      int i = paramString.length() - this.codeLength * 2;
      String str = paramString.substring(0, i);

      char[] arrayOfChar = new char[this.codeLength];

      // Digits of the number sit at the even offsets of the tail (0, 2, 4…), and the hash digits
      // sit at the odd offsets, which are not read here.
      for (int k = 0; k < this.codeLength; k++)
      {
        arrayOfChar[k] = paramString.charAt(i + k * 2);
      }
      // A non-digit character makes Integer.valueOf throw, and the catch turns that into false.
      int value = Integer.valueOf(new String(arrayOfChar)).intValue();

      // The hash digits are never checked one by one; rebuilding the whole string and comparing it
      // covers them.
      if (computeCode(str, value, this.codeLength).compareTo(paramString) != 0) {
        return false;
      }
      this.header = str;
      this.checksum = value;
    }
    catch (Exception localException)
    {
      return false;
    }
    return true;
  }

  static String computeCode(String paramString, int paramInt1, int paramInt2)
  {
    // The seed is the number times 5967 (13·27·17), computed in int arithmetic before being
    // widened to long; each header byte then multiplies it, and a zero byte ends the loop.
    long l = paramInt1 * 13 * 27 * 17;
    byte[] arrayOfByte = paramString.getBytes();
    for (int i = 0; i < arrayOfByte.length; i++)
    {
      if (arrayOfByte[i] == 0) {
        break;
      }
      l *= arrayOfByte[i];
    }
    // Keeping only the low 32 bits makes the hash non-negative and at most 4294967295.
    l &= 4294967295L;

    NumberFormat localNumberFormat = NumberFormat.getNumberInstance();
    localNumberFormat.setParseIntegerOnly(true);
    // The hash is padded with leading zeros to at least paramInt2 digits, and only its first
    // paramInt2 characters are copied below.
    localNumberFormat.setMinimumIntegerDigits(paramInt2);
    localNumberFormat.setGroupingUsed(false);
    String str = localNumberFormat.format(l);
    // The maximum is set only before the number is formatted, so the number fills exactly
    // paramInt2 digits; 42 with length 6 gives "000042".
    localNumberFormat.setMaximumIntegerDigits(paramInt2);
    char[] arrayOfChar1 = localNumberFormat.format(paramInt1).toCharArray();
    char[] arrayOfChar2 = new char[paramInt2];
    System.arraycopy(str.toCharArray(), 0, arrayOfChar2, 0, paramInt2);
    char[] arrayOfChar3 = new char[paramInt2 * 2];
    // Interleave the value digits with the hash digits in reverse order
    for (int j = 0; j < arrayOfChar3.length; j += 2)
    {
      arrayOfChar3[j] = arrayOfChar1[(j / 2)];
      // Hash digits "123456" land in the odd slots reversed, as 6, 5, 4, 3, 2, 1.
      arrayOfChar3[(j + 1)] = arrayOfChar2[(arrayOfChar2.length - 1 - j / 2)];
    }

    return paramString + String.valueOf(arrayOfChar3);
  }
}

/*
 * Splits a license string on "*&" into an optional leading notice and a two-part body, then checks
 * a licensee name against the text between two fixed phrases of the notice. stripNotice must run
 * first for the check to apply; checkLicensee passes when no notice has been set.
 */
package com.belnevo.sfxnet.internal;

public class NoticeParser
{
  private String notice = null;
  private static final String NO_NOTICE_MESSAGE = "non existant Notice section";
  
  private static final String SOLE_USE_MARKER = "the sole use of";
  private static final String BOUND_BY_MARKER = "and is bound by";
  public static final String SEPARATOR = "*&";

  public String stripNotice(String paramString)
  {
    String[] arrayOfString1 = paramString.split("\\*\\&");
    int i = 1;
    // With three or more parts the first is the notice and the next two are returned, so "N*&A*&B"
    // gives "A*&B"; with fewer parts the first two are returned, and a string without a separator
    // throws.
    if (arrayOfString1.length < 3)
    {
      this.notice = "non existant Notice section";
      i = 0;
    }
    else
    {
      this.notice = arrayOfString1[0];
    }
    return arrayOfString1[i] + "*&" + arrayOfString1[(i + 1)];
  }

  public boolean checkLicensee(String paramString)
  {
    if (this.notice != null)
    {
      return matchesLicensee(paramString);
    }
    // Before stripNotice the notice is null and every name passes; the placeholder notice has
    // neither marker, so it fails every name.
    return true;
  }

  // The licensee name sits between the two marker phrases of the notice
  private boolean matchesLicensee(String paramString)
  {
    if (paramString == null) {
      return false;
    }
    if ((!this.notice.contains("the sole use of")) || (!this.notice.contains("and is bound by")))
    {
      return false;
    }
    // The name is taken from the first occurrence of each marker and compared after trimming, with
    // case mattering.
    String str = this.notice.substring(this.notice.indexOf("the sole use of") + "the sole use of".length(), this.notice.indexOf("and is bound by")).trim();
    return str.equals(paramString);
  }
}

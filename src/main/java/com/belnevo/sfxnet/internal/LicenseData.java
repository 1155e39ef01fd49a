/*
 * Decodes a base64 license record into typed fields and can encode a registration request from
 * those fields. parseLicense cuts the input at the first "*&", decodes the part before it, reads a
 * flags word, and then reads a field for each set bit in a fixed order. Fields this class does not
 * keep are still read, so later reads stay aligned. Getters expose the results, and
 * getSerialWithChecksum rebuilds a display serial through LicenseChecksum.
 * encodeRegistrationRequest writes a smaller record whose presence bits come from
 * buildFeatureFlags.
 */
package com.belnevo.sfxnet.internal;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class LicenseData
{
  /**
   * Each parse ORs into this value, so bits from an earlier parse on the same instance stay set.
   */
  private int flags = 0;
  private int version = 0;
  private com.belnevo.sfxnet.System.DateTime issueDate = new com.belnevo.sfxnet.System.DateTime();
  private int validityDays = 0;
  private char platform = '\000';

  private int maxUsers = 0;

  private String userName = null;
  private String organization = null;
  private String email = null;
  private int seats = 0;

  private int productCode = 0;
  private String serialNumber = null;

  private String productName = null;
  private char grade = '\000';

  public boolean parseLicense(String paramString)
  {
    LicenseData.SerialParts localSerialParts = new LicenseData.SerialParts(paramString, null, null);
    parseSerialParts(localSerialParts);
    paramString = localSerialParts.getSerial();
    String str = localSerialParts.getSuffix();
    // Input without "*&" has a null suffix and is rejected; the suffix content is not otherwise
    // used.
    if ((paramString == null) || (str == null))
    {
      return false;
    }
    short[] arrayOfShort;
    try
    {
      arrayOfShort = ValueConverter.decodeBase64(paramString);
    }
    catch (ManagedException localManagedException)
    {
      return false;
    }
    PagedMemoryStream localPagedMemoryStream = new PagedMemoryStream(arrayOfShort, false);
    final BinaryReader localBinaryReader = new BinaryReader(localPagedMemoryStream);

    // The leading int32 is read and discarded.
    localBinaryReader.readInt32();

    int i = this.flags;
    this.flags |= localBinaryReader.readInt32();
    // Each flag bit announces which optional field follows in the stream
    if ((this.flags & 0x100000) != 0)
    {
      // A record with bit 0x100000 is rejected after only its version is read.
      this.version = localBinaryReader.readInt32();
      return false;
    }
    if ((this.flags & 0x1) != 0)
    {
      // The date is read as an OLE Automation double, cut to its date part, and given kind 1.
      this.issueDate.copyFrom(com.belnevo.sfxnet.System.DateTime.specifyKind(com.belnevo.sfxnet.System.DateTime.fromOADate(localBinaryReader.readDouble()).getDate().copy(), 1));
    }
    if ((this.flags & 0x2) != 0)
    {
      this.productCode = localBinaryReader.readInt32();
    }
    if ((this.flags & 0x4) != 0)
    {
      this.validityDays = localBinaryReader.readInt32();
    }
    else {
      // Absent int fields are reset to 0, but string and char fields without an else branch keep
      // whatever an earlier parse left.
      this.validityDays = 0;
    }
    if ((this.flags & 0x8) != 0)
    {
      // Bits 0x8, 0x20, 0x200, 0x20000, 0x80 and 0x2000 mark fields that are read only to move
      // past them.
      localBinaryReader.readInt32();
    }
    if ((this.flags & 0x10) != 0)
    {
      this.serialNumber = localBinaryReader.readString();
    }
    if ((this.flags & 0x20) != 0)
    {
      localBinaryReader.readString();
    }
    if ((this.flags & 0x40) != 0)
    {
      this.productName = localBinaryReader.readString();
    }
    if ((this.flags & 0x200) != 0)
    {
      localBinaryReader.readInt32();
    }
    if ((this.flags & 0x100) != 0)
    {
      String str1 = localBinaryReader.readString();
      // Only the first character is kept, and an empty string leaves grade unchanged; platform
      // follows the same rule.
      if ((str1 != null) && (com.belnevo.sfxnet.System.String.lengthOf(str1) > 0))
      {
        this.grade = com.belnevo.sfxnet.System.String.charAt(str1, 0);
      }
    }
    if ((this.flags & 0x400) != 0)
    {
      this.maxUsers = localBinaryReader.readInt32();
    }
    else {
      this.maxUsers = 0;
    }
    if ((this.flags & 0x20000) != 0)
    {
      localBinaryReader.readString();
      localBinaryReader.readInt32();
    }
    if ((this.flags & 0x80) != 0)
    {
      localBinaryReader.readString();
    }
    if ((this.flags & 0x1000) != 0)
    {
      String str2 = localBinaryReader.readString();
      if ((str2 != null) && (com.belnevo.sfxnet.System.String.lengthOf(str2) > 0))
      {
        this.platform = com.belnevo.sfxnet.System.String.charAt(str2, 0);
      }
    }
    if ((this.flags & 0x800) != 0)
    {
      this.email = localBinaryReader.readString();
    }
    if ((this.flags & 0x2000) != 0)
    {
      localBinaryReader.readString();
    }
    if ((this.flags & 0x4000) != 0)
    {
      this.seats = localBinaryReader.readInt32();
    }
    else {
      this.seats = 0;
    }
    if ((this.flags & 0x8000) != 0)
    {
      this.organization = localBinaryReader.readString();
    }
    if ((this.flags & 0x10000) != 0)
    {
      this.userName = localBinaryReader.readString();
    }
    this.version = 0;

    // After a successful parse, bits 0x4000000 and 0x1000000 are always set and version is 0.
    this.flags |= 0x5000000;

    localBinaryReader.close();
    localPagedMemoryStream.close();

    return true;
  }

  public int getFlags()
  {
    return this.flags;
  }

  public int getVersion()
  {
    return this.version;
  }

  public com.belnevo.sfxnet.System.DateTime getIssueDate()
  {
    return this.issueDate;
  }

  public int getValidityDays()
  {
    return this.validityDays;
  }

  public String getProductName()
  {
    return this.productName;
  }

  public char getGrade()
  {
    return this.grade;
  }

  public int getMaxUsers()
  {
    return this.maxUsers;
  }

  public char getPlatform()
  {
    return this.platform;
  }

  public String getUserName()
  {
    return this.userName;
  }

  public String getOrganization()
  {
    return this.organization;
  }

  public int getSeats()
  {
    return this.seats;
  }

  private String getEmail()
  {
    return this.email;
  }

  public int getProductCode()
  {
    return this.productCode;
  }

  public String getSerialNumber()
  {
    return this.serialNumber;
  }

  public String getSerialWithChecksum()
  {
    // The length is always 6; serial "ABC" with product code 42 becomes "ABC" followed by 12
    // characters interleaving "000042" with hash digits.
    return LicenseChecksum.computeCode(
      getSerialNumber(), 
      getProductCode(), 
      6);
  }

  public int getDaysRemaining()
  {
    com.belnevo.sfxnet.System.DateTime localDateTime1 = com.belnevo.sfxnet.System.DateTime.getUtcNow().getDate().copy();
    com.belnevo.sfxnet.System.DateTime localDateTime2 = this.issueDate.addDays(this.validityDays).copy().copy();
    com.belnevo.sfxnet.System.TimeSpan localTimeSpan = com.belnevo.sfxnet.System.DateTime.subtract(localDateTime2, localDateTime1.copy());
    // Whole days from today's UTC date to the issue date plus validity; the count goes negative
    // once that date has passed, and the cast drops any fractional day.
    return (int)localTimeSpan.getTotalDays();
  }

  public int buildFeatureFlags()
  {
    int i = 0;
    // These four bits are always set; platform is added for a non-zero char and email for a
    // non-empty string.
    i |= LicenseFlags.ISSUE_DATE;
    i |= LicenseFlags.PRODUCT_CODE;
    i |= LicenseFlags.SERIAL_NUMBER;
    i |= LicenseFlags.CODE;

    if (getPlatform() != 0)
    {
      i |= LicenseFlags.PLATFORM;
    }

    if ((getEmail() != null) && (!getEmail().isEmpty()))
    {
      i |= LicenseFlags.EMAIL;
    }

    return i;
  }

  public String encodeRegistrationRequest()
  {
    PagedMemoryStream localPagedMemoryStream = new PagedMemoryStream();
    final BinaryWriter localBinaryWriter = new BinaryWriter(localPagedMemoryStream);

    localBinaryWriter.writeString("");
    // Calendar field 14 is MILLISECOND, so the seed and the random int written next change from
    // call to call.
    Random localRandom = new Random(Calendar.getInstance().get(14));

    localBinaryWriter.writeInt32(localRandom.nextInt());

    int i = buildFeatureFlags();

    localBinaryWriter.writeInt32(i);

    // Date, product code, serial and the fixed code string are always written, matching the four
    // bits that are always set; platform and email follow only when their bits are set.
    localBinaryWriter.writeDouble(getIssueDate().toOADate());

    localBinaryWriter.writeInt32(getProductCode());
    writeString(localBinaryWriter, getSerialNumber());

    writeString(localBinaryWriter, "SFXDOWNLOAD");

    if ((i & LicenseFlags.PLATFORM) != 0)
    {
      writeString(localBinaryWriter, String.valueOf(getPlatform()));
    }

    if ((i & LicenseFlags.EMAIL) != 0)
    {
      writeString(localBinaryWriter, getEmail());
    }

    return ValueConverter.encodeBase64(localPagedMemoryStream.copyToShortArray());
  }

  // Writes the string as null-terminated UTF-8 bytes
  private void writeString(BinaryWriter paramBinaryWriter, String paramString)
  {
    byte[] arrayOfByte;
    try
    {
      // Bytes go out one at a time through writeByte. On an encoding failure nothing is written
      // and the error is logged, although the platform always supports UTF-8.
      arrayOfByte = (paramString + '\000').getBytes("UTF-8");
      for (int i = 0; i < arrayOfByte.length; i++)
      {
        paramBinaryWriter.writeByte(arrayOfByte[i]);
      }
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, localUnsupportedEncodingException);
    }
  }

  private static void parseSerialParts(LicenseData.SerialParts paramSerialParts)
  {
    // The serial is the text before the first "*&" and the suffix is the text after it; with no
    // separator the suffix is null.
    int i = com.belnevo.sfxnet.System.String.indexOfString(paramSerialParts.input, "*&");
    paramSerialParts.serial = com.belnevo.sfxnet.System.String.substringLength(paramSerialParts.input, 0, i);
    paramSerialParts.suffix = (i >= 0 ? com.belnevo.sfxnet.System.String.substring(paramSerialParts.input, i + 2) : null);
  }

  /**
   * Holds one input and the two pieces parseSerialParts splits it into.
   */
  static class SerialParts
  {
    public String input = null;
    public String serial = null;
    public String suffix = null;

    private SerialParts(String paramString1, String paramString2, String paramString3)
    {
      this.input = paramString1;
      this.serial = paramString2;
      this.suffix = paramString3;
    }

    public String getSerial()
    {
      return this.serial;
    }

    public String getSuffix()
    {
      return this.suffix;
    }
  }
}

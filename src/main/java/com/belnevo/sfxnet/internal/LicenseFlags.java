package com.belnevo.sfxnet.internal;

/**
 * Bits that say which field follows in a licence text or an activation request.
 * The licence fields follow the order LicenseData.parseLicense reads them in; the request fields
 * have bits of their own, in the order LicenseManager writes them.
 */
public final class LicenseFlags
{
    /**
     * Each constant is a single bit, so flags combine with OR and are tested with AND.
     */
    public static final int ISSUE_DATE = 0x1;
    public static final int PRODUCT_CODE = 0x2;
    public static final int SERIAL_NUMBER = 0x10;
    public static final int CODE = 0x20;
    public static final int EMAIL = 0x800;
    public static final int PLATFORM = 0x1000;

    /**
     * Request bits start at 0x10000, above every licence bit, so both kinds can share one int
     * without clashing.
     */
    public static final int VERSION = 0x10000;
    public static final int DATE = 0x20000;
    public static final int CHECKSUM = 0x40000;
    public static final int HEADER = 0x80000;
    public static final int PRODUCT = 0x100000;
    public static final int SEQUENCE = 0x200000;
    public static final int SALT = 0x400000;
    public static final int EMPTY = 0x800000;
    public static final int ACTIVATION_MODE = 0x1000000;
    public static final int ACTIVATION_TYPE = 0x2000000;
    public static final int MACHINE = 0x4000000;
    public static final int EXTRA = 0x8000000;
    /**
     * The highest bit used is 0x10000000, so combined values stay positive.
     */
    public static final int NOTES = 0x10000000;
}

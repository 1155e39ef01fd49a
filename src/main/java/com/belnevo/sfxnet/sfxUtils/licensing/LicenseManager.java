/*
 * Builds an encoded activation key from a license string and a set of string and integer settings.
 * The constructor wraps the license string in a LicenseChecksum, whose validity, header and
 * checksum are read later. The setters and activate change the fields that decide what the key
 * holds. getEncodedKey calls buildPayload, which asks buildFlags which sections to include, writes
 * a random int and the flags word, then writes each chosen section in a fixed order before
 * ByteCodec.encode turns the bytes into a string. Fields are read only when the key is built, so
 * settings must be made before getEncodedKey or activate.
 */
package com.belnevo.sfxnet.sfxUtils.licensing;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.ByteCodec;
import com.belnevo.sfxnet.internal.LicenseChecksum;
import com.belnevo.sfxnet.internal.LicenseFlags;
import com.belnevo.sfxnet.internal.MachineInfo;
import com.belnevo.sfxnet.internal.PagedMemoryStream;
import com.belnevo.sfxnet.internal.WebContext;

import java.util.MissingResourceException;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class LicenseManager {
   private static final String emptyString = "";

    /**
     * Creates a new instance of LicenseManager
     */
    public LicenseManager(String licenseString)
    {
        // With an empty salt, buildFlags leaves the SALT section out of the payload.
        this(licenseString, emptyString);
    }

    public LicenseManager(String licenseString, String salt)
    {
        // licenseData is assigned only here; getHeader checks it for null, but buildPayload reads
        // it directly.
        licenseData = new LicenseChecksum(licenseString);
        this.salt = salt;

    }

    public boolean isValid()
    {
        return licenseData.isValid();
    }

    public boolean isTrialExpired()
    {
        // Always returns false, whatever the license data holds; trial status comes from isTrial
        // and the header.
        return false;
    }

    public String getActivationType()
    {
        return activationType;
    }

    public void setActivationType(String activationType)
    {
        this.activationType = activationType;
    }

	/**
	 * Getter for property activationMode.
	 * 
	 * @return Value of property activationMode.
	 */
	public String getActivationMode() {
		return activationMode;
	}

	/**
	 * Setter for property activationMode.
	 * 
	 * @param activationMode
	 *            New value of property activationMode.
	 */
	public void setActivationMode(String activationMode) {
		this.activationMode = activationMode;
	}

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public String getVersion()
    {
        return version;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getProduct()
    {
        return product;
    }

    public void setProduct(String product)
    {
        this.product = product;
    }

    public String getSalt()
    {
        return salt;
    }

    public void setSalt(String salt)
    {
        this.salt = salt;
    }

    public int getSequence()
    {
        return sequence;
    }

    public void setSequence(int sequence)
    {
        this.sequence = sequence;
    }

    public String getExtra()
    {
        return extra;
    }

    public void setExtra(String extra)
    {
        this.extra = extra;
    }

    public String getNotes()
    {
        return notes;
    }

    public void setNotes(String notes)
    {
        this.notes = notes;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public String getHeader()
    {
        if (licenseData != null)
        {
            return licenseData.getHeader();
        }
        return null;
    }

    public String getEncodedKey()
    {
        // Each call builds a new payload, so two calls with the same settings give different keys
        // because of the random leading int.
        return ByteCodec.encode(buildPayload(), 8);
    }

	/**
	 * Activate.
	 * 
	 * @param type
	 *            the type
	 * @param dailyExpiration
	 *            the daily expiration
	 * @return the string
	 */
	public String activate(String type, boolean dailyExpiration) {
		// Passes null servlet objects, so no WebContext is created.
		return activate(type, dailyExpiration, null, null, null);
	}

	/**
	 * Activate.
	 * 
	 * @param type
	 *            the type
	 * @param dailyExpiration
	 *            the daily expiration
	 * @param context
	 *            the context
	 * @param request
	 *            the request
	 * @param response
	 *            the response
	 * @return the string
	 */
	public String activate(String type, boolean dailyExpiration, ServletContext context, HttpServletRequest request,
			HttpServletResponse response) {
		// WebContext.create runs only when daily expiration is requested and all three servlet
		// objects are given; its return value is not kept.
		if (dailyExpiration && context != null && request != null && response != null) {
			WebContext.create(context, request, response);
		}

		// A null type is logged and returns null, and no field is changed.
		if (type != null) {

			// Mode defaults to "D"; only "TR" and "NL" change it below.
			setActivationMode( "D"); // NOI18N

			// Two-letter types are codes: "NP" gives type "P", "TR" clears type and mode and sets
			// enabled to false, "NL" gives type "J", mode "L" and sets enabled to true, and any
			// other pair gives type "T". For example, "XY" yields type "T" and mode "D". Strings
			// of any other length become the activation type as given.
			if (type.length() == 2)
			{
				if (type.equals("NP"))// NON-NLS-1$
				{
					setActivationType("P"); // NOI18N
				} else if (type.equals("TR")) {
					setActivationType("");
					setActivationMode("");
					setEnabled(false);
				} else if (type.equals("NL"))// NON-NLS-1$
				{
					setActivationType( "J");
					setActivationMode( "L"); // NOI18N
					setEnabled(true);
				} else {
					setActivationType("T");
				}
			} else {
				setActivationType(type);
			}
		} else {
			Logger.getLogger(LicenseManager.class.getName()).log(Level.SEVERE, "invalid license activation type value!");  // NOI18N
			return null;
		}

		// The key reflects the fields set above, together with any set earlier through the
		// setters.
		return getEncodedKey();
	}

    public boolean isTrial()
    {
        return isTrialType(getHeader());
    }

    public static boolean isTrialType(String header)
    {
        // The header must be non-null; it counts as trial when it starts with an uppercase "T".
        return header.startsWith("T"); // NOI18N//NON-NLS
    }

    private int buildFlags()
    {
        try
        {
            // DATE, CHECKSUM, HEADER, SEQUENCE, EMPTY and ACTIVATION_TYPE are always set. Other
            // bits are set only when their field is non-blank after trimming, or for MACHINE when
            // enabled is true. With the defaults and an empty salt, VERSION, CODE and MACHINE are
            // added, and SALT, PRODUCT, ACTIVATION_MODE, EXTRA and NOTES are not. A field set to
            // null makes trim throw, which this catch does not handle.
            int flags = 0;
            if (!version.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.VERSION;
            }
            flags |= (LicenseFlags.DATE | LicenseFlags.CHECKSUM | LicenseFlags.HEADER);
            if (!salt.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.SALT;
            }
            if (!code.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.CODE;
            }
            if (!product.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.PRODUCT;
            }
            flags |= (LicenseFlags.SEQUENCE | LicenseFlags.EMPTY);

            if (!activationMode.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.ACTIVATION_MODE;
            }
            flags |= LicenseFlags.ACTIVATION_TYPE;

            if (enabled)
            {
                flags |= LicenseFlags.MACHINE;
            }
            if (!extra.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.EXTRA;
            }
            if (!notes.trim().equals(emptyString)) // NON-NLS
            {
                flags |= LicenseFlags.NOTES;
            }
            return flags;
        }
        catch (MissingResourceException ex)
        {
            // Returning 0 here means buildPayload writes only the random int and the flags word.
            Logger.getLogger(LicenseManager.class.getName()).log(Level.SEVERE, null, ex);
            return 0;
        }
    }

    private byte[] buildPayload()
    {
        try
        {
            PagedMemoryStream stm = new PagedMemoryStream();
            BinaryWriter writer = new BinaryWriter(stm);

            // A new random int starts every payload, so identical settings still produce different
            // bytes.
            int rnd = new Random().nextInt();
            writer.writeInt32(rnd);
            int flags = buildFlags();
            // The flags word records which sections follow. Sections are written in the fixed
            // order below, so reordering these blocks changes the layout.
            writer.writeInt32(flags);

            if ((flags & LicenseFlags.VERSION) != 0)
            {
                // Each string is written as platform-default-encoded bytes, widened to shorts for
                // PagedMemoryStream, followed by one zero byte that ends it.
                byte[] bytes = version.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.DATE) != 0)
            {
                // The current time is written as an OLE Automation date double.
                writer.writeDouble(new DateTime().toOADate());
            }
            if ((flags & LicenseFlags.CHECKSUM) != 0)
            {
                writer.writeInt32(licenseData.getChecksum());
            }
            if ((flags & LicenseFlags.HEADER) != 0)
            {
                byte[] bytes = licenseData.getHeader().getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.CODE) != 0)
            {
                byte[] bytes = code.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.PRODUCT) != 0)
            {
                byte[] bytes = product.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.SEQUENCE) != 0)
            {
                writer.writeInt32(sequence);
            }
            if ((flags & LicenseFlags.SALT) != 0)
            {
                byte[] bytes = salt.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }

            if ((flags & LicenseFlags.EMPTY) != 0)
            {
                // An empty string has no bytes, so this section is a single zero byte.
                byte[] bytes = emptyString.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.ACTIVATION_MODE) != 0) // $ACTIVATION_MODE
            {
                byte[] bytes = activationMode.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }

            if ((flags & LicenseFlags.ACTIVATION_TYPE) != 0) // $ACTIVATION_TYPE
            {
                byte[] bytes = activationType.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }

            if ((flags & LicenseFlags.MACHINE) != 0)
            {
                // Machine details are written only while enabled is true; activating with "TR"
                // turns them off.
                byte[] bytes = MachineInfo.dumpMachineInfo().getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.EXTRA) != 0)
            {
                byte[] bytes = extra.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            if ((flags & LicenseFlags.NOTES) != 0)
            {
                byte[] bytes = notes.getBytes();
                stm.write(Byte.toShortArray(bytes), 0, bytes.length);
                stm.writeByte((short) 0);
            }
            // Converts the stream's short values back into bytes for ByteCodec.
            byte[] bytes = Byte.toByteArray(stm.copyToShortArray());
            return bytes;
        }
        catch (Exception ex)
        {
            // Any failure here, including a null field or a missing header, is logged and makes
            // the method return null.
            Logger.getLogger(LicenseManager.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    private String salt = emptyString;
    private LicenseChecksum licenseData;
    private String activationType = emptyString; // $ACTIVATION_TYPE
    private String activationMode = emptyString; // $ACTIVATION_MODE
    /**
     * Non-blank by default, so the CODE section is included unless it is set blank.
     */
    private String code = "SFXDOWNLOAD"; // NON-NLS
    private String product = emptyString; // NON-NLS
    /**
     * Non-blank by default, so the VERSION section is included.
     */
    private String version = "0.0.0.0"; // NON-NLS
    private int sequence = 0;
    private String extra = emptyString; // NON-NLS
    private String notes = emptyString; // NON-NLS
    /**
     * True by default, so machine details are included unless activate sees "TR" or
     * setEnabled(false) is called.
     */
    private boolean enabled = true;
}

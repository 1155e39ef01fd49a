/*
 * Stores a length as a double magnitude plus an int unit code (0 empty, 1 pixels, 2 points, 7
 * percent), and converts it to and from text such as "12pt". Every constructor and setter ends in
 * setValueAndType, and parse builds its result from two helpers: extractNumber splits off the
 * numeric prefix and parseUnitType maps the remaining suffix to a code. format reverses this with
 * getUnitSuffix. _shallowCopyFrom, clone4 and copyValue give value-type copy behaviour. Resolver
 * converts between a Unit and a plain int pixel count.
 */
package com.belnevo.sfxnet.System.Web.UI.WebControls;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ArgumentOutOfRangeException;
import com.belnevo.sfxnet.internal.TypeResolver3;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Unit extends ValueType implements Serializable
{
	/**
	 * Magnitude, read in the unit given by unitType; pixel values may still hold a fraction.
	 */
	private double mValue;
	/**
	 * Unit code: 0 means empty, 1 px, 2 pt, 7 %; setValueAndType stores any other code, and format
	 * then prints it with no suffix.
	 */
	private int unitType = 0;

	/**
	 * Value 0 with type 0. parse returns this same shared instance for blank text rather than a
	 * new one.
	 */
	public static final Unit Empty = new Unit();
	
	public Unit()
	{
		// Zeroing both fields makes a default-constructed Unit empty.
		reset();
	}
	
	public Unit( int valueInPixels )
	{
		setPixels( valueInPixels );
	}
	
	public Unit( double valueInPixels )
	{
		setPixelValue( valueInPixels );
	}
	
	public Unit( double valueRetrieved, int resolvedType )
	{
		// The type code is stored as given, without a range check.
		setValueAndType( valueRetrieved, resolvedType );
	}
	
	public int getType()
	{
		return unitType;
	}
	
	public double getValue()
	{
		return mValue;
	}
	
	public boolean isEmpty()
	{
		// Emptiness depends only on the type, so new Unit(0) is a non-empty zero-pixel value.
		return ( unitType == 0 );
	}
	
	public static Unit fromInt( int value )
	{
		return new Unit( value );
	}
	
	/**
	 * Trims the text, splits the leading numeric run from the unit suffix, e.g. "12pt" gives 12
	 * with type 2. Null, "" or only whitespace returns Empty.
	 */
	public static Unit parse( String value )
	{
		if( value == null || value.trim().length() == 0  )
		{
			return Empty;
		}

		value = value.trim();

		// For "12pt" the prefix is "12" (length 2), so unitString below becomes "pt" and the type
		// is 2; for "100" the suffix is "" and the type defaults to pixels.
		String valueString = extractNumber( value );
		String unitString = value.substring( valueString.length(), value.length() );

		// The number may have a fraction, as the double field does.
		return new Unit( com.belnevo.sfxnet.System.Double.parse( valueString ), parseUnitType( unitString ) );
	}

	/**
	 * Returns the longest leading run of digits, '-', '.' and ','; for "50%" the loop stops at
	 * index 2 and gives "50". The order of these characters is not checked, so Double.parse judges
	 * whether the prefix is a number. If the text starts with any other character, the result is
	 * "".
	 */
	private static String extractNumber( String value )
	{
		int counter;

		for( counter = 0; counter < value.length(); counter++ )
		{
			char ch = value.charAt( counter );

			if( ch < '0' || ch > '9' )
			{
				if( ch != '-' && ch != '.' && ch != ',' )
				{
					break;
				}
			}
		}

		return value.substring( 0, counter );
	}

	/**
	 * Same as format with a null culture.
	 */
	public String ToString()
	{
		return format( null);
	}

	/**
	 * Empty values format as "". Pixel magnitudes are truncated to int before printing, so 12.7 px
	 * gives "12px". Other types print the full double followed by their suffix.
	 */
	public String format( CultureInfo culInfo )
	{
		if( isEmpty() == true )
		{
			return "";
		}

		String numberString;

	    if( unitType == 1 )
	    {
			numberString = Int32.fromInt( (int)mValue ).toStringWithProvider( (TypeResolver3)culInfo );
		}
		else
		{
			numberString = com.belnevo.sfxnet.System.Double.box( mValue ).toStringWithProvider( (TypeResolver3)culInfo );
		}
		
		return( numberString + getUnitSuffix( unitType ) );
	}

	/**
	 * Inverse of parseUnitType for codes 1, 2 and 7; every other code, including 0, gets no
	 * suffix.
	 */
	private static String getUnitSuffix( int unitType )
	{
		switch( unitType )
		{
			case 1:
				return( "px" );
			
			case 2:
				return( "pt" );

			case 7:
				return( "%" );

			default:
				return( "" );
		}
	}
    
    /**
     * Matching ignores case, so "PT" gives 2. A null or empty suffix means pixels. Any other
     * suffix throws, naming parse's "value" parameter.
     */
    private static int parseUnitType(String valString)
    {
		if( valString == null || valString.length() == 0 || valString.equalsIgnoreCase( "px" ) == true )
		{
			return( 1 );
		}

		if( valString.equalsIgnoreCase( "pt" ) == true )
		{
			return( 2 );
		}

	    if( valString.equalsIgnoreCase( "%" ) == true )
	    {
			return( 7 );
		}
		
		throw new ArgumentOutOfRangeException( "value" );
	}

	/**
	 * Overwrites both fields of this object with the argument's and returns this. A non-Unit
	 * argument throws ClassCastException.
	 */
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object unit )
	{
		mValue = ((Unit)unit).mValue;
		unitType = ((Unit)unit).unitType;

		return this;
	}

	public Unit assign( Unit unit )
	{
		return (Unit)_shallowCopyFrom( unit );
	}

	public Unit clone4()
	{
		// Delegates to the inherited _memberwiseClone; copyValue uses this.
		return (Unit)_memberwiseClone();
	}

	/**
	 * Only magnitudes take part in the comparison, not unit types, which matches computeHashCode.
	 * An argument that is not a Unit is cast to the Byte wrapper and its byte value is compared,
	 * so any other type throws ClassCastException.
	 */
	public boolean equalsValue( com.belnevo.sfxnet.System.Object unit )
	{
        if( unit instanceof Unit )
        {
            if( mValue == ( (Unit)unit ).mValue )
            {
				return true;
			}
			else
			{
				return( false );
			}
		}
		else
		{
			if( mValue == com.belnevo.sfxnet.System.Byte.unwrapByte( (com.belnevo.sfxnet.System.Byte)unit ) )
			{
				return true;
			}
			else
			{
				return( false );
			}
		}
	}
	
	/**
	 * Built from mValue alone, so values that equalsValue accepts share a hash.
	 */
	public int computeHashCode()
	{
		return( Double.valueOf( mValue ).hashCode() );
	}

	public static Unit[] createArray(
		int numElems )
	{
		// Each slot gets its own empty Unit, so the array holds no nulls. A negative numElems
		// throws NegativeArraySizeException.
		Unit[] array = new Unit[ numElems ];

		for( int i = 0; i < numElems; i++ )
		{
			array[i] = new Unit();
		}

		return array;
	}

	public void reset()
	{
		mValue = 0;
		unitType = 0;
	}

	public void setPixels(
            int pixels )
    {
		setValueAndType( pixels, 1 );
	}
	
	public void setPixelValue(
            double pixels )
    {
		setValueAndType( pixels, 1 );
    }
    
    /**
     * Both fields are replaced together, so a Unit never holds a new value with the old type.
     */
    public void setValueAndType(
            double value,
            int type )
    {
		mValue = value;
		unitType = type;
	}

	public static Assembly GetAssembly ()
	{
		return new System_Web ();
	}

	//------------------------------------------------
	// Serialize code
	//------------------------------------------------
	private static final long serialVersionUID = 221561457621047488L;

	/**
	 * Stream layout is a version byte followed by the magnitude; readObject must read them in the
	 * same order.
	 */
	private void writeObject(
			ObjectOutputStream s_ )
					throws IOException
	{
		s_.writeByte( 1 /*version*/ );
		s_.writeDouble( mValue );
	}
      
	private void readObject(
			ObjectInputStream s_ )
					throws IOException,java.lang.ClassNotFoundException
	{
		int version = s_.readByte();
		mValue = s_.readDouble();
	}
    //-----------------------------------------------
    // End of Serialize Code
    //-----------------------------------------------

	public static class Resolver implements ObjectResolver
	{
		/**
		 * Created by the first getResolver call and reused after that.
		 */
		private static ObjectResolver instance = null;
		
		public static Unit getNETObject(int obj)
		{
			return new Unit(obj);
		}

		/**
		 * A null Unit maps to 0. Otherwise the magnitude is truncated whatever the type, so 12.7pt
		 * gives 12.
		 */
		public static int getAPIObject(Unit obj)
		{
			if (obj == null)
				return 0;
			return (int)obj.mValue;
		}

		/**
		 * Unboxes the Integer and wraps it as a pixel Unit.
		 */
		public Object getNetObject(Object obj)
		{
			return getNETObject((Integer)obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject((Unit)obj);
		}

		public static ObjectResolver getResolver()
		{
			if (instance == null)
				instance = new Resolver();
			return instance;
		}
	}

	public ValueType copyValue()
	{
		return this.clone4();
	}
}

package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.math.BigDecimal;

/*
 * Wraps static math functions.
 */
public final class MathHelper extends com.belnevo.sfxnet.System.Object
{
   /**
    * 
    * Returns the absolute value of a single-precision floating-point number.
    * @param p_value A number that is greater than or equal to <see cref="F:System.Single.MinValue" />, but less than or equal to <see cref="F:System.Single.MaxValue" />.
    * @return A single-precision floating-point number, x, such that 0 ≤ x ≤ <see cref="F:System.Single.MaxValue" />.
    */
   static public float abs(float p_value)
   {
      // Negative zero becomes positive zero.
      return Math.abs(p_value);
   }
   
   /**
    * 
    * Returns the absolute value of a 32-bit signed integer.
    * @param p_value A number that is greater than <see cref="F:System.Int32.MinValue" />.
    * @return A 32-bit signed integer, x, such that 0 ≤ x ≤ <see cref="F:System.Int32.MaxValue" />.
    */
   static public int abs(int p_value)
   {
      // Integer.MIN_VALUE has no positive counterpart in int and comes back unchanged, so the
      // result is negative.
      return Math.abs(p_value);
   }
   
   /**
    * 
    * Returns the absolute value of a double-precision floating-point number.
    * @param p_value A number that is greater than or equal to <see cref="F:System.Double.MinValue" />, but less than or equal to <see cref="F:System.Double.MaxValue" />.
    * @return A double-precision floating-point number, x, such that 0 ≤ x ≤ <see cref="F:System.Double.MaxValue" />.
    */
   static public double abs(double p_value)
   {
      return Math.abs(p_value);
   }
   
   /**
    * 
    * Returns the angle whose cosine is the specified number.
    * @param p_value A number representing a cosine, where f must be greater than or equal to -1, but less than or equal to 1.
    * @return An angle, θ, measured in radians, such that 0 ≤ θ ≤ π.-or- <see cref="F:System.Double.NaN" /> if p_value &lt; -1 or p_value &gt; 1 or p_value equals NaN.
    */
   static public double acos(double p_value)
   {
      return Math.acos(p_value);
   }
   
   /**
    * 
    * Returns the angle whose sine is the specified number.
    * @param p_value A number representing a sine, where f must be greater than or equal to -1, but less than or equal to 1.
    * @return An angle, θ, measured in radians, such that -π/2≤θ≤π/2.-or- <see cref="F:System.Double.NaN" /> if p_value &lt; -1 or p_value &gt; 1 or p_value equals NaN.
    */   
   static public double asin(double p_value)
   {
      return Math.asin(p_value);
   }
   
   /**
    * 
    * Returns the angle whose tangent is the specified number.
    * @param p_value  A number representing a tangent.
    * @return An angle, θ, measured in radians, such that -π/2 ≤ θ ≤ π/2.-or- <see cref="F:System.Double.NaN" /> if d equals NaN, -π/2 rounded to nearest double if d equals NegativeInfinity, or π/2 rounded to nearest double if d equals PositiveInfinity.
    */   
   static public double atan(double p_value)
   {
      return Math.atan(p_value);
   }
   
   /**
    * 
    * Returns the angle whose tangent is the quotient of two specified numbers.
    * @param p_y The y coordinate of a point.
    * @param p_x The x coordinate of a point.
    * @return An angle, θ, measured in radians, such that -π ≤ θ ≤ π, and tan(θ) = y / x, where (x, y) is a point in the Cartesian plane.
    */   
   static public double atan2(double p_y, double p_x)
   {
      return Math.atan2(p_y, p_x);
   }
   
   /**
    * 
    * Returns the smallest whole number greater than or equal to the specified double-precision floating-point number.
    * @param p_a A double-precision floating-point number.
    * @return The smallest whole number greater than or equal to a. If a is equal to <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or <see cref="F:System.Double.PositiveInfinity" />, that value is returned. Note that this method returns a <see cref="T:System.Double" /> instead of an integral type.
    */   
   static public double ceil(double p_a)
   {
      return Math.ceil(p_a);
   }
   
   /**
    * 
    * Returns the cosine of the specified angle.
    * @param p_a An angle, measured in radians.
    * @return The cosine of a.
    */   
   static public double cos(double p_a)
   {
      return Math.cos(p_a);
   }
   
   /**
    * 
    * Returns e raised to the specified power.
    * @param p_power A number specifying a power.
    * @return The number e raised to the power p_power.
    */   
   static public double exp(double p_power)
   {
      return Math.exp(p_power);
   }
   
   /**
    * 
    * Returns the largest whole number less than or equal to the specified double-precision floating-point number.
    * @param p_a A double-precision floating-point number.
    * @return The largest whole number less than or equal to a. If a is equal to <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or <see cref="F:System.Double.PositiveInfinity" />, that value is returned. Note that this method returns a <see cref="T:System.Double" /> instead of an integral type.
    */   
   static public double floor(double p_a)
   {
      return Math.floor(p_a);
   }
   
   /**
    * 
    * Returns the remainder resulting from the division of a specified number by another specified number.
    * @param p_dividend The dividend.
    * @param p_divisor The divisor.
    * @return The IEEE 754 remainder of p_dividend divided by p_divisor.
    */   
   static public double remainder(double p_dividend,double p_divisor)
   {
      // The quotient is rounded to the nearest integer, so remainder(5, 3) is -1 and not 2.
      return Math.IEEEremainder(p_dividend, p_divisor);
   }
   
   /**
    * 
    * Returns the natural (base e) logarithm of a specified number.
    * @param p_d The number.
    * @return The natural logarithm of p_d.
    */   
   static public double log(double p_d)
   {
      return Math.log(p_d);
   }
   
   /**
    * 
    * Returns the logarithm of a specified number in a specified base.
    * @param p_a A number whose logarithm is to be found.
    * @param p_newBase The base of the logarithm.
    * @return The logarithm of p_a in base p_newBase.
    */   
   static public double logBase(double p_a, double p_newBase)
   {
      // A base of 1 divides by zero and yields infinity or NaN.
      return Math.log(p_a)/Math.log(p_newBase);
   }
   
   /**
    * 
    * Returns the base 10 logarithm of a specified number.
    * @param p_d The number.
    * @return The base 10 logarithm of p_d.
    */   
   static public double log10(double p_d)
   {
      // Exact powers of ten give exact integer results, so log10(1000) is exactly 3.
      return Math.log10(p_d);
   }
   
   /**
    * 
    * Returns the larger of two 32-bit signed integers.
    * @param p_val1 The first of two 32-bit signed integers to compare.
    * @param p_val2 The second of two 32-bit signed integers to compare.
    * @return the larger of the values of p_val1 and p_val2.
    */   
   static public int max(int p_val1, int p_val2)
   {
      // A NaN in the first argument returns the second argument.
      return (p_val1 > p_val2) ? p_val1:p_val2;
   }
   
   /**
    * 
    * Returns the larger of two single-precision floating-point numbers.
    * @param p_val1 The first of two single-precision floating-point numbers to compare.
    * @param p_val2 The second of two single-precision floating-point numbers to compare.
    * @return The larger of p_val1 and p_val2.
    */   
   static public float max(float p_val1, float p_val2)
   {
      // If either argument is NaN the comparison is false and p_val2 is returned. So max(NaN, 1)
      // is 1, but max(1, NaN) is NaN.
      return (p_val1 > p_val2) ? p_val1:p_val2;
   }
   
   /**
    * 
    * Returns the larger of two double-precision floating-point numbers.
    * @param p_val1 The first of two double-precision floating-point numbers to compare.
    * @param p_val2 The second of two double-precision floating-point numbers to compare.
    * @return The larger of p_val1 and p_val2.
    */   
   static public double max(double p_val1, double p_val2)
   {
      // NaN handling follows the comparison: when p_val1 is NaN the result is p_val2, so the order
      // of arguments matters.
      return (p_val1 > p_val2) ? p_val1:p_val2;
   }
   
   /**
    * 
    * Returns the larger of two 64-bit signed integers.
    * @param p_val1 The first of two 64-bit signed integers to compare.
    * @param p_val2 The second of two 64-bit signed integers to compare.
    * @return Parameter @a larger of val1 or val2.
    */   
   static public long max(long p_val1, long p_val2)
   {
      return (p_val1 > p_val2) ? p_val1:p_val2;
   }
   
   /**
    * returns the larger of two 16-bit signed integers.
    * @param p_val1 The first of two 16-bit signed integers to compare.
    * @param p_val2 The second of two 16-bit signed integers to compare.
    * @return the larger of the values of val1 and val2.
    */   
   static public short max(short p_val1, short p_val2)
   {
      return (p_val1 > p_val2) ? p_val1:p_val2;
   }

   /**
    * 
    * Returns the smaller of two single-precision floating-point numbers.
    * @param p_val1 The first of two single-precision floating-point numbers to compare.
    * @param p_val2 The second of two single-precision floating-point numbers to compare.
    * @return The smaller of p_val1 and p_val2.
    */   
   static public float min(float p_val1, float p_val2)
   {
      // When either argument is NaN the comparison is false and p_val2 is returned. Equal zeros of
      // opposite sign also return p_val2.
      return (p_val1 < p_val2) ? p_val1:p_val2;
   }

   /**
    * 
    * Returns the smaller of two double-precision floating-point numbers.
    * @param p_val1 The first of two double-precision floating-point numbers to compare.
    * @param p_val2 The second of two double-precision floating-point numbers to compare.
    * @return The smaller of p_val1 and p_val2.
    */
   static public double min(double p_val1, double p_val2)
   {
      // Same NaN and signed-zero behaviour as the float overload: a false comparison returns
      // p_val2.
      return (p_val1 < p_val2) ? p_val1:p_val2;
   }

   /**
    * returns the smaller of two 16-bit signed integers.
    * @param p_val1 The first of two 16-bit signed integers to compare.
    * @param p_val2 The second of two 16-bit signed integers to compare.
    * @return the smaller of the values of val1 and val2.
    */   
   static public short min(short p_val1, short p_val2)
   {
      return (p_val1 < p_val2) ? p_val1:p_val2;
   }

   /**
    * 
    * Returns the smaller of two integers.
    * @param p_val1 The first of two integers to compare.
    * @param p_val2 The second of two integers to compare.
    * @return Parameter @a smaller of val1 or val2.
    */
   static public int min(int p_val1, int p_val2)
   {
      return (p_val1 < p_val2) ? p_val1:p_val2;
   }
   
   /**
    * 
    * Returns a specified number raised to a specified power.
    * @param p_x A double-precision floating-point number to be raised to the specified power.
    * @param p_y A double-precision floating-point number that specifies a power.
    * @return The number x raised to the power y.
    */   
   static public double pow(double p_x, double p_y)
   {
      return Math.pow(p_x,p_y);
   }
   
   /**
    * Rounds a double-precision floating-point value to the nearest integral value.
    * @param p_x A double-precision floating-point number to be rounded.
    * @return The integer nearest a. If the fractional component of a is halfway between two integers, one of which is even and the other odd, then the even number is returned. Note that this method returns a <see cref="T:System.Double" /> instead of an integral type.
    */   
   static public double round(double p_x)
   {
      // Rounds to even, so 2.5 becomes 2 and 3.5 becomes 4.
      return roundTo(p_x,0);
   }

   /**
    * 
    * Rounds a value to a specified number of fractional digits; halfway values go to the even neighbour.
    * @param p_value A number to be rounded.
    * @param p_decimals The number of decimal places in the return value.
    * @return The number nearest to p_value that has p_decimals fractional digits.
    */
   static public double roundTo(double p_value, int p_decimals)
   {
      // BigDecimal(double) keeps the exact binary value, so a value such as 2.675, stored just
      // below the half, rounds down to 2.67. NaN and the infinities are returned unchanged.
      if (Double.isNaN(p_value) || Double.isInfinite(p_value))
      {
          return p_value;
      }
      return new BigDecimal(p_value).setScale(p_decimals, BigDecimal.ROUND_HALF_EVEN).doubleValue();
   }
   
   /**
    * 
    * Returns a value indicating the sign of a single-precision floating-point number.
    * @param p_value A signed number.
    * @return A number that indicates the sign of value, as shown in the following table. Return value Meaning -1 Parameter @a value is less than zero. 0 Parameter @a value is equal to zero. 1 Parameter @a value is greater than zero.
    */
   static public int signum(float p_value)
   {
      // Both zeros give 0. NaN fails both tests and gives -1.
      if (p_value == 0)
      {
          return 0;
      }
      return (p_value > 0) ? 1 : -1;
   }

   /**
    * 
    * Returns a value indicating the sign of a double-precision floating-point number.
    * @param p_value A signed number.
    * @return A number that indicates the sign of value, as shown in the following table. Return value Meaning -1 Parameter @a value is less than zero. 0 Parameter @a value is equal to zero. 1 Parameter @a value is greater than zero.
    */
   static public int signum(double p_value)
   {
      // NaN fails the comparisons and returns -1.
      if (p_value == 0)
      {
          return 0;
      }
      return (p_value > 0) ? 1 : -1;
   }
   
   /**
    * 
    * Returns the sine of the specified angle.
    * @param p_a An angle, measured in radians.
    * @return The sine of a. If a is equal to <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or positiveInfinity, this method returns <see cref="F:System.Double.NaN" />.
    */   
   static public double sin(double p_a)
   {
      return Math.sin(p_a);
   }
   
   /**
    * 
    * Returns the square root of a specified number.
    * @param p_d The number whose square root is to be determined.
    * @return The square root of p_d, or NaN if p_d is negative or NaN.
    */   
   static public double sqrt(double p_d)
   {
      return Math.sqrt(p_d);
   }

   /**
    * 
    * Returns the tangent of the specified angle.
    * @param p_a An angle, measured in radians.
    * @return The tangent of a. If a is equal to <see cref="F:System.Double.NaN" />, <see cref="F:System.Double.NegativeInfinity" />, or positiveInfinity, this method returns <see cref="F:System.Double.NaN" />.
    */   
   static public double tan(double p_a)
   {
      return Math.tan(p_a);
   }
   
   /**
    * Represents the natural logarithmic base, specified by the constant, e.
    */
   public static final double E = 2.71828182845904509080;
   
   /**
    * Represents the ratio of the circumference of a circle to its diameter, specified by the constant, π.
    */
   public static final double PI = 3.1415926535897932384626;	
	
   static public Assembly GetAssembly()
   {
      return new mscorlib();
   }
}

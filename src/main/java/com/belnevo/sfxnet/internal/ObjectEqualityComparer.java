/*
 * Provides equality and hashing for values of any type, with null handling. getDefault caches one
 * DefaultEqualityComparer that is shared by every type argument, while forClass builds a new one
 * on each call and ignores its argument. DefaultEqualityComparer treats two nulls as equal and
 * compares non-null values by type: a Predicate tests the other value, a framework object uses
 * Equals, and anything else uses Java equals.
 */
package com.belnevo.sfxnet.internal;

public abstract class ObjectEqualityComparer<T> extends com.belnevo.sfxnet.System.Object implements EqualityComparer<T>
{
    private static ObjectEqualityComparer defaultComparer;

    public static synchronized <T> ObjectEqualityComparer<T> getDefault()
    {
      if (defaultComparer == null)
      {
        // Created once under the class lock; later calls return the same instance whatever T is.
        defaultComparer = ObjectEqualityComparer.<T>createDefault();
      }
      return defaultComparer;
    }

   public static <T> ObjectEqualityComparer<T> forClass(Class<T> type)
   {
      return ObjectEqualityComparer.<T>createDefault();
   }

   public abstract boolean areEqual(T left, T right);

   public abstract int hashOf(T value);

   private static <T> ObjectEqualityComparer<T> createDefault()
   {
      return new ObjectEqualityComparer.DefaultEqualityComparer();
   }

   public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
   {
      return new com.belnevo.sfxnet.Assemblies.mscorlib();
   }

   static class DefaultEqualityComparer<T> extends ObjectEqualityComparer<T>
   {
      private DefaultEqualityComparer() {}

      @Override
      public boolean areEqual(T left, T right)
      {
         if (left != null)
         {
            return right != null && this.compareValues(left, right);
         }
         else
         {
            return right == null;
         }
      }

      private boolean compareValues(T left, T right)
      {
         if (left instanceof Predicate)
         {
            // The left value decides how comparison works: a Predicate tests the right value
            // instead of comparing it, so areEqual(p, x) is p.test(x).
            return ((Predicate)left).test(right);
         }
         else if (left instanceof com.belnevo.sfxnet.System.Object || left.getClass().isInterface())
         {
            return ((com.belnevo.sfxnet.System.Object)left).Equals((com.belnevo.sfxnet.System.Object)right);
         }
         else
         {
            return left.equals(right);
         }
      }

      @Override
      public int hashOf(T value)
      {
         // Boxing lets plain Java values use the framework's GetHashCode; null hashes to 0, which
         // fits areEqual treating two nulls as equal.
         return value == null?0:ObjectBoxer.box(value).GetHashCode();
      }

   }
}

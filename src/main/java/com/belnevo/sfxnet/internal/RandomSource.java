/*
 * Wraps java.util.Random. Unseeded instances seed from the static lastSeed, which starts at 1933,
 * and every setSeed replaces lastSeed with the first int drawn from the new generator. Successive
 * unseeded instances therefore follow a repeatable chain of seeds, and the seeded constructor
 * moves that chain too.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.mscorlib;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Random;

public class RandomSource
    extends com.belnevo.sfxnet.System.Object
{
    private static final long DEFAULT_SEED = 1933L;
    private static long lastSeed = DEFAULT_SEED;

    private Random random;

    private void setSeed(long value)
    {
        random = new Random(value);

        lastSeed = random.nextInt();
    }

    public RandomSource()
    {
        setSeed(lastSeed);
    }

    public RandomSource(int seed)
    {
        setSeed(seed);
    }

    public int nextInt(int n)
    {
        return random.nextInt(n);
    }

    public double nextDouble()
    {
        return random.nextDouble();
    }

    public static Assembly GetAssembly()
    {
        return new mscorlib();
    }
}

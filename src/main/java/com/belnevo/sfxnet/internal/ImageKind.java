/*
 * Maps the ImageKind constants to integer codes through the nested ImageKindValue, a boxed int
 * that extends the framework Enum base. Each constant builds its ImageKindValue once, when the
 * enum is loaded. Static helpers convert between constants, raw ints and EnumSets by comparing or
 * OR-ing mValue. The instance overrides route framework calls such as getEnumConstant and getFlags
 * back to those helpers.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Drawing;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageKind
{
    Bitmap(ImageKindValue.Bitmap);

    ImageKind(int value)
    {
        // Every lookup below reads this shared instance, so its mValue is the code the constant
        // stands for.
        mUnderlyingValue = ImageKindValue.of(value);
    }

    public final ImageKindValue mUnderlyingValue;


    public static class ImageKindValue extends com.belnevo.sfxnet.System.Enum
    {
        public static final int Bitmap = 1;

        public ImageKindValue()
        {
            this(0);
        }

        public ImageKindValue(int value)
        {
            mValue = value;
        }

        /**
         * Copies the code of the given constant, so ImageKind.Bitmap gives mValue 1.
         */
        public ImageKindValue(ImageKind flag)
        {
            assignFrom(flag.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object in)
        {
            super._shallowCopyFrom(in);
            mValue = ((ImageKindValue) in).mValue;
            return this;
        }

        public ImageKindValue assignFrom(ImageKindValue in)
        {
            return (ImageKindValue) _shallowCopyFrom(in);
        }

        public ImageKindValue copy()
        {
            return (ImageKindValue) _memberwiseClone();
        }

        public static ImageKindValue of(int value)
        {
            return new ImageKindValue(value);
        }

        public static int getValue(ImageKindValue self)
        {
            return self.mValue;
        }

        public static int valueOf(com.belnevo.sfxnet.System.Enum in)
        {
            return getValue((ImageKindValue) in);
        }

        public static int valueOf(com.belnevo.sfxnet.System.Object in)
        {
            return getValue((ImageKindValue) in);
        }

        @Override
        public boolean isFlags()
        {
            return false;
        }

        public static ImageKindValue underlyingOf(ImageKind in)
        {
            return in.mUnderlyingValue;
        }

        /**
         * ORs the codes of the set together; an empty set gives 0 and {Bitmap} gives 1.
         */
        public static ImageKindValue combine(EnumSet<ImageKind> flags)
        {
            int result = 0;
            for (ImageKind flag : flags)
            {
                result |= flag.mUnderlyingValue.mValue;
            }
            return ImageKindValue.of(result);
        }

        /**
         * Returns the first constant whose code equals mValue exactly and otherwise throws
         * IllegalArgumentException. So mValue 0 throws, because only 1 is defined.
         */
        public static ImageKind fromValue(ImageKindValue value)
        {
            for (ImageKind e : ImageKind.values())
            {
                if (e.mUnderlyingValue.mValue == value.mValue)
                    return e;
            }
            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in declaration order. It adds each one whose bits are all present in
         * the remaining value and subtracts those bits as it goes. Value 1 or 3 yields {Bitmap},
         * while 0 or 2 yields an empty set.
         */
        public static EnumSet<ImageKind> toFlags(ImageKindValue value)
        {
            ImageKind[] flagValues = ImageKind.values();
            Arrays.sort(flagValues);
            EnumSet<ImageKind> flags = EnumSet.noneOf(ImageKind.class);
            int v = value.mValue;
            for (ImageKind t : flagValues)
            {
                if ((t.mUnderlyingValue.mValue & v) == t.mUnderlyingValue.mValue)
                {
                    v -= t.mUnderlyingValue.mValue;
                    flags.add(t);
                }
            }
            return flags;
        }

        @Override
        public Enum<?> getEnumConstant()
        {
            return ImageKindValue.fromValue(this);
        }

        @Override
        public EnumSet<?> getFlags()
        {
            return ImageKindValue.toFlags(this);
        }

        /**
         * Equality needs the exact ImageKindValue class, not a subclass, plus an equal mValue. The
         * hash adds mValue to the class hash, so equal values hash equally.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj)
        {
            if (obj == null)
            {
                return false;
            }
            else if (!obj.getClass().equals(ImageKindValue.class))
            {
                return false;
            }
            return mValue == ((ImageKindValue) obj).mValue;
        }

        @Override
        protected int computeHashCode()
        {
            return ImageKindValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly()
        {
            return new System_Drawing();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum()
        {
            return this.copy();
        }

        @Override
        public ValueType copyValue()
        {
            return this.copy();
        }

        public int mValue;
    }
}

/*
 * Translates mouse-button flags between a Java enum, a flags value wrapper named Underlying, and
 * the external com.belnevo.MouseButtons type. Each constant owns an Underlying holding its bit.
 * Underlying converts to and from ints, single constants and EnumSets by OR-ing and masking those
 * bits. Loading Underlying runs its static initializer, which registers the external type's
 * mapping to Underlying with TypeMapper. The nested Resolver turns external values into ints and
 * back by matching getUnderlyingValue.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.TypeMapper;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public enum MouseButtons {

    /**
     * Each value other than None is a distinct single bit, so OR-ed combinations decode back into
     * their members.
     */
    None(0x00000000),
    Left(0x00100000),
    Middle(0x00400000),
    Right(0x00200000);

    /**
     * fromButtons hands out this same object rather than a copy, so changing its mValue changes
     * the constant itself.
     */
    public final Underlying mUnderlyingValue;

    private MouseButtons(int value) {
        mUnderlyingValue = new Underlying(value);
    }

    public static class Underlying extends com.belnevo.sfxnet.System.Enum {

        public static final int None = (int) 0x00000000;

        public static final int Left = (int) 0x00100000;

        public static final int Middle = (int) 0x00400000;

        public static final int Right = (int) 0x00200000;

        public int mValue;

        static {
            Resolver.init();
        }

        public Underlying() {
            this(0);
        }

        public Underlying(int value) {
            mValue = value;
        }

        /**
         * Copies the constant's value into a new object instead of sharing the constant's
         * instance.
         */
        public Underlying(MouseButtons value) {
            copyFrom(value.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object value) {
            super._shallowCopyFrom(value);
            // value must be an Underlying; any other type fails the cast.
            mValue = ((Underlying) value).mValue;
            return this;
        }

        public Underlying copyFrom(Underlying value) {
            return ((Underlying) _shallowCopyFrom(value));
        }

        public Underlying clone6() {
            return ((Underlying) _memberwiseClone());
        }

        public static Underlying fromInt(int value) {
            return (new Underlying(value));
        }

        public static int toInt(Underlying value) {
            return (value.mValue);
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum value) {
            return toInt((Underlying) value);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object value) {
            return toInt((Underlying) value);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        public static Underlying fromButtons(MouseButtons value) {
            return value.mUnderlyingValue;
        }

        /**
         * Example: {Left, Middle} gives 0x00500000, and an empty set gives 0, which is None.
         */
        public static Underlying fromSet(EnumSet<MouseButtons> value) {
            int result = 0;
            for (MouseButtons member : value) {
                result |= member.mUnderlyingValue.mValue;
            }
            return (new Underlying(result));
        }

        /**
         * Only an exact match is found: 0 gives None, while a combination such as 0x00300000
         * throws IllegalArgumentException.
         */
        public static MouseButtons toButtons(Underlying value) {
            MouseButtons[] all = MouseButtons.values();
            for (MouseButtons X : all) {
                if (X.mUnderlyingValue.mValue == value.mValue) {
                    return X;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<MouseButtons> toSet(Underlying value) {
            MouseButtons[] all = MouseButtons.values();
            // Sorting puts constants in declaration order. None is 0, which always passes the mask
            // test, so None is added only when the value itself is 0. For example, 0x00300000 gives
            // {Left, Right}.
            Arrays.sort(all);

            EnumSet<MouseButtons> result = EnumSet.noneOf(MouseButtons.class);

            int remainder = value.mValue;

            for (MouseButtons next : all) {
                if ((next.mUnderlyingValue.mValue & remainder) == next.mUnderlyingValue.mValue
                        && (next.mUnderlyingValue.mValue != 0 || value.mValue == 0)) {
                    // Each matched bit is known to be set in remainder, so subtracting it clears
                    // just that bit. Bits that match no constant are left out of the result.
                    remainder -= next.mUnderlyingValue.mValue;
                    result.add(next);
                }
            }

            return result;
        }

        @Override
        public Enum<?> getEnumConstant() {
            // Throws IllegalArgumentException when this value combines several buttons; getFlags
            // handles combinations.
            return toButtons(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toSet(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object value) {
            if (value == null) {
                return false;
            }

            // The exact class must match, so subclass instances never compare equal. The hash
            // below uses the same class and value, keeping it consistent with equals.
            if (!value.getClass().equals(Underlying.class)) {
                return false;
            }

            return (mValue == ((Underlying) value).mValue);
        }

        @Override
        protected int computeHashCode() {
            return (Underlying.class.hashCode() + mValue);
        }

        public static Assembly GetAssembly() {
            return (new System_Windows_Forms());
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            // Both methods return a fresh clone, so callers can change their copy without touching
            // this value.
            return clone6();
        }

        @Override
        public ValueType copyValue() {
            return clone6();
        }

        public static class Resolver implements ObjectResolver {

            private static ObjectResolver instance = null;

            public static void init() {
                TypeMapper.register(com.belnevo.MouseButtons.class, Underlying.class);
            }

            /**
             * Turns an external value into its underlying int, boxed as an Integer. Null passes
             * through unchanged in both directions.
             */
            public static Object getNETObject(Object aValue) {
                if (aValue == null) {
                    return null;
                }

                return toUnderlying(aValue);
            }

            public static Object getAPIObject(Object aValue) {
                if (aValue == null) {
                    return null;
                }

                // Expects an Integer; any other type fails the cast with ClassCastException.
                return fromUnderlying((Integer) aValue);
            }

            @Override
            public Object getNetObject(Object aValue) {
                return (getNETObject(aValue));
            }

            @Override
            public Object getApiObject(Object aValue) {
                return (getAPIObject(aValue));
            }

            public static ObjectResolver getResolver() {
                if (instance == null) {
                    instance = new Resolver();
                }
                return instance;
            }

            public static com.belnevo.MouseButtons fromUnderlying(int aValue) {
                // Searches linearly for the constant whose underlying value matches exactly; an
                // unknown value throws IllegalArgumentException.
                for (com.belnevo.MouseButtons X : com.belnevo.MouseButtons.values()) {
                    if (X.getUnderlyingValue() == aValue) {
                        return X;
                    }
                }
                throw new IllegalArgumentException();
            }

            public static int toUnderlying(Object aValue) {
                com.belnevo.MouseButtons myValue = (com.belnevo.MouseButtons) aValue;
                return (myValue.getUnderlyingValue());
            }
        }
    }
}

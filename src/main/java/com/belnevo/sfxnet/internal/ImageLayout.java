/*
 * Non-flag enumeration of two image layouts, StretchImage as 1 and CenterImage as 3.
 * ImageLayoutValue is a mutable int box that converts between raw values, constants and EnumSets.
 * Each constant holds its own value object, and toEnum and toEnumSet scan ImageLayout.values()
 * comparing mValue. Equality and hashing depend only on mValue within the exact ImageLayoutValue
 * class. The default constructor gives 0, which matches neither constant.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ImageLayout {
    StretchImage(1),
    CenterImage(3);

    public final ImageLayoutValue mUnderlyingValue;

    private ImageLayout(int value) {
        this.mUnderlyingValue = new ImageLayoutValue(value);
    }

    public static class ImageLayoutValue extends com.belnevo.sfxnet.System.Enum {
        public static final int StretchImage = 1;
        public static final int CenterImage = 3;
        public int mValue;

        /**
         * Produces 0, which toEnum rejects and toEnumSet turns into an empty set.
         */
        public ImageLayoutValue() {
            this(0);
        }

        public ImageLayoutValue(int value) {
            this.mValue = value;
        }

        public ImageLayoutValue(ImageLayout layout) {
            this.assign(layout.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source) {
            super._shallowCopyFrom(source);
            ImageLayoutValue other = (ImageLayoutValue)source;
            this.mValue = other.mValue;
            return this;
        }

        public ImageLayoutValue assign(ImageLayoutValue source) {
            return (ImageLayoutValue)this._shallowCopyFrom(source);
        }

        public ImageLayoutValue copy() {
            return (ImageLayoutValue)this._memberwiseClone();
        }

        public static ImageLayoutValue fromInt(int value) {
            return new ImageLayoutValue(value);
        }

        public static int toInt(ImageLayoutValue value) {
            return value.mValue;
        }

        public static int intOfEnum(com.belnevo.sfxnet.System.Enum value) {
            return toInt((ImageLayoutValue)value);
        }

        public static int intOfObject(com.belnevo.sfxnet.System.Object value) {
            return toInt((ImageLayoutValue)value);
        }

        /**
         * Marks the type as a plain enumeration, although getFlags still decodes bits through
         * toEnumSet.
         */
        @Override
        public boolean isFlags() {
            return false;
        }

        public static ImageLayoutValue underlyingOf(ImageLayout layout) {
            return layout.mUnderlyingValue;
        }

        /**
         * ORs the members' values. Both constants together give 1|3 = 3, which toEnum reads as
         * CenterImage.
         */
        public static ImageLayoutValue fromSet(EnumSet<ImageLayout> set) {
            int value = 0;

            for (ImageLayout layout : set) {
                value |= layout.mUnderlyingValue.mValue;
            }

            return new ImageLayoutValue(value);
        }

        /**
         * Only 1 and 3 match. Any other value, including 0 or 2, throws IllegalArgumentException.
         */
        public static ImageLayout toEnum(ImageLayoutValue value) {
            for (ImageLayout layout : ImageLayout.values()) {
                if (layout.mUnderlyingValue.mValue == value.mValue) {
                    return layout;
                }
            }

            throw new IllegalArgumentException();
        }

        /**
         * Walks the constants in ordinal order, taking each one whose bits all remain and
         * subtracting those bits. For 3, StretchImage matches (1 & 3 == 1) and leaves 2.
         * CenterImage then fails (3 & 2 == 2, not 3), so the set is {StretchImage} even though
         * toEnum(3) gives CenterImage.
         */
        public static EnumSet<ImageLayout> toEnumSet(ImageLayoutValue value) {
            ImageLayout[] layouts = ImageLayout.values();
            Arrays.sort(layouts);
            EnumSet set = EnumSet.noneOf(ImageLayout.class);
            int remaining = value.mValue;

            for (ImageLayout layout : layouts) {
                if ((layout.mUnderlyingValue.mValue & remaining) == layout.mUnderlyingValue.mValue) {
                    remaining -= layout.mUnderlyingValue.mValue;
                    set.add(layout);
                }
            }

            return set;
        }

        @Override
        public java.lang.Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toEnumSet(this);
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object other) {
            // Only an object of exactly ImageLayoutValue can match, and then equal mValue means
            // equal. This agrees with computeHashCode, which adds mValue to the class hash.
            if (other == null) {
                return false;
            } else if (!other.getClass().equals(ImageLayoutValue.class)) {
                return false;
            } else {
                return this.mValue == ((ImageLayoutValue)other).mValue;
            }
        }

        @Override
        protected int computeHashCode() {
            return ImageLayoutValue.class.hashCode() + this.mValue;
        }

        public static Assembly GetAssembly() {
            return new System_Windows_Forms();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            // Returns a copy, so changing the result does not change this value.
            return this.copy();
        }

        @Override
        public ValueType copyValue() {
            return this.copy();
        }
    }
}

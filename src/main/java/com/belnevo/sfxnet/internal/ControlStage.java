/*
 * Names the seven lifecycle stages a control passes through, numbered 0 to 6 in order, and pairs
 * each with a ControlStageValue that carries the same number as a mutable int. ControlStageValue
 * converts between raw ints, single constants and EnumSets. toStage finds the constant with an
 * equal number, fromStages ORs numbers into one mask, and toStages splits a mask back into a set.
 * Equality and hashing depend only on the exact class and the number.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.Assemblies.System_Web;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum ControlStage {
    Constructed(0),
    FrameworkInitialized(1),
    ChildrenInitialized(2),
    Initialized(3),
    ViewStateLoaded(4),
    Loaded(5),
    PreRendered(6);

    /**
     * Each constant builds its own wrapper when the enum is loaded, so mUnderlyingValue is never
     * null.
     */
    private ControlStage(int value) {
        mUnderlyingValue = new ControlStageValue(value);
    }

    public final ControlStageValue mUnderlyingValue;

    public static class ControlStageValue extends com.belnevo.sfxnet.System.Enum {
        public static final int Constructed = 0;

        public static final int FrameworkInitialized = 1;

        public static final int ChildrenInitialized = 2;

        public static final int Initialized = 3;

        public static final int ViewStateLoaded = 4;

        public static final int Loaded = 5;

        public static final int PreRendered = 6;

        public static ControlStageValue fromInt(int value) {
            return new ControlStageValue(value);
        }

        public static int toInt(ControlStageValue value) {
            return value.mValue;
        }

        public static int toInt(com.belnevo.sfxnet.System.Enum value) {
            return ControlStageValue.toInt((ControlStageValue) value);
        }

        public static int toInt(com.belnevo.sfxnet.System.Object value) {
            return ControlStageValue.toInt((ControlStageValue) value);
        }

        @Override
        public Enum<?> getEnumConstant() {
            return ControlStageValue.toStage(this);
        }

        @Override
        public boolean isFlags() {
            return false;
        }

        @Override
        public EnumSet<?> getFlags() {
            return ControlStageValue.toStages(this);
        }

        public ControlStageValue() {
            this(0);
        }

        public ControlStageValue(int value) {
            mValue = value;
        }

        public ControlStageValue(ControlStage enumConstant) {
            copyFrom(enumConstant.mUnderlyingValue);
        }

        public int mValue;

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _this) {
            super._shallowCopyFrom(_this);
            mValue = ((ControlStageValue) _this).mValue;
            return this;
        }

        public ControlStageValue copyFrom(ControlStageValue other) {
            return (ControlStageValue) (this._shallowCopyFrom(other));
        }

        public ControlStageValue cloneValue() {
            return (ControlStageValue) (this._memberwiseClone());
        }

        /**
         * Returns the constant's own shared instance, not a copy, so changing its public mValue
         * changes the constant; the constructor taking a ControlStage copies the number into a new
         * object instead.
         */
        public static ControlStageValue fromStage(ControlStage enumConstant) {
            return enumConstant.mUnderlyingValue;
        }

        /**
         * Stages are combined by bitwise OR, so {FrameworkInitialized, ChildrenInitialized} gives
         * 1 | 2 = 3, and an empty set gives 0.
         */
        public static ControlStageValue fromStages(EnumSet<ControlStage> flags) {
            int mask = 0;
            for (ControlStage flag : flags) {
                mask |= flag.mUnderlyingValue.mValue;
            }
            return new ControlStageValue(mask);
        }

        /**
         * Searches all constants in turn; a number with no stage, such as 7 or -1, throws
         * IllegalArgumentException.
         */
        public static ControlStage toStage(ControlStageValue _this) {
            for (ControlStage stage : ControlStage.values()) {
                if (stage.mUnderlyingValue.mValue == _this.mValue) {
                    return stage;
                }
            }
            throw new IllegalArgumentException();
        }

        public static EnumSet<ControlStage> toStages(ControlStageValue _this) {
            ControlStage[] stages = ControlStage.values();
            Arrays.sort(stages);
            EnumSet<ControlStage> stages2 = EnumSet.noneOf(ControlStage.class);
            int value = _this.mValue;
            for (ControlStage stage : stages) {
                // A stage is taken when all of its bits remain in the value, and its number is
                // then subtracted, so Constructed (0) always matches. Tracing 3: Constructed is
                // added, FrameworkInitialized takes 1 leaving 2, ChildrenInitialized takes 2
                // leaving 0, and no later stage matches.
                if ((stage.mUnderlyingValue.mValue & value) == (stage.mUnderlyingValue.mValue)) {
                    value -= stage.mUnderlyingValue.mValue;
                    stages2.add(stage);
                }
            }
            return stages2;
        }

        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object obj) {
            if (obj == null) {
                return false;
            }
            // The exact class is compared, so a subclass instance never equals a
            // ControlStageValue, even with the same number.
            if (!obj.getClass().equals(ControlStageValue.class)) {
                return false;
            }
            return mValue == ((ControlStageValue) obj).mValue;
        }

        @Override
        protected int computeHashCode() {
            return ControlStageValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new System_Web();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return this.cloneValue();
        }

        @Override
        public ValueType copyValue() {
            return this.cloneValue();
        }
    }
}

/*
 * Maps three week-counting rules to the int codes 0, 1 and 2, and wraps each code in a mutable
 * value object built on the sfxnet Enum base. Each enum constant builds its own
 * CalendarWeekRuleValue when the enum initializes. fromEnum, toEnum, combine and toFlags convert
 * between constants, codes and EnumSets. WeekCalendar switches on the same int codes to pick its
 * minimal-days setting.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.util.Arrays;
import java.util.EnumSet;

public enum CalendarWeekRule {
    FirstDay(CalendarWeekRuleValue.FirstDay),
    FirstFullWeek(CalendarWeekRuleValue.FirstFullWeek),
    FirstFourDayWeek(CalendarWeekRuleValue.FirstFourDayWeek);

    public final CalendarWeekRuleValue mUnderlyingValue;

    /**
     * Runs once per constant during class initialization, so each constant holds its own value
     * object carrying its code.
     */
    CalendarWeekRule(int enumConst) {
        this.mUnderlyingValue = new CalendarWeekRuleValue(enumConst);
    }

    public static class CalendarWeekRuleValue extends com.belnevo.sfxnet.System.Enum {
        public static final int FirstDay = 0;
        public static final int FirstFullWeek = 1;
        public static final int FirstFourDayWeek = 2;

        public int mValue;

        public CalendarWeekRuleValue() {
            this(0);
        }

        public CalendarWeekRuleValue(int enum_value) {
            mValue = enum_value;
        }

        public CalendarWeekRuleValue(CalendarWeekRule other) {
            assign(other.mUnderlyingValue);
        }

        @Override
        public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object other) {
            // Base fields are copied first and then the code; the cast throws ClassCastException
            // if other is a different value type.
            super._shallowCopyFrom(other);
            mValue = ((CalendarWeekRuleValue)other).mValue;
            return this;
        }

        public CalendarWeekRuleValue assign(CalendarWeekRuleValue other) {
            return (CalendarWeekRuleValue)_shallowCopyFrom(other);
        }

        public CalendarWeekRuleValue copy() {
            return (CalendarWeekRuleValue)_memberwiseClone();
        }

        public static CalendarWeekRuleValue of(int enum_value) {
            return new CalendarWeekRuleValue(enum_value);
        }

        public static int getValue(CalendarWeekRuleValue this_) {
            return this_.mValue;
        }

        public static int getValue(com.belnevo.sfxnet.System.Enum this_) {
            return getValue((CalendarWeekRuleValue)this_);
        }

        public static int getValue(com.belnevo.sfxnet.System.Object this_) {
            return getValue((CalendarWeekRuleValue)this_);
        }

        @Override
        public boolean isFlags() {
            return true;
        }

        /**
         * Returns the constant's own instance rather than a new object, so every caller gets the
         * same value object.
         */
        public static CalendarWeekRuleValue fromEnum(CalendarWeekRule enum_const) {
            return enum_const.mUnderlyingValue;
        }

        /**
         * ORs the codes of every constant in the set. An empty set gives 0, while {FirstFullWeek,
         * FirstFourDayWeek} gives 1 | 2 = 3, which no constant has, so toEnum on that result
         * throws.
         */
        public static CalendarWeekRuleValue combine(EnumSet<CalendarWeekRule> flags) {
            int newValue = 0;
            for (CalendarWeekRule flag : flags) {
                newValue |= flag.mUnderlyingValue.mValue;
            }

            return new CalendarWeekRuleValue(newValue);
        }

        public static EnumSet<CalendarWeekRule> toFlags(CalendarWeekRuleValue this_) {
            CalendarWeekRule[] enumConsts = CalendarWeekRule.values();
            // Sorting enum constants orders them by ordinal, which is their declaration order.
            Arrays.sort(enumConsts);

            EnumSet<CalendarWeekRule> result = EnumSet.noneOf(CalendarWeekRule.class);

            int delta = this_.mValue;
            for (CalendarWeekRule enumConst : enumConsts) {
                // A constant is taken when all its bits remain in delta, and FirstDay's code 0
                // always passes. For value 2, FirstDay matches, FirstFullWeek is skipped (1 & 2 =
                // 0), and FirstFourDayWeek matches and brings delta to 0, giving {FirstDay,
                // FirstFourDayWeek}.
                if ((enumConst.mUnderlyingValue.mValue & delta) == enumConst.mUnderlyingValue.mValue) {
                    delta -= enumConst.mUnderlyingValue.mValue;
                    result.add(enumConst);
                }
            }

            return result;
        }

        /**
         * Needs an exact code match, so any code outside 0 to 2 ends in IllegalArgumentException.
         */
        public static CalendarWeekRule toEnum(CalendarWeekRuleValue this_) {
            for (CalendarWeekRule enumConst : CalendarWeekRule.values()) {
                if (enumConst.mUnderlyingValue.mValue == this_.mValue)
                    return enumConst;
            }

            throw new IllegalArgumentException();
        }

        @Override
        public Enum<?> getEnumConstant() {
            return toEnum(this);
        }

        @Override
        public EnumSet<?> getFlags() {
            return toFlags(this);
        }

        /**
         * Only an object of exactly this class with the same code counts as equal; subclasses and
         * null compare unequal.
         */
        @Override
        protected boolean equalsValue(com.belnevo.sfxnet.System.Object this_) {
            if (this_ == null)
                return false;

            if (!this_.getClass().equals(CalendarWeekRuleValue.class))
                return false;

            return mValue == ((CalendarWeekRuleValue)this_).mValue;
        }

        @Override
        protected int computeHashCode() {
            // Adding the code to the class hash gives equal values equal hashes.
            return CalendarWeekRuleValue.class.hashCode() + mValue;
        }

        public static Assembly GetAssembly() {
            return new com.belnevo.sfxnet.Assemblies.mscorlib();
        }

        @Override
        public com.belnevo.sfxnet.System.Enum getUnderlyingEnum() {
            return copy();
        }

        @Override
        public ValueType copyValue() {
            return copy();
        }
    }
}

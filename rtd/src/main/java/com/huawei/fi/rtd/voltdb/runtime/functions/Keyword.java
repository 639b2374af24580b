package com.huawei.fi.rtd.voltdb.runtime.functions;

import java.util.Locale;

/**
 * Enum type for keywords in select query.
 */
public enum Keyword {
    MICROSECOND,
    MILLISECOND,
    SECOND,
    MINUTE,
    HOUR,
    DAY,
    MONTH,
    QUARTER,
    YEAR,
    DOM,
    DOW,
    DOY,
    WEEK,
    WOY,
    WEEKDAY,
    LEADING,
    TRAILING,
    BOTH,
    NONE;

    /**
     * get keyword enum based on corresponding string.
     * @param key string type keyword
     * @return keyword
     */
    public static Keyword getKeyword(String key) {
        // Null or empty input maps to NONE instead of failing.
        if (key == null || key.isEmpty()) {
            return NONE;
        }

        // Locale.US keeps the uppercasing independent of the default locale. For example, a
        // Turkish default would change how "i" is uppercased.
        String newWord = key.toUpperCase(Locale.US);
        // These aliases are not constant names, so they must be matched before valueOf.
        if (newWord.equals("MILLIS")) {
            return MILLISECOND;
        }

        if (newWord.equals("MICROS")) {
            return MICROSECOND;
        }

        if (newWord.equals("DAY_OF_MONTH")) {
            return DOM;
        }

        if (newWord.equals("DAY_OF_WEEK")) {
            return DOW;
        }

        if (newWord.equals("DAY_OF_YEAR")) {
            return DOY;
        }


        try {
            return valueOf(newWord);
        } catch (IllegalArgumentException e) {
            // unknown keyword falls back to NONE
        }

        return NONE;
    }
}

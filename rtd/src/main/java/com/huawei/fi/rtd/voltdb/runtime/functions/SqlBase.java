package com.huawei.fi.rtd.voltdb.runtime.functions;

import com.huawei.fi.rtd.voltdb.runtime.util.Constants;

import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;

import org.voltdb.VoltProcedure.VoltAbortException;

/**
 * A base class of SQL comparision operations
 */
public class SqlBase {

    /**
     * The doule type min value.
     */
    public static final double FLOAT_MIN_VALUE = -1.7E308d;

    /**
     * One microsecond in nanoseconds.
     */
    protected static final long ONE_MICROSECOND_NANO = 1000L;

    /**
     * One millisecond in nanoseconds.
     */
    protected static final long ONE_MILLESECOND_NANO = 1000000L;

    /**
     * One millisecond in milliseconds.
     */
    protected static final long ONE_MILLESECOND_MILLE = 1L;

    /**
     * One second in milliseconds.
     */
    protected static final long ONE_SECOND_MILLE = 1000L;

    /**
     * One second in nanoseconds.
     */
    protected static final long ONE_SECOND_NANO = 1000000000L;

    /**
     * One minute in milliseconds.
     */
    protected static final long ONE_MINUTE_MILLE = 60 * ONE_SECOND_MILLE;

    /**
     * One hour in milliseconds.
     */
    protected static final long ONE_HOUR_MILLE = 60 * ONE_MINUTE_MILLE;

    /**
     * One day in milliseconds.
     */
    protected static final long ONE_DAY_MILLE = 24 * ONE_HOUR_MILLE;

    /**
     * One second in milliseconds expressed in BigDecimal.
     */
    protected static final BigDecimal ONE_SECOND_MILLE_BIGDECIMAL = new BigDecimal(ONE_SECOND_MILLE);

    /**
     * the decodeparameter length
     */
    protected static final int DECODE_PARMETER_LENGTH = 3;

    /**
     * VoltDB nanosecond max length.
     */
    protected static final int VOLTDB_NANO_MAX_LENGTH = 6;

    /**
     * Java nanosecond max length.
     */
    protected static final int JAVA_NANO_MAX_LENGTH = 9;

    /**
     * The const value 2.
     */
    protected static final int CONST_2 = 2;

    /**
     * The const value 3.
     */
    protected static final int CONST_3 = 3;

    /**
     * The const value 4.
     */
    protected static final int CONST_4 = 4;

    /**
     * Timestamp start year in epoch mode.
     */
    protected static final int ZERO_YEAR = 1970;

    /**
     * Format Timestamp.
     */
    protected static final ThreadLocal<DateTimeFormatter> TS_FORMATTER_LOCAL = new ThreadLocal<>();

    /**
     * Long type largest value expressed in BigDecimal.
     */
    protected static final BigDecimal LONG_MAX_BIGDECIMAL = new BigDecimal(String.valueOf(Long.MAX_VALUE));

    /**
     * Long type least value expressed in BigDecimal.
     */
    protected static final BigDecimal LONG_MIN_BIGDECIMAL = new BigDecimal(String.valueOf(Long.MIN_VALUE));

    /**
     * Double type largest value expressed in BigDecimal.
     */
    protected static final BigDecimal DOUBLE_MAX_BIGDECIMAL = new BigDecimal(String.valueOf(Double.MAX_VALUE));

    /**
     * Double type least value expressed in BigDecimal.
     */
    protected static final BigDecimal DOUBLE_MIN_BIGDECIMAL = new BigDecimal(String.valueOf(FLOAT_MIN_VALUE));

    /**
     * Decimal type largest value.
     */
    protected static final BigDecimal DECIMAL_MAX_BIGDECIMAL = new BigDecimal(
            "99999999999999999999999999.999999999999");

    /**
     * Decimal type least value.
     */
    protected static final BigDecimal DECIMAL_MIN_BIGDECIMAL = new BigDecimal(
            "-99999999999999999999999999.999999999999");

    /**
     * The default timezone.
     */
    protected static final ZoneOffset DEFAULT_TIMEZONE = ZoneOffset.UTC;

    /**
     * Timestamp to varchar max length.
     */
    protected static final Integer TS_VARCHAR_MAX_LENGTH = 26;

    /**
     * Timestamp without time length.
     */
    protected static final Integer TS_WITHOUT_TIME_LENGTH = 10;

    /**
     * Timestamp format year min length.
     */
    protected static final Integer FORMAT_YEAR_MIN_LENGTH = 4;

    /**
     * Timestamp foramt year max length.
     */
    protected static final Integer FORMAT_YEAR_MAX_LENGTH = 4;

    /**
     * Timestamp foramt month length.
     */
    protected static final Integer FORMAT_MONTH_LENGTH = 2;

    /**
     * Timestamp foramt day length.
     */
    protected static final Integer FORMAT_DAY_LENGTH = 2;

    /**
     * Timestamp foramt hour length.
     */
    protected static final Integer FORMAT_HOUR_LENGTH = 2;

    /**
     * Timestamp foramt minute length.
     */
    protected static final Integer FORMAT_MINUTE_LENGTH = 2;

    /**
     * Timestamp foramt second length.
     */
    protected static final Integer FORMAT_SECOND_LENGTH = 2;

    /**
     * Timestamp foramt nanosecond min length.
     */
    protected static final Integer FORMAT_NANO_MIN_LENGTH = 0;

    /**
     * Timestamp foramt nanosecond max length.
     */
    protected static final Integer FORMAT_NANO_MAX_LENGTH = 9;

    /**
     * Quarter month.
     */
    protected static final Integer QUARTER_MONTH = 3;

    /**
     * Least days of week.
     */
    protected static final int LEAST_DAYS_WEEK = 4;

    /**
     * The default charset.
     */
    protected static final Charset DEFAULT_CHARSET = Charset.forName("UTF-8");

    /**
     * We using the String " " value.
     */
    protected static final String SPACE_STRING = " ";

    /**
     * The max position length of currency formatting.
     */
    protected static final int FORMATCURRENCY_POSITION_MAX_LENGTH = 12;

    /**
     * The min position length of currency formatting.
     */
    protected static final int FORMATCURRENCY_POSITION_MIN_LENGTH = -26;

    /**
     * the equality is determined by the number of significant digits
     */
    protected static final double EPSILON = 1e-17d;

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double l, Long r) {
        // If either side is NULL the result is the shared NULL boolean from Constants, not false,
        // which keeps SQL three-valued logic. Every comparison overload that actually compares
        // follows this rule.
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The Long is converted to a double before comparing. Magnitudes above 2^53 are rounded,
        // so 9007199254740993 compares as 9007199254740992.0. Double.compareTo puts NaN above
        // every value, including positive infinity, so gt(NaN, any Long) is true. It also puts
        // -0.0 below 0.0.
        return l.compareTo(r.doubleValue()) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // This uses Double.compareTo, not the primitive '>'. NaN counts as equal to NaN and
        // greater than everything else, and 0.0 is greater than -0.0. Example: gt(0.0, -0.0) is
        // true, and gt(NaN, 1.0) is true.
        return l.compareTo(r) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // BigDecimal.valueOf(double) goes through Double.toString, so 0.1 becomes exactly 0.1 and
        // not its longer binary expansion. A NaN or infinite left side throws
        // NumberFormatException from BigDecimal, not a VoltAbortException.
        return BigDecimal.valueOf(l).compareTo(r) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double l, String r) {
        // Incompatible pairs abort without a null check, so the statement aborts even when one
        // side is NULL, instead of yielding the NULL boolean.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // BigDecimal.compareTo ignores scale, so 2.00 against a Byte 2 compares equal and the
        // result is false.
        return l.compareTo(BigDecimal.valueOf(r)) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // BigDecimal.valueOf on the right side throws NumberFormatException when r is NaN or
        // infinite, before any comparison happens.
        return l.compareTo(BigDecimal.valueOf(r)) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The comparison is by numeric value, not by equals(), so 1.0 and 1.00 tie and gt returns
        // false.
        return l.compareTo(r) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, String r) {
        // Decimal against string has no implicit conversion here. The call always aborts, whatever
        // the values.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(BigDecimal l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, Byte r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // This is a lexicographic order by UTF-16 code unit: case-sensitive and with no locale
        // collation. Example: "B" is less than "a" because 66 < 97, and "10" is less than "9".
        return l.compareTo(r) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(String l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The string side goes through the same strict cast as strAsTS. A malformed string aborts
        // the call rather than yielding false. A date-only string means midnight, so against a
        // timestamp at noon on the same day the result is false.
        return strAsTS(l).compareTo(r) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, Byte r) {
        // A timestamp is never compared with a number here. The call aborts even when the
        // timestamp is NULL.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Here the right string is parsed, with the same rules and abort behaviour as the
        // left-string overload.
        return l.compareTo(strAsTS(r)) > 0;
    }

    // 大于 : ">"
    /**
     * Gt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Timestamp l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Timestamp.compareTo compares the nanosecond part too, so two values in the same
        // millisecond can still differ.
        return l.compareTo(r) > 0;
    }

    // 大于等于 : ">="
    /**
     * Ge
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Byte.compareTo is exact for the whole byte range, so no widening is needed here.
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * Ge
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The Byte is widened to Short and boxed, because Short.compareTo only takes a Short.
        // Widening a byte is always exact.
        return ((Short) l.shortValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left byte side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The Byte is widened to Integer, so the comparison is exact for every pair of values.
        return ((Integer) l.intValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left byte side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Widening to Long is exact, so extreme Long values still compare correctly.
        return ((Long) l.longValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left byte side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Double.compareTo is used, so a NaN right side counts as greater than every byte: ge(5,
        // NaN) is false.
        return ((Double) l.doubleValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left byte side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // BigDecimal.valueOf takes the byte as a long, so the left side is exact. The comparison
        // is by value, ignoring the scale of r.
        return BigDecimal.valueOf(l).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left byte side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, String r) {
        // A byte never compares with a string here. The call aborts even when either side is NULL.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left byte side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Byte l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The right Byte is widened to Short before boxing, so compareTo sees two Shorts.
        return l.compareTo((Short) r.shortValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Integer) l.intValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Double) l.doubleValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Short l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Integer) r.intValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Integer) r.intValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Double) l.doubleValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Integer l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The Long is converted to a double, which rounds magnitudes above 2^53. Example:
        // 9007199254740993 compares equal to 9007199254740992.0, so ge returns true.
        return ((Double) l.doubleValue()).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Long l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Double.compareTo treats NaN as the largest value, so ge(NaN, any byte) is true. Plain
        // '>=' would give false.
        return l.compareTo((Double) r.doubleValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // NaN against NaN gives 0 from compareTo, so ge(NaN, NaN) is true. This differs from
        // primitive comparison.
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The left double becomes a BigDecimal via its decimal string, so 0.1 against a decimal
        // 0.1 ties and ge is true. A NaN or infinite left side throws NumberFormatException.
        return BigDecimal.valueOf(l).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Double l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The right double is converted via its decimal string. If r is NaN or infinite,
        // NumberFormatException escapes here.
        return l.compareTo(BigDecimal.valueOf(r)) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Scale is ignored, so 5.0 >= 5.000 holds.
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(BigDecimal l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, Byte r) {
        // A string is never compared with a number here. The call aborts before any NULL handling.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The order is by code unit, as in gt: "apple" >= "Zebra" is true, because 'a' (97) sorts
        // after 'Z' (90).
        return l.compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(String l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // A string that does not match the strict timestamp layout aborts the call instead of
        // producing a result.
        return strAsTS(l).compareTo(r) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, Byte r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The right string is cast with strAsTS. A date-only value compares as midnight, so any
        // later time on that day is >= it.
        return l.compareTo(strAsTS(r)) >= 0;
    }

    // 大于等于 : ">="
    /**
     * ge
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "greaterOrEquals", keyword = Keyword.NONE)
    public static Boolean ge(Timestamp l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Equal instants with equal nanos give 0, so ge is true. Nanos are part of the ordering.
        return l.compareTo(r) >= 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Byte.compareTo gives a negative result exactly when l < r, for the whole -128..127
        // range.
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Short) l.shortValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Integer) l.intValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The byte is widened to double, which is exact. A NaN right side counts as greatest, so
        // lt(b, NaN) is true.
        return ((Double) l.doubleValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, String r) {
        // The call aborts for this type pair regardless of NULL.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Byte l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Short) r.shortValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Integer) l.intValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Double) l.doubleValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Short l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Integer) r.intValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Integer) r.intValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Double) l.doubleValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Integer l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The Long is rounded to a double above 2^53 in magnitude. Two values that differ only
        // past that precision can therefore compare as equal, making lt false.
        return ((Double) l.doubleValue()).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Long l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // NaN is greater than all doubles under compareTo: lt(1.0, NaN) is true and lt(NaN, NaN)
        // is false. -0.0 is less than 0.0.
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // BigDecimal.valueOf throws NumberFormatException for a NaN or infinite left side.
        return BigDecimal.valueOf(l).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Double l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // A NaN or infinite right side throws NumberFormatException during conversion, before the
        // comparison.
        return l.compareTo(BigDecimal.valueOf(r)) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Numeric order only: 1.50 < 1.5 is false because the two tie.
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(BigDecimal l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, Byte r) {
        // The call aborts for this pair, even when the string is NULL.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The order is case-sensitive code-unit order, so "Z" < "a" is true and "9" < "10" is
        // false.
        return l.compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(String l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The left string is cast first. A malformed string aborts the call rather than giving
        // false.
        return strAsTS(l).compareTo(r) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, Byte r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The right string is parsed strictly. Only the year-month-day date-only form or the full
        // time form with an optional fraction is accepted.
        return l.compareTo(strAsTS(r)) < 0;
    }

    // 小于 : "<"
    /**
     * Lt
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "less", keyword = Keyword.NONE)
    public static Boolean lt(Timestamp l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The nanosecond part takes part in the comparison, so l is less than r even when the two
        // differ only below a millisecond.
        return l.compareTo(r) < 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Equal bytes give 0, so le holds for ties.
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Short) l.shortValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Integer) l.intValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // A NaN right side is greatest under Double.compareTo, so le(b, NaN) is true.
        return ((Double) l.doubleValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Byte side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Byte l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Short) r.shortValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Exact comparison within the short range. No widening is needed when both sides are
        // Short.
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Integer) l.intValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Double) l.doubleValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Short side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Short l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Integer) r.intValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * Le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Integer) r.intValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Long) l.longValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return ((Double) l.doubleValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Integer side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Integer l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Long) r.longValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The Long is converted to a double first, so precision beyond 2^53 is lost. Example:
        // le(9007199254740993, 9007199254740992.0) is true.
        return ((Double) l.doubleValue()).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return BigDecimal.valueOf(l).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * Le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Long side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Long l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // le(NaN, any byte) is false, because NaN sorts above every finite double under compareTo.
        return l.compareTo((Double) r.doubleValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo((Double) r.doubleValue()) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // le(NaN, NaN) is true and le(0.0, -0.0) is false, following Double.compareTo rather than
        // '<='.
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The conversion goes through Double.toString. NaN or infinity on the left throws
        // NumberFormatException.
        return BigDecimal.valueOf(l).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Double side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Double l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, Byte r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, Short r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, Integer r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, Long r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        return l.compareTo(BigDecimal.valueOf(r)) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, Double r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The right Double is converted to BigDecimal. It must be finite, or NumberFormatException
        // is thrown.
        return l.compareTo(BigDecimal.valueOf(r)) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, BigDecimal r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Values equal in number but with different scale tie, so le returns true.
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, String r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left BigDecimal side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(BigDecimal l, Timestamp r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, Byte r) {
        // A string never compares with a number here. The call always aborts.
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Ties and prefixes count as less or equal: "ab" <= "abc" is true, and "abc" <= "abc" is
        // true.
        return l.compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left String side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(String l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The left string must match the strict cast layout, or the call aborts. A date-only
        // string is read as midnight.
        return strAsTS(l).compareTo(r) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Byte side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, Byte r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Short side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, Short r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Integer side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, Integer r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Long side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, Long r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Double side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, Double r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right BigDecimal side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, BigDecimal r) {
        throw new VoltAbortException("Incompatible data types in combination.");
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right String side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, String r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // The right string is parsed as a UTC wall time with up to nine fraction digits. Malformed
        // text aborts.
        return l.compareTo(strAsTS(r)) <= 0;
    }

    // 小于等于: "<="
    /**
     * le
     *
     * @param l
     *            the left Timestamp side
     * @param r
     *            the right Timestamp side
     * @return the result of a Boolean
     */
    @VoltFuncAnnotation(voltName = "lessOrEquals", keyword = Keyword.NONE)
    public static Boolean le(Timestamp l, Timestamp r) {
        if (l == null || r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }
        // Equal millisecond and nanosecond parts give 0, so le is true for identical timestamps.
        return l.compareTo(r) <= 0;
    }

    // 加法:"+"
    /**
     * plus
     *
     * @param a
     *            the left Byte side
     * @param b
     *            the right Byte side
     * @return the result of a Byte
     */
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Byte plus(Byte a, Byte b) {
        // NULL arithmetic yields null here, not the boolean NULL constant used by the comparisons.
        if (a == null || b == null) {
            return null;
        }
        // The sum is formed in int, so two bytes cannot wrap before the range check. Example: 100
        // + 100 = 200, which crTI rejects instead of it becoming -56 after a byte cast.
        Integer res = a.byteValue() + (int) b;
        // The result type is Byte, so the sum must fit tinyint even though both inputs already
        // did.
        crTI(res);
        // This narrowing cast is exact, because crTI has just limited res to -128..127.
        return (byte) res.intValue();
    }

    // 加法:"+"
    /**
     * plus
     *
     * @param a
     *            the left Byte side
     * @param b
     *            the right Short side
     * @return the result of a Short
     */
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Short plus(Byte a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is added in int. Example: 100 + 32700 = 32800, which csSI rejects rather than
        // letting the short cast wrap it to -32736.
        Integer res = a.byteValue() + (int) b;
        csSI(res);
        // This cast is exact after csSI, which limits res to -32768..32767.
        return (short) res.intValue();
    }

    // 加法:"+"
    /**
     * plus
     *
     * @param a
     *            the left Byte side
     * @param b
     *            the right Integer side
     * @return the result of a Integer
     */
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Integer plus(Byte a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The sum is formed in long, so it cannot wrap before the range check.
        Long res = a.byteValue() + (long) b;
        // The sum is checked against the integer bounds before it is returned as an Integer.
        crI(res);
        return res.intValue();
    }

    /**
     * Check if data exceeds bounds
     *
     * @param a
     *            the data Type Number
     */
    public static void crTI(Number a) {
        // A null value has nothing to range-check and passes silently.
        if (a == null) {
            return;
        }
        // Both bounds are inclusive: -128 and 127 pass, 128 and -129 abort. longValue truncates a
        // fractional Number toward zero, so a Double of 127.9 is checked as 127 and passes.
        if (a.longValue() > 127 || a.longValue() < -128) {
            throw new VoltAbortException("Numeric value out of range for tinyint.");
        }
    }

    /**
     * Check if data exceeds bounds
     *
     * @param a
     *            the data Type Number
     */
    public static void csSI(Number a) {
        if (a == null) {
            return;
        }
        // Both bounds are inclusive: -32768 and 32767 pass. The check uses longValue, which
        // truncates fractional Numbers toward zero before comparing.
        if (a.longValue() > 32767 || a.longValue() < -32768) {
            throw new VoltAbortException("Numeric value out of range for smallint.");
        }
    }

    /**
     * Check if data exceeds bounds
     *
     * @param a
     *            the data Type Number
     */
    public static void crI(Number a) {
        if (a == null) {
            return;
        }
        // The bounds are the int limits written as doubles, and both are exact in a double.
        // Example: a Long 2147483648 aborts and 2147483647 passes. The comparison uses
        // doubleValue, so a fractional value such as 2147483647.5 aborts.
        if (a.doubleValue() > 2.147483647E09 || a.doubleValue() < -2.147483648E09) {
            throw new VoltAbortException("Numeric value out of range for integer.");
        }
    }

    /**
     * String to Timestamp.
     *
     * @param v
     *            the source timestamp string
     * @return the result of a Timestamp
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Timestamp strAsTS(String v) {
        // SQL NULL in gives NULL out. The comparison overloads check for null before calling, so
        // this branch serves other callers of the cast.
        if (v == null) {
            return null;
        }
        // An empty string is a format error, not SQL NULL. It aborts before any formatter is built
        // or looked up.
        if (v.isEmpty()) {
            throw new VoltAbortException("Invalid datetime format for cast");
        }
        // Each thread builds its formatter once, on its first call, and reuses it on later calls.
        // Nothing here removes it, so it lives as long as the thread. createDTFormatter is the
        // only place the layout is defined.
        if (TS_FORMATTER_LOCAL.get() == null) {
            DateTimeFormatter formatter = createDTFormatter();
            TS_FORMATTER_LOCAL.set(formatter);
        }
        String t = v;
        // A value exactly ten characters long is taken as a bare year-month-day date and gets
        // midnight appended. Any other ten-character text also gets the suffix, but it still fails
        // in the parse below. Strings of other lengths must carry the full time part themselves.
        if (v.length() == TS_WITHOUT_TIME_LENGTH) {
            t = v + " 00:00:00";
        }
        try {
            // The parse must consume the whole string, so trailing text after the seconds or
            // fraction fails. Out-of-range values such as month 13, hour 24 or day 30 of February
            // fail under the strict resolver, rather than rolling over to a nearby date.
            LocalDateTime localDateTime = LocalDateTime.parse(t, TS_FORMATTER_LOCAL.get());
            // The parsed wall-clock time is read as UTC, never the JVM default zone. Whole seconds
            // times 1000 leaves a zero millisecond part, so the setNanos call below can set the
            // whole fraction without counting it twice. Example: a value ending in
            // 12:00:00.123456789 gets millis ending in 000 and nanos 123456789. A year of at most
            // 9999 keeps seconds times 1000 near 2.5E14, far inside the long range.
            Timestamp nt = new Timestamp(localDateTime.toEpochSecond(DEFAULT_TIMEZONE) * ONE_SECOND_MILLE);
            // This step is needed because the Timestamp constructor only takes milliseconds.
            // Without it, any fraction in the string would be dropped. The range is 0 to 999999999
            // nanos. A string with no fraction gives 0.
            nt.setNanos(localDateTime.getNano());
            return nt;
        } catch (DateTimeParseException e) {
            // Every parse failure, including values the strict resolver rejects, becomes the same
            // abort. The detail of the parse exception is not carried into the message.
            throw new VoltAbortException("Invalid parameter in to_timestamp function");
        }
    }

    /**
     * Init timestamp formatter
     *
     * @return the result of DateTimeFormatter
     */
    private static DateTimeFormatter createDTFormatter() {
        // The layout accepted is: exactly four year digits with no sign, then two digits each for
        // month, day, hour, minute and second, joined by '-', a single space and ':'. After that
        // comes an optional part: a '.' followed by up to nine fraction digits. A one-digit month
        // or day, a 'T' separator or more than nine fraction digits fail. The optional section is
        // never closed explicitly; toFormatter closes it.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder().parseCaseInsensitive()
                .appendValue(ChronoField.YEAR, FORMAT_YEAR_MIN_LENGTH, FORMAT_YEAR_MAX_LENGTH, SignStyle.NEVER)
                .appendLiteral('-')
                .appendValue(ChronoField.MONTH_OF_YEAR, FORMAT_MONTH_LENGTH).appendLiteral('-')
                .appendValue(ChronoField.DAY_OF_MONTH, FORMAT_DAY_LENGTH)
                .appendLiteral(' ').appendValue(ChronoField.HOUR_OF_DAY, FORMAT_HOUR_LENGTH)
                .appendLiteral(':').appendValue(ChronoField.MINUTE_OF_HOUR, FORMAT_MINUTE_LENGTH).appendLiteral(':')
                .appendValue(ChronoField.SECOND_OF_MINUTE, FORMAT_SECOND_LENGTH)
                .optionalStart()
                .appendFraction(ChronoField.NANO_OF_SECOND, FORMAT_NANO_MIN_LENGTH, FORMAT_NANO_MAX_LENGTH, true)
                .toFormatter(Locale.US);
        // STRICT is what turns invalid calendar dates into parse errors. The default SMART style
        // would move day 31 of a 30-day month to day 30 instead. Strict parsing works here only
        // because the year is ChronoField.YEAR. A year-of-era field would make every strict parse
        // fail for lack of an era.
        formatter = formatter.withResolverStyle(ResolverStyle.STRICT);
        // The override zone does not shift the wall time parsed into a LocalDateTime. The UTC
        // conversion that decides the instant is the one strAsTS applies through DEFAULT_TIMEZONE.
        formatter = formatter.withZone(DEFAULT_TIMEZONE);
        return formatter;
    }
}

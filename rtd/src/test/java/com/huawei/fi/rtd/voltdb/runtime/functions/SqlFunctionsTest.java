/*
 * Checks the Java functions that carry VoltDB SQL semantics into generated procedures. SqlFuncs
 * covers arithmetic, comparisons, casts, strings, numbers and timestamps; LogicalFunctions and
 * BoolTaskFuncs cover lazy three-valued logic; MathFunctions covers trigonometry and GeoFunctions
 * covers points and polygons. Each check calls a static function with literals and compares the
 * result with a worked value. Nulls are tested both as Java null and as VoltDB's in-band null
 * values of each type. Errors are tested as VoltAbortException, or as ArithmeticException for
 * division by zero.
 */
package com.huawei.fi.rtd.voltdb.runtime.functions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.fi.rtd.voltdb.runtime.type.GeographyPoint;
import com.huawei.fi.rtd.voltdb.runtime.type.GeographyPolygon;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.voltdb.VoltProcedure.VoltAbortException;

class SqlFunctionsTest {
    /**
     * A Thursday on February 29 with microseconds, so extraction, day-of-year and year arithmetic
     * meet the leap-day edge and sub-millisecond digits.
     */
    private static final Timestamp LEAP_DAY = Timestamp.valueOf("2024-02-29 13:45:30.123456");

    @Test
    void arithmeticWidensToTheWiderOperand() {
        // The result type follows the wider operand: short + byte gives Short, long − double gives
        // Double, and int × BigDecimal gives BigDecimal.
        assertEquals(Short.valueOf((short) 7), SqlFuncs.plus((short) 3, (byte) 4));
        assertEquals(Double.valueOf(4.5), SqlFuncs.minus(5L, 0.5));
        assertEquals(new BigDecimal("9.0"), SqlFuncs.multiply(6, new BigDecimal("1.5")));
        // Integer division truncates toward zero (−7 / 2 = −3, not −4), and decimal division keeps
        // twelve places, so 1 / 3 gives 0.333333333333.
        assertEquals(Integer.valueOf(-3), SqlFuncs.div(-7, 2));
        assertEquals(new BigDecimal("0.333333333333"), SqlFuncs.div(new BigDecimal("1"), new BigDecimal("3")));
        assertEquals(new BigDecimal("0.125000000000"), SqlFuncs.div((byte) 1, new BigDecimal("8")));
        // mod takes the sign of the dividend: −7 mod 3 = −1.
        assertEquals(Integer.valueOf(-1), SqlFuncs.mod(-7, 3));
        assertNull(SqlFuncs.plus((Long) null, 1L));
        // 100 × 3 = 300 is outside the byte range −128..127, so the call aborts instead of
        // wrapping. Int overflow aborts whichever side the narrow operand is on, and so does a
        // string operand.
        assertThrows(VoltAbortException.class, () -> SqlFuncs.multiply((byte) 100, (byte) 3));
        assertThrows(VoltAbortException.class, () -> SqlFuncs.plus((byte) 1, Integer.MAX_VALUE));
        assertThrows(VoltAbortException.class, () -> SqlFuncs.plus(Integer.MAX_VALUE, (byte) 1));
        assertThrows(VoltAbortException.class, () -> SqlFuncs.plus(1L, "1"));
    }

    @Test
    void comparisonsCastsAndConditionals() {
        // Comparisons widen across numeric types, compare decimals by value so 2.50 equals 2.5,
        // compare strings lexically and read a string as a timestamp.
        assertTrue(SqlFuncs.lt(2, 2.5));
        assertTrue(SqlFuncs.eq(new BigDecimal("2.50"), new BigDecimal("2.5")));
        assertTrue(SqlFuncs.gt("abd", "abc"));
        assertTrue(SqlFuncs.le(Timestamp.valueOf("2024-01-01 00:00:00.000001"), LEAP_DAY));
        assertTrue(SqlFuncs.ge(LEAP_DAY, "2024-02-29 13:45:30"));
        assertNull(SqlFuncs.eq((Integer) null, 1));
        // Comparing a long with a string aborts, as arithmetic does.
        assertThrows(VoltAbortException.class, () -> SqlFuncs.lt(1L, "1"));

        // The BIGINT cast drops the fraction, so "12.9" gives 12, and a date-only string becomes
        // midnight.
        assertEquals(Long.valueOf(12), SqlFuncs.strAsBI("12.9"));
        assertEquals("2024-02-29 13:45:30.123456", SqlFuncs.tsAsStr(LEAP_DAY));
        assertEquals(Timestamp.valueOf("2024-02-29 00:00:00"), SqlFuncs.strAsTS("2024-02-29"));
        // −128, Integer.MIN_VALUE and −1.7E308 are VoltDB's null values for TINYINT, INTEGER and
        // FLOAT, so they read as null, while 0L is an ordinary BIGINT.
        assertNull(SqlFuncs.numAsTI(-128));
        assertNull(SqlFuncs.nullIfI(Integer.MIN_VALUE));
        assertTrue(SqlFuncs.isNullF(-1.7E308));
        assertFalse(SqlFuncs.isNullBI(0L));

        // decode takes search and result pairs plus an optional trailing default; with no match
        // and no default it gives null.
        assertEquals(Integer.valueOf(2), SqlFuncs.coalesce(null, 2, 3));
        assertEquals("b", SqlFuncs.decode(2, 1, "a", 2, "b", "z"));
        assertEquals("z", SqlFuncs.decode(3, 1, "a", 2, "b", "z"));
        assertNull(SqlFuncs.decode(3, 1, "a", 2, "b"));
        // inI matches across widths, so 3 equals 3L; a null in the list does not make inS match.
        assertTrue(SqlFuncs.inI(3, 1, 3L));
        assertFalse(SqlFuncs.inS("b", "a", null));
        // % matches any run of characters and _ exactly one.
        assertTrue(SqlFuncs.like("hello", "h%l_o"));
    }

    @Test
    void stringNumericAndDateFunctions() throws Exception {
        // Positions start at 1: "hello" from 2 for 3 characters gives "ell".
        assertEquals("ell", SqlFuncs.subStrWithLen("hello", 2, 3));
        assertEquals("hi  ", SqlFuncs.ltrim("  hi  "));
        assertEquals("hi", SqlFuncs.trim("x", "xxhixx"));
        assertEquals("bANANa", SqlFuncs.replace("banana", "an", "AN"));
        // Without a length, overlay replaces as many characters as the replacement has, so "el"
        // becomes "XY"; with length 1 only "e" is replaced.
        assertEquals("hXYlo", SqlFuncs.overlay("hello", "XY", 2));
        assertEquals("hXYllo", SqlFuncs.overlay("hello", "XY", 2, 1));
        assertEquals(Long.valueOf(4), SqlFuncs.position("lo", "hello"));
        // Flag "i" makes "b" match "B" at position 2; with "c" the match is case-sensitive and no
        // match gives 0.
        assertEquals(Long.valueOf(2), SqlFuncs.regPos("ABC", "b", "i"));
        assertEquals(Long.valueOf(0), SqlFuncs.regPos("ABC", "b", "c"));
        // Rounds to the given number of places and groups thousands; −2 places rounds to hundreds,
        // so 1234.5 gives 1,200.
        assertEquals("-1,234,567.89", SqlFuncs.formatCurrency(new BigDecimal("-1234567.891"), 2));
        assertEquals("1,200", SqlFuncs.formatCurrency(new BigDecimal("1234.5"), -2));
        // charLen counts characters, so é counts once; octetLen(null) returns Long.MIN_VALUE, the
        // BIGINT null value, rather than Java null.
        assertEquals(Long.valueOf(5), SqlFuncs.charLen("héllo"));
        assertEquals(Long.valueOf(Long.MIN_VALUE), SqlFuncs.octetLen(null));

        // Long.MIN_VALUE is the BIGINT null, so abs and bitand give null; rounding goes half away
        // from zero, so −1.25 becomes −1.3.
        assertNull(SqlFuncs.absL(Long.MIN_VALUE));
        assertEquals(new BigDecimal("-1.3"), SqlFuncs.roundBD(new BigDecimal("-1.25"), 1));
        assertEquals(Double.valueOf(1024), SqlFuncs.power(2.0, 10.0));
        assertEquals(Double.valueOf(4), SqlFuncs.sqrt(16.0));
        assertEquals(Double.valueOf(3), SqlFuncs.log10(1000.0));
        assertEquals(1.0, SqlFuncs.ln(Math.E), 1e-15);
        assertNull(SqlFuncs.bitand(Long.MIN_VALUE, 1L));

        // For the leap day: quarter 1 and day 60 (31 + 29). Day-of-week 5 counts Sunday as 1,
        // weekday 3 counts Monday as 0, and the week number is 9.
        assertEquals(Byte.valueOf((byte) 1), SqlFuncs.extractQ(LEAP_DAY));
        assertEquals(Short.valueOf((short) 60), SqlFuncs.extractDOY(LEAP_DAY));
        assertEquals(Byte.valueOf((byte) 5), SqlFuncs.extractDOW(LEAP_DAY));
        assertEquals(Byte.valueOf((byte) 3), SqlFuncs.extractWD(LEAP_DAY));
        assertEquals(Byte.valueOf((byte) 9), SqlFuncs.week(LEAP_DAY));
        assertEquals(new BigDecimal("30.123456"), SqlFuncs.extractSec(LEAP_DAY));
        // One year after February 29 falls back to February 28, 2025; one quarter earlier is three
        // months back, November 29; one microsecond changes the last digit.
        assertEquals(Timestamp.valueOf("2025-02-28 13:45:30.123456"), SqlFuncs.dateAddY(1, LEAP_DAY));
        assertEquals(Timestamp.valueOf("2023-11-29 13:45:30.123456"), SqlFuncs.dateMinusQ(1, LEAP_DAY));
        assertEquals(Timestamp.valueOf("2024-02-29 13:45:30.123457"), SqlFuncs.dateAddMic(1, LEAP_DAY));
        // Half a second before the epoch is −500 ms; 86401000001 µs is 86400 s (one day) + 1 s + 1
        // µs.
        assertEquals(Long.valueOf(-500), SqlFuncs.sinceEpochMS(Timestamp.valueOf("1969-12-31 23:59:59.5")));
        assertEquals(Timestamp.valueOf("1970-01-02 00:00:01.000001"), SqlFuncs.toTSFromMicro(86401000001L));
        // Truncating December 31 to the quarter gives October 1, and truncating to milliseconds
        // drops the digits 456.
        assertEquals(Timestamp.valueOf("2024-10-01 00:00:00"), SqlFuncs.truncateQ(Timestamp.valueOf("2024-12-31 10:00:00")));
        assertEquals(Timestamp.valueOf("2024-02-29 13:45:30.123"), SqlFuncs.truncateMs(LEAP_DAY));

        // Finds the method whose VoltFuncAnnotation has voltName "quarter", checking that the SQL
        // name reaches the same function (July gives 3).
        Method quarter = null;
        for (Method method : SqlFuncs.class.getMethods()) {
            VoltFuncAnnotation function = method.getAnnotation(VoltFuncAnnotation.class);
            if (function != null && function.voltName().equals("quarter")) {
                quarter = method;
            }
        }
        assertEquals(Byte.valueOf((byte) 3), quarter.invoke(null, Timestamp.valueOf("2024-07-01 10:00:00")));
    }

    private static BoolTask task(Boolean value) {
        return () -> value;
    }

    @Test
    void threeValuedLogicEvaluatesLazily() {
        // Fails if evaluated, so using it as the second operand proves that the first alone
        // decided the result.
        BoolTask unreachable = () -> {
            throw new AssertionError("evaluated");
        };
        assertFalse(LogicalFunctions.logicalAnd(task(false), unreachable));
        assertTrue(LogicalFunctions.logicalOr(task(true), unreachable));
        // Null AND true is null but null AND false is false; null OR true is true but false OR
        // null is null; NOT null stays null.
        assertNull(LogicalFunctions.logicalAnd(task(null), task(true)));
        assertFalse(LogicalFunctions.logicalAnd(task(null), task(false)));
        assertTrue(LogicalFunctions.logicalOr(task(null), task(true)));
        assertNull(LogicalFunctions.logicalOr(task(false), task(null)));
        assertNull(LogicalFunctions.logicalNot(task(null)));
        assertFalse(LogicalFunctions.logicalNot(task(true)));

        // Builds 5 >= 1 AND 5 < 5.5 from mixed numeric types without evaluating it; test() runs
        // it.
        BoolTask inRange = BoolTaskFuncs.bolTaskForlogicalAnd(
                BoolTaskFuncs.bolTaskForge(5L, 1), BoolTaskFuncs.bolTaskForlt(5L, new BigDecimal("5.5")));
        assertTrue(inRange.test());
        assertNull(BoolTaskFuncs.bolTaskForeq((Long) null, 5).test());
    }

    @Test
    void trigonometryPassesTheFloatNull() {
        assertEquals(0.0, MathFunctions.sin(0.0));
        assertEquals(1.0, MathFunctions.cos(0.0));
        assertEquals(1.0, MathFunctions.tan(Math.PI / 4), 1e-15);
        assertEquals(1.0, MathFunctions.cot(Math.PI / 4), 1e-15);
        assertEquals(1.0, MathFunctions.sec(0.0));
        assertEquals(1.0, MathFunctions.csc(Math.PI / 2));
        // −1.7E308, the FLOAT null, passes through unchanged instead of being used as an angle,
        // and Java null gives null.
        assertEquals(-1.7E308, MathFunctions.sin(-1.7E308));
        assertNull(MathFunctions.cos(null));
    }

    @Test
    void geographyOfPointsAndPolygons() {
        // The square's vertices run counter-clockwise. The holed polygon is a 10 × 10 square with
        // a 2 × 2 hole from 4 to 6.
        GeographyPolygon square = GeoFunctions.polygonFromText("POLYGON((0 0, 1 0, 1 1, 0 1, 0 0))");
        GeographyPolygon holed = GeoFunctions.validPolygonFromText(
                "POLYGON((0 0, 10 0, 10 10, 0 10, 0 0), (4 4, 4 6, 6 6, 6 4, 4 4))");
        GeographyPoint inside = GeoFunctions.pointFromText("POINT(0.5 0.5)");
        GeographyPoint east = GeoFunctions.pointFromText("POINT(2 0.5)");
        // one degree is 6371008.8 m * pi / 180 = 111195.08 m along a great circle
        assertEquals(111195.08 * 111195.08, GeoFunctions.area(square), 0.01 * 111195.08 * 111195.08);
        assertTrue(GeoFunctions.contains(square, inside));
        // (5, 5) lies in the hole, so it is outside; (2, 2) lies between the rings.
        assertFalse(GeoFunctions.contains(holed, GeoFunctions.pointFromText("POINT(5 5)")));
        assertTrue(GeoFunctions.contains(holed, GeoFunctions.pointFromText("POINT(2 2)")));
        assertEquals(0.5, GeoFunctions.longitude(GeoFunctions.centroid(square)), 1e-9);
        // A point-to-polygon distance is measured to the nearest edge: one degree of longitude at
        // latitude 0.5, 111195.08 × cos 0.5° ≈ 111190.8 m.
        assertEquals(111190.8, GeoFunctions.distance(square, east), 0.1);
        assertEquals(GeoFunctions.distance(square, east), GeoFunctions.distance(east, square));
        // The points lie 1.5 degrees apart at latitude 0.5: 1.5 × 111195.08 × cos 0.5° ≈ 166786.3
        // m, between the two dwithin limits below.
        assertEquals(166786.3, GeoFunctions.distance(inside, east), 0.1);
        assertTrue(GeoFunctions.dwithin(inside, east, 170000));
        assertFalse(GeoFunctions.dwithin(inside, east, 160000));
        assertTrue(GeoFunctions.isValid(holed));
        assertEquals("Valid Polygon", GeoFunctions.isInvalidReason(square));
        // Each ring counts its closing vertex: 5 + 5 = 10.
        assertEquals(Integer.valueOf(10), GeoFunctions.numPoints(holed));
        assertEquals(Integer.valueOf(1), GeoFunctions.numInteriorRings(holed));
        assertEquals(0.5, GeoFunctions.latitude(east));
        // Coordinates print as doubles with longitude first.
        assertEquals("POINT (2.0 0.5)", GeoFunctions.asText(east));
        assertNull(GeoFunctions.contains(null, east));
    }

    @Test
    void errorsAbortTheStatement() {
        // Division by zero raises ArithmeticException rather than VoltAbortException, with an
        // integer zero or a decimal zero of any scale; mod by zero aborts with its own message.
        assertThrows(ArithmeticException.class, () -> SqlFuncs.div(1, 0));
        assertThrows(ArithmeticException.class, () -> SqlFuncs.div(new BigDecimal("1"), new BigDecimal("0.0")));
        assertEquals("Division by zero in mod function",
                assertThrows(VoltAbortException.class, () -> SqlFuncs.mod(7, 0)).getMessage());
        // VoltDB DECIMAL keeps 26 digits before the point; 1e40 has 41, and 26 nines plus one
        // needs 27.
        assertThrows(VoltAbortException.class, () -> SqlFuncs.numAsBD(new BigDecimal("1e40")));
        assertThrows(VoltAbortException.class, () -> SqlFuncs.plus(new BigDecimal("99999999999999999999999999"),
                new BigDecimal("1")));
        // An unparsable number, February 30 and 300 (beyond TINYINT) each abort the cast.
        assertThrows(VoltAbortException.class, () -> SqlFuncs.strAsI("abc"));
        assertThrows(VoltAbortException.class, () -> SqlFuncs.strAsTS("2024-02-30"));
        assertThrows(VoltAbortException.class, () -> SqlFuncs.numAsTI(300));

        // cot and csc divide by sin 0 = 0 and abort; sqrt of −1, 0 to the power −1 and ln 0 abort
        // as well.
        assertThrows(VoltAbortException.class, () -> MathFunctions.cot(0.0));
        assertThrows(VoltAbortException.class, () -> MathFunctions.csc(0.0));
        assertEquals("Invalid result in sqrt function",
                assertThrows(VoltAbortException.class, () -> SqlFuncs.sqrt(-1.0)).getMessage());
        assertEquals("Invalid result in power function",
                assertThrows(VoltAbortException.class, () -> SqlFuncs.power(0.0, -1.0)).getMessage());
        assertThrows(VoltAbortException.class, () -> SqlFuncs.ln(0.0));

        // Edge 0, from (0 0) to (1 1), crosses edge 2, from (1 0) to (0 1).
        String bowTie = "POLYGON((0 0, 1 1, 1 0, 0 1, 0 0))";
        // polygonFromText accepts an invalid shape, and isValid and isInvalidReason report on it
        // afterwards.
        assertFalse(GeoFunctions.isValid(GeoFunctions.polygonFromText(bowTie)));
        assertEquals("Loop 0: Edge 0 crosses edge 2", GeoFunctions.isInvalidReason(GeoFunctions.polygonFromText(bowTie)));
        // The same unit square listed clockwise encloses everything outside it, which is larger
        // than a hemisphere.
        assertEquals("Polygons cannot be larger than a hemisphere.",
                GeoFunctions.isInvalidReason(GeoFunctions.polygonFromText("POLYGON((0 0, 0 1, 1 1, 1 0, 0 0))")));
        // validPolygonFromText rejects the shape at once with IllegalArgumentException carrying
        // the reason.
        assertTrue(assertThrows(IllegalArgumentException.class, () -> GeoFunctions.validPolygonFromText(bowTie))
                .getMessage().contains("Edge 0 crosses edge 2"));
    }
}

/*
 * Builds deferred SQL-style boolean predicates: each static factory stores its operands in a
 * BoolTask lambda, and nothing is compared until the caller invokes test() on the returned task.
 * The comparison factories (lt, gt, le, ge, eq, ne) are overloaded over pairs of boxed numbers,
 * String, BigDecimal and Timestamp and forward the pair unchanged to the SqlFuncs method of the
 * same name, so the static argument types decide, at compile time, which SqlFuncs method the task
 * will call. Null checks, IN lists, LIKE and geography tests forward to SqlFuncs and GeoFunctions
 * the same way. The logical and truth-test factories take other BoolTasks, so a tree of tasks is
 * built first and evaluated from the root, and the inner tasks are reached only when the outer one
 * is tested. Tasks share no state beyond the arguments each lambda holds, and nothing is cached,
 * so every test() call runs the forwarded function again.
 */
package com.huawei.fi.rtd.voltdb.runtime.functions;

import com.huawei.fi.rtd.voltdb.runtime.type.GeographyPoint;
import com.huawei.fi.rtd.voltdb.runtime.type.GeographyPolygon;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;

/**
 * Only static factories are declared, so the class is used through its method names and never
 * holds per-instance data. Every factory returns a BoolTask whose single no-argument test method
 * is what the lambdas implement; isTrue and its siblings further down show that test() yields a
 * value assignable to Boolean, which may be null.
 */
public class BoolTaskFuncs {
    /**
     * Returns a task that calls GeoFunctions.contains with the polygon first and the point second.
     * Only this order is offered, so a caller holding the point first must swap the arguments.
     * Both objects are read when test() runs, not when this factory is called.
     */
    public static BoolTask bolTaskForcontains(final GeographyPolygon val1, final GeographyPoint val2){
        return () -> GeoFunctions.contains(val1,(val2));
    }

    /**
     * Wraps GeoFunctions.isValid for one polygon. The polygon is held by reference, so the check
     * runs against whatever state the object has when the task is tested, and each test() repeats
     * the check.
     */
    public static BoolTask bolTaskForisValid(final GeographyPolygon val1){
        return () -> GeoFunctions.isValid((val1));
    }

    /**
     * Three dwithin factories follow, differing only in which operand is a point and which a
     * polygon: point with point, polygon with point, and point with polygon. No
     * polygon-with-polygon factory exists here. The third argument is typed as Number, so any
     * boxed numeric type fits it without a separate overload, and it is passed on unchanged as the
     * distance.
     */
    public static BoolTask bolTaskFordwithin(final GeographyPoint val1, final GeographyPoint val2, final Number val3){
        return () -> GeoFunctions.dwithin(val1,val2,(val3));
    }

    /**
     * Same forwarding as the point-point version; the overload is chosen purely by the static type
     * of the first argument, so a GeographyPolygon in the first slot with a point second lands
     * here.
     */
    public static BoolTask bolTaskFordwithin(final GeographyPolygon val1, final GeographyPoint val2, final Number val3){
        return () -> GeoFunctions.dwithin(val1,val2,(val3));
    }

    /**
     * Point-first, polygon-second variant. Because the pairings differ only in order, swapping
     * arguments at a call site silently moves the call to a different GeoFunctions.dwithin
     * overload rather than failing to compile.
     */
    public static BoolTask bolTaskFordwithin(final GeographyPoint val1, final GeographyPolygon val2, final Number val3){
        return () -> GeoFunctions.dwithin(val1,val2,(val3));
    }

    /**
     * The less-than family begins here and runs until the eq family. Each overload differs only in
     * the declared types of its two operands, and the lambda passes them straight to SqlFuncs.lt.
     * Example: bolTaskForlt(new BigDecimal("1.5"), 2) boxes the int literal 2 to Integer, selects
     * this overload, and testing the task calls SqlFuncs.lt with 1.5 and 2. The operands are never
     * compared here; any type mixing or null handling is left to SqlFuncs.
     */
    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * A String on the right is accepted against a BigDecimal on the left; the String is handed to
     * SqlFuncs.lt untouched, so whether and how it is read as a number is decided there, each time
     * the task is tested.
     */
    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * BigDecimal against Double: both values are kept as the boxed objects the caller passed, so
     * no precision is lost or converted in this class before SqlFuncs.lt receives them.
     */
    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * Same-type overloads like this one exist beside the mixed pairs. With a bare null literal in
     * either position, several overloads of the same name would match equally well and the call
     * would not compile, so callers pass a typed variable or a cast null to pick one.
     */
    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * Double on the left starts a run of overloads pairing Double with each other supported type,
     * including Timestamp and String. A primitive double argument boxes to Double and lands in
     * this run.
     */
    public static BoolTask bolTaskForlt(final Double val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Double val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Double val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Double val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Double val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Double val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * A Double may be compared with a Timestamp; the two objects reach SqlFuncs.lt as they are, so
     * any conversion between a number and a point in time happens there.
     */
    public static BoolTask bolTaskForlt(final Double val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * Timestamp-first overloads follow. A java.sql.Timestamp can be changed after creation through
     * setTime or setNanos, and the lambda holds the object, not a copy of its time, so such a
     * change made before test() is seen by the comparison.
     */
    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * Byte against Short appears among the Timestamp overloads; the order of declarations has no
     * effect, because Java selects overloads by argument types, not by position in the class.
     */
    public static BoolTask bolTaskForlt(final Byte val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * Timestamp against String: the String is passed through unchanged, so any parsing into a time
     * is done by SqlFuncs.lt on every test() call, not once at construction.
     */
    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.sql.Timestamp val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * String-first overloads begin here. A String on the left is paired with every numeric type,
     * Timestamp and String, so a text operand can be compared with any supported right-hand type.
     */
    public static BoolTask bolTaskForlt(final String val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final String val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final String val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final String val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final java.math.BigDecimal val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final String val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * String against String forwards both to SqlFuncs.lt; how strings are ordered, and whether
     * case matters, is decided there.
     */
    public static BoolTask bolTaskForlt(final String val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final String val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final String val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Byte val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Byte val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * The second parameter is written as java.lang.Byte, which is the same class as Byte, so this
     * is simply the Byte-with-Byte overload.
     */
    public static BoolTask bolTaskForlt(final Byte val1,final java.lang.Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Byte val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Short val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Byte val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Byte val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Byte val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final Short val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * Integer and Long both appear on the left against Timestamp, so a numeric operand can be
     * compared with a time in either order of overload; the matching Timestamp-first versions are
     * declared above.
     */
    public static BoolTask bolTaskForlt(final Integer val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Double val1,final Byte val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Long val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final Double val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final Integer val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final String val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    public static BoolTask bolTaskForlt(final Integer val1,final Long val2){
        return () -> SqlFuncs.lt(val1,val2);
    }

    /**
     * The equality family starts here and runs until the like factory. Like the lt family, each
     * overload only fixes the static types of its operands and forwards them to SqlFuncs.eq when
     * tested. Example: bolTaskForeq(5, 5L) boxes to Integer and Long, selects the Integer/Long
     * overload, and testing calls SqlFuncs.eq with those two boxed values.
     */
    public static BoolTask bolTaskForeq(final Integer val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    /**
     * Short against Timestamp is offered for eq, and the remaining eq overloads fill in the other
     * pairings. A pairing with no overload here fails at compile time rather than at test time.
     */
    public static BoolTask bolTaskForeq(final Short val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask  bolTaskForeq(final Long val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Integer val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    /**
     * As in the lt family, java.lang.Byte here is plain Byte, so this is the Byte-with-Byte
     * equality overload.
     */
    public static BoolTask bolTaskForeq(final Byte val1, final java.lang.Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Byte val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Short val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    /**
     * String against String equality is forwarded to SqlFuncs.eq; whether this matches Java's
     * String.equals or some SQL rule is determined there, not here.
     */
    public static BoolTask bolTaskForeq(final String val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final String val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    /**
     * Two Timestamps are passed to SqlFuncs.eq by reference; if either object is mutated before
     * test(), the comparison uses its current value.
     */
    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.sql.Timestamp val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Long val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final Long val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final Double val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final String val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final Double val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final Byte val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final Short val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    public static BoolTask bolTaskForeq(final java.math.BigDecimal val1, final Integer val2){
        return () -> SqlFuncs.eq(val1,val2);
    }

    /**
     * Wraps SqlFuncs.like with the value first and the pattern second, in that order; swapping
     * them still compiles, since both are String, but makes the first argument serve as the
     * pattern. Both strings are passed unchanged.
     */
    public static BoolTask bolTaskForlike(final String val1, final String val2){
        return () -> SqlFuncs.like(val1,val2);
    }

    /**
     * The isNull factories each wrap one SqlFuncs null check chosen by the suffix in their name,
     * with the parameter type fixed to match it. The value is held and handed over on each test(),
     * so the check itself happens inside SqlFuncs at evaluation time.
     */
    public static BoolTask bolTaskForisNullBD(final java.math.BigDecimal value){
        return () -> SqlFuncs.isNullBD(value);
    }

    /**
     * Byte variant of the null check, forwarding to SqlFuncs.isNullTI; the suffixes are used as
     * SqlFuncs names them.
     */
    public static BoolTask bolTaskForisNullTI(final Byte value){
        return () -> SqlFuncs.isNullTI(value);
    }

    /**
     * Double variant, forwarding to SqlFuncs.isNullF.
     */
    public static BoolTask bolTaskForisNullF(final Double value){
        return () -> SqlFuncs.isNullF(value);
    }

    public static BoolTask bolTaskForisNullI(final Integer value){
        return () -> SqlFuncs.isNullI(value);
    }

    /**
     * Long variant, forwarding to SqlFuncs.isNullBI; note the Integer variant above forwards to
     * isNullI, so the suffix, not just the type, must match when adding another.
     */
    public static BoolTask bolTaskForisNullBI(final Long value){
        return () -> SqlFuncs.isNullBI(value);
    }

    public static BoolTask bolTaskForisNullSI(final Short value){
        return () -> SqlFuncs.isNullSI(value);
    }

    /**
     * String variant, forwarding to SqlFuncs.isNullS.
     */
    public static BoolTask bolTaskForisNullS(final String value){
        return () -> SqlFuncs.isNullS(value);
    }

    /**
     * Timestamp variant, forwarding to SqlFuncs.isNullTS with the same mutable object the caller
     * passed.
     */
    public static BoolTask bolTaskForisNullTS(final java.sql.Timestamp value){
        return () -> SqlFuncs.isNullTS(value);
    }

    /**
     * Takes a plain Boolean rather than a BoolTask, so the value is already computed when this
     * factory is called; only the SqlFuncs.nullIfBol call is deferred.
     */
    public static BoolTask bolTaskFornullIfBol(final Boolean value){
        return () -> SqlFuncs.nullIfBol(value);
    }

    /**
     * The in factories take one probe value and a varargs list, and forward both to the SqlFuncs
     * in method matching the suffix. With no extra arguments, the list reaches SqlFuncs as an
     * empty array, not as null.
     */
    public static BoolTask bolTaskForinTI(final Byte val1,final Byte... more){
        // The varargs array is held by reference. If the caller passed an explicit array instead
        // of separate arguments and later changes its elements, the membership test sees the new
        // contents when the task runs.
        return () -> SqlFuncs.inTI(val1,more);
    }

    public static BoolTask bolTaskForinSI(final Short val1,final Short... more){
        return () -> SqlFuncs.inSI(val1,more);
    }

    /**
     * Integer probe and Integer list, forwarding to SqlFuncs.inI. Example: bolTaskForinI(3, 1, 2,
     * 3) holds 3 and the array {1, 2, 3}; testing calls SqlFuncs.inI(3, that array).
     */
    public static BoolTask bolTaskForinI(final Integer val1,final Integer... more){
        return () -> SqlFuncs.inI(val1,more);
    }

    public static BoolTask bolTaskForinBI(final Long val1,final Long... more){
        return () -> SqlFuncs.inBI(val1,more);
    }

    public static BoolTask bolTaskForinF(final Double val1,final Double... more){
        return () -> SqlFuncs.inF(val1,more);
    }

    /**
     * String probe with a String list; the comparison rule for matching strings belongs to
     * SqlFuncs.inS.
     */
    public static BoolTask bolTaskForinS(final String val1,final String... more){
        return () -> SqlFuncs.inS(val1,more);
    }

    /**
     * BigDecimal list forwarded to SqlFuncs.inBD; whether 1.0 and 1.00 count as the same member
     * depends on the comparison used there.
     */
    public static BoolTask bolTaskForinBD(final java.math.BigDecimal val1,final java.math.BigDecimal... more){
        return () -> SqlFuncs.inBD(val1,more);
    }

    /**
     * Timestamp list forwarded to SqlFuncs.inTS; each element is a mutable Timestamp held by
     * reference, as with the comparison factories.
     */
    public static BoolTask bolTaskForinTS(final java.sql.Timestamp val1,final java.sql.Timestamp... more){
        return () -> SqlFuncs.inTS(val1,more);
    }

    /**
     * The not-equal family starts here and runs until the gt family. Each overload forwards to
     * SqlFuncs.ne directly rather than negating an eq task, so SqlFuncs.ne alone decides how a
     * null operand affects the result.
     */
    public static BoolTask bolTaskForne(final Integer val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    /**
     * Long with Long inequality; two primitive long arguments box to Long and select this
     * overload.
     */
    public static BoolTask bolTaskForne(final Long val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Long val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    /**
     * java.lang.Byte is the same type as Byte, so this is the Byte-with-Byte inequality overload.
     */
    public static BoolTask bolTaskForne(final Byte val1, final java.lang.Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Byte val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Integer val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Short val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    /**
     * String with String inequality, forwarded unchanged to SqlFuncs.ne.
     */
    public static BoolTask bolTaskForne(final String val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    /**
     * Two Timestamps are forwarded to SqlFuncs.ne, read at test time like every other operand in
     * this class.
     */
    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final Short val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final Double val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.sql.Timestamp val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final String val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final String val1, final Byte val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final Integer val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final Long val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    public static BoolTask bolTaskForne(final java.math.BigDecimal val1, final Double val2){
        return () -> SqlFuncs.ne(val1,val2);
    }

    /**
     * The greater-than family starts here and runs until the ge family. Each overload forwards its
     * typed pair to SqlFuncs.gt when tested. Example: bolTaskForgt((short) 7, 3) boxes to Short
     * and Integer, selects this Short/Integer overload, and testing calls SqlFuncs.gt with 7 and
     * 3.
     */
    public static BoolTask bolTaskForgt(final Short val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Short val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    /**
     * Byte with Byte is declared here with a plain Byte second parameter, unlike the
     * java.lang.Byte spelling used in the lt, eq and ne families; both name the same type.
     */
    public static BoolTask bolTaskForgt(final Byte val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Byte val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final String val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    /**
     * String with String greater-than is forwarded to SqlFuncs.gt; ordering rules for text come
     * from there.
     */
    public static BoolTask bolTaskForgt(final String val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.math.BigDecimal val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Integer val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final Long val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    /**
     * Timestamp-with-Timestamp greater-than; the pair is forwarded as-is, with no conversion to
     * milliseconds in this class.
     */
    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final java.math.BigDecimal val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final java.sql.Timestamp val1,final Double val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final String val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Long val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final Byte val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final Short val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    public static BoolTask bolTaskForgt(final Double val1, final Integer val2){
        return () -> SqlFuncs.gt(val1,val2);
    }

    /**
     * The greater-or-equal family starts here and runs until the le family. It is forwarded to
     * SqlFuncs.ge directly rather than built from gt and eq tasks, so one SqlFuncs call decides
     * the result on each test().
     */
    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Integer val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Long val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Byte val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Short val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    /**
     * String with String greater-or-equal, forwarded unchanged.
     */
    public static BoolTask bolTaskForge(final String val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final String val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    /**
     * Timestamp with Timestamp greater-or-equal; both objects are read at test time.
     */
    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.sql.Timestamp val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final Double val1, final Long val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final Double val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final String val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final Byte val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final Short val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    public static BoolTask bolTaskForge(final java.math.BigDecimal val1, final Integer val2){
        return () -> SqlFuncs.ge(val1,val2);
    }

    /**
     * The less-or-equal family starts here and runs until the logical factories. Every overload
     * forwards its pair to SqlFuncs.le when tested. Example: bolTaskForle(2L, 2) boxes to Long and
     * Integer, selects the Long/Integer overload, and testing calls SqlFuncs.le with 2 and 2.
     */
    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.math.BigDecimal val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Double val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    /**
     * Timestamp with Timestamp less-or-equal, forwarded as-is.
     */
    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final java.sql.Timestamp val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    /**
     * String with String less-or-equal, forwarded unchanged to SqlFuncs.le.
     */
    public static BoolTask bolTaskForle(final String val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final String val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Short val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Byte val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Long val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final Long val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final Integer val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final Short val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final Byte val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final java.sql.Timestamp val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final String val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final java.math.BigDecimal val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    public static BoolTask bolTaskForle(final Integer val1, final Double val2){
        return () -> SqlFuncs.le(val1,val2);
    }

    /**
     * The logical factories take tasks, not values, so they are how predicates built above are
     * combined into one tree. Both operand tasks are passed to LogicalFunctions.logicalAnd
     * unevaluated; whether and in what order each one is tested is decided there, and only once
     * the combined task is itself tested.
     */
    public static BoolTask bolTaskForlogicalAnd(final BoolTask val1,final BoolTask val2){
        // Passing the tasks themselves, rather than val1.test() and val2.test(), keeps the
        // evaluation of the operands inside LogicalFunctions.
        return () -> LogicalFunctions.logicalAnd(val1,val2);
    }

    /**
     * Same pattern as logicalAnd: both operand tasks are handed to LogicalFunctions.logicalOr
     * untested, so evaluation order and any skipping of the second operand are decided there.
     */
    public static BoolTask bolTaskForlogicalOr(final BoolTask val1,final BoolTask val2){
        return () -> LogicalFunctions.logicalOr(val1,val2);
    }

    /**
     * Wraps a single task for LogicalFunctions.logicalNot; the inner task is not tested until this
     * task is.
     */
    public static BoolTask bolTaskForlogicalNot(final BoolTask val1){
        return () -> LogicalFunctions.logicalNot(val1);
    }

    /**
     * Truth test that reports a task's own result. Example: an inner task yielding TRUE gives
     * TRUE, FALSE gives FALSE, and a null result or a null task gives
     * Constants.JAVA_BOOLEAN_VALUE_NULL instead of null.
     */
    public static BoolTask bolTaskForisTrue(final BoolTask task){
        return () -> {
            // The null check runs inside the lambda, so a null task is accepted by the factory and
            // only turns into the constant when the returned task is tested.
            if(task == null){
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }
            // The inner task is tested once per test() of this task, and its result is kept in rs
            // so the null check and the returned value use the same reading.
            Boolean rs =  task.test();
            // A null result must be caught before any unboxing; the sibling methods below apply !
            // to rs, which would throw NullPointerException on null.
            if(rs == null){
                return  Constants.JAVA_BOOLEAN_VALUE_NULL;
            }else{
                return rs;
            }
        };
    }

    /**
     * Reports the negation of the task's result: TRUE gives false, FALSE gives true. A null task
     * or a null result gives Constants.JAVA_BOOLEAN_VALUE_NULL, the same as in isTrue.
     */
    public static BoolTask bolTaskForisFalse(final BoolTask task){

        return () -> {
            if(task == null){
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }
            Boolean rs =  task.test();
            if(rs == null){
                return  Constants.JAVA_BOOLEAN_VALUE_NULL;
            }else{
                // The ! operator unboxes rs, which is reached only after the null check above has
                // ruled out null.
                return !rs;
            }
        };
    }

    /**
     * Computes exactly what isFalse computes: the negation for a non-null result, and
     * Constants.JAVA_BOOLEAN_VALUE_NULL for a null task or null result. Example: an inner task
     * yielding FALSE makes this return true; one yielding null makes it return the constant.
     */
    public static BoolTask bolTaskForisNotTrue(final BoolTask task){

        return () -> {
            if(task == null){
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }
            Boolean rs =  task.test();
            if(rs == null){
                return  Constants.JAVA_BOOLEAN_VALUE_NULL;
            }else{
                // Negates the non-null result, as in isFalse; the unboxing is reached only once rs
                // is known to be non-null.
                return !rs;
            }
        };
    }

    /**
     * Computes exactly what isTrue(BoolTask) computes: the inner result for TRUE or FALSE, and
     * Constants.JAVA_BOOLEAN_VALUE_NULL for a null task or a null result.
     */
    public static BoolTask bolTaskForisNotFalse(final BoolTask task){

        return () -> {
            if(task == null){
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }
            Boolean rs =  task.test();
            if(rs == null){
                return  Constants.JAVA_BOOLEAN_VALUE_NULL;
            }else{
                // Returns the inner result as-is; rs is non-null here, so no null reaches the
                // caller from this branch.
                return rs;
            }
        };
    }

    /**
     * This isTrue overload takes an already computed Boolean, not a task. A bare null argument
     * matches both isTrue overloads, so such a call must cast null to Boolean or BoolTask to pick
     * one.
     */
    public static BoolTask bolTaskForisTrue(final Boolean val){

        return () -> {
            // The value is returned as-is, with no mapping to Constants.JAVA_BOOLEAN_VALUE_NULL,
            // so a null Boolean gives a null result here, unlike the BoolTask overload.
            return val;
        };
    }

}

/*
 * Implements the SQL operators plus, minus, multiply and divide as static Java overloads for
 * nearly every pairing of the operand types Byte, Short, Integer, Long, Double, BigDecimal, String
 * and Timestamp, and converts an arbitrary object to a Timestamp. Every numeric overload follows
 * the same path: a null operand yields null, and the operands are combined in a Java type at least
 * as wide as the result. The raw result then goes to a helper picked by result type (crTI for
 * Byte, csSI for Short, crI for Integer, crBI for Long, crF for Double, crBD for BigDecimal), and
 * only after that call returns is it narrowed and returned. The result type is the wider of the
 * two operand types, with BigDecimal ranked above Double, and any pairing that involves String or
 * Timestamp throws VoltAbortException without looking at its arguments. The methods keep no state,
 * so calls are independent and may come in any order.
 */
package com.huawei.fi.rtd.voltdb.runtime.functions;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.voltdb.VoltProcedure.VoltAbortException;

/**
 * The helpers called here without qualification, such as crBI, crF, crBD, toTSFromMS and strAsTS,
 * are not declared in this class and are reached as static members inherited through SqlTimeFuncs.
 * Java picks among same-named overloads at compile time from the static argument types, so a
 * caller holding a Byte and a Long reaches plus(Byte, Long) and gets a Long back.
 */
public class SqlFuncs extends SqlTimeFuncs {
    ///////////////////// plus /////////////////////

    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Byte a, Long b) {
        // A null operand gives null, as SQL arithmetic does with NULL. The cast binds to a alone,
        // so the byte is widened to long and the addition is long arithmetic; 3 and 40 give 43L,
        // which is passed to crBI and then returned unchanged.
        if (a == null || b == null) {
            return null;
        }
        Long res = (long) a+b;
        crBI(res);
        return res;
    }
    /**
     * The byte is widened to double before adding, so 2 and 0.5 give 2.5. NaN or infinite values
     * in b flow through the sum to crF, because nothing here tests for them first.
     */
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Byte a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = (double)a+b;
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(Byte a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // byteValue() widens to int and selects the exact BigDecimal(int) constructor, giving
        // scale 0, so add keeps b's scale: 5 plus 1.25 yields 6.25, and 5 plus 1.250 yields 6.250.
        BigDecimal res = new BigDecimal(a.byteValue()).add(b);
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(Byte a, String b) {
        // Throws on every call, even when an argument is null, because no null test comes first;
        // the declared String return type never produces a value. The same holds for each String
        // or Timestamp overload in this class.
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Byte a, Timestamp b) {
        // Adding a number to a Timestamp is refused the same way, with a message naming Timestamp
        // so the abort tells which operand type was rejected.
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Short plus(Short a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // Both operands are promoted to int, so the sum lies between -32896 and 32894 and is exact
        // when csSI receives it. For example 32767 plus 1 reaches csSI as 32768, which
        // shortValue() on its own would turn into -32768.
        Integer res = (int)(a+b);
        //check
        csSI(res);
        return res.shortValue();
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Short plus(Short a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // The int sum of two shorts lies between -65536 and 65534, so csSI always gets the exact
        // value; -32768 plus -32768 arrives as -65536 before shortValue() narrows it.
        Integer res = a+b;
        //check
        csSI(res);
        return res.shortValue();
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Integer plus(Short a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The short is promoted to int, so the addition is int arithmetic and matches the Integer
        // result; 10 plus 5 hands 15 to crI.
        Integer res = a+b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Short a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // Binary numeric promotion widens the short to long, so the sum is formed in long; -2 plus
        // 7L gives 5L for crBI.
        Long res = a+b;
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Short a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The short is promoted to double, so 3 and 0.25 give 3.25; the fractional part of b is
        // kept rather than rounded away.
        Double res = a+b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(Short a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // shortValue() widens to int and picks the exact int constructor at scale 0, so the result
        // takes b's scale: 100 plus 0.05 yields 100.05.
        BigDecimal res = new BigDecimal(a.shortValue()).add(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(Short a, String b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Short a, Timestamp b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Integer plus(Integer a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The sum is formed in long, so it cannot wrap before the range check. The result stays
        // Integer even though b is narrower.
        Long res = (long) a + b;
        //check
        crI(res);
        // intValue() keeps only the low 32 bits of the long sum, which is why crI has to receive
        // res before this narrowing; 2147483647 plus 1 reaches crI as 2147483648.
        return res.intValue();
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Integer plus(Integer a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // After promotion a+b is already an int, so the cast leaves the value as it is and the sum
        // is int arithmetic; 1000 plus 24 gives 1024 for crI.
        Integer res = (int) (a+b);
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Integer plus(Integer a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // Both operands unbox to int and are added as int; the boxed sum is passed to crI and
        // returned as the same Integer.
        Integer res = a+b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Integer a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The Integer is widened to long before adding, so the Integer operand does not limit the
        // range: 2147483647 plus 1L gives 2147483648L.
        Long res = a+b;
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Integer a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // Every int converts to double exactly, since it fits in a double's 53-bit significand, so
        // any rounding comes from the addition itself.
        Double res = a+b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(Integer a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // new BigDecimal(a) unboxes to int and uses the exact int constructor; 7 plus 0.5 yields
        // 7.5 with b's scale of 1.
        BigDecimal res = new BigDecimal(a).add(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(Integer a, String b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Integer a, Timestamp b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Long a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // Once the byte is promoted, a+b is already long, so the outer cast does not change the
        // value; 10L plus -3 gives 7L for crBI.
        Long res = (long) (a+b);
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Long a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = (long) (a+b);
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Long a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = (long) (a+b);
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Long plus(Long a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // Both operands unbox to long and the sum is long arithmetic; the cast on an expression
        // that is already long has no effect.
        Long res = (long) (a+b);
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Long a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // a is converted to double because b is a Double, and longs above 2^53 can lose low digits
        // in that step: 9007199254740993 becomes 9007199254740992.0 before the addition. The outer
        // cast adds nothing.
        Double res = (double) (a+b);
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(Long a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // BigDecimal(long) represents every long exactly, so no digits are lost as in the Long
        // plus Double overload: 9007199254740993 plus 0.5 yields 9007199254740993.5.
        BigDecimal res = new BigDecimal(a).add(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(Long a, String b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Long a, Timestamp b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Double a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte widens to double, and the Double result goes through crF like every other
        // Double result in this class.
        Double res = a+b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Double a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a+b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Double a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // Every int is exact as a double, so 1.5 plus 2 gives exactly 3.5 before crF sees it.
        Double res = a+b;
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Double a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The long is converted to double for the addition, so the same rounding above 2^53 as in
        // the Long plus Double overload applies with the operands swapped.
        Double res = a+b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Double plus(Double a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a+b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(Double a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // The double is first turned into its Double.toString decimal form, so 0.1 becomes exactly
        // 0.1 rather than the long binary expansion that new BigDecimal(double) would give; 0.1
        // plus 0.2 yields 0.3. NaN or infinite a produces a string that the BigDecimal(String)
        // constructor rejects with NumberFormatException.
        BigDecimal res = new BigDecimal(a.toString()).add(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(Double a, String b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Double a, Timestamp b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(BigDecimal a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte becomes a scale-0 BigDecimal through the int constructor, so a's scale carries
        // over: 1.25 plus 3 yields 4.25.
        BigDecimal res = a.add(new BigDecimal(b));
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(BigDecimal a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // new BigDecimal(b) with a Short unboxes and widens to int, which picks the exact int
        // constructor rather than the double one.
        BigDecimal res = a.add(new BigDecimal(b));
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(BigDecimal a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.add(new BigDecimal(b));
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(BigDecimal a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The Long unboxes to long and BigDecimal(long) keeps all of its digits, so
        // 9223372036854775807 is added without rounding.
        BigDecimal res = a.add(new BigDecimal(b));
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(BigDecimal a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // b passes through its decimal string, so 2.00 plus 0.1 yields 2.10 with a's scale of 2; a
        // NaN or infinite b fails in the BigDecimal(String) constructor with
        // NumberFormatException.
        BigDecimal res = a.add(new BigDecimal(b.toString()));
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // BigDecimal addition is exact and takes the larger of the two scales: 1.5 plus 2.25 gives
        // 3.75, and 1.50 plus 1 gives 2.50.
        BigDecimal res = a.add(b);
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(BigDecimal a, String b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(BigDecimal a, Timestamp b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(String a, Byte b) {
        // Although the declared type is BigDecimal, this overload always throws, so the return
        // type only fixes the static type of a call expression.
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(String a, Short b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(String a, Integer b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(String a, Long b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(String a, Double b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static BigDecimal plus(String a, BigDecimal b) {
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static String plus(String a, String b) {
        // Plus offers no string concatenation; two strings abort with the same message as a string
        // mixed with a number.
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(String a, Timestamp b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, Byte b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, Short b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, Integer b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, Long b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, Double b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, BigDecimal b) {
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, String b) {
        // This pairing reports the String message, while the String-then-Timestamp overload
        // reports the Timestamp message, so the wording depends on operand order.
        throw new VoltAbortException("String add operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "plus", keyword = Keyword.NONE)
    public static Timestamp plus(Timestamp a, Timestamp b) {
        // Two Timestamps cannot be added either, and as with the other Timestamp pairings the
        // abort happens before any argument is read.
        throw new VoltAbortException("Timestamp add operator is not supported now.");
    }

    ///////////////////// minus /////////////////////

    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Byte minus(Byte a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The difference of two bytes is formed in int and spans -255 to 255, so crTI sees it
        // exactly before byteValue() keeps only the low 8 bits. For example 100 minus -100 reaches
        // crTI as 200, which byteValue() alone would turn into -56.
        Integer res = a-b;
        //check
        crTI(res);
        return res.byteValue();
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Short minus(Byte a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // A byte minus a short lies between -32895 and 32895, exact as an int when csSI receives
        // it; 0 minus -32768 arrives as 32768.
        Integer res = a-b;
        //check
        csSI(res);
        return res.shortValue();
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Integer minus(Byte a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to int and the difference is int arithmetic; 5 minus 8 hands -3 to
        // crI.
        Integer res = a-b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Byte a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to long, so subtraction is long arithmetic; 1 minus 10L gives -9L.
        Long res = a-b;
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Byte a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte widens to double, so 1 minus 0.75 gives 0.25 for crF.
        Double res = a- b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(Byte a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // The Byte selects the exact int constructor, and subtract keeps the larger scale, so 3
        // minus 0.75 yields 2.25.
        BigDecimal res = new BigDecimal(a).subtract(b);
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(Byte a, String b) {
        // As with the add overloads, a String operand aborts before the arguments are examined, so
        // a null Byte does not yield null here.
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Byte a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Short minus(Short a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // int arithmetic gives an exact difference between -32895 and 32895 before csSI; -32768
        // minus 1 reaches csSI as -32769.
        Integer res = a-b;
        //check
        csSI(res);
        return res.shortValue();
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Short minus(Short a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // Two shorts differ by at most 65535 either way, so the int difference is exact; -32768
        // minus 32767 arrives at csSI as -65535.
        Integer res = a-b;
        //check
        csSI(res);
        return res.shortValue();
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Integer minus(Short a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The short is promoted to int; 100 minus 1000 hands -900 to crI.
        Integer res = a-b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Short a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The short widens to long, so the difference is long arithmetic and the short never
        // narrows the range.
        Long res = a-b;
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Short a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The short widens to double, so 2 minus 0.5 yields 1.5.
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(Short a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // new BigDecimal(a) unboxes the Short to int for the exact constructor; 10 minus 2.5
        // yields 7.5.
        BigDecimal res = new BigDecimal(a).subtract(b);
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(Short a, String b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Short a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Integer minus(Integer a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to int and the difference stays int arithmetic; -5 minus 3 gives -8
        // for crI.
        Integer res = a-b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Integer minus(Integer a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Integer res = a-b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Integer minus(Integer a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // Both unbox to int and subtract as int; the boxed difference goes to crI and is returned
        // as the same Integer.
        Integer res = a-b;
        //check
        crI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Integer a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The Integer is widened to long first, so -2147483648 minus 1L gives -2147483649L, beyond
        // the int range but exact in long.
        Long res = a-b;
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Integer a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The int converts exactly to double; 1 minus 0.1 gives 0.9 as a double before crF.
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(Integer a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // Exact int constructor at scale 0, so the result takes b's scale: 1 minus 0.25 yields
        // 0.75.
        BigDecimal res = new BigDecimal(a).subtract(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(Integer a, String b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Integer a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Long a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to long and the subtraction is long arithmetic; 7L minus 9 gives
        // -2L.
        Long res = a-b;
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Long a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = a-b;
        //check
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Long a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = a-b;
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Long minus(Long a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // Both unbox to long and subtract as long; the boxed result is handed to crBI before being
        // returned.
        Long res = a-b;
        crBI(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Long a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // a is converted to double as in the add overload, so 10L minus 0.5 gives 9.5, while longs
        // above 2^53 may be rounded first.
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(Long a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // BigDecimal(long) is exact, so 9223372036854775807 minus 0.5 yields 9223372036854775806.5
        // without any rounding.
        BigDecimal res = new BigDecimal(a).subtract(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(Long a, String b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Long a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Double a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte widens to double; a NaN or infinite a passes straight through to crF.
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Double a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Double a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // Every int is exact as a double, so the only rounding is in the subtraction itself.
        Double res = a-b;
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Double a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The long is converted to double before subtracting, with the same possible rounding
        // above 2^53 as the other Long and Double pairings.
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Double minus(Double a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // NaN and infinite inputs reach crF unchanged by any test here; Infinity minus Infinity
        // gives NaN.
        Double res = a-b;
        //check
        crF(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(Double a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // Going through the decimal string keeps the result exact: 1.1 minus 1 yields 0.1, where
        // the double subtraction 1.1 - 1.0 would give 0.10000000000000009. A NaN or infinite a
        // throws NumberFormatException.
        BigDecimal res = new BigDecimal(a.toString()).subtract(b);
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(Double a, String b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Double a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(BigDecimal a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte becomes a scale-0 value, so a's scale is kept: 2.50 minus 1 yields 1.50.
        BigDecimal res = a.subtract(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(BigDecimal a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // The Short unboxes and widens to int for the exact int constructor; 0.5 minus 1 yields
        // -0.5.
        BigDecimal res = a.subtract(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(BigDecimal a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.subtract(new BigDecimal(b));
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(BigDecimal a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // BigDecimal(long) is exact, so a large Long subtracts without losing digits.
        BigDecimal res = a.subtract(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(BigDecimal a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // b passes through its decimal string, so 0.3 minus a Double 0.1 yields exactly 0.2, where
        // double arithmetic 0.3 - 0.1 gives 0.19999999999999998; NaN or infinite b throws
        // NumberFormatException.
        BigDecimal res = a.subtract(new BigDecimal(b.toString()));
        //check
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // Exact subtraction with the larger scale kept: 5.00 minus 0.5 yields 4.50.
        BigDecimal res = a.subtract(b);
        crBD(res);
        return res;
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(BigDecimal a, String b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(BigDecimal a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(String a, Byte b) {
        // Declared to return BigDecimal, yet every call aborts, whatever the arguments.
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(String a, Short b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(String a, Integer b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(String a, Long b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(String a, Double b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static BigDecimal minus(String a, BigDecimal b) {
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static String minus(String a, String b) {
        // String subtraction is not offered; two strings abort just as a string mixed with a
        // number does.
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(String a, Timestamp b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, Byte b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, Short b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, Integer b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, Long b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, Double b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, BigDecimal b) {
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, String b) {
        // As in the add pairings, the Timestamp-then-String order reports the String message.
        throw new VoltAbortException("String subtract operator is not supported now.");
    }
    @VoltFuncAnnotation(voltName = "minus", keyword = Keyword.NONE)
    public static Timestamp minus(Timestamp a, Timestamp b) {
        // Subtracting two Timestamps aborts too, so no interval or difference is produced here.
        throw new VoltAbortException("Timestamp subtract operator is not supported now.");
    }

    ///////////////////// multiply /////////////////////

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Byte multiply(Byte a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The product of two bytes lies between -16256 and 16384, exact as an int, and crTI sees
        // it before byteValue() narrows it. For example 16 times 16 reaches crTI as 256, which
        // byteValue() alone would turn into 0.
        Integer res = (int)(a*b);
        //check
        crTI(res);
        return res.byteValue();
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Short multiply(Byte a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // A byte times a short lies between -4194176 and 4194304, which fits an int; 2 times 20000
        // reaches csSI as 40000, which shortValue() alone would turn into -25536.
        Integer res = (int)(a*b);
        //check
        csSI(res);
        return res.shortValue();

    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Integer multiply(Byte a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to int and the product is int arithmetic, so the cast changes
        // nothing; 3 times 7 gives 21 for crI.
        Integer res = (int) (a*b);
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Byte a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // ((int)a) unboxes the byte, and multiplying by b then promotes it to long, so the product
        // is long arithmetic; 3 times 5L gives 15L.
        Long res = (long) (((int)a)*b);
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Byte a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // a*b is already double once the byte is promoted, so the cast has no effect; 4 times 0.25
        // gives 1.0.
        Double res = (double) (a*b);
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(Byte a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // BigDecimal multiplication is exact and the result's scale is the sum of the operands'
        // scales; with a at scale 0, 2 times 0.50 yields 1.00.
        BigDecimal res = new BigDecimal(a.byteValue()).multiply(b);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(Byte a, String b) {
        // String multiplication is rejected, like every other String pairing, before the arguments
        // are read.
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Byte a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Short multiply(Short a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // A short times a byte stays within the int range (at most 4194304 in magnitude), so 1000
        // times 100 reaches csSI as the exact 100000.
        Integer res = (int) (a*b);
        //check
        csSI(res);
        return res.shortValue();
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Short multiply(Short a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // The largest magnitude, -32768 times -32768 = 1073741824, still fits an int, so csSI
        // always receives the exact product; 200 times 200 arrives as 40000.
        Integer res = (int) (a*b);
        //check
        csSI(res);
        return res.shortValue();

    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Integer multiply(Short a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The short is promoted to int, the product is kept in a primitive int, and it is boxed to
        // Integer only on return.
        int res = a*b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Short a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The short widens to long, so the product is long arithmetic; -3 times 4L gives -12L.
        Long res = a*b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Short a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The short widens to double; 3 times 0.5 gives 1.5.
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(Short a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // a becomes a scale-0 BigDecimal, so the product takes b's scale: 3 times 1.25 yields
        // 3.75.
        BigDecimal res = new BigDecimal(a.shortValue()).multiply(b);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(Short a, String b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Short a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Integer multiply(Integer a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to int and the product is int arithmetic, kept in a primitive and
        // boxed on return.
        int res = a*b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Integer multiply(Integer a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        int res = a*b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Integer multiply(Integer a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // Both unbox to int and multiply as int; the primitive result is boxed only when returned.
        int res = a*b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Integer a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The Integer is widened to long before multiplying, so 100000 times 100000L gives
        // 10000000000L, beyond the int range but exact in long.
        Long res = a*b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Integer a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // Double arithmetic applies binary rounding: 3 times 0.1 gives 0.30000000000000004, and
        // that value is what crF receives.
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(Integer a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // intValue() selects the exact int constructor, so the product takes b's scale: 4 times
        // 0.25 yields 1.00.
        BigDecimal res = new BigDecimal(a.intValue()).multiply(b);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(Integer a, String b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Integer a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Long a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to long and the product is long arithmetic.
        Long res = a*b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Long a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = a*b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Long a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = a*b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Long multiply(Long a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // Both unbox to long and multiply as long; the boxed product goes to crBI before being
        // returned.
        Long res = a*b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Long a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The long is converted to double before multiplying and may be rounded above 2^53, as in
        // the other Long and Double pairings.
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(Long a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // longValue() picks the exact long constructor, so the product takes b's scale and keeps
        // every digit of a.
        BigDecimal res = new BigDecimal(a.longValue()).multiply(b);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(Long a, String b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Long a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Double a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte widens to double; a large a can overflow to Infinity, e.g. 1e308 times 10, and
        // that value goes to crF.
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Double a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Double a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Double a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Double multiply(Double a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // NaN and Infinity propagate through the product to crF; 0.0 times Infinity gives NaN.
        Double res = a*b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(Double a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // a passes through its decimal string, so 0.1 times 3 yields exactly 0.3 at scale 1; NaN
        // or infinite a throws NumberFormatException.
        BigDecimal res = new BigDecimal(a.toString()).multiply(b);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(Double a, String b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Double a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(BigDecimal a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is a scale-0 factor, so a's scale is kept: 1.25 times 4 yields 5.00.
        BigDecimal res = a.multiply(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(BigDecimal a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.multiply(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(BigDecimal a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.multiply(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(BigDecimal a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.multiply(new BigDecimal(b));
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(BigDecimal a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // b passes through its decimal string and the scales add: 1.5 times 0.25 yields 0.375 at
        // scale 3. NaN or infinite b throws NumberFormatException.
        BigDecimal res = a.multiply(new BigDecimal(b.toString()));
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // The product is exact with the scales added: 1.10 times 2.0 yields 2.200 at scale 3.
        BigDecimal res = a.multiply(b);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(BigDecimal a, String b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(BigDecimal a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(String a, Byte b) {
        // A String operand aborts although the declared return type is BigDecimal.
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(String a, Short b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(String a, Integer b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(String a, Long b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(String a, Double b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static BigDecimal multiply(String a, BigDecimal b) {
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static String multiply(String a, String b) {
        // Two strings cannot be multiplied; the abort comes before either argument is read.
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(String a, Timestamp b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, Byte b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, Short b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, Integer b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, Long b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, Double b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, BigDecimal b) {
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, String b) {
        // As in the other operators, the Timestamp-then-String order reports the String message.
        throw new VoltAbortException("String multiply operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "multiply", keyword = Keyword.NONE)
    public static Timestamp multiply(Timestamp a, Timestamp b) {
        // Multiplying two Timestamps aborts, as every Timestamp pairing in this class does.
        throw new VoltAbortException("Timestamp multiply operator is not supported now.");
    }

    ///////////////////// divide /////////////////////

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Byte div(Byte a, Byte b) {
        // The division methods are named div in Java while their annotation's voltName is divide;
        // each starts with the same null rule as the other operators.
        if (a == null || b == null) {
            return null;
        }
        // Integer division truncates toward zero: 7 / 2 = 3 and -7 / 2 = -3. A zero b throws
        // ArithmeticException here, not VoltAbortException, before crTI runs. -128 / -1 = 128
        // reaches crTI as an int, which byteValue() alone would turn into -128.
        Integer res = (int) (a/b);
        //check
        crTI(res);
        return res.byteValue();
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Short div(Byte a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // The quotient of a byte by a short never exceeds 128 in magnitude, so it is exact in int;
        // 100 / 7 gives 14, and a zero b throws ArithmeticException.
        Integer res = (int) (a/b);
        //check
        csSI(res);
        return res.shortValue();
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Integer div(Byte a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to int and divided with truncation toward zero; 9 / -2 gives -4 for
        // crI.
        Integer res = (int) (a/b);
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Byte a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to long and the division is long arithmetic, so the outer cast has
        // no effect; -100 / 3L gives -33L.
        Long res = (long) (a/b);
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Byte a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // Floating-point division does not throw on zero: 1 / 0.0 gives Infinity and 0 / 0.0 gives
        // NaN, and these reach crF.
        Double res = a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(Byte a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // The quotient is rounded to exactly 12 fractional digits with half-even rounding: 1 / 3
        // gives 0.333333333333, 2 / 3 gives 0.666666666667, and 10 / 4 gives 2.500000000000 with
        // trailing zeros kept. A zero b throws ArithmeticException from divide.
        BigDecimal res = new BigDecimal(a.byteValue()).divide(b, 12, BigDecimal.ROUND_HALF_EVEN);
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(Byte a, String b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Byte a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Short div(Short a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // -32768 / -1 = 32768 is the one quotient outside the short range, and it reaches csSI as
        // an int before shortValue() narrows it.
        Integer res = (int) (a/b);
        //check
        csSI(res);
        return res.shortValue();
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Short div(Short a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        // int division of two shorts truncates toward zero; 1000 / 3 gives 333, and a zero b
        // throws ArithmeticException.
        Integer res = (int) (a/b);
        //check
        csSI(res);
        return res.shortValue();

    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Integer div(Short a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // The short is promoted to int and divided as int; 50 / 8 gives 6.
        Integer res = (int) (a/b);
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Short a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // ((int)a) unboxes the short, and dividing by b promotes it to long, so the division is
        // long arithmetic: 7 / 2L gives 3L.
        Long res = ((int)a)/b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Short a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The cast binds to a alone, and since b is a Double the division is floating: 7 / 2.0
        // gives 3.5, and a zero b gives Infinity or NaN rather than an exception.
        Double res = (double) a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(Short a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // The same fixed 12-digit half-even rounding applies: -1 / 6 gives -0.166666666667.
        BigDecimal res = new BigDecimal(a.shortValue()).divide(b, 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(Short a, String b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Short a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Integer div(Integer a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // int division truncates toward zero, -7 / 2 giving -3; a zero b throws
        // ArithmeticException before crI.
        Integer res = a/b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Integer div(Integer a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Integer res = a/b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Integer div(Integer a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        // Both unbox to int and divide with truncation; a zero divisor throws ArithmeticException
        // instead of returning null.
        Integer res = a/b;
        //check
        crI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Integer a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // The Integer is widened to long before dividing, so the division is long arithmetic; 9 /
        // 4L gives 2L.
        Long res = a/b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Integer a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The cast makes a a double, so 1 / 4.0 gives 0.25 instead of a truncated 0.
        Double res = (double) a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(Integer a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // An Integer a is divided at scale 12 with half-even rounding: 2 / 3 gives 0.666666666667.
        BigDecimal res = new BigDecimal(a.intValue()).divide(b, 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(Integer a, String b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Integer a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Long a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The byte is promoted to long; long division truncates toward zero and throws
        // ArithmeticException for a zero b.
        Long res = a/b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Long a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = a/b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Long a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        Long res = a/b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Long div(Long a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        // Long division truncates toward zero; a zero b throws ArithmeticException before crBI.
        Long res = a/b;
        //check
        crBI(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Long a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // The long becomes a double before dividing and can be rounded above 2^53; a zero b yields
        // Infinity or NaN.
        Double res = (double) a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(Long a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // longValue() gives an exact BigDecimal, and the quotient is fixed at scale 12 with
        // half-even rounding.
        BigDecimal res = new BigDecimal(a.longValue()).divide(b, 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(Long a, String b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Long a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Double a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The divisor is promoted to double, so even an integral zero gives no exception: 5.0 / 0
        // yields Infinity and -1.0 / 0 yields -Infinity.
        Double res = a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Double a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Double a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Double a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        Double res = a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Double div(Double a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // NaN and Infinity propagate through the quotient to crF; 0.0 / 0.0 gives NaN.
        Double res = a/b;
        //check
        crF(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(Double a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // a passes through its decimal string, so 1.0 / 8 yields 0.125000000000. NaN or infinite a
        // throws NumberFormatException, and a zero b throws ArithmeticException.
        BigDecimal res = new BigDecimal(a.toString()).divide(b, 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(Double a, String b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Double a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, Byte b) {
        if (a == null || b == null) {
            return null;
        }
        // The scale is always 12, whatever a's scale: 7.5 / 2 gives 3.750000000000. A Byte zero
        // throws ArithmeticException.
        BigDecimal res = a.divide(new BigDecimal(b), 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, Short b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.divide(new BigDecimal(b), 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, Integer b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.divide(new BigDecimal(b), 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, Long b) {
        if (a == null || b == null) {
            return null;
        }
        BigDecimal res = a.divide(new BigDecimal(b), 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, Double b) {
        if (a == null || b == null) {
            return null;
        }
        // b becomes a BigDecimal through its decimal string, so a 0.0 divisor throws
        // ArithmeticException here, unlike the Double-by-Double overload, which returns Infinity
        // or NaN.
        BigDecimal res = a.divide(new BigDecimal(b.toString()), 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) {
            return null;
        }
        // Half-even rounding breaks ties toward an even last digit: 0.0000000000005 / 1 gives
        // 0.000000000000, while 0.0000000000015 / 1 gives 0.000000000002.
        BigDecimal res = a.divide(b, 12, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(BigDecimal a, BigDecimal b, int scale) {
        if (a == null || b == null) {
            return null;
        }
        // The caller chooses the scale: 1 / 3 at scale 2 gives 0.33, at scale 0 5 / 2 gives 2 and
        // 7 / 2 gives 4, and a negative scale such as -2 turns 250 / 1 into 2E+2. It carries the
        // same voltName, divide, as the two-argument overloads.
        BigDecimal res = a.divide(b, scale, BigDecimal.ROUND_HALF_EVEN);
        //check
        crBD(res);
        return res;
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(BigDecimal a, String b) {
        // Dividing by a String aborts, including when either argument is null.
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(BigDecimal a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(String a, Byte b) {
        // Declared to return BigDecimal, but any String dividend aborts before the arguments are
        // read.
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(String a, Short b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(String a, Integer b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(String a, Long b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(String a, Double b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static BigDecimal div(String a, BigDecimal b) {
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static String div(String a, String b) {
        // Two strings cannot be divided; the abort is unconditional.
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(String a, Timestamp b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, Byte b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, Short b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, Integer b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, Long b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, Double b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, BigDecimal b) {
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, String b) {
        // The Timestamp-then-String order again reports the String message.
        throw new VoltAbortException("String divide operator is not supported now.");
    }

    @VoltFuncAnnotation(voltName = "divide", keyword = Keyword.NONE)
    public static Timestamp div(Timestamp a, Timestamp b) {
        // Dividing two Timestamps aborts, as every Timestamp pairing of this operator does.
        throw new VoltAbortException("Timestamp divide operator is not supported now.");
    }

    ///////////////////// cast /////////////////////

    @VoltFuncAnnotation(voltName = "_objectToTS", keyword = Keyword.NONE)
    public static Timestamp _objectToTS(Object ts) {
        // A null input gives a null Timestamp rather than an abort.
        if (ts == null){
            return null;
        }
        // A Timestamp is returned as the same instance, not a copy. A java.util.Date that is not a
        // Timestamp matches none of these tests and reaches the abort below.
        if (ts instanceof Timestamp){
            return (Timestamp)ts;
        }
        if (ts instanceof Number) {
            // Any Number is reduced with longValue(), which drops the fraction: a Double 1500.9
            // becomes 1500 and a BigDecimal 2.7 becomes 2 before toTSFromMS receives it.
            return toTSFromMS(((Number) ts).longValue());
        }
        if (ts instanceof String){
            // Text is handed to strAsTS unchanged, so its accepted formats and failures are those
            // of strAsTS.
            return strAsTS((String)ts);
        }
        // Any other type aborts with its runtime class; a Boolean gives "Cannot convert type class
        // java.lang.Boolean to Timestamp.", since Class.toString() prefixes the name with class.
        throw new VoltAbortException("Cannot convert type " + ts.getClass() + " to Timestamp.");
    }
}

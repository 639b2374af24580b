/*
 * Implements SQL scalar functions as static methods, each tagged with VoltFuncAnnotation to name
 * the SQL function it serves, so several overloads share one name and the Java argument types pick
 * among them. The cast methods turn numbers, text and timestamps into tinyint, smallint, int,
 * bigint, float, decimal or text values. A range check runs before each narrowing, and the integer
 * casts turn the target type's MIN_VALUE into null, as the float cast does with -1.7E308. The
 * _nullif and nullif methods test for and strip those same markers, while in, coalesce, decode and
 * like work over argument lists. The equals, notEquals and greater overloads widen the narrower
 * numeric operand and compare, abort on any pairing of a number with text or a timestamp, and give
 * Constants.JAVA_BOOLEAN_VALUE_NULL when a comparable operand is null.
 */
package com.huawei.fi.rtd.voltdb.runtime.functions;

import com.huawei.fi.rtd.voltdb.runtime.util.Constants;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.voltdb.VoltProcedure;

public class SqlTimeFuncs extends SqlStringFuncs {
    /**
     * Null in gives null out. Otherwise the text is whatever the runtime Number type's toString
     * produces, so a Double 2.0 becomes "2.0" and a BigDecimal 2.50 keeps its scale as "2.50".
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static String numAsStr(Number v) {
        if (v == null) {
            return null;
        } else {
            return v.toString();
        }
    }

    /**
     * 
     * @voltdbFunc cast([x] timestamp, [x] :TI, [x] :SI, [x] I, [x] BI, [x] F,
     *         [x] :BD, [x] VARCHAR, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static String tsAsStr(Timestamp timestamp) {
        // The text is built from two pieces: the seconds-level part of Timestamp.toString with its
        // fraction cut off, then a dot and a fraction of fixed width. Timestamp.toString drops
        // trailing zeros from the fraction, so rebuilding the fraction from getNanos keeps the
        // width the same for every value.
        if (timestamp == null) {
            return null;
        }
        return dtFormat(timestamp) + "." + nanoFormat(timestamp);
    }

    /**
     * Timestamp.toString follows the pattern yyyy-mm-dd hh:mm:ss.f..., so cutting at the last dot
     * leaves everything up to the seconds. For "yyyy-mm-dd hh:mm:ss.5" the result is "yyyy-mm-dd
     * hh:mm:ss".
     */
    private static String dtFormat(Timestamp timestamp) {
        String str = (timestamp).toString();
        Integer secondIndex = str.lastIndexOf(".");
        String tsWithoutNano = str;
        // If lastIndexOf finds no dot it returns -1, and the string comes back unchanged rather
        // than being cut at a bad index.
        if (secondIndex > 1) {
            tsWithoutNano = str.substring(0,
                    secondIndex);
        }
        return tsWithoutNano;
    }

    /**
     * getNanos returns the fraction as a plain int, which has no leading zeros. Zeros are
     * therefore prepended until the string is JAVA_NANO_MAX_LENGTH digits long, and then the first
     * VOLTDB_NANO_MAX_LENGTH digits are kept, which truncates rather than rounds. With lengths of
     * 9 and 6, nanos 1500000 would become "001500000" and then "001500".
     */
    private static String nanoFormat(Timestamp timestamp) {
        String nano = String.valueOf((timestamp).getNanos());
        StringBuilder rstr = new StringBuilder(nano);
        // Padding has to go on the left. 1500000 nanos is .0015 of a second, and padding on the
        // right would turn it into .15.
        for (int i = nano.length(); i < JAVA_NANO_MAX_LENGTH; i++) {
            rstr.insert(0, "0");
        }
        return rstr.substring(0, VOLTDB_NANO_MAX_LENGTH);
    }

    /**
     * crTI receives the original Number before byteValue narrows it. A Double narrows toward zero,
     * so 3.9 gives 3. A narrowed result equal to Byte.MIN_VALUE (-128) comes back as null, the
     * same marker isNullTI reports, so this cast never returns -128 as a value.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Byte numAsTI(Number v) {
        if (v == null) {
            return null;
        } else {
            crTI(v);
            byte res = v.byteValue();
            return res == Byte.MIN_VALUE ? null : (byte) res;
        }
    }

    /**
     * Text is parsed with Double.valueOf, so fractional and exponent forms such as "1.5" or "1e2"
     * are accepted and then narrowed by numAsTI, giving 1 and 100. Null text gives null, while
     * empty or unparsable text aborts with the cast message.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Byte strAsTI(String v) {
        if (v == null) {
            return null;
        } else if (!v.isEmpty()) {
            try{
                return numAsTI(Double.valueOf(v));
            }catch(NumberFormatException e){
                throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
            }
        } else {
            throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
        }
    }

    /**
     * Follows the numAsTI pattern, with csSI given the unnarrowed value and shortValue doing the
     * narrowing. Short.MIN_VALUE (-32768) maps to null to match isNullSI and nullIfSI.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Short numAsSI(Number v) {
        if (v == null) {
            return null;
        } else {
            csSI(v);
            short res = v.shortValue();
            return res == Short.MIN_VALUE ? null : (short) res;
        }
    }

    /**
     * Parsing goes through Double.valueOf and narrowing through numAsSI, so "12.7" yields 12.
     * Empty text aborts instead of producing null.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Short strAsSI(String v) {
        if (v == null) {
            return null;
        } else if (!v.isEmpty()) {
            try{
                return numAsSI(Double.valueOf(v));
            }catch(NumberFormatException e){
                throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
            }
        } else {
            throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
        }
    }

    /**
     * crI sees the value before intValue narrows it. A result of Integer.MIN_VALUE maps to null,
     * the marker isNullI and nullIfI look for.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Integer numAsI(Number v) {
        if (v == null) {
            return null;
        } else {
            crI(v);
            int res = v.intValue();
            return res == Integer.MIN_VALUE ? null : (int) res;
        }
    }

    /**
     * Every int fits exactly in a double, so parsing through Double.valueOf does not change an
     * integral value before numAsI narrows it. "42.9" gives 42.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Integer strAsI(String v) {
        if (v == null) {
            return null;
        } else if (!v.isEmpty()) {
            try{
                return numAsI(Double.valueOf(v));
            }catch(NumberFormatException e){
                throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
            }
        } else {
            throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
        }
    }

    /**
     * crBI checks the value in BigDecimal form against the long bounds before longValue narrows
     * it. Long.MIN_VALUE stays reserved as the null marker, so this cast never returns the
     * smallest long.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Long numAsBI(Number v) {
        if (v == null) {
            return null;
        } else {
            crBI(v);
            long res = v.longValue();
            return res == Long.MIN_VALUE ? null : (long) res;
        }
    }

    /**
     * Unlike the tinyint, smallint and int paths, the text is parsed with new BigDecimal, so every
     * digit of a long literal reaches the crBI range check. "12.9" passes, and longValue then
     * truncates it to 12. The BigDecimal constructor rejects surrounding spaces, so such text
     * aborts.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Long strAsBI(String v) {
        if (v == null) {
            return null;
        } else if (!v.isEmpty()) {
            try {
                return numAsBI(new BigDecimal(v));
            } catch (NumberFormatException e) {
                throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
            }
        } else {
            throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
        } 
    }

    /**
     * crF bounds the value before doubleValue converts it. Only a result exactly equal to -1.7E308
     * maps to null here, while isNullF treats any value at or below it as null.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Double numAsF(Number v) {
        if (v == null) {
            return null;
        } else {
            crF(v);
            double res = v.doubleValue();
            return res == -1.7E308 ? null : (double) res;
        }
    }

    /**
     * Parsing into a BigDecimal lets crF compare the exact written value against the float bounds
     * before doubleValue rounds it to the nearest double.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static Double strAsF(String v) {
        if (v == null) {
            return null;
        } else if (!v.isEmpty()) {
            try {
                return numAsF(new BigDecimal(v));
            } catch (NumberFormatException e) {
                throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
            }
        } else {
            throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
        } 
    }

    /**
     * The decimal is rebuilt from String.valueOf, so a Double 0.1 becomes the decimal 0.1 and not
     * the long binary expansion that new BigDecimal(double) would give. crBD has already parsed
     * the same text and applied the decimal bounds. No value maps to null here.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static BigDecimal numAsBD(Number v) {
        if (v == null) {
            return null;
        } else {
            crBD(v);
            return new BigDecimal(String.valueOf(v));
        }
    }

    /**
     * The text is parsed once, and numAsBD re-parses the string form of the result, so the value
     * and scale survive: "1.50" comes back with scale 2. Empty or unparsable text aborts.
     */
    @VoltFuncAnnotation(voltName = "cast", keyword = Keyword.NONE)
    public static BigDecimal strAsBD(String v) {
        if (v == null) {
            return null;
        } else if (!v.isEmpty()) {
            try {
                return numAsBD(new BigDecimal(v));
            } catch (NumberFormatException e) {
                throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
            }
        } else {
            throw new VoltProcedure.VoltAbortException("Invalid character value for cast");
        }
    }

    /**
     * Going through toString gives an exact decimal for any Number type, so a value outside the
     * bounds is caught before longValue would wrap it. Null returns quietly, leaving null handling
     * to the caller.
     */
    public static void crBI(Number number) {

        if (number == null) {
            return;
        }
        BigDecimal bint = new BigDecimal(number.toString());

        // BigDecimal.compareTo returns exactly -1, 0 or 1, which these == tests rely on. A value
        // equal to either bound passes.
        if (bint.compareTo(LONG_MAX_BIGDECIMAL) == 1
                || bint.compareTo(LONG_MIN_BIGDECIMAL) == -1) {
            throw new VoltProcedure.VoltAbortException("Numeric value out of range for bigint.");
        }
    }

    /**
     * Uses the same scheme with the float bounds. Because the value is parsed from its toString
     * text, a BigDecimal argument is compared exactly, before any rounding to double.
     */
    public static void crF(Number number) {
        if (number == null) {
            return;
        }
        BigDecimal bint = new BigDecimal(number.toString());
        if (bint.compareTo(DOUBLE_MAX_BIGDECIMAL) == 1
                || bint.compareTo(DOUBLE_MIN_BIGDECIMAL) == -1) {
            throw new VoltProcedure.VoltAbortException("Numeric value out of range for float.");
        }
    }

    /**
     * Applies the decimal bounds in the same way. numAsBD relies on this check running first,
     * because its own conversion tests no range.
     */
    public static void crBD(Number number) {
        if (number == null) {
            return;
        }
        BigDecimal bint = new BigDecimal(number.toString());

        if (bint.compareTo(DECIMAL_MAX_BIGDECIMAL) == 1
                || bint.compareTo(DECIMAL_MIN_BIGDECIMAL) == -1) {
            throw new VoltProcedure.VoltAbortException("Numeric value out of range for decimal.");
        }
    }


    /**
     * 
     * @voltdbFunc like([x]*,[x]*)
     */
    @VoltFuncAnnotation(voltName = "like", keyword = Keyword.NONE)
    public static Boolean like(String fullStr, String s) {
        // A null argument aborts the call instead of producing an SQL null. Both strings go to
        // LikeExpression.like as char arrays in the order given, and that method decides the
        // match.
        if (fullStr == null || s == null) {
            throw new VoltProcedure.VoltAbortException("Invalid parameter in like expression.");
        }
        return LikeExpression.like(fullStr.toCharArray(), s.toCharArray());
    }

    // nullif
    /**
     * 
     * @voltdbFunc _nullif([x] :BD)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullBD(BigDecimal value) {
        // Decimals have no in-band marker, so only a Java null counts.
        return value == null;
    }

    /**
     * 
     * @voltdbFunc _nullif([x] :TI)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullTI(Byte value) {
        // A Java null counts, and so does Byte.MIN_VALUE (-128), the tinyint marker that numAsTI
        // turns into null. The ternary keeps the unboxing comparison away from a Java null.
        return value == null ? true : value == Byte.MIN_VALUE;
    }

    /**
     * 
     * @voltdbFunc _nullif([x] F)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullF(Double value) {
        // Uses <= rather than ==, so every double at or below -1.7E308, negative infinity
        // included, counts as null.
        return value == null ? true : value <= -1.7E308;
    }

    /**
     * 
     * @voltdbFunc _nullif([x] I)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullI(Integer value) {
        // Integer.MIN_VALUE is the int marker. The ternary answers true for a Java null before any
        // unboxing happens.
        return value == null ? true : value == Integer.MIN_VALUE;
    }

    /**
     * 
     * @voltdbFunc _nullif([x] BI)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullBI(Long value) {
        // Long.MIN_VALUE is the bigint marker, the same value numAsBI maps to null.
        return value == null ? true : value == Long.MIN_VALUE;
    }

    /**
     * 
     * @voltdbFunc _nullif([x] :SI)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullSI(Short value) {
        // Short.MIN_VALUE (-32768) is the smallint marker, matching numAsSI.
        return value == null ? true : value == Short.MIN_VALUE;
    }

    /**
     * 
     * @voltdbFunc _nullif(VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullS(String value) {
        // Text has no marker value, so an empty string does not count as null.
        return value == null ;
    }
    
    /**
     * 
     * @voltdbFunc _nullif(TIMESTAMP)
     */
    @VoltFuncAnnotation(voltName = "_nullif", keyword = Keyword.NONE)
    public static Boolean isNullTS(Timestamp value) {
        // Only a Java null counts for timestamps.
        return value == null ;
    }
    
    
    /**
     * 
     * @voltdbFunc nullif([x] :TI)
     */
    @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
    public static Byte nullIfTInt(Byte value) {
        // Folds the marker into a real null. Both -128 and null return null, and any other byte
        // comes back unchanged.
        return isNullTI(value) ? null : value;
    }
    
    
    /**
     * 
     * @voltdbFunc nullif([x] I)
     */
    @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
    public static Integer nullIfI(Integer value) {
        // Integer.MIN_VALUE and null both return null, so a later plain null check on the result
        // catches both forms.
        return isNullI(value) ? null : value;
    }

    /**
     * 
     * @voltdbFunc nullif([x] :BD)
     */
    @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
    public static BigDecimal nullIfBD(BigDecimal value) {
        // Returned unchanged, because isNullBD would only match a Java null, and that passes
        // through anyway.
        return value;
    }
    /**
     * 
     * @voltdbFunc nullif([x] F)
     */
    @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
    public static Double nullIfF(Double value) {

        // Values at or below -1.7E308 become null, following isNullF. Values such as -1.0 and 0.0
        // pass through.
        return isNullF(value) ? null : value;
    }

    /**
     * 
     * @voltdbFunc nullif([x] BI)
     */
    @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
    public static Long nullIfBI(Long value) {
        // Long.MIN_VALUE and null both return null, and other longs pass through.
        return isNullBI(value) ? null : value;
    }

    /**
     * 
     * @voltdbFunc nullif([x] :SI)
     */
    @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
    public static Short nullIfSI(Short value) {
        // -32768 and null both return null.
        return isNullSI(value) ? null : value;
    }

    /**
     * 
     * @voltdbFunc nullif(VARCHAR)
     */
     @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
     public static String nullIfS(String value) {
         // Text has no marker, so the value passes through and an empty string stays empty.
         return value;
      }

     /**
      * 
      * @voltdbFunc nullif(TIMESTAMP)
      */
      @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
      public static Timestamp nullIfTS(Timestamp value) {
          // Timestamps pass through unchanged, since only a Java null would count.
          return value;
       }
      
      
      /**
       * Unlike the other nullif overloads, null turns into false here rather than staying null, so
       * an unknown predicate result reads as not satisfied.
       */
      @VoltFuncAnnotation(voltName = "nullif", keyword = Keyword.NONE)
      public static Boolean nullIfBol(Boolean value) {
          return value != null?value : false;
       }

      
      /**
       * Carries no VoltFuncAnnotation. A null task gives false without test being called.
       * Otherwise test runs once, and its result goes through the Boolean overload above.
       */
      public static Boolean nullIfBol(BoolTask value) {
          return value == null ? false : nullIfBol(value.test());
       }
 
     
     /**
      * A null target aborts, and null candidates are skipped. The first match returns true, and an
      * empty candidate list gives false. Each candidate is narrowed with byteValue, so the
      * Byte-Byte eq overload is the one chosen at compile time.
      */
     @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
     public static Boolean inTI(Byte target, Number... values) {
        if (target == null) {
            throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
        }
         for (Number value : values) {

             // Both operands are non-null here, so eq always takes its comparing branch, and &&
             // never unboxes the null constant.
             if (value != null && eq(target, value.byteValue())) {
                 return true;
             }
         }

         return false;
     }

     /**
      * Uses the same scan as inTI. Candidates of any Number type are narrowed with shortValue and
      * compared by eq(Short, Short), so an Integer 7 matches a target of 7.
      */
     @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
     public static Boolean inSI(Short target, Number... values) {
         if (target == null) {
             throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
         }
         for (Number value : values) {
             if (value != null && eq(target, value.shortValue())) {
                 return true;
             }
         }
         return false;
     }

     /**
      * Candidates are narrowed with intValue and compared through Integer.compareTo inside eq.
      */
     @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
     public static Boolean inI(Integer target, Number... values) {
         if (target == null) {
             throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
         }
         for (Number value : values) {
             if (value != null && eq(target, value.intValue())) {
                 return true;
             }
         }

         return false;
     }

     /**
      * Candidates are narrowed with longValue. A BigDecimal candidate loses any fraction in that
      * step.
      */
     @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
     public static Boolean inBI(Long target, Number... values) {
         if (target == null) {
             throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
         }
         for (Number value : values) {

             if (value != null && eq(target, value.longValue())) {
                 return true;
             }
         }

         return false;
     }

     /**
      * 
      * @voltdbFunc in([x] F, [x]*)
      */
      @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
      public static Boolean inF(Double target, Number... values) {
          // Candidates are widened with doubleValue and compared by eq(Double, Double). That
          // overload accepts a difference below EPSILON, so nearly equal floats count as members.
          if (target == null) {
              throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
          }
          for (Number value : values) {
              if (value != null && eq(target, value.doubleValue())) {
                  return true;
              }
          }

         return false;
      }
      
     /**
      * 
      * @voltdbFunc in([x] VARCHAR, [x]*)
      */
      @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
      public static Boolean inS(String target,  String... values) {
          // String.equals is exact and case-sensitive, so "a" does not match "A", and nothing is
          // trimmed.
          if (target == null) {
              throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
          }
          for (String value : values) {
              if (value != null && target.equals(value)) {
                  return true;
              }
          }   
          return false;
       }
     
     
     /**
      * Each candidate is rebuilt as a BigDecimal from its toString text and compared with
      * compareTo, so scale is ignored. A Double 1.0 matches a target of 1.00.
      */
     @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
     public static Boolean inBD(BigDecimal target, Number... values) {
         if (target == null) {
             throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
         }
         for (Number value : values) {

             if (value != null && eq(target, new BigDecimal(value.toString()))) {
                 return true;
             }
         }

         return false;
     }
     
     /**
      * Timestamp.equals compares the nanosecond field as well, so two values that differ only in
      * the fraction do not match.
      */
     @VoltFuncAnnotation(voltName = "in", keyword = Keyword.NONE)
     public static Boolean inTS(Timestamp target, Timestamp... values) {
         if (target == null) {
             throw new VoltProcedure.VoltAbortException("Arg 0 for in expression can not be null.");
         }
         for (Timestamp value : values) {
             if (value != null && target.equals(value)){
                 return true;
             }
          }   
         return false;
      }

    /**
     * Scans left to right and returns the first non-null argument as it is, with no conversion. If
     * every argument is null, or none are given, the result is null.
     */
    @VoltFuncAnnotation(voltName = "coalesce", keyword = Keyword.NONE)
    public static <T> T coalesce(T... args) {

        for (T arg : args) {
            if (arg != null) {
                return arg;
            }
        }

        return null;
    }
    
    /**
     * 
     * @voltdbFunc decode([a]*, [x])
     */
    @VoltFuncAnnotation(voltName = "decode", keyword = Keyword.NONE)
    public static Object decode(Object... args) {
        // Arguments are read as an expression, then search/result pairs, then an optional default
        // when the count is even. checkDecodeArgs enforces type agreement first, because the later
        // equals test is class-sensitive: an Integer 1 never equals a Long 1.
        if (args.length < DECODE_PARMETER_LENGTH) {
            throw new VoltProcedure.VoltAbortException("invalid parameter in decode function");
        }
        checkDecodeArgs(args);
        Object expValue = args[0];
        // The loop visits the search positions 1, 3, 5 and so on. For (x, 1, "a", 2, "b", "z"),
        // length 6, it compares x with 1 and then with 2, and at i = 5 it reaches the last index
        // and returns the default "z". For an odd length such as (x, 1, "a", 2, "b"), the loop
        // ends after i = 3.
        for (int i = 1; i < args.length; i = i + 2) {
            if (i == (args.length -1)) {
                return args[i];
            } else if (expValue == null && args[i] == null){
                return args[i+1];
            } else if (expValue == null) {
                throw new VoltProcedure.VoltAbortException("invalid parameter in decode function");
            } else if (expValue.equals(args[i])) {
                return args[i+1];
            }
        }

        // Reached only when the argument count is odd and no search value matched.
        return null;
    }

    /**
     * check the method arguments.
     * @param args  
     */
    private static void checkDecodeArgs(Object[] args) {
        // Repeats the length guard so the helper holds on its own. Index 2 and the last index are
        // read just below, so the bound must cover both.
        if (args.length < DECODE_PARMETER_LENGTH) {
            throw new VoltProcedure.VoltAbortException("invalid parameter in decode function");
        }
        // Types are compared by simple class name. The names taken are those of the expression,
        // the first result at index 2 and the last argument. A null in any of these positions
        // gives a null name, which turns off the checks that depend on it.
        String firstExpType = args[0] == null ? null : args[0].getClass().getSimpleName();
        String firstValueType = args[2] == null ? null : args[2].getClass().getSimpleName();
        String defaultValueType = args[args.length -1] == null ? null : args[args.length -1].getClass().getSimpleName();
        boolean containsDefaultValue = false;
        // One expression plus whole pairs gives an odd count, so an even count means one extra
        // trailing element, the default.
        if (args.length % 2 == 0) {
            containsDefaultValue = true;
        }

        if (containsDefaultValue) {
            checkDecodeArgsWhenContainsDefaultValue(args, firstExpType, defaultValueType);
        } else {
            checkDecodeArgsWhenNotDefaultValue(args, firstExpType, firstValueType);
        }
    }

    /**
     * check the args.exclude the default value.
     * @param args
     * @param firstExpType -the first expression type
     * @param defaultValueType -the default value expression type.
     */
    private static void checkDecodeArgsWhenContainsDefaultValue(Object[] args, String firstExpType,
            String defaultValueType) {
        // Search positions (odd i) must share the expression's class name, and result positions
        // (even i) must share the default's. The loop stops before the last index, so the default
        // only serves as the reference. With an Integer expression, (5, 1, "a", 2L, "b", "z")
        // aborts at i = 3 because "Long" differs from "Integer".
        String argType;
        for (int i = 1; i < args.length -1 ; i++) {
            argType = args[i] == null ? null : args[i].getClass().getSimpleName();
            if (i % 2 != 0) {
                if (argType != null && firstExpType != null && (!firstExpType.equals(argType))) {
                    throw new VoltProcedure.VoltAbortException("invalid parameter type in decode function");
                }
            } else {
                if (argType != null && defaultValueType != null && (!defaultValueType.equals(argType))) {
                    throw new VoltProcedure.VoltAbortException("invalid parameter type in decode function");
                }
            }
        }
    }

    /**
     * check the args when there is no default value.
     * @param args 
     * @param firstExpType -the first expression type
     * @param firstValueType -the first value expression type.
     */
    private static void checkDecodeArgsWhenNotDefaultValue(Object[] args, String firstExpType, String firstValueType) {
        // With no default, the first result at index 2 sets the result type. The loop runs through
        // the last index, since every element belongs to a pair. A null element skips its check,
        // so a null result may sit among String results.
        String argType;
        for (int i = 1; i < args.length ; i++) {
            argType = args[i] == null ? null : args[i].getClass().getSimpleName();
            if (i % 2 != 0) {
                if (argType != null && firstExpType != null && (!firstExpType.equals(argType))) {
                    throw new VoltProcedure.VoltAbortException("invalid parameter type in decode function");
                }
            } else {
                if (argType != null && firstValueType != null && (!firstValueType.equals(argType))) {
                    throw new VoltProcedure.VoltAbortException("invalid parameter type in decode function");
                }
            }
        }
    }


    /** equals. */
    /**
     *
     * @voltdbFunc eq([x] :TI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, Byte right) {
        // Compares two bytes through Byte.compareTo. If either side is null, the method returns
        // Constants.JAVA_BOOLEAN_VALUE_NULL instead of true or false, a convention every
        // comparable overload below follows.
        if (left != null && right != null) {
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, Short right) {
        // The byte is widened and boxed as a Short so Short.compareTo can take the right side.
        // Widening keeps the value, so byte 5 equals short 5.
        if (left != null && right != null) {
            return ((Short) left.shortValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, Integer right) {
        // The byte is widened through intValue into an Integer before Integer.compareTo.
        if (left != null && right != null) {
            return Integer.valueOf(left.intValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, Long right) {

        // The byte is widened to a Long. Every byte value fits, so nothing is lost.
        if (left != null && right != null) {
            return Long.valueOf(left.longValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, Double right) {

        // Compares exactly through Double.compareTo on the widened byte, with no EPSILON
        // tolerance: 5 equals 5.0 but not 5.0000001.
        if (left != null && right != null) {
            return Double.valueOf(left.doubleValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, BigDecimal right) {
        // BigDecimal.valueOf(double) builds the decimal from the double's text, so byte 5 becomes
        // 5.0. compareTo ignores scale, so it still equals a right side of 5 or 5.00.
        if (left != null && right != null) {
            return BigDecimal.valueOf(left.doubleValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, String right) {
        // Aborts even when an operand is null, because no null check comes first. The same holds
        // for every overload that pairs a number with text or a timestamp.
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] :TI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Byte left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, Byte right) {
        // The byte on the right is widened to Short, mirroring eq(Byte, Short), so the order of
        // the operands does not change the answer.
        if (left != null && right != null) {
            return left.compareTo((Short) right.shortValue()) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, Short right) {

        // Compares two shorts directly with Short.compareTo.
        if (left != null && right != null) {
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, Integer right) {
        // The short is widened into an Integer. Every short fits, so the comparison is exact.
        if (left != null && right != null) {
            return Integer.valueOf(left.shortValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, Long right) {
        // The short is widened to Long before Long.compareTo.
        if (left != null && right != null) {
            return Long.valueOf(left.shortValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, Double right) {

        // Compares exactly through Double.compareTo, with no tolerance, as in the byte-float
        // overload.
        if (left != null && right != null) {
            return Double.valueOf(left.doubleValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) receives the widened short and gives scale 0. Under
            // compareTo, short 3 equals a decimal 3.00.
            return BigDecimal.valueOf(left.shortValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] :SI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Short left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened with intValue, matching eq(Byte, Integer) with the sides
            // swapped.
            return left.compareTo(Integer.valueOf(right.intValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }
    /**
     * 
     * @voltdbFunc eq([x] I, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, Short right) {
        if (left != null && right != null) {
            // The short is widened into an Integer before Integer.compareTo.
            return left.compareTo(Integer.valueOf(right.shortValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, Integer right) {
        if (left != null && right != null) {
            // Compares two ints directly.
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, Long right) {
        if (left != null && right != null) {
            // The int is widened to Long, so a bigint outside the int range, such as 3000000000,
            // compares unequal and is not cut down to fit.
            return Long.valueOf(left.intValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, Double right) {
        if (left != null && right != null) {
            // Every int converts to a double without loss, and the comparison is exact, so 7
            // equals 7.0 and nothing nearby.
            return Double.valueOf(left.intValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) is applied to the int. compareTo ignores scale, so 2 equals
            // 2.0.
            return BigDecimal.valueOf(left.intValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] I, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Integer left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened through intValue and then boxed as a Long.
            return left.compareTo(Long.valueOf(right.intValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, Short right) {
        if (left != null && right != null) {
            // The short is widened to Long before comparing.
            return left.compareTo(Long.valueOf(right.shortValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, Integer right) {
        if (left != null && right != null) {
            // The int is widened to Long, so the whole bigint range is compared without overflow.
            return left.compareTo(Long.valueOf(right.intValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, Long right) {
        if (left != null && right != null) {
            // Compares two longs directly with Long.compareTo.
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, Double right) {
        if (left != null && right != null) {
            // The long is converted to the nearest double first, so above 2^53 the comparison
            // works on that rounded value rather than on the exact bigint.
            return Double.valueOf(left.longValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) is exact, so every bigint is compared without rounding.
            return BigDecimal.valueOf(left.longValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] BI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Long left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, Byte right) {
        if (left != null && right != null) {
            // Float-left equals overloads count two values as equal when their absolute difference
            // is below EPSILON, rather than requiring exact equality.
            return Math.abs(left.doubleValue() - right.doubleValue()) < EPSILON;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, Short right) {
        if (left != null && right != null) {
            // Uses the same EPSILON rule on the short's double value.
            return Math.abs(left.doubleValue() - right.doubleValue()) < EPSILON;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, Integer right) {
        if (left != null && right != null) {
            // Uses the same EPSILON rule. Every int converts to a double exactly, so only the
            // float side carries rounding.
            return Math.abs(left.doubleValue() - right.doubleValue()) < EPSILON;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, Long right) {
        if (left != null && right != null) {
            // Uses the same EPSILON rule. The long is first rounded to a double by doubleValue.
            return Math.abs(left.doubleValue() - right.doubleValue()) < EPSILON;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, Double right) {
        if (left != null && right != null) {
            // Applies the EPSILON rule to two floats. Only the size of the difference matters, so
            // large values whose gap exceeds EPSILON stay unequal.
            return Math.abs(left.doubleValue() - right.doubleValue()) < EPSILON;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, BigDecimal right) {
        if (left != null && right != null) {
            // Compares exactly, with no EPSILON tolerance. BigDecimal.valueOf(double) uses the
            // double's Double.toString text, so 0.1 becomes 0.1 and equals a decimal 0.1.
            return BigDecimal.valueOf(left.doubleValue()).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] F, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Double left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened to a double and then to a BigDecimal such as 4.0, which
            // compareTo treats as equal to 4.
            return left.compareTo(BigDecimal.valueOf(right.doubleValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, Short right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) on the short gives scale 0, and compareTo ignores scale.
            return left.compareTo(BigDecimal.valueOf(right.shortValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, Integer right) {
        if (left != null && right != null) {
            // The int becomes an exact BigDecimal before compareTo.
            return left.compareTo(BigDecimal.valueOf(right.intValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, Long right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) keeps the full bigint value exact.
            return left.compareTo(BigDecimal.valueOf(right.longValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, Double right) {
        if (left != null && right != null) {
            // Uses the same conversion as eq(Double, BigDecimal) with the sides swapped, so the
            // two overloads agree.
            return left.compareTo(BigDecimal.valueOf(right.doubleValue())) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, BigDecimal right) {
        if (left != null && right != null) {
            // Uses compareTo rather than equals, so 1.0 and 1.00 are equal despite their different
            // scales.
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] :BD, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(BigDecimal left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, Byte right) {
        // Text never compares with a number. The call aborts before either value is looked at.
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, Short right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, Integer right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, Long right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, Double right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, BigDecimal right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, String right) {
        if (left != null && right != null) {
            // Plain String.compareTo compares UTF-16 code units, so the comparison is
            // case-sensitive, with no trimming or collation.
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] VARCHAR, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(String left, Timestamp right) {
        if (left != null && right != null) {
            // The text side is converted by the inherited strAsTS and then compared with
            // Timestamp.compareTo, which also compares the nanosecond field.
            return strAsTS(left).compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, Byte right) {
        // Timestamps never compare with numbers, so this aborts whatever the arguments are.
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, Short right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] I)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, Integer right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, Long right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] F)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, Double right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, BigDecimal right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, String right) {
        if (left != null && right != null) {
            // Mirrors eq(String, Timestamp), with the converted text on the right.
            return left.compareTo(strAsTS(right)) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc eq([x] timestamp, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "equals", keyword = Keyword.NONE)
    public static Boolean eq(Timestamp left, Timestamp right) {
        if (left != null && right != null) {
            // Timestamp.compareTo orders by time and then by nanos, so equality needs matching
            // fractions.
            return left.compareTo(right) == 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /** not equals. */

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, Byte right) {
        if (left != null && right != null) {
            // Each notEquals overload runs the same comparison as its equals twin and tests != 0.
            // A null operand still yields Constants.JAVA_BOOLEAN_VALUE_NULL, not true.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, Short right) {
        if (left != null && right != null) {
            // The byte is widened to Short before the test.
            return ((Short) left.shortValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, Integer right) {
        if (left != null && right != null) {
            // The byte is widened into an Integer before the test.
            return Integer.valueOf(left.intValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, Long right) {

        if (left != null && right != null) {
            // The byte is widened to Long before the test.
            return Long.valueOf(left.longValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, Double right) {

        if (left != null && right != null) {
            // Compares exactly with Double.compareTo: byte 3 against 3.0 gives false, and against
            // 3.0000001 gives true.
            return Double.valueOf(left.doubleValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, BigDecimal right) {
        if (left != null && right != null) {
            // The byte becomes a decimal through its double value, and compareTo ignores scale, so
            // 5 against 5.00 gives false.
            return BigDecimal.valueOf(left.doubleValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, String right) {
        // Aborts for every argument value, null included.
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :TI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Byte left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, Byte right) {
        if (left != null && right != null) {
            // The byte on the right is widened to Short, mirroring ne(Byte, Short).
            return left.compareTo((Short) right.shortValue()) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, Short right) {

        if (left != null && right != null) {
            // Compares two shorts directly.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, Integer right) {
        if (left != null && right != null) {
            // The short is widened into an Integer before Integer.compareTo.
            return Integer.valueOf(left.shortValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, Long right) {
        if (left != null && right != null) {
            // The short is widened to Long before comparing.
            return Long.valueOf(left.shortValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, Double right) {

        if (left != null && right != null) {
            // Compares exactly through Double.compareTo, with no tolerance.
            return Double.valueOf(left.doubleValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) on the short, and the comparison ignores scale.
            return BigDecimal.valueOf(left.shortValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :SI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Short left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened with intValue before comparing.
            return left.compareTo(Integer.valueOf(right.intValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, Short right) {
        if (left != null && right != null) {
            // The short is widened into an Integer before comparing.
            return left.compareTo(Integer.valueOf(right.shortValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, Integer right) {
        if (left != null && right != null) {
            // Compares two ints directly.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, Long right) {
        if (left != null && right != null) {
            // The int is widened to Long, so 3000000000 against any int gives true.
            return Long.valueOf(left.intValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, Double right) {
        if (left != null && right != null) {
            // Compares exactly on the int's double value.
            return Double.valueOf(left.intValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, BigDecimal right) {
        if (left != null && right != null) {
            // Compares exactly in decimal form, so 2 against 2.0 gives false.
            return BigDecimal.valueOf(left.intValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] I, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Integer left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened through intValue to Long.
            return left.compareTo(Long.valueOf(right.intValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, Short right) {
        if (left != null && right != null) {
            // The short is widened to Long.
            return left.compareTo(Long.valueOf(right.shortValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, Integer right) {
        if (left != null && right != null) {
            // The int is widened to Long.
            return left.compareTo(Long.valueOf(right.intValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, Long right) {
        if (left != null && right != null) {
            // Compares two longs directly.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, Double right) {
        if (left != null && right != null) {
            // The long is rounded to a double before the exact Double.compareTo.
            return Double.valueOf(left.longValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) keeps the bigint exact.
            return BigDecimal.valueOf(left.longValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] BI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Long left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, Byte right) {
        if (left != null && right != null) {
            // The float-left notEquals overloads compare exactly through Double.compareTo, with no
            // EPSILON tolerance: 3.0 against 3 gives false, and 3.0000001 against 3 gives true.
            return left.compareTo(Double.valueOf(right.doubleValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, Short right) {
        if (left != null && right != null) {
            // The short is widened through shortValue to a double, exactly.
            return left.compareTo(Double.valueOf(right.shortValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, Integer right) {
        if (left != null && right != null) {
            // The int converts to a double without loss before the exact comparison.
            return left.compareTo(Double.valueOf(right.intValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, Long right) {
        if (left != null && right != null) {
            // The long is rounded to the nearest double before the comparison.
            return left.compareTo(Double.valueOf(right.longValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, Double right) {
        if (left != null && right != null) {
            // Double.compareTo treats two NaN values as equal, so NaN against NaN gives false.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(double) uses the double's shortest text, so 0.1 against a decimal
            // 0.1 gives false.
            return BigDecimal.valueOf(left.doubleValue()).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] F, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Double left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, Byte right) {
        if (left != null && right != null) {
            // The byte becomes a decimal through its double value before compareTo.
            return left.compareTo(BigDecimal.valueOf(right.doubleValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, Short right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) on the short, with scale 0.
            return left.compareTo(BigDecimal.valueOf(right.shortValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, Integer right) {
        if (left != null && right != null) {
            // The int becomes an exact decimal.
            return left.compareTo(BigDecimal.valueOf(right.intValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, Long right) {
        if (left != null && right != null) {
            // The bigint becomes an exact decimal.
            return left.compareTo(BigDecimal.valueOf(right.longValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, Double right) {
        if (left != null && right != null) {
            // Uses the same conversion as ne(Double, BigDecimal) with the sides swapped.
            return left.compareTo(BigDecimal.valueOf(right.doubleValue())) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, BigDecimal right) {
        if (left != null && right != null) {
            // Ignores scale, so 1.0 against 1.00 gives false.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] :BD, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(BigDecimal left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, Byte right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, Short right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, Integer right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, Long right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, Double right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, BigDecimal right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, String right) {
        if (left != null && right != null) {
            // Uses String.compareTo, so "a" against "A" gives true.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] VARCHAR, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(String left, Timestamp right) {
        if (left != null && right != null) {
            // The text is converted by strAsTS before the Timestamp comparison.
            return strAsTS(left).compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, Byte right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, Short right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] I)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, Integer right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, Long right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] F)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, Double right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, BigDecimal right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, String right) {
        if (left != null && right != null) {
            // Mirrors ne(String, Timestamp), with the converted text on the right.
            return left.compareTo(strAsTS(right)) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc notEquals([x] timestamp, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "notEquals", keyword = Keyword.NONE)
    public static Boolean ne(Timestamp left, Timestamp right) {
        if (left != null && right != null) {
            // Timestamps that differ only in nanos count as not equal.
            return left.compareTo(right) != 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /** greater. */

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, Byte right) {
        if (left != null && right != null) {
            // Each greater overload widens its operands like its equals twin and tests compareTo >
            // 0. A null operand yields Constants.JAVA_BOOLEAN_VALUE_NULL.
            return left.compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, Short right) {
        if (left != null && right != null) {
            // The byte is widened to Short, so byte 10 against short 300 gives false.
            return ((Short) left.shortValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, Integer right) {
        if (left != null && right != null) {
            // The byte is widened into an Integer before comparing.
            return Integer.valueOf(left.intValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, Long right) {

        if (left != null && right != null) {
            // The byte is widened to Long before comparing.
            return Long.valueOf(left.longValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, Double right) {

        if (left != null && right != null) {
            // Double.compareTo places NaN above every other double, so a NaN right side is never
            // exceeded.
            return Double.valueOf(left.doubleValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, BigDecimal right) {
        if (left != null && right != null) {
            // The byte is turned into a decimal through its double value, so -3 becomes -3.0 and
            // is not greater than a decimal -2.5.
            return BigDecimal.valueOf(left.doubleValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, String right) {
        // Aborts before any value is inspected, null included.
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] :TI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Byte left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, Byte right) {
        if (left != null && right != null) {
            // The byte on the right is widened to Short.
            return left.compareTo((Short) right.shortValue()) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, Short right) {

        if (left != null && right != null) {
            // Compares two shorts directly.
            return left.compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, Integer right) {
        if (left != null && right != null) {
            // The short is widened into an Integer.
            return Integer.valueOf(left.shortValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, Long right) {
        if (left != null && right != null) {
            // The short is widened to Long.
            return Long.valueOf(left.shortValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, Double right) {

        if (left != null && right != null) {
            // Compares exactly through Double.compareTo on the short's double value.
            return Double.valueOf(left.doubleValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) on the short, so 3 against 2.99 gives true.
            return BigDecimal.valueOf(left.shortValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] :SI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Short left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened with intValue.
            return left.compareTo(Integer.valueOf(right.intValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, Short right) {
        if (left != null && right != null) {
            // The short is widened into an Integer.
            return left.compareTo(Integer.valueOf(right.shortValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] I)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, Integer right) {
        if (left != null && right != null) {
            // Compares two ints directly.
            return left.compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, Long right) {
        if (left != null && right != null) {
            // The int is widened to Long, so int 5 against bigint 3000000000 gives false.
            return Long.valueOf(left.intValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] F)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, Double right) {
        if (left != null && right != null) {
            // The int converts to a double exactly, so 7 against 6.9 gives true.
            return Double.valueOf(left.intValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, BigDecimal right) {
        if (left != null && right != null) {
            // The int becomes an exact decimal before compareTo.
            return BigDecimal.valueOf(left.intValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] I, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Integer left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, Byte right) {
        if (left != null && right != null) {
            // The byte is widened through intValue to Long.
            return left.compareTo(Long.valueOf(right.intValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, Short right) {
        if (left != null && right != null) {
            // The short is widened to Long.
            return left.compareTo(Long.valueOf(right.shortValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] I)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, Integer right) {
        if (left != null && right != null) {
            // The int is widened to Long.
            return left.compareTo(Long.valueOf(right.intValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] BI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, Long right) {
        if (left != null && right != null) {
            // Compares two longs directly.
            return left.compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] F)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, Double right) {
        if (left != null && right != null) {
            // The long is rounded to the nearest double before the comparison.
            return Double.valueOf(left.longValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] :BD)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, BigDecimal right) {
        if (left != null && right != null) {
            // BigDecimal.valueOf(long) keeps the bigint exact, so no rounding affects the order.
            return BigDecimal.valueOf(left.longValue()).compareTo(right) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] VARCHAR)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, String right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] BI, [x] timestamp)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Long left, Timestamp right) {
        throw new VoltProcedure.VoltAbortException("Incompatible data types in combination.");
    }

    /**
     * 
     * @voltdbFunc greater([x] F, [x] :TI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double left, Byte right) {
        if (left != null && right != null) {
            // The byte goes through intValue to a Double. Because Double.compareTo ranks NaN
            // highest, a NaN left side counts as greater.
            return left.compareTo(Double.valueOf(right.intValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] F, [x] :SI)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double left, Short right) {
        if (left != null && right != null) {
            // The short is widened to a Double and compared exactly.
            return left.compareTo(Double.valueOf(right.shortValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }

    /**
     * 
     * @voltdbFunc greater([x] F, [x] I)
     */
    @VoltFuncAnnotation(voltName = "greater", keyword = Keyword.NONE)
    public static Boolean gt(Double left, Integer right) {
        if (left != null && right != null) {
            // The int is widened to a Double, exactly. Double.compareTo also ranks 0.0 above -0.0.
            return left.compareTo(Double.valueOf(right.intValue())) > 0;
        }

        return Constants.JAVA_BOOLEAN_VALUE_NULL;
    }


}

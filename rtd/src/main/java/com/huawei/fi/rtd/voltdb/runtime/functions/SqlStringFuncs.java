package com.huawei.fi.rtd.voltdb.runtime.functions;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.temporal.WeekFields;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.voltdb.VoltProcedure;

/**
 * This class contains the string, numeric and date related SQL functions.
 * All the functions return java base types or null, the VoltFuncAnnotation
 * voltName is the SQL function name.
 */
public class SqlStringFuncs extends SqlBase {
	/**
	 * Returns the binary string of value.
	 * 
	 * @param value input number
	 * 
	 * @return String, or null if value is null or Long.MIN_VALUE
	 */
	@VoltFuncAnnotation(voltName = "bin", keyword=Keyword.NONE)
	public static String bin(Long value) {
		if(null==value)
			return null;
		
		// Long.MIN_VALUE is handled like a null input. It is the same value octetLen returns for a
		// null string.
		if(value==Long.MIN_VALUE)
			return null;
		
		// Negative values come out as 64-digit two's complement, so bin(-1) is 64 ones, while
		// bin(5) is "101".
		return Long.toBinaryString(value);
	}
	/**
	 * 1. Function char is implemented as the sub-type parameter example charTI,charSI,charBI
	 * 2. Return parameter should be java-based type String
	 * 
	 * @param value Byte input 
	 * 
	 * @return String, or null if value is null
	 */
	@VoltFuncAnnotation(voltName = "char", keyword=Keyword.NONE)
	public static String charTI(Byte value) {
		if(null==value)
			return null;
		
		// Bytes are signed, so -128 to -1 reach charI as negative code points.
		return charI(value.intValue());
	}
	/**
	 * Please check the description in charTI
	 * @param value
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "char", keyword=Keyword.NONE)
	public static String charSI(Short value) {
		if(null==value)
			return null;
		
		return charI(value.intValue());
	}
	
	@VoltFuncAnnotation(voltName = "char", keyword=Keyword.NONE)
	public static String charI(Integer value) {
		if(null==value)
			return null;
		
		// Character.toChars throws IllegalArgumentException for negative values or values above
		// 0x10FFFF. Values above 0xFFFF yield two UTF-16 chars, while char(65) gives "A".
		return new String(Character.toChars(value));
	}
	
	@VoltFuncAnnotation(voltName = "char", keyword=Keyword.NONE)
	public static String charBI(Long value) {
		if(null==value)
			return null;
		
		// intValue keeps only the low 32 bits, so 4294967361 becomes 65 and gives "A".
		return charI(value.intValue());
	}
	
	/**
	 * @param str String input 
	 * @return Long, or null if str is null
	 */
	@VoltFuncAnnotation(voltName = "char_length", keyword=Keyword.NONE)
	public static Long charLen(String str) {
		if(null==str)
			return null;
		
		// length counts UTF-16 units, so one character above 0xFFFF counts as 2.
		return (long)str.length();
	}
	
	/**
	 * Aborts the call if first or second is null.
	 * 
	 * @param first Non-null input string
	 * @param second Non-null input string
	 * 
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "concat", keyword=Keyword.NONE)
	public static String concat(String first, String second) {
		if (first == null || second == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in concat function");
		return first + second;
	}
	/**
	 * Concatenates two or more strings, aborts the call if any of them is null.
	 * 
	 * @param first Non-null input string
	 * @param second Non-null input string
	 * @param others Non-null input strings
	 * 
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "concat", keyword=Keyword.NONE)
	public static String concats(String first, String second, String... others) {
		if (first == null || second == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in concat function");
		StringBuilder sb = new StringBuilder(first);
		sb.append(second);
		// others is null only when a null array itself is passed; then just the first two are
		// joined. An empty array adds nothing.
		if (null == others) {
			return sb.toString();
		}

		for (String str : others) {
			// Any null among others aborts the whole call, and the part already built is
			// discarded.
			if (null != str)
				sb.append(str);
			else throw new VoltProcedure.VoltAbortException("Invalid parameter in concat function");
		}

		return sb.toString();
	}

	/**
	 * SQL function Name hex, returns the upper-case hexadecimal representation of a number.
	 * <pre>
	 *    SQL> select hex(12345);
     *    3039
	 * </pre>
	 * @param value
	 * @return the hex string of value, or null if value is null or Long.MIN_VALUE
	 */
	@VoltFuncAnnotation(voltName = "hex", keyword=Keyword.NONE)
	public static String hex(Long value) {
		// As in bin, Long.MIN_VALUE is handled like null.
		if((null==value)||(value==Long.MIN_VALUE))
			return null;
		
		StringBuilder builder = new StringBuilder();
		builder.append(Long.toHexString(value));
		// toHexString writes lower case and two's complement, so hex(-1) gives "FFFFFFFFFFFFFFFF"
		// and hex(255) gives "FF".
		return builder.toString().toUpperCase(Locale.US);
	}
	/**
	 * Returns the first endIndex characters of str.
	 * 
     * If str or endIndex is null, return null; if endIndex &lt; 0, abort
     * <pre>
     *      SQL> select left('abc', null);
     *      =>null
     *      
     *      SQL> select left(null, 2);
     *      =>null
     *      
     *      SQL> select left(null, null)
     *      =>null
     * </pre>
	 * @param str input string
	 * @param endIndex input integer
	 * 
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "left", keyword=Keyword.NONE)
	public static String left(String str, Integer endIndex) {

		if ((str == null) || (endIndex == null)) {
			return null;
		}

		if (endIndex < 0) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in left function");
		}
		else if (endIndex > str.length()) {
			// A count past the end is clamped, so left('abc', 5) gives "abc".
			endIndex = str.length();
		}
		return str.substring(0, endIndex);
	}

	/**
	 * Function lower( str ) - Returns str with all characters changed to lowercase.
	 * 
	 * @param str Non-null String input
	 * @return the str with all characters changed to lowercase.
	 */
	@VoltFuncAnnotation(voltName = "lower", keyword=Keyword.NONE)
	public static String lower(String str) {
		
		if(null==str)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in lower function");
		// Locale.US keeps case mapping independent of the JVM default locale. Under a Turkish
		// default, "I" would lower to a dotless i.
		return str.toLowerCase(Locale.US);
    }
	
	/**
	 * Returns the number of bytes of str encoded in DEFAULT_CHARSET.
	 *  
	 *  @param str 
	 *  @return Long, or Long.MIN_VALUE if str is null
	 */
	@VoltFuncAnnotation(voltName = "octet_length", keyword=Keyword.NONE)
	public static Long octetLen(String str) {
		// A null string gives Long.MIN_VALUE here, not null as in charLen.
		if(null==str)
			return Long.MIN_VALUE;
		// The count depends on DEFAULT_CHARSET, so a non-ASCII character can count as more than
		// one byte.
		return (long) (str.getBytes(DEFAULT_CHARSET).length);	
	}
	
	/**
	 * Returns the string which repeats the str
	 * 	
	 * <pre>
	 * check : TIMES must be >= 0 
	 * </pre>
	 * 
	 * @param str String input
	 * @param repeateTime input integer
	 * 
	 * @return String, or null if any input is null
	 */
	@VoltFuncAnnotation(voltName = "repeat", keyword=Keyword.NONE)
	public static String repeat(String str, Integer repeateTime) {

		if ((str == null) || (repeateTime == null)) {
			return null;
		}
		else if (repeateTime < 0) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in repeat function");
		}
		else if (repeateTime == 0) {
			return "";
		}
		else if (repeateTime == 1) {
			// A count of 1 returns the same string instance, and 0 returns "".
			return str;
		}

		StringBuilder rs = new StringBuilder();
		for (int i = 0; i < repeateTime; ++i) {
			rs.append(str);
		}
		return rs.toString();
	}
	
	/**
	 * Function replace(string, FROM, TO) - Replaces all occurences of FROM with TO within the input string
	 * @param str String input
	 * @param replacedStr String input, the substring to be replaced
	 * @param newStr String input
	 * @return String
	 * 
     * <pre>
	 * If str, replacedStr or newStr is null, then return null
     * </pre>
	 */
	@VoltFuncAnnotation(voltName = "replace", keyword=Keyword.NONE)
	public static String replace(String str, String replacedStr, String newStr) {
		if ((str == null) || (replacedStr == null) || (newStr == null))
			return null;

		return str.replace(replacedStr, newStr);
	}
	
	/**
	 * Returns the last startIndex characters of the input string.
	 * 
	 * <pre>
	 * if startIndex is larger than the length of str, then return the whole string
	 * if startIndex is negative, abort
	 * </pre>
	 * 
	 * @param str String input
	 * @param startIndex integer input
	 * 
	 * @return String, or null if any input is null
	 */
	@VoltFuncAnnotation(voltName = "right", keyword=Keyword.NONE)
	public static String right(String str, Integer startIndex) {

		if (str == null || startIndex == null) {
			return null;
		}

		if (startIndex < 0) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in right function");
		}
		else if (startIndex > str.length()) {
			// A count past the end is clamped, so right('abc', 5) gives "abc", while right('abc',
			// 2) takes substring(1), "bc".
			startIndex = str.length();
		}
		
		return str.substring(str.length() - startIndex);
	}
	
	/**
	 * Returns a string consisting of n spaces.
	 * <pre>
	 *	rule:
	 *  1. if SpaceLength == null, return null
	 *  2. if SpaceLength < 0, abort
 	 * </pre>
	 * @param spaceLength integer input
	 * 
	 * @return the repeat String Space
	 * 
	 */
	@VoltFuncAnnotation(voltName = "space", keyword=Keyword.NONE)
	public static String space(Integer spaceLength) {
		if (spaceLength == null)
			return null;
		else if (spaceLength < 0) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in space function");
		}

		// The negative check is repeated here so the abort names space. A length of 0 gives ""
		// through repeat.
		return repeat(SPACE_STRING, spaceLength);
	}

	
    /**
     * Returns the substring of str starting at the one-based beginIndex.
     *  <pre>
	 *   1. If str == null, then abort
	 *   2. If beginIndex == null, then return null
	 *   3. If beginIndex <= 0, the substring starts at the first character
	 *   4. If length == null, return the substring from beginIndex to the end of str
	 *   5. If length == -1 or the range is invalid, then abort
	 * </pre>
	 * @param str input string
	 * @param beginIndex start position (one-based)
	 * @param length the length of substring from beginIndex
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "substring", keyword=Keyword.NONE)
	public static String subStrWithLen(String str, Integer beginIndex, Integer length) {
		if (str == null) 
			throw new VoltProcedure.VoltAbortException("Invalid parameter in substring function");
		if (beginIndex == null) 
			return null;

		if (length == null) {
			// A null length means "to the end". Integer.MAX_VALUE always exceeds str.length(), so
			// end becomes the string length below.
			length = Integer.MAX_VALUE;
		}

		// Only -1 is rejected up front. Other negative lengths reach substring with an end before
		// start and abort in the catch below.
		if (length == -1) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in substring function");
		}

		int start = 0; // Set startPosition start from 0
		int end = 0;

		// A beginIndex past the end starts at the end and yields "", e.g. substring('parks', 9).
		if (beginIndex > str.length()) {
			start = str.length();
		}
		else if (beginIndex > 0) {
			start = beginIndex - 1;
		}
		else { // position <= 0, the substring starts at the first character
			start = 0;
		}
		
		// Clamping a length past the end here, before any addition, keeps start + length from
		// overflowing when length is Integer.MAX_VALUE (the null case).
		if (length > str.length()) {
			end = str.length();
		}
		else {
			if (start + length > str.length()) {
				end = str.length();
			}
			else {
				// When beginIndex is 0 or below, the position before the first character uses up
				// one unit of the length. So substring('parks', 0, 3) gives "pa", while
				// substring('parks', 1, 3) gives "par".
				end = start + length - 1;
				
				if(beginIndex>0){
					end = start + length;
				}
			}
		}
		
        // A negative end, or an end before start, makes substring throw, and that becomes an abort
        // here. Examples are a length of 0 with beginIndex 0 (end -1) or any length below -1.
        try{
		    return str.substring(start, end);
        }catch(IndexOutOfBoundsException exception){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in substring function, details:"+ exception.getMessage());
        }
	}
	/**
	 * Returns the substring from the one-based beginIndex to the end of str.
	 * <pre>
	 *	SQL> select substring('parks', 0);
	 * 01. return "parks"   
	 * 
	 *	SQL> select substring('parks', 1);
	 * 02. return "parks"
	 * 
	 *	SQL> select substring('parks', 2);
	 * 03. return "arks"
	 * 
	 *	SQL> select substring('parks', 3);
	 * 04. return "rks"
	 * 
	 *	SQL> select substring('parks',4);
	 * 05. return "ks"
	 * 
	 *	SQL> select substring('parks', 5);
	 * 06. return "s"
	 * 
	 *	SQL> select substring('parks', 6);
	 *07. return ""
	 *
	 * </pre>
	 * @param str Non-null string expression
	 * @param beginIndex
	 * @return substring (One-based)
	 */
	@VoltFuncAnnotation(voltName = "substring", keyword=Keyword.NONE)
	public static String subStr(String str, Integer beginIndex) {
		// A null length makes the substring run to the end of str.
		return subStrWithLen(str, beginIndex, null);
	}
	/**
	 * Function trim(STRING)
	 * Returns str with leading and trailing spaces removed.
	 * <pre>
	 *  return trim(" ", str)	
     * </pre>
	 * @param str Non-null String input 
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "trim", keyword=Keyword.BOTH)
	public static String trim(String str) {
		// Only spaces are removed. Tabs and other whitespace stay.
		return trim(SPACE_STRING, str);
	}
	/**
	 * Function ltrim(STRING)
	 * Returns str with leading spaces removed.
	 * <pre>
	 *  return ltrim(" ", str)	
     * </pre>
	 * @param str Non-null String input 
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "trim", keyword=Keyword.LEADING)
	public static String ltrim(String str) {
		return ltrim(SPACE_STRING, str);
	}
	/**
	 * Function rtrim(STRING)
	 * Returns str with trailing spaces removed.
	 * <pre>
	 *  return rtrim(" ", str)	
     * </pre>
	 * @param str Non-null String input 
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "trim", keyword=Keyword.TRAILING)
	public static String rtrim(String str) {
		return rtrim(SPACE_STRING, str);
	}
	/**
     * Returns str with leading and trailing occurrences of the single character
     * replacedCharacters removed.
     * <pre>
     *	If replacedCharacters is null or not exactly one character, return null
     *	If str is null, abort
     *	</pre>
     * 
     * @param replacedCharacters the character to remove
     * @param str [Non-null]the STRING Expression input
     * @return String
     */	
	@VoltFuncAnnotation(voltName = "trim", keyword=Keyword.BOTH)
	public static String trim(String replacedCharacters, String str) {
		// This check runs before ltrim's null check on str, so trim(null, null) and trim('ab',
		// null) return null instead of aborting. Unlike ltrim and rtrim, a marker that is not one
		// character gives null, not str.
		if ((replacedCharacters == null) || (replacedCharacters.length() != 1))
			return null;
		return rtrim(replacedCharacters, ltrim(replacedCharacters, str));
	}
	/**
     * Returns str with leading occurrences of the single character
     * replacedCharacters removed.
     * 
     * <ul>
     * <li>1. if str is null, abort;
     * <li>2. if replacedCharacters is null, return null;
     * <li>3. if replacedCharacters is not exactly one character, return str unchanged
     * </ul>
     * <pre>
     * SQL=>  SELECT ltrim('x', 'xyxxy') FROM styletmp1;
     * yxxy
     * 
     * SQL=>  SELECT ltrim('y', 'xyxxy') FROM styletmp1;
     * xyxxy
     * </pre>
     * 
     * @param replacedCharacters
     *            the character to remove
     * @param str
     *            [Non-null]the STRING Expression input
     * 
     * @return String
     */
	
	@VoltFuncAnnotation(voltName = "trim", keyword=Keyword.LEADING)
	public static String ltrim(String replacedCharacters, String str) {
		
		if(null==str)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in ltrim function");
		
		if(null==replacedCharacters)
			return null;
        
		// Unlike trim, a marker that is not one character leaves str unchanged.
		if(replacedCharacters.length()!=1)
			return str;
        
		int i=0;
		// The loop stops at the first other character or at the end, so a string made only of the
		// marker gives "".
		for(; i< str.length() && str.charAt(i)==replacedCharacters.charAt(0);i++);
		return str.substring(i);
	}
	/**
     * Returns str with trailing occurrences of the single character
     * replacedCharacters removed.
     * 
     * <pre>
     * 1. if str is null, abort;
     * 2. if replacedCharacters is null, return null;
     * 3. if replacedCharacters is not exactly one character, return str unchanged
     *  
     *  SQL=>  SELECT rtrim('y', 'xyxxy') FROM styletmp1;
     *  xyxx
     * </pre>
     * 
     * @param replacedCharacters
     *            the character to remove
     * @param str
     *            [Non-null]the STRING Expression input
     * 
     * @return String
     */
	@VoltFuncAnnotation(voltName = "trim", keyword=Keyword.TRAILING)
	public static String rtrim(String replacedCharacters, String str) {
		if(null==str)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in rtrim function");
		
		if(null==replacedCharacters)
			return null;
        
		if(replacedCharacters.length()!=1)
			return str;
        
		int i=str.length()-1;
		// When every character matches, i ends at -1 and substring(0, 0) gives "".
		for(; i>=0 && str.charAt(i)==replacedCharacters.charAt(0);i--);
		return str.substring(0,i+1);
	}
	/**
	 * Returns str with every character changed to uppercase. 
	 * @param str Non-null String input
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "upper", keyword=Keyword.NONE)
	public static String upper(String str) {
		if(null==str)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in upper function");
		
		// Fixed locale for the same reason as lower: under a Turkish default, "i" would upper to a
		// dotted capital I.
		return str.toUpperCase(Locale.US);
	}
	/**
	 * Returns the code of the first character of str.
	 * <pre>
     * SQL=> select ascii('2');
     * 50
     * 
     * SQL=> select ascii('234');
     * 50
     * 
     * SQL=> select ascii('a');
     * 97
	 * </pre>
	 * @param str
	 * @return Integer, or null if str is null or empty
	 */
	@VoltFuncAnnotation(voltName = "ascii", keyword=Keyword.NONE)
	public static Integer ascii(String str) {
		if((null==str) ||(str.length()==0))
			return null;
		
		// charAt returns a UTF-16 unit, so a character above 0xFFFF yields its high surrogate, not
		// the full code point.
		return (int)str.charAt(0);
	}
	/***
     * <pre>
     *   Function format_currency( n, d ) - Returns n rounded half-up to d decimal places
     *   and formatted with commas.
     *   d must be < 12 and > -26, otherwise the call is aborted.
     *   Returns null if n is null.
     *   
     *   SQL> select format_currency(123.48493, 3);
     *   123.485
     * </pre>
     * @param decimalValue
     * @param roundingPosition
     * @return String
     */
    @VoltFuncAnnotation(voltName= "format_currency", keyword = Keyword.NONE)
    public static String formatCurrency(BigDecimal decimalValue, Integer roundingPosition) {
        if(decimalValue==null){
          return null;
        }

        if(roundingPosition==null){
            throw new VoltProcedure.VoltAbortException("Invalid parameter in format_currency function");
        }

        // The accepted scale is -25 to 11 inclusive. Anything outside aborts before setScale is
        // called.
        if(roundingPosition>=FORMATCURRENCY_POSITION_MAX_LENGTH||roundingPosition<=FORMATCURRENCY_POSITION_MIN_LENGTH){
            throw new VoltProcedure.VoltAbortException("Invalid parameter in format_currency function, the second parameter should be < 12 and > -26.");    
        }else{
            // A negative scale rounds to the left of the point and toPlainString writes the zeros
            // out, so format_currency(123456, -2) gives "123,500".
            BigDecimal newValue = decimalValue.setScale(roundingPosition, BigDecimal.ROUND_HALF_UP);

            StringBuilder sb = new StringBuilder(newValue.toPlainString());
            
            // For "1234567.890" the first comma goes three places left of the point, at 4, then at
            // 1, giving "1,234,567.890". The loop stops once i is 0 or below, so no comma is put
            // in front of the first character. Grouping runs only when the text holds no exponent.
            if((sb.indexOf("E")<0) && (sb.indexOf("e")<0)){
              
              // without a decimal point the grouping starts from the end of the string
              int i = sb.indexOf(".")-3;
              // indexOf returns -1 when there is no decimal point, so -4 can only mean an integer
              // string. In that case grouping counts back from the end: "1234567" starts at 4 and
              // becomes "1,234,567".
              i = i==-4 ? (i=sb.length()-3) : i;
          
              for(; i>0; i=i-3){
                // A sign directly before a group must not get a comma, so "-123456" gives
                // "-123,456" and not "-,123,456".
                if(sb.charAt(i-1)=='-' || sb.charAt(i-1)=='+'){
                  continue;
                }          
                sb.insert(i, ',');
              }
            }
            
            return sb.toString();
        }
    }
	/**
	 * Returns the one-based position of subString in stringExpression, 0 if it is not found.
	 * @param subString
	 * @param stringExpression
	 * @return Long, or null if any input is null
	 */
	@VoltFuncAnnotation(voltName = "position", keyword=Keyword.NONE)
	public static Long position(String subString, String stringExpression) {
		if((null==stringExpression) || (null==subString))
			return null;
		
		// indexOf gives -1 when nothing is found, so the result is 0. An empty subString matches
		// at index 0 and gives 1.
		return (long)(stringExpression.indexOf(subString)+1);
	}
	
	/**
	 * <pre>
	 * Function overlay(STRING1, STRING2, POS) – Replace STRING1 with STRING2 from
	 * the one-based position POS for the length of STRING2 characters.
	 * 
	 *    SQL=>  SELECT overlay('36', 'm', 1) FROM styletmp1;
	 *    m6
	 *	
	 * If any input is null, return null
	 * If POS < 1, abort
	 * If POS is larger than the length of STRING1, STRING2 is appended
	 * </pre>
	 * 
	 * @param str 
	 * @param replacedStr
	 * @param startPosition
	 * @return String
	 */
	
	@VoltFuncAnnotation(voltName = "overlay", keyword=Keyword.NONE)
	public static String overlay(String str, String replacedStr, Integer startPosition) {

		if ((str == null) || (replacedStr == null) || (startPosition == null)) {
			return null;
		}
		else if (startPosition < 1) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in overlay function");
		}

		Integer len = replacedStr.length();
		StringBuilder sb = new StringBuilder();
		int start = startPosition;
		// A position past the end appends, while a position equal to the length replaces only the
		// last character. overlay('36', 'm', 2) gives "3m" and overlay('36', 'm', 3) gives "36m".
		if(start>str.length()){
			start = str.length();
		}else{
			start = start -1;
		}
		
		sb.append(str, 0, start);
		sb.append(replacedStr, 0, replacedStr.length());
		
		int end = start + len;
		// A replacement longer than the rest of str consumes all of it, so overlay('36', 'abc', 1)
		// gives "abc".
		if (end > str.length()) {
			end = str.length();
		}
		
		sb.append(str, end, str.length());
		return sb.toString();
	}
	
	
	/**
	 * <p>
	 * Replaces len characters of str starting at the one-based startPosition with replacedStr.
	 * </p>
	 * 
	 * If any input is null, return null;
	 * if startPosition < 1 or len < 0, abort.
	 * 
	 * @param str
	 * @param replacedStr
	 * @param startPosition
	 * @param len
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "overlay", keyword=Keyword.NONE)
	public static String overlay(String str, String replacedStr, 
			Integer startPosition, Integer len) {

		if ((str == null) || (replacedStr == null) 
			|| (startPosition == null) || (len == null)) {
			return null;
		}
		else if ((startPosition < 1) || (len < 0)) {
			throw new VoltProcedure.VoltAbortException("Invalid parameter in overlay function");
		}

		StringBuilder sb = new StringBuilder();
		int start = startPosition; 
		// Positions are handled as in the three-argument overlay: past the end appends, otherwise
		// the position is made zero-based.
		if(start>str.length()){
			start = str.length();
		}else{
			start = start -1;
		}
		sb.append(str, 0, start);
		sb.append(replacedStr, 0, replacedStr.length());
		// len sets how much of str is removed, independent of the replacement's length.
		// overlay('abcdef', 'X', 2, 3) gives "aXef", and a len of 0 only inserts: overlay('abc',
		// 'X', 2, 0) gives "aXbc".
		int end = start + len;
		if (end > str.length()) {
			end = str.length();
		}

		sb.append(str, end, str.length());
		return sb.toString();
	}
	/**
	 * Returns the one-based position of the first match of pattern in str.
	 * <pre>
	 * if not found then return 0;
	 * if any of String or pattern is null, then return null
	 * if the flag is null, the match is case-sensitive
	 * the flag may only contain 'c' (case-sensitive) and 'i' (case-insensitive),
	 * the last character decides
	 * </pre>
	 * 
	 * @param str
	 * @param pattern
	 * @return Long
	 */
	@VoltFuncAnnotation(voltName = "regexp_position", keyword=Keyword.NONE)
	public static Long regPos(String str, String pattern) {
		return regPos(str, pattern, null);
	}
	
	@VoltFuncAnnotation(voltName = "regexp_position", keyword=Keyword.NONE)
	public static Long regPos(String str, String pattern, String flag) {

		if ((str == null) || (pattern == null)) {
			return null;
		}
		String newFlag = "c";
		if (null != flag){
			newFlag=flag;
		}
		
		//only the last flag character takes effect
		char flagChar = 'c';
		// Every character must be 'c' or 'i', and the last one decides. "ic" is case-sensitive,
		// "ix" aborts even though it starts validly, and an empty flag leaves the default 'c'.
		for(int i=0; i<newFlag.length(); i++){
			flagChar = newFlag.charAt(i);
			if ((flagChar == 'c') || (flagChar =='i'))
				continue;
			else throw new VoltProcedure.VoltAbortException("Invalid parameter in regexp_position function");
		}
		
		long result = 0;
		Pattern compiled = null;
		if( flagChar=='i'){
			// A pattern that fails to compile throws PatternSyntaxException out of this call.
			compiled = Pattern.compile(pattern,Pattern.CASE_INSENSITIVE);
		}else{
			compiled = Pattern.compile(pattern);
		}

		Matcher matcher = compiled.matcher(str);
		if (matcher.find()) {
			// matcher.start is zero-based, so adding one makes it one-based. An empty pattern
			// matches at the start and gives 1.
			result = (long)(matcher.start()+1);
		}

		return result;
	}
	
	
	@VoltFuncAnnotation(voltName = "abs", keyword=Keyword.NONE)
	public static Byte absSI(Byte value) {
		if(null==value)
			return null;
		
		// The negation of the smallest value does not fit the type: -128 would become 128, which
		// casts back to -128. That value is returned as null instead.
		if(value==Byte.MIN_VALUE)
			return null;
		
		return (byte)Math.abs(value.byteValue());
	}
	
	@VoltFuncAnnotation(voltName = "abs", keyword=Keyword.NONE)
	public static Short absSI(Short value) {
		if(null==value)
			return null;
		
		// Short.MIN_VALUE has no positive counterpart in a short, so it is returned as null like
		// the other minimum values.
		if(value==Short.MIN_VALUE)
			return null;
		
		return (short)Math.abs(value.shortValue());
	}
	
	@VoltFuncAnnotation(voltName = "abs", keyword=Keyword.NONE)
	public static Integer absI(Integer value) {
		if(null==value)
			return null;
		
		// Math.abs(Integer.MIN_VALUE) returns Integer.MIN_VALUE itself, so that input is mapped to
		// null.
		if(value==Integer.MIN_VALUE)
			return null;
		
		return Math.abs(value.intValue());
	}
	
	@VoltFuncAnnotation(voltName = "abs", keyword=Keyword.NONE)
	public static Long absL(Long value) {
		if(null==value)
			return null;
		
		// Math.abs(Long.MIN_VALUE) returns Long.MIN_VALUE itself, so that input is mapped to null.
		if(value==Long.MIN_VALUE)
			return null;
		
		return Math.abs(value.longValue());
	}
	
	@VoltFuncAnnotation(voltName = "abs", keyword=Keyword.NONE)
	public static Double absF(Double value) {
		if(null==value)
			return null;
		
		return (double)Math.abs(value.doubleValue());
	}
	
	@VoltFuncAnnotation(voltName = "abs", keyword=Keyword.NONE)
	public static BigDecimal absBD(BigDecimal value) {
		if(null==value)
			return null;
		
		return value.abs();
	}
	
	@VoltFuncAnnotation(voltName = "bitand", keyword=Keyword.NONE)
	public static Long bitand(Long first, Long second) {
		if((null==first)||(null==second))
			return null;
		
		// Long.MIN_VALUE on either side is handled like null, so the result is null even if the
		// other operand is valid.
		if((first==Long.MIN_VALUE)||(second==Long.MIN_VALUE)){
			return null;
		}
		
		return (first&second);
	}
	
	@VoltFuncAnnotation(voltName = "ceil", keyword=Keyword.NONE)
	public static Double ceilingF(Double value) {
		if(null==value)
			return null;
		
		// Math.ceil(-0.5) gives -0.0.
		return Math.ceil(value);
	}
	
	@VoltFuncAnnotation(voltName = "ceil", keyword=Keyword.NONE)
	public static BigDecimal ceilingBD(BigDecimal value) {
		if(null==value)
			return null;
		
		// Result has scale 0, and -1.5 gives -1.
		return value.setScale(0,BigDecimal.ROUND_CEILING);
	}
    /**
     * Returns e raised to the power of value, aborts if the result is infinite or NaN.
     * 
     * @param value
     * @return Double, or null if value is null
     */
	@VoltFuncAnnotation(voltName = "exp", keyword=Keyword.NONE)
	public static Double exp(Double value) {
		if(null==value)
			return null;
		
		Double res = Math.exp(value);
		// exp of anything above about 709.78 overflows to infinity and aborts. Large negative
		// inputs give 0.0 and pass.
		if(Double.isInfinite(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in exp function");
		if(Double.isNaN(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in exp function");
		
		return res;
	}
	/** <br>
	 * Returns the natural logarithm of the input, see log.<br>
	 * @param value
	 * @return Double
	 */
	@VoltFuncAnnotation(voltName = "ln", keyword=Keyword.NONE)
	public static Double ln(Double value) {
		return log(value);
	}
	/**
	 * Returns the natural logarithm of value, aborts if the result is infinite or NaN,
	 * e.g. for 0 or negative input.
	 * @param value
     * @return Double, or null if value is null
     */
	@VoltFuncAnnotation(voltName = "log", keyword=Keyword.NONE)
	public static Double log(Double value) {
		if(null==value)
			return null;
		
		// log(0) is -Infinity and the log of a negative is NaN, and both abort.
		Double res = Math.log(value);
		
		if(Double.isInfinite(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in log function");
		
		if(Double.isNaN(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in log function");
		
		return res;
	}
	/**
     * Returns the base 10 logarithm of value, aborts if the result is infinite or NaN,
     * e.g. for 0 or negative input.
     * <pre>
     *  SQL= select log10(100);
     *  2.0
     * </pre>
     * @param value
     * @return Double, or null if value is null
     */
	@VoltFuncAnnotation(voltName = "log10", keyword=Keyword.NONE)
	public static Double log10(Double value) {
		if(null==value)
			return null;
		
		// log10(0) is -Infinity and log10 of a negative is NaN, and both abort.
		Double res = Math.log10(value);
		if(Double.isInfinite(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in log10 function");
		
		if(Double.isNaN(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in log10 function");
		
		return res;
	}
	
	@VoltFuncAnnotation(voltName = "floor", keyword=Keyword.NONE)
	public static Double floorD(Double value) {
		if(null==value)
			return null;
		
		return (double)Math.floor(value.doubleValue());
	}
	
	@VoltFuncAnnotation(voltName = "floor", keyword=Keyword.NONE)
	public static BigDecimal floorBD(BigDecimal value) {
		if(null==value)
			return null;
		
		// Result has scale 0, and -1.5 gives -2.
		return value.setScale(0,BigDecimal.ROUND_FLOOR);
	}
	/**
	 * Returns base raised to power, aborts if the result is infinite or NaN.
     * 
	 * @param base
	 * @param power
	 * @return Double, or null if any input is null
	 */
	@VoltFuncAnnotation(voltName = "power", keyword=Keyword.NONE)
	public static Double power(Double base, Double power) {
		if((null==base)||(null==power))
			return null;
		
		// pow(0, -1) is Infinity and pow(-8, 1/3.0) is NaN, and both abort.
		Double res = Math.pow(base, power);
		
		if(Double.isInfinite(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in power function");
		
		if(Double.isNaN(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in power function");
		
		return res;
	}
	/**
	 * Returns the square root of value, aborts if the result is infinite or NaN.
	 * @param value
	 * @return Double, or null if value is null
	 */
	@VoltFuncAnnotation(voltName = "sqrt", keyword=Keyword.NONE)
	public static Double sqrt(Double value) {
		if(null==value)
			return null;
		
		// Adding 0.0 turns -0.0 into 0.0, so sqrt(-0.0) returns 0.0 rather than -0.0. Negative
		// inputs such as -4 give NaN and abort.
		Double res = Math.sqrt(value + 0.0);
		if(Double.isInfinite(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in sqrt function");
		
		if(Double.isNaN(res))
			throw new VoltProcedure.VoltAbortException("Invalid result in sqrt function");
		
		return res;
	}


    /**
     * <pre>
     * Returns the remainder of dividend / divisor.
     * SQL= select mod(5,2);
     * 1
     * Aborts if any input is null or the divisor is 0.
     * </pre>
     * 
     * @param dividend
     * @param divisor
     * @return Integer
     */
	@VoltFuncAnnotation(voltName = "mod", keyword=Keyword.NONE)
	public static Integer mod(Integer dividend, Integer divisor) {
		if((null==dividend)||(null==divisor))
			throw new VoltProcedure.VoltAbortException("Invalid parameter in mod function");
		
		if(divisor==0)
			throw new VoltProcedure.VoltAbortException("Division by zero in mod function");
		
		// Java % takes the sign of the dividend: mod(-5, 2) is -1 and mod(5, -2) is 1.
		// Integer.MIN_VALUE % -1 is 0.
		return dividend%divisor;
	}
	
	
    /**
     * Returns the remainder of dividend / divisor.
     * Aborts if any input is null or the divisor is 0.
     * 
     * @param dividend
     * @param divisor
     * @return BigDecimal
     */
	@VoltFuncAnnotation(voltName = "mod", keyword=Keyword.NONE)
	public static BigDecimal mod(BigDecimal dividend, BigDecimal divisor) {
		if((null==dividend)||(null==divisor))
			throw new VoltProcedure.VoltAbortException("Invalid parameter in mod function");
		
		// compareTo is used instead of equals so that 0.00 counts as zero whatever its scale.
		if(divisor.compareTo(BigDecimal.ZERO)==0)
			throw new VoltProcedure.VoltAbortException("Division by zero in mod function");
		
		// The remainder follows the dividend's sign, so mod(-5.5, 2) is -1.5.
		return dividend.remainder(divisor);
	}
	/**
	 * Rounds half-up to roundingPosition decimal places, roundingPosition must be &lt; 12 and &gt; -26.<br>
	 * DECIMAL round(DOUBLE expr,INT d)<br>
	 * DECIMAL round(DECIMAL expr, INT d)<br>
	 * @param decimalValue
	 * @param roundingPosition
	 * @return BigDecimal, or null if decimalValue is null
	 */
	@VoltFuncAnnotation(voltName = "round", keyword=Keyword.NONE)
	public static BigDecimal roundD(Double decimalValue, Integer roundingPosition) {
		if(decimalValue==null){
			return null;
		}
		
		if(roundingPosition==null){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in round function");
		}
		
		if(roundingPosition>=12||roundingPosition<=-26){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in round function, the second parameter should be < 12 and > -26.");	
		}else{
			// Going through toString keeps the shortest decimal form of the double. new
			// BigDecimal(2.675) is slightly below 2.675 and would round to 2.67, while "2.675"
			// rounds half-up to 2.68.
			return new BigDecimal(decimalValue.toString()).setScale(roundingPosition, BigDecimal.ROUND_HALF_UP);
		}
	}
	
	@VoltFuncAnnotation(voltName = "round", keyword=Keyword.NONE)
	public static BigDecimal roundBD(BigDecimal decimalValue, Integer roundingPosition) {
		if(decimalValue==null){
			return null;
		}
		
		if(roundingPosition==null){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in round function");
		}
		
		if(roundingPosition>=12||roundingPosition<=-26){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in round function, the second parameter should be < 12 and > -26.");	
		}else{
			// A negative scale rounds left of the point: round(1250, -2) gives 1.3E+3, which is
			// 1300 in plain form.
			return decimalValue.setScale(roundingPosition, BigDecimal.ROUND_HALF_UP);
		}
	}
	
	@VoltFuncAnnotation(voltName = "str", keyword=Keyword.NONE)
	public static String strD(Double decimalValue) {
		// Defaults are width 10 and no decimals, so str(12345.6) gives "12346".
		return strD(decimalValue, 10);
	}
	@VoltFuncAnnotation(voltName = "str", keyword=Keyword.NONE)
	public static String strD(Double decimalValue, Integer strLength) {
		return strD(decimalValue, strLength, 0);
	}
	/**
	 * implementation for function: STR(DOUBLE input [i1 [, i2]])
	 * 
	 * <p>
	 *  Example:
	 *  
	 *  SQL> select str(12345.1239999, 10, 4);
	 *  -------
	 *  12345.1240
	 *  
	 *  SQL> select str(12345.1239999, 10, 3);
	 *  -------
	 *  12345.124  
	 * 
	 *  SQL> select str(12345.1239999, 10, 0);
	 *  -------
	 *  12345  
	 * 
	 *  SQL> select str(12345.1239999, 10, 8);
	 *  ----------
	 *  ********** 
	 *  
	 * if the rounded value is longer than strLength, then 
	 * strLength '*' characters are returned to mark the error.
	 * 
	 * strLength must be &lt; 38 and &gt; 0, decimalPrecision must be &lt; 12 and &gt;= 0,
	 * otherwise the call is aborted.
	 * </p>
	 * @param decimalValue
	 * @param strLength
	 * @param decimalPrecision
	 * @return String
	 */
	@VoltFuncAnnotation(voltName = "str", keyword=Keyword.NONE)
	public static String strD(Double decimalValue, Integer strLength, Integer decimalPrecision) {
		
		// A null value returns null before the other parameters are checked, so str(null, null,
		// null) gives null rather than aborting.
		if(null==decimalValue) return null;
		
		if((strLength==null)||(decimalPrecision==null)){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in round function");
		}	
		
		// Accepted decimal places are 0 to 11 inclusive.
		if(decimalPrecision>=12||decimalPrecision<0){
			throw new VoltProcedure.VoltAbortException("The third parameter of STR function should be < 12 and >= 0");	
		}
		
		if(strLength>=38||strLength<=0){
			// Accepted widths are 1 to 37 inclusive.
			throw new VoltProcedure.VoltAbortException("The second parameter of STR funciton should be <= 38 and > 0");	
		}else{
			// The double is converted through its string form for the same reason as in roundD, so
			// 2.675 with one more place rounds up, not down.
			BigDecimal result = new BigDecimal(decimalValue.toString()).setScale(decimalPrecision, BigDecimal.ROUND_HALF_UP);
			
			//the check on the number of digits ,here we choose plainString
			String strResult = result.toPlainString();
			//its length is more than strLength
			if(strResult.length()>strLength){
				// The width counts the plain string including sign and point. str(12345.1239999,
				// 10, 8) is "12345.12399990", 14 characters, so ten '*' come back. str(-1.5, 3, 1)
				// gives "***" because "-1.5" has four.
				return repeat("*", strLength);
			}else{
				return strResult;
			}
		}
	}
	
	
	@VoltFuncAnnotation(voltName = "str", keyword=Keyword.NONE)
	public static String strBD(BigDecimal decimalValue) {
		// Same defaults as strD: width 10 and no decimals.
		return strBD(decimalValue,10);
	}
	
	@VoltFuncAnnotation(voltName = "str", keyword=Keyword.NONE)
	public static String strBD(BigDecimal decimalValue, Integer strLength) {
		return strBD(decimalValue, strLength, 0);
	}

	@VoltFuncAnnotation(voltName = "str", keyword=Keyword.NONE)
	public static String strBD(BigDecimal decimalValue, Integer strLength, Integer decimalPrecision) {
		
		// A null value returns null before the width and precision checks, so those are never
		// validated for it.
		if(null==decimalValue) return null;
		
		if((strLength==null)||(decimalPrecision==null)){
			throw new VoltProcedure.VoltAbortException("Invalid parameter in round function");
		}	
		
		if(decimalPrecision>=12||decimalPrecision<0){
			throw new VoltProcedure.VoltAbortException("The third parameter of STR function should be < 12 and >= 0");	
		}
		
		if(strLength>=38||strLength<=0){
			throw new VoltProcedure.VoltAbortException("The second parameter of STR funciton should be <= 38 and > 0");	
		}else{
			BigDecimal result = decimalValue.setScale(decimalPrecision, BigDecimal.ROUND_HALF_UP);
			//the check on the number of digits ,here we choose plainString
			String strResult = result.toPlainString();
			//its length is more than strLength
			if(strResult.length()>strLength){
				return repeat("*", strLength);
			}else{
				return strResult;
			}
		}
	}
	
	@VoltFuncAnnotation(voltName = "pi", keyword=Keyword.NONE)
	public static Double pi() {
		return Math.PI;
	}


	/**
	 * <br>
	 * Returns the current time, same as now().<br>
	 * @return Timestamp
	 */
	@VoltFuncAnnotation(voltName = "current_timestamp", keyword=Keyword.NONE)
	public static Timestamp currentTS() {
		return now();
	}
	/**
	 * <br>
	 * 
	 * @return the current system time
	 * 
	 * @see com.huawei.fi.rtd.voltdb.runtime.functions.SqlStringFuncs#currentTS()
	 */
	@VoltFuncAnnotation(voltName = "now", keyword=Keyword.NONE)
	public static Timestamp now() {
		// currentTimeMillis gives millisecond precision, so the nanosecond fraction is a whole
		// number of milliseconds.
		return new Timestamp(System.currentTimeMillis());
	}
	
	/**
	 * Returns the year of timestamp in DEFAULT_TIMEZONE, aborts if timestamp is null.
	 * 
	 * @param timestamp
	 * @return Integer
	 */
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.YEAR)
	public static Integer extractY(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractY function");
		
		// whole seconds are floored, so times before the epoch round down
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		// getNanos holds the whole fraction of the second, milliseconds included, so it is paired
		// with the floored seconds and never added to getTime. For example, -1500 ms gives -2
		// seconds plus 500000000 nanoseconds, which is -1.5 s. Truncating division would give -1
		// second and put the result half a second late.
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return localDateTime.getYear();
	}
	
	/**
	 * Returns the quarter (1 to 4) of timestamp, aborts if timestamp is null.
	 * 
	 * @param timestamp
	 * @return Byte
	 */
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.QUARTER)
	public static Byte extractQ(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractQ function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		// ofEpochSecond takes a ZoneOffset, so DEFAULT_TIMEZONE is a fixed offset. All conversions
		// in this class therefore see no daylight-saving shifts.
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		// Subtracting one first keeps the last month of each quarter inside that quarter, so
		// months 1 to 12 map to quarters 1 to 4.
		return (byte) ((localDateTime.getMonthValue() - 1) / QUARTER_MONTH + 1);
	}
	
	/**
	 * the result returned is one-based
	 * 
	 * @param timestamp Mapped to the local time representation
	 * @return Byte
	 */
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.MONTH)
	public static Byte extractM(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractM function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return (byte) (localDateTime.getMonthValue());
	}
	
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.DAY)
	public static Byte extractD(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractD function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return (byte) localDateTime.getDayOfMonth();
	}
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.DOM)
	public static Byte extractDOM(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractDOM function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return (byte) localDateTime.getDayOfMonth();
	}
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.DOY)
	public static Short extractDOY(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractDOY function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return (short) localDateTime.getDayOfYear();
	}
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.DOW)
	public static Byte extractDOW(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractDOW function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		//the first day of the week is Sunday, ranging from 1 for Sunday to 7 for Saturday
		WeekFields weekFields = WeekFields.of(DayOfWeek.SUNDAY, LEAST_DAYS_WEEK);
		
		return (byte) localDateTime.get(weekFields.dayOfWeek());
	}
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.WEEK)
	public static Byte extractW(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractWOY function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		//Note that the first day of the week is Monday
		WeekFields weekFields = WeekFields.of(DayOfWeek.MONDAY, LEAST_DAYS_WEEK);
		
		// weekOfYear with a Monday start and a four-day minimum puts the days before the first
		// full-enough week into week 0. For a year starting on a Friday, the first Friday to
		// Sunday are week 0. Late December stays in weeks of the same year rather than rolling
		// over.
		return (byte)localDateTime.get(weekFields.weekOfYear());
	}
	
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.WOY)
	public static Byte extractWOY(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractWOY function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		//Note that the first day of the week is Monday
		WeekFields weekFields = WeekFields.of(DayOfWeek.MONDAY, LEAST_DAYS_WEEK);
		// Same numbering as extractW, so week 0 is possible here too.
		return (byte)localDateTime.get(weekFields.weekOfYear());
	}
	
	

	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.WEEKDAY)
	public static Byte extractWD(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractWD function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		//Note that the first day of the week is Monday
		WeekFields weekFields = WeekFields.of(DayOfWeek.MONDAY, LEAST_DAYS_WEEK);
		//0-indexed, ranging from 0 for Monday to 6 for Sunday.
		return (byte)(localDateTime.get(weekFields.dayOfWeek())-1);
	}
	
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.HOUR)
	public static Byte extractH(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractH function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return (byte) localDateTime.getHour();
	}
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.MINUTE)
	public static Byte extractMin(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractMin function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		return (byte) localDateTime.getMinute();
	}
	
	@VoltFuncAnnotation(voltName = "extract_date", keyword=Keyword.SECOND)
	public static BigDecimal extractSec(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in extractSec function");
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		//the nanoseconds are truncated to microseconds, e.g. 123456789 nanoseconds give 0.123456 seconds
		return new BigDecimal(((localDateTime.getSecond()*ONE_SECOND_NANO)+localDateTime.getNano())/ONE_MICROSECOND_NANO * ONE_MICROSECOND_NANO).divide(new BigDecimal(ONE_SECOND_NANO));
	}
	/**
	 * Returns the number of seconds since epoch.
	 * Example: 
	 *   a timestamp of 3600000 milliseconds gives 3600
	 * 
	 * Aborts if timestamp is null.
	 * @param timestamp
	 * @return Long
	 */
	@VoltFuncAnnotation(voltName = "since_epoch", keyword=Keyword.SECOND)
	public static Long sinceEpochSec(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in sinceEpochSec function");
		
		// Long division truncates toward zero, so -1500 ms gives -1 here, while the extract
		// functions floor the same time to -2.
		return timestamp.getTime()/ONE_SECOND_MILLE;
	}
	
	/**
	 * <pre>
	 * Returns the number of milliseconds since epoch, aborts if timestamp is null.
	 * Example:
	 *   a timestamp of 3600000 milliseconds gives 3600000
	 * </pre>
	 * @param timestamp
	 * @return Long
	 */
	@VoltFuncAnnotation(voltName = "since_epoch", keyword=Keyword.MILLISECOND)
	public static Long sinceEpochMS(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in sinceEpochMS function");
		
		return timestamp.getTime();
	}
	
	
	
	@VoltFuncAnnotation(voltName = "since_epoch", keyword=Keyword.MICROSECOND)
	public static Long sinceEpochMic(Timestamp timestamp) {
		if(timestamp == null)
			throw new VoltProcedure.VoltAbortException("Invalid parameter in sinceEpochMic function");
		
		// The seconds are floored and getNanos supplies the fraction, because getNanos already
		// holds the milliseconds. -1500 ms gives -2000000 + 500000 = -1500000.
		return Math.floorDiv(timestamp.getTime(), ONE_SECOND_MILLE)*1000000L+timestamp.getNanos()/ONE_MICROSECOND_NANO;
	}
	
	@VoltFuncAnnotation(voltName = "day", keyword=Keyword.NONE)
	public static Byte day(Timestamp timestamp) {
		return extractD(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "dayofmonth", keyword=Keyword.NONE)
	public static Byte dom(Timestamp timestamp) {
		return extractDOM(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "dayofweek", keyword=Keyword.NONE)
	public static Byte dow(Timestamp timestamp) {
		return extractDOW(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "weekday", keyword=Keyword.NONE)
	public static Byte wd(Timestamp timestamp) {
		return extractWD(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "dayofyear", keyword=Keyword.NONE)
	public static Short doy(Timestamp timestamp) {
		return extractDOY(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "hour", keyword=Keyword.NONE)
	public static Byte hour(Timestamp timestamp) {
		return extractH(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "minute", keyword=Keyword.NONE)
	public static Byte minute(Timestamp timestamp) {
		return extractMin(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "month", keyword=Keyword.NONE)
	public static Byte month(Timestamp timestamp) {
		return extractM(timestamp);
	}
	
	
	@VoltFuncAnnotation(voltName = "week", keyword=Keyword.NONE)
	public static Byte week(Timestamp timestamp) {
		return extractW(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "weekofyear", keyword=Keyword.NONE)
	public static Byte woy(Timestamp timestamp) {
		return extractWOY(timestamp);
	}


	@VoltFuncAnnotation(voltName = "year", keyword=Keyword.NONE)
	public static Integer year(Timestamp timestamp) {
		return extractY(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "quarter", keyword=Keyword.NONE)
	public static Byte quarter(Timestamp timestamp) {
		return extractQ(timestamp);
	}
	
	@VoltFuncAnnotation(voltName = "second", keyword=Keyword.NONE)
	public static BigDecimal second(Timestamp timestamp) {
		return extractSec(timestamp);
	}
	
	/**
	 * Returns System.nanoTime()
	 * @return Long
	 */
	@VoltFuncAnnotation(voltName = "_nanotime", keyword=Keyword.NONE)
	public static Long nanoTime() {
		// nanoTime has an arbitrary origin, so only differences between two calls carry meaning.
		return System.nanoTime();
	}
	/**
	 * Adds amount years to timestamp.
	 * @param amount
	 * @param timestamp
	 * @return Timestamp, or null if any input is null
	 */
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.YEAR)
	public static Timestamp dateAddY(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		// plusYears clamps to a valid day, so February 29 plus one year gives February 28.
		LocalDateTime res = localDateTime.plusYears(amount);
		
		// The Timestamp is built from whole-second milliseconds, then setNanos sets the full
		// fraction. This keeps precision below a millisecond that the millisecond constructor
		// alone would drop.
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	
	/**
	 * Adds amount quarters (QUARTER_MONTH months each) to timestamp.
	 * The day is clamped to the last valid day of the resulting month.
	 */
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.QUARTER)
	public static Timestamp dateAddQ(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		// Widened to long before multiplying so a large quarter count does not wrap in int
		// arithmetic.
		LocalDateTime res = localDateTime.plusMonths((long)amount*QUARTER_MONTH);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	/**
	 * Adds amount months to timestamp, the day is clamped to the last valid day of the resulting month.
	 */
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.MONTH)
	public static Timestamp dateAddM(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.plusMonths(amount);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	/**
     * Adds amount days to timestamp, returns null if any input is null.
	 */
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.DAY)
	public static Timestamp dateAddD(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		// With a fixed offset, one day is always exactly 86400 seconds of epoch time.
		LocalDateTime res = localDateTime.plusDays(amount);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.HOUR)
	public static Timestamp dateAddH(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.plusHours(amount);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.MINUTE)
	public static Timestamp dateAddMin(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.plusMinutes(amount);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.SECOND)
	public static Timestamp dateAddSec(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.plusSeconds(amount);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.MILLISECOND)
	public static Timestamp dateAddMS(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		// amount is widened to long before multiplying, because 3000 ms is 3000000000 ns, beyond
		// int range.
		LocalDateTime res = localDateTime.plusNanos((long)amount*ONE_MILLESECOND_NANO);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateadd", keyword=Keyword.MICROSECOND)
	public static Timestamp dateAddMic(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		// Widening to long keeps amount*1000 exact for any int amount.
		LocalDateTime res = localDateTime.plusNanos((long)amount*ONE_MICROSECOND_NANO);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}



	/**
	 * Subtracts amount years from timestamp.
	 * @param amount
	 * @param timestamp
	 * @return Timestamp, or null if any input is null
	 */
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.YEAR)
	public static Timestamp dateMinusY(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		// minusYears clamps like plusYears, so February 29 minus one year gives February 28.
		LocalDateTime res = localDateTime.minusYears(amount);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	/**
	 * Subtracts amount quarters (QUARTER_MONTH months each) from timestamp.
	 * The day is clamped to the last valid day of the resulting month,
	 * e.g. May 31 minus one month gives April 30.
	 */
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.QUARTER)
	public static Timestamp dateMinusQ(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		// Widened to long before multiplying, as in dateAddQ.
		LocalDateTime res = localDateTime.minusMonths((long)amount*QUARTER_MONTH);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.MONTH)
	public static Timestamp dateMinusM(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.minusMonths(amount);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	/**
     * Subtracts amount days from timestamp, returns null if any input is null.
	 */
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.DAY)
	public static Timestamp dateMinusD(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.minusDays(amount);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.HOUR)
	public static Timestamp dateMinusH(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.minusHours(amount);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.MINUTE)
	public static Timestamp dateMinusMin(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.minusMinutes(amount);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.SECOND)
	public static Timestamp dateMinusSec(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = localDateTime.minusSeconds(amount);

		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.MILLISECOND)
	public static Timestamp dateMinusMS(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		// Widened to long before multiplying, as in dateAddMS, so large millisecond amounts do not
		// wrap.
		LocalDateTime res = localDateTime.minusNanos((long)amount*ONE_MILLESECOND_NANO);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "dateminus", keyword=Keyword.MICROSECOND)
	public static Timestamp dateMinusMic(Integer amount, Timestamp timestamp) {
		if((amount==null) || (timestamp==null))
			return null;

		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		// Widened to long before multiplying, as in dateAddMic.
		LocalDateTime res = localDateTime.minusNanos((long)amount*ONE_MICROSECOND_NANO);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}



	
	/**
	 * Converts a number of seconds since epoch to a Timestamp.
	 * @param value seconds
	 * @return Timestamp, or null if value is null
	 * @see Timestamp
	 */
	@VoltFuncAnnotation(voltName = "to_timestamp", keyword=Keyword.SECOND)
	public static Timestamp toTSFromSec(Long value) {
		if(value == null)
			return null;
		
		// ofEpochSecond throws DateTimeException for seconds outside the LocalDateTime year range.
		// Within range, the round trip yields value*1000 ms and a zero fraction.
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(value, 0, DEFAULT_TIMEZONE);
		
		Timestamp nt = new Timestamp(localDateTime.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(localDateTime.getNano());
		return nt;
	}
	/**
	 * Converts a number of milliseconds since epoch to a Timestamp.
	 * @param value milliseconds
	 * @return Timestamp, or null if value is null
	 * @see Timestamp
	 */
	@VoltFuncAnnotation(voltName = "to_timestamp", keyword=Keyword.MILLISECOND)
	public static Timestamp toTSFromMS(Long value) {
		if(value == null)
			return null;

		// value/1000 truncates and value%1000 keeps the sign, so -1500 gives -1 second and then
		// -500000000 ns, together -1.5 s. The int cast fits because the product stays within
		// ±999000000.
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(value/ONE_SECOND_MILLE, 0, DEFAULT_TIMEZONE);
		
		//add the remaining milliseconds below one second
		localDateTime = localDateTime.plusNanos((int)(value%ONE_SECOND_MILLE*ONE_MILLESECOND_NANO));
		
		Timestamp nt = new Timestamp(localDateTime.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(localDateTime.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "to_timestamp", keyword=Keyword.MICROSECOND)
	public static Timestamp toTSFromMicro(Long value) {
		if(value == null)
			return null;
		
		// Same split for microseconds: -1500000 gives -1 second and -500000000 ns. The int cast
		// fits for the same reason.
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(value/1000000L, 0,DEFAULT_TIMEZONE);
		
		//add the remaining microseconds below one second
		localDateTime = localDateTime.plusNanos((int)(value%1000000L*ONE_MICROSECOND_NANO));
		
		Timestamp nt = new Timestamp(localDateTime.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(localDateTime.getNano());
		return nt;
	}
	
	/**
	 * Converts a number of seconds since epoch to a Timestamp.
	 * @param value seconds
	 * @return Timestamp, or null if value is null
	 */
	@VoltFuncAnnotation(voltName = "from_unixtime", keyword=Keyword.NONE)
	public static Timestamp fromUnixTime(Long value) {
		if(value == null)
			return null;
		
		// Same conversion as toTSFromSec, including the DateTimeException outside the
		// LocalDateTime range.
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(value, 0,DEFAULT_TIMEZONE);
		
		Timestamp nt = new Timestamp(localDateTime.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(localDateTime.getNano());
		return nt;
	}
	
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.YEAR)
	public static Timestamp truncateY(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(),1,1,0,0,0,0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;
	}
	
	/**
	 * Truncates timestamp to the first day of its quarter.
	 * @param timestamp
	 */
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.QUARTER)
	public static Timestamp truncateQ(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		// Quarter number q maps to its first month (q-1)*3+1, so August, in quarter 3, truncates
		// to July 1.
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), ((localDateTime.getMonthValue() - 1) / QUARTER_MONTH + 1-1)*QUARTER_MONTH+1, 1, 0, 0, 0, 0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;		
	}
	
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.MONTH)
	public static Timestamp truncateM(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonthValue(), 1, 0, 0, 0, 0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;		
	}
	
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.DAY)
	public static Timestamp truncateD(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonthValue(), localDateTime.getDayOfMonth(), 0, 0, 0, 0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;		
	}
	
	
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.HOUR)
	public static Timestamp truncateH(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonthValue(), localDateTime.getDayOfMonth(), localDateTime.getHour(), 0, 0, 0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;		
	}
	
	
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.MINUTE)
	public static Timestamp truncateMin(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonthValue(), localDateTime.getDayOfMonth(), localDateTime.getHour(), localDateTime.getMinute(), 0, 0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;		
	}
	
	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.SECOND)
	public static Timestamp truncateSec(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonthValue(), localDateTime.getDayOfMonth(), localDateTime.getHour(), localDateTime.getMinute(), localDateTime.getSecond(), 0);
		
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		nt.setNanos(res.getNano());
		return nt;		
	}

	@VoltFuncAnnotation(voltName = "truncate", keyword=Keyword.MILLISECOND)
	public static Timestamp truncateMs(Timestamp timestamp) {
		if(timestamp == null)
			return null;
		
		long ltime = floorBD(new BigDecimal(timestamp.getTime()).divide(ONE_SECOND_MILLE_BIGDECIMAL)).longValue();
		LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(ltime, timestamp.getNanos(), DEFAULT_TIMEZONE);
		// The fraction is cleared here and replaced below by whole milliseconds only, so any
		// digits below a millisecond are dropped.
		LocalDateTime res = LocalDateTime.of(localDateTime.getYear(), localDateTime.getMonthValue(), localDateTime.getDayOfMonth(), localDateTime.getHour(), localDateTime.getMinute(), localDateTime.getSecond(), 0);
		Timestamp nt = new Timestamp(res.toEpochSecond(DEFAULT_TIMEZONE)*ONE_SECOND_MILLE);
		// keep only the whole milliseconds of the original time
		long ms = timestamp.getTime()%ONE_SECOND_MILLE;
		// % keeps the sign, so -1500 gives -500. Adding 1000 gives 500, the offset after the
		// floored second -2, which makes -1.5 s.
		if(ms<0L){
			ms = ONE_SECOND_MILLE + ms;
		}
		nt.setNanos((int)(ms*ONE_MILLESECOND_NANO));
		return nt;		
	}

}

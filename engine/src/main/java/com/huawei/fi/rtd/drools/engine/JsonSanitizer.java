package com.huawei.fi.rtd.drools.engine;

/**
 * The purpose of this class is to sanitize the return json string of
 * json-sanitizer lib(com.google.json.JsonSanitizer).
 */
public final class JsonSanitizer {

    public static final int DEFAULT_NESTING_DEPTH = 64;

    public static final int MAXIMUM_NESTING_DEPTH = 4096;

    /**
     * Sanitizes the input with json-sanitizer and post-processes the result with {@link #replace(String)}.
     *
     * @param jsonish non-JSON ascii sequence that might be valid with a little editing
     */
    public static String sanitize(String jsonish) {
        String jsonStr = com.google.json.JsonSanitizer.sanitize(jsonish);
        jsonStr = replace(jsonStr);
        return jsonStr;
    }

    /**
     * @param jsonish non-JSON ascii sequence that might be valid with a little editing
     * @param maximumNestingDepth how deep to check for pathologically nested data structure
     */
    public static String sanitize(String jsonish, int maximumNestingDepth) {
        String jsonStr = com.google.json.JsonSanitizer.sanitize(jsonish, maximumNestingDepth);
        jsonStr = replace(jsonStr);
        return jsonStr;
    }

    /**
     * Turns the escaped form of '<' back into '<' and escapes the '/' of every
     * "</sc" sequence (case-insensitive, e.g. "</script") as "\/".
     */
    private static String replace(String jsonStr) {
        // turn the escaped form of '<' back into '<'
        jsonStr = jsonStr.replaceAll("\\\\u003c", "<");

        // For example, "</Script>" becomes "<\/Script>", while "</div>" is kept.
        StringBuilder sb = new StringBuilder();
        int len = jsonStr.length();
        boolean isMatch = false;
        for (int i = 0; i < len; i++) {
            char c = jsonStr.charAt(i);
            // The bounds keep the reads of i - 1 and i + 2 inside the string, so a trailing "</s"
            // is left unchanged.
            if (c == '/' && i != 0 && i + 2 < len) {
                if ('<' == jsonStr.charAt(i - 1)) {
                    // 's' and 'c' in either case
                    if ('s' == (jsonStr.charAt(i + 1) | 0x20) && 'c' == (jsonStr.charAt(i + 2) | 0x20)) {
                        sb.append("\\/");
                        isMatch = true;
                    } else {
                        sb.append(c);
                    }
                } else {
                    sb.append(c);
                }
            } else {
                sb.append(c);
            }
        }
        // Without a match, sb equals jsonStr, so the string is returned as it was after the first
        // replacement.
        return isMatch ? sb.toString() : jsonStr;
    }
}

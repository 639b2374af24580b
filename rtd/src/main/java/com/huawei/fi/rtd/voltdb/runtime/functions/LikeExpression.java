package com.huawei.fi.rtd.voltdb.runtime.functions;

/**
 * SQL LIKE matching: '%' matches any run of characters, '_' any single character.
 */
public final class LikeExpression {
    private LikeExpression() {
    }

    public static boolean like(char[] value, char[] pattern) {
        int v = 0;
        int p = 0;
        // The last '%' seen and the value position it was tried at, for backtracking.
        int percent = -1;
        int resume = 0;
        while (v < value.length) {
            if (p < pattern.length && pattern[p] == '%') {
                percent = p++;
                resume = v;
            } else if (p < pattern.length && (pattern[p] == '_' || pattern[p] == value[v])) {
                p++;
                v++;
            } else if (percent >= 0) {
                p = percent + 1;
                v = ++resume;
            } else {
                return false;
            }
        }
        while (p < pattern.length && pattern[p] == '%') {
            p++;
        }
        return p == pattern.length;
    }
}

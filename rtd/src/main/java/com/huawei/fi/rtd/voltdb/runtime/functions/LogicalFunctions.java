/*
 * Evaluates SQL-style three-valued AND, OR and NOT over lazily evaluated BoolTask operands, where
 * a missing task and a task yielding null both count as unknown. Each operand's test() runs at
 * most once. The right operand is skipped once the left alone decides the result. Unknown results
 * are returned as Constants.JAVA_BOOLEAN_VALUE_NULL.
 */
package com.huawei.fi.rtd.voltdb.runtime.functions;

import com.huawei.fi.rtd.voltdb.runtime.util.Constants;

/**
 * This class implements a logical operation dataPath function.
 */
public final class LogicalFunctions {
    private LogicalFunctions() {
    }

    /**
     * AND is a logical operation
     **/
    @VoltFuncAnnotation(voltName = "and", keyword = Keyword.NONE)
    public static Boolean logicalAnd(BoolTask l, BoolTask r) {
        if (l == null && r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        } else if (l == null) {
            if (r == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }

            // The left side is unknown, so only a false right side can decide AND: unknown AND
            // false gives false, and unknown AND true stays unknown.
            Boolean rs = r.test();
            if (rs == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            } else if (rs) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }
            return false;
        }

        // The left side is tested first and only once, and its result chooses which branch below
        // handles the right side.
        Boolean ls = l.test();
        if (ls == null) {
            if (r == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }

            Boolean rs = r.test();
            if (rs == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            } else if (rs) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }
            return false;
        } else if (!ls) {
            // A false left side makes AND false without running the right task.
            return false;
        }

        if (r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        // The left side is true here, so the result equals the right side: true AND false gives
        // false.
        Boolean rs = r.test();
        if (rs == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        return ls && rs;
    }

    /**
     * OR is a logical operation dataPath function.
     **/
    @VoltFuncAnnotation(voltName = "or", keyword = Keyword.NONE)
    public static Boolean logicalOr(BoolTask l, BoolTask r) {
        if (l == null && r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        } else if (l == null) {
            if (r == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }

            // With an unknown left side, OR is true only when the right side is true; a false or
            // unknown right side leaves the result unknown.
            Boolean rs = r.test();
            if (rs == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            } else if (rs) {
                return true;
            }
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        Boolean ls = l.test();
        if (ls == null) {
            if (r == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            }

            Boolean rs = r.test();
            if (rs == null) {
                return Constants.JAVA_BOOLEAN_VALUE_NULL;
            } else if (rs) {
                return true;
            }
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        } else if (ls) {
            // A true left side decides OR, so the right task is never tested.
            return true;
        }

        if (r == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        // The left side is false here, so the result is the right side's value, or unknown if it
        // yields null.
        Boolean rs = r.test();
        if (rs == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        return ls || rs;
    }

    /**
     * NOT is a logical operation dataPath function.
     **/
    @VoltFuncAnnotation(voltName = "not", keyword = Keyword.NONE)
    public static Boolean logicalNot(BoolTask b) {
        if (b == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        // NOT swaps true and false and keeps unknown as unknown.
        Boolean bs = b.test();
        if (bs == null) {
            return Constants.JAVA_BOOLEAN_VALUE_NULL;
        }

        return !bs;
    }
}

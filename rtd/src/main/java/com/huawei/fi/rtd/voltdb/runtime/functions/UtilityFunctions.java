package com.huawei.fi.rtd.voltdb.runtime.functions;

import org.voltdb.VoltProcedure.VoltAbortException;

/**
 * Checks shared by the functions of this library.
 */
public final class UtilityFunctions {
    private UtilityFunctions() {
    }

    /**
     * Returns the value unless it is NaN or infinite, which aborts like a SQL data exception.
     *
     * @param value the computed value
     * @param name what the value is, for the message
     * @param function the SQL function that computed it
     */
    public static double checkDouble(double value, String name, String function) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new VoltAbortException("Invalid " + name + " value (" + value + ") in function " + function + ".");
        }
        return value;
    }
}

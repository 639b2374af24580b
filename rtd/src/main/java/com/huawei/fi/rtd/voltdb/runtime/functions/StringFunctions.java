package com.huawei.fi.rtd.voltdb.runtime.functions;

/**
 * This class implements a rtd dataPath function.
 */
public final class StringFunctions {
    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private StringFunctions() {
    }

}

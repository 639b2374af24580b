package com.huawei.fi.rtd.voltdb.runtime.functions;

/**
 * This class implements rtd bitwise functions .
 */
public final class BitwiseFunctions {
    /**
     * Private, so the class cannot be instantiated from outside.
     */
    private BitwiseFunctions() {
    }
}

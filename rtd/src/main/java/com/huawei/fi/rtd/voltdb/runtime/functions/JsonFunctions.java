/*
 * Holds no functions yet; its private constructor prevents instantiation.
 */
package com.huawei.fi.rtd.voltdb.runtime.functions;

/**
 * JSON functions
 */
public final class JsonFunctions {
    private JsonFunctions() {
    }

}

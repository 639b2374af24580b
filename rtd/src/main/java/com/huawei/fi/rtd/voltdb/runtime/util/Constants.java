/*
 * Holds shared constants: a millisecond-to-nanosecond factor, the class file suffix used to build
 * resource paths, and a null Boolean.
 */
package com.huawei.fi.rtd.voltdb.runtime.util;

/**
 * Constants of RTD.
 *
 */
public class Constants {
    public static final long MILLIS_TO_NANO_SCALE = 1000000L;
    public static final String JAVA_CLASS_SUFFIX = ".class";
    public static final Boolean JAVA_BOOLEAN_VALUE_NULL = null;

    /**
     * Forbidden construct instances.
     */
    private Constants() {

    }

}

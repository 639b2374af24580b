package com.huawei.fi.rtd.voltdb.runtime.type;

/**
 * VoltDB GEOGRAPHY extension to Java.
 *
 */
public class Geography {

}

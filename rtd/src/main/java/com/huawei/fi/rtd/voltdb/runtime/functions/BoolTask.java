package com.huawei.fi.rtd.voltdb.runtime.functions;

/**
 * Bool task
 */
public interface BoolTask {

    /**
     * perform this task
     * @return null for null, otherwise boolean obj
     */
    Boolean test();
}

package com.huawei.fi.rtd.voltdb.runtime.sql;

/**
 * Interface of a query executor factory.
 */
public interface QueryExecutorFactory {
    /**
     * Both factories shown return one shared executor rather than a new one per call.
     */
    QueryExecutor createQueryExecutor();
}

/*
 * Hands every caller the same shared CoVoltQueryExecutor, which keeps no state of its own.
 */
package com.huawei.fi.rtd.voltdb.runtime.sql;

public class CoVoltQueryExecutorFactory implements QueryExecutorFactory {
    private static final CoVoltQueryExecutor QUERY_EXECUTOR = new CoVoltQueryExecutor();

    @Override
    public QueryExecutor createQueryExecutor() {
        return QUERY_EXECUTOR;
    }
}

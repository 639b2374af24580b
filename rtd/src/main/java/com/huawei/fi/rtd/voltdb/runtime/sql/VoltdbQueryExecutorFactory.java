/*
 * Checks that both the client and the engine are non-null, then builds one VoltdbQueryExecutor.
 * Every createQueryExecutor call returns that same instance, so all callers share its client
 * connection.
 */
package com.huawei.fi.rtd.voltdb.runtime.sql;

import com.huawei.fi.rtd.voltdb.runtime.engine.AbstractPlsqlEngine;

import org.voltdb.client.Client;

public class VoltdbQueryExecutorFactory implements QueryExecutorFactory {
    private final VoltdbQueryExecutor queryExecutor;

    public VoltdbQueryExecutorFactory(Client client, AbstractPlsqlEngine plsqlEngine) {
        if (client == null) {
            throw new IllegalArgumentException("client is null");
        }
        if (plsqlEngine == null) {
            throw new IllegalArgumentException("plsqlEngine is null");
        }
        queryExecutor = new VoltdbQueryExecutor(client, plsqlEngine);
    }

    @Override
    public QueryExecutor createQueryExecutor() {
        return queryExecutor;
    }
}

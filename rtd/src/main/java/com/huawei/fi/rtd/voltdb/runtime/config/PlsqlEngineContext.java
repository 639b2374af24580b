/*
 * Supplies the runtime context for VOLTDB_BACKED mode. The constructor builds one
 * VoltdbQueryExecutorFactory from the configured client and PLSQL engine. Catalog ids come from
 * the procedure's executor. Timeouts come from the procedure's own value, falling back to the
 * configured default.
 */
package com.huawei.fi.rtd.voltdb.runtime.config;

import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.sql.QueryExecutorFactory;
import com.huawei.fi.rtd.voltdb.runtime.sql.VoltdbQueryExecutorFactory;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.ProcedureTimeoutMonitor;

/**
 * This class represents a {@link RtdContext} implementation used to support execution
 * of PLSQL methods in an external PLSQL engine.
 *
 */
public class PlsqlEngineContext implements RtdContext
{
    private RtdConfig config;
    private QueryExecutorFactory queryExecutorFactory;

    public PlsqlEngineContext(RtdConfig config)
    {
        this.config = config;
        // The config's client and engine must be set before construction, because the factory
        // captures them here.
        queryExecutorFactory = new VoltdbQueryExecutorFactory(config.getVoltdbClient(), config.getPlsqlEngine());
    }

    @Override
    public RtdConfig getConfig()
    {
        return config;
    }

    @Override
    public QueryExecutorFactory getQueryExecutorFactory()
    {
        return queryExecutorFactory;
    }

    @Override
    public long getCatalogUniqueId(RtdProcedure procedure)
    {
        return procedure.getProcedureExecutor().getCatalogUniqueId();
    }

    @Override
    public ProcedureTimeoutMonitor getProcedureTimeoutMonitor()
    {
        return ProcedureTimeoutMonitor.INSTANCE;
    }

    @Override
    public long getTimeoutNanos(RtdProcedure procedure)
    {
        long timeoutNanos = procedure.getTimeoutNanos();
        if (timeoutNanos < 0)
        {
            // A negative value means the procedure has no timeout of its own, while zero is kept
            // as is; for example, -1 with the builder default of 20000 ms becomes 20000 ×
            // MILLIS_TO_NANO_SCALE nanoseconds.
            timeoutNanos = config.getProcedureTimeoutMillis() * Constants.MILLIS_TO_NANO_SCALE;
        }
        return timeoutNanos;
    }
}

/*
 * Supplies the runtime context for VOLTDB_EMBEDDED mode, inside a VoltDB server. All instances
 * share one static query executor factory. The catalog id and timeout are read from server-side
 * state, and the timeout falls back to the config when the transaction state holds a negative
 * value.
 */
package com.huawei.fi.rtd.voltdb.runtime.config;

import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.sql.CoVoltQueryExecutorFactory;
import com.huawei.fi.rtd.voltdb.runtime.sql.QueryExecutorFactory;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.ProcedureTimeoutMonitor;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import org.voltdb.VoltDB;

/**
 * This class represents a {@link RtdContext} implementation used to support execution
 * of PLSQL methods inside a VoltDB server.
 *
 */
public class VoltdbContext implements RtdContext
{
    /**
     * Static, so every VoltdbContext returns the same factory regardless of config.
     */
    private static final CoVoltQueryExecutorFactory QUERY_EXECUTOR_FACTORY = new CoVoltQueryExecutorFactory();

    private RtdConfig config;

    public VoltdbContext(RtdConfig config)
    {
        this.config = config;
    }

    @Override
    public RtdConfig getConfig()
    {
        return config;
    }

    @Override
    public QueryExecutorFactory getQueryExecutorFactory()
    {
        return QUERY_EXECUTOR_FACTORY;
    }

    @Override
    public long getCatalogUniqueId(RtdProcedure procedure)
    {
        // The procedure argument is ignored; the id is the generation id of the server singleton's
        // current catalog context.
        return VoltDB.instance().getCatalogContext().m_genId;
    }

    @Override
    public ProcedureTimeoutMonitor getProcedureTimeoutMonitor()
    {
        return ProcedureTimeoutMonitor.INSTANCE;
    }

    @Override
    public long getTimeoutNanos(RtdProcedure procedure)
    {
        // Obtain the timeout value from internal VoltDB object
        long timeoutMillis = VoltdbUtils.getTimeoutMillisFromTxnState(procedure.getVoltProcedure());
        // The test uses >= 0, so an explicit zero from the transaction state is kept. For example,
        // -1 with a 20000 ms config gives 20000 × MILLIS_TO_NANO_SCALE.
        if (timeoutMillis >= 0)
        {
            return timeoutMillis * Constants.MILLIS_TO_NANO_SCALE;
        }
        else
        {
            return config.getProcedureTimeoutMillis() * Constants.MILLIS_TO_NANO_SCALE;
        }
    }
}

package com.huawei.fi.rtd.voltdb.runtime.config;

import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.sql.QueryExecutorFactory;
import com.huawei.fi.rtd.voltdb.runtime.util.ProcedureTimeoutMonitor;

/**
 * The top level class for plugging external entities into the RTD runtime.
 *
 */
public interface RtdContext
{
    /**
     * This is created when the interface is first initialized. Because RtdConfig.DEFAULT has
     * VOLTDB_EMBEDDED mode, the result is always a VoltdbContext.
     */
    RtdContext DEFAULT = RtdContextFactory.INSTANCE.create(RtdConfig.DEFAULT);

    /**
     * Obtain a reference to the runtime configuration.
     *
     * @return A reference to the runtime configuration.
     */
    RtdConfig getConfig();

    /**
     * Obtain a reference to the factory used to create query executors.
     *
     * @return A reference to the factory used to create query executors.
     */
    QueryExecutorFactory getQueryExecutorFactory();

    /**
     * Get the current catalog's unique ID.
     *
     * @param procedure The relevant procedure.
     * @return The current catalog's unique ID.
     */
    long getCatalogUniqueId(RtdProcedure procedure);

    /**
     * Obtain a reference to the monitor for timing-out the <code>VoltProcedure.run()</code>
     * of a {@link RtdProcedure}.
     *
     * @return A reference to the monitor for timing-out the <code>VoltProcedure.run()</code>
     * of a {@link RtdProcedure}.
     */
    ProcedureTimeoutMonitor getProcedureTimeoutMonitor();

    /**
     * Obtain the timeout duration for the procedure in nanoseconds.
     *
     * @param procedure The procedure.
     * @return The timeout duration for the procedure in nanoseconds.
     */
    long getTimeoutNanos(RtdProcedure procedure);
}

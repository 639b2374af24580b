/*
 * Runs a named RTD procedure as a single-partition VoltDB procedure and also serves as the
 * RtdProcedure caller handed to it. Each run checks the catalog ID, resets its timeout state,
 * registers with the context's timeout monitor, then creates the target by name, converts the
 * parameter table to arguments and returns the target's assembled result. The timeout state is
 * exposed through getStartTimeNanos, getTimeoutNanos, setTimeout and isCompleted, and checkTimeout
 * throws once the flag has been set. The RtdProcedure work methods themselves throw on this class.
 */
package com.huawei.fi.rtd.procedures;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.engine.ProcedureExecutor;
import com.huawei.fi.rtd.voltdb.runtime.procedure.PartitionKind;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureExecutionException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.sql.QueryExecutor;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;

/**
 * This a VoltDB single-partition procedure for running RTD single-partition procedure.
 * It receives the RTD procedure name together with the call parameters.
 * Then instantiates the RTD procedure and invokes it.
 */
public class $SinglePartProcRunner extends VoltProcedure implements RtdProcedure
{
    private static final Logger LOGGER = LoggerFactory.getLogger($SinglePartProcRunner.class);

    /**
     * Returned by getProcedureMetadata: the runner's own name, Long.MIN_VALUE (the lowest possible
     * long) as version, and single-partition kind.
     */
    public static final ProcedureMetadata _PMF = new ProcedureMetadata(
            "$SinglePartProcRunner",
            Long.MIN_VALUE,
            PartitionKind.SINGLE);

    /**
     * Assigned only in init, which both constructors call.
     */
    private RtdContext $context;
    private RtdConfig $config;
    private RtdConfig.Mode $mode;
    private QueryExecutor $qe;

    private long $startTimeNanos;
    /**
     * Stays -1 until the first run computes a value.
     */
    private long $timeoutNanos = -1L;
    /**
     * Volatile so that a flag written on one thread, for example through setTimeout, is seen by
     * the thread running the procedure at its next checkTimeout, and isCompleted reads the latest
     * value.
     */
    private volatile boolean $isCompleted = false;
    private volatile boolean $isTimeout = false;

    /**
     * Binds RtdContext.DEFAULT; init throws unless that context's mode is VOLTDB_EMBEDDED, so the
     * object can't be built in another mode.
     */
    public $SinglePartProcRunner() {
        init(RtdContext.DEFAULT);
    }

    public $SinglePartProcRunner(RtdContext context) {
        init(context);
    }

    public VoltTable[] run(byte[] partKey, final long catalogId, final String procName, final VoltTable params) {
        // Checks whether catalog unique ID is expired.
        VoltdbUtils.verifyCatalogUniqueId(this, catalogId);

        // Start time and timeout are set before registering with the timeout monitor, so it never
        // sees a registered runner without them. VoltDB reuses this instance, so the flags of the
        // previous call are cleared first.
        $isCompleted = false;
        $isTimeout = false;
        $startTimeNanos = System.nanoTime();
        $timeoutNanos = computeTimeoutNanos();
        $context.getProcedureTimeoutMonitor().register(this);
        try {
            // The target class is found by prefixing the name and needs an accessible no-argument
            // constructor, since newInstance calls it.
            Class<?> procClass = Class.forName(PROC_NAME_PREFIX + procName);
            RtdProcedure callee = (RtdProcedure) procClass.newInstance();
            Object[] args = new Object[params.getColumnCount()];
            VoltdbUtils.checkAndAssign(params, args);
            // The target gets this runner as its caller, and the objects it returns are turned
            // into VoltDB tables by the target's own assembleResult.
            return callee.assembleResult(callee.call(this, args));
        } catch (VoltAbortException e) {
            LOGGER.error(e.getMessage());
            throw e;
        } catch (Exception e) {
            throw new ProcedureExecutionException(e);
        } finally {
            // Runs on success and failure alike: the status string carries the current catalog
            // unique ID in base-16, and isCompleted turns true only after that.
            setAppStatusString(Long.toHexString($context.getCatalogUniqueId(this)));
            $isCompleted = true;
        }
    }

    /**
     * None of the four work methods below are meant to be used on this runner; each throws
     * UnsupportedOperationException.
     */
    @Override
    public VoltTable[] assembleResult(Object... result) {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public Object[] call(RtdProcedure caller, Object... params) {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public ProcedureExecutor getProcedureExecutor() {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public void setProcedureExecutor(ProcedureExecutor executor) {
        throw new UnsupportedOperationException("Not implemented.");
    }

    @Override
    public ProcedureMetadata getProcedureMetadata() {
        return _PMF;
    }

    @Override
    public RtdContext getRtdContext() {
        return $context;
    }

    @Override
    public long getStartTimeNanos() {
        return $startTimeNanos;
    }

    @Override
    public long getTimeoutNanos() {
        return $timeoutNanos;
    }

    @Override
    public void setTimeoutNanos(long timeoutNanos) {
        // Zero is accepted; only negative values are rejected.
        if (timeoutNanos < 0) {
            throw new IllegalArgumentException("timeoutNanos is negative: " + timeoutNanos);
        }
        this.$timeoutNanos = timeoutNanos;
    }

    /**
     * Throws only after setTimeout(true); it does not compare elapsed time itself, so code that
     * must stop on time has to call it.
     */
    @Override
    public void checkTimeout() {
        if ($isTimeout) {
            throw new ProcedureExecutionException("Procedure execution times out: " + getClass().getName());
        }
    }

    @Override
    public void setTimeout(boolean value) {
        $isTimeout = value;
    }

    @Override
    public VoltProcedure getVoltProcedure() {
        return this;
    }

    @Override
    public boolean isCompleted() {
        return $isCompleted;
    }

    /**
     * Rejects a null context or any mode other than VOLTDB_EMBEDDED before assigning anything, so
     * a failed init leaves the fields unchanged.
     */
    @Override
    public void init(RtdContext context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }

        if (context.getConfig().getMode() != RtdConfig.Mode.VOLTDB_EMBEDDED) {
            throw new IllegalArgumentException("Unsupported runtime mode. Expected: VOLTDB_EMBEDDED; Actual: "
                    + context.getConfig().getMode());
        }

        $context = context;
        $config = context.getConfig();
        $mode = $config.getMode();
        $qe = $context.getQueryExecutorFactory().createQueryExecutor();
    }

    /**
     * A timeout from the transaction state wins when it is 0 or more; a negative value such as -1
     * falls back to the configured procedure timeout. Both are in milliseconds and are scaled to
     * nanoseconds.
     */
    private long computeTimeoutNanos() {
        long timeoutMillis = VoltdbUtils.getTimeoutMillisFromTxnState(this);
        if (timeoutMillis >= 0) {
            return timeoutMillis * Constants.MILLIS_TO_NANO_SCALE;
        } else {
            return $config.getProcedureTimeoutMillis() * Constants.MILLIS_TO_NANO_SCALE;
        }
    }
}

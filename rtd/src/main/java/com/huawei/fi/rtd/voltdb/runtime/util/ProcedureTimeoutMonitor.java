package com.huawei.fi.rtd.voltdb.runtime.util;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Watches running procedures and flags each one that outlives its timeout, so that its next
 * checkTimeout() throws. Completed procedures are forgotten.
 */
public final class ProcedureTimeoutMonitor {
    public static final ProcedureTimeoutMonitor INSTANCE = new ProcedureTimeoutMonitor(10L);

    private final Set<RtdProcedure> procedures = ConcurrentHashMap.newKeySet();

    private ProcedureTimeoutMonitor(long checkIntervalMillis) {
        Executors.newSingleThreadScheduledExecutor(new ThreadFactoryBuilder()
                .setNameFormat("rtd-procedure-timeout-monitor-%d")
                .setDaemon(true)
                .build())
            .scheduleWithFixedDelay(this::check, checkIntervalMillis, checkIntervalMillis, TimeUnit.MILLISECONDS);
    }

    /**
     * Watches the procedure from its start time until it is completed.
     */
    public void register(RtdProcedure procedure) {
        procedures.add(procedure);
    }

    private void check() {
        long now = System.nanoTime();
        procedures.removeIf(procedure -> {
            if (procedure.isCompleted()) {
                return true;
            }
            // A timeout of zero means none, as VoltDB's query timeout of zero does.
            long timeoutNanos = procedure.getTimeoutNanos();
            if (timeoutNanos > 0 && now - procedure.getStartTimeNanos() >= timeoutNanos) {
                procedure.setTimeout(true);
                return true;
            }
            return false;
        });
    }
}

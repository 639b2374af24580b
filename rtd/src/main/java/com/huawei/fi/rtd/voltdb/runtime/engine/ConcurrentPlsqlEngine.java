/*
 * Runs procedure calls on a fixed pool of daemon threads sized by the config's parallelism hint.
 * Every public call form funnels into the private overload, which records a start time, scales the
 * timeout with MILLIS_TO_NANO_SCALE and queues a ProcedureInvocationTask. The synchronous forms
 * then block on a SyncCallback and turn a non-success status into a ProcCallException.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;
import org.voltdb.client.ProcedureCallback;
import org.voltdb.client.SyncCallback;

public class ConcurrentPlsqlEngine extends AbstractPlsqlEngine {
    private static final Logger LOGGER =
        LoggerFactory.getLogger(ConcurrentPlsqlEngine.class);

    private ExecutorService workers;

    public ConcurrentPlsqlEngine(RtdConfig config) {
        super(config);
        // The pool is created after super returns, so the catalog load in the base constructor
        // finishes before any worker exists.
        workers = Executors.newFixedThreadPool(
            config.getParallelismHint(),
            new ThreadFactoryBuilder()
                .setNameFormat("plsql-engine-procedure-worker-%d")
                .setDaemon(true)
                .build()
        );
    }

    @Override
    public void shutdown() {
        // The stop flag is set first, so new calls return false before the pool is shut down.
        // Tasks already queued are still allowed to run.
        super.shutdown();
        workers.shutdown();
        workers = null;
    }

    @Override
    public boolean callProcedure(ProcedureCallback callback,
                                 String name, Object... params)
            throws IOException {
        // The timeout is taken from the current context at call time, so a reset changes it for
        // later calls. The start time is captured before queuing and handed to the task.
        return callProcedureWithTimeoutMillis(System.nanoTime(),
            rtdContext.getConfig().getProcedureTimeoutMillis(),
            callback, name, params
        );
    }

    @Override
    public ClientResponse callProcedure(String name, Object... params)
            throws IOException, ProcCallException {
        return callProcedureWithTimeoutMillis(
            rtdContext.getConfig().getProcedureTimeoutMillis(),
            name, params
        );
    }

    @Override
    public ClientResponse callProcedureWithTimeoutMillis(
            long timeoutMillis, String name, Object... params)
            throws IOException, ProcCallException {
        SyncCallback callback = new SyncCallback();
        boolean submitted = callProcedureWithTimeoutMillis(
            System.nanoTime(), timeoutMillis, callback, name, params);
        // A false result only comes from the stopped flag, and it is reported to synchronous
        // callers as an IOException.
        if (!submitted) {
            throw new IOException("PlsqlEngine is shutdown.");
        }

        try {
            callback.waitForResponse();
            ClientResponse response = callback.getResponse();
            // A response that arrives but is not SUCCESS becomes a ProcCallException built from
            // that response.
            if (response.getStatus() != ClientResponse.SUCCESS) {
                throw VoltdbUtils.newProcCallException(response);
            }
            return response;
        } catch (InterruptedException ex) {
            // An interrupt while waiting is surfaced as an InterruptedIOException, because this
            // method only declares IOException and ProcCallException.
            throw new InterruptedIOException("Interrupted when waiting for response.");
        }
    }

    @Override
    public boolean callProcedureWithTimeoutMillis(
            long timeoutMillis, ProcedureCallback callback,
            String name, Object... params)
            throws IOException {
        return callProcedureWithTimeoutMillis(System.nanoTime(),
            timeoutMillis, callback, name, params);
    }

    private boolean callProcedureWithTimeoutMillis(
            long startTimeNanos, long timeoutMillis,
            ProcedureCallback callback, String name, Object... params)
            throws IOException {
        if (isStopped) {
            return false;
        }
        try {
            workers.submit(new ProcedureInvocationTask(
                this, startTimeNanos,
                timeoutMillis * Constants.MILLIS_TO_NANO_SCALE, callback, name, params));
            return true;
        } catch (Exception ex) {
            // Any failure to queue the task, such as the pool rejecting it, is wrapped in an
            // IOException with the original exception as its cause.
            throw new IOException("Failed to put the procedure into the task queue.", ex);
        }
    }

}

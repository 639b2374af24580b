/*
 * Runs stored procedures asynchronously. Each call builds a ProcedureInvocationTask with the
 * arrival time and a nanosecond timeout, queues it on the shared fork-join pool, and returns as
 * soon as it is queued. The callback entry points report only whether the engine accepted the
 * call, and the procedure's outcome, lookup failures included, later reaches the callback on a
 * pool thread. The blocking entry points wrap a SyncCallback, park until the pool thread delivers
 * the response, and raise a ProcCallException for any non-success status.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ForkJoinPool;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;
import org.voltdb.client.ProcedureCallback;
import org.voltdb.client.SyncCallback;

/**
 * The fiber PL/SQL engine.
 */
public class FiberPlsqlEngine extends AbstractPlsqlEngine {
  private static final Logger LOGGER = LoggerFactory.getLogger(FiberPlsqlEngine.class);

  /**
   * Constructs the fiber PlsqlEngine.
   *
   * @param config             the config
   */
  public FiberPlsqlEngine(RtdConfig config) {
    super(config);
  }

  @Override
  public ClientResponse callProcedure(String name, Object... params)
      throws IOException, ProcCallException {
    return this.callProcedureWithTimeoutMillis(
        this.rtdContext.getConfig().getProcedureTimeoutMillis(),
        name,
        params
    );
  }

  @Override
  public boolean callProcedure(ProcedureCallback callback, String name, Object... params)
      throws IOException {
    return this.callProcedureWithTimeoutMillis(
        this.rtdContext.getConfig().getProcedureTimeoutMillis(),
        callback,
        name,
        params
    );
  }

  @Override
  public boolean callProcedureWithTimeoutMillis(long timeoutMillis,
                                                ProcedureCallback callback,
                                                String name,
                                                Object... params) throws IOException{
    return this.callProcedureWithTimeoutMillis(System.nanoTime(), timeoutMillis,
        callback,name, params);
  }

  @Override
  public ClientResponse callProcedureWithTimeoutMillis(
      long timeoutMillis, String name, Object... params) throws IOException, ProcCallException {
    SyncCallback cb = new SyncCallback();
    // Unlike the inline engine, true here means only that the task was queued, not that it has
    // run.
    boolean dispatched = this.callProcedureWithTimeoutMillis(
        System.nanoTime(),
        timeoutMillis,
        cb,
        name,
        params
    );
    if (!dispatched) {
      throw new IOException("PlsqlEngine is shutdown.");
    }

    try {
      // Blocks until the pool thread delivers a result. The timeout goes to the procedure and is
      // not applied to this wait.
      cb.waitForResponse();
      ClientResponse resp = cb.getResponse();
      if (resp.getStatus() != ClientResponse.SUCCESS) {
        throw VoltdbUtils.newProcCallException(resp);
      }
      return resp;
    } catch (InterruptedException e) {
      // Interruption is reported as InterruptedIOException so it fits the declared IOException.
      // The queued task still runs and answers the abandoned callback.
      throw new InterruptedIOException("Interrupted when waiting for response.");
    }
  }

  private boolean callProcedureWithTimeoutMillis(long timeArrived,
                                         long timeoutMillis,
                                         ProcedureCallback callback,
                                         String name,
                                         Object... params) throws IOException {
    // A stopped engine queues nothing, and the blocking caller turns this false into IOException.
    if (this.isStopped) {
      return false;
    }

    // Java has no fibers of its own: the task goes to the common fork-join pool, the kind of
    // lightweight scheduler fibers run on, and the callback gets its response from there.
    ForkJoinPool.commonPool().execute(new ProcedureInvocationTask(
        this,
        timeArrived,
        timeoutMillis * Constants.MILLIS_TO_NANO_SCALE,
        callback,
        name,
        params
    ));
    return true;
  }

}

/*
 * Runs stored procedures on the calling thread. Every entry point ends in the private overload,
 * which stamps the arrival time, converts the millisecond timeout to nanoseconds and runs a
 * ProcedureInvocationTask inline. The callback variants report only whether the engine accepted
 * the call. The blocking variants wrap a SyncCallback and turn any non-success status into a
 * ProcCallException.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;
import org.voltdb.client.ProcedureCallback;
import org.voltdb.client.SyncCallback;

/**
 * The embedded PlsqlEngine.
 */
public class EmbeddedPlsqlEngine extends AbstractPlsqlEngine {
  private static final Logger LOGGER = LoggerFactory.getLogger(EmbeddedPlsqlEngine.class);

  /**
   * Constructs the embedded PlsqlEngine.
   *
   * @param config             the config
   */
  public EmbeddedPlsqlEngine(RtdConfig config) {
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
        System.nanoTime(),
        this.rtdContext.getConfig().getProcedureTimeoutMillis(),
        callback,
        name,
        params
    );
  }

  @Override
  public ClientResponse callProcedureWithTimeoutMillis(
      long timeoutMillis, String name, Object... params) throws IOException, ProcCallException {
    SyncCallback callback = new SyncCallback();
    // The arrival time is taken before the task is built, so the total time in the result covers
    // the executor lookup and any catalog refresh as well as the run itself.
    boolean flag = this.callProcedureWithTimeoutMillis(
        System.nanoTime(),
        timeoutMillis,
        callback,
        name,
        params
    );
    // False comes only from a stopped engine. Raising IOException keeps that apart from procedure
    // failures, which arrive as a response.
    if (!flag) {
      throw new IOException("PlsqlEngine is shutdown.");
    }

    // No wait is needed here, because the task ran on this thread and handed its result to the
    // callback before returning.
    ClientResponse response = callback.getResponse();
    if (response.getStatus() != ClientResponse.SUCCESS) {
      throw VoltdbUtils.newProcCallException(response);
    }
    return response;
  }

  @Override
  public boolean callProcedureWithTimeoutMillis(long timeoutMillis,
                                                ProcedureCallback callback,
                                                String name,
                                                Object... params) throws IOException {
    return this.callProcedureWithTimeoutMillis(System.nanoTime(), timeoutMillis,
        callback,name, params);
  }

  private boolean callProcedureWithTimeoutMillis(long timeArrived,
                                         long timeoutMillis,
                                         ProcedureCallback callback,
                                         String name,
                                         Object... params) throws IOException {
    if (this.isStopped) {
      return false;
    }

    // A negative timeout makes the task constructor throw IllegalArgumentException, which reaches
    // the caller instead of a response.
    ProcedureInvocationTask task = new ProcedureInvocationTask(
        this,
        timeArrived,
        timeoutMillis * Constants.MILLIS_TO_NANO_SCALE,
        callback,
        name,
        params
    );
    task.run();
    return true;
  }
}

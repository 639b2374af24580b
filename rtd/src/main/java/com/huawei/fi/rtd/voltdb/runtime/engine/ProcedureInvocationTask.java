/*
 * Runs one procedure request and answers through the callback rather than by throwing. It looks up
 * the executor for the name, calls it with the submit time and timeout, and passes the
 * ExecutionResult on. A missing executor, or a not-found or obsoleted signal, triggers one catalog
 * refresh from VoltDB and one retry. A second failure, like any other caught exception, becomes a
 * GRACEFUL_FAILURE result.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcedureCallback;

/**
 * The procedure invocation task.
 */
public class ProcedureInvocationTask implements Runnable {
  private static final Logger LOGGER =
      LoggerFactory.getLogger(ProcedureInvocationTask.class);

  /**
   * Shared empty array, so a null parameter list reaches the executor as zero parameters, which
   * the executor rejects if the run method expects any.
   */
  private static final Object[] NULL_PARAMETERS = new Object[0];

  private final long submitTimeNanos;
  private final long timeoutNanos;
  private final String name;
  private final ProcedureCallback callback;
  /**
   * This is the caller's own array. The executor converts and wraps parameters in place, so a
   * retry sees the already converted values.
   */
  private final Object[] params;
  private AbstractPlsqlEngine plsqlEngine;

  /**
   * Constructs the ProcedureInvocationTask.
   *
   * @param plsqlEngine         the PlsqlEngine instance
   * @param submitTimeNanos     the time in ns when the invocation request was submitted
   * @param timeoutNanos        the timeout in ns
   * @param callback            the callback
   * @param name                the procedure name
   * @param params              the procedure parameter list
   */
  public ProcedureInvocationTask(AbstractPlsqlEngine plsqlEngine, long submitTimeNanos,
                                 long timeoutNanos, ProcedureCallback callback,
                                 String name, Object... params) {
    // Checked here so a bad request fails inside the engine's call, before any task is run or
    // queued.
    if (timeoutNanos < 0) {
      throw new IllegalArgumentException("timeoutNanos must be non-negative: " + timeoutNanos);
    }

    if (callback == null) {
      throw new IllegalArgumentException("callback is null");
    }

    if (name == null) {
      throw new IllegalArgumentException("name is null");
    }

    this.plsqlEngine = plsqlEngine;
    this.submitTimeNanos = submitTimeNanos;
    this.timeoutNanos = timeoutNanos;
    this.name = name;
    this.callback = callback;
    this.params = (params != null) ? params : NULL_PARAMETERS;
  }

  @Override
  public void run() {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Start to execution the procedure: {}.", this.name);
    }

    ProcedureExecutor executor = this.plsqlEngine.getProcedureExecutor(this.name);
    if (executor == null) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Procedure not found: {}.", this.name);
      }
      // A miss may mean the local cache predates a catalog change, so the catalog is refreshed
      // once before the procedure is reported as not found.
      this.plsqlEngine.updateProceduresFromVoltdb();
      executor = this.plsqlEngine.getProcedureExecutor(this.name);
      if (executor == null) {
        this.handleProcedureNotFound(this.name);
        return;
      }
    }

    try {
      ExecutionResult result = executor.call(
          this.submitTimeNanos, this.timeoutNanos, this.params
      );
      this.processCallback(result);
    } catch (ProcedureNotFoundError | ProcedureObsoletedError e) {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("Procedure information incorrect: {}. Reason: ", this.name, e);
      }
      // The executor was stale. After the refresh the call is repeated once with the same submit
      // time, so the reported total time includes the first attempt.
      this.plsqlEngine.updateProceduresFromVoltdb();
      executor = this.plsqlEngine.getProcedureExecutor(this.name);
      if (executor == null) {
        this.handleProcedureNotFound(this.name);
        return;
      }

      try {
        ExecutionResult result = executor.call(
            this.submitTimeNanos, this.timeoutNanos, this.params
        );
        this.processCallback(result);
      } catch (ProcedureNotFoundError e1) {
        // Uses the name carried by the error, which may differ from the name that was requested.
        this.handleProcedureNotFound(e1.getName());
      } catch (ProcedureObsoletedError e1) {
        this.handleProcedureObsoleted(e1.getName());
      } catch (Exception | AssertionError e1) {
        this.handleUnknownThrowable(this.name, e1);
      }
    } catch (Exception | AssertionError e) {
      this.handleUnknownThrowable(this.name, e);
    } finally {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug("End to execute the procedure: {}.", this.name);
      }
    }
  }

  private void processCallback(ExecutionResult result) {
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("Procedure execution result: {}. "
              + "Status code: {}; status string: {}; app status code: {}; "
              + "app status string: {}; result: {}.",
          this.name,
          result.getStatus(),
          result.getStatusString(),
          result.getAppStatus(),
          result.getAppStatusString(),
          Arrays.toString(result.getResults())
      );
    }

    try {
      // Callback failures are logged and dropped. This keeps them from reaching the inline caller
      // or the pool thread, and from triggering a second callback through the catch blocks in run.
      this.callback.clientCallback(result);
    } catch (Exception e) {
      LOGGER.warn("Exception encountered when processing a procedure callback.", e);
    }
  }

  private void handleProcedureNotFound(String name) {
    // Execution time is 0 and results are null because no procedure ran. Only the total time since
    // submission is reported.
    this.processCallback(
        new ExecutionResult(
            ClientResponse.GRACEFUL_FAILURE,
            "Procedure not found: " + name,
            System.nanoTime() - this.submitTimeNanos,
            0
        )
    );
  }

  private void handleProcedureObsoleted(String name) {
    this.processCallback(
        new ExecutionResult(
            ClientResponse.GRACEFUL_FAILURE,
            "Procedure obsoleted: " + name,
            System.nanoTime() - this.submitTimeNanos,
            0
        )
    );
  }

  private void handleUnknownThrowable(String name, Throwable e) {
    this.processCallback(
        new ExecutionResult(
            ClientResponse.GRACEFUL_FAILURE,
            "Procedure execution failed: " + name + ". Reason: " + e,
            System.nanoTime() - this.submitTimeNanos,
            0
        )
    );
  }
}

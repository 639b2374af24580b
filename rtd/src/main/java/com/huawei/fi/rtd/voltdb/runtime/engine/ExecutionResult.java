package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.huawei.fi.rtd.voltdb.runtime.util.Constants;

import org.voltdb.VoltTable;
import org.voltdb.client.ClientResponse;

/**
 * The internal wrapper for the result of an procedure call.
 */
public class ExecutionResult implements ClientResponse {
  /**
   * Byte.MIN_VALUE here means the application status was never set.
   */
  private final byte appStatus;
  private final String appStatusString;
  private final byte status;
  private final String statusString;
  private final VoltTable[] results;
  private final long totalTimeNanos;
  private final long execTimeNanos;

  /**
   * Constructs a ExecutionResult.
   *
   * @param status           the status
   * @param statusString     the status string
   * @param totalTimeNanos   the total time
   * @param execTimeNanos    the execution time
   */
  public ExecutionResult(byte status, String statusString,
                         long totalTimeNanos, long execTimeNanos) {
    // Failure-only result. The app status is unset (Byte.MIN_VALUE), the app status string is null
    // and there are no result tables.
    this(Byte.MIN_VALUE, null, status, statusString, null, totalTimeNanos, execTimeNanos);
  }

  /**
   * Constructs a ExecutionResult.
   *
   * @param appStatus        the app status
   * @param appStatusString  the app status string
   * @param results          the results
   * @param totalTimeNanos   the total time
   * @param execTimeNanos    the execution time
   */
  public ExecutionResult(byte appStatus, String appStatusString, VoltTable[] results,
                         long totalTimeNanos, long execTimeNanos) {
    // Success result. Status is SUCCESS and the status string is null.
    this(appStatus, appStatusString, ClientResponse.SUCCESS, null, results,
        totalTimeNanos, execTimeNanos);
  }

  public ExecutionResult(byte appStatus, String appStatusString,
                         byte status, String statusString, VoltTable[] results,
                         long totalTimeNanos, long execTimeNanos) {
    this.appStatus = appStatus;
    this.appStatusString = appStatusString;
    this.status = status;
    this.statusString = statusString;
    this.results = results;
    this.totalTimeNanos = totalTimeNanos;
    this.execTimeNanos = execTimeNanos;
  }

  @Override
  public byte getStatus() {
    return this.status;
  }

  @Override
  public byte getAppStatus() {
    return this.appStatus;
  }

  @Override
  public VoltTable[] getResults() {
    return this.results;
  }

  @Override
  public String getStatusString() {
    return this.statusString;
  }

  @Override
  public String getAppStatusString() {
    return this.appStatusString;
  }

  public int getClusterRoundtrip() {
    // Integer division truncates: 1,999,999 ns gives 1 ms. Both roundtrip getters report the total
    // time, because no separate cluster time is kept.
    return (int) (this.totalTimeNanos / Constants.MILLIS_TO_NANO_SCALE);
  }

  public int getClientRoundtrip() {
    return (int) (this.totalTimeNanos / Constants.MILLIS_TO_NANO_SCALE);
  }

  /**
   * Returns the client roundtrip in nanoseconds.
   *
   * @return the client roundtrip in nanoseconds
   */
  public long getClientRoundtripNanos() {
    return this.totalTimeNanos;
  }

  /**
   * Returns the execution time in nanoseconds.
   *
   * @return the execution time in nanoseconds
   */
  public long getExecutionTimeNanos() {
    // Measured from the procedure's own start time. It is 0 for results built before the procedure
    // ran.
    return this.execTimeNanos;
  }

}

package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.exception.ProcedureException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.ParameterConverter;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;
import org.voltdb.client.ClientResponse;

/**
 * The procedure executor.
 *
 */
public class ProcedureExecutor implements Cloneable {
  private static final Logger LOGGER = LoggerFactory.getLogger(ProcedureExecutor.class);

  /**
   * Shared with clones. Only procedureInstance and the app status fields are per instance.
   */
  private RtdContext rtdContext;
  private String procedureName;
  private RtdProcedure procedureInstance;
  private Constructor<RtdProcedure> procedureConstructor;
  private Method procedureRunMethod;
  private Class<?>[] procedureRunParamTypes;
  private boolean isCreated;
  private long catalogUniqueId;
  private byte appStatusCode;
  private String appStatusString;

  /**
   * Returned by clone when a new procedure instance cannot be made, so callers of clone must
   * handle null.
   */
  @SuppressWarnings("null")
  private static final ProcedureExecutor PROCEDURE_EXECUTOR_NULL_OBJECT = null;

  /**
   * Constructs a ProcedureExecutor object, with this procedure flagged as not created.
   *
   * @param procedureClass    The procedure class.
   * @param context           The RtdContext context.
   * @throws ProcedureException if anything goes wrong.
   */
  public ProcedureExecutor(Class<RtdProcedure> procedureClass, RtdContext context,
                           long catalogUniqueId) {
    this(procedureClass, false, context, catalogUniqueId);
  }

  /**
   * Constructs a ProcedureExecutor object.
   *
   * @param procedureClass    The procedure class.
   * @param isCreated         Whether the procedure has been created.
   * @param context           The RtdContext context.
   * @throws ProcedureException if anything goes wrong.
   */
  public ProcedureExecutor(Class<RtdProcedure> procedureClass,
                           boolean isCreated,
                           RtdContext context,
                           long catalogUniqueId) {
    if (procedureClass == null) {
      throw new IllegalArgumentException("procedureClass is null");
    }

    if (context == null) {
      throw new IllegalArgumentException("context is null");
    }

    this.rtdContext = context;
    this.isCreated = isCreated;
    this.catalogUniqueId = catalogUniqueId;

    // Must follow the rtdContext assignment, because reflect builds the procedure instance with
    // that context.
    this.reflect(procedureClass);
  }

  private ProcedureExecutor() {

  }

  /**
   * Sets the application status code.
   *
   * @param appStatusCode   the application status code
   */
  public void setAppStatusCode(byte appStatusCode) {
    this.appStatusCode = appStatusCode;
  }

  /**
   * Sets the application status string.
   *
   * @param appStatusString   the application status string
   */
  public void setAppStatusString(String appStatusString) {
    this.appStatusString = appStatusString;
  }

  /**
   * Executes the Java procedure.
   *
   * @param timeArrived     the time when the request was submitted
   * @param timeoutNanos    the timeout in ns
   * @param params          the procedure parameters
   * @return the execution result
   * @throws ProcedureObsoletedError if the procedure has been obsoleted
   * @throws ProcedureNotFoundError if the procedure can't be found
   */
  public ExecutionResult call(long timeArrived, long timeoutNanos, Object... params)
      throws ProcedureObsoletedError, ProcedureNotFoundError {
    // Checked first because params are indexed by the run method's types below. For run(String,
    // long) called with one argument, the failure reads "EXPECTS 2 PARAMS, BUT RECEIVED 1", and no
    // exception is thrown.
    if (procedureRunParamTypes.length != params.length) {
      return new ExecutionResult(
          ClientResponse.GRACEFUL_FAILURE,
          "PROCEDURE " + this.procedureName + " EXPECTS " + this.procedureRunParamTypes.length
              + " PARAMS, BUT RECEIVED " + params.length,
          System.nanoTime() - timeArrived, 0
      );
    }
    for (int i = 0; i < this.procedureRunParamTypes.length; i++) {
      try {
        // Converts in place, so the caller's array is altered. The first failing index stops the
        // loop and is reported.
        params[i] = ParameterConverter.tryToMakeCompatible(
            this.procedureRunParamTypes[i],
            params[i]
        );
        // Checked only when assertions are enabled. A failure there is an AssertionError, which
        // this catch does not handle.
        assert (ParameterConverter.verifyParameterConversion(params[i],this.procedureRunParamTypes[i]));
      } catch (Exception e) {
        return new ExecutionResult(
            ClientResponse.GRACEFUL_FAILURE,
            "PROCEDURE " + this.procedureName
                + " TYPE ERROR FOR PARAMETER " + i + ": "
                + e.toString(),
            System.nanoTime() - timeArrived, 0
        );
      }
    }

    // Runs after conversion, so the wrapped tables are the converted values.
    this.makeShallowCopy(params);

    try {
      // Reset before each run so a status set by an earlier call on this executor is not reported
      // again. The procedure may set both fields during run.
      this.appStatusCode = Byte.MIN_VALUE;
      this.appStatusString = null;
      this.procedureInstance.setTimeoutNanos(timeoutNanos);
      Object res = this.procedureRunMethod.invoke(this.procedureInstance, params);
      long timeCompleted = System.nanoTime();
      // Total time counts from request arrival. Execution time counts from the procedure's
      // recorded start.
      return new ExecutionResult(
          this.appStatusCode, this.appStatusString, (VoltTable[]) res,
          timeCompleted - timeArrived,
          timeCompleted - this.procedureInstance.getStartTimeNanos()
      );
    } catch (IllegalAccessException | IllegalArgumentException e) {
      return new ExecutionResult(
          this.appStatusCode, this.appStatusString, ClientResponse.GRACEFUL_FAILURE,
          "Error when invoking the run method: " + e,
          null,
          System.nanoTime() - timeArrived, 0
      );
    } catch (InvocationTargetException e) {
      Throwable ex = e.getCause();
      // These two are rethrown instead of being turned into a result, so the caller can refresh
      // procedure info and retry.
      if (ex instanceof ProcedureNotFoundError) {
        throw (ProcedureNotFoundError) ex;
      } else if (ex instanceof ProcedureObsoletedError) {
        throw (ProcedureObsoletedError) ex;
      }
      // VoltAbortException maps to USER_ABORT; any other exception from run maps to
      // GRACEFUL_FAILURE.
      byte status = (ex instanceof VoltProcedure.VoltAbortException)
          ? ClientResponse.USER_ABORT
          : ClientResponse.GRACEFUL_FAILURE;
      long timeCompleted = System.nanoTime();
      return new ExecutionResult(
          this.appStatusCode, this.appStatusString, status, ex.toString(), null,
          timeCompleted - timeArrived,
          timeCompleted - this.procedureInstance.getStartTimeNanos()
      );
    }
  }

  /**
   * Because Java is pass by value, but since only the reference of VoltTable and VoltTable array
   * was passed to the run method, run method could change the content of VoltTable or VoltTable
   * array. But if the procedure writer stores some references of VoltTable or its rows, they
   * might change the content stored in VoltDB. Therefore, we should ensure that VoltTable or
   * VoltTable array is shallow copied before passed to a procedure.
   *
   * @param params the procedure parameters
   */
  @SuppressWarnings("PMD.AvoidArrayLoops")
  private void makeShallowCopy(Object[] params) {
    for (int i = 0; i < this.procedureRunParamTypes.length; i++) {
      // Null parameters are passed through unchanged.
      if (params[i] == null) {
        continue;
      }

      if (VoltTable.class.isAssignableFrom(this.procedureRunParamTypes[i])) {
        params[i] = VoltdbUtils.unmodifiableVoltTable((VoltTable) params[i]);
      } else if (VoltTable[].class.isAssignableFrom(this.procedureRunParamTypes[i])) {
        VoltTable[] tables = (VoltTable[]) params[i];

        // Elements are replaced in place, so the caller's array ends up holding the wrapped
        // tables.
        for (int j = 0; j < tables.length; j++) {
          tables[j] = VoltdbUtils.unmodifiableVoltTable(tables[j]);
        }
      }
    }
  }

  @Override
  public ProcedureExecutor clone() throws CloneNotSupportedException {
    try {
      // Reflection data is shared, but the clone gets its own procedure instance bound back to the
      // clone, so threads do not share procedure state.
      ProcedureExecutor instance = (ProcedureExecutor) super.clone();
      instance.rtdContext = this.rtdContext;
      instance.procedureName = this.procedureName;
      instance.procedureConstructor = this.procedureConstructor;
      instance.procedureRunMethod = this.procedureRunMethod;
      instance.procedureRunParamTypes = this.procedureRunParamTypes;
      instance.isCreated = this.isCreated;
      instance.catalogUniqueId = this.catalogUniqueId;

      instance.procedureInstance = this.procedureConstructor.newInstance(rtdContext);
      instance.procedureInstance.setProcedureExecutor(instance);

      // Starts at 0 rather than Byte.MIN_VALUE; call resets it before each run anyway.
      instance.appStatusCode = 0;
      instance.appStatusString = null;

      return instance;
    } catch (Exception e) {
      LOGGER.error("Failed to instantiate a RtdProcedure object.", e);
    }

    return PROCEDURE_EXECUTOR_NULL_OBJECT;
  }

  /**
   * Binds the procedure instance to this executor.
   */
  public void init() {
    // Needed so the procedure's status setters reach this executor rather than a clone or nothing.
    this.procedureInstance.setProcedureExecutor(this);
  }

  /**
   * Returns the catalog unique id.
   *
   * @return the catalog unique id
   */
  public long getCatalogUniqueId() {
    return this.catalogUniqueId;
  }

  /**
   * Sets the catalog unique id.
   *
   * @param catalogUniqueId the catalog unique id
   */
  protected void setCatalogUniqueId(long catalogUniqueId) {
    this.catalogUniqueId = catalogUniqueId;
  }

  /**
   * Returns the procedure name, which is the name without package name.
   *
   * @return The procedure name.
   */
  public String getProcedureName() {
    return procedureName;
  }

  /**
   * Determines whether the procedure has been created.
   *
   * @return {@code true} if procedure has been created; {@code false} otherwise.
   */
  public boolean isCreated() {
    return this.isCreated;
  }

  /**
   * Sets whether the procedure has been created.
   *
   * @param isCreated {@code true} if procedure has been created; {@code false} otherwise.
   */
  public void setCreated(boolean isCreated) {
    this.isCreated = isCreated;
  }

  @SuppressWarnings("unchecked")
  private void reflect(Class<RtdProcedure> procedureClass) {
    this.procedureName = procedureClass.getSimpleName();

    try {
      procedureConstructor = procedureClass.getDeclaredConstructor(RtdContext.class);
      procedureConstructor.setAccessible(true);
    } catch (Exception e) {
      throw new ProcedureException("Failed to find a constructor of form RtdProcedure(RtdContext context).", e);
    }
    try {
      procedureInstance = procedureConstructor.newInstance(rtdContext);
    } catch (Exception e) {
      throw new ProcedureException("Failed to instantiate a RtdProcedure object.", e);
    }

    // The first method named run wins. getDeclaredMethods has no defined order, so with overloaded
    // run methods the choice is unspecified.
    Method[] methods = procedureClass.getDeclaredMethods();
    for (Method method : methods) {
      if (method.getName().equals("run")) {
        procedureRunMethod = method;
        procedureRunMethod.setAccessible(true);
        break;
      }
    }

    if (procedureRunMethod == null) {
      throw new ProcedureException("Run method not found: " + procedureClass.getName());
    }

    procedureRunParamTypes = procedureRunMethod.getParameterTypes();
  }
}

package com.huawei.fi.rtd.voltdb.runtime.procedure;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.engine.ProcedureExecutor;

import java.io.File;

import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;

/**
 * Interface of procedure.
 */
public interface RtdProcedure {
    public static final String PROC_META_FIELD_NAME = "_PMF";
    /**
     * User procedure name prefix.
     */
    public static final String PROC_NAME_PREFIX = "com.huawei.fi.rtd.procedures.";
    /**
     * Each '.' becomes the platform file separator, so the result is a relative directory path
     * that ends with a separator, like the name prefix ends with a dot.
     */
    public static final String PROC_PATH_PREFIX = PROC_NAME_PREFIX.replace('.', File.separatorChar);

    /**
     * These codes are compared with ClientResponse.getAppStatus(), which returns a byte, so every
     * code must stay within -128..127.
     */
    public static final byte USER_ABORT = -1;
    public static final byte GRACEFUL_FAILURE = -2;

    /**
     * VoltdbQueryExecutor maps PROCEDURE_NOT_FOUND to ProcedureNotFoundError. It maps both
     * PROCEDURE_OBSOLETED and CATALOG_MISMATCH to ProcedureObsoletedError. Any other status
     * becomes a StatementExecutionException.
     */
    public static final byte CATALOG_MISMATCH = -20;
    public static final byte ILLEGAL_ACCESS = -21;
    public static final byte PROCEDURE_NOT_FOUND = -22;
    public static final byte PROCEDURE_OBSOLETED = -23;
    
    /**
     * Assemble procedure output as VoltTable[].
     *
     * @param args the elements of args are exactly the same as those of VoltProcedure.run.
     * @return VoltTable[]
     */
    VoltTable[] assembleResult(Object... args);

    /**
     * Call a procedure.
     *
     * @param args the elements of args are exactly the same as those of VoltProcedure.run.
     * @return An array of objects.
     */
    Object[] call(RtdProcedure caller, Object... args);

    /**
     * Get procedure executor.
     *
     * @return ProcedureExecutor.
     */
    ProcedureExecutor getProcedureExecutor();

    /**
     * Set procedure executor.
     */
    void setProcedureExecutor(ProcedureExecutor procedureExecutor);

    /**
     * Get procedure metadata.
     *
     * @return ProcedureMetadata.
     */
    ProcedureMetadata getProcedureMetadata();

    /**
     * Get runtime context.
     *
     * @return RtdContext.
     */
    RtdContext getRtdContext();

    /**
     * Gets the moment of calling the procedure, in nanoseconds.
     * <p>The returned value is only useful in computing the elapsed time for a procedure execution
     * delimited by t<sub>0</sub> and t<sub>1</sub>. The elapsed time is equal to the difference of the two moments.
     */
    long getStartTimeNanos();

    /**
     * Gets the current session's timeout setting in nanoseconds.
     */
    long getTimeoutNanos();

    /**
     * Sets the time to wait for the execution of an SQL statement.
     */
    void setTimeoutNanos(long timeoutNanos);

    /**
     * Check whether a procedure is timed out. If timeout, it throws an exception.
     */
    void checkTimeout();

    /**
     * Set timeout with argument.
     */
    void setTimeout(boolean timeout);

    /**
     * Get VOLTDB procedure that must extend VoltProcedure in VOLTDB.
     */
    VoltProcedure getVoltProcedure();

    /**
     * Determine whether the procedure is done.
     *
     * @return true if done; otherwise false.
     */
    boolean isCompleted();

    /**
     * Initialize a procedure.
     *
     * @param context runtime context.
     */
    void init(RtdContext context);
}

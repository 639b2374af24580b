/*
 * Runs a generated procedure's SQL and nested procedure calls remotely through a VoltDB Client.
 * Each statement goes to the server runner "$SingleStmtRunner" with its partition key bytes, the
 * caller's catalog unique id and a one-row parameter table. Partitioned callees go through
 * "$SinglePartProcRunner" the same way, while multi-partition callees run in this process under
 * the caller's executor. Server failure statuses become ProcedureNotFoundError,
 * ProcedureObsoletedError or the execution exceptions, and each successful operation ends with the
 * caller's timeout check.
 */
package com.huawei.fi.rtd.voltdb.runtime.sql;

import com.huawei.fi.rtd.voltdb.runtime.engine.AbstractPlsqlEngine;
import com.huawei.fi.rtd.voltdb.runtime.engine.ProcedureExecutor;
import com.huawei.fi.rtd.voltdb.runtime.engine.ProcedureNotFoundError;
import com.huawei.fi.rtd.voltdb.runtime.engine.ProcedureObsoletedError;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureExecutionException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.procedure.StatementExecutionException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.StatementMetadata;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.SQLStmt;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;
import org.voltdb.VoltType;
import org.voltdb.client.Client;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;

/**
 * VoltdbQueryExecutor is used to communicate with VoltDB.
 * <p/>
 * In normal situations, the catalog versions of PLSQL engine and VOLTDB should remain the same.
 */
public class VoltdbQueryExecutor implements QueryExecutor {
    private static final Logger LOGGER = LoggerFactory.getLogger(VoltdbQueryExecutor.class);

    /**
     * To execute VoltDB statement.
     */
    private static final String SINGLE_STATEMENT_RUNNER = "$SingleStmtRunner";

    /**
     * To execute VoltDB procedure running in same sites.
     */
    private static final String SINGLE_PROCEDURE_RUNNER = "$SinglePartProcRunner";

    /**
     * VOLTDB connection.
     */
    private Client voltClient;

    /**
     * PLSQL engine.
     */
    private AbstractPlsqlEngine plsqlEngine;

    /**
     * Neither argument is null-checked here; VoltdbQueryExecutorFactory rejects nulls. plsqlEngine
     * is used only for debug logging.
     */
    public VoltdbQueryExecutor(Client voltClient, AbstractPlsqlEngine plsqlEngine) {
        this.voltClient = voltClient;
        this.plsqlEngine = plsqlEngine;
    }

    @Override
    public void call(RtdProcedure caller, RtdProcedure callee, Object[] params, Object[] results) {
        ProcedureMetadata calleeProcMeta = callee.getProcedureMetadata();
        String calleeProcName = calleeProcMeta.getName();

        logStartStatus(caller, calleeProcMeta, calleeProcName);

        try {
            if (calleeProcMeta.isPartitioned()) {
                // The remaining budget comes from the caller's timeout and start time. Example: a
                // computed timeout of 50 with 60 elapsed gives -10 and throws. A computed timeout
                // of 0 skips the elapsed check and is passed on as 0.
                int timeout = (int) (caller.getTimeoutNanos() / Constants.MILLIS_TO_NANO_SCALE);
                if (timeout > 0) {
                    timeout -= (int) ((System.nanoTime() - caller.getStartTimeNanos()) / Constants.MILLIS_TO_NANO_SCALE);
                    if (timeout < 0) {
                        throw new ProcedureExecutionException("Procedure execution times out: " + caller.getProcedureMetadata().getName());
                    }
                }
                ProcedureExecutor executor = caller.getProcedureExecutor();
                if (false) {
                    callVoltdbProcedure(executor.getCatalogUniqueId(), timeout, calleeProcName, calleeProcName, params, results);
                } else {
                    // A VoltTable parameter cannot be placed in the one-row parameter table, so
                    // such callees are refused before anything is sent.
                    if (calleeProcMeta.hasTableParameters()) {
                        throw new ProcedureExecutionException("Invoked procedure has parameters of unsupported type VOLTTABLE: " + calleeProcName);
                    }

                    // The callee's arguments travel as one row whose columns come from its
                    // procedure parameters, so params must match those columns in count and order.
                    VoltTable table = new VoltTable(calleeProcMeta.getProcedureParameters());
                    table.addRow(params);
                    long catalogUid = executor.getCatalogUniqueId();
                    // The partition key is taken from params at the callee's partition position,
                    // which is 0 when the metadata used a constructor without one.
                    Object[] args = new Object[]{
                            VoltType.valueToBytes(params[calleeProcMeta.getPartitionParamPos()]),
                            catalogUid,
                            calleeProcName,
                            table
                    };
                    callVoltdbProcedure(catalogUid, timeout, SINGLE_PROCEDURE_RUNNER, calleeProcName, args, results);
                }
            } else {
                // The callee runs in this process with the caller's executor, so it uses the
                // caller's catalog unique id for its own statements.
                callee.setProcedureExecutor(caller.getProcedureExecutor());
                Object[] res = callee.call(callee, params);
                // This assumes results is at least as long as the callee's output; a shorter array
                // makes arraycopy throw, and that failure is wrapped below.
                System.arraycopy(res, 0, results, 0, res.length);
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("End to call a procedure. Caller name: {}; callee name: {}; parameters: {}; results: {}.",
                        new Object[]{caller.getProcedureMetadata().getName(), callee.getProcedureMetadata().getName(),
                                Arrays.toString(params), Arrays.toString(results)});
            }
            // Reached only after success, so the time spent in the callee counts toward the
            // caller's timeout.
            caller.checkTimeout();
        } catch (VoltProcedure.VoltAbortException e) {
            logException(caller, callee, params, e);
            throw e;
        } catch (Exception e) {
            logException(caller, callee, params, e);
            throw new ProcedureExecutionException(e);
        }
    }

    /**
     * Logs only when debug is on, an engine is present and the engine knows an executor for the
     * callee.
     */
    private void logStartStatus(RtdProcedure caller, ProcedureMetadata calleeProcMeta, String calleeProcName) {
        if (LOGGER.isDebugEnabled() && plsqlEngine != null) {
            ProcedureExecutor calleeExecutor = plsqlEngine.getProcedureExecutor(calleeProcName);
            if (calleeExecutor != null) {
                LOGGER.debug("Start to call a procedure. Caller name: {}; callee name: {}; callee partition kind: {}; callee creation status: {}.",
                        new Object[]{caller.getProcedureMetadata().getName(), calleeProcName, calleeProcMeta.getPartitionKind(),
                                plsqlEngine.getProcedureExecutor(calleeProcName).isCreated()});
            }
        }
    }

    /**
     * The exception is the last array element with no placeholder of its own, so slf4j prints its
     * stack trace.
     */
    private void logException(RtdProcedure caller, RtdProcedure callee, Object[] params, Exception e) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Failed to call a procedure. Caller name: {}; callee name: {}; parameters: {}. Reason: ",
                    new Object[]{caller.getProcedureMetadata().getName(), callee.getProcedureMetadata().getName(),
                            Arrays.toString(params), e});
        }
    }

    @Override
    public void select(RtdProcedure proc, SQLStmt stmt, Object[] params, Object[] results) {
        // The catalog unique id is read from the caller's executor for each statement, so every
        // request carries the id current at that moment.
        VoltTable t = execSqlStmt(proc.getProcedureExecutor().getCatalogUniqueId(), proc.getProcedureMetadata(), stmt, params);
        VoltdbUtils.checkAndAssign(t, results);
        proc.checkTimeout();
    }

    @Override
    public void select(RtdProcedure proc, SQLStmt stmt, Object[] params, List<Object[]> results) {
        VoltTable t = execSqlStmt(proc.getProcedureExecutor().getCatalogUniqueId(), proc.getProcedureMetadata(), stmt, params);
        VoltdbUtils.checkAndAssign(t, results);
        proc.checkTimeout();
    }

    @Override
    public void insert(RtdProcedure proc, SQLStmt stmt, Object[] params) {
        execSqlStmt(proc.getProcedureExecutor().getCatalogUniqueId(), proc.getProcedureMetadata(), stmt, params);
        proc.checkTimeout();
    }

    @Override
    public boolean perform(RtdProcedure proc, SQLStmt stmt, Object[] params) {
        VoltTable t = execSqlStmt(proc.getProcedureExecutor().getCatalogUniqueId(), proc.getProcedureMetadata(), stmt, params);
        proc.checkTimeout();
        // A DML statement's table holds one row with the count of the rows it changed.
        if (t.getColumnCount() == 1 && "modified_tuples".equals(t.getColumnName(0))) {
            return t.asScalarLong() > 0;
        }
        // Otherwise true when the statement's result table has at least one row.
        return t.getRowCount() > 0;
    }

    /**
     * stmt must be the exact object registered in the procedure's metadata. An unregistered
     * statement yields null metadata, and the next line throws NullPointerException outside the
     * try.
     */
    private VoltTable execSqlStmt(long catalogId, ProcedureMetadata procedureMetadata, SQLStmt stmt, Object[] params) {
        StatementMetadata stmtMeta = procedureMetadata.getStatementMetadata(stmt);
        String procName = stmtMeta.getProcedureName();
        String stmtName = stmtMeta.getStatementName();
        // The parameter table is built before the try, so a row that does not fit the statement's
        // parameter columns fails here unwrapped.
        VoltTable pt = new VoltTable(stmtMeta.getParameterMetadata());
        pt.addRow(params);
        try {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Start to execute the sql statement. Procedure name: {}; statement name: {}; catalog id: {}.",
                        new Object[]{procName, stmtName, catalogId});
            }

            // The arguments are the partition key bytes, catalog id, procedure name, statement
            // name and parameter table. The server runner relies on this order.
            ClientResponse clientResp = voltClient.callProcedure(SINGLE_STATEMENT_RUNNER,
                    new Object[]{
                            VoltType.valueToBytes(params[stmtMeta.getPartitionParamPos()]),
                            catalogId,
                            procName,
                            stmtName,
                            pt
                    });

            // Only the first result table is used, because the runner executes a single statement.
            VoltTable result = clientResp.getResults()[0];
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("End to execute the sql statement. Procedure name: {}; catalog id: {}; statement name: {}; statement parameters: {}; results: {}.",
                        new Object[]{procName, catalogId, stmtName, Arrays.toString(params), result});
            }
            return result;
        } catch (ProcCallException e) {
            if (LOGGER.isDebugEnabled()) {
                ClientResponse response = e.getClientResponse();
                LOGGER.debug("Failed to execute the sql statement. Procedure name: {};  catalog id: {}; statement name: {}; statement parameters: {}; status code: {}; status string: {}; app status code: {}; app status string: {}.",
                        new Object[]{procName, catalogId, stmtName, pt,
                                response.getStatus(), response.getStatusString(), response.getAppStatus(), response.getAppStatusString()});
            }

            // The application status set by the server runner selects the error. Not found (-22)
            // and obsoleted (-23) or catalog mismatch (-20) name the calling procedure. Any other
            // status reports the SQL text.
            byte state = e.getClientResponse().getAppStatus();
            if (state == RtdProcedure.PROCEDURE_NOT_FOUND) {
                throw new ProcedureNotFoundError(procedureMetadata.getName());
            } else if (state == RtdProcedure.PROCEDURE_OBSOLETED || state == RtdProcedure.CATALOG_MISMATCH) {
                throw new ProcedureObsoletedError(procedureMetadata.getName());
            } else {
                throw new StatementExecutionException("Sql execution failed: '" + stmt.getText() + "'. Reason: " + e);
            }
        } catch (Exception e) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Failed to execute the sql statement. Procedure name: {}; catalog id: {}; statement name: {}; statement parameters: {}. Reason: ",
                        new Object[]{procName, catalogId, stmtName, Arrays.toString(params), e});
            }
            throw new StatementExecutionException("Sql execution failed: '" + stmt.getText() + "'. Reason: " + e);
        }
    }

    /**
     * The response's app status string is read as the server's catalog unique id in hexadecimal. A
     * differing id is reported as ProcedureObsoletedError. Not-found and obsolete errors name
     * calleeProcName, the procedure that procName runs, or procName itself.
     */
    private void callVoltdbProcedure(long catalogUniqueId, int timeout, String procName, String calleeProcName,
                                     Object[] params, Object[] results) {
        try {
            ClientResponse response = voltClient.callProcedureWithTimeout(timeout, procName, params);
            // The app status string is parsed as hexadecimal. For example, "1f" gives 31 and
            // matches only a catalogUniqueId of 31. A null or non-hex string makes Long.valueOf
            // throw, which the last catch wraps.
            if (catalogUniqueId != Long.valueOf(response.getAppStatusString(), 16)) {
                throw new ProcedureObsoletedError(calleeProcName);
            }
            // Results are copied from the first returned table into the caller's results array.
            VoltdbUtils.checkAndAssign(response.getResults()[0], results);
        } catch (ProcCallException e) {
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Procedure execution failed: {}. Reason: ", procName, e);
            }

            // A failed call with no catalog id in its status string is treated as the procedure
            // not existing on the server.
            String idStr = e.getClientResponse().getAppStatusString();
            if (idStr == null) {
                throw new ProcedureNotFoundError(calleeProcName);
            }
            if (catalogUniqueId != Long.valueOf(idStr, 16)) {
                throw new ProcedureObsoletedError(calleeProcName);
            } else {
                throw new ProcedureExecutionException("Procedure execution failed: " + procName + ". Reason: " + e);
            }
        } catch (Exception e) {
            throw new ProcedureExecutionException("Procedure execution failed: " + procName + ". Reason: " + e);
        }
    }
}

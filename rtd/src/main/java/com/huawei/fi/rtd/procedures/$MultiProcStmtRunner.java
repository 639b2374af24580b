/*
 * Runs a batch of SQL statements that belong to named RTD procedures within one VoltDB call. For
 * each index, the procedure name, statement name and parameter table at that index are taken
 * together: the procedure class's static metadata is read by reflection, the named statement is
 * found and queued with arguments from the table, and once all are queued they run in one
 * voltExecuteSQL call. The catalog ID is checked first, and each failure sets an application
 * status code before the exception leaves.
 */
package com.huawei.fi.rtd.procedures;

import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.procedure.StatementExecutionException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.StatementMetadata;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.voltdb.SQLStmt;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;

public class $MultiProcStmtRunner extends VoltProcedure {

    private static final Logger LOGGER = LogManager.getLogger($MultiProcStmtRunner.class);

    public VoltTable[] run(final byte[] partitionKey, final long catalogId, final String[] procedureNames, final String[] statementNames, final VoltTable[] parameters) {
        // The three arrays must be parallel; this is checked only when assertions are enabled, and
        // otherwise a shorter statementNames or parameters array fails with an index exception
        // inside the loop.
        assert (procedureNames.length == statementNames.length && procedureNames.length == parameters.length);

        // Checks whether catalog unique ID is expired.
        VoltdbUtils.verifyCatalogUniqueId(this, catalogId);

        checkProcedureNames(procedureNames, statementNames, parameters);

        try {
            // All queued statements run as the final batch; results come back one table per
            // statement, in queue order.
            return voltExecuteSQL(true);
        } catch (VoltAbortException e) {
            LOGGER.error(e.getMessage());
            throw e;
        } catch (Exception e) {
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw new StatementExecutionException(e);
        }
    }

    /**
     * Validates and queues entries in array order; the first bad entry throws, and since
     * voltExecuteSQL is then never reached, nothing queued runs. A procedure name that repeats at
     * several indexes is looked up again each time.
     */
    private void checkProcedureNames(String[] procedureNames, String[] statementNames, VoltTable[] parameters) {
        for (int i = 0; i < procedureNames.length; i++) {
            ProcedureMetadata procedureMetadata;
            try {
                // The name gets PROC_NAME_PREFIX and is resolved with this class's loader; a
                // missing class maps to PROCEDURE_NOT_FOUND, a missing or unreadable metadata
                // field to ILLEGAL_ACCESS.
                Class<?> clazz = Class.forName(RtdProcedure.PROC_NAME_PREFIX + procedureNames[i]);
                Field field = clazz.getDeclaredField(RtdProcedure.PROC_META_FIELD_NAME);
                AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                    field.setAccessible(true);
                    return null;
                    });
                procedureMetadata = (ProcedureMetadata) field.get(null);
            } catch (ClassNotFoundException e) {
                setAppStatusCode(RtdProcedure.PROCEDURE_NOT_FOUND);
                throw new StatementExecutionException(e);
            } catch (IllegalAccessException | NoSuchFieldException e) {
                setAppStatusCode(RtdProcedure.ILLEGAL_ACCESS);
                throw new StatementExecutionException(e);
            }

            // A statement name the metadata doesn't know, and a known statement without a SQLStmt,
            // both end as GRACEFUL_FAILURE.
            StatementMetadata statementMetadata = procedureMetadata.getStatementMetadata(statementNames[i]);
            if (statementMetadata == null) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw new StatementExecutionException("Statement " + statementNames[i] + " is not defined in procedure " + procedureNames[i]);
            }

            SQLStmt statementObject = statementMetadata.getStatementObject();
            if (statementObject == null) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw new StatementExecutionException("Statement object " + statementNames[i] + " is not defined in procedure " + procedureNames[i]);
            }

            try {
                // One slot per column of this entry's parameter table, filled by checkAndAssign
                // before the statement is queued.
                Object[] p = new Object[parameters[i].getColumnCount()];
                VoltdbUtils.checkAndAssign(parameters[i], p);
                voltQueueSQL(statementObject, p);
            } catch (VoltAbortException e) {
                LOGGER.error(e.getMessage());
                throw e;
            } catch (Exception e) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw new StatementExecutionException(e);
            }
        }
    }

}

/*
 * Runs several SQL statements of one named RTD procedure as one VoltDB batch. The procedure class
 * is resolved once and its static metadata read by reflection; then each statement name is looked
 * up, its parameter table converted to arguments and the statement queued, and finally all queued
 * statements execute together. The catalog ID is checked first, and each failure sets an
 * application status code before the exception leaves.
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

import org.voltdb.SQLStmt;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;

public class $SingleProcStmtRunner extends VoltProcedure {

    public VoltTable[] run(final byte[] partitionKey, final long catalogId, final String procedureName, final String[] statementNames, final VoltTable[] parameters) {
        // statementNames and parameters are parallel arrays; this is checked only when assertions
        // are enabled.
        assert (statementNames.length == parameters.length);

        // Checks whether catalog unique ID is expired.
        VoltdbUtils.verifyCatalogUniqueId(this, catalogId);

        ProcedureMetadata procedureMetadata;
        try {
            // A missing class maps to PROCEDURE_NOT_FOUND; a missing or unreadable metadata field
            // maps to ILLEGAL_ACCESS.
            Class<?> clazz = Class.forName(RtdProcedure.PROC_NAME_PREFIX + procedureName);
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

        // Every statement is queued before any runs, so one bad name or parameter table stops the
        // call with nothing executed.
        checkStatementNames(procedureName, statementNames, parameters, procedureMetadata);

        try {
            // Executes the batch as final, giving one result table per statement in statementNames
            // order.
            return voltExecuteSQL(true);
        } catch (VoltAbortException e) {
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw e;
        } catch (Exception e) {
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw new StatementExecutionException(e);
        }
    }

    private void checkStatementNames(String procedureName, String[] statementNames, VoltTable[] parameters, ProcedureMetadata procedureMetadata) {
        // A statement name the metadata doesn't know, and a known statement without a SQLStmt,
        // both end as GRACEFUL_FAILURE.
        for (int i = 0; i < statementNames.length; i++) {
            StatementMetadata statementMetadata = procedureMetadata.getStatementMetadata(statementNames[i]);
            if (statementMetadata == null) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw new StatementExecutionException("Statement " + statementNames[i] + " is not defined in procedure " + procedureName);
            }

            SQLStmt statementObject = statementMetadata.getStatementObject();
            if (statementObject == null) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw new StatementExecutionException("Statement object " + statementNames[i] + " is not defined in procedure " + procedureName);
            }

            try {
                // One slot per column of this statement's parameter table, filled by
                // checkAndAssign before queuing.
                Object[] p = new Object[parameters[i].getColumnCount()];
                VoltdbUtils.checkAndAssign(parameters[i], p);
                voltQueueSQL(statementObject, p);
            } catch (VoltAbortException e) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw e;
            } catch (Exception e) {
                setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
                throw new StatementExecutionException(e);
            }
        }
    }

}

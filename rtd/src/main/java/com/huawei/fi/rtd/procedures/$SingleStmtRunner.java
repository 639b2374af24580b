/*
 * Runs one named SQL statement that belongs to another procedure, as a standalone VoltDB procedure
 * call. It checks the caller's catalog id, then loads the target procedure class and reads its
 * static metadata field by reflection. It looks up the statement by name, turns the parameter
 * table into an argument array, and executes it as the final batch. Each failure path sets an
 * application status code before throwing, so the caller can tell a missing procedure, an access
 * failure and an ordinary failure apart.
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

/**
 * This class is part of the internal design, and it defines a light-weighted procedure
 * for the sole purpose of invoking a single PLSQL statement method in the specified
 * procedure.
 *
 */
public class $SingleStmtRunner extends VoltProcedure
{

    /**
     * @return a result set
     */
    public VoltTable[] run(byte[] partitionKey,
                           long catalogUniqueId, //for verify correctness of catalog
                           String procedureClass,
                           String statementName,
                           VoltTable parameters)
    {
        // The catalog id check comes before any reflection or SQL work.
        VoltdbUtils.verifyCatalogUniqueId(this, catalogUniqueId);


        ProcedureMetadata procedureMetadata;
        try
        {
            // procedureClass is only a suffix; the class name is formed by prepending
            // RtdProcedure.PROC_NAME_PREFIX.
            Class<?> procedureClazz = Class.forName(RtdProcedure.PROC_NAME_PREFIX + procedureClass);
            // getDeclaredField sees only fields declared on that class itself, not inherited ones.
            Field procedureMetaDataField = procedureClazz.getDeclaredField(RtdProcedure.PROC_META_FIELD_NAME);
            // Under a security manager, doPrivileged makes the setAccessible permission check use
            // this code's own protection domain rather than that of its callers.
            AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
                procedureMetaDataField.setAccessible(true);
                return null;
            });

            // Passing null as the target reads the field as a static field.
            procedureMetadata = (ProcedureMetadata)procedureMetaDataField.get(null);
        }
        catch (ClassNotFoundException ex)
        {
            setAppStatusCode(RtdProcedure.PROCEDURE_NOT_FOUND);
            throw new StatementExecutionException(ex);
        }
        catch (IllegalAccessException | NoSuchFieldException ex)
        {
            // A class without the metadata field reports ILLEGAL_ACCESS, not PROCEDURE_NOT_FOUND.
            setAppStatusCode(RtdProcedure.ILLEGAL_ACCESS);
            throw new StatementExecutionException(ex);
        }

        StatementMetadata statementMetadata = procedureMetadata.getStatementMetadata(statementName);
        if (statementMetadata == null)
        {
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw new StatementExecutionException("Statement " + statementName + " is not defined in procedure " + procedureClass);
        }

        SQLStmt stmtObject = statementMetadata.getStatementObject();
        if (stmtObject == null)
        {
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw new StatementExecutionException("Statement object " + statementName + " is not defined in procedure " + procedureClass);
        }

        try
        {
            // The array has one slot per column of the parameter table, and checkAndAssign
            // receives both the table and the array.
            Object[] params = new Object[parameters.getColumnCount()];
            VoltdbUtils.checkAndAssign(parameters, params);

            voltQueueSQL(stmtObject, params);
            // Passing true marks this batch as the procedure's final one.
            return voltExecuteSQL(true);
        }
        catch (VoltAbortException ex)
        {
            // This catch must stay ahead of the general Exception catch; otherwise the abort would
            // be wrapped and lose its own type.
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw ex; // Let cascade abort happen
        }
        catch (Exception ex)
        {
            // Any other failure, including one raised by checkAndAssign, is wrapped with
            // GRACEFUL_FAILURE.
            setAppStatusCode(RtdProcedure.GRACEFUL_FAILURE);
            throw new StatementExecutionException(ex);
        }
    }
}

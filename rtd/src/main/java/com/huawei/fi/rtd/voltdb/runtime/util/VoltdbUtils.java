package com.huawei.fi.rtd.voltdb.runtime.util;

import com.huawei.fi.rtd.voltdb.runtime.procedure.CatalogMismatchException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

import org.voltdb.PrivateVoltTableFactory;
import org.voltdb.ProcedureRunner;
import org.voltdb.VoltDB;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltProcedure.VoltAbortException;
import org.voltdb.VoltTable;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;
import org.voltdb.dtxn.TransactionState;

/**
 * Helpers that reach into VoltDB for the runtime.
 */
public final class VoltdbUtils {
    private static final Field PROCEDURE_RUNNER;
    private static final Field TXN_STATE;
    private static final Constructor<ProcCallException> PROC_CALL_EXCEPTION;

    static {
        try {
            PROCEDURE_RUNNER = VoltProcedure.class.getDeclaredField("m_runner");
            PROCEDURE_RUNNER.setAccessible(true);
            // ProcedureRunner.getTxnState() serves system procedures only.
            TXN_STATE = ProcedureRunner.class.getDeclaredField("m_txnState");
            TXN_STATE.setAccessible(true);
            PROC_CALL_EXCEPTION = ProcCallException.class.getDeclaredConstructor(ClientResponse.class);
            PROC_CALL_EXCEPTION.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private VoltdbUtils() {
    }

    /**
     * Aborts the call when its catalog id is not the one of the running server. The caller then
     * reads CATALOG_MISMATCH as app status and the current id, in hex, as app status string.
     */
    public static void verifyCatalogUniqueId(VoltProcedure procedure, long catalogUniqueId) {
        long currentId = VoltDB.instance().getCatalogContext().m_genId;
        if (currentId != catalogUniqueId) {
            procedure.setAppStatusCode(RtdProcedure.CATALOG_MISMATCH);
            procedure.setAppStatusString(Long.toHexString(currentId));
            throw new CatalogMismatchException("Catalog unique id mismatch. Expected: "
                    + Long.toHexString(currentId) + "; Actual: " + Long.toHexString(catalogUniqueId));
        }
    }

    /**
     * The timeout that the caller set on the running transaction, in milliseconds; negative when
     * it set none.
     */
    public static long getTimeoutMillisFromTxnState(VoltProcedure procedure) {
        try {
            TransactionState txnState = (TransactionState) TXN_STATE.get(PROCEDURE_RUNNER.get(procedure));
            return txnState.getInvocation().getBatchTimeout();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Assigns the columns of the table's only row to values, as SELECT ... INTO does.
     *
     * @throws VoltAbortException when the table has no row, more than one, or another number of
     * columns than values
     */
    public static void checkAndAssign(VoltTable table, Object[] values) {
        if (table.getColumnCount() != values.length) {
            throw new VoltAbortException("Expected " + values.length + " columns, but received "
                    + table.getColumnCount() + ".");
        }
        if (table.getRowCount() == 0) {
            throw new VoltAbortException("No data found.");
        }
        if (table.getRowCount() > 1) {
            throw new VoltAbortException("Too many rows: " + table.getRowCount() + ".");
        }
        table.resetRowPosition();
        table.advanceRow();
        readRow(table, values);
    }

    /**
     * Adds each row of the table to rows, as an array of its columns.
     */
    public static void checkAndAssign(VoltTable table, List<Object[]> rows) {
        table.resetRowPosition();
        while (table.advanceRow()) {
            Object[] row = new Object[table.getColumnCount()];
            readRow(table, row);
            rows.add(row);
        }
    }

    private static void readRow(VoltTable table, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = table.get(i, table.getColumnType(i));
        }
    }

    /**
     * ProcCallException's own constructor is not public.
     */
    public static ProcCallException newProcCallException(ClientResponse response) {
        try {
            return PROC_CALL_EXCEPTION.newInstance(response);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A read-only view that shares the table's rows and has its own row position.
     */
    public static VoltTable unmodifiableVoltTable(VoltTable table) {
        return PrivateVoltTableFactory.createVoltTableFromBuffer(table.getBuffer(), true);
    }
}

/*
 * Runs SQL and nested procedure calls inside a VoltDB procedure on the server itself. Each
 * statement is queued on the caller's VoltProcedure and executed at once, so results come back one
 * statement at a time. Nested callees are invoked directly through their call method. Every
 * operation checks the caller's timeout only after the work has finished, so a slow statement
 * completes before a timeout is raised.
 */
package com.huawei.fi.rtd.voltdb.runtime.sql;

import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.util.VoltdbUtils;

import java.util.List;

import org.voltdb.SQLStmt;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;

public class CoVoltQueryExecutor implements QueryExecutor {
    @Override
    public void call(RtdProcedure caller, RtdProcedure callee, Object[] params, Object[] results) {
        Object[] objects = callee.call(caller, params);
        // The assert runs only with assertions enabled. Otherwise arraycopy throws if results is
        // shorter than objects, and any extra results entries keep their old values.
        assert objects.length == results.length;
        System.arraycopy(objects, 0, results, 0, objects.length);
        caller.checkTimeout();
    }

    @Override
    public void select(RtdProcedure proc, SQLStmt stmt, Object[] params, Object[] results) {
        VoltTable t = execSqlStmt(proc.getVoltProcedure(), stmt, params);
        VoltdbUtils.checkAndAssign(t, results);
        proc.checkTimeout();
    }

    @Override
    public void select(RtdProcedure proc, SQLStmt stmt, Object[] params, List<Object[]> results) {
        VoltTable t = execSqlStmt(proc.getVoltProcedure(), stmt, params);
        VoltdbUtils.checkAndAssign(t, results);
        proc.checkTimeout();
    }

    @Override
    public void insert(RtdProcedure proc, SQLStmt stmt, Object[] params) {
        execSqlStmt(proc.getVoltProcedure(), stmt, params);
        proc.checkTimeout();
    }

    @Override
    public boolean perform(RtdProcedure proc, SQLStmt stmt, Object[] params) {
        VoltTable t = execSqlStmt(proc.getVoltProcedure(), stmt, params);
        proc.checkTimeout();
        // A DML statement's table holds one row with the count of the rows it changed.
        if (t.getColumnCount() == 1 && "modified_tuples".equals(t.getColumnName(0))) {
            return t.asScalarLong() > 0;
        }
        // Otherwise true when the statement's result table has at least one row.
        return t.getRowCount() > 0;
    }

    /**
     * Only one statement is queued before voltExecuteSQL, so the returned array holds that
     * statement's single table at index 0.
     */
    private VoltTable execSqlStmt(VoltProcedure volt, SQLStmt stmt, Object[] params) {
        volt.voltQueueSQL(stmt, params);
        VoltTable[] r = volt.voltExecuteSQL();
        return r[0];
    }
}

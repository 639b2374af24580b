package com.huawei.fi.rtd.voltdb.runtime.sql;

import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.util.List;

import org.voltdb.SQLStmt;

/**
 * Interface of a query executor.
 */
public interface QueryExecutor {
    /**
     * Copies the callee's outputs into results in order. Both implementations use
     * System.arraycopy, so results must be at least as long as the callee's output array. The
     * caller's timeout is checked after a successful call, so completed work can still end in an
     * exception.
     */
    void call(RtdProcedure caller, RtdProcedure callee, Object[] params, Object[] results);

    /**
     * For example,
     * SELECT count(*) INTO V FROM T WHERE c1=1 AND c2=2
     * SELECT max(c1), min(c2) INTO V1, V2 FROM T WHERE c1=1 AND c2=2
     * SQLStmt(SELECT count(*) FROM T WHERE c1=1 AND c2=2)
     * SQLStmt(SELECT max(c1), min(c2) FROM T WHERE c1=1 AND c2=2)
     *
     * @param proc    caller.
     * @param stmt    prepared statement.
     * @param params  query parameters.
     * @param results results to be retrieved.
     */
    void select(RtdProcedure proc, SQLStmt stmt, Object[] params, Object[] results);

    /**
     * For example, SELECT c1,c2 INTO V1, V2 FROM T WHERE c1=1 AND c2=2 plus limit-1.
     *
     * @param proc         caller.
     * @param stmt         prepared statement.
     * @param params       query parameters.
     * @param varResultSet results to be retrieved whose size is equal to 1.
     */
    void select(RtdProcedure proc, SQLStmt stmt, Object[] params, List<Object[]> varResultSet);

    /**
     * For example, INSERT INTO T (c1, c2) SELECT c3, c4 FROM R WHERE R.name LIKE 'APP%'.
     *
     * @param proc   caller.
     * @param stmt   prepared statement.
     * @param params query parameters.
     */
    void insert(RtdProcedure proc, SQLStmt stmt, Object[] params);

    /**
     * For example, statements, such as update, delete, insert...
     * UPDATE employees SET salary = 1000 WHERE employees < 10;
     *
     * @param proc   caller.
     * @param stmt   prepared statement.
     * @param params query parameters.
     * @return True if a DML statement changed rows, or another statement's result has rows; false
     * otherwise.
     */
    boolean perform(RtdProcedure proc, SQLStmt stmt, Object[] params);
}

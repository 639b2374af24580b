/*
 * Holds what VoltdbQueryExecutor needs to run one statement remotely. procName and stmtName name
 * the statement to the server runner. partParamPos picks the params entry sent as the partition
 * key. paramMetadata gives the columns of the one-row parameter table. Values are stored as given,
 * with no null checks.
 */
package com.huawei.fi.rtd.voltdb.runtime.procedure;

import org.voltdb.SQLStmt;
import org.voltdb.VoltTable;

/**
 * Metadata of a statement.
 */
public class StatementMetadata {
    private final String procName;
    private final String stmtName;
    private final SQLStmt stmtObj;
    private final int partParamPos;
    private final VoltTable.ColumnInfo[] paramMetadata;

    public StatementMetadata(String procName, String stmtName, SQLStmt stmtObj, int partParamPos, VoltTable.ColumnInfo[] params) {
        this.procName = procName;
        this.stmtName = stmtName;
        this.stmtObj = stmtObj;
        this.partParamPos = partParamPos;
        this.paramMetadata = params;
    }

    public String getProcedureName() {
        return procName;
    }

    public String getStatementName() {
        return stmtName;
    }

    public SQLStmt getStatementObject() {
        return stmtObj;
    }

    public int getPartitionParamPos() {
        return partParamPos;
    }

    public VoltTable.ColumnInfo[] getParameterMetadata() {
        return paramMetadata;
    }
}

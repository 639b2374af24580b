/*
 * Describes one generated procedure: fixed identity and partitioning data set at construction,
 * plus two statement maps that addStatementMetadata fills and the getStatementMetadata overloads
 * read. Every constructor chains to the seven-argument one, which rejects only a null name. The
 * shorter forms default to partition kind MULTIPLE, hash Long.MIN_VALUE, partition parameter
 * position 0, null parameter columns and no table parameters. VoltdbQueryExecutor reads
 * isPartitioned, the partition position and the parameter columns to route calls, and looks
 * statements up by object when it executes SQL.
 */
package com.huawei.fi.rtd.voltdb.runtime.procedure;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.voltdb.SQLStmt;
import org.voltdb.VoltTable;

/**
 * Metadata for a procedure, provided by the generated PL/SQL procedure class.
 * <p/>
 * It holds the procedure name, version, hash, partitioning information, procedure parameters
 * and the metadata of the procedure's SQL statements, looked up by statement name or statement object.
 */
public class ProcedureMetadata {
    private final String name;
    private final long version;
    private final long hash;
    private final PartitionKind partitionKind;
    private final int partitionParamPos;
    private final VoltTable.ColumnInfo[] procParams;
    private final Map<String, StatementMetadata> stmtNameCtxMap = new HashMap<String, StatementMetadata>();
    /**
     * An IdentityHashMap is keyed by reference, so lookups need the exact SQLStmt instance that
     * was registered. Two statements with the same text stay separate entries.
     */
    private final Map<SQLStmt, StatementMetadata> stmtObjCtxMap = new IdentityHashMap<SQLStmt, StatementMetadata>();
    private final boolean hasTableParams;

    public ProcedureMetadata(String name, long version) {
        this(name, version, PartitionKind.MULTIPLE);
    }

    public ProcedureMetadata(String name, long version, PartitionKind partitionKind) {
        this(name, version, Long.MIN_VALUE, partitionKind);
    }

    public ProcedureMetadata(String name, long version, long hash, PartitionKind partitionKind) {
        this(name, version, hash, partitionKind, 0, null, false);
    }

    public ProcedureMetadata(String name, long version, PartitionKind partitionKind, VoltTable.ColumnInfo[] procedureParameters, boolean hasTableParams) {
        this(name, version, Long.MIN_VALUE, partitionKind, 0, procedureParameters, hasTableParams);
    }

    public ProcedureMetadata(String name, long version, PartitionKind partitionKind, int partitionParamPos, VoltTable.ColumnInfo[] procedureParameters, boolean hasTableParams) {
        this(name, version, Long.MIN_VALUE, partitionKind, partitionParamPos, procedureParameters, hasTableParams);
    }

    public ProcedureMetadata(String name, long version, long hash, PartitionKind partitionKind, 
                            int partitionParamPos, VoltTable.ColumnInfo[] procedureParameters, boolean hasTableParams) {
        if (name == null) {
            throw new IllegalArgumentException("name is null");
        }
        this.name = name;
        this.version = version;
        this.hash = hash;
        this.partitionKind = partitionKind;
        this.partitionParamPos = partitionParamPos;
        this.procParams = procedureParameters;
        this.hasTableParams = hasTableParams;
    }
    
    /**
     * Stores the same metadata under both keys. A repeated name or object replaces the earlier
     * entry in that map only.
     */
    public void addStatementMetadata(String stmtName, SQLStmt stmtObj, StatementMetadata stmtCtx) {
        stmtNameCtxMap.put(stmtName, stmtCtx);
        stmtObjCtxMap.put(stmtObj, stmtCtx);
    }

    public long getHash() {
        return hash;
    }

    public String getName() {
        return name;
    }

    public PartitionKind getPartitionKind() {
        return partitionKind;
    }

    public int getPartitionParamPos() {
        return partitionParamPos;
    }

    public VoltTable.ColumnInfo[] getProcedureParameters() {
        return procParams;
    }

    public StatementMetadata getStatementMetadata(String stmtName) {
        return stmtNameCtxMap.get(stmtName);
    }

    public StatementMetadata getStatementMetadata(SQLStmt stmtObj) {
        return stmtObjCtxMap.get(stmtObj);
    }

    public long getVersion() {
        return version;
    }

    /**
     * Counts only the name map, so a procedure with no registered statements reports false.
     */
    public boolean hasSqlStatements() {
        return stmtNameCtxMap.size() > 0;
    }

    public boolean hasTableParameters() {
        return hasTableParams;
    }

    /**
     * ANY and SINGLE both count as partitioned. VoltdbQueryExecutor.call sends partitioned callees
     * to the server and runs MULTIPLE callees in-process.
     */
    public boolean isPartitioned() {
        return partitionKind != PartitionKind.MULTIPLE;
    }
}

package com.huawei.fi.rtd.voltdb.runtime.procedure;

/**
 * All partitioning kinds of a procedure.
 * SINGLE: the procedure is partitioning and all its statements execute in the same partition.
 * MULTIPLE: the procedure and all its statements will access all partitions.
 * ANY: the procedure is partitioning and its any statements can execute any partitions.
 */
public enum PartitionKind {
    /**
     * ProcedureMetadata.isPartitioned treats both ANY and SINGLE as partitioned. Only MULTIPLE is
     * not.
     */
    ANY, MULTIPLE, SINGLE
}

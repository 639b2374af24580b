/*
 * Bundles one loaded catalog: the in-memory class files, the executor cache built from them, the
 * VoltDB catalog unique id, and the highest procedure version among those classes. The engine can
 * therefore swap all four together through a single reference.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.huawei.fi.rtd.voltdb.runtime.util.InMemoryFileSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CatalogContext {
    private static final Logger LOGGER =
        LoggerFactory.getLogger(CatalogContext.class);

    /** In-memory procedure file-set. */
    private final InMemoryFileSet fileSet;

    private final ProcedureExecutorCache executorCache;

    /** VoltDB unique catalog id this file set included. */
    private final long catalogUniqueId;

    /** Maximum version of procedures in the current file set. */
    private final long maxProcedureVersion;

    /**
     * Rejects a null file set or cache. Both numbers are plain longs and accept any value,
     * including Long.MIN_VALUE when the load found no procedure class.
     */
    public CatalogContext(InMemoryFileSet fileSet, ProcedureExecutorCache executorCache,
        long catalogUniqueId, long maxProcedureVersion) {
        if (fileSet == null) {
            throw new IllegalArgumentException("fileSet is null");
        }
        if (executorCache == null) {
            throw new IllegalArgumentException("executorCache is null");
        }

        this.fileSet = fileSet;
        this.executorCache = executorCache;
        this.catalogUniqueId = catalogUniqueId;
        this.maxProcedureVersion = maxProcedureVersion;
    }

    public InMemoryFileSet getInMemoryFileSet() {
        return fileSet;
    }

    public ProcedureExecutorCache getProcedureExecutorCache() {
        return executorCache;
    }

    public long getCatalogUniqueId() {
        return catalogUniqueId;
    }

    public long getMaxProcedureVersion() {
        return maxProcedureVersion;
    }
}

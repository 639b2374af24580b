/*
 * Loads stored-procedure classes from a VoltDB catalog into memory, keeps them current, and hands
 * out per-procedure executors to the subclasses that actually run calls. The constructor validates
 * the config and builds an RtdContext whose config points back to this engine. It then performs a
 * full load through $GetCatalogInformation and, when a positive sync interval is set, schedules a
 * daemon task that runs updateProceduresFromVoltdb at a fixed delay. Updates ask $GetRtdProcedures
 * for changes relative to the highest known procedure version, then either rebuild the class set
 * or only refresh procedure statuses. The current snapshot sits in an AtomicReference that is
 * replaced with a new CatalogContext, while full loads, updates and reset all serialize on the
 * engine's monitor.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.google.common.util.concurrent.ThreadFactoryBuilder;
import com.huawei.fi.rtd.procedures.$GetCatalogInformation;
import com.huawei.fi.rtd.procedures.$GetRtdProcedures;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdContextFactory;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.util.CatalogUtils;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.InMemoryFileSet;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.voltdb.VoltTable;
import org.voltdb.client.Client;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;
import org.voltdb.client.ProcedureCallback;

/**
 * PLSQL engine.
 */
public abstract class AbstractPlsqlEngine {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractPlsqlEngine.class);

    /**
     * Accepts two name forms. One is a class-file path that starts with the procedure path prefix,
     * ends with the class suffix and is not an RTD system procedure path. The other is a class
     * name that starts with the procedure name prefix and is not an RTD system procedure class.
     * The same filter is handed to every InMemoryFileSet and also screens rows during incremental
     * updates, so both paths keep the same set of names.
     */
    private static final Predicate<String> DEFAULT_PROCEDURE_NAME_FILTER = name -> (
        (name.startsWith(RtdProcedure.PROC_PATH_PREFIX)
            && name.endsWith(Constants.JAVA_CLASS_SUFFIX)
            && !CatalogUtils.RTD_SYSTEM_PROCEDURE_PATHS.contains(name)
        ) || (
            name.startsWith(RtdProcedure.PROC_NAME_PREFIX)
            && !CatalogUtils.RTD_SYSTEM_PROCEDURE_CLASS_NAMES.contains(name)
        )
    );

    /**
     * Named after CatalogSynchronizer, so the periodic sync start and end messages can be switched
     * on separately from the engine's own debug output.
     */
    private static final Logger CATALOG_LOGGER = LoggerFactory.getLogger(CatalogSynchronizer.class);

    /**
     * Stays null until the first successful load. Each successful load or rebuild installs a new
     * CatalogContext rather than changing fields of the old one, so a reader that has fetched the
     * reference keeps using one consistent file set, executor cache and id.
     */
    AtomicReference<CatalogContext> catalogCtxRef = new AtomicReference<>(null);

    /**
     * Rebuilt by reset from a new config built from the caller's settings with plsqlEngine set to
     * this engine. Call paths read the client and the timeout from it at the time of each call.
     */
    RtdContext rtdContext;

    /**
     * Volatile so that call paths running on other threads see shutdown without taking the
     * engine's lock.
     */
    volatile boolean isStopped = false;

    /**
     * Exists only while a positive sync interval is in effect; reset can create it or shut it
     * down.
     */
    private ScheduledExecutorService backgroundWorker;
    /**
     * Kept so that reset can cancel the current schedule before installing one with a new
     * interval.
     */
    private ScheduledFuture catalogSyncFuture;

    /**
     * Initialize a <code>PlsqlEngine</code> instance with RtdConfig object. After
     * initialization, the <code>isShutdown</code> method will return
     * <code>false</code> and you can submit procedures by calling the
     * <code>callProcedure</code> method.
     *
     * @param config an object describing runtime settings and resources
     * @throws IllegalArgumentException if config is <code>null</code> or not in
     * VOLTDB_BACKED mode or without intrinsic Voltdb Client initialized
     */
    AbstractPlsqlEngine(RtdConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }

        if (config.getMode() != RtdConfig.Mode.VOLTDB_BACKED) {
            throw new IllegalArgumentException("Unsupported mode. Expected: VOLTDB_BACKED; Actual: "
                + config.getMode());
        }
        if (config.getVoltdbClient() == null) {
            throw new IllegalArgumentException("VoltDB client is not set in config");
        }

        // The stored context holds a config built from the caller's settings plus
        // plsqlEngine(this), so code reached through the context can get back to this engine.
        rtdContext = RtdContextFactory.INSTANCE.create(
            RtdConfig.builder().copy(config).plsqlEngine(this).build()
        );

        // Passing null means no expected catalog id is sent. If the load fails, it only logs, so
        // the engine is still constructed with catalogCtxRef left null and getProcedureExecutor
        // returning null until a later load succeeds.
        initializeProceduresFromVoltdb(null);

        // An interval of zero or less disables background sync. The first run waits one full
        // interval, because a full load has just been done.
        if (config.getCatalogSyncIntervalMillis() > 0) {
            backgroundWorker = Executors.newSingleThreadScheduledExecutor(
                new ThreadFactoryBuilder()
                        .setNameFormat("plsql-engine-background-worker-%d")
                        .setDaemon(true)
                        .build()
            );
            // With a fixed delay, each run starts the interval after the previous run ends, so
            // sync runs on the single worker never overlap.
            catalogSyncFuture = backgroundWorker.scheduleWithFixedDelay(
                new CatalogSynchronizer(),
                config.getCatalogSyncIntervalMillis(),
                config.getCatalogSyncIntervalMillis(),
                TimeUnit.MILLISECONDS
            );
        }
    }

    /**
     * Reset the engine with new <code>RtdConfig</code> object.
     *
     * @param config new config for internal use
     * @throws IllegalArgumentException if <code>config</code> is <code>null</code>
     * or does not conform to VOLTDB_BACKED mode
     */
    public synchronized void reset(RtdConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }

        if (config.getMode() != RtdConfig.Mode.VOLTDB_BACKED) {
            throw new IllegalArgumentException("Unsupported runtime mode. Expected: VOLTDB_BACKED; Actual: "
                + config.getMode());
        }
        if (config.getVoltdbClient() == null) {
            throw new IllegalArgumentException("VoltDB client is not set");
        }

        // The old client and interval must be captured before rtdContext is replaced, because the
        // comparisons below rely on them.
        RtdConfig oldConfig = rtdContext.getConfig();
        Client oldVoltClient = oldConfig.getVoltdbClient();
        long oldCatalogSyncMillis = oldConfig.getCatalogSyncIntervalMillis();
        long newCatalogSyncMillis = config.getCatalogSyncIntervalMillis();

        rtdContext = RtdContextFactory.INSTANCE.create(
            RtdConfig.builder().copy(config).plsqlEngine(this).build()
        );

        // This is a reference comparison: only a different client object triggers a full reload,
        // while passing the same client keeps the loaded catalog.
        if (oldVoltClient != config.getVoltdbClient()) {
            initializeProceduresFromVoltdb(null);
        }

        // The schedule is touched only when the interval actually changes. For example, going from
        // 5000 to 10000 cancels the 5000 ms schedule and starts a new one at 10000 ms on the
        // existing worker. A change to a negative value matches neither branch below and leaves
        // the current schedule as it is.
        if (oldCatalogSyncMillis != newCatalogSyncMillis) {
            if (newCatalogSyncMillis > 0) {
                if (backgroundWorker == null) {
                    backgroundWorker = Executors.newSingleThreadScheduledExecutor(
                        new ThreadFactoryBuilder()
                                .setNameFormat("plsql-engine-background-worker-%d")
                                .setDaemon(true)
                                .build()
                    );
                }
                if (catalogSyncFuture != null) {
                    // cancel(false) lets a sync run that is already in progress finish instead of
                    // interrupting it.
                    catalogSyncFuture.cancel(false);
                }
                catalogSyncFuture = backgroundWorker.scheduleWithFixedDelay(
                    new CatalogSynchronizer(),
                    newCatalogSyncMillis,
                    newCatalogSyncMillis,
                    TimeUnit.MILLISECONDS
                );
            }
            else if (newCatalogSyncMillis == 0) {
                // An interval of exactly zero stops syncing entirely and releases the worker
                // thread. A later reset with a positive interval creates a new worker.
                if (catalogSyncFuture != null) {
                    catalogSyncFuture.cancel(false);
                    catalogSyncFuture = null;
                }
                if (backgroundWorker != null) {
                    backgroundWorker.shutdown();
                    backgroundWorker = null;
                }
            }
        }
    }

    /**
     * Performs a full rebuild of the catalog snapshot. The constructor, reset, and updates use it
     * whenever no snapshot exists or the incremental state cannot be rebuilt. Every failure is
     * logged and returns early, leaving whatever context was already installed.
     */
    synchronized void initializeProceduresFromVoltdb(Long catalogUniqueId) {
        LOGGER.debug("Start to initialize procedure information from VoltDB. " +
                     "current_catalog_unique_id: {}.", catalogUniqueId);

        // Starting at Long.MIN_VALUE lets the first procedure version seen become the maximum. If
        // no RtdProcedure class is found, the new context records Long.MIN_VALUE.
        long maxProcVersion = Long.MIN_VALUE;
        try {
            Client client = rtdContext.getConfig().getVoltdbClient();

            // Retrieve catalog information.
            VoltTable[] results;
            VoltTable catalogTable, catalogBytesTable, procedureTable;
            try {
                // The arguments are the current time and the expected catalog id as hex, or null
                // when none is known. For example, an id of 255 is sent as "ff".
                results = client.callProcedure(
                    "$GetCatalogInformation",
                    System.currentTimeMillis(),
                    (catalogUniqueId != null) ? Long.toHexString(catalogUniqueId) : null
                ).getResults();
                // The results are read by position: the catalog row with id and size, the catalog
                // byte segments, and the names of created procedures.
                catalogTable = results[0];
                catalogBytesTable = results[1];
                procedureTable = results[2];
            } catch (Exception ex) {
                LOGGER.error("Failed to get catalog information from VoltDB. Reason: ", ex);
                return;
            }
            // Both tables being empty means there is nothing to load, so the existing context
            // stays in place.
            if (catalogTable.getRowCount() == 0 && procedureTable.getRowCount() == 0) {
                return;
            }

            try {
                // Retrieve procedure statuses.
                Set<String> createdProcedures =
                    new HashSet<>(procedureTable.getRowCount());
                // These names decide, for each loaded procedure class, the Boolean stored with it
                // in the executor cache.
                while (procedureTable.advanceRow()) {
                    createdProcedures.add(procedureTable.getString(0));
                }

                // Retrieve classes.
                catalogTable.advanceRow();
                // Only the first catalog row is read; it supplies the unique id and the total byte
                // size used to size the buffer.
                long uniqueId = catalogTable.getLong($GetCatalogInformation.UNIQUE_ID_INDEX);
                // The catalog arrives split across rows and is reassembled in row order. For
                // example, segments of 1000 and 500 bytes with a declared size of 1500 are copied
                // to offsets 0 and 1000. Segments that exceed the declared size make arraycopy
                // throw, and the outer catch logs it and keeps the old context.
                byte[] catalogBytes = new byte[(int) catalogTable.getLong($GetCatalogInformation.CATALOG_SIZE_INDEX)];

                int offset = 0;
                while (catalogBytesTable.advanceRow()) {
                    byte[] seg = catalogBytesTable.getVarbinary(0);
                    System.arraycopy(seg, 0, catalogBytes, offset, seg.length);
                    offset += seg.length;
                }

                // The procedure classes are defined from the reassembled bytes, together with this
                // class's loader and the name filter. The resulting loader is used for every
                // Class.forName below.
                InMemoryFileSet procedureCatalog = new InMemoryFileSet(
                    catalogBytes, getClass().getClassLoader(), DEFAULT_PROCEDURE_NAME_FILTER);
                ClassLoader procedureLoader = procedureCatalog.getClassLoader();
                Map<String, byte[]> classFiles = procedureCatalog.getClassFiles();
                Map<Class<RtdProcedure>, Boolean> procedureClasses =
                    new HashMap<>(classFiles.size());
                // Loads every filtered class and fills procedureClasses as it goes. Any class that
                // fails to load or lacks the metadata field throws, which aborts the whole load.
                maxProcVersion = getMaxProcVersionOfInitPro(maxProcVersion, createdProcedures, procedureLoader, classFiles,
                    procedureClasses);

                // The new context is published only after every class has loaded, so a partial
                // failure never replaces a working snapshot.
                catalogCtxRef.set(new CatalogContext(
                    procedureCatalog,
                    new ProcedureExecutorCache(procedureClasses, rtdContext, uniqueId),
                    uniqueId,
                    maxProcVersion
                ));
            } catch (Exception ex) {
                LOGGER.error("Failed to initialize catalog information from VoltDB. Reason: ", ex);
                return;
            }
        } finally {
            // Runs on every exit, including the early returns, so the debug log always shows the
            // version and id that are current after the attempt.
            logEndStatusOfInitPro();
        }
    }

    /**
     * Walks the class files of the new file set and loads each one with initialization through the
     * procedure loader. Only classes assignable to RtdProcedure are recorded, each mapped to
     * whether its name appears in createdProcedures. Each one's static metadata field is read to
     * track the largest version, starting from the value passed in. For example, versions 3, 9 and
     * 5 with a start of MIN_VALUE return 9.
     */
    private long getMaxProcVersionOfInitPro(long maxProcVersion, Set<String> createdProcedures,
        ClassLoader procedureLoader, Map<String, byte[]> classFiles,
        Map<Class<RtdProcedure>, Boolean> procedureClasses) throws ClassNotFoundException, NoSuchFieldException,
        IllegalAccessException {
        for (String className : classFiles.keySet()) {
            // Initialization is requested so that static initializers run before the static
            // metadata field is read.
            Class<?> clazz = Class.forName(className, true, procedureLoader);
            if (RtdProcedure.class.isAssignableFrom(clazz)) {
                @SuppressWarnings({"unchecked", "rawtypes"})
                Class<RtdProcedure> procedureClass = (Class) clazz;
                procedureClasses.put(procedureClass, createdProcedures.contains(className));

                Field procedureMetaField = procedureClass.getDeclaredField(RtdProcedure.PROC_META_FIELD_NAME);
                // The field may not be public, so it is made accessible inside a privileged block;
                // this lets the read work under a security manager as well.
                AccessController.doPrivileged((PrivilegedAction<Object>)() -> {
                    procedureMetaField.setAccessible(true);
                    return null;
                });
                // A null receiver reads the static field. A non-static field or a value of another
                // type throws here and aborts the load.
                ProcedureMetadata procedureMetadata = (ProcedureMetadata) procedureMetaField.get(null);
                long procedureVersion = procedureMetadata.getVersion();
                if (maxProcVersion < procedureVersion) {
                    maxProcVersion = procedureVersion;
                }
            }
        }
        return maxProcVersion;
    }

    private void logEndStatusOfInitPro() {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("End of initializing procedure information from VoltDB. " +
                         "current_procedure_version: {}, " +
                         "current_catalog_unique_id: {}.",
                    catalogCtxRef.get() != null ? catalogCtxRef.get().getMaxProcedureVersion() : null,
                    catalogCtxRef.get() != null ? catalogCtxRef.get().getCatalogUniqueId() : null
            );
        }
    }

    /**
     * Reads the catalog id once without the lock and again inside it. If the two differ, another
     * thread installed a new context while this one waited, and this run is dropped instead of
     * repeating its work. For example, 7 is seen outside, a concurrent load installs 8, and the
     * inner read sees 8, so the mismatch is logged and nothing is fetched. When both reads are
     * null, no catalog exists yet and a full load is attempted.
     */
    void updateProceduresFromVoltdb() {
        CatalogContext ctx = catalogCtxRef.get();
        Long oldUniqueId = ctx != null ? ctx.getCatalogUniqueId() : null;

        synchronized (this) {
            ctx = catalogCtxRef.get();
            Long newUniqueId = ctx != null ? ctx.getCatalogUniqueId() : null;
            if ((oldUniqueId == null && newUniqueId == null)
                || (oldUniqueId != null && oldUniqueId.equals(newUniqueId))) {
                // With no snapshot there is no version or class set to diff against, so a full
                // load is the only option.
                if (ctx == null) {
                    initializeProceduresFromVoltdb(null);
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug("Start to update procedure information from VoltDB. current_catalog_unique_id: {}.",
                            oldUniqueId);
                    }
                    // The current highest version becomes the lower bound sent to
                    // $GetRtdProcedures, and it is raised by any newer class bytes returned.
                    long maxProcVersion = ctx.getMaxProcedureVersion();
                    try {
                        updatePro(ctx, newUniqueId, maxProcVersion);
                    } finally {
                        logEndStatusOfUpdatePro();
                    }
                }
            } else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Cancel updating procedure information from VoltDB. " +
                        "Reason: catalog unique id mismatched. " +
                        "Expected: {}; Actual: {}.", oldUniqueId, newUniqueId);
                }
            }
        }
    }

    /**
     * Fetches procedure changes from VoltDB, sending the known maximum version and the current
     * catalog id as hex. The first result holds one row per procedure with name, status, optional
     * class bytes and version; the second holds the catalog id as a scalar. A failed call or a
     * failed parse is logged and keeps the current context.
     */
    private void updatePro(CatalogContext ctx, Long newUniqueId, long maxProcVersion) {
        // Retrieve new stored procedures.
        VoltTable[] result;
        Client client = rtdContext.getConfig().getVoltdbClient();
        try {
            result = client.callProcedure(
                "$GetRtdProcedures",
                maxProcVersion,
                (newUniqueId != null) ? Long.toHexString(newUniqueId) : null,
                null
            ).getResults();
        } catch (Exception ex) {
            LOGGER.error("Failed to get procedure information from VoltDB. Reason: ", ex);
            return;
        }
        // Both results being empty means nothing changed since maxProcVersion, so the snapshot is
        // left untouched.
        if (result[0].getRowCount() == 0 && result[1].getRowCount() == 0) {
            return;
        }

        try {
            VoltTable clazzTable = result[0];
            // This id comes from the response, not from ctx, and it is stored in whichever context
            // or cache state results.
            long catalogUniqueId = result[1].asScalarLong();
            Set<String> retainedClasses = new HashSet<>(clazzTable.getRowCount());
            Map<String, byte[]> newProcFiles = new HashMap<>();
            Map<String, Boolean> procStatus = new HashMap<>();
            // Sorts the rows into new class bytes and retained names, records each status, and
            // returns the raised maximum version.
            maxProcVersion = getMaxProcVersionOfUpdatePro(maxProcVersion, clazzTable, retainedClasses, newProcFiles,
                procStatus);

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Procedure update information. New classes: {}; " +
                             "retained old classes: {}.",
                    Arrays.toString(newProcFiles.keySet().toArray()),
                    Arrays.toString(retainedClasses.toArray())
                );
            }

            Map<String, byte[]> oldClassFiles = ctx.getInMemoryFileSet().getClassFiles();
            // Classes are rebuilt when new bytes arrived or when the retained count differs from
            // the old file count. For example, with 3 old classes, a response naming 2 with null
            // bytes gives 2 ≠ 3, so the third is dropped by rebuilding. If nothing is new and all
            // 3 are retained, only the statuses change.
            if (newProcFiles.size() > 0 || retainedClasses.size() != oldClassFiles.size()) {
                // Reload classes.
                InMemoryFileSet newFileSet = new InMemoryFileSet(
                    getClass().getClassLoader(),
                    DEFAULT_PROCEDURE_NAME_FILTER);
                // New bytes go in first, then bytes for retained names are copied from the old
                // file set, so the new loader sees both.
                newFileSet.putClassFiles(newProcFiles);

                for (String className : retainedClasses) {
                    try {
                        // A retained name that the old file set lacks passes null here. If
                        // putClassFile rejects it with IllegalArgumentException, the incremental
                        // state cannot be rebuilt, so a full load replaces everything; the monitor
                        // is already held, and the synchronized call re-enters it.
                        newFileSet.putClassFile(className, oldClassFiles.get(className));
                    } catch (IllegalArgumentException ex) {
                        LOGGER.warn("Failed to add class file: {}. Reason: ", className, ex);
                        initializeProceduresFromVoltdb(null);
                        return;
                    }
                }

                // Only names present in procStatus are loaded. A class that fails to load is
                // logged and left out rather than aborting the rebuild.
                Map<Class<RtdProcedure>, Boolean> newProcClasses =
                    getNewProcClasses(procStatus, newFileSet);
                // The new maxProcVersion is stored, so the next update asks only for changes
                // beyond it.
                catalogCtxRef.set(new CatalogContext(
                    newFileSet,
                    new ProcedureExecutorCache(newProcClasses, rtdContext, catalogUniqueId),
                    catalogUniqueId, maxProcVersion
                ));
            }
            else {
                // Zero class updated, considering procedure status update only.
                ctx.getProcedureExecutorCache().updateProcedureStatus(procStatus, catalogUniqueId);
            }
        } catch (Exception ex) {
            LOGGER.error("Failed to parse procedure information. Reason: ", ex);
            return;
        }
    }

    /**
     * Reads each row that passes the name filter and records its status. A row with class bytes
     * counts as new code and can raise the maximum version. A row whose class column is null keeps
     * its old bytes and is listed as retained. Rows that fail the filter are ignored entirely.
     */
    private long getMaxProcVersionOfUpdatePro(long maxProcVersion, VoltTable clazzTable, Set<String> retainedClasses,
        Map<String, byte[]> newProcFiles, Map<String, Boolean> procStatus) {
        while (clazzTable.advanceRow()) {
            String className = clazzTable.getString($GetRtdProcedures.NAME_INDEX);
            if (DEFAULT_PROCEDURE_NAME_FILTER.test(className)) {
                // A status of 1 maps to true; any other value maps to false.
                procStatus.put(className, clazzTable.getLong($GetRtdProcedures.STATUS_INDEX) == 1);
                byte[] classBytes = clazzTable.getVarbinary($GetRtdProcedures.CLASS_INDEX);
                // wasNull reports on the most recent column read, so it must come right after the
                // getVarbinary call for the class column.
                if (!clazzTable.wasNull()) {
                    long procedureVersion = clazzTable.getLong($GetRtdProcedures.VERSION_INDEX);
                    if (maxProcVersion < procedureVersion) {
                        maxProcVersion = procedureVersion;
                    }

                    newProcFiles.put(className, classBytes);
                } else {
                    retainedClasses.add(className);
                }
            }
        }
        return maxProcVersion;
    }

    /**
     * Loads each name in procStatus through the new file set's loader, with initialization.
     * Classes that are not RtdProcedure subclasses, or that throw while loading, are skipped, so
     * the result can hold fewer entries than procStatus.
     */
    private Map<Class<RtdProcedure>, Boolean> getNewProcClasses(Map<String, Boolean> procStatus,
        InMemoryFileSet newFileSet) {
        ClassLoader newClassLoader = newFileSet.getClassLoader();
        Map<Class<RtdProcedure>, Boolean> newProcClasses =
            new HashMap<>(procStatus.size());

        procStatus.forEach((className, status) -> {
            try {
                Class<?> clazz = Class.forName(className, true, newClassLoader);
                if (RtdProcedure.class.isAssignableFrom(clazz)) {
                    @SuppressWarnings({"unchecked", "rawtypes"})
                    Class<RtdProcedure> procClass = (Class) clazz;
                    newProcClasses.put(procClass, status);
                }
            } catch (Exception ex) {
                LOGGER.error("Failed to load class definition: {}. Reason: ", className, ex);
            }
        });
        return newProcClasses;
    }

    private void logEndStatusOfUpdatePro() {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("End of updating procedure information from VoltDB. " +
                         "current_procedure_version:{}, " +
                         "current_catalog_id:{}.",
                    catalogCtxRef.get() != null ? catalogCtxRef.get().getMaxProcedureVersion() : null,
                    catalogCtxRef.get() != null ? catalogCtxRef.get().getCatalogUniqueId() : null
            );
        }
    }

    /**
     * Get the <code>ProcedureExecutor</code> instance of a certain procedure by
     * its fully qualified name.
     *
     * @param name fully qualified name of the procedure
     * @return the <code>ProcedureExecutor</code> instance of the procedure, or
     * <code>null</code> if no catalog has been loaded
     */
    public ProcedureExecutor getProcedureExecutor(String name) {
        // The reference is read once, so the cache used belongs to one snapshot even if a sync
        // swaps the context at the same moment.
        CatalogContext ctx = catalogCtxRef.get();
        return (ctx != null) ? ctx.getProcedureExecutorCache().get(name) : null;
    }

    /**
     * Shutdown the PLSQL engine. The method <code>isShutdown</code> will
     * return <code>true</code> after calling this method.
     */
    public void shutdown() {
        // Sets the flag and stops the background sync.
        isStopped = true;
        // Stopping the scheduled executor ends the periodic sync; a run already in progress is not
        // interrupted.
        if (backgroundWorker != null) {
            backgroundWorker.shutdown();
            backgroundWorker = null;
        }
    }

    /**
     * Check shutdown status of the engine.
     *
     * @return <code>true</code> if the engine has been shutdown
     */
    public boolean isShutdown() {
        return isStopped;
    }

    /**
     * In the synchronous forms, the ClientResponse is returned. In the callback forms, the boolean
     * reports whether the call was accepted; ConcurrentPlsqlEngine returns false once the engine
     * is stopped.
     */
    public abstract ClientResponse callProcedure(
            String procedureName, Object... params)
            throws IOException, ProcCallException;

    public abstract boolean callProcedure(
            ProcedureCallback callback, String procedureName, Object... params)
            throws IOException;

    public abstract ClientResponse callProcedureWithTimeoutMillis(
            long timeoutMillis, String procedureName, Object... params)
            throws IOException, ProcCallException;

    public abstract boolean callProcedureWithTimeoutMillis(
            long timeoutMillis, ProcedureCallback callback,
            String procedureName, Object... params)
            throws IOException;

    /**
     * Each run performs one incremental update on the background worker, wrapped in debug messages
     * on the separate catalog logger.
     */
    private class CatalogSynchronizer implements Runnable {
        @Override
        public void run() {
            if (CATALOG_LOGGER.isDebugEnabled()) {
                CATALOG_LOGGER.debug("Start to synchronize catalog information with VoltDB.");
            }
            updateProceduresFromVoltdb();
            if (CATALOG_LOGGER.isDebugEnabled()) {
                CATALOG_LOGGER.debug("End of synchronizing catalog information with VoltDB.");
            }
        }
    }
}

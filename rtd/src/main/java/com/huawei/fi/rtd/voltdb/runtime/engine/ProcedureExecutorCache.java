package com.huawei.fi.rtd.voltdb.runtime.engine;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Cache of procedure executors, holding a cloned set of executors per thread.
 *
 */
public class ProcedureExecutorCache {
  private static final Logger LOGGER = LoggerFactory.getLogger(ProcedureExecutorCache.class);
  /**
   * An empty array used only as a monitor. It guards procedureExecutors and the building of
   * per-thread copies.
   */
  private final byte[] updateLock = new byte[0];
  /**
   * Weak references let a thread's map be collected once the thread is gone. Cleared entries are
   * pruned in updateThreadCache.
   */
  private final Queue<WeakReference<AtomicReference<Map<String, ProcedureExecutor>>>> cacheEntryRefs
      = new ConcurrentLinkedQueue<>();
  private Map<String, ProcedureExecutor> procedureExecutors;
  private final ThreadLocal<AtomicReference<Map<String, ProcedureExecutor>>> threadCache
      = new ThreadLocal<AtomicReference<Map<String, ProcedureExecutor>>>() {
    @Override
    protected AtomicReference<Map<String, ProcedureExecutor>> initialValue() {
      // Cloning under the lock keeps a new thread from copying a map that is half updated.
      synchronized (updateLock) {
        Map<String, ProcedureExecutor> procExecInfo =
            new HashMap<>(procedureExecutors.size());

        procedureExecutors.forEach((name, executor) -> {
          try {
            procExecInfo.put(name, executor.clone());
          } catch (CloneNotSupportedException e) {
            LOGGER.error("Failed to instantiate a RtdProcedure object.", e);
            // A name whose clone fails maps to null, so get returns null for it, as if it were not
            // found.
            procExecInfo.put(name, null);
          }
        });

        AtomicReference<Map<String, ProcedureExecutor>> threadRef =
            new AtomicReference<>(procExecInfo);
        // Registered so later updates can replace this thread's map.
        cacheEntryRefs.add(new WeakReference<>(threadRef));

        return threadRef;
      }
    }
  };

  /**
   * Constructs an empty cache.
   */
  public ProcedureExecutorCache() {
    this.procedureExecutors = new HashMap<>();
  }

  /**
   * Constructs a cache holding executors for the given procedures.
   *
   * @param procedures      the procedure classes and whether each has been created
   * @param context         the RtdContext context
   * @param catalogUniqueId the catalog unique id
   */
  public ProcedureExecutorCache(Map<Class<RtdProcedure>, Boolean> procedures,
                                RtdContext context,
                                long catalogUniqueId) {
    if (context == null) {
      throw new IllegalArgumentException("context is null");
    }

    if (procedures != null) {
      this.init(procedures, context, catalogUniqueId);
    } else {
      this.procedureExecutors = new HashMap<>();
    }
  }

  /**
   * Returns the procedure executor with the given {@code name}. This method is thread safe.
   *
   * @param name the procedure name
   * @return the executor of the current thread, or {@code null} if none
   */
  public ProcedureExecutor get(String name) {
    // Each thread reads its own clones, built on its first call. The AtomicReference lets
    // updateThreadCache swap a thread's map from another thread visibly.
    return (name != null)
        ? this.threadCache.get().get().get(name)
        : null;
  }

  /**
   * Updates the catalog unique id and the created status of the cached procedures.
   *
   * @param procedures      the fully qualified procedure names and their created status
   * @param catalogUniqueId the catalog unique id
   */
  public void updateProcedureStatus(Map<String, Boolean> procedures, long catalogUniqueId) {
    if (procedures != null) {
      synchronized (this.updateLock) {
        this.procedureExecutors.forEach((name, executor) -> {
          executor.setCatalogUniqueId(catalogUniqueId);

          // Map keys are simple class names, so this prefix is added to match the fully qualified
          // names given. Procedures in other packages never match.
          Boolean status = procedures.get(RtdProcedure.PROC_NAME_PREFIX + name);
          if (status != null ) {
            executor.setCreated(status);
          }
        });
        // update the thread cache, ensures that other threads can see the changes in successive
        // requests
        this.updateThreadCache();
      }
    }
  }

  private void init(Map<Class<RtdProcedure>, Boolean> procedures,
                    RtdContext context,
                    long catalogUniqueId) {
    this.procedureExecutors = new HashMap<>(procedures.size());

    procedures.forEach((clazz, status) -> {
      ProcedureExecutor executor = new ProcedureExecutor(clazz, status, context, catalogUniqueId);
      // Binds the procedure instance to this template executor before it is cloned.
      executor.init();
      this.procedureExecutors.put(executor.getProcedureName(), executor);
    });

    // update the thread cache, to ensure that other threads can see the changes in successive
    // requests
    this.updateThreadCache();
  }

  /**
   * Gives every live thread a fresh set of clones, each with new procedure instances. It runs
   * under updateLock, except when called from the constructor through init.
   */
  private void updateThreadCache() {
    Iterator<WeakReference<AtomicReference<Map<String, ProcedureExecutor>>>> iterator =
        this.cacheEntryRefs.iterator();

    while (iterator.hasNext()) {
      WeakReference<AtomicReference<Map<String, ProcedureExecutor>>> ref = iterator.next();
      AtomicReference<Map<String, ProcedureExecutor>> atomicRef = ref.get();

      if (atomicRef != null) {
        Map<String, ProcedureExecutor> newProcExecInfo = new HashMap<>(this.procedureExecutors.size());
        this.procedureExecutors.forEach((name, executor) -> {
          try {
            newProcExecInfo.put(name, executor.clone());
          } catch (CloneNotSupportedException e) {
            LOGGER.error("Failed to instantiate a RtdProcedure object.", e);
            newProcExecInfo.put(name, null);
          }
        });

        atomicRef.set(newProcExecInfo);
      } else {
        iterator.remove();
      }
    }
  }
}

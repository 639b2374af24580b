/*
 * Holds runtime settings that can only be filled through the nested Builder, because no setters
 * exist. The builder validates each value, applies timeout defaults, and copies its fields into a
 * fresh instance on build(). The mode selects which context RtdContextFactory creates.
 */
package com.huawei.fi.rtd.voltdb.runtime.config;

import com.huawei.fi.rtd.voltdb.runtime.engine.AbstractPlsqlEngine;

import org.voltdb.client.Client;

/**
 * This class is used to configure behaviors of the RTD runtime.
 *
 */
public class RtdConfig
{
    /**
     * DEFAULT comes from the plain constructor, not the builder. Its timeouts and parallelism hint
     * are therefore zero, and its engine and client are null, while its mode is VOLTDB_EMBEDDED.
     */
    public static final RtdConfig DEFAULT = new RtdConfig();
    public static final long DEFAULT_PROCEDURE_TIMEOUT_MILLIS = 20000L;
    public static final long DEFAULT_QUERY_TIMEOUT_MILLIS = 10000L;
    /**
     * Zero is a valid interval; the builder accepts any non-negative value.
     */
    public static final long DEFAULT_CATALOG_SYNC_INTERVAL_MILLIS = 0;

    /**
     * VOLTDB_EMBEDDED yields a VoltdbContext and VOLTDB_BACKED yields a PlsqlEngineContext.
     */
    public enum Mode
    {
        VOLTDB_EMBEDDED,
        VOLTDB_BACKED
    }

    private Mode mode = Mode.VOLTDB_EMBEDDED;

    /**
     * Zero means the value was never set, because the builder rejects zero and negative values.
     */
    private int parallelismHint;

    /**
     * Null unless set through the builder. PlsqlEngineContext reads it, together with the client,
     * at construction.
     */
    private AbstractPlsqlEngine plsqlEngine;

    private Client voltdbClient;

    private long catalogSyncIntervalMillis;

    /**
     * In milliseconds. Both contexts fall back to this value when a procedure supplies no timeout.
     */
    private long procedureTimeoutMillis;
    private long queryTimeoutMillis;

    public static Builder builder()
    {
        return new Builder();
    }

    public Mode getMode()
    {
        return mode;
    }

    public int getParallelismHint()
    {
        return parallelismHint;
    }

    public AbstractPlsqlEngine getPlsqlEngine()
    {
        return plsqlEngine;
    }

    public Client getVoltdbClient()
    {
        return voltdbClient;
    }

    public long getCatalogSyncIntervalMillis()
    {
        return catalogSyncIntervalMillis;
    }

    public long getProcedureTimeoutMillis()
    {
        return procedureTimeoutMillis;
    }

    public long getQueryTimeoutMillis()
    {
        return queryTimeoutMillis;
    }

    /**
     * Each setter validates its argument and returns this for chaining. copy() overwrites every
     * field, including values set earlier, so it should be called before any overrides.
     */
    public static class Builder
    {
        /**
         * Like a config made by the plain constructor, build() without mode() or copy() gives
         * VOLTDB_EMBEDDED.
         */
        private Mode mode = Mode.VOLTDB_EMBEDDED;

        private int parallelismHint;

        private AbstractPlsqlEngine plsqlEngine;

        private Client voltdbClient;

        /**
         * These defaults apply only to configs made by a builder, not to instances from the plain
         * constructor.
         */
        private long catalogSyncIntervalMillis = DEFAULT_CATALOG_SYNC_INTERVAL_MILLIS;

        private long procedureTimeoutMillis = DEFAULT_PROCEDURE_TIMEOUT_MILLIS;
        private long queryTimeoutMillis = DEFAULT_QUERY_TIMEOUT_MILLIS;

        /**
         * The engine and client are shared by reference, not duplicated.
         */
        public Builder copy(RtdConfig config)
        {
            mode = config.mode;
            parallelismHint = config.parallelismHint;
            plsqlEngine = config.plsqlEngine;
            voltdbClient = config.voltdbClient;
            catalogSyncIntervalMillis = config.catalogSyncIntervalMillis;
            procedureTimeoutMillis = config.procedureTimeoutMillis;
            queryTimeoutMillis = config.queryTimeoutMillis;
            return this;
        }

        public Builder mode(Mode mode)
        {
            if (mode == null)
            {
                throw new IllegalArgumentException("mode is null");
            }

            this.mode = mode;
            return this;
        }

        public Builder parallelismHint(int parallelismHint)
        {
            // Zero is rejected here, so a zero hint can only come from a builder that was never
            // given one, or from copy().
            if (parallelismHint <= 0)
            {
                throw new IllegalArgumentException("parallelismHint must be positive: " + parallelismHint);
            }

            this.parallelismHint = parallelismHint;
            return this;
        }

        public Builder plsqlEngine(AbstractPlsqlEngine plsqlEngine)
        {
            if (plsqlEngine == null)
            {
                throw new IllegalArgumentException("plsqlEngine is null.");
            }

            this.plsqlEngine = plsqlEngine;
            return this;
        }

        public Builder voltdbClient(Client voltdbClient)
        {
            if (voltdbClient == null)
            {
                throw new IllegalArgumentException("voltdbClient is null");
            }

            this.voltdbClient = voltdbClient;
            return this;
        }

        public Builder catalogSyncIntervalMillis(long catalogSyncIntervalMillis)
        {
            if (catalogSyncIntervalMillis < 0)
            {
                throw new IllegalArgumentException("catalogSyncIntervalMillis must be non-negative: " + catalogSyncIntervalMillis);
            }

            this.catalogSyncIntervalMillis = catalogSyncIntervalMillis;
            return this;
        }

        public Builder procedureTimeoutMillis(long procedureTimeoutMillis)
        {
            // Zero is allowed. A zero procedure timeout passes through the contexts' fallback
            // unchanged and yields zero nanoseconds.
            if (procedureTimeoutMillis < 0)
            {
                throw new IllegalArgumentException("procedureTimeoutMillis must be non-negative: " + procedureTimeoutMillis);
            }

            this.procedureTimeoutMillis = procedureTimeoutMillis;
            return this;
        }

        public Builder queryTimeoutMillis(long queryTimeoutMillis)
        {
            if (queryTimeoutMillis < 0)
            {
                throw new IllegalArgumentException("queryTimeoutMillis must be non-negative: " + queryTimeoutMillis);
            }

            this.queryTimeoutMillis = queryTimeoutMillis;
            return this;
        }

        public RtdConfig build()
        {
            // Each call makes a new instance, so later builder changes do not affect configs
            // already built.
            RtdConfig result = new RtdConfig();
            result.mode = mode;
            result.parallelismHint = parallelismHint;
            result.plsqlEngine = plsqlEngine;
            result.voltdbClient = voltdbClient;
            result.catalogSyncIntervalMillis = catalogSyncIntervalMillis;
            result.procedureTimeoutMillis = procedureTimeoutMillis;
            result.queryTimeoutMillis = queryTimeoutMillis;
            return result;
        }
    }
}

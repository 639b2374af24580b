/*
 * Picks the RtdContext implementation that matches a config's mode, through a single shared
 * INSTANCE.
 */
package com.huawei.fi.rtd.voltdb.runtime.config;

public class RtdContextFactory
{
    public static final RtdContextFactory INSTANCE = new RtdContextFactory();

    public RtdContext create(RtdConfig config)
    {
        // A null config fails here with IllegalArgumentException before its mode is read.
        if (config == null)
        {
            throw new IllegalArgumentException("config is null");
        }

        switch (config.getMode())
        {
            case VOLTDB_EMBEDDED:
                return new VoltdbContext(config);
            case VOLTDB_BACKED:
                return new PlsqlEngineContext(config);
            default:
                throw new IllegalArgumentException("Unsupported runtime mode: " + config.getMode());
        }
    }
}

package com.huawei.fi.rtd.voltdb.runtime.engine;

/**
 * thrown if a procedure is not found.
 */
public class ProcedureNotFoundError extends Error {
    /**
     * Kept apart from the message so callers can read the bare procedure name.
     */
    private final String name;

    public ProcedureNotFoundError(String name) {
        super("Procedure " + name + " is not found.");
        this.name = name;
    }

    public String getName() {
        return name;
    }

}

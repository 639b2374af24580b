/*
 * Defines an unchecked Error raised for an obsoleted procedure, keeping its name for the message
 * and the getter.
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

/**
 * thrown if a procedure is obsoleted.
 */
public class ProcedureObsoletedError extends Error {
    private final String name;

    public ProcedureObsoletedError(String name) {
        super("Procedure " + name + " is obsoleted.");
        this.name = name;
    }

    public String getName() {
        return name;
    }

}

package com.huawei.fi.rtd.drools.engine;

/**
 * Thrown when the engine is asked to execute before a session was built.
 */
public class InitializeException extends Exception {
    public InitializeException(String message) {
        super(message);
    }
}

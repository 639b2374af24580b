package com.huawei.fi.rtd.drools.exception;

/**
 * Unchecked failure of the Drools engine.
 */
public class DroolsException extends RuntimeException {
    public DroolsException(String message) {
        super(message);
    }

    public DroolsException(String message, Throwable cause) {
        super(message, cause);
    }
}

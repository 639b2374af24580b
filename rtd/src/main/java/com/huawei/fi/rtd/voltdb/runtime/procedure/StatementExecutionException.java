/*
 * Runtime failure of an SQL statement whose getMessage returns its own field, not Throwable's
 * message: the given string (null included), or for a cause the cause's message, else that cause's
 * own cause's message, else "No message specified."
 */
package com.huawei.fi.rtd.voltdb.runtime.procedure;

/**
 * An exception occurs when executing a statement.
 */
public class StatementExecutionException extends RuntimeException {
    private String message = "No message specified.";

    public StatementExecutionException(String message) {
        this.message = message;
    }

    public StatementExecutionException(Throwable cause) {
        super(cause);
        String causeMsg = cause.getMessage();
        if (causeMsg != null) {
            message = causeMsg;
        } else {
            cause = cause.getCause();
            if (cause != null) {
                causeMsg = cause.getMessage();
                if (causeMsg != null) {
                    message = causeMsg;
                }
            }
        }
    }

    @Override
    public String getMessage() {
        return message;
    }
}

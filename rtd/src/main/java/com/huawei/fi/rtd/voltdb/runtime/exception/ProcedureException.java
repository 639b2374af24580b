package com.huawei.fi.rtd.voltdb.runtime.exception;

/**
 * Runtime exception for procedure failures.
 */
public class ProcedureException extends RuntimeException {
    /**
     * Fixed so that serialized instances match while the class fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Default constructor
     */
    public ProcedureException() {
        super();
    }

    /**
     * Constructor that takes detailed message
     *
     * @param msg - message
     */
    public ProcedureException(String msg) {
        super(msg);
    }

    /**
     * Constructor that takes Java exception as parameter
     *
     * @param msg   - message
     * @param cause - input Java exception
     */
    public ProcedureException(String msg, Throwable cause) {
        // Keeps the underlying exception as the cause, so its stack trace stays attached.
        super(msg, cause);
    }
}

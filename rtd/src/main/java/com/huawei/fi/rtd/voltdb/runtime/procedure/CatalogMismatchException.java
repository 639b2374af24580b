package com.huawei.fi.rtd.voltdb.runtime.procedure;

/**
 * If checking shows that the provided catalog id and catalog unique id do not match, then an exception should be thrown.
 */
public class CatalogMismatchException extends RuntimeException {
    /**
     * Unchecked, so callers need not declare it. The message is passed to RuntimeException
     * unchanged.
     */
    public CatalogMismatchException(String errorMessage) {
        super(errorMessage);
    }
}

/*
 * Checked exception carrying the KIE build results whose ERROR messages failed a compile, so that
 * callers can report each message.
 */
package com.huawei.fi.rtd.drools.engine;

import org.kie.api.builder.Results;

public class CompilationException extends Exception {
    private Results compileResult;

    public CompilationException(String message, Results compileResult) {
        super(message);
        this.compileResult = compileResult;
    }

    public Results getCompileResult() {
        return compileResult;
    }

    @Override
    public String toString() {
        return "CompilationException{" +
                "compileResult=\n" + compileResult +
                '}';
    }
}

/*
 * Mutable holder for the outcome of one HTTP request: a result string, an untyped trace message
 * and an exception text, each null until its setter is called.
 */
package com.huawei.fi.rtdinference.types;

public class HttpRequestResult {
    private String result = null;
    private Object traceMsg = null;
    private String exception = null;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Object getTraceMsg() {
        return traceMsg;
    }

    public void setTraceMsg(Object traceMsg) {
        this.traceMsg = traceMsg;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

}

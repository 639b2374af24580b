/*
 * Holds the output of one inference call under its sequence number: results, trace messages and
 * exception texts, each a map keyed by String. Getters return the live maps, so callers add
 * entries in place rather than through setters.
 */
package com.huawei.fi.rtdinference.types;

import com.google.common.base.MoreObjects;

import java.util.LinkedHashMap;
import java.util.Map;

public class InferenceResponse {
    private String seqNo = null;
    /**
     * Each map starts empty and keeps insertion order. InferenceContext replaces all three with
     * ConcurrentHashMap instances through the setters.
     */
    private Map<String, Object> result = new LinkedHashMap<>();
    private Map<String, Object> traceMessage = new LinkedHashMap<>();
    private Map<String, String> exceptionMessage = new LinkedHashMap<>();

    /**
     * Leaves seqNo null, while the three maps are still created empty.
     */
    public InferenceResponse() { }

    public InferenceResponse(String seqNo) {
        setSeqNo(seqNo);
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(getClass())
                .add("seqNo", getSeqNo())
                .add("result", getResult())
                .add("traceMessage", getTraceMessage())
                .add("exceptionMessage", getExceptionMessage())
                .toString();
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public Map<String, Object> getResult() {
        return result;
    }

    public void setResult(Map<String, Object> result) {
        this.result = result;
    }

    public Map<String, Object> getTraceMessage() {
        return traceMessage;
    }

    public void setTraceMessage(Map<String, Object> traceMessage) {
        this.traceMessage = traceMessage;
    }

    public Map<String, String> getExceptionMessage() {
        return exceptionMessage;
    }

    public void setExceptionMessage(Map<String, String> exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }
}

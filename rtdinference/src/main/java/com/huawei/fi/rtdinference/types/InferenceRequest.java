/*
 * Carries the input of one inference call: a sequence number, common arguments, nested argument
 * maps under String keys, and String variables. Setters store the given references without
 * copying, so callers and this object share the same maps.
 */
package com.huawei.fi.rtdinference.types;

import com.google.common.base.MoreObjects;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InferenceRequest {
    private static final Logger LOG = LogManager.getLogger(InferenceRequest.class);
    private String seqNo = null;
    private Map<String, Object> commonArgs = null;
    private Map<String, Map<String, Object>> inferenceSpecificArgs = null;
    private Map<String, String> inferenceVars = null;

    /**
     * Leaves every field null, so callers must fill them through the setters.
     */
    protected InferenceRequest() {
    }

    /**
     * Sets only the sequence number and common arguments. inferenceSpecificArgs and inferenceVars
     * stay null, so readers of those getters must handle null.
     */
    public InferenceRequest(String seqNo, Map<String, Object> arguments) {
        setSeqNo(seqNo);
        setCommonArguments(arguments);
    }

    public InferenceRequest(String seqNo, Map<String, Object> commonArgs, Map<String, Map<String, Object>> inferenceSpecificArgs, Map<String, String> inferenceVars) {
        setSeqNo(seqNo);
        setCommonArguments(commonArgs);
        setInferenceSpecificArgs(inferenceSpecificArgs);
        setInferenceVars(inferenceVars);

        // Both argument maps are written in full at info level on each construction, while
        // inferenceVars are not logged.
        LOG.info("Common arguments: {}", commonArgs);
        LOG.info("Inference specific arguments: {}", inferenceSpecificArgs);
    }

    @Override
    public String toString() {
        // Null fields are still printed, because omitNullValues is not called on the helper.
        return MoreObjects.toStringHelper(getClass())
                .add("seqNo", getSeqNo())
                .add("args", getCommonArguments())
                .add("inferenceArgs", getInferenceSpecificArgs())
                .add("inferenceVars", getInferenceVars())
                .toString();
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public Map<String, Object> getCommonArguments() {
        return commonArgs;
    }

    public void setCommonArguments(Map<String, Object> arguments) {
        this.commonArgs = arguments;
    }

    public Map<String, Map<String, Object>> getInferenceSpecificArgs() {
        return inferenceSpecificArgs;
    }

    public void setInferenceSpecificArgs(Map<String, Map<String, Object>> inferenceSpecificArgs) {
        this.inferenceSpecificArgs = inferenceSpecificArgs;
    }

    public Map<String, String> getInferenceVars() {
        return inferenceVars;
    }

    public void setInferenceVars(Map<String, String> inferenceVars) {
        this.inferenceVars = inferenceVars;
    }

}

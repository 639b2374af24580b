package com.huawei.fi.rtdinference.types;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class holds the required data for the scoring task, mainly comprised of the request and response data
 * and the timing attributes.
 */
public class InferenceContext {
    private static final Logger LOG = LogManager.getLogger(InferenceContext.class);

    private InferenceRequest request;
    private InferenceResponse response;

    // Time out value set for the current scoring
    // the time out value here is in unit MILLISECONDS
    private long timeOut;

    // The scoring start time by System.nanoTime
    private long scoringStartTime;

    /**
     * The timeout clock starts here unless setScoringStartTime replaces the start time later.
     */
    public InferenceContext(InferenceRequest request, long timeOut) {
        this.request = request;
        this.timeOut = timeOut;
        this.scoringStartTime = System.nanoTime();

        // initResponse reads request.getSeqNo(), so a null request throws NullPointerException
        // during construction.
        initResponse();
    }


    /**
     * Initializes the response message with thread-safe maps.
     */
    private void initResponse() {
        LOG.info("init Response ");
        response = new InferenceResponse(this.request.getSeqNo());
        // Concurrent maps let several scoring threads write at once. ConcurrentHashMap rejects
        // null keys and null values, so the put methods below throw on them.
        response.setResult(new ConcurrentHashMap<>());
        response.setTraceMessage(new ConcurrentHashMap<>());
        response.setExceptionMessage(new ConcurrentHashMap<>());
    }

    /**
     * @return a copy of the response collected so far
     */
    public InferenceResponse getCurrentResponse() {
        // The snapshot copies into the LinkedHashMaps of a new response, so later writes to this
        // context do not appear in it. The map values themselves are shared with this context, not
        // copied.
        InferenceResponse currentResponse = new InferenceResponse(this.request.getSeqNo());
        currentResponse.getResult().putAll(this.response.getResult());
        currentResponse.getTraceMessage().putAll(this.response.getTraceMessage());
        currentResponse.getExceptionMessage().putAll(this.response.getExceptionMessage());
        return currentResponse;
    }

    public InferenceResponse getResponse() {
        return response;
    }

    public InferenceRequest getRequest() {
        return request;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public void setScoringStartTime(long timeNS) {
        this.scoringStartTime = timeNS;
    }
    public long getScoringStartTime() {
        return this.scoringStartTime;
    }
    /**
     * Keys already present are overwritten by the new scores.
     */
    public void putResults( Map<String, Object> scoreResults) {
        this.response.getResult().putAll(scoreResults);
    }

    public void putTraceMessage(String modelId, Object message) {
        this.response.getTraceMessage().put(modelId, message);
    }

    public void putExceptionMessage(String modelId, String message) {
        this.response.getExceptionMessage().put(modelId, message);
    }
    public boolean isTimeout() {
        long elapsed = System.nanoTime()  - scoringStartTime;
        // Compares in nanoseconds: a timeOut of 200 ms becomes 200,000,000 ns. Elapsed time
        // exactly equal to the limit is not yet a timeout.
        if (elapsed >  (timeOut * 1000000L)) {
            return true;
        }
        return false;
    }

    public long getTimeleftNS() {
        // Goes negative once the limit has passed: with timeOut 50 ms and 60 ms elapsed, the
        // result is -10,000,000.
        return (timeOut * 1000000L) - (System.nanoTime() - scoringStartTime);
    }

}

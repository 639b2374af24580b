/*
 * Client handed out by InferenceClientService; it validates a request, wraps it with its timeout
 * in an InferenceContext and delegates to the service. Errors escaping the service become a
 * fallback response from dealwithExceptionForScore, while an unusable request raises
 * InferenceClientException.
 */
package com.huawei.fi.rtdinference.excute;

import com.huawei.fi.rtdinference.exception.InferenceClientException;
import com.huawei.fi.rtdinference.types.InferenceContext;
import com.huawei.fi.rtdinference.types.InferenceRequest;
import com.huawei.fi.rtdinference.types.InferenceResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InferenceNativeClient implements InferenceClient
{
	private static final Logger LOG = LogManager.getLogger(InferenceNativeClient.class);
	private InferenceClientService inferenceService;
	/**
	 * Milliseconds; 0 unless set by the constructor or setTimeOut. It is read at each execute
	 * call, so a change applies to later requests.
	 */
	private int timeOut = 0;

	InferenceNativeClient(InferenceClientService inferenceService) {
		LOG.info("Native with out Inference Client init ! ");
		this.inferenceService = inferenceService;
		LOG.info("end Native with out Inference Client init ! ");
	}

	InferenceNativeClient(InferenceClientService inferenceService, int timeOut) {
		LOG.info("InferenceNativeClient Method init ! ");
		this.inferenceService = inferenceService;
		this.timeOut = timeOut;
		LOG.info("after InferenceNativeClient Method init  !!!");
	}

	@Override
	public InferenceResponse execute(InferenceRequest request)
	{
		LOG.info("InferenceNativeClient Method Excute !  " + request);

		// A request with null common arguments is rejected with the same message as a null
		// request.
		if (request != null && request.getCommonArguments() != null) {
			InferenceContext context = new InferenceContext(request, timeOut);

			// The service already catches failures of the per-URL calls, so this catch sees errors
			// raised around them, such as while building the JSON body.
			try {
				return inferenceService.execute(context, timeOut);
			} catch (Exception e) {
				String message = String.format(
						"Inference operation for request %s aborted due to execution error.", 
						request.getSeqNo());
				LOG.error(message, e);
				
				return inferenceService.dealwithExceptionForScore(request, "Inference operation aborted");
			}
		} else {
			LOG.error("request is null.");
			throw new InferenceClientException("request is null.");
		}
	}

	public int getTimeOut() {
		return timeOut;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

}

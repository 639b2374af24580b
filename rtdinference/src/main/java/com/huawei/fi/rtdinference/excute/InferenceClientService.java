/*
 * Builds inference clients and runs an inference request by posting one merged JSON body to every
 * URL listed in the request's inference variables. execute calls generateRequestJson once, then
 * for each variable sends the body through the shared HttpConnectPool and files the reply, timing
 * and error under that variable's name. dealwithExceptionForScore builds the same three-map
 * response with fallback values for every variable, so callers get one entry per variable whether
 * or not the calls ran. The service is a singleton and keeps no per-request state.
 */
package com.huawei.fi.rtdinference.excute;

import static com.huawei.fi.rtdinference.common.Const.INFERENCE_DEFAULT_RETURN_RESULT;
import static com.huawei.fi.rtdinference.common.Const.INFERENCE_DEFAULT_RETURN_TRACE_MSG;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.fi.rtdinference.connectpoll.HttpConnectPool;
import com.huawei.fi.rtdinference.types.HttpRequestResult;
import com.huawei.fi.rtdinference.types.InferenceContext;
import com.huawei.fi.rtdinference.types.InferenceRequest;
import com.huawei.fi.rtdinference.types.InferenceResponse;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InferenceClientService
{
	private static final Logger LOG = LogManager.getLogger(InferenceClientService.class);

	public static final InferenceClientService INSTANCE = new InferenceClientService();

	private InferenceClientService() {
	}

	public InferenceClientService getInferenceClientService() {
		return INSTANCE;
	}

	public InferenceNativeClient createNativeClient() {
		LOG.info("Inference Client without Timeout init ! ");
		return new InferenceNativeClient(INSTANCE);
	}

	/**
	 * The timeout is in milliseconds and becomes every HTTP timeout of each call; the no-argument
	 * variant leaves it 0, which Apache HttpClient treats as no limit.
	 */
	public InferenceNativeClient createNativeClient(int timeOutMS) {
		LOG.info("Create InferenceClient init ! ");
		InferenceNativeClient client = new InferenceNativeClient(INSTANCE, timeOutMS);
		LOG.info("After Create InferenceClient init ! ");
		return client;
	}

	public InferenceResponse execute(InferenceContext context, int timeout) 
	{
		InferenceResponse inferenceResponse = new InferenceResponse(context.getRequest().getSeqNo());
		
		LOG.info("Inference Context " + context.toString());
		String request = generateRequestJson(context);
		Map<String, String> inferenceVars = context.getRequest().getInferenceVars();

		// Insertion-ordered maps keep entries in the iteration order of inferenceVars, and all
		// three maps share the same keys.
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		Map<String, Object> traceMsg = new LinkedHashMap<String, Object>();
		Map<String, String> exception = new LinkedHashMap<String, String>();

		// Each key is a variable name and each value the URL to call; an empty map yields a
		// response with three empty maps.
		for (Map.Entry<String, String> entry : inferenceVars.entrySet()) {
			try
			{
				String inferenceVarName = entry.getKey();
				String inferenceUrlAddress = entry.getValue();
				HttpRequestResult result = HttpConnectPool.INSTANCE.execute(inferenceUrlAddress, request, timeout);
				// A failed call keeps its exception text but has its result replaced with "0"; a
				// successful call stores a null exception entry.
				if (result.getException() != null) {
					result.setResult(INFERENCE_DEFAULT_RETURN_RESULT);
				}
				response.put(inferenceVarName, result.getResult());
				traceMsg.put(inferenceVarName, result.getTraceMsg());
				exception.put(inferenceVarName, result.getException());
			}
			catch (Exception e) 
			{
				LOG.error("inference http connect pool request error {}", e);
				response.put(entry.getKey(), INFERENCE_DEFAULT_RETURN_RESULT);
				traceMsg.put(entry.getKey(), INFERENCE_DEFAULT_RETURN_TRACE_MSG);
				exception.put(entry.getKey(), e.toString());
			}
		}
		inferenceResponse.setResult(response);
		inferenceResponse.setTraceMessage(traceMsg);
		inferenceResponse.setExceptionMessage(exception);
		return inferenceResponse;
	}
	
	/**
	 * Gives every inference variable result "0", trace 0 and the given message, matching the shape
	 * execute returns.
	 */
	public InferenceResponse dealwithExceptionForScore(InferenceRequest request, String exception) 
	{
		InferenceResponse inferenceResponse = new InferenceResponse(request.getSeqNo());
		Map<String, Object> response = new LinkedHashMap<String, Object>();
		Map<String, Object> traceMsg = new LinkedHashMap<String, Object>();
		Map<String, String> exceptionMsg = new LinkedHashMap<String, String>();
		
		Map<String, String> inferenceVars = request.getInferenceVars();
		
		for (Map.Entry<String, String> entry : inferenceVars.entrySet()) {
			response.put(entry.getKey(), INFERENCE_DEFAULT_RETURN_RESULT);
			exceptionMsg.put(entry.getKey(), exception);
			traceMsg.put(entry.getKey(), INFERENCE_DEFAULT_RETURN_TRACE_MSG);
		}
		inferenceResponse.setResult(response);		
		inferenceResponse.setTraceMessage(traceMsg);
		inferenceResponse.setExceptionMessage(exceptionMsg);
		
		return inferenceResponse;
	}

	/**
	 * Serializes each argument block to a JSON object. When both are present, the specific
	 * arguments' keys are merged into the common object. Returns null when neither is present.
	 */
	private String generateRequestJson(InferenceContext context) 
	{
		String commonArgs = null;
		if (context.getRequest().getCommonArguments() != null) {
			commonArgs = JSON.parseObject(JSON.toJSONString(context.getRequest()
					.getCommonArguments())).toJSONString();
		}

		String specificArgs = null;
		if (context.getRequest().getInferenceSpecificArgs() != null) {
			specificArgs = JSON.parseObject(JSON.toJSONString(context.getRequest()
					.getInferenceSpecificArgs())).toJSONString();
		}

		String request = null;
		if (commonArgs != null && specificArgs != null){
			JSONObject merged = JSON.parseObject(commonArgs);
			// putAll overwrites, so a key in both blocks takes the specific value: common
			// {"a":1,"b":2} and specific {"b":3} give {"a":1,"b":3}.
			merged.putAll(JSON.parseObject(specificArgs));
			request = merged.toJSONString();
		} else if (commonArgs != null) {
			request = commonArgs;
		} else if (specificArgs != null) {
			request = specificArgs;
		}
		LOG.info("infenence request input json {}", request);
		return request;
	}
}

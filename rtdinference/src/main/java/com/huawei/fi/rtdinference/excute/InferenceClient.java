package com.huawei.fi.rtdinference.excute;

import com.huawei.fi.rtdinference.types.InferenceRequest;
import com.huawei.fi.rtdinference.types.InferenceResponse;

/**
 * The generic model serving client execution interface.
 */
public interface InferenceClient
{
	/**
	 * Executes Model Serving request and returns the inference response.
	 *
	 * @param request Model Serving Request.
	 * @return Inference response.
	 * @throws Exception Rethrow exception if any.
	 */
	InferenceResponse execute(InferenceRequest request) throws Exception;
}

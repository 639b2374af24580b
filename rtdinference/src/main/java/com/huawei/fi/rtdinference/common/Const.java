/*
 * Holds shared constants: three key strings, plus the fallback result "0" and trace value 0 used
 * when an inference call fails.
 */
package com.huawei.fi.rtdinference.common;

public class Const {
	public static final String INFERENCE_HTTP_REQUEST_RESULT = "result";
	
	public static final String INFERENCE_HTTP_REQUEST_TRACE_MSG = "traceMsg";

	public static final String INFERENCE_HTTP_REQUEST_EXCEPTION = "exception";

	public static final String INFERENCE_DEFAULT_RETURN_RESULT = "0";

	public static final long INFERENCE_DEFAULT_RETURN_TRACE_MSG = 0L;
}

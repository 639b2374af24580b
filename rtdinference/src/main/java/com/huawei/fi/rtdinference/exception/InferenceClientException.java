/*
 * Unchecked exception for inference client errors; the native client throws it when a request or
 * its common arguments are null.
 */
package com.huawei.fi.rtdinference.exception;

public class InferenceClientException extends RuntimeException
{
	private static final long serialVersionUID = -2019834001456159172L;

	public InferenceClientException()
	{

	}

	public InferenceClientException(String message)
	{
		super(message);
	}

	public InferenceClientException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public InferenceClientException(Throwable cause)
	{
		super(cause);
	}
}

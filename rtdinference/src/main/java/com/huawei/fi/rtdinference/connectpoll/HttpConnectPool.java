/*
 * Holds one process-wide pooled Apache HTTP client and sends JSON POST requests through it,
 * turning each outcome into an HttpRequestResult instead of throwing. initPools must run before
 * execute: it builds the pool, the client and a single-thread monitor that periodically closes
 * expired connections. execute asks getRequest for a POST with per-request timeouts, sends the
 * body, and reads the response as UTF-8. It records the elapsed nanoseconds, and logs and stores
 * any failure as an exception message. Retries are disabled, so each request is tried once.
 */
package com.huawei.fi.rtdinference.connectpoll;

import com.huawei.fi.rtdinference.types.HttpRequestResult;

import java.io.IOException;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HttpConnectPool {

	private static final Logger LOG = LogManager.getLogger(HttpConnectPool.class);
	private PoolingHttpClientConnectionManager connectionManager = null;
	/**
	 * Volatile so the unlocked first check in initPools sees a client fully built by another
	 * thread.
	 */
	private volatile CloseableHttpClient httpClient = null;
	public static final HttpConnectPool INSTANCE = new HttpConnectPool();
	private static final String DEFAULT_CONTENT_TYPE = "application/json";
	private static final Object syncLock = new Object();
	private static ScheduledExecutorService monitorExecutor;

	/**
	 * Declining every retry sends a failed I/O attempt straight to execute's catch block instead
	 * of resending it.
	 */
	private HttpRequestRetryHandler httpRequestRetryHandler = new HttpRequestRetryHandler() {
		@Override
		public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
			return false;
		}
	};

	// Creates the shared client once; later calls are ignored
	public void initPools(final int maxConnectPerRoute, final int maxConnect, final int keepAliveTime)
	{
		// Double-checked locking: the outer test skips the lock once the client exists, and the
		// inner test stops a thread that waited on the lock from building a second pool.
		if (httpClient == null)
		{
			synchronized (syncLock)
			{
				if (httpClient == null)
				{
					final PoolingHttpClientConnectionManager clientConnectionManager = new PoolingHttpClientConnectionManager();
					clientConnectionManager.setDefaultMaxPerRoute(maxConnectPerRoute);
					clientConnectionManager.setMaxTotal(maxConnect);
					connectionManager = clientConnectionManager;

					httpClient = HttpClients.custom()
							.setConnectionManager(clientConnectionManager)
							.setRetryHandler(httpRequestRetryHandler).build();

					monitorExecutor = Executors.newScheduledThreadPool(1);
					// Runs every keepAliveTime seconds after a first delay of the same length; for
					// keepAliveTime 30 both are 30000 ms. A value of 0 gives a zero period, which
					// scheduleAtFixedRate rejects.
					monitorExecutor.scheduleAtFixedRate(new TimerTask()
					{
						@Override
						public void run()
						{
							clientConnectionManager.closeExpiredConnections();
							LOG.debug("close expired an d idle for over() " + keepAliveTime + "s connection");
						}
					}, keepAliveTime * 1000L, keepAliveTime * 1000L, TimeUnit.MILLISECONDS);
				}
			}
		}
	}

	public ScheduledExecutorService getMonitorExecutor() {
		return monitorExecutor;
	}

	public CloseableHttpClient getHttpClient() {
		return httpClient;
	}

	public PoolingHttpClientConnectionManager getHttpConnectionManager() {
		return connectionManager;
	}

	/**
	 * traceMsg is the round-trip time in nanoseconds on success and -1 on any failure, and the
	 * result text stays null when the response has no entity. httpClient is null until initPools
	 * runs, so calling this first ends in the catch block.
	 */
	public HttpRequestResult execute(String uri, String data, int timeout_ms) {

		long startTime = System.currentTimeMillis();

		HttpEntity httpEntity = null;
		HttpEntityEnclosingRequestBase method = null;

		HttpRequestResult result = new HttpRequestResult();
		long usedTime_ns = -1;
		long beginTime_ns = System.nanoTime();
		CloseableHttpResponse httpResponse = null;

		try {
			// The cast holds because getRequest returns an HttpPost for "POST", and only
			// entity-carrying requests can take a body.
			method = (HttpEntityEnclosingRequestBase) getRequest(uri, "POST", DEFAULT_CONTENT_TYPE, timeout_ms);
			method.setEntity(new StringEntity(data, "UTF-8"));

			final HttpContext context = HttpClientContext.create();

			httpResponse = httpClient.execute(method, context);
			httpEntity = httpResponse.getEntity();
			if (httpEntity != null) {
				String responseBody = EntityUtils.toString(httpEntity, "UTF-8");
				result.setResult(responseBody);
			}
			usedTime_ns = System.nanoTime() - beginTime_ns;
			result.setTraceMsg(usedTime_ns);
		} catch (Exception e) {
			if (method != null) {
				// Aborting releases the connection the request may hold, so it is not left leased
				// in the pool.
				method.abort();
			}
			result.setTraceMsg(usedTime_ns);

			// Elapsed wall time beyond timeout_ms picks the message that mentions a timeout; with
			// timeout_ms 200 and 250 ms elapsed, this branch runs.
			if (System.currentTimeMillis() - startTime > timeout_ms) {
				String errorMsg = "execute post request exception, url:" + uri + ", exception:" + e + "time out, cost time(ms):"
						+ (System.currentTimeMillis() - startTime);
				LOG.error(errorMsg);
				result.setException(errorMsg);
			} else {
				String errorMsg = "execute post request exception, url:" + uri + ", exception:" + e.toString() + ", cost time(ms):"
				+ (System.currentTimeMillis() - startTime);
				LOG.error(errorMsg);
				result.setException(errorMsg);
			}

		} finally {
			if (httpEntity != null) {
				try {
					EntityUtils.consumeQuietly(httpEntity);
					if (httpResponse != null) {
						httpResponse.close();
					}
				} catch (Exception e) {
					LOG.error("close response exception, url : " + uri + ", Exception:" + e.toString() + ", cost time(ms):"
							+ (System.currentTimeMillis() - startTime));
				}
			}
		}
		return result;
	}

	/**
	 * Socket, connect and pool-lease timeouts all equal timeout_ms. Any method name other than GET
	 * or PUT, ignoring case, yields a POST, and a blank content type falls back to JSON.
	 */
	public HttpRequestBase getRequest(String uri, String methodName, String contentType, int timeout_ms) {
		HttpRequestBase method = null;
		RequestConfig requestConfig = RequestConfig.custom()
				.setSocketTimeout(timeout_ms)
				.setConnectTimeout(timeout_ms)
				.setConnectionRequestTimeout(timeout_ms)
				.setExpectContinueEnabled(false).build();
		if ("GET".equalsIgnoreCase(methodName)) {
			method = new HttpGet(uri);
		} else if ("PUT".equalsIgnoreCase(methodName)) {
			method = new HttpPut(uri);
		} else {
			method = new HttpPost(uri);
		}
		if (StringUtils.isBlank(contentType)) {
			contentType = DEFAULT_CONTENT_TYPE;
		}
		return buildRequest(contentType, method, requestConfig);
	}

	/**
	 * The same type goes out as Content-Type and Accept, so the server is asked to reply in the
	 * body's format.
	 */
	private HttpRequestBase buildRequest(String contentType, HttpRequestBase method, RequestConfig requestConfig) {
		method.addHeader("Content-Type", contentType);
		method.addHeader("Accept", contentType);
		method.setConfig(requestConfig);
		return method;
	}

}

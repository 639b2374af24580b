/*
 * Sets up and tears down a shared HTTP connection pool held by HttpConnectPool.INSTANCE, reporting
 * success as a boolean instead of throwing. initConnectPool forwards the size and keep-alive
 * limits. destoryConnectPool closes the connection manager, then the client, then shuts down the
 * monitor executor.
 */
package com.huawei.fi.rtdinference.manager;

import com.huawei.fi.rtdinference.connectpoll.HttpConnectPool;

import java.util.concurrent.ScheduledExecutorService;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class InferenceManager {
    private static final Logger LOG = LogManager.getLogger(InferenceManager.class);

    /**
     * Created eagerly when the class loads, so every getInstance call returns this same object.
     */
    private static InferenceManager instance = new InferenceManager();

    public static InferenceManager getInstance() {
        return instance;
    }

    /**
     * Initialize the http connect pool instance
     * @param inferenceMaxHttpConnect max connections
     * @param inferenceMaxHttpConnectPerRoute max connections per http route
     * @param inferenceHttpKeepTime keep alive time
     */
    public boolean initConnectPool(int inferenceMaxHttpConnect, int inferenceMaxHttpConnectPerRoute, int inferenceHttpKeepTime) {
        LOG.info("initConnectPool.");
        boolean result = true;
        try {
            // initPools takes the per-route limit first and the total limit second, the reverse of
            // this method's parameter order. Any exception it throws is logged and turned into a
            // false result.
            HttpConnectPool.INSTANCE.initPools(inferenceMaxHttpConnectPerRoute, inferenceMaxHttpConnect, inferenceHttpKeepTime);
        } catch (Exception e) {
            LOG.error("init inference http connect pool error {}", e);
            result = false;
        }
        return result;
    }

    /**
     * Shutdown the http connect pool to release resources
     */
    public boolean destoryConnectPool() {
        boolean result = true;
        // The three steps run in order inside one try block, so an exception from an earlier close
        // skips the later ones and returns false. A null component only logs a warning and leaves
        // the result true.
        try {
            PoolingHttpClientConnectionManager pool = HttpConnectPool.INSTANCE.getHttpConnectionManager();
            if (pool != null) {
                pool.close();
            } else {
                LOG.warn("PoolingHttpClientConnectionManager is null");
            }

            CloseableHttpClient client = HttpConnectPool.INSTANCE.getHttpClient();
            if (client != null) {
                client.close();
            } else {
                LOG.warn("CloseableHttpClient is null");
            }

            ScheduledExecutorService monitorExecutor = HttpConnectPool.INSTANCE.getMonitorExecutor();
            if (monitorExecutor != null) {
                monitorExecutor.shutdown();
            } else {
                LOG.warn("monitorExecutor is null");
            }
        } catch (Exception e) {
            LOG.error("init inference http connect pool error {}", e);
            result = false;
        }
        return result;
    }

}

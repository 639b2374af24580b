/*
 * Runs the inference client against loopback servers: a ModelServer scores posted JSON, an echo
 * server returns the body it got, and port 1, where nothing listens, acts as a dead endpoint. The
 * shared pool is set up through InferenceManager before the native client executes and is
 * destroyed at the end, after which calls fail. The other two tests check argument rejection and
 * the prebuilt failure response, which need no server.
 */
package com.huawei.fi.rtdinference;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.huawei.fi.rtdinference.connectpoll.HttpConnectPool;
import com.huawei.fi.rtdinference.exception.InferenceClientException;
import com.huawei.fi.rtdinference.excute.InferenceClientService;
import com.huawei.fi.rtdinference.excute.InferenceNativeClient;
import com.huawei.fi.rtdinference.manager.InferenceManager;
import com.huawei.fi.rtdinference.types.InferenceRequest;
import com.huawei.fi.rtdinference.types.InferenceResponse;
import com.huawei.fi.stubs.ModelServer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.junit.jupiter.api.Test;

class InferenceClientTest {
    @Test
    void scoresEveryVariableThroughThePool() throws Exception {
        // Answers each request with the body it received.
        HttpServer echo = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Reads the whole body first so its length can be given to sendResponseHeaders.
        echo.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        echo.start();
        // Port 0 takes a free loopback port; weight 2 doubles the summed numbers.
        try (ModelServer server = new ModelServer(0, 2)) {
            assertTrue(InferenceManager.getInstance().initConnectPool(20, 5, 30));
            PoolingHttpClientConnectionManager pool = HttpConnectPool.INSTANCE.getHttpConnectionManager();
            // The first two initConnectPool arguments become the pool's total and per-route
            // limits.
            assertEquals(20, pool.getMaxTotal());
            assertEquals(5, pool.getDefaultMaxPerRoute());

            Map<String, Object> args = new LinkedHashMap<>();
            args.put("amount", 10.5);
            args.put("count", 3);
            args.put("channel", "web 7");
            Map<String, String> vars = new LinkedHashMap<>();
            vars.put("score", server.url("/score"));
            vars.put("offline", "http://127.0.0.1:1/none");
            vars.put("echo", "http://127.0.0.1:" + echo.getAddress().getPort() + "/echo");
            // Extra arguments keyed by variable name; the echo check shows them sent nested under
            // the key "score".
            Map<String, Map<String, Object>> specific = Map.of("score", Map.of("region", "华东"));
            InferenceResponse response = InferenceClientService.INSTANCE.createNativeClient(2000)
                    .execute(new InferenceRequest("seq-1", args, specific, vars));

            assertEquals("seq-1", response.getSeqNo());
            // 27.0 is (10.5 + 3) × 2: ModelServer drops quoted strings before summing, so the 7 in
            // "web 7" and the region add nothing.
            assertEquals("27.0", response.getResult().get("score"));
            assertNull(response.getExceptionMessage().get("score"));
            assertTrue((Long) response.getTraceMessage().get("score") > 0);
            // A failed call still yields the result "0", an error naming host and port, and trace
            // -1 instead of an elapsed time.
            assertEquals("0", response.getResult().get("offline"));
            assertTrue(response.getExceptionMessage().get("offline").contains("127.0.0.1:1"));
            assertEquals(-1L, response.getTraceMessage().get("offline"));
            // Parsing both sides compares the JSON by content, so key order and spacing do not
            // matter.
            assertEquals(JSON.parseObject("{\"amount\": 10.5, \"count\": 3, \"channel\": \"web 7\", "
                    + "\"score\": {\"region\": \"华东\"}}"), JSON.parseObject((String) response.getResult().get("echo")));

            assertTrue(InferenceManager.getInstance().destoryConnectPool());
            // Once the pool is destroyed, execute reports the shutdown in its exception text.
            assertTrue(HttpConnectPool.INSTANCE.execute(server.url("/score"), "{}", 2000).getException()
                    .contains("shut down"));
        } finally {
            echo.stop(0);
        }
    }

    @Test
    void rejectsARequestWithoutCommonArguments() {
        InferenceNativeClient client = InferenceClientService.INSTANCE.createNativeClient();
        // Both a null request and one with null common arguments are refused with
        // InferenceClientException.
        assertThrows(InferenceClientException.class, () -> client.execute(null));
        assertThrows(InferenceClientException.class,
                () -> client.execute(new InferenceRequest("seq-2", null, null, Map.of("a", "http://127.0.0.1:1"))));
    }

    @Test
    void failureResponseFillsEveryVariable() {
        Map<String, String> vars = new LinkedHashMap<>();
        vars.put("a", "http://127.0.0.1:1/a");
        vars.put("b", "http://127.0.0.1:1/b");
        InferenceResponse response = InferenceClientService.INSTANCE
                .dealwithExceptionForScore(new InferenceRequest("seq-3", Map.of(), null, vars), "aborted");
        for (String var : vars.keySet()) {
            assertEquals("0", response.getResult().get(var));
            assertEquals(0L, response.getTraceMessage().get(var));
            assertEquals("aborted", response.getExceptionMessage().get(var));
        }
        // Only a non-null sequence number is checked, not its value.
        assertNotNull(response.getSeqNo());
    }
}

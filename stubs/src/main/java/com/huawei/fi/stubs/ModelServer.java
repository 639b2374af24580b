package com.huawei.fi.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a model-serving endpoint, which can't be had here. It listens on a loopback port and
 * answers each POST with a score computed from the JSON body it receives: the sum of every number in
 * the body (keys and string values left out), times the weight it was started with.
 */
public class ModelServer implements AutoCloseable {
    private static final Pattern STRING = Pattern.compile("\"(?:[^\"\\\\]|\\\\.)*\"");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(?:\\.\\d+)?(?:[eE][+-]?\\d+)?");

    private final HttpServer server;
    private final double weight;

    /**
     * @param port a loopback port, 0 picks a free one
     */
    public ModelServer(int port, double weight) throws IOException {
        this.weight = weight;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    static double score(String body, double weight) {
        Matcher numbers = NUMBER.matcher(STRING.matcher(body).replaceAll(""));
        double sum = 0;
        while (numbers.find()) {
            sum += Double.parseDouble(numbers.group());
        }
        return sum * weight;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 405;
        byte[] answer = new byte[0];
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            status = 200;
            answer = String.valueOf(score(body, weight)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}

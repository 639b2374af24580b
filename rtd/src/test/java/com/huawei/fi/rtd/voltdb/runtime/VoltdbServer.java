package com.huawei.fi.rtd.voltdb.runtime;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.huawei.fi.rtd.voltdb.runtime.example.RtdExample;

import org.voltdb.InProcessVoltDBServer;
import org.voltdb.client.Client;

/**
 * The in-process VoltDB server that the tests share, started once with the example's deployment.
 * VoltDB's native engine ships for x86_64 only, so elsewhere the tests that need it are skipped.
 */
public final class VoltdbServer {
    private static InProcessVoltDBServer server;

    private VoltdbServer() {
    }

    public static synchronized Client client() throws Exception {
        String arch = System.getProperty("os.arch");
        assumeTrue("amd64".equals(arch) || "x86_64".equals(arch), "VoltDB runs on x86_64 only");
        if (server == null) {
            server = RtdExample.startServer();
        }
        return server.getClient();
    }

    public static InProcessVoltDBServer server() throws Exception {
        client();
        return server;
    }
}

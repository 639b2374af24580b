/*
 * Tests the client-side PL/SQL engines in VOLTDB_BACKED mode, where procedure logic runs in this
 * JVM and sends its SQL to the shared VoltDB server. The tests cover each engine's synchronous,
 * timed and callback calls and its shutdown. They also check that background catalog sync finds
 * newly deployed classes and marks an executor obsolete once its callee's catalog changes, and
 * that every kind of failure reaches the caller as a ProcCallException response. Expected scores
 * agree with balance plus twice the amount for RtdExample's rows (1000.50 + 2 × 100 = 1200.5, 20 +
 * 2 × 5 = 30).
 */
package com.huawei.fi.rtd.voltdb.runtime.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.fi.rtd.procedures.$SinglePartProcRunner;
import com.huawei.fi.rtd.procedures.ScorePair;
import com.huawei.fi.rtd.procedures.TouchAccount;
import com.huawei.fi.rtd.voltdb.runtime.VoltdbServer;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.example.RtdExample;
import com.huawei.fi.rtd.voltdb.runtime.exception.ProcedureException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.io.IOException;
import java.math.BigDecimal;

import org.junit.jupiter.api.Test;
import org.voltdb.VoltTable;
import org.voltdb.VoltType;
import org.voltdb.client.Client;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;
import org.voltdb.client.SyncCallback;

class PlsqlEngineTest {
    /**
     * Returns a fresh builder on each call, so a test can add a sync interval or timeout without
     * affecting the others.
     */
    private static RtdConfig.Builder backed() throws Exception {
        return RtdConfig.builder().mode(RtdConfig.Mode.VOLTDB_BACKED).voltdbClient(VoltdbServer.client())
                .parallelismHint(2);
    }

    /**
     * Checks success first and passes the status string as the message, so a failed call shows its
     * reason instead of a missing row.
     */
    private static void assertScore(String name, String score, ClientResponse response) {
        assertEquals(ClientResponse.SUCCESS, response.getStatus(), response.getStatusString());
        VoltTable result = response.getResults()[0];
        assertTrue(result.advanceRow());
        assertEquals(name, result.getString(0));
        assertEquals(new BigDecimal(score), result.getDecimalAsBigDecimal(1));
    }

    @Test
    void everyEngineRunsAProcedureWithItsSqlOnVoltdb() throws Exception {
        RtdConfig config = backed().build();
        // All three engine kinds run the same calls from one shared config, and each is shut down
        // at the end of its own pass.
        for (AbstractPlsqlEngine engine : new AbstractPlsqlEngine[] {
            new ConcurrentPlsqlEngine(config), new EmbeddedPlsqlEngine(config), new FiberPlsqlEngine(config)}) {
            assertNotNull(engine.getProcedureExecutor("ScoreAccount"));
            assertScore("alice", "1200.500000000000", engine.callProcedure("ScoreAccount", 1L, 100L, 0L));
            // Int arguments are accepted for the BIGINT parameters as well as longs.
            assertScore("bob", "30.000000000000", engine.callProcedureWithTimeoutMillis(5000, "ScoreAccount", 2, 5, 0));

            SyncCallback callback = new SyncCallback();
            // Callback calls return true once accepted; waitForResponse blocks until the callback
            // has its response.
            assertTrue(engine.callProcedure(callback, "ScoreAccount", 2L, 50L, 0L));
            callback.waitForResponse();
            assertScore("bob", "120.000000000000", callback.getResponse());
            SyncCallback timed = new SyncCallback();
            assertTrue(engine.callProcedureWithTimeoutMillis(5000, timed, "ScoreAccount", 1L, 0L, 0L));
            timed.waitForResponse();
            assertScore("alice", "1000.500000000000", timed.getResponse());

            // After shutdown every call throws IOException with this fixed message.
            engine.shutdown();
            assertEquals("PlsqlEngine is shutdown.",
                    assertThrows(IOException.class, () -> engine.callProcedure("ScoreAccount", 1L, 1L, 0L)).getMessage());
        }
    }

    /**
     * Catalog sync runs in the background, so this polls every 20 ms for up to 10 s before failing
     * on a missing executor.
     */
    private static ProcedureExecutor awaitProcedure(AbstractPlsqlEngine engine, String name) throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        while (engine.getProcedureExecutor(name) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        ProcedureExecutor executor = engine.getProcedureExecutor(name);
        assertNotNull(executor);
        return executor;
    }

    @Test
    void syncFindsANewProcedureWhoseCalleeRunsOnVoltdb() throws Exception {
        Client client = VoltdbServer.client();
        // A 50 ms sync interval lets new classes show up quickly; the second engine is shut down
        // before the classes change.
        ConcurrentPlsqlEngine engine = new ConcurrentPlsqlEngine(backed().catalogSyncIntervalMillis(50).build());
        ConcurrentPlsqlEngine stopped = new ConcurrentPlsqlEngine(backed().catalogSyncIntervalMillis(50).build());
        stopped.shutdown();
        assertNull(engine.getProcedureExecutor("ScorePair"));

        // ScorePair is only added as classes here, with no CREATE PROCEDURE for it, yet the engine
        // finds it. Its 1420.5 for accounts 1 and 2 with amount 100 equals 1200.5 + 220.
        client.callProcedure("@UpdateClasses", RtdExample.jar(ScorePair.class), null);
        ProcedureExecutor pair = awaitProcedure(engine, "ScorePair");
        assertScore("alicebob", "1420.500000000000", engine.callProcedure("ScorePair", 1L, 2L, 100L));
        // Four sync intervals pass, and the stopped engine never loads ScorePair.
        Thread.sleep(200);
        assertNull(stopped.getProcedureExecutor("ScorePair"));

        // A new procedure makes the catalog that the engine loaded obsolete for the callee.
        client.callProcedure("@UpdateClasses", RtdExample.jar(TouchAccount.class), null);
        // Defines TouchAccount as a partitioned VoltDB procedure, which changes the catalog a
        // second time.
        VoltdbServer.server().runDDLFromString("CREATE PROCEDURE PARTITION ON TABLE ACCOUNT COLUMN ID FROM CLASS "
                + TouchAccount.class.getName() + ";");
        // The executor loaded earlier now fails with ProcedureObsoletedError naming the callee
        // ScoreAccount. Its first two arguments are a System.nanoTime() reading and 5000000000,
        // five seconds in nanoseconds, followed by ScorePair's parameters.
        assertEquals("ScoreAccount", assertThrows(ProcedureObsoletedError.class,
                () -> pair.call(System.nanoTime(), 5000000000L, 1L, 2L, 100L)).getName());

        awaitProcedure(engine, "TouchAccount");
        // The UPDATE matches account 1 but not 99, and the amount comes back as a decimal in
        // either case.
        assertScore("found", "5.000000000000", engine.callProcedure("TouchAccount", 1L, 5L, 0L));
        assertScore("not found", "5.000000000000", engine.callProcedure("TouchAccount", 99L, 5L, 0L));
        // The same call run inside VoltDB through $SinglePartProcRunner gives the same answer.
        assertScore("not found", "5.000000000000", client.callProcedureWithTimeout(5000, "$SinglePartProcRunner",
                VoltType.valueToBytes(99L), RtdExample.catalogUniqueId(client), "TouchAccount",
                RtdExample.parameters(99L, 5L, 0L)));
        engine.shutdown();
    }

    @Test
    void failedCallsGiveAFailedResponse() throws Exception {
        EmbeddedPlsqlEngine engine = new EmbeddedPlsqlEngine(backed().build());
        assertEquals("Procedure not found: NoSuchProcedure", failure(engine, "NoSuchProcedure").getStatusString());
        assertTrue(failure(engine, "ScoreAccount", 1L).getStatusString().contains("EXPECTS 3 PARAMS, BUT RECEIVED 1"));
        assertTrue(failure(engine, "ScoreAccount", "one", 1L, 0L).getStatusString().contains("TYPE ERROR FOR PARAMETER 0"));
        // Account 99 does not exist, so ScoreAccount aborts with USER_ABORT and "No data found".
        ClientResponse aborted = failure(engine, "ScoreAccount", 99L, 1L, 0L);
        assertEquals(ClientResponse.USER_ABORT, aborted.getStatus());
        assertTrue(aborted.getStatusString().contains("No data found"), aborted.getStatusString());

        // A 1000 ms delay against a 200 ms per-call timeout fails with "times out".
        ClientResponse late = assertThrows(ProcCallException.class,
                () -> engine.callProcedureWithTimeoutMillis(200, "ScoreAccount", 1L, 1L, 1000L)).getClientResponse();
        assertTrue(late.getStatusString().contains("times out"), late.getStatusString());

        SyncCallback callback = new SyncCallback();
        // A callback call for an unknown procedure still returns true, and the failure arrives in
        // the callback as GRACEFUL_FAILURE.
        assertTrue(engine.callProcedure(callback, "NoSuchProcedure"));
        assertEquals(ClientResponse.GRACEFUL_FAILURE, callback.getResponse().getStatus());

        // reset replaces the config on the live engine; with a 100 ms default procedure timeout, a
        // 500 ms delay times out even without a per-call timeout.
        engine.reset(backed().procedureTimeoutMillis(100).build());
        assertTrue(failure(engine, "ScoreAccount", 1L, 1L, 500L).getStatusString().contains("times out"));

        // The raw cast lets the runner class pass as Class<RtdProcedure>, and the
        // ProcedureExecutor constructor then rejects it with ProcedureException.
        @SuppressWarnings({"unchecked", "rawtypes"})
        Class<RtdProcedure> runner = (Class) $SinglePartProcRunner.class;
        assertThrows(ProcedureException.class, () -> new ProcedureExecutor(runner, engine.rtdContext, 0L));
        engine.shutdown();
    }

    /**
     * Asserts that a direct call throws ProcCallException and returns its response for status
     * checks.
     */
    private static ClientResponse failure(AbstractPlsqlEngine engine, String name, Object... params) {
        return assertThrows(ProcCallException.class, () -> engine.callProcedure(name, params)).getClientResponse();
    }
}

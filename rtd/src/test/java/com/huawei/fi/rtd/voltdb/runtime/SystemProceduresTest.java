/*
 * Exercises the RTD system procedures on the shared in-process VoltDB server that VoltdbServer
 * starts with RtdExample's schema, procedures and two account rows. Each test calls a procedure
 * through the client and checks either the returned tables or, through failure, the application
 * status of a rejected call. Most runners take the catalog unique id read by
 * RtdExample.catalogUniqueId, so the server can compare it with its own catalog and report a
 * mismatch. Tests share the server, so none of them changes rows.
 */
package com.huawei.fi.rtd.voltdb.runtime;

import static com.huawei.fi.rtd.voltdb.runtime.example.RtdExample.catalogUniqueId;
import static com.huawei.fi.rtd.voltdb.runtime.example.RtdExample.parameters;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.fi.rtd.procedures.ScoreAccount;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

import org.junit.jupiter.api.Test;
import org.voltdb.VoltTable;
import org.voltdb.VoltType;
import org.voltdb.client.Client;
import org.voltdb.client.ClientResponse;
import org.voltdb.client.ProcCallException;

class SystemProceduresTest {
    /**
     * Account 2's id as partition key bytes, passed first to each statement runner.
     */
    private static final byte[] KEY = VoltType.valueToBytes(2L);

    @Test
    void getCatalogInformationReturnsTheCatalogOnce() throws Exception {
        Client client = VoltdbServer.client();
        // With a null second argument the procedure returns everything: catalog information, the
        // jar, the procedure class names and the DDL, in four tables.
        VoltTable[] results = client.callProcedure("$GetCatalogInformation", 0L, null).getResults();
        VoltTable catalog = results[0];
        // The single row of the first table holds the catalog id in column 0 and the full jar
        // length in column 3.
        assertTrue(catalog.advanceRow());
        long id = catalog.getLong(0);
        ByteArrayOutputStream jar = new ByteArrayOutputStream();
        // The jar comes back split over the rows of the second table; appending their varbinary
        // values in row order rebuilds it, and the length check below proves no chunk was dropped
        // or repeated.
        while (results[1].advanceRow()) {
            jar.write(results[1].getVarbinary(0));
        }
        assertEquals(catalog.getLong(3), jar.size());
        List<String> entries = new ArrayList<>();
        // Reading the rebuilt bytes as a jar proves the chunks form a valid archive that holds
        // both the sample procedure and the system runner classes.
        try (JarInputStream in = new JarInputStream(new java.io.ByteArrayInputStream(jar.toByteArray()))) {
            for (JarEntry e = in.getNextJarEntry(); e != null; e = in.getNextJarEntry()) {
                entries.add(e.getName());
            }
        }
        assertTrue(entries.contains("com/huawei/fi/rtd/procedures/ScoreAccount.class"), entries.toString());
        assertTrue(entries.contains("com/huawei/fi/rtd/procedures/$SingleStmtRunner.class"), entries.toString());
        List<String> procedures = new ArrayList<>();
        while (results[2].advanceRow()) {
            procedures.add(results[2].getString(0));
        }
        assertTrue(procedures.contains(ScoreAccount.class.getName()), procedures.toString());
        assertTrue(procedures.contains("com.huawei.fi.rtd.procedures.$GetCatalogInformation"), procedures.toString());
        assertTrue(results[3].fetchRow(0).getString(0).contains("CREATE TABLE ACCOUNT"));

        // Passing back the id just received, in hex, asks for changes since that catalog; with
        // none, all four tables come back with no rows.
        VoltTable[] again = client.callProcedure("$GetCatalogInformation", 0L, Long.toHexString(id)).getResults();
        assertEquals(4, again.length);
        for (VoltTable table : again) {
            assertEquals(0, table.getRowCount());
        }
    }

    @Test
    void getRtdProceduresListsTheProcedureClasses() throws Exception {
        Client client = VoltdbServer.client();
        // The last argument is a regular expression over class file paths; this one keeps only
        // ScoreAccount.class.
        VoltTable[] results = client.callProcedure("$GetRtdProcedures", 0L, null, ".*/ScoreAccount\\.class").getResults();
        VoltTable classes = results[0];
        assertEquals(1, classes.getRowCount());
        classes.advanceRow();
        assertEquals(ScoreAccount.class.getName(), classes.getString(0));
        // Column 1 holds the class bytes, which begin with the Java class-file magic number.
        assertEquals(0xCAFEBABE, java.nio.ByteBuffer.wrap(classes.getVarbinary(1)).getInt());
        assertEquals(1L, classes.getLong(2));
        assertEquals(1L, classes.getLong(3));
        // The second table is a single value equal to the current catalog id.
        assertEquals(catalogUniqueId(client), results[1].asScalarLong());

        // With 1 instead of 0 as the first argument, the class is still listed but its bytes are
        // left out.
        VoltTable current = client.callProcedure("$GetRtdProcedures", 1L, null, ".*/ScoreAccount\\.class").getResults()[0];
        current.advanceRow();
        assertNull(current.getVarbinary(1));
        // Given the current catalog id in hex, no classes are listed.
        assertEquals(0, client.callProcedure("$GetRtdProcedures", 0L,
                Long.toHexString(catalogUniqueId(client)), null).getResults()[0].getRowCount());
    }

    @Test
    void statementRunnersRunNamedStatements() throws Exception {
        Client client = VoltdbServer.client();
        long id = catalogUniqueId(client);
        // Runs the statement SELECT_ACCOUNT of ScoreAccount with account 2 as its only parameter,
        // taken from a one-row parameter table.
        VoltTable single = client.callProcedure("$SingleStmtRunner", KEY, id, "ScoreAccount", "SELECT_ACCOUNT",
                parameters(2L)).getResults()[0];
        assertEquals("bob", single.fetchRow(0).getString(0));

        // Statement names and parameter tables are parallel arrays, and the results come back one
        // table per statement in the same order.
        VoltTable[] batch = client.callProcedure("$SingleProcStmtRunner", KEY, id, "ScoreAccount",
                new String[] {"SELECT_ACCOUNT", "SELECT_ACCOUNT"}, new VoltTable[] {parameters(2L), parameters(3L)})
                .getResults();
        // Column 1 is bob's balance, inserted as 20 and read back with twelve decimal places;
        // account 3 was never inserted, so the second statement returns no rows.
        assertEquals(new BigDecimal("20.000000000000"), batch[0].fetchRow(0).getDecimalAsBigDecimal(1));
        assertEquals(0, batch[1].getRowCount());

        // The multi-procedure runner also takes a procedure name for each statement.
        VoltTable[] multi = client.callProcedure("$MultiProcStmtRunner", KEY, id,
                new String[] {"ScoreAccount"}, new String[] {"SELECT_ACCOUNT"}, new VoltTable[] {parameters(2L)})
                .getResults();
        assertEquals("bob", multi[0].fetchRow(0).getString(0));
    }

    @Test
    void statementRunnersReportWhatTheyCannotRun() throws Exception {
        Client client = VoltdbServer.client();
        long id = catalogUniqueId(client);
        // An unknown procedure gives PROCEDURE_NOT_FOUND and an unknown statement gives
        // GRACEFUL_FAILURE as the application status.
        assertEquals(RtdProcedure.PROCEDURE_NOT_FOUND, failure(() -> client.callProcedure("$SingleStmtRunner",
                KEY, id, "NoSuchProcedure", "SELECT_ACCOUNT", parameters(2L))).getAppStatus());
        assertEquals(RtdProcedure.GRACEFUL_FAILURE, failure(() -> client.callProcedure("$SingleProcStmtRunner",
                KEY, id, "ScoreAccount", new String[] {"NO_SUCH_STATEMENT"}, new VoltTable[] {parameters(2L)}))
                .getAppStatus());
        // A catalog id one below the current one is rejected as stale, and the status string
        // carries the current id in hex.
        ClientResponse stale = failure(() -> client.callProcedure("$MultiProcStmtRunner", KEY, id - 1,
                new String[] {"ScoreAccount"}, new String[] {"SELECT_ACCOUNT"}, new VoltTable[] {parameters(2L)}));
        assertEquals(RtdProcedure.CATALOG_MISMATCH, stale.getAppStatus());
        assertEquals(Long.toHexString(id), stale.getAppStatusString());
    }

    @Test
    void singlePartProcRunnerRunsAProcedureInsideVoltdb() throws Exception {
        Client client = VoltdbServer.client();
        long id = catalogUniqueId(client);
        // Runs ScoreAccount(id 1, amount 100, delay 0) inside VoltDB in account 1's partition. The
        // expected 1200.5 agrees with alice's 1000.50 plus twice the amount, and the status string
        // names the catalog used.
        ClientResponse response = client.callProcedureWithTimeout(5000, "$SinglePartProcRunner",
                VoltType.valueToBytes(1L), id, "ScoreAccount", parameters(1L, 100L, 0L));
        assertEquals(Long.toHexString(id), response.getAppStatusString());
        VoltTable result = response.getResults()[0];
        result.advanceRow();
        assertArrayEquals(new Object[] {"alice", new BigDecimal("1200.500000000000")},
                new Object[] {result.getString(0), result.getDecimalAsBigDecimal(1)});

        // A 1000 ms delay argument against a 200 ms client timeout makes the call fail with "times
        // out", and the status string still carries the catalog id.
        ClientResponse late = failure(() -> client.callProcedureWithTimeout(200, "$SinglePartProcRunner",
                VoltType.valueToBytes(1L), id, "ScoreAccount", parameters(1L, 100L, 1000L)));
        assertTrue(late.getStatusString().contains("times out"), late.getStatusString());
        assertEquals(Long.toHexString(id), late.getAppStatusString());
    }

    /**
     * Lets the lambdas passed to failure throw the checked exceptions of callProcedure and return
     * its response.
     */
    private interface Call {
        ClientResponse run() throws Exception;
    }

    /**
     * Asserts that the call throws ProcCallException and returns the response it carries, so
     * callers can check status codes and strings.
     */
    private static ClientResponse failure(Call call) {
        return assertThrows(ProcCallException.class, call::run).getClientResponse();
    }
}

package com.huawei.fi.rtd.voltdb.runtime.example;

import com.huawei.fi.rtd.procedures.ScoreAccount;
import com.huawei.fi.rtd.voltdb.runtime.config.RtdConfig;
import com.huawei.fi.rtd.voltdb.runtime.engine.ConcurrentPlsqlEngine;
import com.huawei.fi.rtd.voltdb.runtime.util.CatalogUtils;
import com.huawei.fi.rtd.voltdb.runtime.util.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.voltdb.InProcessVoltDBServer;
import org.voltdb.VoltTable;
import org.voltdb.VoltType;
import org.voltdb.client.Client;
import org.voltdb.client.ClientResponse;

/**
 * Starts an in-process VoltDB server, deploys the RTD system procedures and the sample RTD
 * procedure ScoreAccount, lists the RTD procedures of the catalog, then scores the account and
 * amount given on the command line inside VoltDB through $SinglePartProcRunner, and again in a
 * client-side PL/SQL engine that sends the procedure's SQL to VoltDB.
 */
public class RtdExample {
    public static final String SAMPLE_DDL = "CREATE TABLE ACCOUNT (ID BIGINT NOT NULL, NAME VARCHAR(64), "
            + "BALANCE DECIMAL, PRIMARY KEY (ID));PARTITION TABLE ACCOUNT ON COLUMN ID;";

    public static void main(String[] args) throws Exception {
        long id = args.length > 0 ? Long.parseLong(args[0]) : 1L;
        long amount = args.length > 1 ? Long.parseLong(args[1]) : 100L;
        InProcessVoltDBServer server = startServer();
        try {
            Client client = server.getClient();
            System.out.println("RTD procedures in the catalog:");
            System.out.println(client.callProcedure("$GetRtdProcedures", Long.MIN_VALUE, null, null).getResults()[0]);

            ClientResponse response = client.callProcedureWithTimeout(5000, "$SinglePartProcRunner",
                    VoltType.valueToBytes(id), catalogUniqueId(client), "ScoreAccount", parameters(id, amount, 0L));
            System.out.println("ScoreAccount(" + id + ", " + amount + ") inside VoltDB, catalog "
                    + response.getAppStatusString() + ":");
            System.out.println(response.getResults()[0]);

            ConcurrentPlsqlEngine engine = new ConcurrentPlsqlEngine(RtdConfig.builder()
                    .mode(RtdConfig.Mode.VOLTDB_BACKED).voltdbClient(server.getClient()).parallelismHint(2).build());
            ClientResponse engineResponse = engine.callProcedure("ScoreAccount", id, amount, 0L);
            System.out.println("ScoreAccount(" + id + ", " + amount + ") in the PL/SQL engine of this JVM, "
                    + "its SQL on VoltDB:");
            System.out.println(engineResponse.getResults()[0]);
            engine.shutdown();
        } finally {
            server.shutdown();
        }
        // the server leaves threads behind that would keep this JVM alive
        System.exit(0);
    }

    /**
     * Starts the server with the system procedures deployed as CatalogUtils prepares them, and the
     * sample procedure beside them over a table of two accounts.
     */
    public static InProcessVoltDBServer startServer() throws Exception {
        InProcessVoltDBServer server = new InProcessVoltDBServer().configPartitionCount(2).start();
        Client client = server.getClient();
        client.callProcedure("@UpdateClasses", CatalogUtils.getRTDSystemProcedureClasses(), null);
        server.runDDLFromString(CatalogUtils.getAllSysTableDDL());
        server.runDDLFromString(CatalogUtils.getAllSysProcedureDDL());

        server.runDDLFromString(SAMPLE_DDL);
        client.callProcedure("@UpdateClasses", jar(ScoreAccount.class), null);
        server.runDDLFromString("CREATE PROCEDURE PARTITION ON TABLE ACCOUNT COLUMN ID FROM CLASS "
                + ScoreAccount.class.getName() + ";");
        client.callProcedure("ACCOUNT.insert", 1L, "alice", new java.math.BigDecimal("1000.50"));
        client.callProcedure("ACCOUNT.insert", 2L, "bob", new java.math.BigDecimal("20"));
        return server;
    }

    public static long catalogUniqueId(Client client) throws Exception {
        return client.callProcedure("$GetCatalogInformation", 0L, null).getResults()[0].fetchRow(0).getLong(0);
    }

    /**
     * The one-row parameter table that the runners take.
     */
    public static VoltTable parameters(Object... values) {
        VoltTable.ColumnInfo[] columns = new VoltTable.ColumnInfo[values.length];
        for (int i = 0; i < values.length; i++) {
            columns[i] = new VoltTable.ColumnInfo("P" + i, VoltType.typeFromObject(values[i]));
        }
        VoltTable table = new VoltTable(columns);
        table.addRow(values);
        return table;
    }

    /**
     * A jar of the given classes, read from the class path.
     */
    public static byte[] jar(Class<?>... classes) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(bytes)) {
            for (Class<?> clazz : classes) {
                String path = FileUtils.classNameToFilePath(clazz.getName());
                try (InputStream in = clazz.getClassLoader().getResourceAsStream(path)) {
                    jar.putNextEntry(new JarEntry(path));
                    in.transferTo(jar);
                }
            }
        }
        return bytes.toByteArray();
    }
}

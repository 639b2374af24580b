/*
 * Drives the Drools engines end to end with rule packages zipped into temporary files from the
 * /rules test resources. Each test reads a fresh copy of the files, edits a file's text, zips it
 * and calls init, execute, executeWithTask, update, validate and destroy. The assertions check
 * scores, timeouts and error messages, and that a rejected package leaves the previous session
 * serving.
 */
package com.huawei.fi.rtd.drools.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.fi.rtd.drools.example.DroolsExample;
import com.huawei.fi.rtd.drools.exception.DroolsException;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import org.junit.jupiter.api.Test;

class DroolsEngineTest {
    /**
     * Returns a mutable, name-sorted map from file name to text. Each test edits its own copy
     * before zipping, so no test affects another.
     */
    private static Map<String, String> rules() throws Exception {
        return DroolsExample.readFolder(Paths.get(DroolsEngineTest.class.getResource("/rules").toURI()));
    }

    /**
     * Returns the path of a temporary zip that is deleted when the JVM exits.
     */
    private static String zip(Map<String, String> files) throws Exception {
        return DroolsExample.zip(files).getPath();
    }

    /**
     * Uses a HashMap, so callers can add keys such as sleep. Values may be numbers or strings,
     * because ScoreHelper parses their toString().
     */
    private static Map<String, Object> input(Object amount, Object count) {
        Map<String, Object> input = new HashMap<>();
        input.put("amount", amount);
        input.put("count", count);
        return input;
    }

    @Test
    void zipEngineScoresUpdatesAndValidates() throws Exception {
        DroolsEngine engine = DroolsEngine.Factory.getZipInstance();
        engine.init(zip(rules()));
        assertTrue(engine.isInitialized());

        // 240 equals ScoreHelper's formula: 2 * 100 + 10 * 4.
        Map<String, Object> result = engine.execute(input(100, 4), 1000);
        assertEquals(240.0, result.get("droolsScore"));
        assertEquals(Map.of("transaction", 2L), result.get("elementsGroups"));
        assertEquals("scored 2 values", result.get("extension").toString());
        // String inputs parse the same way: 2 * 5 + 10 * 2 = 30.
        assertEquals(30.0, engine.executeWithTask(input("5", "2"), 5000).get("droolsScore"));

        Map<String, String> second = rules();
        // Raising the count factor to 100 makes the score 2 * 100 + 100 * 4 = 600. The update must
        // succeed, and the next execute must return 600.
        second.put("ScoreHelper.java", second.get("ScoreHelper.java").replace("10 * ", "100 * "));
        assertFalse(engine.update(zip(second)).hasMessages(DroolsActionResult.Level.ERROR));
        assertEquals(600.0, engine.execute(input(100, 4), 1000).get("droolsScore"));

        Map<String, String> broken = rules();
        broken.put("score.drl", broken.get("score.drl").replace("when\n", "when\n    Map(amount >\n"));
        DroolsActionResult validation = engine.validate(zip(broken));
        assertTrue(validation.hasMessages(DroolsActionResult.Level.ERROR), validation.toString());
        assertTrue(validation.getMessages().stream().anyMatch(m -> m.getLine() == 11), validation.toString());
        // Validation must not touch the running session, so 600 still comes back. A failed update
        // must likewise keep the previous session.
        assertEquals(600.0, engine.execute(input(100, 4), 1000).get("droolsScore"));
        assertTrue(engine.update(zip(broken)).hasMessages(DroolsActionResult.Level.ERROR));
        assertEquals(600.0, engine.execute(input(100, 4), 1000).get("droolsScore"));

        Map<String, String> failing = rules();
        // Prefixes the amount term with -1 +. Validate and update must both report an ERROR, while
        // the 600 session keeps serving.
        failing.put("ScoreHelper.java", failing.get("ScoreHelper.java").replace("2 * ", "-1 + 2 * "));
        assertTrue(engine.validate(zip(failing)).hasMessages(DroolsActionResult.Level.ERROR));
        assertTrue(engine.update(zip(failing)).hasMessages(DroolsActionResult.Level.ERROR));
        assertEquals(600.0, engine.execute(input(100, 4), 1000).get("droolsScore"));
        // With the packages attribute removed, the path must fall back to the second argument
        // followed by a slash.
        assertEquals("drools/", EventUtils.getDrlPathFromKModuleXml(
                second.get("kmodule.xml").replace("packages=\"rules\" ", ""), "drools"));

        // A package that holds only kmodule.xml and no rules must fail to update.
        assertTrue(engine.update(zip(Map.of("kmodule.xml", second.get("kmodule.xml"))))
                .hasMessages(DroolsActionResult.Level.ERROR));
        engine.destroy();
        assertFalse(engine.isInitialized());
    }

    @Test
    void jarEngineBuildsTheRulesOfAJar() throws Exception {
        Map<String, String> jar = new HashMap<>();
        // The jar engine is given a metadata file with JSON text and a rule that reads decisionMap
        // from the fact and writes into droolsResult. Long.parseLong times 3 yields the Long 21
        // for amount 7.
        jar.put("rtd_meta_data.properties", "{\"t\": [{\"name\": \"amount\"}]}");
        jar.put("score.drl", "package drools;\nimport java.util.Map;\nglobal java.util.Map metaData;\n"
                + "rule \"triple\"\nwhen\n    $fact : Map(containsKey(\"decisionMap\"))\nthen\n"
                + "    Map input = (Map) $fact.get(\"decisionMap\");\n"
                + "    ((Map) $fact.get(\"droolsResult\")).put(\"droolsScore\", "
                + "Long.parseLong(input.get(\"amount\").toString()) * 3);\nend\n");
        DroolsEngine engine = DroolsEngine.Factory.getJarInstance();
        engine.init(zip(jar));
        assertTrue(engine.isInitialized());
        assertEquals(21L, engine.execute(Map.of("amount", 7), 1000).get("droolsScore"));
        engine.destroy();
    }

    @Test
    void aPackageWithoutKmoduleOrRulesDoesNotInitialise() throws Exception {
        Map<String, String> noKmodule = rules();
        // Init with a package lacking kmodule.xml, or lacking score.drl, must not throw. It must
        // only leave the engine uninitialised.
        noKmodule.remove("kmodule.xml");
        ZipDroolsEngine engine = new ZipDroolsEngine();
        engine.init(zip(noKmodule));
        assertFalse(engine.isInitialized());

        Map<String, String> noRules = rules();
        noRules.remove("score.drl");
        engine.init(zip(noRules));
        assertFalse(engine.isInitialized());
        // Executing an engine that never initialised must raise InitializeException.
        assertThrows(InitializeException.class, () -> engine.execute(input(1, 1), 1000));
    }

    @Test
    void timeoutsReportedByTheRulesOrThePool() throws Exception {
        ZipDroolsEngine engine = new ZipDroolsEngine();
        engine.init(zip(rules()));
        // A negative limit must make execute raise TimeoutException.
        assertThrows(TimeoutException.class, () -> engine.execute(input(1, 1), -1));

        Map<String, Object> slow = input(1, 1);
        // With sleep set to 2000 and a limit of only 100 ms, executeWithTask must time out.
        slow.put("sleep", 2000);
        assertThrows(TimeoutException.class, () -> engine.executeWithTask(slow, 100));

        // An amount of -100 makes execute throw DroolsException directly. executeWithTask must
        // wrap the same exception as the cause of an ExecutionException.
        assertThrows(DroolsException.class, () -> engine.execute(input(-100, 1), 1000));
        ExecutionException wrapped = assertThrows(ExecutionException.class,
                () -> engine.executeWithTask(input(-100, 1), 5000));
        assertTrue(wrapped.getCause() instanceof DroolsException, wrapped.toString());
        engine.destroy();
    }

    @Test
    void aStatefulSessionServesConcurrentCallers() throws Exception {
        Map<String, String> stateful = rules();
        // Turns the session stateful by editing kmodule.xml, so that one session is shared by all
        // callers.
        stateful.put("kmodule.xml", stateful.get("kmodule.xml").replace("stateless", "stateful"));
        ZipDroolsEngine engine = new ZipDroolsEngine();
        engine.init(zip(stateful));
        List<Future<Object>> scores = new ArrayList<>();
        ExecutorService pool = Executors.newFixedThreadPool(8);
        // Runs 400 calls on 8 threads with count 0. Each score must be exactly 2 * amount, so no
        // caller may see another caller's facts or result.
        for (int i = 0; i < 400; i++) {
            int amount = i;
            scores.add(pool.submit(() -> engine.execute(input(amount, 0), 5000).get("droolsScore")));
        }
        for (int i = 0; i < 400; i++) {
            assertEquals(2.0 * i, scores.get(i).get());
        }
        pool.shutdown();
        engine.destroy();
    }

    @Test
    void aZipOverTheEntryLimitIsRefused() throws Exception {
        Map<String, String> many = new HashMap<>();
        // The loop is inclusive, so it writes 501 entries. That is one more than 500, and reading
        // the zip must be refused with DroolsException.
        for (int i = 0; i <= 500; i++) {
            many.put("f" + i + ".txt", "x");
        }
        assertThrows(DroolsException.class, () -> IOUtils.readZipResource(new java.io.File(zip(many))));
    }
}

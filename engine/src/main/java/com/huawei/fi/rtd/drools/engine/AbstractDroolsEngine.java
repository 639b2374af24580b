/*
 * Compiles rule resources from the subclass, plus a kmodule descriptor, into a KIE container,
 * opens its default session (stateful or stateless) and runs parameter maps through it.
 * createKieContainer builds and installs in place, updateKieContainer builds aside and swaps under
 * the write lock, and validateKieContainer builds a throwaway container only to report messages.
 * Each run wraps the caller's map with a start time and a timeout, and the rules write score,
 * element groups, an exception text and an extension into a result map. Metadata from the subclass
 * supplies the field names used for zero-valued test data and for missing-value warnings.
 * executeWithTask runs the same execution on a thread pool with a wall-clock bound.
 */
package com.huawei.fi.rtd.drools.engine;

import com.huawei.fi.rtd.drools.exception.DroolsException;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.kie.api.KieServices;
import org.kie.api.builder.KieBuilder;
import org.kie.api.builder.KieFileSystem;
import org.kie.api.builder.Message;
import org.kie.api.builder.ReleaseId;
import org.kie.api.builder.Results;
import org.kie.api.builder.model.KieBaseModel;
import org.kie.api.builder.model.KieModuleModel;
import org.kie.api.builder.model.KieSessionModel;
import org.kie.api.conf.EqualityBehaviorOption;
import org.kie.api.conf.EventProcessingOption;
import org.kie.api.io.Resource;
import org.kie.api.runtime.KieContainer;
import org.kie.api.runtime.KieSession;
import org.kie.api.runtime.StatelessKieSession;
import org.kie.api.runtime.conf.ClockTypeOption;

public abstract class AbstractDroolsEngine implements DroolsEngine {
    private static final Logger LOG = LogManager.getLogger(AbstractDroolsEngine.class);

    protected static final String METADATA_PROPERTIES = "rtd_meta_data.properties";
    protected static final String KMODULE_XML = "kmodule.xml";

    protected final static String DROOLS_DEFAULT_PACKAGE = "drools";
    protected final static String DROOLS_DEFAULT_KBASE = "kbase";
    protected final static String DROOLS_DEFAULT_KSESSION = "ksession";

    /**
     * Keys of the fact map handed to the rules: the caller's parameters, the wall-clock start in
     * milliseconds and the timeout in milliseconds.
     */
    protected final static String DROOLS_DECISION_MAP_KEY = "decisionMap";
    protected final static String DROOLS_START_TIME_KEY = "startTime";
    protected final static String DROOLS_TIME_OUT_KEY = "timeout";

    /**
     * Keys the engine adds: the result map and the extender buffer go into the fact map, the
     * metadata is set as a session global, and the extension is copied into the result after the
     * run.
     */
    protected final static String DROOLS_RESULT_KEY = "droolsResult";
    protected final static String DROOLS_META_DATA_KEY = "metaData";
    protected final static String DROOLS_EXTENDER_KEY = "extender";
    protected final static String DROOLS_EXTENSION_KEY = "extension";

    /**
     * The rules report failure through this result key; an empty string means success, and the
     * text "timeout" means the run ran out of time.
     */
    protected final static String DROOLS_EXCEPTION_KEY = "exception";

    protected final static String DROOLS_TIMEOUT_STR = "timeout";
    protected final static String DROOLS_ELEMENT_GROUPS_KEY = "elementsGroups";
    protected final static String DROOLS_SCORE_KEY = "droolsScore";

    /**
     * 60 * 1000 = 60000 ms, the timeout handed to the rules on warm-up and test runs.
     */
    protected final static long DROOLS_INIT_TIMEOUT_MS = 60 * 1000; //60s

    private KieContainer kieContainer;
    private ClassLoader clazzLoader;
    private KieSession kieSession;
    private StatelessKieSession statelessSession;
    /**
     * Reloaded from getMetaData() when a container is created or swapped in; the two-argument
     * execute overloads and the parameter check read it.
     */
    public Map<String, Set<Map<String, Object>>> metaData;

    private ExecutorService executorService;

    /**
     * Executions hold the read lock and a swap holds the write lock, so a swap waits for runs in
     * progress and new runs wait for the swap.
     */
    private ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();
    private ReentrantReadWriteLock.ReadLock readLock = readWriteLock.readLock();
    private ReentrantReadWriteLock.WriteLock writeLock = readWriteLock.writeLock();

    /**
     * Only the subclass sets this, through setInitialized; destroy acts only while it is true.
     */
    private volatile boolean initialized = false;

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    protected void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    @Override
    public void setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * Lazily creates a pool of 20 threads when none was injected; synchronized so that two first
     * callers share one pool.
     */
    protected synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newFixedThreadPool(20);
        }
        return executorService;
    }

    protected Boolean createKieContainer() {
        // The empty string makes compileKieContainer generate the default kmodule.
        return createKieContainer("");
    }

    protected Boolean createKieContainer(String kmodulexml) {
        KieServices ks = KieServices.Factory.get();
        ReleaseId rid = getReleaseId();

        try {
            // Throws CompilationException when the build has ERROR messages, which lands in the
            // catch below.
            compileKieContainer(ks, rid, kmodulexml);

            kieContainer = ks.newKieContainer(rid, clazzLoader);
            // Drops any previous session before initKieSession sets the session field that matches
            // the new container's session type.
            destroyKieSession();

            initKieSession(kieContainer);

            // Loaded after the session exists, so the warm-up run below already sees the fresh
            // metadata.
            metaData = getMetaData();
            // Warm-up through the public execute: an error or a timeout reported by the rules on
            // the zero-valued test data throws, and the engine is then torn down.
            execute(generateDefaultTestData(), DROOLS_INIT_TIMEOUT_MS);

            return true;
        } catch (Exception e) {
            LOG.error("Service error in creating the Kie Container. {}", e.toString());
        }

        // Reached only after a failure; it disposes whatever session and container the fields hold
        // at this point.
        destroyKieSession();
        destroyContainer();

        return false;
    }

    protected void updateContainerAndSession(KieContainer newKieContainer,
                                             KieSession newKieSession,
                                             StatelessKieSession newStatelessSession) {
        // Blocks until all executions holding the read lock have finished.
        writeLock.lock();
        try {
            // Only a stateful session has dispose(); a stateless one is simply dropped when its
            // field is replaced.
            if (kieSession != null) kieSession.dispose();

            // Both session fields are overwritten, one of them with null, so execute's
            // stateless-first choice follows the new container's session type. Exceptions are
            // logged and not rethrown.
            kieSession = newKieSession;
            statelessSession = newStatelessSession;
            kieContainer = newKieContainer;
            metaData = getMetaData();
        } catch (Exception e) {
            LOG.error("dispose kieSession failed. {}", e.toString());
        } finally {
            writeLock.unlock();
        }
    }

    protected Boolean updateKieContainer() {
        return updateKieContainer("");
    }

    /**
     * Builds the new container next to the live one and runs test data through a fresh session
     * before swapping, so the live session keeps serving until the swap. A test run whose rules
     * report an error fails the update. On failure the live session and container stay as they
     * are, the new container is disposed and false is returned.
     */
    protected Boolean updateKieContainer(String kmodulexml) {
        // Kept so that it can be disposed once the new container has been swapped in.
        KieContainer oldKieContainer = kieContainer;
        KieContainer newKieContainer = null;
        KieSession newKieSession = null;
        StatelessKieSession newStatelessSession = null;

        KieServices ks = KieServices.Factory.get();
        ReleaseId rid = getReleaseId();

        try {
            compileKieContainer(ks, rid, kmodulexml);

            newKieContainer = ks.newKieContainer(rid, clazzLoader);

            // The fact map is built here because the test calls the session-level execute
            // directly, which skips the read lock and the parameter check.
            Map<String, Object> factData = new HashMap<>();
            factData.put(DROOLS_DECISION_MAP_KEY, generateDefaultTestData());
            factData.put(DROOLS_START_TIME_KEY, System.currentTimeMillis());
            factData.put(DROOLS_TIME_OUT_KEY, DROOLS_INIT_TIMEOUT_MS);

            KieBaseModel kieBaseModel = getDefaultKieBaseModel(newKieContainer);
            KieSessionModel kieSessionModel = getDefaultKieSessionModel(kieBaseModel);

            Map<String, Object> testResult;
            if (kieSessionModel.getType() == KieSessionModel.KieSessionType.STATEFUL) {
                newKieSession = newKieContainer.newKieSession();
                // The two-argument execute passes the metaData field, which still holds the live
                // container's metadata until the swap.
                testResult = execute(newKieSession, factData);
            } else {
                newStatelessSession = newKieContainer.newStatelessKieSession();
                testResult = execute(newStatelessSession, factData);
            }
            checkTestResult(testResult);

            updateContainerAndSession(newKieContainer, newKieSession, newStatelessSession);

            // The old stateful session, if any, was already disposed inside the swap.
            oldKieContainer.dispose();

            return true;
        } catch (Exception e) {
            LOG.error("Service error in updating the Kie Container. {}", e.toString());
            // The container's dispose also disposes the stateful session opened from it.
            if (newKieContainer != null && newKieContainer != kieContainer) {
                // Skipped when the swap has already installed this container, for example when
                // disposing the old container throws afterwards.
                newKieContainer.dispose();
            }

            return false;
        }
    }

    protected DroolsActionResult validateKieContainer() {
        return validateKieContainer("");
    }

    /**
     * Builds a throwaway container and never touches the live fields. Compile errors come back as
     * the build's message list. Any other exception becomes a single ERROR message holding the
     * exception text, and so does an error that the rules report on the test data. verify()
     * messages are kept when the test run succeeds.
     */
    protected DroolsActionResult validateKieContainer(String kmodulexml) {
        KieServices ks = KieServices.Factory.get();
        ReleaseId rid = getReleaseId();

        KieContainer kValidateContainer = null;
        KieSession newKieSession = null;
        StatelessKieSession newStatelessSession = null;
        DroolsActionResult result = new DroolsActionResult();
        Map<String, Object> factData = new HashMap<>();
        factData.put(DROOLS_DECISION_MAP_KEY, generateDefaultTestData());
        factData.put(DROOLS_START_TIME_KEY, System.currentTimeMillis());
        factData.put(DROOLS_TIME_OUT_KEY, DROOLS_INIT_TIMEOUT_MS);

        try {
            compileKieContainer(ks, rid, kmodulexml);

            kValidateContainer = ks.newKieContainer(rid, clazzLoader);

            KieBaseModel kieBaseModel = getDefaultKieBaseModel(kValidateContainer);

            KieSessionModel kieSessionModel = getDefaultKieSessionModel(kieBaseModel);

            // Messages from verify() are added first, so they stay in the result even when a later
            // step throws and adds an ERROR message.
            Results validateResults = kValidateContainer.verify();
            List<Message> messages = validateResults.getMessages();
            for (Message internalMsg : messages) {
                result.getMessages().add(buildMessage(internalMsg));
            }

            if (kieSessionModel.getType() == KieSessionModel.KieSessionType.STATEFUL) {
                newKieSession = kValidateContainer.newKieSession();
                // Uses the metadata freshly loaded from the subclass rather than the live field.
                checkTestResult(execute(newKieSession, factData, getMetaData()));
            } else {
                newStatelessSession = kValidateContainer.newStatelessKieSession();
                checkTestResult(execute(newStatelessSession, factData, getMetaData()));
            }
        }catch (CompilationException e){
            Results results = e.getCompileResult();
            for(Message internalMsg : results.getMessages()){
                result.getMessages().add(buildMessage(internalMsg));
            }
            return result;
        }catch (Exception e){
            DroolsActionResult.Message msg = new DroolsActionResult.Message();
            msg.setLevel(DroolsActionResult.Level.ERROR);
            msg.setText(e.getMessage());
            result.getMessages().add(msg);
            return result;
        } finally {
            // The finally block also runs on the early returns in the catch blocks, so the
            // throwaway container and any stateful session are always disposed.
            if (kValidateContainer != null) {
                kValidateContainer.dispose();
            }

            if (newKieSession != null) {
                newKieSession.dispose();
            }
        }

        // Reached only when the test run passed; the result then holds just the verify() messages,
        // and an empty list means no findings.
        return result;
    }

    /**
     * Throws when the rules reported an error, a timeout included, on the test data.
     */
    private void checkTestResult(Map<String, Object> testResult) {
        // The execute overloads always put "" here before the run, so an empty value means the
        // rules reported nothing.
        String exceptionInfo = (String) testResult.get(DROOLS_EXCEPTION_KEY);
        if (!exceptionInfo.isEmpty()) {
            throw new DroolsException("The rules failed on the test data: " + exceptionInfo);
        }
    }

    protected KieBaseModel getDefaultKieBaseModel(KieContainer kieContainer) throws Exception {
        KieBaseModel kieBaseModel;
        // Returns the first base marked default, in the order the container lists them; the
        // generated kmodule marks "kbase" as default.
        for (String kbaseName : kieContainer.getKieBaseNames()) {
            kieBaseModel = kieContainer.getKieBaseModel(kbaseName);
            if (kieBaseModel.isDefault()) {
                return kieBaseModel;
            }
        }

        throw new DroolsException("Could not find the default KieBaseModel");
    }

    protected KieSessionModel getDefaultKieSessionModel(KieBaseModel kieBaseModel) throws Exception {
        // The first session model marked default wins; throws when the default base has none.
        for (Map.Entry<String, KieSessionModel> entry : kieBaseModel.getKieSessionModels().entrySet()) {
            KieSessionModel kieSessionModel = entry.getValue();
            if (kieSessionModel.isDefault()) {
                return kieSessionModel;
            }
        }

        throw new DroolsException("Could not find the default KieSessionModel");
    }

    public ClassLoader getClazzLoader() {
        return clazzLoader;
    }

    public void setClazzLoader(ClassLoader clazzLoader) {
        this.clazzLoader = clazzLoader;
    }

    /**
     * Sets only the session field that matches the default session type; the other keeps its
     * value, which destroyKieSession has already cleared on the create path.
     */
    protected void initKieSession(KieContainer kieContainer) throws Exception {
        long start = System.nanoTime();
        KieBaseModel kieBaseModel = getDefaultKieBaseModel(kieContainer);

        KieSessionModel kieSessionModel = getDefaultKieSessionModel(kieBaseModel);

        if (kieSessionModel.getType() == KieSessionModel.KieSessionType.STATEFUL) {
            kieSession = kieContainer.newKieSession();
            LOG.info("new StatefulKieSession time cost: {} ns", (System.nanoTime() - start));
        } else {
            statelessSession = kieContainer.newStatelessKieSession();
            LOG.info("new StatelessKieSession time cost: {} ns", (System.nanoTime() - start));
        }
    }

    /**
     * With both fields null, the public execute throws InitializeException until a new session is
     * set.
     */
    protected void destroyKieSession() {
        if (kieSession != null) {
            kieSession.dispose();
            kieSession = null;
        }

        if (statelessSession != null) {
            //there is no method named dispose() for statelessSession.
            statelessSession = null;
        }
    }

    /**
     * The field keeps the disposed container; it is only replaced by the next create or swap.
     */
    protected void destroyContainer() {
        if (kieContainer != null) {
            kieContainer.dispose();
        }
    }

    private DroolsActionResult.Message buildMessage(Message internalMsg){
        DroolsActionResult.Message msg = new DroolsActionResult.Message();
        // Maps the KIE level onto the result level by its constant name, so Level.valueOf throws
        // IllegalArgumentException when no constant of that name exists.
        msg.setLevel(DroolsActionResult.Level.valueOf(internalMsg.getLevel().toString()));
        msg.setText(internalMsg.getText());

        //Set the error location.
        msg.setColumn(internalMsg.getColumn());
        msg.setLine(internalMsg.getLine());
        msg.setId(internalMsg.getId());
        msg.setPath(internalMsg.getPath());
        return msg;
    }

    /**
     * Writes a pom for the release id, a kmodule and the subclass resources into an in-memory file
     * system, then builds it. Every build uses the same release id, so newKieContainer(rid)
     * afterwards picks up the module just built.
     */
    private void compileKieContainer(KieServices ks, ReleaseId rid, String kmodulexml) throws Exception {

        KieFileSystem kfs = ks.newKieFileSystem();

        kfs.generateAndWritePomXML(rid);

        if (kmodulexml == null || kmodulexml.isEmpty()) {
            LOG.info("kmodule.xml is empty, set default kie module.");

            // Default module: base "kbase" over package "drools" with equality behaviour and
            // stream event mode, and a default stateless session "ksession" on the realtime clock.
            KieModuleModel kieModuleModel = ks.newKieModuleModel();
            KieBaseModel kieBaseModel = kieModuleModel.newKieBaseModel(DROOLS_DEFAULT_KBASE)
                    .setEqualsBehavior(EqualityBehaviorOption.EQUALITY)
                    .setEventProcessingMode(EventProcessingOption.STREAM)
                    .addPackage(DROOLS_DEFAULT_PACKAGE)
                    .setDefault(true);

            kieBaseModel.newKieSessionModel(DROOLS_DEFAULT_KSESSION)
                    .setDefault(true)
                    .setType(KieSessionModel.KieSessionType.STATELESS)
                    .setClockType(ClockTypeOption.get("realtime"));

            kfs.writeKModuleXML(kieModuleModel.toXML());
        } else {
            kfs.writeKModuleXML(kmodulexml);
        }

        // Each build gets the resources from prepareResources() again, so the subclass decides
        // what is compiled.
        createResources(kfs);

        KieBuilder kb = ks.newKieBuilder(kfs, clazzLoader);

        // Sets a JVM-wide system property that selects the JDK's built-in DOM parser factory,
        // affecting every later DocumentBuilderFactory lookup in the process.
        System.setProperty("javax.xml.parsers.DocumentBuilderFactory", "com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");

        kb.buildAll();

        // Only ERROR messages fail the build; warnings and infos pass.
        if (kb.getResults().hasMessages(Message.Level.ERROR)) {
            throw new CompilationException("Build kie resources error. ", kb.getResults());
        }
    }

    protected void createResources(KieFileSystem kfs) {
        List<Resource> resourceList = prepareResources();

        // Resources are written in list order.
        for (int i = 0; i < resourceList.size(); i++) {
            kfs.write(resourceList.get(i));
        }
    }

    public Map<String, Object> execute(KieSession session, Map<String, Object> param) {
        return execute(session, param, metaData);
    }

    /**
     * Puts the result map and the extender buffer into the caller's fact map, so the rules can
     * write into them. Defaults are an empty element-group map, score 0 and exception "", so a run
     * where no rule fires still returns a complete result.
     */
    public Map<String, Object> execute(KieSession session, Map<String, Object> param, Map<String, Set<Map<String, Object>>> metaData) {
        Map<String, Object> droolsResult = new HashMap<>();
        StringBuffer extender = new StringBuffer();

        droolsResult.put(DROOLS_ELEMENT_GROUPS_KEY, new HashMap<String, Long>());
        droolsResult.put(DROOLS_SCORE_KEY, 0);
        droolsResult.put(DROOLS_EXCEPTION_KEY, "");

        param.put(DROOLS_RESULT_KEY, droolsResult);
        param.put(DROOLS_EXTENDER_KEY, extender);
        // The metadata is handed to the rules as a session global named "metaData".
        session.setGlobal(DROOLS_META_DATA_KEY, metaData);
        session.insert(param);
        session.fireAllRules();

        // The same buffer the rules appended to through the fact map is exposed as the extension.
        droolsResult.put(DROOLS_EXTENSION_KEY, extender);
        return droolsResult;
    }

    public Map<String, Object> execute(StatelessKieSession session, Map<String, Object> param) {
        return execute(session, param, metaData);
    }

    /**
     * Same contract as the stateful overload; the stateless session's execute inserts the map and
     * fires the rules in one call.
     */
    public Map<String, Object> execute(StatelessKieSession session, Map<String, Object> param, Map<String, Set<Map<String, Object>>> metaData) {
        Map<String, Object> droolsResult = new HashMap<>();
        StringBuffer extender = new StringBuffer();

        droolsResult.put(DROOLS_ELEMENT_GROUPS_KEY, new HashMap<String, Long>());
        droolsResult.put(DROOLS_SCORE_KEY, 0);
        droolsResult.put(DROOLS_EXCEPTION_KEY, "");

        param.put(DROOLS_RESULT_KEY, droolsResult);
        param.put(DROOLS_EXTENDER_KEY, extender);
        session.setGlobal(DROOLS_META_DATA_KEY, metaData);
        session.execute(param);

        droolsResult.put(DROOLS_EXTENSION_KEY, extender);
        return droolsResult;
    }

    /**
     * Builds one entry per metadata item, keyed by its lower-cased name with value 0L. For
     * example, groups {g1: [{name: "Amount"}], g2: [{name: "amount"}]} give {amount=0}, because
     * duplicate names collapse into one key. An item without a name throws.
     */
    private Map<String, Object> generateDefaultTestData() {
        Map<String, Object> factData = new HashMap<>();
        if (getMetaData() != null && !getMetaData().isEmpty()) {
            for (Map.Entry<String, Set<Map<String, Object>>> entry : getMetaData().entrySet()) {
                for (Map<String, Object> item : entry.getValue()) {
                    String name = ((String) item.get("name")).toLowerCase(Locale.ROOT);
                    factData.put(name, 0L);
                }
            }
        } else {
            LOG.warn("The metaData is empty.");
        }
        return factData;
    }

    /**
     * Only logs warnings; it never rejects the call. A metadata name "Amount" is looked up as
     * "amount", and a null value or an empty string counts as missing.
     */
    private void checkParaWithMetaData(Map<String, Object> param) {
        String groupName;
        String name;
        if (metaData != null && !metaData.isEmpty()) {
            for (Map.Entry<String, Set<Map<String, Object>>> entry : metaData.entrySet()) {
                groupName = entry.getKey();
                Set<Map<String, Object>> groupValue = entry.getValue();
                for (Map<String, Object> item : groupValue) {
                    name = ((String) item.get("name")).toLowerCase(Locale.ROOT);
                    if (param.get(name) == null || param.get(name).equals("")) {
                        LOG.warn("The value of " + name + " in group " + groupName + " is missing");
                    }
                }
            }
        } else {
            LOG.warn("The metaData is empty.");
        }
    }

    /**
     * The read lock is held for the whole run, so a swap waits for in-flight executions; runs on a
     * stateful session are serialized on it. The timeout is not enforced here; it is passed to the
     * rules, which signal it by setting "exception" to "timeout" (case-insensitive). If both
     * sessions are set, the stateless one is used.
     */
    @Override
    public Map<String, Object> execute(Map<String, Object> param, long timeout) throws Exception {

        try {
            readLock.lock();

            long start = System.nanoTime();
            Map<String, Object> factData = new HashMap<>();
            // The caller's map is nested under decisionMap, not copied, so changes the rules make
            // to it are visible to the caller.
            factData.put(DROOLS_DECISION_MAP_KEY, param);

            factData.put(DROOLS_START_TIME_KEY, System.currentTimeMillis());
            factData.put(DROOLS_TIME_OUT_KEY, timeout);
            checkParaWithMetaData(param);

            Map<String, Object> droolsResult;
            // The read lock is already held, so neither session field can be swapped out during
            // the run.
            if (statelessSession != null) {
                droolsResult = execute(statelessSession, factData);
            } else if (kieSession != null) {
                // A stateful session is not thread-safe, so its callers take turns.
                synchronized (kieSession) {
                    droolsResult = execute(kieSession, factData);
                }
            } else {
                throw new InitializeException("KieSession is not isInitialized!");
            }
            LOG.debug("session execute time cost: {} ns", (System.nanoTime() - start));
            String exceptionInfo = (String) droolsResult.get(DROOLS_EXCEPTION_KEY);
            // The timeout check comes first; any other non-empty text becomes a DroolsException,
            // and an empty text returns the result.
            if (DROOLS_TIMEOUT_STR.equalsIgnoreCase(exceptionInfo)) {
                LOG.error("execute time out! exceptionInfo: {}", exceptionInfo);
                throw new TimeoutException("Time out in executing the Kie stateless session.");
            } else if (!exceptionInfo.isEmpty()) {
                LOG.error("compute return exception! exceptionInfo: {}", exceptionInfo);
                throw new DroolsException("Failed in executing the Kie stateless session.");
            }
            return droolsResult;
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public Map<String, Object> executeWithTask(Map<String, Object> param, long timeout) throws Exception {
        // Non-static inner task, so call() runs this engine's execute with its lock and session.
        SingleDroolsScoreTask task = new SingleDroolsScoreTask(param, timeout);
        Future<Map<String, Object>> future = getExecutorService().submit(task);
        // The timeout bounds the wait from submission, queue time included, and the same value is
        // passed on to the rules. When it elapses, Future.get throws TimeoutException to the
        // caller.
        return future.get(timeout, TimeUnit.MILLISECONDS);
    }

    protected class SingleDroolsScoreTask implements Callable<Map<String, Object>> {
        private Map<String, Object> param;

        private long timeout;

        public SingleDroolsScoreTask(Map<String, Object> param, long timeout) {
            this.param = param;
            this.timeout = timeout;
        }

        @Override
        public Map<String, Object> call() throws Exception {

            return execute(param, timeout);
        }
    }


    @Override
    public void destroy() {

        // Runs once per initialization; the pool is shut down even if it was injected, and nulling
        // it lets getExecutorService create a new one later.
        if (initialized) {
            initialized = false;
            destroyKieSession();
            destroyContainer();

            if (executorService != null) {
                executorService.shutdown();
                executorService = null;
            }
        }
    }

    /**
     * Resources compiled on every build, together with the kmodule.
     */
    protected abstract List<Resource> prepareResources();

    /**
     * Grouped field descriptions; each item needs a String "name" for the test data and the
     * parameter check.
     */
    protected abstract Map<String, Set<Map<String, Object>>> getMetaData();


    /**
     * The repository's default release id, shared by every build of this engine.
     */
    protected ReleaseId getReleaseId() {
        return KieServices.Factory.get().getRepository().getDefaultReleaseId();
    }
}

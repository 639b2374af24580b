/*
 * Contract for a rules engine that is initialized, updated or validated from a container argument
 * and runs parameter maps with a timeout, plus a factory holding one shared instance of each of
 * two implementations loaded by class name.
 */
package com.huawei.fi.rtd.drools.engine;

import com.huawei.fi.rtd.drools.exception.DroolsException;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public interface DroolsEngine {
    void init(String container);
    Map<String, Object> execute(Map<String, Object> param, long timeout) throws Exception;
    Map<String, Object> executeWithTask(Map<String, Object> param, long timeout) throws Exception;
    void setExecutorService(ExecutorService executorService);
    boolean isInitialized();
    void destroy();
    DroolsActionResult update(String container);
    DroolsActionResult validate(String container);

    public static class Factory {
        private static DroolsEngine zipInstance;
        private static DroolsEngine jarInstance;

        static {
            try {
                zipInstance =
                        (DroolsEngine) (Class.forName("com.huawei.fi.rtd.drools.engine.ZipDroolsEngine").newInstance());
            } catch (Exception e) {
                throw new DroolsException("Unable to instance Zip Drools engine", e);
            }

            try {
                jarInstance =
                        (DroolsEngine) (Class.forName("com.huawei.fi.rtd.drools.engine.JarDroolsEngine").newInstance());
            } catch (Exception e) {
                throw new DroolsException("Unable to instance Jar Drools engine", e);
            }
        }

        /**
         * Every caller gets the same instance, so its state is shared across the process.
         */
        public static DroolsEngine getZipInstance() {
            return zipInstance;
        }

        public static DroolsEngine getJarInstance() {
            return jarInstance;
        }
    }
}

/*
 * Builds, updates or validates a Drools knowledge container from the DRL files of a jar. Each
 * public call first runs buildClassLoader, which points a URLClassLoader at the jar, parses the
 * jar's metadata entry as JSON and fills the shared Event with one key per DRL entry. The
 * inherited container method then runs, and releaseResources empties the Event's resource maps
 * afterwards. prepareResources turns the stored keys into class path resources loaded through the
 * new loader, while getMetaData() hands back the parsed metadata, which survives the clearing.
 */
package com.huawei.fi.rtd.drools.engine;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.fi.rtd.drools.engine.DroolsActionResult.Level;
import com.huawei.fi.rtd.drools.engine.DroolsActionResult.Message;
import com.huawei.fi.rtd.drools.engine.EventUtils.Event;
import com.huawei.fi.rtd.drools.exception.DroolsException;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.kie.api.KieServices;
import org.kie.api.io.KieResources;
import org.kie.api.io.Resource;
import org.kie.api.io.ResourceType;

/**
 * Drools engine that loads its DRL resources from a jar through a dedicated class loader.
 *
 */
public class JarDroolsEngine extends AbstractDroolsEngine {

    private static final Logger LOG = LogManager.getLogger(JarDroolsEngine.class);

    /**
     * Per-engine holder of the parsed metadata and the pending DRL and Java sources.
     * buildClassLoader fills it, and its source maps are emptied at the end of every public call.
     */
    private Event event;

    public JarDroolsEngine() {
        super();
        event = new EventUtils().getEvent();
    }

    @Override
    public void init(String jarName) {
        // A second init on an initialized engine does nothing. If the jar or the container fails,
        // the flag stays false, so init can be called again.
        if (!isInitialized()) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Begin to initiate the Jar based Drools Engine.");
            }
            
            // Create kie container
            if (buildClassLoader(jarName) && createKieContainer()) {
                this.setInitialized(true);

                if (LOG.isInfoEnabled()) {
                    LOG.info("Drools Engine has been initialized successfully.");
                }
            }
            
            if (LOG.isDebugEnabled()) {
                LOG.debug("End to initiate the Drools Engine.");
            }
            // Release resources
            releaseResources();
        }
    }

    @Override
    public DroolsActionResult update(String jarName) {
        // An empty message list means success. Each failure adds one ERROR message, either for a
        // jar that cannot be loaded or for a container update that returned false.
        DroolsActionResult res = new DroolsActionResult();

        if (buildClassLoader(jarName)) {
            
            if (!updateKieContainer()) {
                Message msg = new Message();
                msg.setText("Update failed, and roll back to the last version.");
                msg.setLevel(Level.ERROR);
                res.getMessages().add(msg);
            } else if (LOG.isInfoEnabled()) {
                LOG.info("Drools Engine has been updated successfully.");
            }
        } else {
            Message msg = new Message();
            msg.setText("Update failed, no available Jar.");
            msg.setLevel(Level.ERROR);
            res.getMessages().add(msg);
        }
        // Runs on both paths, so DRL keys from this jar are not carried into the next call.
        releaseResources();

        return res;
    }

    @Override
    public DroolsActionResult validate(String jarName) {
        if (LOG.isDebugEnabled()) {
            LOG.debug("Begin to validate the Drools Engine.");
        }
        DroolsActionResult result;
        // validateKieContainer supplies the result when the jar loads. Otherwise a result holding
        // a single ERROR message is built here.
        if (buildClassLoader(jarName)) {
            result = validateKieContainer();
        } else {
            result = new DroolsActionResult();
            Message msg = new Message();
            msg.setText("Validate failed, no available Jar.");
            msg.setLevel(Level.ERROR);
            result.getMessages().add(msg);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("End to validate the Drools Engine.");
        }
        releaseResources();
        return result;
    }

    /**
     * Returns false on a malformed URL, a jar that can't be read or metadata that is not JSON. The
     * parent is this class's loader, so jar classes can resolve engine classes. The jar's metadata
     * and one key per DRL entry, under the default package, are kept for prepareResources.
     */
    private boolean buildClassLoader(String jarName) {
        try {
            URL[] array = new URL[] {new File(jarName).toURI().toURL()};
            // Each call makes a new loader and replaces the previous one through setClazzLoader.
            ClassLoader clazzLoader = new URLClassLoader(array, getClass().getClassLoader());
            setClazzLoader(clazzLoader);
            Map<String, String> entries = IOUtils.readZipResource(new File(jarName));
            // A jar without the metadata entry passes null here, which yields an empty map rather
            // than a failure.
            event.metaData = getMetaData(entries.get(METADATA_PROPERTIES));
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                if (entry.getKey().endsWith(".drl")) {
                    // The key is the default package, a slash and the full entry name: rules/a.drl
                    // becomes DROOLS_DEFAULT_PACKAGE + "/rules/a.drl". The DRL text is stored, but
                    // prepareResources uses only the key.
                    event.drlResources.put(DROOLS_DEFAULT_PACKAGE + "/" + entry.getKey(), entry.getValue());
                }
            }
            return true;
        } catch (MalformedURLException | DroolsException e) {
            LOG.error("load the jar error", e);
            return false;
        }
    }

    @Override
    protected List<Resource> prepareResources() {

        List<Resource> resources = new ArrayList<>();
        KieServices ks = KieServices.Factory.get();
        KieResources kr = ks.getResources();
        Iterator<String> j = this.event.drlResources.keySet().iterator();

        while (j.hasNext()) {
            String key = j.next();
            // Only the part after the last slash is looked up on the jar's loader, so
            // "pkg/rules/a.drl" is found as "a.drl", while the full key stays as the source path.
            // Two DRLs with the same file name in different folders both resolve to that one name.
            Resource drlResource = kr.newClassPathResource(key.substring(key.lastIndexOf("/") + 1), getClazzLoader())
                    .setResourceType(ResourceType.DRL).setSourcePath(key);
            resources.add(drlResource);
        }
        return resources;
    }

    /**
     * Null JSON gives an empty map; unparsable JSON throws DroolsException, which fails the load.
     */
    protected Map<String, Set<Map<String, Object>>> getMetaData(
            String metaData) {
        if (metaData != null) {
            try {
                ObjectMapper objectMapper = new ObjectMapper();
                return objectMapper.readValue(metaData,
                        new TypeReference<Map<String, Set<Map<String, Object>>>>() {
                });
            } catch (Exception e) {
                throw new DroolsException("get metaData failed.", e);
            }
        }
        return new HashMap<>();
    }

    @Override
    protected Map<String, Set<Map<String, Object>>> getMetaData() {
        // With no metadata loaded, a fresh empty map is returned each time and is not stored.
        if (event.metaData == null) {
            return new HashMap<>();
        }
        return event.metaData;
    }

    /**
     * Only the two resource maps are cleared; metaData stays for getMetaData().
     */
    private void releaseResources() {
        if (event != null) {
            event.javaResources.clear();
            event.drlResources.clear();
        }
    }
}

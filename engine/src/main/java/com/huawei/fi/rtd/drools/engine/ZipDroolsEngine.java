/*
 * Builds, updates or validates a Drools knowledge container from a zip. The zip must hold the
 * KMODULE_XML entry, the METADATA_PROPERTIES entry and at least one DRL file, and may also hold
 * Java sources. Each public call runs loadZipResource, which reads the archive through IOUtils and
 * stores the kmodule text, the parsed and name-lowercased metadata and the Java and DRL sources in
 * the shared Event. The call then passes the kmodule text to the inherited container method.
 * prepareResources turns the stored sources into UTF-8 byte-array resources, and releaseResources
 * empties the source maps at the end of every call while keeping the kmodule text and the
 * metadata.
 */
package com.huawei.fi.rtd.drools.engine;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.huawei.fi.rtd.drools.engine.DroolsActionResult.Level;
import com.huawei.fi.rtd.drools.engine.DroolsActionResult.Message;
import com.huawei.fi.rtd.drools.engine.EventUtils.Event;
import com.huawei.fi.rtd.drools.exception.DroolsException;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.kie.api.KieServices;
import org.kie.api.io.KieResources;
import org.kie.api.io.Resource;
import org.kie.api.io.ResourceType;

/**
 * the Rtd Drools engine based on zip resource
 *
 */
public class ZipDroolsEngine extends AbstractDroolsEngine {

    private static final Logger LOG = LogManager.getLogger(ZipDroolsEngine.class);

    /**
     * Per-engine holder of the kmodule text, the metadata and the pending Java and DRL sources. It
     * is shared by every load and every container step of this engine.
     */
    private Event event;

    protected ZipDroolsEngine() {
        super();
        event = new EventUtils().getEvent();
    }

    @Override
    public void init(String initZip) {
        // A second init on an initialized engine does nothing. After a failed load or container
        // build the flag stays false, so init can be retried.
        if (!isInitialized()) {
            LOG.info("Begin to initiate the Drools Engine.");
            
            // Create kie container
            if (loadZipResource(initZip) && createKieContainer(event.kmodulexml)) {
                this.setInitialized(true);
                LOG.info("Drools Engine has been initialized successfully.");
            } else {
                LOG.info("Drools Engine failed to initiate!");
            }
            // Release resources
            releaseResources();
        }
    }

    @Override
    public DroolsActionResult update(String updateZip) {
        // Success leaves the result without messages. A missing or invalid zip and a failed
        // container update each add one ERROR message.
        DroolsActionResult res = new DroolsActionResult();
        LOG.debug("Begin to update the Drools Engine.");
        
        if (loadZipResource(updateZip)) {
            if (!updateKieContainer(event.kmodulexml)) {
                Message msg = new Message();
                msg.setText("Update failed!");
                msg.setLevel(Level.ERROR);
                res.getMessages().add(msg);

                LOG.info("Drools Engine updated failed!");
            } else {
                LOG.info("Drools Engine has been updated successfully.");
            }
        } else {
            Message msg = new Message();
            msg.setText("Update failed because of no available zip resource.");
            msg.setLevel(Level.ERROR);
            res.getMessages().add(msg);

            LOG.info("Drools Engine failed to update because of no available zip.");
        }

        LOG.debug("End to update the Drools Engine.");
        
        // Release resources
        releaseResources();
        return res;
    }

    @Override
    public DroolsActionResult validate(String validateZip) {
        
        LOG.debug("Begin to validate the Drools Engine.");
        
        DroolsActionResult result;
        // validateKieContainer supplies the result, and only whether it holds ERROR messages
        // decides which log line is written.
        if (loadZipResource(validateZip)) {
            result = validateKieContainer(event.kmodulexml);
            if (result.hasMessages(Level.ERROR)) {
                if (LOG.isInfoEnabled()) {
                    LOG.info("Drools Engine has finished validation with errors. {}", result.toString());
                }
            } else {
                LOG.info("Drools Engine has finished the validation successfully.");
            }
        } else {
            result = new DroolsActionResult();
            Message msg = new Message();
            msg.setText("Validate failed, no available zip file.");
            msg.setLevel(Level.ERROR);
            result.getMessages().add(msg);

            LOG.info("Drools Engine failed to validate, because zip resource is unavailable.");
        }

        LOG.debug("End to validate the Drools Engine.");

        // Release resources
        releaseResources();
        return result;
    }

    /**
     * Accepts only an existing regular file whose name ends in lowercase .zip. Every exception
     * from reading, including the missing-entry errors of the File overload, is logged and turned
     * into false.
     */
    protected Boolean loadZipResource(String zipFile) {
        try {
            File toBeValidated = new File(zipFile);
            if (toBeValidated.exists() && toBeValidated.isFile() && toBeValidated.getName().endsWith(".zip")) {
                loadZipResource(toBeValidated);
                return true;
            } else {
                LOG.info("Could not find the zip file: " + zipFile);
                return false;
            }
        } catch (Exception e) {
            LOG.error("Load zip resource error.", e);
            return false;
        }
    }


    /**
     * load resources from zip file
     */
    protected void loadZipResource(File loadZip) throws Exception {
        // Set once any DRL entry is seen; if none is seen, the load fails.
        boolean drlFileExist = false;
        Map<String, String> maps = IOUtils.readZipResource(loadZip);
        // Map keys are full entry names, so KMODULE_XML and METADATA_PROPERTIES match only entries
        // at exactly that path.
        if (maps.containsKey(KMODULE_XML)) {
            // kmodulexml, and metaData below, are assigned before the later checks, so a load that
            // then throws still leaves them replaced.
            this.event.kmodulexml = maps.get(KMODULE_XML);
            if (maps.containsKey(METADATA_PROPERTIES)) {
                this.event.metaData = getMetaData(maps.get(METADATA_PROPERTIES));
                metaDataToLower();//转小写
                for (Entry<String, String> entry : maps.entrySet()) {
                    if (entry.getKey().endsWith(".java")) {
                        String javaPath = EventUtils.getJavaPathFromContent(entry.getValue());
                        // The Java key is the path derived from the class's own content, followed
                        // by the entry name.
                        this.event.javaResources.put(javaPath + entry.getKey(), entry.getValue());
                    }
                    if (entry.getKey().endsWith(".drl")) {
                        // The path comes from the kmodule text alone, so every DRL entry gets the
                        // same prefix in front of its entry name.
                        String kmodulePath = EventUtils.getDrlPathFromKModuleXml(this.event.kmodulexml,
                        DROOLS_DEFAULT_PACKAGE);
                        this.event.drlResources.put(kmodulePath + entry.getKey(),
                                entry.getValue());
                        drlFileExist = true;
                    }
                }
                if (!drlFileExist) {
                    throw new DroolsException("The drl file is not exist!");
                }
            } else {
                throw new DroolsException("rtd_meta_data.properties is not exist!");
            }
        } else {
            throw new DroolsException("kmodule.xml is not exist!");
        }
    }

    /**
     * Lowercases with Locale.ROOT so the result does not depend on the default locale; for
     * example, "UserId" becomes "userid". A name value that is null or not a String throws, and
     * the String overload of loadZipResource turns that into false.
     */
    private void metaDataToLower() {
        for (Entry<String, Set<Map<String, Object>>> entry : this.event.metaData.entrySet()) {
            for (Map<String, Object> item : entry.getValue()) {
                if (item.containsKey("name")) {
                    item.put("name", ((String) item.get("name")).toLowerCase(Locale.ROOT));                
                }           
            }
        }
    }

    @Override
    protected List<Resource> prepareResources() {
        // Java resources go into the list before DRL resources, and both come from the Event maps
        // filled by loadZipResource.
        List<Resource> resources = new ArrayList<>();
        KieServices ks = KieServices.Factory.get();
        KieResources kr = ks.getResources();
        try {
            prepareJavaResources(resources, kr);
            prepareDrlResources(resources, kr);
        } catch(UnsupportedEncodingException e) {
            // UTF-8 is a standard charset on every Java platform, so this wrapping only satisfies
            // the checked exception.
            throw new DroolsException("The drools resource is invalid.", e);
        }

        return resources;
    }

    private void prepareJavaResources(List<Resource> resources, KieResources kr) 
            throws UnsupportedEncodingException {
        Iterator<String> i = this.event.javaResources.keySet().iterator();
        while (i.hasNext()) {
            String key = i.next();
            byte[] bytes = this.event.javaResources.get(key).getBytes("UTF-8");
            Resource javaResource = kr.newByteArrayResource(bytes)
                    .setResourceType(ResourceType.JAVA).setSourcePath(key);
            resources.add(javaResource);
        }
    }

    private void prepareDrlResources(List<Resource> resources, KieResources kr) 
            throws UnsupportedEncodingException {
        Iterator<String> j = this.event.drlResources.keySet().iterator();
        while (j.hasNext()) {
            String key = j.next();
            byte[] bytes = this.event.drlResources.get(key).getBytes("UTF-8");
            Resource drlResource = kr.newByteArrayResource(bytes)
                    .setResourceType(ResourceType.DRL).setSourcePath(key);
            resources.add(drlResource);
        }
    }

    /**
     * Sanitizing first lets near-JSON text parse. Null input gives an empty map; unparsable input
     * throws DroolsException, which fails the load.
     */
    protected Map<String, Set<Map<String, Object>>> getMetaData(String metaData) {
        if (metaData != null) {
            try {
                String jsonData = JsonSanitizer.sanitize(metaData);
                ObjectMapper objectMapper = new ObjectMapper();
                return objectMapper.readValue(jsonData,
                        new TypeReference<Map<String, Set<Map<String, Object>>>>() {});
            } catch (Exception e) {
                throw new DroolsException("get metaData failed.", e);
            }
        }
        return new HashMap<>();
    }

    @Override
    protected Map<String, Set<Map<String, Object>>> getMetaData() {
        // Returns the stored map as is, without the null replacement that JarDroolsEngine applies.
        return this.event.metaData;
    }

    /**
     * Clears only the Java and DRL maps; kmodulexml and metaData are kept for later reads.
     */
    private void releaseResources() {
        if (event != null) {
            event.javaResources.clear();
            event.drlResources.clear();
        }
    }
}

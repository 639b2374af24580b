package com.huawei.fi.rtd.drools.engine;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EventUtils {
    private Event event = new Event();

    public Event getEvent() {
        return event;
    }

    public static class Event {
        public String kmodulexml;
        public Map<String, Set<Map<String, Object>>> metaData;
        public Map<String, String> javaResources = new HashMap<>();
        public Map<String, String> drlResources = new HashMap<>();
    }

    /**
     * Takes the text after the first "package " up to the next ";" and turns dots into slashes.
     * For example, "package com.a.b;" gives "com/a/b/". Throws if no ";" follows.
     */
    public static String getJavaPathFromContent(String content) {
        String tmp = content.substring(content.indexOf("package ") + "package ".length());
        tmp = tmp.substring(0, tmp.indexOf(";"));
        tmp = tmp.replaceAll("\\.", "/");
        tmp = tmp.trim();

        return tmp + "/";
    }

    /**
     * Uses the first packages="..." value with dots turned into slashes, for example "rules.x"
     * gives "rules/x/". Returns defaultPath plus "/" when the XML is null, empty or has no
     * packages attribute.
     */
    public static String getDrlPathFromKModuleXml(String kmodulexml, String defaultPath) {
        String tmp = "";

        if (kmodulexml != null && kmodulexml.contains("packages=\"")) {
            tmp = kmodulexml.substring(kmodulexml.indexOf("packages=\"") + 10);
        }

        if (tmp != null && !tmp.isEmpty()) {
            tmp = tmp.substring(0, tmp.indexOf("\""));
            tmp = tmp.replaceAll("\\.", "/");
            tmp = tmp.trim();
        }

        if (tmp == null || tmp.isEmpty()) {
            return defaultPath + "/";
        }

        return tmp + "/";
    }
}

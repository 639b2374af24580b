package com.huawei.fi.rtd.drools.example;

import com.huawei.fi.rtd.drools.engine.DroolsEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the rule files kept beside it into a zip, initialises the zip engine with it, executes the
 * rules on the name=value pairs given on the command line and prints the result map.
 */
public class DroolsExample {
    public static void main(String[] args) throws Exception {
        Map<String, Object> input = new HashMap<>();
        for (String arg : args.length > 0 ? args : new String[] {"amount=120", "count=3"}) {
            String[] pair = arg.split("=", 2);
            input.put(pair[0], pair[1]);
        }
        DroolsEngine engine = DroolsEngine.Factory.getZipInstance();
        engine.init(zip(readFolder(Paths.get(DroolsExample.class.getResource("/rules").toURI()))).getPath());
        System.out.println(engine.execute(input, 1000));
        engine.destroy();
    }

    public static Map<String, String> readFolder(Path folder) throws IOException {
        Map<String, String> files = new TreeMap<>();
        try (var paths = Files.list(folder)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                files.put(path.getFileName().toString(), Files.readString(path));
            }
        }
        return files;
    }

    /**
     * Writes the named texts into a new temporary zip file.
     */
    public static File zip(Map<String, String> files) throws IOException {
        File zip = File.createTempFile("rules", ".zip");
        zip.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (Map.Entry<String, String> file : files.entrySet()) {
                out.putNextEntry(new ZipEntry(file.getKey()));
                out.write(file.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        return zip;
    }
}

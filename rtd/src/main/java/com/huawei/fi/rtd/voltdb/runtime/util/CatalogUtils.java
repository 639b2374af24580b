/*
 * Supplies the fixed set of RTD system procedures and partition tables: their simple names, fully
 * qualified class names, class file paths, DDL text, and an in-memory jar of the procedure class
 * files. The name, class-name and path sets are immutable and built once during static
 * initialization from the six procedure classes, so every method sees the same values. The jar
 * builder reads the class names from RTD_SYSTEM_PROCEDURE_CLASS_NAMES and loads the class bytes
 * from the system classpath. The DDL strings and maps repeat the same table and procedure names as
 * literals, so a renamed class or table must be changed in each place.
 */
package com.huawei.fi.rtd.voltdb.runtime.util;

import com.huawei.fi.rtd.procedures.$GetCatalogInformation;
import com.huawei.fi.rtd.procedures.$GetRtdProcedures;
import com.huawei.fi.rtd.procedures.$MultiProcStmtRunner;
import com.huawei.fi.rtd.procedures.$SinglePartProcRunner;
import com.huawei.fi.rtd.procedures.$SingleProcStmtRunner;
import com.huawei.fi.rtd.procedures.$SingleStmtRunner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides methods to access the VoltDB catalog.
 *
 */
public class CatalogUtils {
    /**
     * Logger interface.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(CatalogUtils.class);
    /**
     * Buffer size.
     */
    private static final int BUFFER_SIZE = 1024;

    /**
     * Builds a new mutable list on each call, so a caller may change it without affecting others.
     * The six names are in the same order as the statements in getAllSysProcedureDDL.
     */
    public static List<String> getRTDProcedures(){
        List<String> res = new ArrayList<String>();
        res.add("$GetCatalogInformation");
        res.add("$GetRtdProcedures");
        res.add("$MultiProcStmtRunner");
        res.add("$SingleProcStmtRunner");
        res.add("$SingleStmtRunner");
        res.add("$SinglePartProcRunner");
        return res;
    }
    /**
     * Get RTD system table names.
     */
    public static final List<String> RTD_SYSTEM_TABLES = Collections.unmodifiableList(Arrays.asList(
        "TBL_SYS_PART_BIGINT",
        "TBL_SYS_PART_BINARY",
        "TBL_SYS_PART_VARCHAR"
    ));
    /**
     * Get RTD system procedure class names.
     */
    private static final String[] RTD_SYSTEM_PROCEDURE_CLASS_NAME_VALUES = {
        $GetCatalogInformation.class.getName(),
        $GetRtdProcedures.class.getName(),
        $MultiProcStmtRunner.class.getName(),
        $SinglePartProcRunner.class.getName(),
        $SingleProcStmtRunner.class.getName(),
        $SingleStmtRunner.class.getName()
    };
    /**
     * Get RTD system procedure class names.
     */
    public static final Set<String> RTD_SYSTEM_PROCEDURE_CLASS_NAMES =
        Collections.unmodifiableSet(new HashSet<String>(
        Arrays.asList(RTD_SYSTEM_PROCEDURE_CLASS_NAME_VALUES)));
    /**
     * Get RTD system procedure list.
     */
    private static final String[] RTD_SYSTEM_PROCEDURE_VALUES = {
        $GetCatalogInformation.class.getSimpleName(),
        $GetRtdProcedures.class.getSimpleName(),
        $MultiProcStmtRunner.class.getSimpleName(),
        $SinglePartProcRunner.class.getSimpleName(),
        $SingleProcStmtRunner.class.getSimpleName(),
        $SingleStmtRunner.class.getSimpleName()
    };
    /**
     *  Get RTD system procedure set.
     */
    public static final Set<String> RTD_SYSTEM_PROCEDURES =
        Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(RTD_SYSTEM_PROCEDURE_VALUES)));
    /**
     * Get RTD system procedure path.
     */
    private static final String[] RTD_SYSTEM_PROCEDURE_PATH_VALUES = {
        FileUtils.classNameToFilePath($GetCatalogInformation.class.getName()),
        FileUtils.classNameToFilePath($GetRtdProcedures.class.getName()),
        FileUtils.classNameToFilePath($MultiProcStmtRunner.class.getName()),
        FileUtils.classNameToFilePath($SinglePartProcRunner.class.getName()),
        FileUtils.classNameToFilePath($SingleProcStmtRunner.class.getName()),
        FileUtils.classNameToFilePath($SingleStmtRunner.class.getName())
    };
    /**
     * Get RTD system procedure path set.
     */
    public static final Set<String> RTD_SYSTEM_PROCEDURE_PATHS =
        Collections.unmodifiableSet(new HashSet<String>(Arrays.asList(RTD_SYSTEM_PROCEDURE_PATH_VALUES)));
    /**
     * Get RTD system procedure classes.
     * @return RTD system procedure classes jar file stream
     * @throws IOException if the input stream can not be create or read from the input stream
     */
    public static byte[] getRTDSystemProcedureClasses() throws IOException {
        // The streams start as null so the finally block can close whichever of them were actually
        // opened before a failure.
        ByteArrayOutputStream outStream = null;
        JarOutputStream jarOutputStream = null;
        byte[] jarBytes = null;
        try {
            outStream = new ByteArrayOutputStream();
            // The manifest is written by the constructor, ahead of any class entry.
            jarOutputStream = new JarOutputStream(outStream,createManifest());
            // The set is a HashSet, so the order of entries in the jar is not fixed.
            for (String className : RTD_SYSTEM_PROCEDURE_CLASS_NAMES) {
                InputStream inputStream = null;
                try {
                    // Turns a class name into a resource path, for example
                    // "com.huawei.fi.rtd.procedures.$SingleStmtRunner" becomes
                    // "com/huawei/fi/rtd/procedures/$SingleStmtRunner.class".
                    String classFileName = className.replace('.','/') + Constants.JAVA_CLASS_SUFFIX;
                    // Looks the class up only through the system class loader; a class visible
                    // only to another loader yields null here.
                    inputStream = ClassLoader.getSystemResourceAsStream(classFileName);
                    if (inputStream == null) {
                        // This exception is caught by the inner catch below, so a missing class is
                        // logged and the loop continues, leaving that class out of the jar.
                        throw new IOException(
                            "Can not found class file " + className + " from classpath.");
                    }
                    JarEntry jarAdd = new JarEntry(classFileName);
                    // Each entry carries the current time, so two calls produce different bytes
                    // even for the same classes.
                    jarAdd.setTime(System.currentTimeMillis());
                    jarOutputStream.putNextEntry(jarAdd);
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int len = -1;
                    // Copies in chunks of up to BUFFER_SIZE (1024) bytes until read returns -1 at
                    // end of stream.
                    while ((len = inputStream.read(buffer)) != -1) {
                        jarOutputStream.write(buffer,0,len);
                    }
                    jarOutputStream.closeEntry();
                } catch (IOException e) {
                    // Only the message is logged; a failure for one class does not stop the others
                    // from being added.
                    LOGGER.error(e.getMessage());
                } finally {
                    FileUtils.closeQuietly(inputStream);
                }
            }
            // finish writes the archive's closing directory; the bytes must be taken after this,
            // or the jar would be incomplete.
            jarOutputStream.finish();
            jarOutputStream.flush();
            // Set only when every step above succeeds; an IOException in the outer block is logged
            // and the method returns null instead of throwing.
            jarBytes = outStream.toByteArray();
        } catch (IOException e) {
            LOGGER.error(e.getMessage());
        } finally {
            FileUtils.closeQuietly(jarOutputStream);
            FileUtils.closeQuietly(outStream);
        }

        return jarBytes;
    }
    /**
     * Create manifest file.
     * @return manifest file
     */
    private static Manifest createManifest() {
        // The manifest holds nothing but the version attribute, set to "1.0".
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        return manifest;
    }

    /**
     * Returns the shared unmodifiable list, so any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getRTDSystemTables(){
        return RTD_SYSTEM_TABLES;
    }

    /**
     * Each of the three tables has a single NOT NULL column C1 and is partitioned on it. The
     * statements are joined into one string, separated only by semicolons.
     */
    public static String getAllSysTableDDL(){
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE TABLE TBL_SYS_PART_BIGINT (C1 BIGINT NOT NULL);");
        sb.append("PARTITION TABLE TBL_SYS_PART_BIGINT ON COLUMN C1;");

        sb.append("CREATE TABLE TBL_SYS_PART_BINARY (C1 VARBINARY NOT NULL);");
        sb.append("PARTITION TABLE TBL_SYS_PART_BINARY ON COLUMN C1;");

        sb.append("CREATE TABLE TBL_SYS_PART_VARCHAR (C1 VARCHAR NOT NULL);");
        sb.append("PARTITION TABLE TBL_SYS_PART_VARCHAR ON COLUMN C1;");
        return sb.toString();
    }

    /**
     * Two procedures are partitioned on the BIGINT table and four on the VARBINARY table; none
     * uses the VARCHAR table. The class names here are literals and must match the procedure
     * classes.
     */
    public static String getAllSysProcedureDDL(){
        StringBuilder sb = new StringBuilder();
        sb.append("CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BIGINT COLUMN C1 from class com.huawei.fi.rtd.procedures.$GetCatalogInformation;");
        sb.append("CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BIGINT COLUMN C1 from class com.huawei.fi.rtd.procedures.$GetRtdProcedures;");
        sb.append("CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$MultiProcStmtRunner;");
        sb.append("CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$SingleProcStmtRunner;");
        sb.append("CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$SingleStmtRunner;");
        sb.append("CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$SinglePartProcRunner;");
        return sb.toString();
    }

    /**
     * Keyed by table name, each value is that table's two statements, identical to the matching
     * part of getAllSysTableDDL. A new map is built on each call.
     */
    public static Map<String,String> getAllSysTableDDLMap(){
        Map<String,String> map = new HashMap<String,String>();
        map.put("TBL_SYS_PART_BIGINT", "CREATE TABLE TBL_SYS_PART_BIGINT (C1 BIGINT NOT NULL);PARTITION TABLE TBL_SYS_PART_BIGINT ON COLUMN C1;");
        map.put("TBL_SYS_PART_BINARY", "CREATE TABLE TBL_SYS_PART_BINARY (C1 VARBINARY NOT NULL);PARTITION TABLE TBL_SYS_PART_BINARY ON COLUMN C1;");
        map.put("TBL_SYS_PART_VARCHAR", "CREATE TABLE TBL_SYS_PART_VARCHAR (C1 VARCHAR NOT NULL);PARTITION TABLE TBL_SYS_PART_VARCHAR ON COLUMN C1;");
        return map;
    }

    /**
     * Keyed by the procedure's simple name, matching the entries of RTD_SYSTEM_PROCEDURES, with
     * the same statement text as getAllSysProcedureDDL. A new map is built on each call.
     */
    public static Map<String,String> getAllSysProcedureDDLMap(){
        Map<String,String> map = new HashMap<String,String>();
        map.put("$GetCatalogInformation", "CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BIGINT COLUMN C1 from class com.huawei.fi.rtd.procedures.$GetCatalogInformation;");
        map.put("$GetRtdProcedures", "CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BIGINT COLUMN C1 from class com.huawei.fi.rtd.procedures.$GetRtdProcedures;");
        map.put("$MultiProcStmtRunner", "CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$MultiProcStmtRunner;");
        map.put("$SingleProcStmtRunner", "CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$SingleProcStmtRunner;");
        map.put("$SingleStmtRunner", "CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$SingleStmtRunner;");
        map.put("$SinglePartProcRunner", "CREATE PROCEDURE PARTITION ON TABLE TBL_SYS_PART_BINARY COLUMN C1 from class com.huawei.fi.rtd.procedures.$SinglePartProcRunner;");
        return map;
     }
}

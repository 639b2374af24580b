/*
 * Lists the procedure classes in the current catalog jar for a caller that keeps its own copy:
 * each RTD procedure class and its inner classes get a row with name, version, whether the catalog
 * declares it, and bytecode only when the caller's version is older. A second table returns the
 * catalog generation ID, which the caller can send back as base-16 text to get two empty tables
 * while the catalog is unchanged. Classes are loaded through the jar's own loader, and each
 * class's static metadata field is read by reflection to get its version. Any failure aborts the
 * call with a VoltAbortException.
 */
package com.huawei.fi.rtd.procedures;

import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.util.CatalogUtils;
import com.huawei.fi.rtd.voltdb.runtime.util.Constants;
import com.huawei.fi.rtd.voltdb.runtime.util.FileUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.voltdb.CatalogContext;
import org.voltdb.VoltDB;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;
import org.voltdb.VoltTable.ColumnInfo;
import org.voltdb.VoltType;
import org.voltdb.catalog.Procedure;
import org.voltdb.utils.InMemoryJarfile;

public class $GetRtdProcedures extends VoltProcedure {

    /**
     * Column positions in the procedure table, counted from 0 in PROCEDURE_INFO order.
     */
    public static final int NAME_INDEX = 0;
    public static final int CLASS_INDEX = NAME_INDEX + 1;
    public static final int VERSION_INDEX = CLASS_INDEX + 1;
    public static final int STATUS_INDEX = VERSION_INDEX + 1;

    private static final ColumnInfo[] PROCEDURE_INFO =
            {
                    new ColumnInfo("NAME", VoltType.STRING),    // Uses class name as procedure name.
                    new ColumnInfo("CLASS", VoltType.VARBINARY),
                    new ColumnInfo("VERSION", VoltType.BIGINT),
                    new ColumnInfo("STATUS", VoltType.TINYINT),
            };

    private static final ColumnInfo[] CATALOG_INFO =
            {
                    new ColumnInfo("UNIQUE_ID", VoltType.BIGINT), // A unique ID for this catalog version
            };

    private static final VoltTable EMPTY_PROCEDURE = new VoltTable(PROCEDURE_INFO);
    private static final VoltTable EMPTY_CATALOG = new VoltTable(CATALOG_INFO);
    /**
     * Row-less tables shared by every unchanged-catalog reply, in the same order as a full result.
     */
    private static final VoltTable[] EMPTY_RESULT =
            {
                    EMPTY_PROCEDURE,
                    EMPTY_CATALOG
            };

    public VoltTable[] run(final long version, final String catalogUniqueId, final String nameFilter) {
        try {
            CatalogContext catalogContext = VoltDB.instance().getCatalogContext();
            // Parsed as base-16; a null ID always gets the full listing.
            Long oldUniqueId = (catalogUniqueId != null ? Long.valueOf(catalogUniqueId, 16) : null);
            if (oldUniqueId != null && oldUniqueId.longValue() == catalogContext.m_genId) {
                return EMPTY_RESULT;
            }

            InMemoryJarfile jarFile = catalogContext.getCatalogJar();
            InMemoryJarfile.JarLoader jarLoader = jarFile.getLoader();

            // Class names of the Java procedures the catalog declares, looked up per class to fill
            // STATUS.
            Set<String> createdProcedures = getCreatedProcedures(catalogContext);

            VoltTable classTable = new VoltTable(PROCEDURE_INFO);
            // Enumerates all procedures defined in catalog jar file.
            for (Map.Entry<String, byte[]> entry : jarFile.entrySet()) {
                String fileName = entry.getKey();
                // The name filter is a regular expression matched against the whole jar entry
                // path, not the class name, and a null filter lets every procedure path through.
                if (!fileName.endsWith(Constants.JAVA_CLASS_SUFFIX) ||                    // Not class
                        !fileName.startsWith(RtdProcedure.PROC_PATH_PREFIX) ||  // Not procedure
                        CatalogUtils.RTD_SYSTEM_PROCEDURE_PATHS.contains(fileName) ||   // System procedure
                        (nameFilter != null && !fileName.matches(nameFilter))) {        // No name match
                    continue;
                }

                String className = FileUtils.filePathToClassName(fileName);
                // Initialization is requested so the class's static fields, including its
                // metadata, are set up before reflection reads them; the jar loader resolves
                // classes from the catalog jar.
                Class<?> clazz = Class.forName(className, true, jarLoader);

                // Is a RTD procedure
                if (RtdProcedure.class.isAssignableFrom(clazz)) {
                    // STATUS is 1 when the catalog declares this class as a Java procedure and 0
                    // when the class is only present in the jar.
                    byte isCreated = (byte) (createdProcedures.contains(className) ? 1 : 0);
                    Field procedureMetaField = getProcedureMetaField(clazz);
                    // The metadata field is static, so get takes null as the instance.
                    ProcedureMetadata procedureMetadata = (ProcedureMetadata) procedureMetaField.get(null);
                    long procedureVersion = procedureMetadata.getVersion();
                    // Bytecode is sent only for versions newer than the caller's: with a caller
                    // version of 5, a procedure at 7 comes with its class bytes, and one at 5 or 4
                    // with a null CLASS column.
                    if (version < procedureVersion) {
                        // Adds procedure
                        classTable.addRow(className, entry.getValue(), procedureVersion, isCreated);
                        // Inner classes get their own rows with the outer class's version and
                        // status; each name has its dots replaced by the platform file separator
                        // and the class suffix appended to find its jar entry.
                        for (String innerClsName : jarLoader.getInnerClassesForClass(className)) {
                            classTable.addRow(innerClsName,
                                    jarFile.get(innerClsName.replace('.', File.separatorChar).concat(Constants.JAVA_CLASS_SUFFIX)),
                                    procedureVersion,
                                    isCreated);
                        }
                    } else {
                        // The names are still listed, so the caller learns which classes exist and
                        // their versions without receiving bytes.
                        classTable.addRow(className, null, procedureVersion, isCreated);
                        for (String innerClsName : jarLoader.getInnerClassesForClass(className)) {
                            classTable.addRow(innerClsName, null, procedureVersion, isCreated);
                        }
                    }
                }
            }

            VoltTable catalogTable = new VoltTable(CATALOG_INFO);
            catalogTable.addRow(catalogContext.m_genId);
            return new VoltTable[]
                    {
                            classTable,
                            catalogTable
                    };

        } catch (Exception e) {
            throw new VoltAbortException("Failed to get procedure information from VoltDB. Reason: " + e);
        }
    }

    /**
     * Collects the class names of catalog procedures that have Java code and skips the rest; the
     * set is presized to the full procedure count.
     */
    private Set<String> getCreatedProcedures(CatalogContext catalogContext) {
        Set<String> createdProcedures = new HashSet<>(catalogContext.procedures.size());
        for (Procedure proc : catalogContext.procedures) {
            // Skip all non-Java procedures.
            if (!proc.getHasjava()) {
                continue;
            }
            createdProcedures.add(proc.getClassname());
        }
        return createdProcedures;
    }

    /**
     * Finds the metadata field declared directly on the class, not an inherited one, and opens it
     * for reading inside doPrivileged so an installed security manager checks this code's
     * permissions rather than its callers'. A class without the field throws NoSuchFieldException,
     * which run turns into an abort.
     */
    private Field getProcedureMetaField(Class<?> clazz) throws NoSuchFieldException {
        Field procedureMetaField = clazz.getDeclaredField(RtdProcedure.PROC_META_FIELD_NAME);
        AccessController.doPrivileged((PrivilegedAction<Object>) () -> {
            procedureMetaField.setAccessible(true);
            return null;
        });
        return procedureMetaField;
    }
}

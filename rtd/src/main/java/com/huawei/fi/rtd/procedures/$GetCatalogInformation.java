/*
 * Returns the current VoltDB catalog to a caller as four tables: a summary row, the catalog jar
 * bytes split into segments of at most one mebibyte, the class names of Java-backed procedures,
 * and the generated DDL. A caller that passes the base-16 form of the catalog generation ID it
 * already holds, and still matches, gets the same four table shapes with no rows instead. Any
 * failure, including a malformed ID string, is turned into a VoltAbortException.
 */
package com.huawei.fi.rtd.procedures;

import org.voltdb.CatalogContext;
import org.voltdb.VoltDB;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;
import org.voltdb.VoltTable.ColumnInfo;
import org.voltdb.VoltType;
import org.voltdb.catalog.Procedure;
import org.voltdb.utils.CatalogUtil;
import org.voltdb.utils.InMemoryJarfile;

public class $GetCatalogInformation extends VoltProcedure {
    /**
     * Column positions in the summary table, counted from 0 in the order CATALOG_TABLE declares
     * them, so they run 0 to 3.
     */
    public static final int UNIQUE_ID_INDEX = 0;
    public static final int VERSION_INDEX = UNIQUE_ID_INDEX + 1;
    public static final int CATALOG_HASH_INDEX = VERSION_INDEX + 1;
    public static final int CATALOG_SIZE_INDEX = CATALOG_HASH_INDEX + 1;

    private static final ColumnInfo[] CATALOG_TABLE =
            {
                    new ColumnInfo("UNIQUE_ID", VoltType.BIGINT), // A unique ID for this catalog version
                    new ColumnInfo("VERSION", VoltType.INTEGER),
                    new ColumnInfo("CATALOG_HASH", VoltType.VARBINARY),
                    new ColumnInfo("CATALOG_SIZE", VoltType.INTEGER)
            };

    private static final ColumnInfo[] CATALOG_BYTES_TABLE =
            {
                    new ColumnInfo("SEG", VoltType.VARBINARY), // Catalog bytes segment
            };

    private static final ColumnInfo[] DECLARED_PROCEDURE_TABLE =
            {
                    new ColumnInfo("NAME", VoltType.STRING)     // The name of the procedure
            };

    private static final ColumnInfo[] CATALOG_DDL_TABLE =
            {
                    new ColumnInfo("DDL", VoltType.STRING),     // The ddl of the currently deployed catalog
            };

    private static final VoltTable EMPTY_CATALOG = new VoltTable(CATALOG_TABLE);
    private static final VoltTable EMPTY_CATALOG_BYTES_TABLE = new VoltTable(CATALOG_BYTES_TABLE);
    private static final VoltTable EMPTY_PROCEDURE = new VoltTable(DECLARED_PROCEDURE_TABLE);
    private static final VoltTable EMPTY_CATALOG_DDL_TABLE = new VoltTable(CATALOG_DDL_TABLE);
    /**
     * Shared row-less tables in the same order and layout as a full result, so the
     * unchanged-catalog reply has the same shape as a real one.
     */
    private static final VoltTable[] EMPTY_RESULT =
            {
                    EMPTY_CATALOG,
                    EMPTY_CATALOG_BYTES_TABLE,
                    EMPTY_PROCEDURE,
                    EMPTY_CATALOG_DDL_TABLE
            };

    public VoltTable[] run(long partitionKey, String catalogUniqueId) {
        try {
            CatalogContext catalogContext = VoltDB.instance().getCatalogContext();
            // The ID arrives as base-16 text, so "1f" means 31; a null ID skips the comparison and
            // always yields the full catalog.
            Long oldUniqueId = (catalogUniqueId != null ? Long.valueOf(catalogUniqueId, 16) : null);
            if (oldUniqueId != null && oldUniqueId.longValue() == catalogContext.m_genId) {
                return EMPTY_RESULT;
            }

            VoltTable catalogTable = new VoltTable(CATALOG_TABLE);
            VoltTable catalogBytesTable = new VoltTable(CATALOG_BYTES_TABLE);
            VoltTable procedureTable = new VoltTable(DECLARED_PROCEDURE_TABLE);
            VoltTable catalogDDLTable = new VoltTable(CATALOG_DDL_TABLE);

            byte[] catalogBytes = catalogContext.getCatalogJarBytes();
            InMemoryJarfile catalogJar = catalogContext.getCatalogJar();
            // The DDL is regenerated from the catalog jar and returned as a single row.
            String ddl = CatalogUtil.getAutoGenDDLFromJar(catalogJar);
            catalogDDLTable.addRow(ddl);
            // CATALOG_SIZE holds the whole jar length in bytes, not the segment count, so segments
            // joined in row order can be checked against it.
            catalogTable.addRow(catalogContext.m_genId,
                    catalogContext.catalogVersion,
                    catalogContext.getCatalogHash(),
                    catalogBytes.length);

            // Jars up to and including this size go out in one row; larger ones are split so no
            // row carries more than this many bytes.
            int CATALOG_SEG_SIZE = 1024 * 1024;
            if (catalogBytes.length > CATALOG_SEG_SIZE) {
                int offset = 0;
                int remaining = catalogBytes.length;
                byte[] seg = new byte[CATALOG_SEG_SIZE];
                // Trace for a 2,621,440-byte jar: two full segments leave 524,288 bytes, which the
                // tail step adds as a third row; for exactly 2,097,152 bytes the loop runs once
                // and the tail is a full 1,048,576-byte segment.
                while (remaining > CATALOG_SEG_SIZE) {
                    System.arraycopy(catalogBytes, offset, seg, 0, CATALOG_SEG_SIZE);
                    catalogBytesTable.addRow(seg);
                    offset += CATALOG_SEG_SIZE;
                    remaining -= CATALOG_SEG_SIZE;
                }
                if (remaining > 0) {
                    // The last segment gets its own array sized to what is left, so that row
                    // carries no padding.
                    seg = new byte[remaining];
                    System.arraycopy(catalogBytes, offset, seg, 0, remaining);
                    catalogBytesTable.addRow(seg);
                }
            } else {
                catalogBytesTable.addRow(catalogBytes);
            }

            // Only procedures backed by Java classes are listed, one row per procedure holding the
            // class name the catalog records.
            for (Procedure proc : catalogContext.procedures) {
                // Skip all non-Java procedures.
                if (!proc.getHasjava()) {
                    continue;
                }
                procedureTable.addRow(proc.getClassname());
            }

            return new VoltTable[] {
                    catalogTable,
                    catalogBytesTable,
                    procedureTable,
                    catalogDDLTable
            };
        } catch (Exception e) {
            throw new VoltAbortException("Failed to get catalog information from VoltDB. Reason: " + e);
        }
    }
}

/*
 * Tests three runtime helpers on inputs built in place. InMemoryFileSet keeps the procedure
 * classes from jar bytes or from a class-file map and defines them in its own loader.
 * VoltdbUtils.checkAndAssign copies VoltTable rows into an array or a list. LikeExpression.like
 * matches SQL LIKE patterns on char arrays.
 */
package com.huawei.fi.rtd.voltdb.runtime.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.fi.rtd.procedures.ScoreAccount;
import com.huawei.fi.rtd.voltdb.runtime.example.RtdExample;
import com.huawei.fi.rtd.voltdb.runtime.functions.LikeExpression;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;
import org.voltdb.VoltProcedure.VoltAbortException;
import org.voltdb.VoltTable;
import org.voltdb.VoltTable.ColumnInfo;
import org.voltdb.VoltType;

class RuntimeUtilsTest {
    /**
     * Accepts a name that starts with either procedure prefix; each file set below is given it to
     * pick the class files it keeps and accepts.
     */
    private static final Predicate<String> PROCEDURES = name -> name.startsWith(RtdProcedure.PROC_PATH_PREFIX)
            || name.startsWith(RtdProcedure.PROC_NAME_PREFIX);

    @Test
    void fileSetHoldsAndDefinesTheProceduresOfAJar() throws Exception {
        byte[] jar = RtdExample.jar(ScoreAccount.class, RtdExample.class);
        InMemoryFileSet fileSet = new InMemoryFileSet(jar, getClass().getClassLoader(), PROCEDURES);
        // Of the two classes packed into the jar, only ScoreAccount passes the predicate, so the
        // map holds exactly one name.
        assertEquals(Set.of(ScoreAccount.class.getName()), fileSet.getClassFiles().keySet());

        Class<?> loaded = Class.forName(ScoreAccount.class.getName(), true, fileSet.getClassLoader());
        // Loading through the set's loader yields a second Class object defined by that loader,
        // while RtdExample, which the set does not keep, resolves to the parent's Class.
        assertNotSame(ScoreAccount.class, loaded);
        assertSame(fileSet.getClassLoader(), loaded.getClassLoader());
        assertTrue(RtdProcedure.class.isAssignableFrom(loaded));
        assertSame(RtdExample.class, fileSet.getClassLoader().loadClass(RtdExample.class.getName()));

        InMemoryFileSet copy = new InMemoryFileSet(getClass().getClassLoader(), PROCEDURES);
        // A set built without jar bytes defines the classes from the first set's map in its own
        // loader.
        copy.putClassFiles(fileSet.getClassFiles());
        assertSame(copy.getClassLoader(),
                Class.forName(ScoreAccount.class.getName(), true, copy.getClassLoader()).getClassLoader());
        // Each call passes at least one name the predicate refuses and expects
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> copy.putClassFile(RtdExample.class.getName(), new byte[] {1}));
        assertThrows(IllegalArgumentException.class,
                () -> copy.putClassFiles(Map.of(RtdProcedure.PROC_NAME_PREFIX + "Gone", new byte[0], "x.Y", new byte[0])));
    }

    /**
     * Builds a two-column table whose row i holds ID i and NAME "n" + i, for i from 1 to rows; 0
     * gives an empty table.
     */
    private static VoltTable table(int rows) {
        VoltTable table = new VoltTable(new ColumnInfo("ID", VoltType.BIGINT), new ColumnInfo("NAME", VoltType.STRING));
        for (long i = 1; i <= rows; i++) {
            table.addRow(i, "n" + i);
        }
        return table;
    }

    @Test
    void checkAndAssignTakesExactlyOneRowIntoValues() {
        Object[] values = new Object[2];
        VoltdbUtils.checkAndAssign(table(1), values);
        assertArrayEquals(new Object[] {1L, "n1"}, values);
        // The array form needs exactly one row and an array as long as the column count, so zero
        // rows, three rows or three slots for two columns all abort.
        assertThrows(VoltAbortException.class, () -> VoltdbUtils.checkAndAssign(table(0), new Object[2]));
        assertThrows(VoltAbortException.class, () -> VoltdbUtils.checkAndAssign(table(3), new Object[2]));
        assertThrows(VoltAbortException.class, () -> VoltdbUtils.checkAndAssign(table(1), new Object[3]));

        VoltTable nulls = new VoltTable(new ColumnInfo("ID", VoltType.BIGINT), new ColumnInfo("NAME", VoltType.STRING));
        nulls.addRow(null, null);
        VoltdbUtils.checkAndAssign(nulls, values);
        // A null BIGINT comes back as Long.MIN_VALUE, VoltDB's null marker for that type, while a
        // null string stays null.
        assertArrayEquals(new Object[] {Long.MIN_VALUE, null}, values);
    }

    @Test
    void checkAndAssignTakesEveryRowIntoAList() {
        List<Object[]> rows = new ArrayList<>();
        // The list form accepts an empty table and appends one array per row, so only the
        // three-row table adds entries.
        VoltdbUtils.checkAndAssign(table(0), rows);
        assertTrue(rows.isEmpty());
        VoltdbUtils.checkAndAssign(table(3), rows);
        assertEquals(3, rows.size());
        assertArrayEquals(new Object[] {3L, "n3"}, rows.get(2));
    }

    @Test
    void likeMatchesSqlWildcards() {
        // Percent matches any run of characters, including none, underscore matches exactly one,
        // and the whole value must be covered: "abcd" fails "a%c" on its trailing d.
        assertTrue(like("abbbc", "a%c"));
        assertTrue(like("aab", "%ab"));
        assertTrue(like("abc", "a_c"));
        assertTrue(like("", "%"));
        assertTrue(like("50%", "50%"));
        assertFalse(like("abbc", "a_c"));
        assertFalse(like("abcd", "a%c"));
        assertFalse(like("ab", "abc"));
    }

    private static boolean like(String value, String pattern) {
        return LikeExpression.like(value.toCharArray(), pattern.toCharArray());
    }
}

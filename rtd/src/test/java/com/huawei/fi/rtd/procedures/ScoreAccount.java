/*
 * Runs one account lookup as a VoltDB procedure that also implements RtdProcedure. run stamps the
 * start time, clears the flags, takes its timeout from the context and registers with the
 * context's timeout monitor. It then passes its arguments to call and wraps the returned pair with
 * assembleResult. call waits delay_ms, selects the account through the QueryExecutor and returns
 * the name with balance + amount * 2. The volatile flags are shared with the monitor thread: that
 * thread reads isCompleted and sets isTimeout, which checkTimeout turns into an exception.
 */
package com.huawei.fi.rtd.procedures;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.engine.ProcedureExecutor;
import com.huawei.fi.rtd.voltdb.runtime.functions.SqlFuncs;
import com.huawei.fi.rtd.voltdb.runtime.procedure.PartitionKind;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureExecutionException;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.procedure.StatementMetadata;
import com.huawei.fi.rtd.voltdb.runtime.sql.QueryExecutor;

import java.math.BigDecimal;

import org.voltdb.SQLStmt;
import org.voltdb.VoltProcedure;
import org.voltdb.VoltTable;
import org.voltdb.VoltTable.ColumnInfo;
import org.voltdb.VoltType;

/**
 * A sample RTD procedure, written the way the PL/SQL compiler generates one from
 * <pre>
 * PROCEDURE ScoreAccount(id BIGINT, amount BIGINT, delay_ms BIGINT) IS
 *   v_name VARCHAR; v_balance DECIMAL;
 * BEGIN
 *   SELECT NAME, BALANCE INTO v_name, v_balance FROM ACCOUNT WHERE ID = id;
 *   RETURN v_name, v_balance + amount * 2;
 * END;
 * </pre>
 * It waits delay_ms before its query, so that a test can make it outlive its timeout.
 */
public class ScoreAccount extends VoltProcedure implements RtdProcedure {
    /**
     * The single ? is bound to the id, which is the first argument of call.
     */
    public static final SQLStmt SELECT_ACCOUNT = new SQLStmt("SELECT NAME, BALANCE FROM ACCOUNT WHERE ID = ?;");

    /**
     * The three parameter columns follow run's arguments in order: id, amount and delay_ms.
     */
    public static final ProcedureMetadata _PMF = new ProcedureMetadata(
            "ScoreAccount",
            1L,
            PartitionKind.SINGLE,
            0,
            new ColumnInfo[] {
                new ColumnInfo("ID", VoltType.BIGINT),
                new ColumnInfo("AMOUNT", VoltType.BIGINT),
                new ColumnInfo("DELAY_MS", VoltType.BIGINT)
            },
            false);

    static {
        // Runs when the class loads. The statement is registered under the same name as its field,
        // with its one BIGINT parameter.
        _PMF.addStatementMetadata("SELECT_ACCOUNT", SELECT_ACCOUNT, new StatementMetadata(
                "ScoreAccount", "SELECT_ACCOUNT", SELECT_ACCOUNT, 0,
                new ColumnInfo[] {new ColumnInfo("ID", VoltType.BIGINT)}));
    }

    /**
     * All three fields are set outside run: $context and $qe by init, and $executor through
     * setProcedureExecutor.
     */
    private RtdContext $context;
    private QueryExecutor $qe;
    private ProcedureExecutor $executor;

    private long $startTimeNanos;
    /**
     * Stays -1 until run reads the timeout from the context.
     */
    private long $timeoutNanos = -1L;
    /**
     * Volatile because the monitor thread reads $isCompleted and writes $isTimeout while run is
     * executing on another thread.
     */
    private volatile boolean $isCompleted = false;
    private volatile boolean $isTimeout = false;

    /**
     * Binds to RtdContext.DEFAULT.
     */
    public ScoreAccount() {
        init(RtdContext.DEFAULT);
    }

    public ScoreAccount(RtdContext context) {
        init(context);
    }

    /**
     * The time and flags are reset before register. A flag left true from an earlier run would
     * make the monitor drop or abort this run at once.
     */
    public VoltTable[] run(long id, long amount, long delayMs) {
        $startTimeNanos = System.nanoTime();
        $isCompleted = false;
        $isTimeout = false;
        $timeoutNanos = $context.getTimeoutNanos(this);
        $context.getProcedureTimeoutMonitor().register(this);
        try {
            return assembleResult(call(this, id, amount, delayMs));
        } finally {
            // Set even when call throws, so the monitor removes the procedure on its next check.
            $isCompleted = true;
        }
    }

    @Override
    public Object[] call(RtdProcedure caller, Object... args) {
        // Casting to Number accepts any boxed numeric type; ScorePair passes 0L here. A delay of 0
        // or less skips the wait.
        long delayMs = ((Number) args[2]).longValue();
        if (delayMs > 0) {
            try {
                Thread.sleep(delayMs);
            } catch (InterruptedException e) {
                // An interrupted wait ends the call as a ProcedureExecutionException.
                throw new ProcedureExecutionException(e);
            }
        }
        Object[] account = new Object[2];
        $qe.select(caller, SELECT_ACCOUNT, new Object[] {args[0]}, account);
        // For example, a balance of 50.00 and an amount of 3 give 50.00 + 3 * 2 = 56.00.
        BigDecimal score = SqlFuncs.plus((BigDecimal) account[1], SqlFuncs.multiply(((Number) args[1]).longValue(), 2L));
        return new Object[] {account[0], score};
    }

    @Override
    public VoltTable[] assembleResult(Object... result) {
        // The result must be the pair [name, score], matching these two columns. The table always
        // holds exactly one row.
        VoltTable table = new VoltTable(new ColumnInfo("NAME", VoltType.STRING), new ColumnInfo("SCORE", VoltType.DECIMAL));
        table.addRow(result);
        return new VoltTable[] {table};
    }

    @Override
    public ProcedureExecutor getProcedureExecutor() {
        return $executor;
    }

    @Override
    public void setProcedureExecutor(ProcedureExecutor executor) {
        $executor = executor;
    }

    @Override
    public ProcedureMetadata getProcedureMetadata() {
        return _PMF;
    }

    @Override
    public RtdContext getRtdContext() {
        return $context;
    }

    @Override
    public long getStartTimeNanos() {
        return $startTimeNanos;
    }

    @Override
    public long getTimeoutNanos() {
        return $timeoutNanos;
    }

    @Override
    public void setTimeoutNanos(long timeoutNanos) {
        $timeoutNanos = timeoutNanos;
    }

    /**
     * The flag is set only by the timeout monitor, so code that polls here aborts once the
     * procedure outlives its timeout.
     */
    @Override
    public void checkTimeout() {
        if ($isTimeout) {
            throw new ProcedureExecutionException("Procedure execution times out: " + getClass().getName());
        }
    }

    @Override
    public void setTimeout(boolean timeout) {
        $isTimeout = timeout;
    }

    @Override
    public VoltProcedure getVoltProcedure() {
        return this;
    }

    @Override
    public boolean isCompleted() {
        return $isCompleted;
    }

    /**
     * Each call of init creates a new QueryExecutor from the context's factory, replacing the
     * previous one.
     */
    @Override
    public void init(RtdContext context) {
        $context = context;
        $qe = context.getQueryExecutorFactory().createQueryExecutor();
    }
}

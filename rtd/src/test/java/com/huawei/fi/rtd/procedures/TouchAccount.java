package com.huawei.fi.rtd.procedures;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.procedure.PartitionKind;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.procedure.StatementMetadata;

import java.math.BigDecimal;

import org.voltdb.SQLStmt;
import org.voltdb.VoltTable;
import org.voltdb.VoltTable.ColumnInfo;
import org.voltdb.VoltType;

/**
 * A sample RTD procedure that changes data, generated from
 * <pre>
 * PROCEDURE TouchAccount(id BIGINT, amount BIGINT, delay_ms BIGINT) IS
 * BEGIN
 *   UPDATE ACCOUNT SET NAME = NAME WHERE ID = id;
 *   RETURN CASE WHEN SQL%FOUND THEN 'found' ELSE 'not found' END, amount;
 * END;
 * </pre>
 * It shares the generated members of ScoreAccount.
 */
public class TouchAccount extends ScoreAccount {
    public static final SQLStmt TOUCH_ACCOUNT = new SQLStmt("UPDATE ACCOUNT SET NAME = NAME WHERE ID = ?;");

    public static final ProcedureMetadata _PMF = new ProcedureMetadata("TouchAccount", 3L, PartitionKind.SINGLE, 0,
            ScoreAccount._PMF.getProcedureParameters(), false);

    static {
        _PMF.addStatementMetadata("TOUCH_ACCOUNT", TOUCH_ACCOUNT, new StatementMetadata(
                "TouchAccount", "TOUCH_ACCOUNT", TOUCH_ACCOUNT, 0,
                new ColumnInfo[] {new ColumnInfo("ID", VoltType.BIGINT)}));
    }

    public TouchAccount() {
        super();
    }

    public TouchAccount(RtdContext context) {
        super(context);
    }

    @Override
    public VoltTable[] run(long id, long amount, long delayMs) {
        return super.run(id, amount, delayMs);
    }

    @Override
    public Object[] call(RtdProcedure caller, Object... args) {
        boolean found = getRtdContext().getQueryExecutorFactory().createQueryExecutor()
                .perform(caller, TOUCH_ACCOUNT, new Object[] {args[0]});
        return new Object[] {found ? "found" : "not found", new BigDecimal(((Number) args[1]).longValue())};
    }

    @Override
    public ProcedureMetadata getProcedureMetadata() {
        return _PMF;
    }
}

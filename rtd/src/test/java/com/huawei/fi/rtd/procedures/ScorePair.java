package com.huawei.fi.rtd.procedures;

import com.huawei.fi.rtd.voltdb.runtime.config.RtdContext;
import com.huawei.fi.rtd.voltdb.runtime.functions.SqlFuncs;
import com.huawei.fi.rtd.voltdb.runtime.functions.SqlStringFuncs;
import com.huawei.fi.rtd.voltdb.runtime.procedure.PartitionKind;
import com.huawei.fi.rtd.voltdb.runtime.procedure.ProcedureMetadata;
import com.huawei.fi.rtd.voltdb.runtime.procedure.RtdProcedure;
import com.huawei.fi.rtd.voltdb.runtime.sql.QueryExecutor;

import java.math.BigDecimal;

import org.voltdb.VoltTable;

/**
 * A sample RTD procedure that calls another, generated from
 * <pre>
 * PROCEDURE ScorePair(first_id BIGINT, second_id BIGINT, amount BIGINT) IS
 * BEGIN
 *   ScoreAccount(first_id, amount, 0) INTO v_name1, v_score1;
 *   ScoreAccount(second_id, amount, 0) INTO v_name2, v_score2;
 *   RETURN CONCAT(v_name1, v_name2), v_score1 + v_score2;
 * END;
 * </pre>
 * It is not partitioned, so a PL/SQL engine runs it in its own JVM, and sends each call of the
 * partitioned ScoreAccount to VoltDB. It shares the generated members of ScoreAccount.
 */
public class ScorePair extends ScoreAccount {
    public static final ProcedureMetadata _PMF = new ProcedureMetadata("ScorePair", 2L, PartitionKind.MULTIPLE);

    public ScorePair(RtdContext context) {
        super(context);
    }

    @Override
    public VoltTable[] run(long firstId, long secondId, long amount) {
        return super.run(firstId, secondId, amount);
    }

    @Override
    public Object[] call(RtdProcedure caller, Object... args) {
        QueryExecutor qe = getRtdContext().getQueryExecutorFactory().createQueryExecutor();
        Object[] first = new Object[2];
        Object[] second = new Object[2];
        qe.call(caller, new ScoreAccount(getRtdContext()), new Object[] {args[0], args[2], 0L}, first);
        qe.call(caller, new ScoreAccount(getRtdContext()), new Object[] {args[1], args[2], 0L}, second);
        return new Object[] {
            SqlStringFuncs.concat((String) first[0], (String) second[0]),
            SqlFuncs.plus((BigDecimal) first[1], (BigDecimal) second[1])
        };
    }

    @Override
    public ProcedureMetadata getProcedureMetadata() {
        return _PMF;
    }
}

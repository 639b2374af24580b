// Helper that score.drl calls; it is shipped in the zip beside the rules.
package rules;

import java.util.Map;

public class ScoreHelper {
    /**
     * Twice the amount plus ten per item; a missing value counts as 0.
     */
    public static double score(Map<String, Object> input) {
        return 2 * value(input, "amount") + 10 * value(input, "count");
    }

    private static double value(Map<String, Object> input, String name) {
        Object value = input.get(name);
        return value == null ? 0 : Double.parseDouble(value.toString());
    }
}

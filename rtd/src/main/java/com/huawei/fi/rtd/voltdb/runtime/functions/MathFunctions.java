package com.huawei.fi.rtd.voltdb.runtime.functions;

/**
 * This class implements a rtd dataPath function.
 */
public final strictfp class MathFunctions {
    private MathFunctions() {
    }

    /**
     * Calculate the cosine of an angle
     **/
    @VoltFuncAnnotation(voltName = "cos", keyword = Keyword.NONE)
    public static Double cos(Double b) {
        // A null Double maps to null. The primitive overload does the computation.
        return ((b != null) ? cos(b.doubleValue()) : null);
    }

    /**
     * Calculate the cosine of an angle; -1.7E308 marks a null double and is passed through.
     **/
    private static double cos(double d) {
        // The equality test is exact. Only this value skips checkDouble; nearby values are
        // computed.
        if (d == -1.7E308) {
            return d;
        }
        return UtilityFunctions.checkDouble(Math.cos(d), "result", "COS");
    }

    /**
     * Calculate the cotangent of an angle
     **/
    @VoltFuncAnnotation(voltName = "cot", keyword = Keyword.NONE)
    public static Double cot(Double b) {
        return ((b != null) ? cot(b.doubleValue()) : null);
    }

    /**
     * Calculate the cotangent of an angle
     **/
    private static double cot(double d) {
        // Same marker pass-through as in cos.
        if (d == -1.7E308) {
            return d;
        }
        // At d = 0, 1 / Math.tan(d) is positive infinity. That value goes to checkDouble like any
        // other result.
        return UtilityFunctions.checkDouble((1 / Math.tan(d)), "result", "COT");
    }

    /**
     * Calculate the cosecant of an angle
     **/
    @VoltFuncAnnotation(voltName = "csc", keyword = Keyword.NONE)
    public static Double csc(Double b) {
        return ((b != null) ? csc(b.doubleValue()) : null);
    }

    /**
     * Calculate the cosecant of an angle
     **/
    private static double csc(double d) {
        // Same marker pass-through as in cos.
        if (d == -1.7E308) {
            return d;
        }
        // At d = 0, Math.sin is exactly 0.0, so the division gives positive infinity before
        // checkDouble.
        return UtilityFunctions.checkDouble((1 / Math.sin(d)), "result", "CSC");
    }

    /**
     * Calculate the secant of an angle
     **/
    @VoltFuncAnnotation(voltName = "sec", keyword = Keyword.NONE)
    public static Double sec(Double b) {
        return ((b != null) ? sec(b.doubleValue()) : null);
    }

    /**
     * Calculate the secant of an angle
     **/
    private static double sec(double d) {
        // Same marker pass-through as in cos.
        if (d == -1.7E308) {
            return d;
        }
        // Math.cos(Math.PI / 2) is about 6.1E-17, not 0. This gives a finite result of about
        // 1.6E16 instead of infinity.
        return UtilityFunctions.checkDouble((1 / Math.cos(d)), "result", "SEC");
    }

    /**
     * Calculate the sine of an angle
     **/
    @VoltFuncAnnotation(voltName = "sin", keyword = Keyword.NONE)
    public static Double sin(Double b) {
        return ((b != null) ? sin(b.doubleValue()) : null);
    }

    /**
     * Calculate the sine of an angle
     **/
    private static double sin(double d) {
        if (d == -1.7E308) {
            return d;
        }
        return  UtilityFunctions.checkDouble(Math.sin(d), "result", "SIN");
    }

    /**
     * Calculate the tangent of an angle
     **/
    @VoltFuncAnnotation(voltName = "tan", keyword = Keyword.NONE)
    public static Double tan(Double b) {
        return ((b != null) ? tan(b.doubleValue()) : null);
    }

    /**
     * Calculate the tangent of an angle
     **/
    private static double tan(double d) {
        // Same marker pass-through as in cos.
        if (d == -1.7E308) {
            return d;
        }
        return UtilityFunctions.checkDouble(Math.tan(d), "result", "TAN");
    }
}

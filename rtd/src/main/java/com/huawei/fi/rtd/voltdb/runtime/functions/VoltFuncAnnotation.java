package com.huawei.fi.rtd.voltdb.runtime.functions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a function of this library to the SQL function it implements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface VoltFuncAnnotation {
    /**
     * The SQL name of the function.
     */
    String voltName();

    /**
     * The keyword argument that selects this overload, such as the date part of extract.
     */
    Keyword keyword();
}

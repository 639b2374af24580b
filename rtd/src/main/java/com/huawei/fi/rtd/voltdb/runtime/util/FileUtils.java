package com.huawei.fi.rtd.voltdb.runtime.util;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * Class names and their class file paths, with the separator of RtdProcedure.PROC_PATH_PREFIX.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /**
     * For example, a.b.C gives a/b/C.class.
     */
    public static String classNameToFilePath(String className) {
        return className.replace('.', File.separatorChar) + Constants.JAVA_CLASS_SUFFIX;
    }

    /**
     * For example, a/b/C.class gives a.b.C.
     */
    public static String filePathToClassName(String filePath) {
        String path = filePath.endsWith(Constants.JAVA_CLASS_SUFFIX)
                ? filePath.substring(0, filePath.length() - Constants.JAVA_CLASS_SUFFIX.length())
                : filePath;
        return path.replace(File.separatorChar, '.');
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // closing is best effort
            }
        }
    }
}

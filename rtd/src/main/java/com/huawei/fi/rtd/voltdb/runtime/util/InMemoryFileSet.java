package com.huawei.fi.rtd.voltdb.runtime.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarInputStream;

/**
 * The procedure classes of a catalog jar, held in memory by class name, with a class loader that
 * defines them from these bytes.
 */
public class InMemoryFileSet {
    private final Map<String, byte[]> classFiles = new ConcurrentHashMap<>();
    private final Predicate<String> filter;
    private final ClassLoader classLoader;

    /**
     * Starts empty.
     *
     * @param parent the loader of every class this set does not hold
     * @param filter accepts the class names this set may hold
     */
    public InMemoryFileSet(ClassLoader parent, Predicate<String> filter) {
        this.filter = filter;
        this.classLoader = new FileSetClassLoader(parent);
    }

    /**
     * Holds the class entries of the jar whose paths pass the filter.
     */
    public InMemoryFileSet(byte[] jarBytes, ClassLoader parent, Predicate<String> filter) throws IOException {
        this(parent, filter);
        try (JarInputStream jar = new JarInputStream(new ByteArrayInputStream(jarBytes))) {
            for (JarEntry entry = jar.getNextJarEntry(); entry != null; entry = jar.getNextJarEntry()) {
                if (!entry.isDirectory() && filter.test(entry.getName())) {
                    classFiles.put(FileUtils.filePathToClassName(entry.getName()), jar.readAllBytes());
                }
            }
        }
    }

    /**
     * @throws IllegalArgumentException if the filter rejects the name or there are no bytes
     */
    public void putClassFile(String className, byte[] classBytes) {
        if (classBytes == null || !filter.test(className)) {
            throw new IllegalArgumentException("Class file not accepted: " + className);
        }
        classFiles.put(className, classBytes);
    }

    public void putClassFiles(Map<String, byte[]> files) {
        files.forEach(this::putClassFile);
    }

    public Map<String, byte[]> getClassFiles() {
        return Collections.unmodifiableMap(classFiles);
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /**
     * Defines the held classes itself, so that a newer catalog wins over a copy its parent has.
     */
    private class FileSetClassLoader extends ClassLoader {
        FileSetClassLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            byte[] bytes = classFiles.get(name);
            if (bytes == null) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> clazz = findLoadedClass(name);
                if (clazz == null) {
                    clazz = defineClass(name, bytes, 0, bytes.length);
                }
                if (resolve) {
                    resolveClass(clazz);
                }
                return clazz;
            }
        }
    }
}

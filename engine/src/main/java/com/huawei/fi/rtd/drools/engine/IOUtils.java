/*
 * Reads every file of a zip archive into memory as text, keyed by entry name, and finds readable
 * .zip files in a folder. readZipResource opens the archive twice: a ZipInputStream walks the
 * entries in order, and a ZipFile reads each entry's content by name. Before an entry is decoded,
 * zipBombCheck drains it from the stream to cap its uncompressed size. The decoded text of all
 * entries is then capped again in total, and the number of non-directory entries is capped at
 * MAX_FILE_COUNT.
 */
package com.huawei.fi.rtd.drools.engine;

import com.huawei.fi.rtd.drools.exception.DroolsException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The Drools Zip Resource related IO operations.
 *
 */
public class IOUtils {

    private static final Logger LOG = LogManager.getLogger(IOUtils.class);

    // 需要解压的文件总数目不能超过500个.
    private static final long MAX_FILE_COUNT = 500;

    /**
     * zip is limited to 50MB.
     */
    private static final long MAX_TOTAL_FILE_SIZE = 50 * 1024 * 1024;

    /**
     * Counts the uncompressed bytes of the current entry in 10 KB reads and throws DroolsException
     * once the count passes 50 * 1024 * 1024 = 52,428,800 bytes. The counter is local, so this cap
     * holds per entry. The entry is fully consumed from the stream, which is why its content is
     * read afterwards through ZipFile.
     */
    private static void zipBombCheck(ZipInputStream zin) {
        byte[] buf = new byte[10 * 1024];
        long totalFileSize = 0;
        int length;
        try {
            while ((length = zin.read(buf)) != -1) {
                totalFileSize += length;
                if (totalFileSize > MAX_TOTAL_FILE_SIZE) {
                    LOG.error("The size({}) of the decompressed file is greater than {},"
                        + "please check.", totalFileSize, MAX_TOTAL_FILE_SIZE);
                    throw new DroolsException("Zip Bomb! File size is too large. ...");
                }
            }
        } catch (IOException e) {
            // An IOException ends the check with only a log entry, and the caller goes on to read
            // the entry.
            LOG.error("Check the zip bomb met an IOException:{}", e.getMessage());
        }
    }

    /**
     * Returns a map from entry name to decoded text, and an archive that holds only folders gives
     * an empty map. Any failure, including the limits below, surfaces as a DroolsException that
     * wraps the cause.
     */
    public static Map<String, String> readZipResource(File zip) {
        Map<String, String> map = new HashMap<String, String>();

        // Both handles read the same file: the stream supplies the entries in archive order, and
        // the ZipFile opens each one by name.
        try (ZipFile zipFile = new ZipFile(zip);
            InputStream in = new BufferedInputStream(new FileInputStream(zip));
            ZipInputStream zin = new ZipInputStream(in)) {
            if (LOG.isDebugEnabled()) {
                LOG.debug("Reading zip resource: " + zip.getName());
            }
            readZipResourceEachEntry(zin, zipFile, map);
        } catch (Exception e) {
            throw new DroolsException("Read resource failed.", e);
        }

        return map;
    }

    private static void readZipResourceEachEntry(ZipInputStream zin, ZipFile zipFile,
        Map<String, String> map) throws IOException {
        // fileCount and totalFileSize span the whole archive, unlike the per-entry counter in
        // zipBombCheck.
        ZipEntry zipEntry;
        // 解压缩文件的总个数.
        long fileCount = 0;
        // 解压缩文件的总大小.
        long totalFileSize = 0;
        while ((zipEntry = zin.getNextEntry()) != null) {
            // 跳过文件夹
            if (zipEntry.isDirectory()) {
                continue;
            }
            // Zip Bomb Check
            zipBombCheck(zin);
            // Counting happens after the size check, so in an archive with 501 files the 501st
            // entry is drained by zipBombCheck before the count rejects it.
            fileCount++;
            if (fileCount > MAX_FILE_COUNT) {
                LOG.error("The ZIP package contains files's number is larger than"
                    + " the max number of {}. Reading zip resource:{}", MAX_FILE_COUNT,
                    zipFile.getName());
                throw new DroolsException(
                    "The number of ZIP package contains files is larger than the max number of " + MAX_FILE_COUNT + ".");
            }

            StringBuffer sb = new StringBuffer();
            try(InputStreamReader reader = new InputStreamReader(
                zipFile.getInputStream(zipEntry));
                BufferedReader bufferedReader = new BufferedReader(reader)) {
                // The reader uses the platform default charset, and the size limit counts each
                // line's bytes in that same charset, leaving out line terminators. For example,
                // three lines of 10 bytes add 30.
                String encoding = reader.getEncoding();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Zip Bomb Check
                    // Count read file size
                    totalFileSize += line.getBytes(encoding).length;

                    if (totalFileSize > MAX_TOTAL_FILE_SIZE) {
                        LOG.error("The ZIP package size is bigger than the"
                            + " maximum allowable size of 50MB. Reading zip resource:{}",
                            zipFile.getName());
                        throw new DroolsException(
                            "The ZIP package size is bigger than the maximum allowable size of 50MB.");
                    }
                    // Every line, including the last, ends with System.lineSeparator(). CRLF and
                    // LF input therefore come out the same, and a file without a final newline
                    // gains one.
                    sb.append(line).append(System.lineSeparator());
                }
                // A repeated entry name overwrites the earlier text.
                map.put(zipEntry.getName(), sb.toString());
            }
        }
    }

    /**
     * Returns an empty array when the path is missing or is not a folder. Otherwise it returns
     * only the readable regular files whose name ends in lowercase .zip, so a.ZIP is skipped, and
     * subfolders are not searched.
     */
    public static File[] findZipResources(String path) {
        File zipFolder = new File(path);

        if (zipFolder.exists() && zipFolder.isDirectory()) {
            return zipFolder.listFiles(new FileFilter() {

                @Override
                public boolean accept(File file) {
                    if (file.isFile() && file.canRead() && file.getName().endsWith(".zip")) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        } else {
            return new File[0];
        }
    }
}

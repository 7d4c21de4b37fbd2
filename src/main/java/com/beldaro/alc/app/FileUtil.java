/*
 * Copies a file's bytes to another file in 8192-byte chunks, so the whole file is never held in
 * memory.
 */
package com.beldaro.alc.app;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Copies the bytes of srcFile to destFile, replacing destFile if it exists.
     */
    public static void copy(File srcFile, File destFile) throws IOException {
        InputStream in = new FileInputStream(srcFile);
        // The nested try blocks close the input even if opening the output throws, and they close
        // the output before the input.
        try {
            OutputStream out = new FileOutputStream(destFile);
            try {
                byte[] buf = new byte[8192];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

}

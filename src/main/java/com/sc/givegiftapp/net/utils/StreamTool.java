/*
 * Drains a stream into a byte array in 1024-byte chunks.
 */
package com.sc.givegiftapp.net.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a stream to its end and closes it.
 */
public class StreamTool {

    public static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            // In finally, so the stream is closed even when a read throws.
            in.close();
        }
        return out.toByteArray();
    }
}

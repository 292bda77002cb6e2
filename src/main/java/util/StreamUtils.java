/*
 * Copies an input stream into memory in 4096-byte chunks and decodes the whole content as UTF-8.
 * The finally block closes the stream even when a read throws, and the entire content is held in
 * memory before decoding.
 */
package util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {

    /**
     * Reads the stream to its end and returns it as UTF-8 text. The stream is closed afterwards.
     */
    public static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }
}

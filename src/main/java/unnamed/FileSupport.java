/*
 * Static helpers over files and streams: deleting a file or directory tree, writing text in a
 * given charset, and reading a whole file as UTF-8.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class FileSupport {
    private FileSupport() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static void writeText(OutputStream out, String text, Charset charset) throws IOException {
        // Writes the encoded bytes only; the stream is neither flushed nor closed here.
        out.write(text.getBytes(charset));
    }

    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }
}

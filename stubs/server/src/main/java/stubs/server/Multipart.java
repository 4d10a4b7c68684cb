// Part of the API stand-in (stubs/server), not the real server: reads the profile image upload.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Reads a file part of a multipart/form-data body (the boundary is taken from the body itself). */
final class Multipart {

    /** A file part: its content type and bytes. */
    record Part(String contentType, byte[] content) {
    }

    private Multipart() {
    }

    /** The named part, or null when the body has no such part. */
    static Part filePart(byte[] body, String name) {
        // ISO-8859-1 maps each byte to one char, so positions in the text are positions in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String delimiter = "\r\n" + text.substring(0, lineEnd);
        int partStart = lineEnd + 2;
        while (partStart < text.length()) {
            int headersEnd = text.indexOf("\r\n\r\n", partStart);
            int partEnd = text.indexOf(delimiter, partStart);
            if (headersEnd < 0 || partEnd < 0) {
                return null;
            }
            String headers = text.substring(partStart, headersEnd);
            if (headers.contains("name=\"" + name + "\"")) {
                String contentType = "application/octet-stream";
                for (String header : headers.split("\r\n")) {
                    if (header.toLowerCase(Locale.ROOT).startsWith("content-type:")) {
                        contentType = header.substring(13).trim();
                    }
                }
                byte[] content = new byte[partEnd - headersEnd - 4];
                System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                return new Part(contentType, content);
            }
            partStart = partEnd + delimiter.length() + 2;
        }
        return null;
    }
}

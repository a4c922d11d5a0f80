// Stands in for the app's HTTP backend (taoyi): reads a multipart/form-data body (file/up/file) into its parts.
package com.lorrevel.stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class Multipart {
    private Multipart() {}

    static List<Req.Part> parse(byte[] body, String boundary) {
        List<Req.Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersFrom = start + delimiter.length + 2; // past the CRLF after the delimiter
            int next = indexOf(body, delimiter, headersFrom);
            if (next < 0 || headersFrom > body.length) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersFrom);
            String headers = new String(body, headersFrom, headersEnd - headersFrom, StandardCharsets.UTF_8);
            String name = "", type = "application/octet-stream";
            for (String h : headers.split("\r\n")) {
                String lower = h.toLowerCase();
                if (lower.startsWith("content-type:")) type = h.substring(13).trim();
                int n = lower.indexOf(" name=\"");
                if (lower.startsWith("content-disposition:") && n > 0) name = h.substring(n + 7, h.indexOf('"', n + 7));
            }
            parts.add(new Req.Part(name, type, Arrays.copyOfRange(body, headersEnd + 4, next - 2)));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}

/*
 * Part of the backend stand-in (see BackendServer): the blob store behind AppApiHelper's two-step
 * upload. files/uploadUrl hands out a one-use upload URL; the multipart POST to it keeps the file
 * (in memory) and answers its FileCS, whose thumbnail URL (or /serve?blob-key=) serves the file back.
 */
package com.cyteza.stubs.backend;

import static com.cyteza.stubs.backend.CoreRoutes.APP;
import static com.cyteza.stubs.backend.CoreRoutes.envelope;

import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class FileRoutes {
    private FileRoutes() {
    }

    static void register(BackendServer s) {
        Set<String> open = new HashSet<>();
        Map<String, Response> blobs = new HashMap<>();
        s.route("GET", APP + "files/uploadUrl", req -> {
            String key = "u" + (open.size() + blobs.size() + 1);
            open.add(key);
            return envelope(200, new JsonPrimitive(s.url() + "upload/" + key));
        });
        s.route("POST", "/upload/{key}", req -> {
            String key = req.param("key");
            if (!open.remove(key)) return envelope(404, null);
            String type = req.headers.containsKey("Content-type") ? req.headers.get("Content-type").get(0) : "";
            int mark = type.indexOf("boundary=");
            byte[] body = req.body;
            String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
            String contentType = "application/octet-stream";
            if (mark >= 0) {
                // The one part: its headers end at the first blank line, its bytes at the closing boundary.
                String boundary = "\r\n--" + type.substring(mark + 9).replace("\"", "");
                int start = text.indexOf("\r\n\r\n") + 4;
                int ct = text.toLowerCase().indexOf("content-type:");
                if (ct >= 0 && ct < start) contentType = text.substring(ct + 13, text.indexOf("\r\n", ct)).trim();
                body = java.util.Arrays.copyOfRange(body, start, text.indexOf(boundary, start));
            }
            blobs.put(key, new Response(200, contentType, body));
            JsonObject file = new JsonObject();
            file.addProperty("blobName", key);
            file.addProperty("thumbnail", s.url() + "blobs/" + key);
            return envelope(200, file);
        });
        s.route("GET", "/blobs/{key}", req -> blobs.getOrDefault(req.param("key"), envelope(404, null)));
        s.route("GET", "/serve", req -> blobs.getOrDefault(req.param("blob-key"), envelope(404, null)));
    }
}

/*
 * Part of the backend stand-in (see BackendServer): the blob store the app's upload service uses
 * (PropertyUploadService through Utl_HttpClient). GET blob/androidserveurl answers an upload URL as
 * text; a multipart POST there (file, fileType, propertyId, position) keeps the file, links it to the
 * property as a multimedia record and answers its blobKey (serving URL) and thumbnail; blob/serve/{id}
 * gives the file back.
 */
package com.cyteza.stubs.backend;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class ServiceRoutes {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private ServiceRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store();
        server.route("GET", "/blob/androidserveurl", r ->
                new Response(200, "text/plain; charset=UTF-8", (server.url() + "blob/upload").getBytes(StandardCharsets.UTF_8)));
        server.route("POST", "/blob/upload", r -> {
            Map<String, String> parts = parts(r);
            if (!parts.containsKey("file") || parts.get("propertyId") == null) {
                return Response.json(400, BackendServer.error(400, "Falta el archivo o la propiedad"));
            }
            JsonObject blob = new JsonObject();
            blob.addProperty("name", parts.get("file.name"));
            blob.addProperty("data", Base64.getEncoder().encodeToString(parts.get("file").getBytes(StandardCharsets.ISO_8859_1)));
            String url = server.url() + "blob/serve/" + store.insert("blobs", blob).get("id").getAsLong();
            JsonObject multimedia = new JsonObject();
            multimedia.addProperty("idProperty", parts.get("propertyId"));
            multimedia.addProperty("fileType", Integer.parseInt(parts.get("fileType")));
            multimedia.addProperty("position", Integer.parseInt(parts.get("position")));
            multimedia.addProperty("url", url);
            multimedia.addProperty("thumbnail", url + "?size=256");
            store.insert("multimedia", multimedia);
            JsonObject answer = new JsonObject();
            answer.addProperty("blobKey", url);
            answer.addProperty("thumbnail", url + "?size=256");
            return Response.json(200, answer);
        });
        server.route("GET", "/blob/serve/{id}", r -> {
            JsonObject blob = store.byId("blobs", Long.parseLong(r.param("id")));
            return blob == null ? Response.json(404, BackendServer.error(404, "Archivo no encontrado"))
                    : new Response(200, "application/octet-stream", Base64.getDecoder().decode(blob.get("data").getAsString()));
        });
    }

    /** The fields of a multipart/form-data body (bytes kept as ISO-8859-1 text); a file's name under "field.name". */
    private static Map<String, String> parts(Request r) {
        Map<String, String> parts = new LinkedHashMap<>();
        String type = String.valueOf(r.headers.get("Content-Type"));
        String boundary = "--" + type.replaceAll(".*boundary=([^;\\]]+).*", "$1");
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            Matcher m = NAME.matcher(end < 0 ? "" : part.substring(0, end));
            if (m.find()) {
                parts.put(m.group(1), part.substring(end + 4, part.length() - 2));
                if (m.group(2) != null) {
                    parts.put(m.group(1) + ".name", m.group(2));
                }
            }
        }
        return parts;
    }
}

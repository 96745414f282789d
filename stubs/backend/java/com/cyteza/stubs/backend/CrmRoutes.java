/*
 * Part of the backend stand-in (see BackendServer): the CRM routes of AppApiHelper (clients of an office,
 * clients linked to a property, notes, a client's properties, leads and lead counts per property).
 * Links between clients and properties live in "clientProperties" {clientId, propertyId, officeId};
 * "leads" hold {propertyId, type, date, uName, ...} (VIEWS leads also a "brand"); properties come from "properties".
 * Lists are paged: cursor is the offset the page starts at, nextPageToken the next one (null on the last).
 */
package com.cyteza.stubs.backend;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.cyteza.stubs.backend.CoreRoutes.APP;
import static com.cyteza.stubs.backend.CoreRoutes.envelope;

final class CrmRoutes {
    private static final int DEFAULT_LIMIT = 25;

    private CrmRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        // "type" of the client lists is the page size the app asks for (100).
        s.route("GET", APP + "offices/{officeId}/clients", r -> {
            long officeId = id(r, "officeId");
            List<JsonObject> clients = store.find("clients", c -> num(c, "officeId") == officeId);
            clients.sort(Comparator.comparing(c -> c.get("name").getAsString().toLowerCase()));
            return page(r, limit(r), clients);
        });
        s.route("GET", APP + "properties/{id}/clients", r -> {
            long propertyId = id(r, "id");
            List<JsonObject> clients = new ArrayList<>();
            for (JsonObject link : store.find("clientProperties", l -> num(l, "propertyId") == propertyId)) {
                JsonObject client = store.byId("clients", num(link, "clientId"));
                if (client == null) continue;
                client = client.deepCopy();
                client.add("note", note(store, num(client, "id"), propertyId, num(link, "officeId")));
                clients.add(client);
            }
            return page(r, limit(r), clients);
        });
        s.route("GET", APP + "offices/{officeId}/leads", r -> {
            long officeId = id(r, "officeId");
            List<JsonObject> infos = new ArrayList<>();
            for (JsonObject p : store.find("properties", p -> num(p, "officeId") == officeId)) {
                List<JsonObject> leads = store.find("leads", l -> num(l, "propertyId") == num(p, "id"));
                if (leads.isEmpty()) continue;
                JsonObject info = leadInfo(store, p);
                info.add("propertyLite", lite(p, "id", "type", "offering", "status", "price", "currency", "address", "features"));
                info.add("pType", p.get("type"));
                info.add("pOffering", p.get("offering"));
                infos.add(info);
            }
            return page(r, limit(r), infos);
        });
        s.route("GET", APP + "clients/{id}/properties", r -> {
            List<JsonObject> properties = new ArrayList<>();
            for (JsonObject link : store.find("clientProperties", l -> num(l, "clientId") == id(r, "id"))) {
                JsonObject p = store.byId("properties", num(link, "propertyId"));
                if (p == null) continue;
                JsonObject crm = lite(p, "type", "offering", "price", "currency", "address");
                crm.add("propertyId", p.get("id"));
                properties.add(crm);
            }
            return page(r, DEFAULT_LIMIT, properties);
        });
        s.route("GET", APP + "properties/{id}/leads", r -> {
            List<JsonObject> leads = store.find("leads", l -> num(l, "propertyId") == id(r, "id") && str(l, "type").equals(r.param("type")));
            leads.sort(Comparator.comparingLong((JsonObject l) -> num(l, "date")).reversed());
            return page(r, DEFAULT_LIMIT, leads);
        });
        s.route("POST", APP + "clients", r -> {
            JsonObject client = r.json().getAsJsonObject();
            String email = str(client, "email");
            boolean taken = store.first("clients", c -> num(c, "officeId") == num(client, "officeId") && str(c, "email").equalsIgnoreCase(email)) != null;
            if (num(client, "officeId") < 0 || taken) return envelope(taken ? 470 : 400, null);
            client.remove("note");
            return envelope(200, store.insert("clients", client));
        });
        s.route("PUT", APP + "clients", r -> {
            JsonObject client = r.json().getAsJsonObject();
            JsonObject old = store.byId("clients", num(client, "id"));
            if (old == null) return envelope(404, null);
            client.add("officeId", old.get("officeId"));
            client.remove("note");
            return envelope(200, store.save("clients", client));
        });
        s.route("GET", APP + "clients/{id}", r -> {
            JsonObject client = store.byId("clients", id(r, "id"));
            return envelope(client == null ? 404 : 200, client);
        });
        s.route("DELETE", APP + "clients/{id}", r -> {
            long clientId = id(r, "id");
            if (!store.remove("clients", clientId)) return envelope(404, null);
            for (String collection : new String[]{"clientProperties", "notes"}) {
                store.find(collection, o -> num(o, "clientId") == clientId).forEach(o -> store.remove(collection, num(o, "id")));
            }
            return envelope(200, null);
        });
        s.route("POST", APP + "properties/{id}/clients/{clientId}", r -> {
            long propertyId = id(r, "id"), clientId = id(r, "clientId");
            if (store.byId("properties", propertyId) == null || store.byId("clients", clientId) == null) return envelope(404, null);
            if (link(store, propertyId, clientId) != null) return envelope(470, null);
            JsonObject link = new JsonObject();
            link.addProperty("clientId", clientId);
            link.addProperty("propertyId", propertyId);
            link.addProperty("officeId", id(r, "officeId"));
            store.insert("clientProperties", link);
            return envelope(200, null);
        });
        s.route("DELETE", APP + "properties/{id}/clients/{clientId}", r -> {
            JsonObject link = link(store, id(r, "id"), id(r, "clientId"));
            return envelope(link != null && store.remove("clientProperties", num(link, "id")) ? 200 : 404, null);
        });
        s.route("POST", APP + "notes", r -> {
            JsonObject note = r.json().getAsJsonObject();
            note.addProperty("date", Integer.parseInt(LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE)));
            return envelope(200, store.save("notes", note));
        });
        s.route("GET", APP + "notes/{id}", r -> {
            JsonObject note = store.byId("notes", id(r, "id"));
            return envelope(note == null ? 404 : 200, note);
        });
        // The app puts the property's id where the route names the note ({id}).
        s.route("GET", APP + "clients/{clientId}/notes/{id}", r -> {
            JsonObject note = note(store, id(r, "clientId"), id(r, "id"), id(r, "officeId"));
            return envelope(note == null ? 404 : 200, note);
        });
        s.route("DELETE", APP + "notes/{id}", r -> envelope(store.remove("notes", id(r, "id")) ? 200 : 404, null));
    }

    /** A property's LeadInfo: its lead counts by type and its views per brand. */
    static JsonObject leadInfo(Store store, JsonObject p) {
        List<JsonObject> leads = store.find("leads", l -> num(l, "propertyId") == num(p, "id"));
        JsonObject info = new JsonObject();
        info.add("id", p.get("id"));
        info.add("officeId", p.get("officeId"));
        String[][] counts = {{"favorites", "FAVORITES"}, {"shared", "SHARED"}, {"requests", "REQUESTED"}, {"offers", "OFFERS"}};
        for (String[] count : counts) {
            info.addProperty(count[0], leads.stream().filter(l -> count[1].equals(str(l, "type"))).count());
        }
        JsonObject views = new JsonObject();
        for (JsonObject view : leads) {
            if (!"VIEWS".equals(str(view, "type"))) continue;
            String brand = str(view, "brand");
            views.addProperty(brand, views.has(brand) ? views.get(brand).getAsInt() + 1 : 1);
        }
        info.add("views", views);
        return info;
    }

    private static JsonObject note(Store store, long clientId, long propertyId, long officeId) {
        return store.first("notes", n -> num(n, "clientId") == clientId && num(n, "propertyId") == propertyId && num(n, "officeId") == officeId);
    }

    private static JsonObject link(Store store, long propertyId, long clientId) {
        return store.first("clientProperties", l -> num(l, "propertyId") == propertyId && num(l, "clientId") == clientId);
    }

    /** The named fields of a property and its image: its own, else its first image's. */
    private static JsonObject lite(JsonObject p, String... fields) {
        JsonObject lite = new JsonObject();
        for (String field : fields) {
            if (p.has(field)) lite.add(field, p.get(field));
        }
        JsonElement image = p.get("image");
        JsonArray images = p.has("images") ? p.getAsJsonArray("images") : new JsonArray();
        if ((image == null || image.isJsonNull()) && images.size() > 0) {
            image = images.get(0).getAsJsonObject().getAsJsonObject("fileCS").get("thumbnail");
        }
        lite.add("image", image);
        return lite;
    }

    /** A page of the REST envelope: {code, items, nextPageToken}. */
    private static Response page(Request r, int limit, List<JsonObject> items) {
        String cursor = r.param("cursor");
        int from = Math.min(items.size(), cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor));
        int to = Math.min(items.size(), from + limit);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        JsonArray page = new JsonArray();
        items.subList(from, to).forEach(page::add);
        answer.add("items", page);
        answer.addProperty("nextPageToken", to < items.size() ? String.valueOf(to) : null);
        return Response.json(200, answer);
    }

    private static int limit(Request r) {
        String type = r.param("type");
        return type == null || type.isEmpty() ? DEFAULT_LIMIT : Integer.parseInt(type);
    }

    private static long id(Request r, String name) {
        String value = r.param(name);
        return value == null || value.isEmpty() ? -1 : Long.parseLong(value);
    }

    private static long num(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsLong() : -1;
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }
}

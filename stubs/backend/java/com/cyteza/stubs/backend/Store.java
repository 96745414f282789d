/*
 * Part of the backend stand-in (see BackendServer): the in-memory data it answers from, loaded
 * from the seed files. Each collection of the seed ("offices", "users", "properties", ...) is a list
 * of JSON objects with a numeric "id".
 */
package com.cyteza.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class Store {
    private final JsonObject data;
    private long nextId;

    public Store(JsonObject data) {
        this.data = data;
        long max = 0;
        for (String name : data.keySet()) {
            if (data.get(name).isJsonArray()) {
                for (JsonElement e : data.getAsJsonArray(name)) {
                    if (e.isJsonObject() && e.getAsJsonObject().has("id") && e.getAsJsonObject().get("id").isJsonPrimitive()
                            && e.getAsJsonObject().get("id").getAsJsonPrimitive().isNumber()) {
                        max = Math.max(max, e.getAsJsonObject().get("id").getAsLong());
                    }
                }
            }
        }
        nextId = max + 1;
    }

    /**
     * The store of the seed: each file that stubs/backend/seed/files.txt names (on the classpath under
     * seed/) is a JSON object of collections and values; collections of the same name are joined.
     */
    public static Store fromSeed() throws IOException {
        JsonObject data = new JsonObject();
        for (String file : new String(resource("files.txt"), StandardCharsets.UTF_8).split("\\s+")) {
            if (file.isEmpty()) {
                continue;
            }
            JsonObject part = JsonParser.parseString(new String(resource(file), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String name : part.keySet()) {
                if (part.get(name).isJsonArray() && data.has(name)) {
                    data.getAsJsonArray(name).addAll(part.getAsJsonArray(name));
                } else {
                    data.add(name, part.get(name));
                }
            }
        }
        return new Store(data);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + name)) {
            if (in == null) {
                throw new IOException("seed/" + name + " is not on the classpath");
            }
            return in.readAllBytes();
        }
    }

    /** A collection of the seed (made empty when the seed has none). */
    public JsonArray collection(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** A value of the seed that is not a collection (settings such as the banner price). */
    public JsonElement value(String name) {
        return data.get(name);
    }

    public List<JsonObject> find(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : collection(collection)) {
            if (test.test(e.getAsJsonObject())) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    public JsonObject first(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = find(collection, test);
        return found.isEmpty() ? null : found.get(0);
    }

    public JsonObject byId(String collection, long id) {
        return first(collection, o -> o.has("id") && !o.get("id").isJsonNull() && o.get("id").getAsLong() == id);
    }

    /** Adds the object, giving it a new id when it has none (or 0). */
    public JsonObject insert(String collection, JsonObject object) {
        if (!object.has("id") || object.get("id").isJsonNull() || object.get("id").getAsLong() == 0) {
            object.addProperty("id", nextId++);
        }
        collection(collection).add(object);
        return object;
    }

    public boolean remove(String collection, long id) {
        JsonObject found = byId(collection, id);
        return found != null && collection(collection).remove(found);
    }

    /** Replaces the object with the same id, or inserts it. */
    public JsonObject save(String collection, JsonObject object) {
        if (object.has("id") && !object.get("id").isJsonNull()) {
            remove(collection, object.get("id").getAsLong());
        }
        return insert(collection, object);
    }
}

/*
 * Part of the backend stand-in (see BackendServer): printed canvases (banners), their orders, the
 * payment page of an order and the iVoy shipping quote, as AppApiHelper names them. Banners keep
 * status 0 until an order of theirs is paid (then 1). The payment page stands in for the payment
 * provider: it answers unpaid (it stays on its own URL) unless a test marks the order paid with
 * markPaid; then it leads on to payments/{id}/done.
 */
package com.cyteza.stubs.backend;

import com.cyteza.stubs.backend.BackendServer.Request;
import com.cyteza.stubs.backend.BackendServer.Response;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class CanvasRoutes {
    private static final int PAGE = 20;

    private CanvasRoutes() {
    }

    static void register(BackendServer s) {
        Store store = s.store();
        String app = CoreRoutes.APP;
        s.route("POST", app + "banners", req -> {
            JsonObject banner = req.json().getAsJsonObject();
            JsonObject same = store.first("banners", b -> b.get("status").getAsInt() == 0
                    && b.get("officeId").getAsLong() == banner.get("officeId").getAsLong()
                    && b.get("propertyId").getAsLong() == banner.get("propertyId").getAsLong()
                    && b.get("width").getAsDouble() == banner.get("width").getAsDouble()
                    && b.get("height").getAsDouble() == banner.get("height").getAsDouble());
            return same != null ? CoreRoutes.envelope(470, same) : CoreRoutes.envelope(200, store.insert("banners", banner));
        });
        s.route("DELETE", app + "banners/{id}", req ->
                CoreRoutes.envelope(store.remove("banners", Long.parseLong(req.param("id"))) ? 200 : 404, null));
        // status filters when it names a banner status (0 unpaid, 1 paid); the cart sends 100 and filters itself
        s.route("GET", app + "offices/{officeId}/banners", req -> {
            long office = Long.parseLong(req.param("officeId"));
            String status = req.param("status");
            return page(req, store.find("banners", b -> b.get("officeId").getAsLong() == office
                    && (status == null || Integer.parseInt(status) > 1 || b.get("status").getAsInt() == Integer.parseInt(status))));
        });
        s.route("POST", app + "orderBanners", req -> {
            JsonObject order = req.json().getAsJsonObject();
            if (!order.has("banners") || order.getAsJsonArray("banners").size() == 0) return CoreRoutes.envelope(400, null);
            order.remove("id");
            order.addProperty("status", 0);
            return CoreRoutes.envelope(200, store.insert("orderBanners", order));
        });
        s.route("GET", app + "offices/{officeId}/orderBanners", req -> {
            long office = Long.parseLong(req.param("officeId"));
            return page(req, store.find("orderBanners", o -> o.get("officeId").getAsLong() == office));
        });
        s.route("POST", app + "orderBanners/{id}/payment", req -> {
            JsonObject order = store.byId("orderBanners", Long.parseLong(req.param("id")));
            if (order == null) return CoreRoutes.envelope(404, null);
            order.addProperty("urlPayment", s.url() + "payments/" + order.get("id").getAsLong());
            return CoreRoutes.envelope(200, order.get("urlPayment"));
        });
        s.route("GET", "/payments/{id}", req -> {
            JsonObject order = store.byId("orderBanners", Long.parseLong(req.param("id")));
            if (order == null) return html(404, "", "Pedido no encontrado");
            if (order.get("status").getAsInt() == 0) return html(200, "", "Pago pendiente del pedido " + order.get("id"));
            return html(200, "<meta http-equiv=\"refresh\" content=\"0; url=" + s.url() + "payments/" + order.get("id") + "/done\">", "Pagado");
        });
        s.route("GET", "/payments/{id}/done", req -> html(200, "", "Pago recibido"));
        s.route("POST", app + "ivoy/quote", req -> {
            JsonObject result = new JsonObject();
            JsonArray stops = req.json().getAsJsonObject().getAsJsonObject("data").getAsJsonObject("bOrder").getAsJsonArray("orderAddresses");
            if (stops == null || stops.size() < 2) {
                result.addProperty("code", -252);
                return Response.json(200, result);
            }
            JsonObject from = stops.get(0).getAsJsonObject().getAsJsonObject("address");
            JsonObject to = stops.get(stops.size() - 1).getAsJsonObject().getAsJsonObject("address");
            double km = distanceKm(from.get("latitude").getAsDouble(), from.get("longitude").getAsDouble(),
                    to.get("latitude").getAsDouble(), to.get("longitude").getAsDouble());
            JsonObject rate = store.value("ivoyRate").getAsJsonObject();
            double price = Math.round((rate.get("base").getAsDouble() + rate.get("perKm").getAsDouble() * km) * 100) / 100.0;
            JsonObject data = new JsonObject();
            data.addProperty("distance", Math.round(km * 1000) / 1000.0);
            data.addProperty("price", price);
            data.addProperty("total", price);
            data.add("orderAddresses", stops);
            result.addProperty("code", 0);
            result.add("data", data);
            return Response.json(200, result);
        });
    }

    /** A test's own call: the order is paid, and its banners with it. */
    public static void markPaid(Store store, long orderId) {
        JsonObject order = store.byId("orderBanners", orderId);
        order.addProperty("status", 1);
        for (JsonElement item : order.getAsJsonArray("banners")) {
            JsonObject banner = store.byId("banners", item.getAsJsonObject().get("bannerId").getAsLong());
            if (banner != null) banner.addProperty("status", 1);
        }
    }

    /** One page of the list: cursor is the offset it starts at, nextPageToken the next one (none on the last). */
    private static Response page(Request req, List<JsonObject> found) {
        int from = req.param("cursor") == null || req.param("cursor").isEmpty() ? 0 : Integer.parseInt(req.param("cursor"));
        JsonArray items = new JsonArray();
        found.subList(Math.min(from, found.size()), Math.min(from + PAGE, found.size())).forEach(items::add);
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("items", items);
        if (from + PAGE < found.size()) body.addProperty("nextPageToken", String.valueOf(from + PAGE));
        return Response.json(200, body);
    }

    private static Response html(int status, String head, String text) {
        return new Response(status, "text/html; charset=UTF-8", ("<html><head>" + head + "</head><body><h1>" + text + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** Great-circle distance in kilometres. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}

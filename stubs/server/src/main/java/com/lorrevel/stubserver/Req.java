// Stands in for the app's HTTP backend (taoyi): one decoded request. Fields arrive as strings or numbers
// depending on the caller, so every getter reads loosely and accepts the alternative names the callers use.
package com.lorrevel.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Req {
    /** A part of a multipart body. */
    static final class Part {
        final String name, contentType;
        final byte[] bytes;

        Part(String name, String contentType, byte[] bytes) {
            this.name = name;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String path, token;
    final JsonObject body;
    final List<Part> parts;
    Store.User user; // set for endpoints that need a login

    Req(String path, String token, JsonObject body, List<Part> parts) {
        this.path = path;
        this.token = token;
        this.body = body;
        this.parts = parts;
    }

    private JsonElement el(String... names) {
        for (String n : names) {
            JsonElement e = body.get(n);
            if (e != null && !e.isJsonNull()) return e;
        }
        return null;
    }

    boolean has(String... names) {
        return !str(names).isEmpty();
    }

    String str(String... names) {
        JsonElement e = el(names);
        if (e == null) return "";
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    String need(String... names) {
        String s = str(names);
        if (s.isEmpty()) throw new ApiError("缺少参数" + names[0]);
        return s;
    }

    int num(int def, String... names) {
        String s = str(names);
        if (s.isEmpty()) return def;
        try {
            return new BigDecimal(s).intValue();
        } catch (NumberFormatException e) {
            throw new ApiError("参数错误" + names[0]);
        }
    }

    /** A money amount in yuan ("12.5", 12.5) as fen. */
    long fen(String... names) {
        String s = need(names);
        try {
            return new BigDecimal(s).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new ApiError("金额有误");
        }
    }

    /** A JSON array, a JSON array sent as text, or comma-separated text. */
    List<String> list(String... names) {
        List<String> out = new ArrayList<>();
        JsonElement e = el(names);
        if (e == null) return out;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            try {
                e = JsonParser.parseString(s);
            } catch (RuntimeException notJson) {
                e = null;
            }
            if (e == null || !e.isJsonArray()) {
                for (String p : s.replace("[", "").replace("]", "").split(",")) {
                    if (!p.trim().isEmpty()) out.add(p.trim());
                }
                return out;
            }
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        }
        return out;
    }

    JsonArray objects(String... names) {
        JsonElement e = el(names);
        if (e != null && e.isJsonPrimitive()) e = JsonParser.parseString(e.getAsString());
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static Req sub(JsonObject o) {
        return new Req("", "", o, List.of());
    }

    static JsonObject toJson(Map<String, String> query) {
        JsonObject o = new JsonObject();
        query.forEach(o::addProperty);
        return o;
    }
}

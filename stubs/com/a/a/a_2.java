package com.a.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the JSON parser the code calls under a short name; it hands on to Gson. */
public class a_2 {
    /** Parses a JSON object into a map, each value as a string; empty or blank text holds no object: null. */
    public static Map<String, String> a(String json) {
        if (json.trim().isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> entry : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}

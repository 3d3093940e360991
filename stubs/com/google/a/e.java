package com.google.a;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/** Stand-in for Gson under the short name the code calls; it hands on to Gson. */
public class e {
    private final Gson gson = new Gson();

    /** Writes the object as JSON. */
    public String a(Object object) {
        return gson.toJson(object);
    }

    /** Reads a JSON object into the type. */
    public <T> T a(JsonObject json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}

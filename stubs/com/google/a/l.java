package com.google.a;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Stand-in for Gson's parsed JSON element, as o.a returns it. */
public class l {
    private final JsonElement element;

    l(JsonElement element) {
        this.element = element;
    }

    /** The element as a JSON object. */
    public JsonObject k() {
        return element.getAsJsonObject();
    }
}

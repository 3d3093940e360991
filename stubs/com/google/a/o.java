package com.google.a;

import com.google.gson.JsonParser;

/** Stand-in for Gson's JSON parser under the short name the code calls. */
public class o {
    public l a(String json) {
        return new l(JsonParser.parseString(json));
    }
}

package com.facebook;

import android.content.Context;

/** Stand-in for the Facebook SDK's entry point (its initialise), under the short name the code calls. */
public class j {
    public static void a(Context context) {
    }
}

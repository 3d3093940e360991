package com.google.b;

import com.google.b.b.b;

import java.util.Map;

/** Stand-in for zxing's Writer interface, under the short names the QR-code writer uses. */
public interface g {
    b a(String contents, a_2 format, int width, int height, Map<c_2, ?> hints) throws h;
}

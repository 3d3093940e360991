package com.google.b;

/** Stand-in for zxing's EncodeHintType. */
public enum c_2 {
    ERROR_CORRECTION,
    MARGIN
}

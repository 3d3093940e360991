package com.google.b.f.a;

/** Stand-in for zxing's QR ErrorCorrectionLevel. */
public enum a {
    L,
    M,
    Q,
    H
}

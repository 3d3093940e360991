package com.google.b;

/** Stand-in for zxing's BarcodeFormat. */
public enum a_2 {
    DATA_MATRIX,
    QR_CODE
}

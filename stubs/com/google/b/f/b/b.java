package com.google.b.f.b;

import com.google.zxing.qrcode.encoder.ByteMatrix;

/** Stand-in for zxing's ByteMatrix, the QR code's modules. */
public final class b {
    private final ByteMatrix matrix;

    b(ByteMatrix matrix) {
        this.matrix = matrix;
    }

    /** Width. */
    public int b() {
        return matrix.getWidth();
    }

    /** Height. */
    public int a() {
        return matrix.getHeight();
    }

    /** The module at x, y: 1 dark, 0 light. */
    public byte a(int x, int y) {
        return matrix.get(x, y);
    }
}

package com.google.b.f.b;

import com.google.zxing.qrcode.encoder.QRCode;

/** Stand-in for zxing's QRCode. */
public final class f {
    private final QRCode code;

    f(QRCode code) {
        this.code = code;
    }

    /** The module matrix. */
    public b a() {
        return code.getMatrix() == null ? null : new b(code.getMatrix());
    }
}

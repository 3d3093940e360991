package com.google.b.f.b;

import com.google.b.c_2;
import com.google.b.f.a.a;
import com.google.b.h;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.Map;

/** Stand-in for zxing's QR Encoder; it hands on to com.google.zxing:core. */
public final class c {
    /**
     * Encodes the contents at the level. The hints the writer passes (error correction and margin)
     * are not encoder inputs, so none is handed on.
     */
    public static f a(String contents, a level, Map<c_2, ?> hints) throws h {
        try {
            return new f(Encoder.encode(contents, ErrorCorrectionLevel.valueOf(level.name()), null));
        } catch (WriterException e) {
            throw new h(e);
        }
    }
}

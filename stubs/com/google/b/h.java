package com.google.b;

/** Stand-in for zxing's WriterException. */
public final class h extends Exception {
    public h(Throwable cause) {
        super(cause);
    }
}

package com.google.b.b;

/** Stand-in for zxing's BitMatrix: a grid of bits, all clear at first. */
public final class b {
    private final boolean[][] bits;

    public b(int width, int height) {
        bits = new boolean[height][width];
    }

    /** Sets every bit of the region. */
    public void a(int left, int top, int width, int height) {
        for (int y = top; y < top + height; y++) {
            for (int x = left; x < left + width; x++) {
                bits[y][x] = true;
            }
        }
    }

    /** The bit at x, y. */
    public boolean a(int x, int y) {
        return bits[y][x];
    }
}
